package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.testing.Login;
import com.zenlavex.user.databinding.ActSettingsBinding;
import com.zenlavex.user.ui.user.act.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** U10: the update check finds this version current; logging out asks first, and a cancel keeps the login. */
    @Test
    public void updateCheckAndLogOut() {
        Login.as("chenyi", "123456");
        SettingsActivity page = Flow.open("/User/Settings");
        ActSettingsBinding b = page.getBinding();
        assertEquals(View.VISIBLE, b.tvLoginOut.getVisibility());
        // each row says what it is (issue 27): the update row's title stands beside its version
        assertNotNull(Flow.withText(b.silCheckUpdate, "应用更新"));
        assertNotNull(Flow.withText(b.getRoot(), "清理缓存"));
        Flow.waitFor("the silent update check", () -> {
            b.silCheckUpdate.performClick();
            return Flow.toast().contains("已经是最新版本");
        });

        b.tvLoginOut.performClick();
        Flow.tapInDialog("取消");
        assertTrue(PmCacheHelper.getInstance().isUserLogin());
        b.tvLoginOut.performClick();
        Flow.tapInDialog("确定");
        Flow.waitForToast("已退出登录");
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
        assertTrue(page.isFinishing());
    }
}

package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.testing.Login;
import com.zenlavex.user.databinding.ActSettingsBinding;
import com.zenlavex.user.ui.user.act.AccountManagementActivity;
import com.zenlavex.user.ui.user.act.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** U10: the update check finds this version current; logging out asks first, and a cancel keeps the login. */
    @Test
    public void updateCheckAndLogOut() {
        Login.as("chenyi", "123456");
        SettingsActivity page = Flow.open("/User/Settings");
        ActSettingsBinding b = page.getBinding();
        assertEquals(View.VISIBLE, b.tvLoginOut.getVisibility());
        // each row says what it is: the update row's title stands beside its version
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

    /** The 账号管理 row shows only when logged in, and a tap on it opens account management. */
    @Test
    public void accountRowOpensAccountManagement() {
        SettingsActivity out = Flow.open("/User/Settings");
        assertNull(Flow.shownText(out.getWindow().getDecorView(), "账号管理"));

        Login.as("chenyi", "123456");
        SettingsActivity page = Flow.open("/User/Settings");
        Flow.tap(page, "账号管理");
        Flow.started(AccountManagementActivity.class.getName());
    }

    /** Each mobile-network switch sits in the row naming it; on asks first, and only a confirmation turns it on. */
    @Test
    public void mobileNetworkSwitches() {
        SettingsActivity page = Flow.open("/User/Settings");
        Flow.tapSwitchOf(page, "使用移动网络播放视频");
        Flow.tapInDialog("确定");
        assertTrue(page.getBinding().switchNetVideo.isOpened());
        assertTrue(PmCacheHelper.getInstance().isAllowCellularPlay());

        Flow.tapSwitchOf(page, "使用移动网络下载视频");
        Flow.tapInDialog("取消");
        assertFalse(page.getBinding().switchNetDownload.isOpened());
        assertFalse(PmCacheHelper.getInstance().isAllowCellularDownload());
    }

    /** With no app store on the device, a tap on 给个好评 leaves the settings screen as it was. */
    @Test
    public void ratingWithoutAnAppStoreKeepsTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingsActivity page = Flow.open("/User/Settings");
        Flow.tap(page, "给个好评");
        assertFalse(page.isFinishing());
    }
}

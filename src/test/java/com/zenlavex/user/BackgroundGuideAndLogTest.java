package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.user.databinding.ActBgOperationGuideBinding;
import com.zenlavex.user.ui.user.act.BgOperationGuideActivity;
import com.zenlavex.user.ui.user.act.LogTestInfoActivity;
import com.zenlavex.user.ui.user.act.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundGuideAndLogTest {

    /**
     * U20: an unknown phone maker gets the general guide (the web search), a chosen brand its own picture in its
     * place; the log page shows a logged-out user as such.
     */
    @Test
    public void guideByBrandAndLogPage() {
        SettingsActivity settings = Flow.open("/User/Settings");
        Flow.tap(settings, "后台运行设置");
        BgOperationGuideActivity guide = Flow.next(BgOperationGuideActivity.class);
        ActBgOperationGuideBinding b = guide.getBinding();
        assertEquals(View.VISIBLE, b.llyOtherGuide.getVisibility());
        assertNotNull(Flow.shownText(b.getRoot(), "上网搜索开启方法"));
        assertFalse(b.ivGuide.isShown());
        Flow.tap(guide, b.tvPhoneBrand.getText().toString());
        ((View) Flow.tapTarget("华为手机").getParent()).performClick();
        assertEquals("华为手机 >", b.tvPhoneBrand.getText().toString());
        assertEquals(View.VISIBLE, b.llyGuide.getVisibility());
        assertTrue(b.ivGuide.isShown());
        assertNull(Flow.shownText(b.getRoot(), "上网搜索开启方法"));

        Flow.tap(settings, "日志测试");
        LogTestInfoActivity log = Flow.next(LogTestInfoActivity.class);
        assertEquals("2.1.6", log.getBinding().silAppVersion.getItemRightText());
        assertEquals("未登录", log.getBinding().silAccountName.getItemRightText());
    }

    /** A login cookie kept before the user's details are cached: the log page opens and shows no account. */
    @Test
    public void logPageWithACookieButNoCachedUser() {
        LoginEntity.PMCookieBean cookie = new LoginEntity.PMCookieBean();
        cookie.setToken("token");
        PmCacheHelper.getInstance().updateUserCookie(cookie);
        LogTestInfoActivity log = Flow.open("/User/LogTest");
        assertEquals("未登录", log.getBinding().silAccountName.getItemRightText());
    }

    /** A tap on the version row asks for the pass code of the test panel; a wrong code leaves the panel shut. */
    @Test
    public void versionRowAsksForThePassCodeAndAWrongOneKeepsTheTestPanelShut() {
        LogTestInfoActivity log = Flow.open("/User/LogTest");
        Flow.tap(log, "APP版本");
        Flow.<EditText>inDialog(com.zenlavex.common.R.id.et_change_code).setText("0");
        Flow.tapInDialog("确定");
        Flow.waitForToast("口令错误,请确认或联系官方");
        assertEquals(View.GONE, log.getBinding().llyOpenTest.getVisibility());
    }
}

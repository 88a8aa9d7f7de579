/*
 * Exercises the common web page, started by its route with extras given as name/value pairs. What
 * the page loaded is read from the WebView's shadow as the last loaded URL. The JavaScript bridge
 * is reached as the object registered under QdJavascriptInterface.alias and called directly. Pages
 * the app opens are read in turn from AppRoutes.nextIntent(). The expected token values are taken
 * from the user cookie that Login.as leaves in PmCacheHelper.
 */
package com.zenlavex.startschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenlavex.common.helper.QdJavascriptInterface;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.course.ui.special.SpecialCourseActivity;
import com.zenlavex.startschool.ui.act.DefaultLoginActivity;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A5: the common web page "/Common/CommonWeb". */
@RunWith(RobolectricTestRunner.class)
public class CommonWebTest {

    /** A logged-in user's page gets the token when asked; its bridge opens the main screen's tab. */
    @Test
    public void loadsThePageWithTheTokenAndItsBridgeOpensATab() {
        // The login has to come first, because the token parameters are built from the cookie it
        // stores.
        Login.as("zhangsan", "123456");
        String url = TestServer.get().baseUrl() + "/page/member/index.html";
        // webIsAddToken set to true asks the page to append the user's token to the URL.
        CommonWebViewActivity web = AppRoutes.start("/Common/CommonWeb", "webUrl", url, "webTitle", "会员", "webIsAddToken", true);

        ShadowWebView page = shadowOf(web.getBinding().webContent);
        // The URL has no query of its own, so the parameters start with "?". For token t and
        // secret s the page loads
        // ".../index.html?COMMON_ACCESS_TOKEN=t&COMMON_ACCESS_TOKEN_SECRET=s".
        assertEquals(url + "?COMMON_ACCESS_TOKEN=" + PmCacheHelper.getInstance().getUserCookie().getToken()
                + "&COMMON_ACCESS_TOKEN_SECRET=" + PmCacheHelper.getInstance().getUserCookie().getTokenSecret(), page.getLastLoadedUrl());

        ((QdJavascriptInterface) page.getJavascriptInterface(QdJavascriptInterface.alias)).jumpMainTab(2);
        // jumpMainTab(2) opens the main screen with "index" set to 2. The default of -1 shows that
        // the extra was actually set.
        Intent main = AppRoutes.nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", -1));
    }

    /** Loaded again (refresh, retry, login change), the page carries one set of token parameters. */
    @Test
    public void reloadingKeepsOneSetOfTokenParameters() {
        Login.as("zhangsan", "123456");
        String url = TestServer.get().baseUrl() + "/page/member/index.html";
        CommonWebViewActivity web = AppRoutes.start("/Common/CommonWeb", "webUrl", url, "webTitle", "会员", "webIsAddToken", true);
        String first = shadowOf(web.getBinding().webContent).getLastLoadedUrl();

        // Loading again must yield the very same URL, meaning the token parameters are not
        // appended a second time.
        web.loadUrl();
        assertEquals(first, shadowOf(web.getBinding().webContent).getLastLoadedUrl());
    }

    /** A course detail link without ".html" opens the course its whole code names. */
    @Test
    public void courseDetailLinkWithoutHtmlOpensItsCourse() {
        Login.as("zhangsan", "123456");
        String url = TestServer.get().baseUrl() + "/web/activity/1.html";
        CommonWebViewActivity web = AppRoutes.start("/Common/CommonWeb", "webUrl", url);

        // checkUrlScheme returns true when it handles the link itself. The link ends in
        // encodeId(101) with no ".html", and the course opened must carry id 101 decoded from that
        // whole code.
        assertTrue(web.checkUrlScheme(TestServer.get().baseUrl() + "/m/course/detail/" + EncryptDecryptUtils.encodeId(101)));
        Intent course = AppRoutes.nextIntent();
        assertEquals(SpecialCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("courseId", 0));
    }

    /** The page asks a logged-out user to log in; back on a page from the welcome ad returns to the main screen. */
    @Test
    public void bridgeLoginAndBackFromTheWelcomeAd() {
        String url = TestServer.get().baseUrl() + "/web/activity/1.html";
        // No user is logged in here, so webIsAddToken has nothing to add.
        CommonWebViewActivity web = AppRoutes.start("/Common/CommonWeb", "webUrl", url, "from", "fromWelcomeAd", "webIsAddToken", true);
        // The page loads the URL exactly as given, with no token parameters.
        assertEquals(url, shadowOf(web.getBinding().webContent).getLastLoadedUrl());

        ((QdJavascriptInterface) shadowOf(web.getBinding().webContent).getJavascriptInterface(QdJavascriptInterface.alias)).jumpLogin(url);
        // jumpLogin opens the guide login screen, marked "fromWeb".
        Intent login = AppRoutes.nextIntent();
        assertEquals(DefaultLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("fromWeb", login.getStringExtra("from"));

        // Because the page was opened with "from" set to "fromWelcomeAd", back opens the main
        // screen and finishes the web page, rather than only closing it.
        web.clickBack();
        assertEquals(MainActivity.class.getName(), AppRoutes.nextIntent().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }
}

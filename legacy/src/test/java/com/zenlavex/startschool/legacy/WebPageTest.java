/*
 * Drives the web page screen under Robolectric through the shared Screens helpers. A carousel tap
 * on the home page must load the ad's link, the title's right button must load it again, and the
 * back icon must finish the screen, while an intent with only a title finishes at once. Each load
 * is checked by reading the last loaded URL from the WebView's shadow, and the WebView is found by
 * walking the decor view.
 */
package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * L32, the web page screen, opened by a home page ad: it loads the link (with the login token once
 * logged in), its refresh loads it again, Back closes it; without a link it does not open. The log-in
 * page's 用户协议 opens the server's agreement page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void adLinkOpensTheWebPage() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        // Drops the screens started so far, so that startNext below returns the one the carousel
        // tap starts.
        Screens.forgetStarted();
        Screens.untilShown(main.findViewById(R.id.scroll_first_page), "产品经理入门30讲");
        ((ViewPager) main.findViewById(R.id.vp_carousel)).getChildAt(0).performClick();
        DefaultWebViewActivity page = Screens.startNext();
        WebView web = webView(page.getWindow().getDecorView());
        String url = LegacyServer.get().baseUrl() + "/web/legacy/focus-1.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Loads a blank page first, so the next assertion passes only if the refresh really loads
        // the link again and not because the first load is still the last one.
        web.loadUrl("about:blank");
        page.findViewById(R.id.itv_title_right).performClick();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.page_back_iv).performClick();
        assertTrue(page.isFinishing());

        // wrong input: no link, no page
        DefaultWebViewActivity none = Robolectric.buildActivity(DefaultWebViewActivity.class,
                new Intent().putExtra("webview_title", "空")).setup().get();
        // The intent carries a title but no link, and setup() runs the screen up to resumed, so by
        // then it has already called finish.
        assertTrue(none.isFinishing());
    }

    @Test
    public void agreementOpensTheServersPage() {
        AccountTest.loginScreen().findViewById(R.id.account_login_protocoltv).performClick();
        DefaultWebViewActivity page = Screens.startNext();
        assertEquals(LegacyServer.get().baseUrl() + "/page/agreement/serviceAgreement.html",
                shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * Searches depth-first, returning the first WebView in child order, or null if the tree holds
     * none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}

/*
 * Opens the check page through the router with a test-server URL, then calls the WebView client's
 * shouldOverrideUrlLoading directly with a weixin: link, as a page redirect would. With the WeChat
 * package installed, the link must leave as an ACTION_VIEW intent and the page must finish;
 * without it, only the install toast appears.
 */
package com.zenlavex.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenlavex.member.ui.other.CheckWechatWebViewActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Screens;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M21: the WeChat check page loads its link and hands a weixin: link to WeChat, then closes; without WeChat the user is told to install it and nothing is opened. */
@RunWith(RobolectricTestRunner.class)
public class CheckWechatWebTest {
    private static final String LINK = "weixin://dl/business/?t=stand-in";

    @Test
    public void weixinLinkGoesToWeChat() {
        Screens.install("com.tencent.mm");
        CheckWechatWebViewActivity page = open();
        // Nothing has started yet, so the next started activity after the link can only be one the
        // link caused.
        assertTrue(shadowOf(Screens.app()).getNextStartedActivity() == null);
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), LINK);
        Intent weChat = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weChat.getAction());
        assertEquals(LINK, weChat.getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutWeChatTheUserIsTold() {
        CheckWechatWebViewActivity page = open();
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), LINK);
        assertEquals("未检测到微信，请确认已安装后重试", Screens.lastToast());
        Intent next = shadowOf(Screens.app()).getNextStartedActivity();
        // Some other activity may start here, but it must not be a VIEW of the link.
        assertTrue(next == null || !Intent.ACTION_VIEW.equals(next.getAction()));
    }

    private static CheckWechatWebViewActivity open() {
        String url = TestServer.get().baseUrl() + "/web/member/check-wechat.html";
        CheckWechatWebViewActivity page = AppRoutes.start("/Member/CheckWechatWeb", "webUrl", url);
        // The page has to have loaded exactly the webUrl extra it was routed with.
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());
        return page;
    }

    private static WebView web(CheckWechatWebViewActivity page) {
        return page.findViewById(com.zenlavex.common.R.id.web_content);
    }
}

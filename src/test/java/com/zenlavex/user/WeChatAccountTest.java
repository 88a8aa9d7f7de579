/*
 * Tests WeChat binding from the account management page. The first test sees the missing-client
 * toast and, once WeChat is installed, a cancelled sign-in. It then binds by calling the
 * presenter's appAutoBind directly and unbinds after a confirmation. Finally it cancels the
 * account through the web page and its JavaScript bridge, and checks that a new login is refused.
 * The second test logs in a WeChat-only user through loginWeChat and shows that unbinding first
 * sends the user to set a phone and a password. postCancel sends the cancellation request the web
 * page would send, carrying the user's token pair in headers.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.QdJavascriptInterface;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.stubserver.Users;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.user.databinding.ActSetPhonePwdBinding;
import com.zenlavex.user.ui.account.act.CancelAccountWebActivity;
import com.zenlavex.user.ui.account.act.LoginActivity;
import com.zenlavex.user.ui.user.act.AccountManagementActivity;
import com.zenlavex.user.ui.user.act.SetPhonePwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class WeChatAccountTest {

    /**
     * U14: without WeChat the switch says so; WeChat's answer (handed to the presenter, as the
     * UMeng stand-in only cancels) binds it, the switch unbinds it after a confirmation (the switch
     * tapped at the end of the 微信 row); then the account is cancelled in the web page,
     * which logs the user out.
     */
    @Test
    public void bindUnbindWeChatThenCancelAccount() throws Exception {
        Login.as("zhouwu", "123456");
        AccountManagementActivity page = Flow.open("/User/AccountManagement");
        // The profile loads asynchronously, so the test waits for the nickname before tapping any
        // switch.
        Flow.waitFor("the profile", () -> "周五".equals(page.getBinding().silNickName.getItemRightText()));
        Flow.tapSwitchOf(page, "微信");
        Flow.waitForToast("未检测到微信客户端，请安装后重试");
        Flow.installWeChat();
        Flow.tapSwitchOf(page, "微信");
        // With the client installed, the sign-in is expected to end cancelled, so binding is done
        // through the presenter next.
        Flow.waitForToast("已取消登录");

        page.getPresenter().appAutoBind("wx-open-u14", "wx-union-u14", "wx-token", "周五的微信");
        Flow.waitFor("WeChat bound", () -> "周五的微信".equals(page.getBinding().silWeChatName.getItemRightText()));
        // The test server is expected to store the union id for the bound user.
        assertEquals("wx-union-u14", Json.str(TestServer.get().users.byAccount("zhouwu"), "unionId"));
        // A dialog follows the bind and is confirmed before the switch is tapped again to unbind.
        Flow.tapInDialog("确定");
        Flow.tapSwitchOf(page, "微信");
        Flow.tapInDialog("确定");
        // 未绑定 (not bound) is expected to replace the WeChat name once the account is unbound.
        Flow.waitFor("WeChat unbound", () -> "未绑定".equals(page.getBinding().silWeChatName.getItemRightText()));

        page.getBinding().tvAccountCancellation.performClick();
        CancelAccountWebActivity web = Flow.next(CancelAccountWebActivity.class);
        WebView webView = web.getBinding().webContent;
        // The shadow WebView reports the last URL loaded, which must start with the test server's
        // logout page.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestServer.get().baseUrl() + "/passport/logout/index.html"));
        // What the page's script does: post the cancellation with the user's token, hand the outcome to the bridge.
        assertEquals(200, postCancel(PmCacheHelper.getInstance().getUserCookie()));
        ((QdJavascriptInterface) shadowOf(webView).getJavascriptInterface(QdJavascriptInterface.alias)).cancelAccountResult("{\"success\":true}");
        // A successful result handed to the bridge's cancelAccountResult is expected to log the
        // user out.
        Flow.waitFor("logged out", () -> !PmCacheHelper.getInstance().isUserLogin());
        LoginActivity login = Flow.open("/User/Login");
        login.getBinding().itvChoice.performClick();
        login.getBinding().inputLoginAccount.getEditText().setText("zhouwu");
        login.getBinding().inputPassword.getEditText().setText("123456");
        login.getBinding().btnLogin.performClick();
        // Logging in again with the old credentials is expected to show the account-cancelled
        // toast.
        Flow.waitForToast("该账号已注销");
    }

    /**
     * U14: a WeChat-only user sets a phone and a password (too short a one is not accepted), then unbinds WeChat; the
     * page shows the phone step, then in its place the password step.
     */
    @Test
    public void weChatOnlyUserSetsPhoneAndPassword() {
        Flow.installWeChat();
        LoginActivity login = Flow.open("/User/Login");
        login.getPresenter().loginWeChat("wx-union-10018", "wx-open-10018", "wx-token", "", "沈一");
        Flow.waitFor("the WeChat login", login::isFinishing);
        AccountManagementActivity page = Flow.open("/User/AccountManagement");
        Flow.waitFor("the profile", () -> "沈一".equals(page.getBinding().silNickName.getItemRightText()));
        // For a user with no phone, the WeChat switch is expected to open SetPhonePwdActivity
        // rather than a confirmation.
        Flow.tapSwitchOf(page, "微信");

        SetPhonePwdActivity set = Flow.next(SetPhonePwdActivity.class);
        ActSetPhonePwdBinding b = set.getBinding();
        String phone = "13900000141";
        b.inputBindPhone.getEditText().setText(phone);
        b.tvGetVer.performClick();
        Flow.solveCaptcha();
        // Sending runs after the captcha, so the code field is filled only once the stub server
        // has recorded a code for the phone.
        Flow.waitFor("the code sent", () -> StubServer.codeSentTo(phone) != null);
        b.inputVerCode.getEditText().setText(StubServer.codeSentTo(phone));
        // Only the phone step is shown at first; the password field is expected to appear after
        // 下一步 and to replace the phone field.
        assertFalse(b.inputSetPwd.isShown());
        Flow.tap(set, "下一步");
        Flow.waitFor("the password step", () -> b.inputSetPwd.isShown() && !b.inputBindPhone.isShown());
        b.inputSetPwd.getEditText().setText("12345");
        // A five-character password keeps 保存 disabled, so the short password is refused without a
        // tap.
        assertFalse(b.tvSave.isEnabled());
        b.inputSetPwd.getEditText().setText("wxpass99");
        Flow.tap(set, "保存");
        Flow.tapInDialog("确定");
        Flow.waitForToast("解绑成功");
        // The user is now found with the phone as the account, with the new password and an empty
        // union id.
        assertTrue(Users.passwordIs(TestServer.get().users.byAccount(phone), "wxpass99"));
        assertEquals("", Json.str(TestServer.get().users.byAccount(phone), "unionId"));
    }

    /**
     * Sends a POST to the test server's cancel endpoint, with the token and token secret from the
     * cookie as headers, and returns the HTTP status.
     */
    private static int postCancel(LoginEntity.PMCookieBean cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + "/passport/logout/cancel").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("COMMON_ACCESS_TOKEN", cookie.getToken());
        c.setRequestProperty("COMMON_ACCESS_TOKEN_SECRET", cookie.getTokenSecret());
        // The finally block disconnects even if reading the status throws.
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}

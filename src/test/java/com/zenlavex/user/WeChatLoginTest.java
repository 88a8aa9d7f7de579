package com.zenlavex.user;

import static org.junit.Assert.assertEquals;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.testing.TestServer;
import com.zenlavex.user.databinding.ActWeChatInputAccountBinding;
import com.zenlavex.user.ui.account.act.LoginActivity;
import com.zenlavex.user.ui.account.act.WeChatInputAccountActivity;
import com.zenlavex.user.ui.account.act.WeChatVerBindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /**
     * U6: without WeChat the app says so; the UMeng stand-in's sign-in ends cancelled. WeChat's
     * answer for a WeChat account bound to no user is handed to the presenter (the code has no
     * other path for it): the account page refuses an account that has WeChat already, and binds
     * an existing phone after the captcha and its SMS code (绑定 tapped where the phone step shows
     * it), logging that user in.
     */
    @Test
    public void weChatLogInBindsAnExistingPhone() {
        LoginActivity login = Flow.open("/User/Login");
        login.getBinding().itvChoice.performClick();
        login.getBinding().itvWeChatLogin.performClick();
        Flow.waitForToast("未检测到微信客户端，请安装后重试");
        Flow.installWeChat();
        login.getBinding().itvWeChatLogin.performClick();
        Flow.waitForToast("已取消登录");

        login.getPresenter().loginWeChat("wx-union-u6", "wx-open-u6", "wx-token", "", "微信同学");
        WeChatInputAccountActivity input = Flow.next(WeChatInputAccountActivity.class);
        ActWeChatInputAccountBinding b = input.getBinding();
        b.inputHaveAccount.getEditText().setText("wangwu");
        b.btnWeChatBindNext.performClick();
        Flow.waitForToast("该账号已绑定微信，请使用其他账号");
        b.inputHaveAccount.getEditText().setText("13800000016");
        b.btnWeChatBindNext.performClick();
        Flow.solveCaptcha();

        WeChatVerBindActivity bind = Flow.next(WeChatVerBindActivity.class);
        bind.getBinding().etPhoneVerCode.setText(StubServer.codeSentTo("13800000016"));
        Flow.tap(bind, "绑定");
        Flow.waitForToast("绑定成功");
        assertEquals("卫九", PmCacheHelper.getInstance().getUserInfo().getNickName());
        assertEquals("wx-union-u6", TestServer.get().users.byAccount("weijiu").get("unionId").getAsString());
    }
}

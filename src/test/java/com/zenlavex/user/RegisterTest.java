/*
 * Walks through registration from the login page. An empty phone and a taken phone are refused,
 * and a new phone gets an SMS code after a captcha. The agreement circle is ticked by touch, and
 * the second page refuses a nickname without a password. Registration counts as done when both
 * register pages finish and the cached nickname is the new one.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.user.databinding.ActRegisterBinding;
import com.zenlavex.user.ui.account.act.LoginActivity;
import com.zenlavex.user.ui.account.act.RegisterActivity;
import com.zenlavex.user.ui.account.act.RegisterPerfectInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** U4: a taken phone is refused; a new one gets a code, then a nickname and password, and is logged in. */
    @Test
    public void registerInTwoSteps() {
        LoginActivity login = Flow.open("/User/Login");
        login.getBinding().tvGoRegister.performClick();
        RegisterActivity register = Flow.next(RegisterActivity.class);
        ActRegisterBinding b = register.getBinding();
        // Tapping next with no phone entered is expected to show the enter-phone toast.
        b.btnRegisterNext.performClick();
        Flow.waitForToast("请输入手机号");

        b.inputRegisterPhone.getEditText().setText("13800000002");
        // 13800000002 is expected to be taken on the test server, so no code is sent for it.
        b.tvGetSms.performClick();
        Flow.waitForToast("手机号码已被占用");

        String phone = "13900000041";
        b.inputRegisterPhone.getEditText().setText(phone);
        b.tvGetSms.performClick();
        Flow.solveCaptcha();
        Flow.waitForToast("验证码已发送，请注意查收");
        // the agreement circle before 《服务协议》 is drawn; a finger ticks it
        com.zenlavex.testing.Screens.touch(Flow.withText(register.getWindow().getDecorView(), register.getString(com.zenlavex.lib_base.R.string.ic_circle)));
        // The code is read back from the stub server for this phone.
        b.inputSms.getEditText().setText(StubServer.codeSentTo(phone));
        b.btnRegisterNext.performClick();

        RegisterPerfectInfoActivity info = Flow.next(RegisterPerfectInfoActivity.class);
        info.getBinding().inputNickName.getEditText().setText("新同学");
        info.getBinding().btnRegister.performClick();
        // A nickname alone is refused with the set-password toast.
        Flow.waitForToast("请设置密码");
        info.getBinding().inputPassword.getEditText().setText("secret88");
        info.getBinding().btnRegister.performClick();
        // The login after registering runs asynchronously, so the test waits for the info page to
        // finish before checking the register page and the cache.
        Flow.waitFor("the login after registering", info::isFinishing);
        assertTrue(register.isFinishing());
        assertEquals("新同学", PmCacheHelper.getInstance().getUserInfo().getNickName());
    }
}

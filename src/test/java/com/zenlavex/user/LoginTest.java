/*
 * Covers password login with a captcha after three failures, the vertical order of the login
 * fields, SMS-code login followed by setting a password, and login through the keyboard's Done
 * key. failThreeTimes brings the presenter's error counter to three, waiting after each tap until
 * the count matches. From then on the next login is expected to go through a captcha first.
 * Successful logins are checked through the user info cached by PmCacheHelper.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.user.databinding.ActLoginBinding;
import com.zenlavex.user.ui.account.act.LoginActivity;
import com.zenlavex.user.ui.account.act.SetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** U1: a wrong password is refused; after three, the captcha comes first, then the login. */
    @Test
    public void passwordLogInWithCaptchaAfterThreeFailures() {
        LoginActivity login = Flow.open("/User/Login");
        ActLoginBinding b = login.getBinding();
        // The page opened without extras is expected to show the password field's hint.
        assertEquals("请输入密码", String.valueOf(b.inputPassword.getEditText().getHint()));
        b.itvChoice.performClick();
        b.inputLoginAccount.getEditText().setText("zhangsan");
        failThreeTimes(login);
        // The third failure still shows the wrong-password toast; the captcha is expected only on
        // the next attempt.
        Flow.waitForToast("密码错误");

        b.inputPassword.getEditText().setText("123456");
        b.btnLogin.performClick();
        // With the error count at three, the correct password is expected to need a solved captcha
        // before login succeeds.
        Flow.solveCaptcha();
        Flow.waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals("张三", PmCacheHelper.getInstance().getUserInfo().getNickName());
    }

    /** U1: the page draws the account field, the password field and the log-in button one below the other. */
    @Test
    public void logInPageDrawsItsFieldsAndButtonApart() {
        ActLoginBinding b = Flow.<LoginActivity>open("/User/Login").getBinding();
        // getLocationInWindow fills [x, y], so index 1 is the top edge, and each view's top plus
        // its height must not pass the top of the view below it.
        int[] account = new int[2], password = new int[2], button = new int[2];
        b.inputLoginAccount.getLocationInWindow(account);
        b.inputPassword.getLocationInWindow(password);
        b.btnLogin.getLocationInWindow(button);
        assertTrue(account[1] + b.inputLoginAccount.getHeight() <= password[1]);
        assertTrue(password[1] + b.inputPassword.getHeight() <= button[1]);
    }

    /** U2 and U3: a new phone logs in by SMS code (a wrong code is refused), then sets its password. */
    @Test
    public void smsCodeLogInThenSetPassword() {
        String phone = "13900000021";
        // Opened with DefaultPwdLogin false; after the itvChoice tap, the SMS code field is
        // expected to show its hint.
        LoginActivity login = Flow.open("/User/Login", "DefaultPwdLogin", false);
        ActLoginBinding b = login.getBinding();
        b.itvChoice.performClick();
        assertEquals("请输入验证码", String.valueOf(b.inputSms.getEditText().getHint()));
        b.inputLoginAccount.getEditText().setText(phone);
        b.tvGetSms.performClick();
        Flow.solveCaptcha();
        Flow.waitForToast("验证码已发送，请注意查收");

        // Picks a code certain to differ from the one sent: 111111 if the stub sent 000000,
        // otherwise 000000.
        b.inputSms.getEditText().setText("000000".equals(StubServer.codeSentTo(phone)) ? "111111" : "000000");
        b.btnLogin.performClick();
        Flow.waitForToast("验证码错误或已失效");

        b.inputSms.getEditText().setText(StubServer.codeSentTo(phone));
        b.btnLogin.performClick();
        SetPwdActivity setPwd = Flow.next(SetPwdActivity.class);
        // Five characters is below the 6-30 range, so saving is expected to show the length toast.
        setPwd.getBinding().inputPassword.getEditText().setText("12345");
        setPwd.getBinding().btnSave.performClick();
        Flow.waitForToast("密码必须在6-30个字符内");
        setPwd.getBinding().inputPassword.getEditText().setText("newpass1");
        setPwd.getBinding().btnSave.performClick();
        Flow.waitForToast("登录成功");
        // The new phone number becomes the mobile in the cached profile once login succeeds.
        assertEquals(phone, PmCacheHelper.getInstance().getUserInfo().getMobile());
    }

    /** After three failed logins, the password typed next and sent with the keyboard's Done key logs in. */
    @Test
    public void doneKeyAfterThreeFailuresSendsTheTypedPassword() {
        LoginActivity login = Flow.open("/User/Login");
        ActLoginBinding b = login.getBinding();
        b.itvChoice.performClick();
        b.inputLoginAccount.getEditText().setText("zhangsan");
        failThreeTimes(login);

        b.inputPassword.getEditText().setText("123456");
        // onEditorAction with IME_ACTION_DONE stands for the keyboard's Done key, which is
        // expected to submit the login just as the button does.
        b.inputPassword.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Flow.solveCaptcha();
        Flow.waitForToast("登录成功");
        assertTrue(login.isFinishing());
    }

    /**
     * Submits the same wrong password three times. After each tap it waits until the presenter's
     * mErrorCount equals that attempt number, so no tap overlaps a pending request.
     */
    private static void failThreeTimes(LoginActivity login) {
        ActLoginBinding b = login.getBinding();
        b.inputPassword.getEditText().setText("wrong-pwd");
        for (int failures = 1; failures <= 3; failures++) {
            b.btnLogin.performClick();
            // The lambda needs an effectively final copy of the loop counter.
            int n = failures;
            Flow.waitFor("failure " + n, () -> login.getPresenter().mErrorCount == n);
        }
    }
}

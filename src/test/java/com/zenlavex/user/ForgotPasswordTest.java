/*
 * Drives the forgot-password flow under Robolectric, from the login page through account entry,
 * code sending, verification and reset, once by e-mail and once by phone. sendPage brings each
 * test to the send-code page, after first showing an unknown account refused if one is given. Each
 * test then sends a code and types the one the stub server recorded, and reset finishes on the
 * reset page and expects a return to login. Each test ends by checking the new password against
 * the test server's stored user.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlavex.stubserver.StubServer;
import com.zenlavex.stubserver.Users;
import com.zenlavex.testing.TestServer;
import com.zenlavex.user.ui.account.act.BackPwdInputAccountActivity;
import com.zenlavex.user.ui.account.act.BackPwdResetPwdActivity;
import com.zenlavex.user.ui.account.act.BackPwdSendVerCodeActivity;
import com.zenlavex.user.ui.account.act.BackPwdVerificationActivity;
import com.zenlavex.user.ui.account.act.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /** U5 by e-mail: an unknown account is refused; the code sent to the address lets a new password be set (the page shows the e-mail step only). */
    @Test
    public void resetByEmail() {
        // Passing an unknown account makes sendPage check the account-does-not-exist toast before
        // it enters fengqi.
        BackPwdSendVerCodeActivity send = sendPage("nobody-here", "fengqi");
        send.getBinding().btnSendEmailVerCode.performClick();
        BackPwdVerificationActivity verify = Flow.next(BackPwdVerificationActivity.class);
        // The code went by e-mail, so only the e-mail code field is expected to be visible on the
        // verification page.
        assertFalse(verify.getBinding().etPhoneVerCode.isShown());
        // A three-character code is incomplete, so tapping 下一步 is expected to show the
        // incomplete-code toast and stay on this page.
        verify.getBinding().etEmailVerCode.setText("123");
        Flow.tap(verify, "下一步");
        Flow.waitForToast("请输入完整的验证码");
        // The real code is read back from the stub server by the address it was sent to, so the
        // test never depends on a fixed code.
        verify.getBinding().etEmailVerCode.setText(StubServer.codeSentTo("fengqi@example.com"));
        Flow.tap(verify, "下一步");
        reset("newMail66");
        assertTrue(Users.passwordIs(TestServer.get().users.byAccount("fengqi"), "newMail66"));
    }

    /** U5 by phone: the code comes by SMS after the captcha; the page's 下一步 is the phone step's. */
    @Test
    public void resetByPhone() {
        // A null unknown account skips the refused-account step in sendPage.
        BackPwdSendVerCodeActivity send = sendPage(null, "chuba");
        send.getBinding().btnSendPhoneVerCode.performClick();
        // Sending to the phone is expected to raise a captcha, which must be solved before the
        // verification page opens.
        Flow.solveCaptcha();
        BackPwdVerificationActivity verify = Flow.next(BackPwdVerificationActivity.class);
        verify.getBinding().etPhoneVerCode.setText(StubServer.codeSentTo("13800000015"));
        Flow.tap(verify, "下一步");
        reset("newPhone66");
        assertTrue(Users.passwordIs(TestServer.get().users.byAccount("chuba"), "newPhone66"));
    }

    /** From the login page's "forgot password" to the page that sends the code (a wrong account first, if given). */
    private static BackPwdSendVerCodeActivity sendPage(String unknown, String account) {
        LoginActivity login = Flow.open("/User/Login");
        login.getBinding().tvForgetPassword.performClick();
        BackPwdInputAccountActivity input = Flow.next(BackPwdInputAccountActivity.class);
        // The wrong account is typed and submitted only when one is given, and the page is
        // expected to answer with the account-does-not-exist toast.
        if (unknown != null) {
            input.getBinding().inputBackAccount.getEditText().setText(unknown);
            input.getBinding().btnBackPwdNext.performClick();
            Flow.waitForToast("该账号不存在，请检查后重新输入");
        }
        // The same input field is reused, so the real account replaces the unknown one before the
        // second tap.
        input.getBinding().inputBackAccount.getEditText().setText(account);
        input.getBinding().btnBackPwdNext.performClick();
        return Flow.next(BackPwdSendVerCodeActivity.class);
    }

    /**
     * Shared last step: it expects the reset page, submits the password, waits for the
     * reset-success toast and checks where the app goes next.
     */
    private static void reset(String password) {
        BackPwdResetPwdActivity reset = Flow.next(BackPwdResetPwdActivity.class);
        reset.getBinding().inputNewPassword.getEditText().setText(password);
        reset.getBinding().btnResetPassword.performClick();
        Flow.waitForToast("密码重置成功");
        // The intent that Flow.started(null) returns is expected to target LoginActivity, so a
        // reset ends back on the login page.
        assertEquals(LoginActivity.class.getName(), Flow.started(null).getComponent().getClassName());
    }
}

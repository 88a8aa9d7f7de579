/*
 * Robolectric test of changing a password, reached from the account page. Both refusals are tried
 * before the valid change, and the test ends by checking the password the stub server stores.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertTrue;

import com.zenlavex.stubserver.Users;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.user.databinding.ActChangePwdBinding;
import com.zenlavex.user.ui.account.act.ChangePwdActivity;
import com.zenlavex.user.ui.user.act.AccountManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /** U13: a user with a password changes it; the same password again and a wrong old one are refused. */
    @Test
    public void changePassword() {
        Login.as("sunsi", "123456");
        AccountManagementActivity account = Flow.open("/User/AccountManagement");
        Flow.waitFor("the profile", () -> "孙四".equals(account.getBinding().silNickName.getItemRightText()));
        account.getBinding().silChangePwd.performClick();

        ChangePwdActivity page = Flow.next(ChangePwdActivity.class);
        ActChangePwdBinding b = page.getBinding();
        // Old and new passwords are equal here, which triggers the first refusal.
        b.inputOldPwd.getEditText().setText("123456");
        b.inputNewPwd.getEditText().setText("123456");
        b.btnConfirm.performClick();
        Flow.waitForToast("新密码不能与原密码相同");
        // A wrong old password paired with a different new one tests the old-password check apart
        // from the same-password one.
        b.inputOldPwd.getEditText().setText("654321");
        b.inputNewPwd.getEditText().setText("changed77");
        b.btnConfirm.performClick();
        Flow.waitForToast("原密码错误");
        // Only the old field is reset; the new field still holds changed77 from the step before.
        b.inputOldPwd.getEditText().setText("123456");
        b.btnConfirm.performClick();
        // Success shows as the page finishing, not as a toast.
        Flow.waitFor("the page closing", page::isFinishing);
        assertTrue(Users.passwordIs(TestServer.get().users.byAccount("sunsi"), "changed77"));
    }
}

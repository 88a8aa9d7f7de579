/*
 * Checks, under Robolectric, that a route behind the login gate sends a logged-out user to the
 * login screen with from set to "fromOther" and lets a logged-in one reach the page. It also
 * checks that a server reply refusing the current session clears the login state and shows a
 * dialog whose confirm button opens that same login screen. Each test starts screens by route and
 * reads the started intents back in order from AppRoutes.nextIntent, so the order of its
 * assertions follows the order in which the app starts screens.
 */
package com.zenlavex.startschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.startschool.ui.act.DefaultLoginActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Ui;
import com.zenlavex.user.ui.account.act.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A7: the login gate of the routes marked extras = 100001, and a token the server no longer accepts. */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    @Test
    public void gatedRouteSendsALoggedOutUserToLoginAndLetsALoggedInOneThrough() {
        // No login has happened yet, so the route call is intercepted and the first recorded
        // intent is the login screen, not the bind page.
        ARouterHelper.getInstance().startActivity("/User/BindPhone");
        Intent login = AppRoutes.nextIntent();
        assertEquals(DefaultLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("fromOther", login.getStringExtra("from"));

        // After Login.as, the same route call reaches the bind page itself, so the gate depends on
        // the login state at the time of the call.
        Login.as("zhangsan", "123456");
        ARouterHelper.getInstance().startActivity("/User/BindPhone");
        assertEquals(BindPhoneActivity.class.getName(), AppRoutes.nextIntent().getComponent().getClassName());
    }

    /** Logged in on another device: the next request logs the user out and the top page's dialog leads to the login page. */
    @Test
    public void retiredTokenLogsOutAndLeadsToLogin() {
        Login.as("zhangsan", "123456");
        AppRoutes.start("/App/Main");
        // A second login for the same account, made straight against the API, is what the session
        // from Login.as is then refused for.
        AccountApiManager.getInstance().getApis().login("zhangsan", Base64.encodeToString("123456".getBytes(), Base64.DEFAULT)).blockingFirst();

        assertEquals(50217, UserApiManager.getInstance().getApis().userIdentityInfo().blockingFirst().getCode());
        // The rejected call returns its body at once; idling the main looper runs the work queued
        // on it, and only then are the login state and the dialog checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("登录状态失效"));

        // Confirming must lead to the login screen with the same from value as the route gate
        // uses.
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent login = AppRoutes.nextIntent();
        assertEquals(DefaultLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("fromOther", login.getStringExtra("from"));
    }
}

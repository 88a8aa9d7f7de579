/*
 * Opens the guide login screen by its route with no "from" extra and checks where each of its
 * entries leads, reading each opened page as the next intent from AppRoutes. The first test
 * answers the privacy dialog that appears on start and sees consent stored in PmCacheHelper. The
 * second test stores consent beforehand instead, so that its entries can be tapped straight away.
 */
package com.zenlavex.startschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.startschool.ui.act.DefaultLoginActivity;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Ui;
import com.zenlavex.user.ui.account.act.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A2: the guide login "/App/DefaultLogin" opened by its route with no "from". */
@RunWith(RobolectricTestRunner.class)
public class GuideLoginTest {

    /** It asks for the privacy consent first; tourist mode goes on to the main screen. */
    @Test
    public void touristModeEntersTheMainScreen() {
        DefaultLoginActivity login = AppRoutes.start("/App/DefaultLogin");
        // On start the latest dialog is the privacy consent. Its confirm button stores the
        // agreement.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(PmCacheHelper.getInstance().isAgreedPrivacyAgreement());
        // Opened without "from", the screen hides its close button.
        assertEquals(View.GONE, login.findViewById(R.id.itv_close_page).getVisibility());

        // Tourist mode opens the main screen marked "fromGuideLogin" and finishes the login
        // screen.
        login.findViewById(R.id.lly_tourist_mode).performClick();
        Intent main = AppRoutes.nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("fromGuideLogin", main.getStringExtra("from"));
        assertTrue(login.isFinishing());
    }

    /** WeChat login needs the agreement ticked; the phone and account entries open the login page in their mode. */
    @Test
    public void loginEntries() {
        PmCacheHelper.getInstance().updateAgreedPrivacyAgreement(true);
        DefaultLoginActivity login = AppRoutes.start("/App/DefaultLogin");
        // Consent is stored, but the agreement box on the screen is left unticked, so WeChat login
        // is refused with a toast.
        login.findViewById(R.id.lly_we_chat_login).performClick();
        assertTrue(Ui.toast().contains("请先阅读并同意服务协议和隐私政策"));

        // The account entry opens the login page in password mode, passing on "fromGuideLogin".
        login.findViewById(R.id.lly_account_login).performClick();
        Intent account = AppRoutes.nextIntent();
        assertEquals(LoginActivity.class.getName(), account.getComponent().getClassName());
        assertTrue(account.getBooleanExtra("DefaultPwdLogin", false));
        assertEquals("fromGuideLogin", account.getStringExtra("from"));

        login.findViewById(R.id.lly_phone_login).performClick();
        // The default here is true, so reading false proves the phone entry sets DefaultPwdLogin
        // to false explicitly.
        assertFalse(AppRoutes.nextIntent().getBooleanExtra("DefaultPwdLogin", true));
    }
}

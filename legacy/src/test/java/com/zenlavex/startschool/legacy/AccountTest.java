package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.JsonObject;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.ui.BindPhoneActivity;
import com.zenlavex.startschool.ui.BindPhoneSuccessActivity;
import com.zenlavex.startschool.ui.ForgetPwdActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.RegisterActivity;
import com.zenlavex.startschool.ui.ResetPwdActivity;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * The account jobs of the older app, each from its start: L3 log in (the image captcha after four
 * errors), L4 WeChat log-in (the sign-in stand-in cancels; answered by the test, a new WeChat user),
 * L5 register, L6 forgotten password by phone, user name and e-mail, L7 bind a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The app started, its "my" tab shown. */
    static MainActivity myTab() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        main.findViewById(R.id.main_frag_user_ll).performClick();
        Screens.idle();
        return main;
    }

    /** The "my" tab of a user who logged in through "my courses" (a guest is sent to log in first). */
    static MainActivity loggedIn(String account, String password) {
        MainActivity main = myTab();
        main.findViewById(R.id.main_user_course).performClick();
        Screens.logIn(account, password);
        Screens.forgetStarted();
        return main;
    }

    /** The login screen, opened from the "my" tab's header. */
    static AccountLoginActivity loginScreen() {
        myTab().findViewById(R.id.main_user_headimg).performClick();
        return Screens.startNext();
    }

    /** How many of the app's message dialogs so far said this. */
    static long said(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> {
            TextView t = d.findViewById(R.id.customtoast_msg);
            return t != null && text.contentEquals(t.getText());
        }).count();
    }

    /** Taps the view and waits for the app's message dialog saying text. */
    static void tap(View v, String text) {
        long before = said(text);
        v.performClick();
        Screens.until("\"" + text + "\" said", () -> said(text) > before);
    }

    /** Taps the view, again as long as the screen says nothing (it checks its input first), until it says text. */
    static void tapUntil(View v, String text) {
        long before = said(text);
        Screens.until("\"" + text + "\" said", () -> {
            if (said(text) == before) {
                v.performClick();
                Screens.pass(200);
            }
            return said(text) > before;
        });
    }

    static EditText field(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof AccountInputLayout ? ((AccountInputLayout) v).getEditText() : (EditText) v;
    }

    /** Taps into the field (it takes the focus) and types the text. */
    static void type(Activity a, int id, String text) {
        field(a, id).requestFocus();
        field(a, id).setText(text);
        Screens.idle();
    }

    /** The field is laid out high enough to draw a line of its hint or text (a 48dp field left ~4dp inside). */
    static void roomForText(Activity a, int id) {
        Screens.idle();
        EditText e = field(a, id);
        int room = e.getHeight() - e.getCompoundPaddingTop() - e.getCompoundPaddingBottom();
        assertTrue(a.getResources().getResourceEntryName(id) + ": " + room + "px inside for a " + e.getLineHeight() + "px line",
                room >= e.getLineHeight());
    }

    /** A code other than the right one. */
    static String wrong(String code) {
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    /** The image captcha the server drew for this screen (its four digits). */
    static String captcha(Activity a, ImageView img) {
        Screens.until("captcha image", () -> img.getDrawable() != null);
        return StubServer.codeSentTo("vcode:android" + VerifyTool.getMacAddress(a)).substring(2);
    }

    @Test
    public void logInWithCaptchaAfterFourErrors() {
        AccountLoginActivity login = loginScreen();
        View button = login.findViewById(R.id.account_login_btn);
        tap(button, "请输入用户名");
        type(login, R.id.base_account_username_layout, "lguser");
        type(login, R.id.account_password_layout, "lgwrong");
        roomForText(login, R.id.base_account_username_layout);
        roomForText(login, R.id.account_password_layout);
        for (int i = 0; i < 3; i++) {
            tap(button, "登录名或密码错误");
        }
        // the fourth error: the image captcha row
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_smslayout).getVisibility());
        String code = captcha(login, login.findViewById(R.id.login_smsImg));
        type(login, R.id.login_sms_edt, wrong(code));
        roomForText(login, R.id.login_sms_edt);
        tap(button, "验证码错误");
        type(login, R.id.login_sms_edt, code);
        type(login, R.id.account_password_layout, "lgpass");
        button.performClick();
        Screens.until("logged in", login::isFinishing);
        assertTrue(said("登录成功") > 0);
        assertEquals("lguser", PMNewsSpf.getInstance().getLoginName());
        assertTrue(PMNewsSpf.getInstance().isUserLogin());
    }

    @Test
    public void weChatLogInEndsAsTheSignInAnswers() {
        AccountLoginActivity login = loginScreen();
        login.findViewById(R.id.account_login_by_weixin_ll).performClick();
        assertEquals("您还未安装微信应用", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        login.findViewById(R.id.account_login_by_weixin_ll).performClick();
        Screens.untilToast("已取消登录"); // the sign-in stand-in: the user cancelled
        assertFalse(PMNewsSpf.getInstance().isUserLogin());
        assertFalse(login.isFinishing());
    }

    /** WeChat's sign-in answering with its user's data: only a test may have it answer so (the stand-in cancels). */
    @Implements(Platform.class)
    public static class WeChatAnswers {
        @RealObject
        private Platform platform;
        private PlatformActionListener listener;

        @Implementation
        protected void setPlatformActionListener(PlatformActionListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void showUser(String account) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("openid", "lg-wx-open");
            res.put("unionid", "lg-wx-union");
            res.put("token", "lg-wx-token");
            res.put("nickname", "微信新朋友");
            res.put("headimgurl", "");
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, Platform.ACTION_USER_INFOR, res));
        }
    }

    /** L4, a WeChat user the server does not know yet: made a user and logged in. */
    @Test
    @Config(shadows = WeChatAnswers.class)
    public void weChatLogInOfANewWeChatUser() {
        AccountLoginActivity login = loginScreen();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        login.findViewById(R.id.account_login_by_weixin_ll).performClick();
        Screens.until("logged in", login::isFinishing);
        assertTrue(PMNewsSpf.getInstance().isUserLogin());
        JsonObject user = LegacyServer.get().users.by("unionId", "lg-wx-union");
        assertEquals(Json.num(user, "uid"), PMNewsSpf.getInstance().getUserInfo().getUid());
    }

    @Test
    public void registerByPhone() {
        AccountLoginActivity login = loginScreen();
        login.findViewById(R.id.account_login_regist_tv).performClick();
        RegisterActivity reg = Screens.startNext();
        View send = reg.findViewById(R.id.bt_countdown);
        View next = reg.findViewById(R.id.register_byphone_next);
        type(reg, R.id.register_byphone_phoneedt, "13915000001");
        roomForText(reg, R.id.register_byphone_phoneedt);
        Screens.until("phone refused", () -> said("该手机号码已被使用") > 0);
        type(reg, R.id.register_byphone_phoneedt, "13915000050");
        Screens.until("phone accepted", send::isEnabled);
        tap(send, "验证码已发送到手机");
        String code = StubServer.codeSentTo("13915000050");
        type(reg, R.id.register_byphone_smsedt, wrong(code));
        tap(next, "验证码错误或已失效");
        type(reg, R.id.register_byphone_smsedt, code);
        next.performClick();
        Screens.until("second step", () -> reg.findViewById(R.id.complete_register_layout).getVisibility() == View.VISIBLE);
        assertEquals("注册", ((TextView) next).getText().toString());

        type(reg, R.id.registerbyphone_nicknameedt, "新来的");
        type(reg, R.id.registerbyphone_pwdedt, "12345");
        roomForText(reg, R.id.registerbyphone_nicknameedt);
        roomForText(reg, R.id.registerbyphone_pwdedt);
        tap(next, "密码必须在6-30个字符内");
        type(reg, R.id.registerbyphone_pwdedt, "lgregister");
        next.performClick(); // checks the password
        next.performClick(); // registers, then logs in
        Screens.until("registered and logged in", () -> reg.isFinishing() && "新来的".equals(PMNewsSpf.getInstance().getNickName()));
        assertTrue(PMNewsSpf.getInstance().isUserLogin());
    }

    /** The forgotten-password screen opened from this login screen, by phone (0) or user name / e-mail (1). */
    static ResetPwdActivity forgot(AccountLoginActivity login, int by, String account, String wrongAccountSays) {
        Screens.forgetStarted();
        login.findViewById(R.id.account_login_forgetpwdtv).performClick();
        ForgetPwdActivity f = Screens.startNext();
        String code = captcha(f, f.findViewById(R.id.smsImg));
        ((android.view.ViewGroup) f.findViewById(R.id.segmentcontrol)).getChildAt(by).performClick();
        if (wrongAccountSays != null) {
            type(f, R.id.emailEdit, "lgphone");
            field(f, R.id.findpwd_sms_edt).requestFocus();
            Screens.until(wrongAccountSays, () -> said(wrongAccountSays) > 0);
        }
        type(f, by == 0 ? R.id.findpwd_phone_edt : R.id.emailEdit, account);
        type(f, R.id.findpwd_sms_edt, wrong(code));
        roomForText(f, R.id.findpwd_sms_edt);
        if (by == 0) roomForText(f, R.id.findpwd_phone_edt);
        tapUntil(f.findViewById(R.id.forgetpwd_findpwd_nextbtn), by == 0 ? "验证码不正确" : "验证码错误"); // the account checked first
        type(f, R.id.findpwd_sms_edt, code);
        f.findViewById(R.id.forgetpwd_findpwd_nextbtn).performClick();
        return Screens.startNext();
    }

    /** Resets the password with the code sent to target; back on the login screen, logs in with it. */
    static AccountLoginActivity reset(ResetPwdActivity r, String target, String account) {
        type(r, R.id.smsinput, StubServer.codeSentTo(target));
        field(r, R.id.newpwdinput).requestFocus(); // checks the code
        Screens.until("code accepted", () -> r.findViewById(R.id.resetpwdbtn).isEnabled());
        type(r, R.id.newpwdinput, "12345");
        roomForText(r, R.id.smsinput);
        roomForText(r, R.id.newpwdinput);
        tap(r.findViewById(R.id.resetpwdbtn), "密码必须在6-30个字符内");
        type(r, R.id.newpwdinput, "lgnewpwd");
        tap(r.findViewById(R.id.resetpwdbtn), "重置密码成功");
        AccountLoginActivity login = Screens.startNext();
        type(login, R.id.base_account_username_layout, account);
        type(login, R.id.account_password_layout, "lgnewpwd");
        login.findViewById(R.id.account_login_btn).performClick();
        Screens.until("logged in as " + account, login::isFinishing);
        return login;
    }

    @Test
    public void forgotPasswordByPhoneUserNameAndEmail() {
        AccountLoginActivity login = loginScreen();
        ResetPwdActivity r = forgot(login, 0, "13915000002", null);
        assertEquals(View.GONE, r.findViewById(R.id.resetbyemail).getVisibility());
        login = reset(r, "13915000002", "lgphone");

        r = forgot(login, 1, "lgname", "该账号尚未绑定邮箱，可使用手机找回");
        assertEquals(View.VISIBLE, r.findViewById(R.id.resetbyemail).getVisibility());
        login = reset(r, "lgname@example.com", "lgname");

        r = forgot(login, 1, "lgmail@example.com", null);
        reset(r, "lgmail@example.com", "lgmail@example.com");
    }

    @Test
    public void bindPhoneFromSettings() {
        MainActivity main = loggedIn("lgbind", "lgpass");
        main.findViewById(R.id.main_user_sz_setitemlayout).performClick();
        Activity settings = Screens.startNext();
        settings.findViewById(R.id.setting__bindphone_stl).performClick();
        BindPhoneActivity bind = Screens.startNext();
        View send = bind.findViewById(R.id.bindphone_countdown);
        View next = bind.findViewById(R.id.bindphone_next);

        type(bind, R.id.bindphone_phoneedt, "13915000001"); // another user's
        roomForText(bind, R.id.bindphone_phoneedt);
        // the live course's bind-phone dialog asks for the same word
        View dialog = android.view.LayoutInflater.from(bind).inflate(R.layout.layout_liveplay_bindphone, null);
        assertEquals("请输入手机号", String.valueOf(((AccountInputLayout) dialog.findViewById(R.id.liveplay_bindphone_phoneedt)).getEditText().getHint()));
        tap(send, "验证码已发送到手机");
        type(bind, R.id.bindphone_smsedt, StubServer.codeSentTo("13915000001"));
        tap(next, "该手机号码已被使用");
        type(bind, R.id.bindphone_phoneedt, "13915000066");
        tap(send, "验证码已发送到手机");
        String code = StubServer.codeSentTo("13915000066");
        type(bind, R.id.bindphone_smsedt, wrong(code));
        tap(next, "验证码错误或已失效");
        type(bind, R.id.bindphone_smsedt, code);
        tap(next, "手机绑定成功");
        BindPhoneSuccessActivity done = Screens.startNext();
        assertTrue(Screens.texts(done).contains("手机绑定成功"));
        assertTrue(PMNewsSpf.getInstance().isBindPhone());
        assertEquals("lgbind", Json.str(LegacyServer.get().users.byAccount("13915000066"), "userLogin"));
    }
}

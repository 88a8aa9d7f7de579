/*
 * Login screen that switches between password login and phone verification-code login through
 * loginType, rebuilding its views with updateLoginViews on each switch. onCreate runs initView
 * (countdowns, voice-code link, agreement icon), then setListener (event bus, text watchers,
 * keyboard actions, keyboard scrolling), then initData (starting mode and cached last account).
 * afterTextChanged keeps trimmed input values in fields that validateInput, onClick and the
 * presenter calls read. Requests go to the LoginContract presenter, and the UiView methods such as
 * geeTestFinish and handleGetUserInfoSuccess are this screen's side of that contract. The login
 * button, the keyboard actions and the WeChat entry each refuse to proceed until the agreement
 * toggle is on.
 */
package com.zenlavex.user.ui.account.act;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.user.databinding.ActLoginBinding;
import com.zenlavex.user.ui.account.contract.LoginContract;

/**
 * 登录页
 */
@Route(path = "/User/Login")
public class LoginActivity extends BaseAccountActivity<LoginContract.Presenter, ActLoginBinding> implements
        LoginContract.UiView, TextWatcher {
    // 密码登陆
    private static final int TYPE_PWD_LOGIN = 0;
    // 验证码登录
    private static final int TYPE_VER_CODE_LOGIN = 1;
    // 默认是否密码登录
    @Autowired(name = "DefaultPwdLogin")
    boolean defaultPwdLogin = true;
    // 上一个页面
    @Autowired(name = "from")
    String fromPage;

    @Autowired(name = "webBackUrl")
    String webBackUrl;
    // 密码是否明文显示
    private boolean passwordHidden;
    /**
     * Trimmed copies of the inputs, refreshed by afterTextChanged. The watchers are attached in
     * setListener before initData calls setText, so loginAccount holds a string, possibly empty,
     * once onCreate returns.
     */
    private String loginAccount;
    private String password;
    private String smsCode;
    // 上次的登录账号（手机号）
    private String lastLoginPhone;
    // 上次的登录用户名或邮箱
    private String lastLoginAccount;

    // 短信验证码计时
    private TimeCount smsTimer;
    // 语音验证码计时
    private TimeCount voiceTimer;
    // 短信验证码计时结束后，语音验证码入口是否可显示
    private boolean voiceCodeReady;
    // 协议是否勾选
    private boolean agreementChecked;

    // 键盘弹出时界面已滚动的距离
    private int scrollOffset = 0;

    // 登录类型
    private int loginType = TYPE_PWD_LOGIN;
    // 验证码类型；0-短信；1-语音
    private int codeType = 0;


    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginContract.Presenter(this);
    }

    @Override
    public ActLoginBinding initViewBinding() {
        return ActLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: setListener attaches the text watchers before initData prefills the
        // account field, so the prefill flows through afterTextChanged into loginAccount.
        super.onCreate(savedInstanceState);

        initView();
        setListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both countdowns so neither keeps running against this screen's views after it is
        // destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
        }
    }

    private void initData() {
        // defaultPwdLogin comes from the "DefaultPwdLogin" extra and stays true when absent, so
        // the screen opens in password mode unless told otherwise.
        loginType = defaultPwdLogin ? TYPE_PWD_LOGIN : TYPE_VER_CODE_LOGIN;

        // 获取上次登录账户
        if (loginType == TYPE_VER_CODE_LOGIN) {
            // Only the cached value for the starting mode is loaded. The remembered value for the
            // other mode stays null until the user types in that mode, so the first switch shows
            // an empty account field.
            if (!TextUtils.isEmpty(PmCacheHelper.getInstance().getLastLoginPhone())) {
                lastLoginPhone = PmCacheHelper.getInstance().getLastLoginPhone();
                loginAccount = lastLoginPhone;
                getBinding().inputLoginAccount.getEditText().setText(lastLoginPhone);
                getBinding().inputLoginAccount.getEditText().setSelection(lastLoginPhone.length());
            }
        } else {
            if (!TextUtils.isEmpty(PmCacheHelper.getInstance().getLastLoginAccount())) {
                lastLoginAccount = PmCacheHelper.getInstance().getLastLoginAccount();
                getBinding().inputLoginAccount.getEditText().setText(lastLoginAccount);
                getBinding().inputLoginAccount.getEditText().setSelection(lastLoginAccount.length());
            }
        }

        updateLoginViews();
    }

    private void initView() {
        // 语音验证码
        setSpannable();

        smsTimer = new TimeCount(getBinding().tvGetSms, "", R.string.account_get_ver);
        // When this listener fires in code mode, the voice-code entry appears and voiceCodeReady
        // is set, so updateLoginViews keeps it visible across mode switches. In password mode
        // nothing changes.
        smsTimer.setTimeCountListener(() -> {
            if (loginType == TYPE_VER_CODE_LOGIN) {
                if (getBinding().tvVoiceCode != null) {
                    getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
                }
                voiceCodeReady = true;
            }
        });
        // The voice timer gets the voice-code label text and setSpannable as its callback, which
        // rebuilds the clickable span on tvVoiceCode.
        voiceTimer = new TimeCount(getBinding().tvVoiceCode,
                getString(com.zenlavex.common.R.string.account_voice_ver), this::setSpannable);
        // agreementChecked starts false, so the unchecked icon is drawn first.
        changeAgreementUiStatus();
    }

    private void setListener() {
        // A CloseAccountAboutPageEvent from another account page closes this one. The back button
        // posts the same event before finishing itself.
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(closeAccountAboutPageEvent -> finish()).isDisposed();

        // Only the account and SMS inputs are watched. The password field has no watcher, so the
        // password field here changes only as a side effect of those edits, which is why the login
        // paths reread the password text directly.
        getBinding().inputLoginAccount.getEditText().addTextChangedListener(this);
        getBinding().inputSms.getEditText().addTextChangedListener(this);

        getBinding().inputLoginAccount.getEditText().requestFocus();

        // 解决华为手机键盘不消失问题
        getBinding().inputSms.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if ("HUAWEI".equals(Build.MANUFACTURER)) {
                KeyboardUtils.hideSoftInput(LoginActivity.this);
            }
            // Any editor action on the SMS field triggers this, since there is no actionId check.
            // It submits a code login once validation passes. Returning false after a failed check
            // lets the default action run.
            if (validateInput()) {
                getPresenter().verCodeLogin(loginAccount, smsCode);
                return true;
            }
            return false;
        });

        // 解决华为手机键盘不消失问题
        getBinding().inputPassword.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if ("HUAWEI".equals(Build.MANUFACTURER)) {
                KeyboardUtils.hideSoftInput(LoginActivity.this);
            }
            // Only this specific action id, and only while the login button is enabled, submits a
            // password login. Other actions return false and fall through to default handling.
            if (6 == actionId && (getBinding().btnLogin.isEnabled())) {
                if (!agreementChecked) {
                    showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_read_service_agreement_and_privacy_policy));
                    return true;
                }
                // Once the presenter's mErrorCount reaches 3, geeTest(null) runs instead of a
                // direct login. In password mode, geeTestFinish then issues requestUserLogin.
                if (getPresenter().mErrorCount >= 3) {
                    getPresenter().geeTest(null);
                } else {
                    getPresenter().requestUserLogin(getBinding().inputLoginAccount.getEditText().getText().toString(),
                            getBinding().inputPassword.getEditText().getText().toString());
                }
                return true;
            }
            return false;
        });

        // 解决安卓手机键盘弹出时，键盘高度挡住按钮问题
        getBinding().llyLogin.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Returns early unless both timers exist and report isFinish(), so the layout is not
            // scrolled while a countdown runs.
            if (smsTimer == null || !smsTimer.isFinish() || voiceTimer == null || !voiceTimer.isFinish()) {
                return;
            }
            Rect r = new Rect();
            getBinding().llyLogin.getWindowVisibleDisplayFrame(r);
            int screenHeight = getBinding().llyLogin.getRootView().getHeight();
            // This is the screen height hidden below the visible frame. Example: root 2400 px,
            // visible bottom 1500 px gives 900. That exceeds 120 dp (360 px at density 3), so the
            // keyboard counts as open.
            int heightDifference = screenHeight - (r.bottom);
            int diff = UiUtils.dip2px(LoginActivity.this, 120f);
            if (heightDifference > diff) {
                // 键盘已弹出
                int[] location = new int[2];
                getBinding().btnLogin.getLocationOnScreen(location);
                // 当前按钮与键盘相隔的距离
                heightDifference = location[1] + getBinding().btnLogin.getHeight() - r.bottom;

                // 加入间隔 避免紧贴
                heightDifference += UiUtils.dip2px(LoginActivity.this, 5f);

                // The offset accumulates, so a later layout pass adds only the remaining overlap.
                // Example: after scrolling 115 px, the button bottom sits at 1485, giving -15 + 15
                // = 0, and the offset stays 115. It is clamped at 0.
                scrollOffset = Math.max(scrollOffset + heightDifference, 0);
                getPresenter().scrollToPos(getBinding().llyLogin, 0, scrollOffset);
            } else {
                // With the keyboard closed, the presenter scrolls back using the stored offset,
                // which is then reset so the next keyboard opening starts from 0.
                getPresenter().scrollToPos(getBinding().llyLogin, scrollOffset, 0);
                scrollOffset = 0;
            }
        });
    }

    /**
     * 更新界面视图
     */
    private void updateLoginViews() {
        // Each visibility depends only on loginType, plus voiceCodeReady for the voice entry, so
        // this can rerun on every mode switch without leftover state.
        getBinding().tvVerCodeHint.setVisibility(loginType == TYPE_VER_CODE_LOGIN ? View.VISIBLE : View.INVISIBLE);
        getBinding().llVerCode.setVisibility(loginType == TYPE_VER_CODE_LOGIN ? View.VISIBLE : View.GONE);
        getBinding().llPwd.setVisibility(loginType == TYPE_VER_CODE_LOGIN ? View.GONE : View.VISIBLE);
        getBinding().tvVoiceCode.setVisibility(loginType == TYPE_VER_CODE_LOGIN && voiceCodeReady ? View.VISIBLE : View.INVISIBLE);
        getBinding().tvForgetPassword.setVisibility(loginType == TYPE_VER_CODE_LOGIN ? View.GONE : View.VISIBLE);
        getBinding().tvVerCodeLogin.setVisibility(loginType == TYPE_VER_CODE_LOGIN ? View.GONE : View.VISIBLE);
        getBinding().tvPwdLogin.setVisibility(loginType == TYPE_VER_CODE_LOGIN ? View.VISIBLE : View.GONE);
        getBinding().inputLoginAccount.getEditText().setHint(loginType == TYPE_VER_CODE_LOGIN ?
                getString(com.zenlavex.common.R.string.account_input_phone)
                : getString(com.zenlavex.common.R.string.account_phone_name_email));
        // Code mode uses a phone keypad. Password mode accepts names and emails, so it uses plain
        // text.
        getBinding().inputLoginAccount.getEditText().setInputType(loginType == TYPE_VER_CODE_LOGIN ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
        getBinding().tvTitle.setText(loginType == TYPE_VER_CODE_LOGIN ?
                getString(com.zenlavex.common.R.string.account_login_start_phone)
                : getString(com.zenlavex.common.R.string.account_login_start_school));

        // Swapping in the remembered value for the new mode triggers afterTextChanged. That copies
        // it into loginAccount and, in code mode, updates tvGetSms. A null value shows as empty.
        getBinding().inputLoginAccount.getEditText().setText(loginType == TYPE_VER_CODE_LOGIN ?
                lastLoginPhone : lastLoginAccount);
        // Puts the cursor after the last character of the restored account.
        if (!TextUtils.isEmpty(getBinding().inputLoginAccount.getEditText().getText())) {
            getBinding().inputLoginAccount.getEditText().setSelection(getBinding().inputLoginAccount.getEditText().length());
        }
    }

    /**
     * Checks run in order and stop at the first failure. Each failure shows a warning toast, and
     * account, password or code errors also focus that input. The agreement check comes last.
     * Example: in code mode, an empty account gives the "please input phone" toast before the
     * regex check runs.
     */
    private boolean validateInput() {
        if (loginType == TYPE_PWD_LOGIN) {
            if (TextUtils.isEmpty(loginAccount)) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_input_account));
                getBinding().inputLoginAccount.getEditText().requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(password)) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_input_pwd));
                getBinding().inputPassword.getEditText().requestFocus();
                return false;
            }
            if (!agreementChecked) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_read_service_agreement_and_privacy_policy));
                return false;
            }
        } else if (loginType == TYPE_VER_CODE_LOGIN) {
            if (TextUtils.isEmpty(loginAccount)) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_input_phone));
                getBinding().inputLoginAccount.getEditText().requestFocus();
                return false;
            }
            if (!RegexUtils.isMobileExact(loginAccount)) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_input_effective_phone));
                getBinding().inputLoginAccount.getEditText().requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(smsCode)) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_input_ver));
                getBinding().inputSms.getEditText().requestFocus();
                return false;
            }
            if (!agreementChecked) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_read_service_agreement_and_privacy_policy));
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every watched change rereads all three fields, so the cached values match the screen
        // after any account or SMS edit.
        loginAccount = getBinding().inputLoginAccount.getEditText().getText().toString().trim();
        password = getBinding().inputPassword.getEditText().getText().toString().trim();
        smsCode = getBinding().inputSms.getEditText().getText().toString().trim();

        if (loginType == TYPE_VER_CODE_LOGIN) {
            // In code mode the typed text becomes the remembered phone, which updateLoginViews
            // restores after switching away and back. In password mode it becomes the remembered
            // account name.
            lastLoginPhone = loginAccount;
            // While the SMS countdown runs, tvGetSms is left in whatever state the timer gave it.
            if (smsTimer != null && smsTimer.getIsTiming()) {
                return;
            }
            // Enables for exactly 11 characters that pass isMobileExact, and disables for any
            // other length. An 11-character string that fails the regex, such as "1234567890a",
            // leaves the previous enabled state unchanged.
            if (loginAccount.length() == 11 && RegexUtils.isMobileExact(loginAccount)) {
                getBinding().tvGetSms.setEnabled(true);
            } else if (loginAccount.length() != 11) {
                getBinding().tvGetSms.setEnabled(false);
            }
        } else {
            lastLoginAccount = loginAccount;
        }
    }

    /**
     * 改变协议UI样式
     */
    public void changeAgreementUiStatus() {
        // Green confirmation glyph when agreed, grey circle glyph otherwise.
        if (agreementChecked) {
            getBinding().itvChoice.setTextColor(ContextCompat.getColor(this, R.color.green_5bbb53));
            getBinding().itvChoice.setText(getString(R.string.ic_dialog_ok_b));
        } else {
            getBinding().itvChoice.setTextColor(ContextCompat.getColor(this, R.color.gray_666));
            getBinding().itvChoice.setText(getString(R.string.ic_circle));
        }
    }

    @Override
    public void geeTestFinish() {
        if (loginType == TYPE_PWD_LOGIN) {
            // The password is reread raw because the password field has no text watcher.
            password = getBinding().inputPassword.getEditText().getText().toString();
            getPresenter().requestUserLogin(loginAccount, password);
        } else {
            // codeType 0 (the same value as TYPE_PWD_LOGIN) means SMS and starts smsTimer. Any
            // other value means voice and starts voiceTimer.
            if (codeType == TYPE_PWD_LOGIN) {
                smsTimer.start();
            } else {
                voiceTimer.start();
            }
            showToast(getString(com.zenlavex.common.R.string.toast_send_ver_and_attention_to_check));
        }
    }

    @Override
    public void handleGetUserInfoSuccess() {
        showIconToastOk(getString(com.zenlavex.common.R.string.toast_login_success));
        // Only a launch with from set to "fromGuideLogin" opens the main route, passing the same
        // marker on, before this screen finishes.
        if ("fromGuideLogin".equals(fromPage)) {
            ARouterHelper.getInstance().startActivity("/App/Main", "from", "fromGuideLogin");
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == com.zenlavex.user.R.id.itv_back) {
            // Posting the event also closes the other account pages that subscribe to it, as this
            // screen does in setListener.
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (viewId == com.zenlavex.user.R.id.itv_eye) {
            // passwordHidden starts false, so the first tap applies
            // HideReturnsTransformationMethod and shows the text in plain form. The next tap masks
            // it again. The flag flips in both branches, and the cursor is moved to the end each
            // time.
            if (passwordHidden) {
                getBinding().itvEye.setText(getResources().getString(R.string.ic_eye_close));
                getBinding().inputPassword.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
                passwordHidden = !passwordHidden;
            } else {
                getBinding().itvEye.setText(getResources().getString(R.string.ic_eye_open));
                getBinding().inputPassword.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
                passwordHidden = !passwordHidden;
            }
        } else if (viewId == com.zenlavex.user.R.id.btn_login) {
            if ("HUAWEI".equals(Build.MANUFACTURER)) {
                KeyboardUtils.hideSoftInput(LoginActivity.this);
            }
            if (loginType == TYPE_PWD_LOGIN) {
                // The password is reread here for the same reason as in geeTestFinish. It is not
                // trimmed, unlike loginAccount.
                password = getBinding().inputPassword.getEditText().getText().toString();
                if (validateInput()) {
                    getPresenter().login(loginAccount, password);
                }
            } else if (loginType == TYPE_VER_CODE_LOGIN) {
                if (validateInput()) {
                    getPresenter().verCodeLogin(loginAccount, smsCode);
                }
            }
        } else if (viewId == com.zenlavex.user.R.id.tv_go_register) {
            ARouterHelper.getInstance().startActivity("/User/Register");
        } else if (viewId == com.zenlavex.user.R.id.tv_forget_password) {
            ARouterHelper.getInstance().startActivity("/User/BackPwdInputAccount");
        } else if (viewId == com.zenlavex.user.R.id.itv_we_chat_login) {
            if (agreementChecked) {
                getPresenter().handleWeChatLogin();
            } else {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_read_service_agreement_and_privacy_policy));
            }
        } else if (viewId == com.zenlavex.user.R.id.tv_question_tips) {
            showQuestionDialog();
        } else if (viewId == com.zenlavex.user.R.id.tv_ver_code_login) {
            // Switching modes leaves the countdowns and voiceCodeReady untouched. Only the views
            // and the account text change.
            loginType = TYPE_VER_CODE_LOGIN;
            updateLoginViews();
        } else if (viewId == com.zenlavex.user.R.id.tv_pwd_login) {
            loginType = TYPE_PWD_LOGIN;
            updateLoginViews();
        } else if (viewId == com.zenlavex.user.R.id.tv_get_sms) {
            // SMS code (codeType 0). tvGetSms is enabled only after afterTextChanged accepted an
            // 11-character phone, so no extra check is made here.
            codeType = TYPE_PWD_LOGIN;
            getPresenter().geeTest(loginAccount, codeType);
        } else if (viewId == com.zenlavex.user.R.id.tv_service_agreement) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", getString(com.zenlavex.common.R.string.account_service_agreement),
                    "webUrl", getString(com.zenlavex.common.R.string.url_qd_service_agreement));
        } else if (viewId == com.zenlavex.user.R.id.tv_privacy_policy) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", getString(com.zenlavex.common.R.string.account_privacy_policy),
                    "webUrl", getString(com.zenlavex.common.R.string.url_qd_privacy_policy));
        } else if (viewId == com.zenlavex.user.R.id.itv_choice) {
            // Flips the flag and redraws the icon.
            agreementChecked = !agreementChecked;
            changeAgreementUiStatus();
        }
    }

    @Override
    public void requestFocusAccountEditText() {
        getBinding().inputLoginAccount.getEditText().requestFocus();
    }

    @Override
    public void requestFocusPwdEditText() {
        getBinding().inputPassword.getEditText().requestFocus();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().btnLogin.setOnClickListener(this);
        getBinding().tvGoRegister.setOnClickListener(this);
        getBinding().tvForgetPassword.setOnClickListener(this);
        getBinding().itvWeChatLogin.setOnClickListener(this);
        getBinding().tvQuestionTips.setOnClickListener(this);
        getBinding().tvVerCodeLogin.setOnClickListener(this);
        getBinding().tvPwdLogin.setOnClickListener(this);
        getBinding().tvGetSms.setOnClickListener(this);
        getBinding().tvServiceAgreement.setOnClickListener(this);
        getBinding().tvPrivacyPolicy.setOnClickListener(this);
        getBinding().itvChoice.setOnClickListener(this);
    }


    /**
     * Rebuilds the tvVoiceCode text with a clickable span over characters 10 up to 15 (end
     * exclusive) of account_get_voice_code. That string must be at least 15 characters long in
     * every locale, since setSpan rejects out-of-range offsets.
     */
    public void setSpannable() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(com.zenlavex.common.R.string.account_get_voice_code));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The phone is checked again before a voice call is offered: exactly 11 characters
                // that pass isMobileExact, otherwise an error toast is shown.
                if (loginAccount.length() != 11 || !RegexUtils.isMobileExact(loginAccount)) {
                    showIconToastError(getString(com.zenlavex.common.R.string.toast_please_input_effective_phone));
                    return;
                }
                new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
                        getString(com.zenlavex.common.R.string.account_send_voice_code_hint),
                        getString(com.zenlavex.common.R.string.dialog_cancel),
                        getString(com.zenlavex.common.R.string.dialog_send), selected -> {
                            // Only a confirmed dialog requests the voice code (codeType 1).
                            // geeTestFinish then starts voiceTimer.
                            if (selected) {
                                codeType = TYPE_VER_CODE_LOGIN;
                                getPresenter().geeTest(loginAccount, codeType);
                            }
                        });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, com.zenlavex.lib_base.R.color.blue_2a8ac8));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight removes the pressed-state tint.
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        getBinding().tvVoiceCode.setText(builder);
    }

}

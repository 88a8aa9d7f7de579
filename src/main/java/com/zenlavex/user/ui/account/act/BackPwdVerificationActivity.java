/*
 * Drives the password-recovery step where the user enters a code sent either by email or to a
 * phone, chosen by the backType launch extra. initData shows one of two layouts and starts a
 * resend countdown. For phones it also builds a clickable voice-code prompt, whose span asks for
 * confirmation and then requests a voice code. Both code fields write the latest input into
 * verCode, and the next buttons pass it to the presenter for checking. Presenter callbacks restart
 * a countdown or open the reset-password route with the same extras, and sendMode, set by the
 * resend button and the span, decides which countdown geeTestFinish restarts.
 */
package com.zenlavex.user.ui.account.act;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.widget.vcedittext.VerificationAction;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.user.databinding.ActBackPwdVerificationBinding;
import com.zenlavex.user.ui.account.contract.BackPwdVerificationContract;

/**
 * Callers open this screen by this path, and the Autowired fields below are filled from extras
 * under the names given.
 */
@Route(path = "/User/BackPwdVerification")
public class BackPwdVerificationActivity extends BaseAccountActivity<BackPwdVerificationContract.Presenter, ActBackPwdVerificationBinding> implements BackPwdVerificationContract.UiView {

    //找回类型 0:发送至邮箱 1:发送至手机
    @Autowired(name = "backType")
    int backType = 0;
    @Autowired(name = "account")
    String account;
    @Autowired(name = "id")
    String accountId;
    @Autowired(name = "fromChangePwd")
    boolean fromChangePwd;

    private TimeCount resendTimer;
    private TimeCount voiceTimer;
    /**
     * Set to 0 by the phone resend button and to 1 by the voice-code span. geeTestFinish reads it
     * to choose between resendTimer and voiceTimer.
     */
    private int sendMode = 0;
    /**
     * Stays null until the user types. After that it holds whatever text the last-changed code
     * field reported, even partial input, and checkCode receives it unchanged.
     */
    private String verCode;

    /**
     * In both branches the countdown starts at once, so the resend text begins in its counting
     * state. A backType other than 0 or 1 matches neither branch: no timer is created and neither
     * layout's visibility is changed.
     */
    private void initData() {
        if (0 == backType) {
            resendTimer = new TimeCount(getBinding().tvVerEmailResend,
                    getResources().getString(R.string.account_resend_ver_code_time_count),
                    R.string.account_resend_ver_code);
            resendTimer.start();

            if (!TextUtils.isEmpty(account)) {
                // The presenter formats the account for display. The empty check leaves the label
                // untouched when no account was passed.
                getBinding().tvVerEmail.setText(getPresenter().settingEmail(account));
            }
            getBinding().llyVerTypeEmail.setVisibility(View.VISIBLE);
            getBinding().llyVerTypePhone.setVisibility(View.GONE);
        } else if (1 == backType) {
            // This comes first in the phone branch because it creates voiceTimer and fills
            // tvVoiceCode with the clickable prompt before the countdown listener can reveal it.
            initView();

            BackPwdVerificationActivity activity = this;
            resendTimer = new TimeCount(getBinding().tvVerPhoneResend,
                    getResources().getString(R.string.account_resend_ver_code_time_count),
                    R.string.account_resend_ver_code);
            // When the resend countdown ends, the voice-code prompt is made visible. From then on
            // the user can pick a voice code instead of resending.
            resendTimer.setTimeCountListener(() -> {
                if (activity.getBinding().tvVoiceCode != null) {
                    activity.getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
                }
            });
            resendTimer.start();

            if (!TextUtils.isEmpty(account)) {
                getBinding().tvVerPhone.setText(getPresenter().settingPhone(account));
            }
            getBinding().llyVerTypeEmail.setVisibility(View.GONE);
            getBinding().llyVerTypePhone.setVisibility(View.VISIBLE);
        }

    }

    /**
     * voiceTimer counts down on tvVoiceCode and is given setSpannable as its callback, so the
     * clickable prompt text can be rebuilt. Without this call voiceTimer stays null in the phone
     * branch.
     */
    private void initView() {
        setSpannable();
        voiceTimer = new TimeCount(getBinding().tvVoiceCode,
                getString(R.string.account_voice_ver), this::setSpannable);
    }

    // 供 VoiceCodeSpan 读取发送方式
    static int getSendMode(BackPwdVerificationActivity activity) {
        return activity.sendMode;
    }

    // 供 VoiceCodeSpan 设置发送方式
    static void setSendMode(BackPwdVerificationActivity activity, int sendMode) {
        activity.sendMode = sendMode;
    }

    /**
     * Both fields write the same verCode, so the field typed in last decides what either next
     * button sends. Every change overwrites the value, including partial input.
     */
    private void setListener() {
        getBinding().etEmailVerCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                verCode = text.toString();
            }

            @Override
            public void onInputCompleted(CharSequence code) {
                verCode = code.toString();
            }
        });

        getBinding().etPhoneVerCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                verCode = text.toString();
            }

            @Override
            public void onInputCompleted(CharSequence code) {
                verCode = code.toString();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData reads backType, account and the binding views. setListener then attaches the
        // code-field listeners.
        initData();
        setListener();

        //关闭找回密码的界面
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(type -> this.finish())
                .isDisposed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdowns from updating views after the screen is gone. voiceTimer
        // is null in the email branch, and both are null for other backType values, hence the
        // checks.
        if (resendTimer != null) {
            resendTimer.cancel();
        }

        if (voiceTimer != null) {
            voiceTimer.cancel();
        }
    }

    @Override
    public void postCodeByEmailSuccess() {
        // Each successful email send replaces the field with a fresh timer and starts it.
        resendTimer = new TimeCount(getBinding().tvVerEmailResend,
                getResources().getString(R.string.account_resend_ver_code_time_count),
                R.string.account_resend_ver_code);
        resendTimer.start();
    }

    @Override
    public void checkValCodeByEmailSuccess() {
        // Opens the reset screen with backType 0 and forwards the account, id and fromChangePwd
        // values this screen received.
        ARouterHelper.getInstance().startActivity("/User/BackPwdResetPwd",
                "backType", 0,
                "account", account,
                "id", accountId,
                "fromChangePwd", fromChangePwd);
    }

    @Override
    public void checkValCodeInMobileSuccess() {
        // Same as the email path, except that backType 1 is sent.
        ARouterHelper.getInstance().startActivity("/User/BackPwdResetPwd",
                "backType", 1,
                "account", account,
                "id", accountId,
                "fromChangePwd", fromChangePwd);
    }

    @Override
    public void geeTestFinish() {
        // sendMode 0 restarts the phone or email resend countdown. Any other value restarts
        // voiceTimer, which initView creates only in the phone branch.
        if (sendMode == 0) {
            resendTimer.start();
        } else {
            voiceTimer.start();
        }
        showIconToastOk(getString(R.string.toast_send_ver_and_attention_to_check));
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvVerEmailResend.setOnClickListener(this);
        getBinding().tvVerPhoneResend.setOnClickListener(this);
        getBinding().btnEmailNext.setOnClickListener(this);
        getBinding().btnPhoneNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Posting CloseAccountAboutPageEvent before finishing lets every page subscribed to it
        // close as well.
        if (v.getId() == com.zenlavex.user.R.id.itv_back) {
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (v.getId() == com.zenlavex.user.R.id.tv_ver_email_resend) {
            getPresenter().postCodeByEmail(account);
        } else if (v.getId() == com.zenlavex.user.R.id.tv_ver_phone_resend) {
            // Resets sendMode to 0 so geeTestFinish restarts the resend countdown, even if an
            // earlier voice request had set it to 1.
            sendMode = 0;
            getPresenter().geeTest(account, sendMode);
        } else if (v.getId() == com.zenlavex.user.R.id.btn_email_next) {
            // The last argument tells the presenter which channel the code came from: 1 here for
            // email, 2 below for phone.
            getPresenter().checkCode(account, verCode, 1);
        } else if (v.getId() == com.zenlavex.user.R.id.btn_phone_next) {
            getPresenter().checkCode(account, verCode, 2);
        }
    }

    /**
     * Rebuilds the prompt each time it is called. The span covers characters 10 through 14 of the
     * string (end exclusive), so the string must be at least 15 characters long or setSpan throws.
     */
    public void setSpannable() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.account_get_voice_code));

        //提示文字中可点击获取语音验证码的部分
        spannableStringBuilder.setSpan(new VoiceCodeSpan(this), 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the press color.
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        getBinding().tvVoiceCode.setText(spannableStringBuilder);
    }

    @Override
    protected BackPwdVerificationContract.Presenter createPresenter() {
        return new BackPwdVerificationContract.Presenter(this);
    }

    @Override
    public ActBackPwdVerificationBinding initViewBinding() {
        return ActBackPwdVerificationBinding.inflate(getLayoutInflater());
    }

    /**
     * Static nested class that reaches account, the presenter and the toasts only through the
     * activity reference passed in.
     */
    static class VoiceCodeSpan extends ClickableSpan {
        final BackPwdVerificationActivity activity;

        VoiceCodeSpan(final BackPwdVerificationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Only an 11-character account passing isMobileExact goes on. A null account is
            // rejected the same way.
            if (this.activity.account == null || this.activity.account.length() != 11
                    || !RegexUtils.isMobileExact(this.activity.account)) {
                this.activity.showIconToastWarning(this.activity.getString(R.string.toast_please_input_effective_phone));
                return;
            }
            // The dialog callback acts only on confirm: it sets sendMode to 1, then passes account
            // and that mode to geeTest. Cancelling leaves sendMode unchanged.
            new PmDialog.Builder(this.activity.getContext())
                    .showTipsConfirmDialog(null, this.activity.getString(R.string.account_send_voice_code_hint),
                            this.activity.getString(R.string.dialog_cancel), this.activity.getString(R.string.dialog_send), confirmed -> {
                                if (confirmed) {
                                    BackPwdVerificationActivity.setSendMode(this.activity, 1);
                                    this.activity.getPresenter().geeTest(this.activity.account,
                                            BackPwdVerificationActivity.getSendMode(this.activity));
                                }
                            });
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            // Draws the clickable part in a fixed blue without the default link underline.
            ds.setColor(ContextCompat.getColor(this.activity, com.zenlavex.lib_base.R.color.blue_2a8ac8));
            ds.setUnderlineText(false);
        }
    }
}

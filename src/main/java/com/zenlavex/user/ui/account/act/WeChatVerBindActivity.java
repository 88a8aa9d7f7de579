/*
 * Completes a WeChat bind by having the user enter a code sent to an email address or a phone,
 * chosen by backType (0 email, 1 phone). initData shows the matching layout and starts the resend
 * countdown straight away. Both code fields write into verCode, and the bind buttons send verCode
 * together with the route values to the presenter's email or phone bind call. On the phone path,
 * geeTest is called with verifyType 0 for SMS or 1 for voice, and geeTestFinish restarts the
 * countdown that matches. A successful bind posts the same close events as the password page. Both
 * timers are cancelled in onDestroy.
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
import com.zenlavex.common.event.user.BindLoginSuccessEvent;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.widget.vcedittext.VerificationAction;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.user.databinding.ActWeChatVerBindBinding;
import com.zenlavex.user.ui.account.contract.WeChatVerBindContract;

/**
 * 微信绑定手机、邮箱验证页面
 */
@Route(path = "/User/WeChatVerBind")
public class WeChatVerBindActivity extends BaseAccountActivity<WeChatVerBindContract.Presenter, ActWeChatVerBindBinding> implements WeChatVerBindContract.UiView {

    /**
     * 邮箱、手机倒计时
     */
    private TimeCount codeTimer;
    /**
     * 语音倒计时
     */
    private TimeCount voiceTimer;
    /**
     * 邮箱、手机验证码
     */
    private String verCode;

    /**
     * 类型 0 邮箱 1 手机
     */
    @Autowired(name = "backType")
    int backType = -1;
    /**
     * These route parameters arrive under the same keys that WeChatPwdBindActivity sends, and they
     * are passed unchanged to the presenter's send and bind calls.
     */
    @Autowired(name = "weChatOpenId")
    String weChatOpenId;
    @Autowired(name = "weChatUnionId")
    String weChatUnionId;
    @Autowired(name = "token")
    String token;
    @Autowired(name = "account")
    String account;
    @Autowired(name = "id")
    String userId;
    @Autowired(name = "nickName")
    String nickName;
    /**
     * 验证类型， 0 短信 1 语音
     */
    private int verifyType = 0;

    /**
     * 初始化数据
     */
    private void initData() {
        // For email, the account is masked, the resend label starts counting down, and only the
        // email layout is shown. If backType is neither 0 nor 1, no visibility is changed and both
        // timers stay null; onDestroy checks for that.
        if (backType == 0) {
            // 邮箱
            if (!TextUtils.isEmpty(account)) {
                getBinding().tvEmail.setText(getPresenter().settingEmail(account));
            }
            codeTimer = new TimeCount(getBinding().tvVerEmailResend, getString(R.string.account_resend_ver_code_time_count), R.string.account_resend_ver_code);
            codeTimer.start();
            getBinding().llyEmailBind.setVisibility(View.VISIBLE);
            getBinding().llyPhoneBind.setVisibility(View.GONE);
        } else if (1 == backType) {
            // 手机
            initView();
            // initView runs before the timers are set up, so the voice link text and voiceTimer
            // both exist before any voice send can start.
            if (!TextUtils.isEmpty(account)) {
                getBinding().tvPhone.setText(getPresenter().settingPhone(account));
            }
            codeTimer = new TimeCount(getBinding().tvVerPhoneResend, getString(R.string.account_resend_ver_code_time_count), R.string.account_resend_ver_code);
            // The voice-code link becomes visible only when the SMS countdown finishes. As a
            // result, voice is offered only after one full SMS wait.
            codeTimer.setTimeCountListener(() -> {
                if (getBinding().tvVoiceCode != null) {
                    getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
                }
            });
            codeTimer.start();
            getBinding().llyEmailBind.setVisibility(View.GONE);
            getBinding().llyPhoneBind.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        setSpannable();
        // voiceTimer works on tvVoiceCode, the same view that setSpannable fills, and it is given
        // setSpannable as a method reference.
        voiceTimer = new TimeCount(getBinding().tvVoiceCode, getString(R.string.account_voice_ver), this::setSpannable);
    }

    /**
     * 监听设置
     */
    private void setListener() {
        // Both code fields write the single verCode field on every change, not only when input is
        // complete. A bind tap therefore sends whatever was typed last, even a partial code. Only
        // the visible layout's field is normally edited.
        getBinding().etEmailVerCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {
                verCode = s.toString();
            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                verCode = s.toString();
            }
        });
        getBinding().etPhoneVerCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {
                verCode = s.toString();
            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                verCode = s.toString();
            }
        });

        // 关闭页面事件
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class).subscribe(event -> finish()).isDisposed();
    }

    /**
     * verifyType is set just before geeTest is called, and here it picks which countdown restarts:
     * 0 restarts the SMS resend timer, 1 restarts the voice timer. On this path codeTimer is the
     * instance created in initData.
     */
    @Override
    public void geeTestFinish() {
        // 开启倒计时
        if (verifyType == 0) {
            codeTimer.start();
        } else {
            voiceTimer.start();
        }
        showIconToastOk(getString(R.string.toast_send_ver_and_attention_to_check));
    }

    /**
     * Both events are posted; the close event finishes this page through setListener's
     * subscription, and other pages listening for either event also react.
     */
    @Override
    public void handleGetUserInfoSuccess() {
        showIconToastOk(getString(R.string.account_bind_success));
        RxBus.getInstance().post(new BindLoginSuccessEvent());
        // 关闭所有授权登陆页面
        RxBus.getInstance().post(new CloseAccountAboutPageEvent());
    }

    /**
     * Email resend calls postCodeByEmail directly, with no geeTest step. Both bind buttons send
     * the current verCode, which stays null until a code field reports a change.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.zenlavex.user.R.id.itv_back) {
            // 关闭所有授权登陆页面
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (view.getId() == com.zenlavex.user.R.id.tv_ver_email_resend) {
            // 邮箱发送验证码
            getPresenter().postCodeByEmail(account);
        } else if (view.getId() == com.zenlavex.user.R.id.tv_ver_phone_resend) {
            // 手机发送验证码
            verifyType = 0;
            // verifyType is reset to 0 before geeTest so that geeTestFinish restarts codeTimer
            // rather than voiceTimer, even if a voice send came earlier.
            getPresenter().geeTest(account, verifyType);
        } else if (view.getId() == com.zenlavex.user.R.id.btn_bind_email) {
            // 邮箱验证码绑定
            getPresenter().appAutoEmailByVer(weChatUnionId, weChatOpenId, token, account, userId, verCode, nickName);
        } else if (view.getId() == com.zenlavex.user.R.id.btn_bind_phone) {
            // 手机验证码绑定
            getPresenter().appAutoPhoneByVer(weChatUnionId, weChatOpenId, token, account, userId, verCode, nickName);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setListener();
    }

    /**
     * Cancelling both timers stops the countdowns once the activity is destroyed. The null checks
     * cover timers that were never created; for example, voiceTimer exists only on the phone path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
        }
    }

    /**
     * Each successful email send builds and starts a fresh TimeCount on the email resend label,
     * stored in codeTimer.
     */
    @Override
    public void postCodeByEmailSuccess() {
        // 发送成功，跳转倒计时
        codeTimer = new TimeCount(getBinding().tvVerEmailResend, getString(R.string.account_resend_ver_code_time_count), R.string.account_resend_ver_code);
        codeTimer.start();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvVerEmailResend.setOnClickListener(this);
        getBinding().tvVerPhoneResend.setOnClickListener(this);
        getBinding().btnBindEmail.setOnClickListener(this);
        getBinding().btnBindPhone.setOnClickListener(this);
    }

    /**
     * The builder marks characters 10 to 14 (start inclusive, end 15 exclusive) of
     * account_get_voice_code as clickable. That string must therefore be at least 15 characters
     * long, or setSpan throws.
     */
    public void setSpannable() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //语音验证码提示文字
        builder.append(getString(R.string.account_get_voice_code));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textPaint) {
                //这里对 语音tv进行弹窗
                if (account.length() == 11 && RegexUtils.isMobileExact(account)) {
                    // Only an account that is exactly 11 characters long and also passes
                    // RegexUtils.isMobileExact gets the confirm dialog. Any other account gets an
                    // error toast.
                    new PmDialog.Builder(WeChatVerBindActivity.this.getContext()).showTipsConfirmDialog(null,
                            getString(R.string.account_send_voice_code_hint),
                            getString(R.string.dialog_cancel),
                            getString(R.string.dialog_send),
                            isSuccess -> {
                                if (isSuccess) {
                                    // Setting verifyType to 1 before geeTest makes geeTestFinish
                                    // start voiceTimer instead of codeTimer.
                                    verifyType = 1;
                                    getPresenter().geeTest(account, verifyType);


                                }
                            });
                } else {
                    showIconToastError(getString(R.string.toast_please_input_effective_phone));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //这里是设置颜色并去掉 tv下划线
                ds.setColor(ContextCompat.getColor(WeChatVerBindActivity.this, com.zenlavex.lib_base.R.color.blue_2a8ac8));
                ds.setUnderlineText(false);
            }
        }, 10, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The clickable span receives taps only when LinkMovementMethod is set. The transparent
        // highlight hides the background that would otherwise appear while the text is pressed.
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.transparent));
        getBinding().tvVoiceCode.setText(builder);
    }


    @Override
    protected WeChatVerBindContract.Presenter createPresenter() {
        return new WeChatVerBindContract.Presenter(this);
    }

    @Override
    public ActWeChatVerBindBinding initViewBinding() {
        return ActWeChatVerBindBinding.inflate(getLayoutInflater());
    }

}

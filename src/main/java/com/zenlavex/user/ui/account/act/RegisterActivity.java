/*
 * Runs the registration screen where a phone number is entered, a text or voice verification code
 * is requested, and both are checked before moving to the profile page. The phone flow goes
 * checkPhone, then checkPhoneSuccess, then geeTest, then geeTestFinish, which starts the countdown
 * chosen by the shared codeType field. The voice flow skips the phone check and calls geeTest
 * straight from a clickable span. Both inputs share one TextWatcher, which keeps the phone and
 * smsCode fields current and enables the get-code button. A layout listener scrolls the form so
 * the next button stays above the keyboard, but only while neither countdown runs.
 */
package com.zenlavex.user.ui.account.act;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.event.user.RegisterSuccessEvent;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.user.databinding.ActRegisterBinding;
import com.zenlavex.user.ui.account.contract.RegisterContract;

@Route(path = "/User/Register")
public class RegisterActivity extends BaseAccountActivity<RegisterContract.Presenter, ActRegisterBinding>
        implements RegisterContract.UiView, TextWatcher, View.OnFocusChangeListener {

    /**
     * 是否已同意协议，默认不同意
     */
    private boolean agreementChecked;

    /**
     * 计时器，获取验证码
     */
    private TimeCount getSmsTimer;

    /**
     * 计时器，获取语音验证码
     */
    private TimeCount voiceTimer;
    /**
     * 当前滚动高度
     */
    private int keyboardHeight = 0;
    /**
     * 获取验证码的方式，（默认值为0，获取短信验证码，1:获取语音验证码）
     */
    private int codeType = 0;
    /**
     * 监听焦点用，验证码输入框获取焦点时，不启用获取验证码按钮
     */
    private boolean smsFocused;
    /**
     * Trimmed copy of the phone input, refreshed on every edit by afterTextChanged; it stays null
     * until the first edit.
     */
    private String phone;
    /**
     * Trimmed copy of the code input, refreshed by afterTextChanged on edits to either field.
     */
    private String smsCode;
    /**
     * Held in a field, unlike in the profile page, and registered on the form's view tree in
     * setListener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    private void initView() {

        setSpannable();
        // The code countdown is bound to tvGetSms; its listener reveals the voice-code entry, so
        // the voice option is shown only through this timer.
        getSmsTimer = new TimeCount(getBinding().tvGetSms, getString(R.string.account_resend_ver_code_time_count), com.zenlavex.lib_base.R.string.account_get_ver);
        getSmsTimer.setTimeCountListener(() -> {
            if (getBinding().tvVoiceCode != null)
                getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
        });
        // Passes setSpannable as the callback so the voice countdown can rebuild the clickable
        // span on tvVoiceCode.
        voiceTimer = new TimeCount(getBinding().tvVoiceCode, getString(R.string.account_voice_ver), this::setSpannable);
    }

    private void setListener() {
        keyboardListener = () -> {
            // Layout is ignored while either countdown is running, so the form is not scrolled or
            // reset then.
            if (getSmsTimer != null && getSmsTimer.isFinish() && voiceTimer != null && voiceTimer.isFinish()) {
                Rect rect = new Rect();
                getBinding().llyRegister.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = getBinding().llyRegister.getRootView().getHeight() - rect.bottom;
                // A hidden strip taller than 120dp is taken as an open keyboard; smaller gaps,
                // such as a navigation bar, count as closed.
                if (rootInvisibleHeight > UiUtils.dip2px(getContext(), 120)) {
                    // 弹出键盘,处理把输出框顶到键盘上
                    int[] location = new int[2];
                    getBinding().btnRegisterNext.getLocationOnScreen(location);
                    // Distance the button's bottom sits below the visible area, plus a 5dp margin.
                    // For example, top 1150, height 100 and bottom 1200 give 50px + 5dp. It is
                    // zero when the button is already visible.
                    int scrollHeight = Math.max((location[1] + getBinding().btnRegisterNext.getHeight() - rect.bottom) + UiUtils.dip2px(getContext(), 5), 0);
                    LogUtils.logD("键盘弹起：rootInvisibleHeight->" + rootInvisibleHeight + "rect.bottom=>" + rect.bottom + "scrollHeight" + scrollHeight);
                    // Scrolls only on the first layout after the keyboard opens (keyboardHeight
                    // still 0); later layouts just record the new offset, so the form is not
                    // scrolled again by repeated layout passes.
                    if (keyboardHeight == 0) {
                        if (keyboardHeight != scrollHeight) {
                            getPresenter().scrollToPos(getBinding().llyRegister, keyboardHeight, scrollHeight);
                        }
                    }
                    // Remembered so that closing the keyboard can scroll back from this exact
                    // offset.
                    keyboardHeight = scrollHeight;
                } else {// 收起键盘
                    LogUtils.logD("键盘隐藏：rootInvisibleHeight" + rootInvisibleHeight);
                    // Scrolls back from the stored offset to 0 and clears it, which arms the next
                    // keyboard opening.
                    getPresenter().scrollToPos(getBinding().llyRegister, keyboardHeight, 0);
                    keyboardHeight = 0;
                }
            }
        };
        getBinding().inputRegisterPhone.getEditText().addTextChangedListener(this);
        // Each input keeps its row's own focus listener, which switches the row background.
        View.OnFocusChangeListener phoneRow = getBinding().inputRegisterPhone.getEditText().getOnFocusChangeListener();
        View.OnFocusChangeListener smsRow = getBinding().inputSms.getEditText().getOnFocusChangeListener();
        // Calls the row's own listener first, then onFocusChange with the row view rather than the
        // edit text, so the id checks there match the row ids.
        getBinding().inputRegisterPhone.getEditText().setOnFocusChangeListener((v, hasFocus) -> { phoneRow.onFocusChange(v, hasFocus); onFocusChange(getBinding().inputRegisterPhone, hasFocus); });
        getBinding().inputSms.getEditText().setOnFocusChangeListener((v, hasFocus) -> { smsRow.onFocusChange(v, hasFocus); onFocusChange(getBinding().inputSms, hasFocus); });
        // Set after the wrapped listeners are installed, so this first focus also reaches
        // onFocusChange and clears smsFocused.
        getBinding().inputRegisterPhone.getEditText().requestFocus();
        // The same watcher serves both inputs; afterTextChanged re-reads both fields whichever one
        // changed.
        getBinding().inputSms.getEditText().addTextChangedListener(this);
        getBinding().llyRegister.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private void observeRxBusEvents() {
        // Closes this page once registration succeeds elsewhere.
        RxBus.getInstance().toObservable(this, RegisterSuccessEvent.class).subscribe(registerSuccessEvent -> finish()).isDisposed();
        // Also fires for this page's own back button, which posts the same event.
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class).subscribe(closeAccountAboutPageEvent -> finish()).isDisposed();
    }

    @Override
    public ActRegisterBinding initViewBinding() {
        return ActRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the timers from initView must exist before the keyboard listener and the
        // text watcher test them.
        initView();
        setListener();
        observeRxBusEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both countdowns so they stop driving this page's views after it closes.
        if (getSmsTimer != null) {
            getSmsTimer.cancel();
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvGoLogin.setOnClickListener(this);
        getBinding().tvGetSms.setOnClickListener(this);
        getBinding().itvChoice.setOnClickListener(this);
        getBinding().btnRegisterNext.setOnClickListener(this);
        getBinding().tvServiceAgreement.setOnClickListener(this);
        getBinding().tvPrivacyPolicy.setOnClickListener(this);
        getBinding().tvQuestionTips.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.zenlavex.user.R.id.itv_back) {
            // 点击了返回按钮
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (view.getId() == com.zenlavex.user.R.id.tv_go_login) {
            // 点击了去登录
            ARouterHelper.getInstance().startActivity("/User/Login");
        } else if (view.getId() == com.zenlavex.user.R.id.tv_get_sms) {
            // 点击了获取验证码
            codeType = 0;
            // Only checks the number; the code is requested later in checkPhoneSuccess, which
            // reads codeType set here.
            getPresenter().checkPhone(phone);
        } else if (view.getId() == com.zenlavex.user.R.id.btn_register_next) {
            // 点击了下一步,检验表单
            if (getPresenter().checkFrom(phone, smsCode, agreementChecked)) {
                String code = getBinding().inputSms.getEditText().getText().toString();
                String mobile = getBinding().inputRegisterPhone.getEditText().getText().toString();
                getPresenter().checkValCodeInMobile(mobile, code);
            }
        } else if (view.getId() == com.zenlavex.user.R.id.tv_service_agreement) {
            // 点击了服务协议
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webTitle", getString(R.string.account_service_agreement), "webUrl", getString(R.string.url_qd_service_agreement));
        } else if (view.getId() == com.zenlavex.user.R.id.tv_privacy_policy) {
            // 点击了隐私协议
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webTitle", getString(R.string.account_privacy_policy), "webUrl", getString(R.string.url_qd_privacy_policy));
        } else if (view.getId() == com.zenlavex.user.R.id.tv_question_tips) {
            // 点击了问题
            showQuestionDialog();
        } else if (view.getId() == com.zenlavex.user.R.id.itv_choice) {
            // 点击了选择是否同意协议
            agreementChecked = !agreementChecked;
            // The choice icon is a text glyph, so the state is shown by swapping its text and
            // color.
            if (agreementChecked) {
                getBinding().itvChoice.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.green_5bbb53));
                getBinding().itvChoice.setText(getString(com.zenlavex.lib_base.R.string.ic_dialog_ok_b));
            } else {
                getBinding().itvChoice.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.gray_666));
                getBinding().itvChoice.setText(getString(com.zenlavex.lib_base.R.string.ic_circle));
            }
        }
    }

    /**
     * 获取语音验证码分割
     */
    public void setSpannable() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.account_get_voice_code));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // Rechecks the number at click time, because the span stays clickable whatever the
                // get-code button's state.
                if (phone.length() == 11 && RegexUtils.isMobileExact(phone)) {
                    new PmDialog.Builder(getContext()).showTipsConfirmDialog(null
                            , getString(R.string.account_send_voice_code_hint)
                            , getString(R.string.dialog_cancel)
                            , getString(R.string.dialog_send)
                            , isStatus -> {
                                if (isStatus) {
                                    // 点击获取语音验证码
                                    codeType = 1;
                                    getPresenter().geeTest(phone, codeType);
                                }
                            });
                } else {
                    showIconToastError(getString(R.string.toast_please_input_effective_phone));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, com.zenlavex.lib_base.R.color.blue_2a8ac8));
                ds.setUnderlineText(false);
            }
        }, 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A link movement method is needed for a ClickableSpan to receive taps; the transparent
        // highlight hides the press tint.
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        getBinding().tvVoiceCode.setText(builder);
    }

    /**
     * 创建presenter
     **/
    @Override
    protected RegisterContract.Presenter createPresenter() {
        return new RegisterContract.Presenter(this);
    }

    /**
     * 请求焦点到手机号输入框
     */
    @Override
    public void requestFocusPhoneEditText() {
        getBinding().inputRegisterPhone.getEditText().requestFocus();
    }

    /**
     * 验证手机号成功的结果
     */
    @Override
    public void checkPhoneSuccess() {
        //判断手机号是否可以用来注册,在调用获取验证码
        getPresenter().geeTest(phone, codeType);
    }

    /**
     * Called after the server accepts the code; hands the typed phone and code to the profile page
     * as the "phone" and "sms" extras.
     */
    @Override
    public void checkValCodeInMobileSuccess() {
        String code = getBinding().inputSms.getEditText().getText().toString();
        String mobile = getBinding().inputRegisterPhone.getEditText().getText().toString();
        ARouterHelper.getInstance().startActivity("/User/RegisterPerfectInfo", "phone", mobile, "sms", code);
    }

    /**
     * 请求焦点到验证码输入框
     */
    @Override
    public void requestFocusCodeEditText() {
        getBinding().inputSms.getEditText().requestFocus();
    }

    @Override
    public void geeTestFinish() {
        // codeType tells which request just went out, so only that channel's countdown starts.
        if (codeType == 0) {
            // 通知计时器开始获取验证码
            getSmsTimer.start();
        } else {
            // 通知计时器开始获取语音验证码;
            voiceTimer.start();
        }
        showIconToastOk(getString(R.string.toast_send_ver_and_attention_to_check));
    }

    // ************************* TextWatcher ********************************

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Always re-read from the phone input, since this watcher also fires on code edits.
        phone = StringUtils.getInputStr(getBinding().inputRegisterPhone.getEditText().getText().toString());
        // The button state is left alone while the text countdown runs.
        if (getSmsTimer == null || !getSmsTimer.getIsTiming()) {
            // For example, 11 valid digits while the code input has focus match no branch, so the
            // button keeps its current state.
            if (phone.length() == 11 && !smsFocused && RegexUtils.isMobileExact(phone)) {
                getBinding().tvGetSms.setEnabled(true);
            } else if (phone.length() < 11) {
                getBinding().tvGetSms.setEnabled(false);
            } else if (phone.length() > 11) {
                getBinding().tvGetSms.setEnabled(false);
            }
        }
        smsCode = StringUtils.getInputStr(getBinding().inputSms.getEditText().getText().toString());
        // True only for edits in the phone input that reach 11 characters.
        if (editable.equals(getBinding().inputRegisterPhone.getEditText().getText()) && editable.length() == 11) {
            CustomToast.showShort("手机号：" + editable.toString() + "\n是否有效：" + RegexUtils.isMobileExact(editable.toString()));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any focus change on the phone row, gained or lost, clears the flag; the code row only
        // sets it when it gains focus.
        if (v.getId() == com.zenlavex.user.R.id.input_register_phone) {
            smsFocused = false;
        } else if (v.getId() == com.zenlavex.user.R.id.input_sms && hasFocus) {
            smsFocused = true;
        }
    }
}

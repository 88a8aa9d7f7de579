/*
 * Lets a user enter a phone number and a verification code and bind that phone to the account. One
 * TextWatcher and one focus handler keep phone, smsCode and smsInputFocused current and turn the
 * get-code and next buttons on or off. A get-code tap records verifyType (SMS or voice) and asks
 * the presenter to check the phone; checkPhoneSuccess then calls geeTest, and geeTestFinish starts
 * the matching countdown. Next validates the input, checks the code, then calls bindPhone, and
 * handleGetUserInfoSuccess opens the success screen. A CloseAccountAboutPageEvent on the RxBus
 * finishes the screen.
 */
package com.zenlavex.user.ui.account.act;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.user.databinding.ActBindPhoneBinding;
import com.zenlavex.user.ui.account.contract.BindPhoneContract;

@Route(path = "/User/BindPhone", extras = 100001)
public class BindPhoneActivity extends BaseAccountActivity<BindPhoneContract.Presenter, ActBindPhoneBinding> implements BindPhoneContract.UiView , View.OnFocusChangeListener, TextWatcher {

    /**
     * Set from the "from" intent extra on injection; the value "fromWelcomeAd" makes leaving this
     * screen open the main screen first.
     */
    @Autowired(name = "from")
    String from;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 短信验证码
     */
    private String smsCode;

    /**
     * 验证码倒计时
     */
    private TimeCount smsTimer;

    /**
     * 语音验证码
     */
    private TimeCount voiceTimer;

    /**
     * 当前短信验证码输入框是否正获取焦点
     */
    private boolean smsInputFocused = false;

    // 滑动键盘高度
    private int scrollOffset = 0;

    // 验证码发送类型  0：短信验证码  1：语音验证
    private int verifyType = 0;

    @Override
    protected BindPhoneContract.Presenter createPresenter() {
        return new BindPhoneContract.Presenter(this);
    }

    @Override
    public ActBindPhoneBinding initViewBinding() {
        return ActBindPhoneBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the voice-code link and both countdowns; the SMS timer's listener reveals the
     * voice-code link, and setSpannable is handed to the voice timer as a callback.
     */
    private void initView() {
        setSpannable();
        // The SMS timer drives the get-code button's text, while the voice timer below drives the
        // voice-code link view.
        smsTimer = new TimeCount(getBinding().tvGetSms, getString(R.string.account_resend_ver_code_time_count), com.zenlavex.lib_base.R.string.account_get_ver);
        smsTimer.setTimeCountListener(() -> {
            if (getBinding().tvVoiceCode != null)
                getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
        });
        voiceTimer = new TimeCount(getBinding().tvVoiceCode, getString(R.string.account_voice_ver), this::setSpannable);
    }

    public void setSpannable() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.account_get_voice_code));

        // The clickable range is fixed at characters 10 to 15, so the prompt string must have at
        // least 15 characters or setSpan throws IndexOutOfBoundsException.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // phone holds the phone input text as last stored by afterTextChanged; a voice
                // code is offered only for exactly 11 characters that also pass the exact mobile
                // regex.
                if (phone.length() == 11 && RegexUtils.isMobileExact(phone)) {
                    new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,getString(R.string.account_send_voice_code_hint), getString(R.string.dialog_cancel),getString(R.string.dialog_send),
                            confirmed -> {
                                if (confirmed){
                                    // verifyType is set before checkPhone because
                                    // checkPhoneSuccess and geeTestFinish read it later to choose
                                    // the voice path.
                                    verifyType = 1;
                                    getPresenter().checkPhone(phone);
                                }
                            });
                } else {
                    showIconToastError(getString(R.string.toast_please_input_effective_phone));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BindPhoneActivity.this, com.zenlavex.lib_base.R.color.blue_2a8ac8));
                ds.setUnderlineText(false);
            }
        }, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ClickableSpan only receives taps with LinkMovementMethod set; the transparent
        // highlight hides the colour flash on press.
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(this,android.R.color.transparent));
        getBinding().tvVoiceCode.setText(ssb);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Back, get-code and next taps all go to onClick, which tells them apart by view id.
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvGetSms.setOnClickListener(this);
        getBinding().btnBindNext.setOnClickListener(this);
    }

    /**
     * Registers the same TextWatcher on both inputs and puts the phone input in focus first.
     */
    private void setListener() {
        getBinding().inputBindPhone.getEditText().addTextChangedListener(this);
        getBinding().inputBindPhone.getEditText().requestFocus();
        getBinding().inputSms.getEditText().addTextChangedListener(this);
        // Each input keeps its row's own focus listener, which switches the row background.
        View.OnFocusChangeListener phoneRow = getBinding().inputBindPhone.getEditText().getOnFocusChangeListener();
        View.OnFocusChangeListener smsRow = getBinding().inputSms.getEditText().getOnFocusChangeListener();
        // The row's listener is read before it is replaced, so both the row background switch and
        // this activity's onFocusChange run on every focus change.
        getBinding().inputBindPhone.getEditText().setOnFocusChangeListener((v, hasFocus) -> { phoneRow.onFocusChange(v, hasFocus); onFocusChange(v, hasFocus); });
        getBinding().inputSms.getEditText().setOnFocusChangeListener((v, hasFocus) -> { smsRow.onFocusChange(v, hasFocus); onFocusChange(v, hasFocus); });

        getBinding().llyBindPhone.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // 倒计时未进行时，根据软键盘高度滚动布局
            if (smsTimer != null && smsTimer.isFinish() && voiceTimer != null && voiceTimer.isFinish()) {
                Rect r = new Rect();
                getBinding().llyBindPhone.getWindowVisibleDisplayFrame(r);
                // The root view height minus the visible frame's bottom is the height hidden under
                // the soft keyboard, e.g. root 2000 px with r.bottom 1200 gives 800.
                int displayHeight = getBinding().llyBindPhone.getRootView().getHeight() - r.bottom;
                // More than 120 dp hidden counts as the keyboard being open; anything less counts
                // as closed.
                if (displayHeight > UiUtils.dip2px(getContext(), 120)) {
                    int[] location = new int[2];
                    getBinding().btnBindNext.getLocationOnScreen(location);
                    // offset is how far the next button's bottom plus 5 dp lies below the visible
                    // area, e.g. top 1100 + height 150 - 1200 + 15 = 65; adding it to scrollOffset
                    // accumulates over layout passes, and max keeps the total from going negative.
                    int offset = location[1] + getBinding().btnBindNext.getHeight() - r.bottom + UiUtils.dip2px(getContext(), 5);
                    scrollOffset = Math.max(scrollOffset + offset, 0);
                    getPresenter().scrollToPos(getBinding().llyBindPhone, 0, scrollOffset);
                } else {
                    // With the keyboard closed, the layout scrolls back from the stored offset to
                    // 0, and the offset is reset so the next opening starts fresh.
                    getPresenter().scrollToPos(getBinding().llyBindPhone, scrollOffset, 0);
                    scrollOffset = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The posted close event reaches this screen's own subscription and any other bind-phone
        // screen subscribed to it.
        if (id == com.zenlavex.user.R.id.itv_back) {
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
            if (!TextUtils.isEmpty(from) && from.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            finish();
        } else if (id == com.zenlavex.user.R.id.tv_get_sms) {
            // 0 selects SMS, so checkPhoneSuccess and geeTestFinish follow the SMS path.
            verifyType = 0;
            getPresenter().checkPhone(phone);
        } else if (id == com.zenlavex.user.R.id.btn_bind_next) {
            // The code is sent for checking only when checkFrom accepts the phone and code pair.
            if (getPresenter().checkFrom(phone, smsCode)) {
                getPresenter().checkValCodeInMobile(phone, smsCode);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before setListener so the timers exist when the layout listener first
        // tests them.
        initView();

        setListener();

        //关闭 绑定手机相关页面
        RxBus.getInstance()
                .toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(event -> finish())
                .isDisposed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        // Both inputs share this watcher, so the edited Editable is compared with each input's
        // text to find out which one changed.
        if (s.equals(getBinding().inputBindPhone.getEditText().getText())) {
            phone = StringUtils.getInputStr(getBinding().inputBindPhone.getEditText().getText().toString());
            // While the SMS countdown runs, the get-code button is left untouched here.
            if (smsTimer == null || !smsTimer.getIsTiming()) {
                // With exactly 11 characters that fail the regex, no branch matches and the button
                // keeps its previous state.
                if (phone.length() == 11 && !smsInputFocused && RegexUtils.isMobileExact(phone)) {
                    getBinding().tvGetSms.setEnabled(true);
                } else if (phone.length() < 11) {
                    getBinding().tvGetSms.setEnabled(false);
                } else if (phone.length() > 11) {
                    getBinding().tvGetSms.setEnabled(false);
                }
            }
        } else if (s.equals(getBinding().inputSms.getEditText().getText())) {
            smsCode = StringUtils.getInputStr(getBinding().inputSms.getEditText().getText().toString());
        }

        // 判断下一步按钮是否可点击
        if (RegexUtils.isMobileExact(phone) && smsCode != null && smsCode.length() > 0) {
            getBinding().btnBindNext.setEnabled(true);
        } else {
            getBinding().btnBindNext.setEnabled(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        // The chained focus lambdas pass the inner EditText, so a match on either the view id or
        // the EditText counts.
        if (id == com.zenlavex.user.R.id.input_bind_phone || v == getBinding().inputBindPhone.getEditText()) {
            smsInputFocused = false;
        } else if (id == com.zenlavex.user.R.id.input_sms || v == getBinding().inputSms.getEditText()) {
            // Only gaining focus sets the flag, and any focus change on the phone input clears it;
            // while the flag is set, typing a number cannot enable get-code.
            if (hasFocus) {
                smsInputFocused = true;
            }
        }
    }

    @Override
    public void requestFocusInputPhoneEditText() {
        getBinding().inputBindPhone.getEditText().requestFocus();
    }

    @Override
    public void requestFocusInputSmsEditText() {
        getBinding().inputSms.getEditText().requestFocus();
    }


    @Override
    public void checkPhoneSuccess() {
        // The verifyType stored at tap time decides whether the presenter runs the check for an
        // SMS or a voice code.
        getPresenter().geeTest(phone, verifyType);
    }

    @Override
    public void checkValCodeInMobileSuccess() {
        getPresenter().bindPhone(phone, smsCode);
    }

    @Override
    public void geeTestFinish() {
        // Only the countdown for the path that was requested starts, so the other control stays
        // usable.
        if (verifyType == 0) {
            smsTimer.start();
        } else {
            voiceTimer.start();
        }
        showToast(getString(R.string.toast_send_ver_and_attention_to_check));
    }

    @Override
    public void handleGetUserInfoSuccess() {
        ARouterHelper.getInstance().startActivity("/User/BindPhoneSuccess");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same navigation as the back button, but no CloseAccountAboutPageEvent is posted.
        if (!TextUtils.isEmpty(from) && from.equals("fromWelcomeAd")) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their ticks from updating views after the screen is
        // destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
        }
    }
}

/*
 * Runs a two-step screen: the phone number and a code sent by SMS or voice are verified, then a
 * new password is saved, and the user may then remove the unionId binding. Text watchers keep the
 * phone, verCode and password fields current and enable the buttons. Clicks call the presenter,
 * which reports back through the UiView callbacks: checkPhoneSuccess leads to geeTest,
 * geeTestFinish starts a countdown, checkValCodeInMobileSuccess switches panels, and
 * appResetUserSuccess opens a dialog. sendType is set before each geeTest call so the later
 * callback knows which timer to start. A layout listener scrolls the content clear of the keyboard
 * only when both timers report isFinish().
 */
package com.zenlavex.user.ui.user.act;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.user.databinding.ActSetPhonePwdBinding;
import com.zenlavex.user.ui.account.act.BaseAccountActivity;
import com.zenlavex.user.ui.user.contract.SetPhonePwdContract;

@Route(path = "/User/SetPhonePwd")
public class SetPhonePwdActivity extends BaseAccountActivity<SetPhonePwdContract.Presenter, ActSetPhonePwdBinding> implements SetPhonePwdContract.UiView, TextWatcher {

    /**
     * Accumulates over several layout passes and returns to 0 when the keyboard hides.
     */
    private int scrollOffset = 0; // 键盘弹出后输入框向上滑动的距离
    /**
     * Read by geeTestFinish to choose which timer to start, so it must be set before each geeTest
     * call.
     */
    private int sendType = 0; // 0：短信验证码；1：语音验证码
    /**
     * Counts down on tvTimeCount after an SMS code is sent; when it finishes, tvVoiceCode is shown
     * and tvGetVer returns.
     */
    private TimeCount sendCodeTimer;
    /**
     * Counts down on tvVoiceCode; when it finishes, setSpannable restores the clickable voice-code
     * link over the countdown text.
     */
    private TimeCount voiceCodeTimer;
    /**
     * Trimmed input values refreshed by the text watchers; phone and verCode stay null until the
     * first change in either step-one field.
     */
    private String phone;
    private String verCode;
    private String password;
    /**
     * True while inputSetPwd shows plain text; the itv_eye click flips it.
     */
    private boolean passwordVisible;
    /**
     * Filled from the "unionid" route extra and passed to appRemoveBind after a successful reset.
     */
    @Autowired(name = "unionid")
    String unionId;

    /**
     * onCreate calls this before setListener, whose layout listener reads both timers.
     */
    private void initView() {
        setSpannable();
        // 重新发送
        sendCodeTimer = new TimeCount(getBinding().tvTimeCount, "重新发送", () -> {
            getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
            // tvVoiceCode is revealed even while the activity is finishing; the other view resets
            // run only if it is not finishing, and the label is reset ready for the next
            // countdown.
            if (!isFinishing()) {
                getBinding().tvTimeCount.setVisibility(View.GONE);
                getBinding().tvGetVer.setVisibility(View.VISIBLE);
                getBinding().tvTimeCount.setText("重新发送(60S)");
            }
        });
        // 语音验证码
        voiceCodeTimer = new TimeCount(getBinding().tvVoiceCode, getString(R.string.account_voice_ver), this::setSpannable);
    }

    @Override
    public void afterBaseUiInit() {
        showTitle(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The same watcher serves both step-one fields, so both values are read again on every
        // change to either one.
        phone = StringUtils.getInputStr(getBinding().inputBindPhone.getEditText().getText().toString());
        verCode = StringUtils.getInputStr(getBinding().inputVerCode.getEditText().getText().toString());
        // Next step is enabled only for an 11-character number that RegexUtils accepts plus any
        // non-empty code; a 10-digit entry keeps it disabled.
        if (phone.length() == 11 && RegexUtils.isMobileExact(phone) && !TextUtils.isEmpty(verCode)) {
            getBinding().tvNextStep.setEnabled(true);
        } else {
            getBinding().tvNextStep.setEnabled(false);
        }
    }

    @Override
    public void appResetUserSuccess() {
        // Confirming asks the presenter to remove the unionId binding; declining closes the
        // screen.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_set_phone_success_unbound_we_chat_doubt), null, isConfirmed -> {
            if (isConfirmed) {
                getPresenter().appRemoveBind(unionId);
            } else {
                finish();
            }
        });
    }

    @Override
    public void checkPhoneSuccess() {
        // Only the SMS path reaches this callback, through checkPhone; the voice link calls
        // geeTest directly.
        getPresenter().geeTest(phone, sendType);
    }

    @Override
    public void checkValCodeInMobileSuccess() {
        // The code is verified, so the phone panel is swapped for the password panel; tv_last_step
        // swaps them back.
        getBinding().llyVerPhone.setVisibility(View.GONE);
        getBinding().llySetPwd.setVisibility(View.VISIBLE);
    }

    @Override
    public void geeTestFinish() {
        // For 0, tvGetVer is swapped for the countdown text; any other value restarts the voice
        // timer, which overwrites the text of tvVoiceCode.
        if (sendType == 0) {// 短信验证码
            getBinding().tvTimeCount.setVisibility(View.VISIBLE);
            getBinding().tvGetVer.setVisibility(View.GONE);
            sendCodeTimer.start();
        } else {
            voiceCodeTimer.start();
        }
        showToast(getString(R.string.toast_send_ver_and_attention_to_check));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == com.zenlavex.user.R.id.tv_get_ver) {
            // Reset to SMS so that geeTest after checkPhoneSuccess sends an SMS even if a voice
            // code was used earlier.
            sendType = 0;
            getPresenter().checkPhone(phone);
        } else if (viewId == com.zenlavex.user.R.id.tv_next_step) {
            // The button is enabled only after afterTextChanged accepted both values, so phone and
            // verCode hold the latest input here.
            getPresenter().checkValCodeInMobile(phone, verCode);
        } else if (viewId == com.zenlavex.user.R.id.itv_eye) {
            // Both branches move the cursor to the end of the text after changing the
            // transformation method, then flip passwordVisible.
            if (passwordVisible) {
                getBinding().itvEye.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_eye_close));
                getBinding().inputSetPwd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                getBinding().inputSetPwd.getEditText().setSelection(getBinding().inputSetPwd.getEditText().getText().toString().length());
                passwordVisible = !passwordVisible;
            } else {
                getBinding().itvEye.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_eye_open));
                getBinding().inputSetPwd.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                getBinding().inputSetPwd.getEditText().setSelection(getBinding().inputSetPwd.getEditText().getText().toString().length());
                passwordVisible = !passwordVisible;
            }
        } else if (viewId == com.zenlavex.user.R.id.tv_last_step) {
            getBinding().llySetPwd.setVisibility(View.GONE);
            getBinding().llyVerPhone.setVisibility(View.VISIBLE);
        } else if (viewId == com.zenlavex.user.R.id.tv_save) {
            // Save is enabled only for a password longer than 5 characters; the phone and verCode
            // from step one are sent with it.
            getPresenter().appResetUser(password, phone, verCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs after initView because the layout listener below checks both timers.
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops their finish callbacks from touching the views of a
        // destroyed activity.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        if (voiceCodeTimer != null) {
            voiceCodeTimer.cancel();
        }
        super.onDestroy();
    }

    public void setListener() {
        // The activity itself is the watcher for both step-one fields.
        getBinding().inputBindPhone.getEditText().addTextChangedListener(this);
        getBinding().inputVerCode.getEditText().addTextChangedListener(this);
        getBinding().inputSetPwd.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                password = StringUtils.getInputStr(getBinding().inputSetPwd.getEditText().getText().toString());
                // A 5-character password such as "abcde" leaves Save disabled; "abcdef" enables
                // it.
                if (!TextUtils.isEmpty(password) && password.length() > 5) {
                    getBinding().tvSave.setEnabled(true);
                } else {
                    getBinding().tvSave.setEnabled(false);
                }
            }
        });

        // 屏幕滑动
        getBinding().llyContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // 倒计时均结束时：键盘弹出则上移内容使下一步按钮可见，键盘收起则复位
            if (sendCodeTimer != null && sendCodeTimer.isFinish()
                    && voiceCodeTimer != null && voiceCodeTimer.isFinish()) {
                // heightDiff is how much of the root view lies below the visible frame; more than
                // 120dp counts as the keyboard being shown, e.g. a root of 2000px with a frame
                // bottom of 1200 gives 800.
                Rect rect = new Rect();
                getBinding().llyContent.getWindowVisibleDisplayFrame(rect);
                int screenHeight = getBinding().llyContent.getRootView().getHeight();
                int heightDiff = screenHeight - rect.bottom;
                if (heightDiff > UiUtils.dip2px(SetPhonePwdActivity.this, 120)) {
                    int[] location = new int[2];
                    // Only the phone and code panel is moved; while the password panel shows, the
                    // offset is left as it is.
                    if (getBinding().llyVerPhone.getVisibility() == View.VISIBLE) { // 验证码
                        getBinding().tvNextStep.getLocationOnScreen(location);
                        // 填写手机号和验证码的 view 距软件盘的距离
                        int moveDis = location[1] + getBinding().tvNextStep.getHeight() - rect.bottom + UiUtils.dip2px(SetPhonePwdActivity.this, 5);
                        // moveDis is how far the bottom of tvNextStep plus a 5dp margin sits below
                        // the visible frame: a top of 1150, height 100, frame bottom 1200 and 5dp
                        // of 15px add 65. The sum is clamped at 0 and kept because scrolling moves
                        // the button on later passes.
                        scrollOffset = Math.max(scrollOffset + moveDis, 0);
                        scrollToPos(getBinding().llyContent, 0, scrollOffset);
                    }
                } else { // 键盘隐藏
                    // Passes the stored offset and 0, then clears it so the next keyboard display
                    // starts from zero.
                    scrollToPos(getBinding().llyContent, scrollOffset,0);
                    scrollOffset = 0;
                }
            }
        });
    }

    @Override
    public void setOnClickListener() {
        // Routes the five step buttons to onClick after the base listeners are set.
        super.setOnClickListener();
        getBinding().tvGetVer.setOnClickListener(this);
        getBinding().tvNextStep.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().tvLastStep.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected SetPhonePwdContract.Presenter createPresenter() {
        return new SetPhonePwdContract.Presenter(this);
    }

    @Override
    public ActSetPhonePwdBinding initViewBinding() {
        return ActSetPhonePwdBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the clickable "get voice code" text; it is called at start-up and each time the voice
     * timer finishes.
     */
    public void setSpannable() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.account_get_voice_code));
        // Only characters 10 to 14 of account_get_voice_code are clickable, so that string must be
        // at least 15 characters long or setSpan throws.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SetPhonePwdActivity.this, com.zenlavex.lib_base.R.color.blue_2a8ac8));
                ds.setUnderlineText(false);    //去掉下划线
            }

            @Override
            public void onClick(View widget) {
                // Checks the phone number the same way the next-step watcher does, then asks for
                // confirmation before setting sendType to 1 and calling geeTest without
                // checkPhone.
                if (phone.length() == 11 && RegexUtils.isMobileExact(phone)) {
                    new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.account_send_voice_code_hint), getString(R.string.dialog_cancel), getString(R.string.dialog_send), isConfirmed -> {
                        if (isConfirmed) {
                            sendType = 1;
                            getPresenter().geeTest(phone, sendType);
                        }
                    });
                } else {
                    showIconToastError(getString(R.string.toast_please_input_effective_phone));
                }
            }
        }, 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the span's onClick to fire; the transparent highlight
        // hides the pressed tint.
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        getBinding().tvVoiceCode.setText(spannableStringBuilder);
    }

}

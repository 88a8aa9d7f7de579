/*
 * Binds a phone number to the account, or replaces it. The user types a new number, and Next asks
 * the presenter's checkPhone to validate it. On success, checkPhoneSuccess runs the presenter's
 * geeTest step with the chosen code type (0 text, 1 voice). When the presenter calls
 * geeTestFinish, the code input appears, the matching countdown starts and Next gives way to
 * Commit, which calls bindPhone. The text watcher keeps newPhone and verCode in step with the
 * inputs and enables the buttons. A layout listener scrolls the content so the keyboard does not
 * cover Commit, and both timers are cancelled in onDestroy.
 */
package com.zenlavex.user.ui.user.act;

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
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.user.databinding.ActBindPhoneChangeBinding;
import com.zenlavex.user.ui.account.act.BaseAccountActivity;
import com.zenlavex.user.ui.user.contract.BindPhoneChangeContract;

/**
 * [更换手机号]
 */
@Route(path = "/User/BindPhoneChange")
public class BindPhoneChangeActivity extends BaseAccountActivity<BindPhoneChangeContract.Presenter, ActBindPhoneChangeBinding>
        implements BindPhoneChangeContract.UiView, TextWatcher {

    /**
     * Filled from the "phone" extra; an empty value puts the screen in first-binding mode,
     * otherwise Next rejects a new number equal to it.
     */
    @Autowired(name = "phone")
    String oldPhone;
    /**
     * Filled from the "from" extra; the value "fromWelcomeAd" makes the back button open
     * "/App/Main" before finishing.
     */
    @Autowired(name = "from")
    String fromPage;

    private TimeCount textCountTimer; // 文字验证码计时器
    private TimeCount voiceCountTimer; // 语音验证码计时器
    /**
     * Refreshed from the inputs on every text change and read by the click handlers and the
     * voice-code span.
     */
    private String newPhone;
    private String verCode; // 验证码
    /**
     * Set before each geeTest request and read in geeTestFinish to pick which countdown to start.
     */
    private int codeType = 0; // 验证码类型:0文字,1语音
    /**
     * Distance the content has been scrolled to uncover the Commit button; it is cleared when the
     * keyboard closes.
     */
    private int scrollOffset = 0;

    /**
     * Makes the keyboard open only on the first window focus.
     */
    private boolean needShowKeyboard = true; // 是否需要显示键盘

    /**
     * Builds the clickable voice-code text and both countdown timers that geeTestFinish starts and
     * the layout listener checks.
     */
    private void initView() {
        // 加载SpannableString
        setSpannable();
        textCountTimer = new TimeCount(getBinding().tvTimeCount, "重新发送", () -> {
            if (!isFinishing()) {
                getBinding().tvTimeCount.setVisibility(View.GONE);
                getBinding().tvGetVer.setVisibility(View.VISIBLE);
                // Resets the countdown label so the next countdown starts from the 60-second text.
                getBinding().tvTimeCount.setText("重新发送(60S)");
            }
            // The same callback shows the voice-code text; a second listener would replace it.
            if (null != getBinding().tvVoiceCode)
                getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
        });
        // The voice timer counts down on tvVoiceCode itself and gets setSpannable as its finish
        // callback, which rebuilds the clickable text.
        voiceCountTimer = new TimeCount(getBinding().tvVoiceCode, getString(R.string.account_voice_ver), this::setSpannable);
    }

    private void setListener() {
        getBinding().inputNewPhone.getEditText().addTextChangedListener(this);
        getBinding().inputVerCode.getEditText().addTextChangedListener(this);
        // 监听键盘弹出
        getBinding().llyContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Scrolling is handled only while both timers report isFinish().
            if (null != textCountTimer && textCountTimer.isFinish() && null != voiceCountTimer && voiceCountTimer.isFinish()) {
                int keyboardHeight; // 键盘高度
                Rect rect = new Rect();
                getBinding().llyContent.getWindowVisibleDisplayFrame(rect);
                int screenHeight = getBinding().llyContent.getRootView().getHeight();
                // Keyboard height is the root height minus the visible frame's bottom; for example
                // 2000 − 1200 = 800 px, above 120 dp (360 px at 3x density), so it counts as open.
                keyboardHeight = screenHeight - rect.bottom;
                if (keyboardHeight > UiUtils.dip2px(this, 120)) {
                    // 键盘弹出
                    if (getBinding().tvCommit.getVisibility() == View.VISIBLE) {
                        int[] location = new int[2];
                        getBinding().tvCommit.getLocationOnScreen(location);
                        // 提交按钮底部被键盘遮挡的距离(额外留出5dp)
                        int scroll = (location[1] + getBinding().tvCommit.getHeight()) - rect.bottom + UiUtils.dip2px(this, 5);
                        scrollOffset = Math.max(scrollOffset + scroll, 0);
                        scrollToPos(getBinding().llyContent, 0, scrollOffset);
                    }
                } else {
                    // 键盘收起
                    scrollToPos(getBinding().llyContent, scrollOffset, 0);
                    scrollOffset = 0;
                }
            }
        });
    }

    /**
     * 开始极验验证
     */
    private void startGeeTest() {
        // Used by checkPhoneSuccess and the text-code button; the voice-code dialog calls geeTest
        // directly after setting codeType to 1.
        getPresenter().geeTest(newPhone, codeType);
    }

    @Override
    public void afterBaseUiInit() {
        showTitle(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both watched inputs call here, so both values are re-read on every edit. Next is enabled
        // only for an 11-character number that passes isMobileExact; Commit also needs a non-empty
        // code. For example, a valid number with an empty code enables Next but not Commit.
        newPhone = StringUtils.getInputStr(getBinding().inputNewPhone.getEditText().getText().toString());
        verCode = StringUtils.getInputStr(getBinding().inputVerCode.getEditText().getText().toString());
        if (newPhone.length() == 11 && RegexUtils.isMobileExact(newPhone)) {
            getBinding().tvNext.setEnabled(true);
            if (!TextUtils.isEmpty(verCode)) {
                getBinding().tvCommit.setEnabled(true);
            } else {
                getBinding().tvCommit.setEnabled(false);
            }
        } else {
            getBinding().tvNext.setEnabled(false);
            getBinding().tvCommit.setEnabled(false);
        }
    }

    /**
     * 手机号验证通过,进行极验
     */
    @Override
    public void checkPhoneSuccess() {
        // Called by the presenter after checkPhone passes.
        startGeeTest();
    }

    /**
     * 验证结束,验证码已下发
     */
    @Override
    public void geeTestFinish() {
        // Reveals the code area. For text codes it swaps the get-code button for the countdown and
        // starts the text timer; for voice codes it starts only the voice timer. Next is then
        // replaced by Commit.
        getBinding().llyVer.setVisibility(View.VISIBLE);
        if (codeType == 0) {
            getBinding().tvTimeCount.setVisibility(View.VISIBLE);
            getBinding().tvGetVer.setVisibility(View.GONE);
            textCountTimer.start();
        } else {
            voiceCountTimer.start();
        }
        showToast("已下发验证码，请注意查收");
        getBinding().tvTips.setText(getString(R.string.tips_send_ver_please_input));
        getBinding().tvNext.setVisibility(View.GONE);
        getBinding().tvCommit.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件
     *
     * @param v 点击的view
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.zenlavex.lib_base.R.id.itv_title_back) {
            // Back posts a CloseAccountAboutPageEvent before finishing; when the screen was opened
            // with "fromWelcomeAd", it also opens the main route.
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
            if (!TextUtils.isEmpty(fromPage) && fromPage.equals("fromWelcomeAd")){
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            finish();
        } else if (v.getId() == com.zenlavex.user.R.id.tv_next) { // 下一步
            // Entering the current number again is rejected here, without a presenter call.
            if (!TextUtils.isEmpty(oldPhone) && newPhone.equals(oldPhone)) {
                showIconToastWarning(getString(R.string.toast_please_input_new_phone));
            } else {
                getPresenter().checkPhone(newPhone);
            }
        } else if (v.getId() == com.zenlavex.user.R.id.tv_get_ver) { // 获取验证码
            // The get-code button always requests a text code.
            codeType = 0;
            startGeeTest();
        } else if (v.getId() == com.zenlavex.user.R.id.tv_commit) { // 完成
            // Checks run in order: phone, code, code length; a 5-digit code such as "12345" gets
            // the incomplete-code warning.
            if (TextUtils.isEmpty(newPhone)) {
                showIconToastWarning(getString(R.string.toast_please_input_phone));
            } else if (TextUtils.isEmpty(verCode)) {
                showIconToastWarning(getString(R.string.toast_please_input_ver));
            } else if (verCode.length() < 6) {
                showIconToastWarning(getString(R.string.toast_please_input_complete_ver));
            } else {
                getPresenter().bindPhone(newPhone, verCode);
            }
        }
        // Runs after every click branch, back included, so the keyboard closes.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty oldPhone means a first binding: the tip text changes and the masked current
        // number stays hidden.
        if (TextUtils.isEmpty(oldPhone)) { // 首次绑定
            getBinding().tvTips.setText(getString(R.string.tips_bind_complete_can_use_phone_login_and_retrieve_pwd));
            getBinding().tvOldBindPhone.setVisibility(View.GONE);
        } else { // 更换手机号
            getBinding().tvTips.setText(getString(R.string.tips_change_phone_next_login_can_use));
            getBinding().tvOldBindPhone.setText(String.format("当前手机号：%s", RegexUtils.hideMiddlePhone(oldPhone)));
            getBinding().tvOldBindPhone.setVisibility(View.VISIBLE);
        }
        // initView runs before setListener, so the timers exist when the layout listener and
        // geeTestFinish use them.
        initView();
        setListener();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvGetVer.setOnClickListener(this);
        getBinding().tvNext.setOnClickListener(this);
        getBinding().tvCommit.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // needShowKeyboard is cleared after the first focus gain, so later focus changes do not
        // reopen the keyboard.
        if (hasFocus && needShowKeyboard) {
            KeyboardUtils.showSoftInput(this, getBinding().inputNewPhone.getEditText());
            needShowKeyboard = false;
        }
    }

    /**
     * Builds the voice-code prompt and makes characters 10 to 15 of the
     * R.string.account_get_voice_code text clickable; that string must be at least 15 characters
     * long, or setSpan throws.
     */
    public void setSpannable() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getString(R.string.account_get_voice_code));
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // A valid 11-character number opens a confirm dialog; only a confirm (pos true)
                // switches codeType to 1 and requests verification.
                if (newPhone.length() == 11 && RegexUtils.isMobileExact(newPhone)) {
                    new PmDialog.Builder(getContext())
                            .showTipsConfirmDialog(null, getString(R.string.account_send_voice_code_hint),
                                    getString(R.string.dialog_cancel), getString(R.string.dialog_send),
                                    pos -> {
                                        if (pos) {
                                            codeType = 1;
                                            getPresenter().geeTest(newPhone, codeType);
                                        }
                                    });
                } else {
                    showIconToastError(getString(R.string.toast_please_input_effective_phone));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in blue without an underline.
                ds.setColor(ContextCompat.getColor(BindPhoneChangeActivity.this, com.zenlavex.lib_base.R.color.blue_2a8ac8));
                ds.setUnderlineText(false);
            }
        }, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the press colour.
        getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        getBinding().tvVoiceCode.setText(spannable);
    }

    @Override
    protected BindPhoneChangeContract.Presenter createPresenter() {
        return new BindPhoneChangeContract.Presenter(this);
    }

    @Override
    public ActBindPhoneChangeBinding initViewBinding() {
        return ActBindPhoneChangeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so their callbacks stop after the screen is destroyed.
        if (null != textCountTimer)
            textCountTimer.cancel();
        if (null != voiceCountTimer)
            voiceCountTimer.cancel();
    }
}

/*
 * Registers a new account for a phone number that has no account yet and binds it to the WeChat
 * identity passed in through routing, using a verification code and a new password. The code was
 * already sent before this page opens, so the SMS resend countdown starts at once. When that
 * countdown ends, a voice-code link appears. Both resend paths call presenter.geeTest, and
 * sendType tells geeTestFinish which countdown to restart. On success the page posts
 * BindLoginSuccessEvent and CloseAccountAboutPageEvent, which close this page and the earlier
 * account pages subscribed to them.
 */
package com.zenlavex.user.ui.account.act;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.BindLoginSuccessEvent;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.user.databinding.ActWeChatBindRegisterBinding;
import com.zenlavex.user.ui.account.contract.WeChatBindRegisterContract;

/**
 * @description: 微信绑定手机号
 */
@Route(path = "/User/WeChatBindRegister")
public class WeChatBindRegisterActivity
    extends BaseAccountActivity<WeChatBindRegisterContract.Presenter, ActWeChatBindRegisterBinding>
    implements WeChatBindRegisterContract.UiView {

  @Autowired(name = "account") String account;

  @Autowired(name = "weChatOpenId") String weChatOpenId;

  @Autowired(name = "weChatUnionId") String weChatUnionId;

  @Autowired(name = "token") String token;

  @Autowired(name = "img") String img;

  @Autowired(name = "nickName") String nickName;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    showBoundPhone();
    RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class).subscribe(closeAccountAboutPageEvent -> finish()).isDisposed();
  }

  private void initView() {
    setSpannable();
    // Drives the resend label with the countdown format string and returns it to the resend text
    // when the countdown ends.
    verCodeTimer = new TimeCount(getBinding().tvVerPhoneResend, getResources().getString(R.string.account_resend_ver_code_time_count),
        R.string.account_resend_ver_code);
    // The voice-code option is revealed only after the first SMS countdown runs out; the null
    // check guards against the binding view being absent.
    verCodeTimer.setTimeCountListener(() -> {
      if (null != getBinding().tvVoiceCode) {
        getBinding().tvVoiceCode.setVisibility(View.VISIBLE);
      }
    });
    // Started immediately because the previous page has already finished geeTest for this number
    // before routing here.
    verCodeTimer.start();
    // The voice countdown writes over tvVoiceCode, so when it ends setSpannable rebuilds the
    // clickable link text.
    voiceCodeTimer = new TimeCount(getBinding().tvVoiceCode, getString(R.string.account_voice_ver), this::setSpannable);
  }

  /**
   * 展示已绑定的手机号
   */
  private void showBoundPhone() {
    if (!TextUtils.isEmpty(account)) {
      // Shows the phone number in the form returned by the presenter's settingPhone; with an empty
      // account the label keeps its layout text.
      getBinding().tvSubWeChat.setText(getPresenter().settingPhone(account));
    }
    getBinding().inputVer.getEditText().requestFocus();
  }

  private TimeCount verCodeTimer, voiceCodeTimer;
  /**
   * 0 means SMS and 1 means voice. It is set before each geeTest call so geeTestFinish restarts
   * the matching countdown.
   */
  private int sendType = 0;

  /**
   * Restarts the countdown for the channel last requested; for example, after the voice link is
   * confirmed sendType is 1, so voiceCodeTimer restarts.
   */
  @Override public void geeTestFinish() {
    if (sendType == 0) {
      verCodeTimer.start();
    } else {
      voiceCodeTimer.start();
    }
    showIconToastOk(getString(R.string.toast_send_ver_and_attention_to_check));
  }

  @Override public void setOnClickListener() {
    super.setOnClickListener();
    getBinding().itvBack.setOnClickListener(this);
    getBinding().itvEye.setOnClickListener(this);
    getBinding().btnBindRegisterPhone.setOnClickListener(this);
    getBinding().tvVerPhoneResend.setOnClickListener(this);
  }

  private String verCode;
  private String password;
  private boolean passwordVisible;

  @Override protected WeChatBindRegisterContract.Presenter createPresenter() {
    return new WeChatBindRegisterContract.Presenter(this);
  }

  @Override public ActWeChatBindRegisterBinding initViewBinding() {
    return ActWeChatBindRegisterBinding.inflate(getLayoutInflater());
  }

  @Override public void requestFocusVerCodeEditText() {
    getBinding().inputVer.getEditText().requestFocus();
  }

  @Override public void requestFocusPwdEditText() {
    getBinding().inputSetPassword.getEditText().requestFocus();
  }

  /**
   * Cancels both countdowns so they stop updating views once the page is gone; either may be null
   * if initView did not run.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (null != verCodeTimer) {
      verCodeTimer.cancel();
    }
    if (null != voiceCodeTimer) {
      voiceCodeTimer.cancel();
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == com.zenlavex.user.R.id.itv_back) {
      // The posted close event closes every subscribed account page, this one included, and finish
      // is also called directly.
      RxBus.getInstance().post(new CloseAccountAboutPageEvent());
      finish();
    } else if (v.getId() == com.zenlavex.user.R.id.itv_eye) {
      if (passwordVisible) {
        getBinding().itvEye.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_eye_close));
        getBinding().inputSetPassword.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        getBinding().inputSetPassword.getEditText().setSelection(getBinding().inputSetPassword.getEditText().getText().toString().length());
      } else {
        getBinding().itvEye.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_eye_open));
        getBinding().inputSetPassword.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        getBinding().inputSetPassword.getEditText().setSelection(getBinding().inputSetPassword.getEditText().getText().toString().length());
      }
      passwordVisible = !passwordVisible;
    } else if (v.getId() == com.zenlavex.user.R.id.btn_bind_register_phone) {
      verCode = StringUtils.getInputStr(getBinding().inputVer.getEditText().getText().toString());
      password = StringUtils.getInputStr(getBinding().inputSetPassword.getEditText().getText().toString());
      // The code and password are sent without local checks; any validation and focus changes come
      // back through requestFocusVerCodeEditText and requestFocusPwdEditText.
      getPresenter().appAutoRegister(weChatUnionId, weChatOpenId, token, img, account, password, "1", nickName, nickName, verCode);
    } else if (v.getId() == com.zenlavex.user.R.id.tv_ver_phone_resend) {
      sendType = 0;
      getPresenter().geeTest(account, sendType);
    }
  }

  @Override public void handleGetUserInfoSuccess() {
    showIconToastOk(getString(R.string.account_bind_success));
    RxBus.getInstance().post(new BindLoginSuccessEvent());
    RxBus.getInstance().post(new CloseAccountAboutPageEvent());
  }

  public void setSpannable() {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    spannableStringBuilder.append(getString(R.string.account_get_voice_code));
    // The span covers characters 10 to 14 of the prompt (end exclusive), so only that part is
    // tappable and drawn in blue without an underline.
    spannableStringBuilder.setSpan(new ClickableSpan() {
      @Override public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(WeChatBindRegisterActivity.this, com.zenlavex.lib_base.R.color.blue_2a8ac8));
        ds.setUnderlineText(false);
      }

      @Override public void onClick(@NonNull View widget) {
        // The voice call is offered only for an 11-character account that also matches the
        // mobile-number pattern; otherwise an error toast is shown and nothing is sent.
        if (account.length() != 11 || !RegexUtils.isMobileExact(account)) {
          showIconToastError(getString(R.string.toast_please_input_effective_phone));
          return;
        }
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
            getString(R.string.account_send_voice_code_hint), getString(R.string.dialog_cancel),
            getString(R.string.dialog_send), confirm -> {
              if (confirm) {
                // Switching to 1 before geeTest makes geeTestFinish start the voice countdown
                // instead of the SMS one.
                setSendType(WeChatBindRegisterActivity.this, 1);
                getPresenter().geeTest(account, getSendType(WeChatBindRegisterActivity.this));
              }
            });
      }
    }, 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
    // highlight hides the tap background.
    getBinding().tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    getBinding().tvVoiceCode.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
    getBinding().tvVoiceCode.setText(spannableStringBuilder);
  }

  /**
   * Static accessors used from inside the anonymous span to read and write this page's sendType.
   */
  static int getSendType(WeChatBindRegisterActivity weChatBindRegisterActivity) {
    return weChatBindRegisterActivity.sendType;
  }

  static void setSendType(WeChatBindRegisterActivity weChatBindRegisterActivity, int sendType) {
    weChatBindRegisterActivity.sendType = sendType;
  }
}

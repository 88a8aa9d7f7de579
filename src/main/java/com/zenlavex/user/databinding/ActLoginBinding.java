/*
 * Holds typed references to the views of the act_login layout, so callers reach them through
 * fields instead of repeated id lookups. An instance comes from one of two paths. inflate builds
 * the layout without attaching it, optionally adds it to a parent, and passes the root to bind.
 * bind can also be called directly on a view that is already inflated. bind looks up twenty-two
 * views by id in a fixed order and calls the private constructor only when every one is found, so
 * a built binding never holds a null field. The first missing id stops the lookups and is reported
 * by its resource name.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

/**
 * Instances are created only through inflate or bind, because the constructor is private. Every
 * field is final and set once, so a binding reflects one inflated view tree.
 */
public final class ActLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to FrameLayout to match the cast
   * made at the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * inputLoginAccount, inputPassword and inputSms share the AccountInputLayout type. Only their
   * ids input_login_account, input_password and input_sms keep them apart during bind.
   */
  @NonNull
  public final AccountInputLayout inputLoginAccount;

  @NonNull
  public final AccountInputLayout inputPassword;

  @NonNull
  public final AccountInputLayout inputSms;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvChoice;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final IconTextView itvWeChatLogin;

  /**
   * llPwd, llVerCode and llyLogin are looked up from the root like every other view, not through
   * each other, so a view nested inside one of them is still found by its own id.
   */
  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llVerCode;

  @NonNull
  public final LinearLayout llyLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvGoRegister;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvQuestionTips;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerCodeHint;

  @NonNull
  public final TextView tvVerCodeLogin;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Receives views that bind has already checked for null. Argument order must match the call at
   * the end of bind: eleven parameters are TextView, so swapping two of them would still compile
   * but wire the wrong views to the fields.
   */
  private ActLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull AccountInputLayout inputLoginAccount, @NonNull AccountInputLayout inputPassword,
      @NonNull AccountInputLayout inputSms, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvChoice, @NonNull IconTextView itvEye,
      @NonNull IconTextView itvWeChatLogin, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llVerCode, @NonNull LinearLayout llyLogin,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGetSms, @NonNull TextView tvGoRegister,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvQuestionTips, @NonNull TextView tvServiceAgreement,
      @NonNull TextView tvTitle, @NonNull TextView tvVerCodeHint, @NonNull TextView tvVerCodeLogin,
      @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.inputLoginAccount = inputLoginAccount;
    this.inputPassword = inputPassword;
    this.inputSms = inputSms;
    this.itvBack = itvBack;
    this.itvChoice = itvChoice;
    this.itvEye = itvEye;
    this.itvWeChatLogin = itvWeChatLogin;
    this.llPwd = llPwd;
    this.llVerCode = llVerCode;
    this.llyLogin = llyLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetSms = tvGetSms;
    this.tvGoRegister = tvGoRegister;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPwdLogin = tvPwdLogin;
    this.tvQuestionTips = tvQuestionTips;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle = tvTitle;
    this.tvVerCodeHint = tvVerCodeHint;
    this.tvVerCodeLogin = tvVerCodeLogin;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so placing it in an Activity or parent
    // shows the views these fields point to.
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a parent and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported when the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all twenty-two ids, whether it was inflated here or
   * elsewhere. The root itself must be a FrameLayout, which is checked only after every lookup
   * succeeds.
   */
  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup leaves this labeled block by break, and the only other exit is the
    // return. Reaching the code after the block therefore means id holds the id that was not
    // found.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the views below rootView and returns null when the id is not
      // present in that tree.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.input_login_account;
      AccountInputLayout inputLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginAccount == null) {
        break missingId;
      }

      id = R.id.input_password;
      AccountInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacked input_password, the two earlier lookups succeed, id is set
      // to R.id.input_password, this check breaks out, and all later lookups are skipped.
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_sms;
      AccountInputLayout inputSms = ViewBindings.findChildViewById(rootView, id);
      if (inputSms == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_choice;
      IconTextView itvChoice = ViewBindings.findChildViewById(rootView, id);
      if (itvChoice == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      IconTextView itvEye = ViewBindings.findChildViewById(rootView, id);
      if (itvEye == null) {
        break missingId;
      }

      id = R.id.itv_we_chat_login;
      IconTextView itvWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (itvWeChatLogin == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_ver_code;
      LinearLayout llVerCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerCode == null) {
        break missingId;
      }

      // llyLogin is checked before any TextView, so a layout missing both lly_login and tv_title
      // reports only lly_login.
      id = R.id.lly_login;
      LinearLayout llyLogin = ViewBindings.findChildViewById(rootView, id);
      if (llyLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_go_register;
      TextView tvGoRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_question_tips;
      TextView tvQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTips == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ver_code_hint;
      TextView tvVerCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_ver_code_login;
      TextView tvVerCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCodeLogin == null) {
        break missingId;
      }

      // Last lookup. Any view missing further up is reported instead of this one, so only one id
      // appears per failure even when several are absent.
      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views. The cast throws
      // ClassCastException if the layout's root element is not a FrameLayout.
      return new ActLoginBinding((FrameLayout) rootView, btnLogin, inputLoginAccount, inputPassword,
          inputSms, itvBack, itvChoice, itvEye, itvWeChatLogin, llPwd, llVerCode, llyLogin,
          tvForgetPassword, tvGetSms, tvGoRegister, tvPrivacyPolicy, tvPwdLogin, tvQuestionTips,
          tvServiceAgreement, tvTitle, tvVerCodeHint, tvVerCodeLogin, tvVoiceCode);
    }
    // getResourceName turns the integer id into its package:type/entry form, so a missing
    // input_sms is named as id/input_sms with its package prefix instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout is unusable without every view, so bind fails here instead of returning a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

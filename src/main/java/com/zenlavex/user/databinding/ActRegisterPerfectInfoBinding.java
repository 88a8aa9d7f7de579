/*
 * Binds the nine named views of the act_register_perfect_info layout to final fields under a
 * FrameLayout root. inflate creates the view tree detached, attaches it to a parent only on
 * request, and then calls bind. bind can also be used on a tree inflated by other means. It
 * resolves the ids one after another and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException that names the first missing id.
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

public final class ActRegisterPerfectInfoBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, typed as FrameLayout to match the cast in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRegister;

  /**
   * inputNickName and inputPassword are both AccountInputLayout, so they are matched to fields
   * only by their ids input_nick_name and input_password.
   */
  @NonNull
  public final AccountInputLayout inputNickName;

  @NonNull
  public final AccountInputLayout inputPassword;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final LinearLayout llyRegisterPerfectInfo;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQuestionTips;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Views arrive already null-checked by bind. Order must match the call there, since three
   * TextView and two IconTextView parameters could be swapped within their type without a compile
   * error.
   */
  private ActRegisterPerfectInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRegister, @NonNull AccountInputLayout inputNickName,
      @NonNull AccountInputLayout inputPassword, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvEye, @NonNull LinearLayout llyRegisterPerfectInfo,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvQuestionTips,
      @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.inputNickName = inputNickName;
    this.inputPassword = inputPassword;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.llyRegisterPerfectInfo = llyRegisterPerfectInfo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuestionTips = tvQuestionTips;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params from a parent
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.act_register_perfect_info, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterPerfectInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break out of this block leaves id holding the lookup that failed, and the code after the
    // block turns it into the error.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.input_nick_name;
      AccountInputLayout inputNickName = ViewBindings.findChildViewById(rootView, id);
      if (inputNickName == null) {
        break missingId;
      }

      id = R.id.input_password;
      AccountInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      // Example: if itv_eye were missing, btn_register, input_nick_name, input_password and
      // itv_back are found first, then id stays R.id.itv_eye and the remaining four lookups never
      // run.
      IconTextView itvEye = ViewBindings.findChildViewById(rootView, id);
      if (itvEye == null) {
        break missingId;
      }

      id = R.id.lly_register_perfect_info;
      LinearLayout llyRegisterPerfectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyRegisterPerfectInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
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

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActRegisterPerfectInfoBinding((FrameLayout) rootView, btnRegister, inputNickName,
          inputPassword, itvBack, itvEye, llyRegisterPerfectInfo, tvPrivacyPolicy, tvQuestionTips,
          tvServiceAgreement);
    }
    // getResourceName gives the id's full package:id/name form, so the message identifies the
    // missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

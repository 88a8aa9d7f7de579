/*
 * Gives typed access to the twelve views of the act_register layout under its FrameLayout root.
 * Callers get an instance from inflate, which inflates detached, optionally attaches the root to a
 * parent and then binds. They can also call bind on a view they already hold. bind checks each id
 * in a fixed order and constructs the binding only after all twelve are found, so every public
 * field is non-null once an instance exists. The first absent id ends the search with a
 * NullPointerException carrying its resource name.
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

public final class ActRegisterBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it typed as FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRegisterNext;

  /**
   * inputRegisterPhone and inputSms share the AccountInputLayout type, so only their ids
   * input_register_phone and input_sms tell them apart.
   */
  @NonNull
  public final AccountInputLayout inputRegisterPhone;

  @NonNull
  public final AccountInputLayout inputSms;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvChoice;

  @NonNull
  public final LinearLayout llyRegister;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQuestionTips;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Argument order must match the call at the end of bind. Six parameters are TextView, so
   * swapping two would compile but bind the wrong views to the fields.
   */
  private ActRegisterBinding(@NonNull FrameLayout rootView, @NonNull Button btnRegisterNext,
      @NonNull AccountInputLayout inputRegisterPhone, @NonNull AccountInputLayout inputSms,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvChoice,
      @NonNull LinearLayout llyRegister, @NonNull TextView tvGetSms, @NonNull TextView tvGoLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvQuestionTips,
      @NonNull TextView tvServiceAgreement, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnRegisterNext = btnRegisterNext;
    this.inputRegisterPhone = inputRegisterPhone;
    this.inputSms = inputSms;
    this.itvBack = itvBack;
    this.itvChoice = itvChoice;
    this.llyRegister = llyRegister;
    this.tvGetSms = tvGetSms;
    this.tvGoLogin = tvGoLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuestionTips = tvQuestionTips;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view passed to bind, so adding it somewhere displays the views referenced
    // by the fields.
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a parent and the root is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself; a non-null
    // parent is used only for its layout params.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twelve ids; the root must also be a FrameLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Example: if itv_choice were absent, the first four lookups succeed, id is left as
    // R.id.itv_choice, and the break skips every later lookup and the constructor.
    missingId: {
      id = R.id.btn_register_next;
      // findChildViewById returns null for an id not found under rootView, and that is the only
      // case that leaves the block early.
      Button btnRegisterNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNext == null) {
        break missingId;
      }

      id = R.id.input_register_phone;
      AccountInputLayout inputRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputRegisterPhone == null) {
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

      id = R.id.lly_register;
      LinearLayout llyRegister = ViewBindings.findChildViewById(rootView, id);
      if (llyRegister == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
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

      // Last lookup. A view missing earlier is reported first, so each failure names exactly one
      // id even when several are absent.
      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActRegisterBinding((FrameLayout) rootView, btnRegisterNext, inputRegisterPhone,
          inputSms, itvBack, itvChoice, llyRegister, tvGetSms, tvGoLogin, tvPrivacyPolicy,
          tvQuestionTips, tvServiceAgreement, tvVoiceCode);
    }
    // Converts the stored id into a readable package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

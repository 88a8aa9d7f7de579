/*
 * Binds the phone-and-password layout. inflate builds R.layout.act_set_phone_pwd and passes its
 * root to bind, which fetches each required child by id and hands them all to the private
 * constructor. The result holds final references to three AccountInputLayout views, one
 * IconTextView, three LinearLayouts and six TextViews. bind either returns a binding with every
 * field set or throws, so no instance exists with a view missing.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActSetPhonePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AccountInputLayout inputBindPhone;

  @NonNull
  public final AccountInputLayout inputSetPwd;

  @NonNull
  public final AccountInputLayout inputVerCode;

  @NonNull
  public final IconTextView itvEye;

  /**
   * This view is not found by id: bind assigns rootView itself, so this field and getRoot() are
   * the same LinearLayout, and it has no missing-view check.
   */
  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout llySetPwd;

  @NonNull
  public final LinearLayout llyVerPhone;

  @NonNull
  public final TextView tvGetVer;

  @NonNull
  public final TextView tvLastStep;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvVoiceCode;

  private ActSetPhonePwdBinding(@NonNull LinearLayout root, @NonNull AccountInputLayout inputBindPhone,
      @NonNull AccountInputLayout inputSetPwd, @NonNull AccountInputLayout inputVerCode,
      @NonNull IconTextView itvEye, @NonNull LinearLayout llyContent,
      @NonNull LinearLayout llySetPwd, @NonNull LinearLayout llyVerPhone,
      @NonNull TextView tvGetVer, @NonNull TextView tvLastStep, @NonNull TextView tvNextStep,
      @NonNull TextView tvSave, @NonNull TextView tvTimeCount, @NonNull TextView tvVoiceCode) {
    this.root = root;
    this.inputBindPhone = inputBindPhone;
    this.inputSetPwd = inputSetPwd;
    this.inputVerCode = inputVerCode;
    this.itvEye = itvEye;
    this.llyContent = llyContent;
    this.llySetPwd = llySetPwd;
    this.llyVerPhone = llyVerPhone;
    this.tvGetVer = tvGetVer;
    this.tvLastStep = tvLastStep;
    this.tvNextStep = tvNextStep;
    this.tvSave = tvSave;
    this.tvTimeCount = tvTimeCount;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent the root gets no parent-derived
   * layout params and is left unattached.
   */
  @NonNull
  public static ActSetPhonePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetPhonePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_set_phone_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActSetPhonePwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that on a break it still holds the one not found.
      // Lookups run in a fixed order and only the first gap is reported; for example, with both
      // tv_save and tv_voice_code absent the message names tv_save.
      id = R.id.input_bind_phone;
      AccountInputLayout inputBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputBindPhone == null) {
        break missingId;
      }

      id = R.id.input_set_pwd;
      AccountInputLayout inputSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputSetPwd == null) {
        break missingId;
      }

      id = R.id.input_ver_code;
      AccountInputLayout inputVerCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerCode == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      IconTextView itvEye = ViewBindings.findChildViewById(rootView, id);
      if (itvEye == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so the root container is taken by a direct
      // cast. A root that is not a LinearLayout throws ClassCastException here, after the first
      // four lookups and before the rest.
      LinearLayout llyContent = (LinearLayout) rootView;

      id = R.id.lly_set_pwd;
      LinearLayout llySetPwd = ViewBindings.findChildViewById(rootView, id);
      if (llySetPwd == null) {
        break missingId;
      }

      id = R.id.lly_ver_phone;
      LinearLayout llyVerPhone = ViewBindings.findChildViewById(rootView, id);
      if (llyVerPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_ver;
      TextView tvGetVer = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVer == null) {
        break missingId;
      }

      id = R.id.tv_last_step;
      TextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      return new ActSetPhonePwdBinding((LinearLayout) rootView, inputBindPhone, inputSetPwd,
          inputVerCode, itvEye, llyContent, llySetPwd, llyVerPhone, tvGetVer, tvLastStep,
          tvNextStep, tvSave, tvTimeCount, tvVoiceCode);
    }
    // getResourceName turns the numeric id left at the break into its full resource name, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

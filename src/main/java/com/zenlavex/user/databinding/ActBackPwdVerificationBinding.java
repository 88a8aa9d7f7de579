/*
 * Binds the views of the act_back_pwd_verification layout to typed fields, so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated root to bind directly. bind
 * resolves twelve child views by id in a fixed order and builds the instance only when every one
 * is found. Otherwise it throws, naming the first missing id. The instance holds nothing beyond
 * these final view references.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.vcedittext.VerificationCodeEditText;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActBackPwdVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to LinearLayout,
   * so the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmailNext;

  @NonNull
  public final Button btnPhoneNext;

  @NonNull
  public final VerificationCodeEditText etEmailVerCode;

  @NonNull
  public final VerificationCodeEditText etPhoneVerCode;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyVerTypeEmail;

  @NonNull
  public final LinearLayout llyVerTypePhone;

  @NonNull
  public final TextView tvVerEmail;

  @NonNull
  public final TextView tvVerEmailResend;

  @NonNull
  public final TextView tvVerPhone;

  @NonNull
  public final TextView tvVerPhoneResend;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActBackPwdVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEmailNext, @NonNull Button btnPhoneNext,
      @NonNull VerificationCodeEditText etEmailVerCode,
      @NonNull VerificationCodeEditText etPhoneVerCode, @NonNull IconTextView itvBack,
      @NonNull LinearLayout llyVerTypeEmail, @NonNull LinearLayout llyVerTypePhone,
      @NonNull TextView tvVerEmail, @NonNull TextView tvVerEmailResend, @NonNull TextView tvVerPhone,
      @NonNull TextView tvVerPhoneResend, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnEmailNext = btnEmailNext;
    this.btnPhoneNext = btnPhoneNext;
    this.etEmailVerCode = etEmailVerCode;
    this.etPhoneVerCode = etPhoneVerCode;
    this.itvBack = itvBack;
    this.llyVerTypeEmail = llyVerTypeEmail;
    this.llyVerTypePhone = llyVerTypePhone;
    this.tvVerEmail = tvVerEmail;
    this.tvVerEmailResend = tvVerEmailResend;
    this.tvVerPhone = tvVerPhone;
    this.tvVerPhoneResend = tvVerPhoneResend;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActBackPwdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackPwdVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself.
    // When parent is given, it only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_back_pwd_verification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBackPwdVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups run in field order, and the first null stops the rest. For example, if
    // btn_email_next is found but btn_phone_next is not, id is left as R.id.btn_phone_next, and
    // only that name reaches the message even if later views are also missing.
    missingId: {
      id = R.id.btn_email_next;
      Button btnEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailNext == null) {
        break missingId;
      }

      id = R.id.btn_phone_next;
      Button btnPhoneNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneNext == null) {
        break missingId;
      }

      id = R.id.et_email_ver_code;
      VerificationCodeEditText etEmailVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailVerCode == null) {
        break missingId;
      }

      id = R.id.et_phone_ver_code;
      VerificationCodeEditText etPhoneVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneVerCode == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lly_ver_type_email;
      LinearLayout llyVerTypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (llyVerTypeEmail == null) {
        break missingId;
      }

      id = R.id.lly_ver_type_phone;
      LinearLayout llyVerTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (llyVerTypePhone == null) {
        break missingId;
      }

      id = R.id.tv_ver_email;
      TextView tvVerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerEmail == null) {
        break missingId;
      }

      id = R.id.tv_ver_email_resend;
      TextView tvVerEmailResend = ViewBindings.findChildViewById(rootView, id);
      if (tvVerEmailResend == null) {
        break missingId;
      }

      id = R.id.tv_ver_phone;
      TextView tvVerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerPhone == null) {
        break missingId;
      }

      id = R.id.tv_ver_phone_resend;
      TextView tvVerPhoneResend = ViewBindings.findChildViewById(rootView, id);
      if (tvVerPhoneResend == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActBackPwdVerificationBinding((LinearLayout) rootView, btnEmailNext, btnPhoneNext,
          etEmailVerCode, etPhoneVerCode, itvBack, llyVerTypeEmail, llyVerTypePhone, tvVerEmail,
          tvVerEmailResend, tvVerPhone, tvVerPhoneResend, tvVoiceCode);
    }
    // Converts the numeric id to its full resource name, so the exception says which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

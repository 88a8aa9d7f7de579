/*
 * Binds the act_we_chat_ver_bind layout to twelve typed child views plus its LinearLayout root:
 * two Buttons, two VerificationCodeEditText fields, an IconTextView, two nested LinearLayouts and
 * five TextViews. inflate builds the view tree, optionally attaches it to a parent, and passes the
 * root to bind. bind resolves the twelve ids one after another in the order written, stopping at
 * the first one missing and throwing a NullPointerException that carries that id's resource name.
 * A returned binding therefore has every field set, including lly_email_bind and lly_phone_bind.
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

public final class ActWeChatVerBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindEmail;

  @NonNull
  public final Button btnBindPhone;

  @NonNull
  public final VerificationCodeEditText etEmailVerCode;

  @NonNull
  public final VerificationCodeEditText etPhoneVerCode;

  @NonNull
  public final IconTextView itvBack;

  /**
   * llyEmailBind and llyPhoneBind are LinearLayout children found by id. They are separate from
   * the private root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llyEmailBind;

  @NonNull
  public final LinearLayout llyPhoneBind;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerEmailResend;

  @NonNull
  public final TextView tvVerPhoneResend;

  @NonNull
  public final TextView tvVoiceCode;

  private ActWeChatVerBindBinding(@NonNull LinearLayout rootView, @NonNull Button btnBindEmail,
      @NonNull Button btnBindPhone, @NonNull VerificationCodeEditText etEmailVerCode,
      @NonNull VerificationCodeEditText etPhoneVerCode, @NonNull IconTextView itvBack,
      @NonNull LinearLayout llyEmailBind, @NonNull LinearLayout llyPhoneBind,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvVerEmailResend,
      @NonNull TextView tvVerPhoneResend, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnBindEmail = btnBindEmail;
    this.btnBindPhone = btnBindPhone;
    this.etEmailVerCode = etEmailVerCode;
    this.etPhoneVerCode = etPhoneVerCode;
    this.itvBack = itvBack;
    this.llyEmailBind = llyEmailBind;
    this.llyPhoneBind = llyPhoneBind;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvVerEmailResend = tvVerEmailResend;
    this.tvVerPhoneResend = tvVerPhoneResend;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatVerBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatVerBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only supplies layout params here, and addView
    // below performs the attach, so it happens at most once.
    View root = inflater.inflate(R.layout.act_we_chat_ver_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatVerBindBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the code after the block knows which view failed.
    // For example, with lly_phone_bind absent, the six earlier lookups succeed, the block is left
    // there, and the last five ids are never searched.
    missingId: {
      id = R.id.btn_bind_email;
      Button btnBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnBindEmail == null) {
        break missingId;
      }

      id = R.id.btn_bind_phone;
      Button btnBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhone == null) {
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

      id = R.id.lly_email_bind;
      LinearLayout llyEmailBind = ViewBindings.findChildViewById(rootView, id);
      if (llyEmailBind == null) {
        break missingId;
      }

      id = R.id.lly_phone_bind;
      LinearLayout llyPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (llyPhoneBind == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_ver_email_resend;
      TextView tvVerEmailResend = ViewBindings.findChildViewById(rootView, id);
      if (tvVerEmailResend == null) {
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

      // All twelve children are non-null here. The root must still be a LinearLayout for this cast
      // to succeed.
      return new ActWeChatVerBindBinding((LinearLayout) rootView, btnBindEmail, btnBindPhone,
          etEmailVerCode, etPhoneVerCode, itvBack, llyEmailBind, llyPhoneBind, tvEmail, tvPhone,
          tvVerEmailResend, tvVerPhoneResend, tvVoiceCode);
    }
    // Reached only by breaking out of the block. getResourceName turns the int id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

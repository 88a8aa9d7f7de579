/*
 * Holds typed references to the views of the act_we_chat_bind_register layout: a Button, two
 * AccountInputLayout fields, two IconTextView fields and three TextViews under a LinearLayout
 * root. inflate creates the tree without attaching it, optionally adds it to a parent, and then
 * bind resolves all eight children by id in a fixed order. bind returns a fully filled binding or
 * throws on the first id it cannot find, so callers can use every field without null checks.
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

import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActWeChatBindRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindRegisterPhone;

  @NonNull
  public final AccountInputLayout inputSetPassword;

  @NonNull
  public final AccountInputLayout inputVer;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final TextView tvSubWeChat;

  @NonNull
  public final TextView tvVerPhoneResend;

  @NonNull
  public final TextView tvVoiceCode;

  private ActWeChatBindRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBindRegisterPhone, @NonNull AccountInputLayout inputSetPassword,
      @NonNull AccountInputLayout inputVer, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvEye, @NonNull TextView tvSubWeChat,
      @NonNull TextView tvVerPhoneResend, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnBindRegisterPhone = btnBindRegisterPhone;
    this.inputSetPassword = inputSetPassword;
    this.inputVer = inputVer;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.tvSubWeChat = tvSubWeChat;
    this.tvVerPhoneResend = tvVerPhoneResend;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatBindRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatBindRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with the attach flag false, so layout params are resolved against it while
    // the tree stays detached until addView below.
    View root = inflater.inflate(R.layout.act_we_chat_bind_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatBindRegisterBinding bind(@NonNull View rootView) {
    // Lookups run in the order written and stop at the first null, so when several views are
    // missing only the first in this order is reported. For example, if both itv_back and
    // tv_voice_code are absent, the message names itv_back.
    int id;
    missingId: {
      id = R.id.btn_bind_register_phone;
      Button btnBindRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindRegisterPhone == null) {
        break missingId;
      }

      id = R.id.input_set_password;
      AccountInputLayout inputSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputSetPassword == null) {
        break missingId;
      }

      id = R.id.input_ver;
      AccountInputLayout inputVer = ViewBindings.findChildViewById(rootView, id);
      if (inputVer == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      IconTextView itvEye = ViewBindings.findChildViewById(rootView, id);
      if (itvEye == null) {
        break missingId;
      }

      id = R.id.tv_sub_we_chat;
      TextView tvSubWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSubWeChat == null) {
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

      // All eight children were found non-null by this point. The root must still be a
      // LinearLayout for this cast to succeed.
      return new ActWeChatBindRegisterBinding((LinearLayout) rootView, btnBindRegisterPhone,
          inputSetPassword, inputVer, itvBack, itvEye, tvSubWeChat, tvVerPhoneResend, tvVoiceCode);
    }
    // Reached only by breaking out of the block. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception text shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

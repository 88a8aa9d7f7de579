/*
 * Binds the views of the act_bind_phone layout, rooted in a FrameLayout, to seven typed fields,
 * including two AccountInputLayout inputs. Inflating goes through inflate, which hands the root to
 * bind. bind checks each child id in turn and constructs the binding only when none is missing;
 * otherwise it throws with the first missing id's resource name.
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

public final class ActBindPhoneBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind requires the passed view to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBindNext;

  @NonNull
  public final AccountInputLayout inputBindPhone;

  @NonNull
  public final AccountInputLayout inputSms;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyBindPhone;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvVoiceCode;

  private ActBindPhoneBinding(@NonNull FrameLayout rootView, @NonNull Button btnBindNext,
      @NonNull AccountInputLayout inputBindPhone, @NonNull AccountInputLayout inputSms,
      @NonNull IconTextView itvBack, @NonNull LinearLayout llyBindPhone,
      @NonNull TextView tvGetSms, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.btnBindNext = btnBindNext;
    this.inputBindPhone = inputBindPhone;
    this.inputSms = inputSms;
    this.itvBack = itvBack;
    this.llyBindPhone = llyBindPhone;
    this.tvGetSms = tvGetSms;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so the returned root is always the
   * layout's own view. Passing attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Order matters only for the error. With btn_bind_next and input_bind_phone present but
    // input_sms absent, id holds R.id.input_sms when the block is left, and that is the one name
    // reported.
    missingId: {
      id = R.id.btn_bind_next;
      Button btnBindNext = ViewBindings.findChildViewById(rootView, id);
      if (btnBindNext == null) {
        break missingId;
      }

      id = R.id.input_bind_phone;
      AccountInputLayout inputBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputBindPhone == null) {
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

      id = R.id.lly_bind_phone;
      LinearLayout llyBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llyBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all seven views are found, so a wrong root type
      // fails here rather than earlier.
      return new ActBindPhoneBinding((FrameLayout) rootView, btnBindNext, inputBindPhone, inputSms,
          itvBack, llyBindPhone, tvGetSms, tvVoiceCode);
    }
    // Turns the int id into its resource entry name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

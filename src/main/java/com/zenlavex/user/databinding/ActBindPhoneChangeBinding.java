/*
 * Binds the views of the act_bind_phone_change layout to eleven typed fields, two of them
 * AccountInputLayout inputs. inflate hands the inflated root to bind, which looks up ten children
 * by id in order and takes the root itself as the content layout. A binding is built only when all
 * ten lookups succeed. The first failure ends the search and throws with that id's resource name.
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
import com.zenlavex.user.R;

public final class ActBindPhoneChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llyContent, since bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountInputLayout inputNewPhone;

  @NonNull
  public final AccountInputLayout inputVerCode;

  /**
   * Not looked up by id, so it can never be the cause of a missing-view exception. Styling or
   * hiding it changes the whole root.
   */
  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout llyVer;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetVer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOldBindPhone;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVoiceCode;

  /**
   * Receives rootView twice, as rootView and as llyContent, so both fields reference one
   * LinearLayout.
   */
  private ActBindPhoneChangeBinding(@NonNull LinearLayout rootView,
      @NonNull AccountInputLayout inputNewPhone, @NonNull AccountInputLayout inputVerCode,
      @NonNull LinearLayout llyContent, @NonNull LinearLayout llyVer, @NonNull TextView tvCommit,
      @NonNull TextView tvGetVer, @NonNull TextView tvNext, @NonNull TextView tvOldBindPhone,
      @NonNull TextView tvTimeCount, @NonNull TextView tvTips, @NonNull TextView tvVoiceCode) {
    this.rootView = rootView;
    this.inputNewPhone = inputNewPhone;
    this.inputVerCode = inputVerCode;
    this.llyContent = llyContent;
    this.llyVer = llyVer;
    this.tvCommit = tvCommit;
    this.tvGetVer = tvGetVer;
    this.tvNext = tvNext;
    this.tvOldBindPhone = tvOldBindPhone;
    this.tvTimeCount = tvTimeCount;
    this.tvTips = tvTips;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent when one is given, but attaching happens only through the
   * explicit addView below. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActBindPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_bind_phone_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Each found view skips the break. For example, with both inputs present and lly_ver absent,
    // id is R.id.lly_ver at the break, since the llyContent step sets no id.
    missingId: {
      id = R.id.input_new_phone;
      AccountInputLayout inputNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPhone == null) {
        break missingId;
      }

      id = R.id.input_ver_code;
      AccountInputLayout inputVerCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerCode == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      LinearLayout llyContent = (LinearLayout) rootView;

      id = R.id.lly_ver;
      LinearLayout llyVer = ViewBindings.findChildViewById(rootView, id);
      if (llyVer == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_get_ver;
      TextView tvGetVer = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVer == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_old_bind_phone;
      TextView tvOldBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOldBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      TextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // Both the root argument and llyContent are the same cast view. A non-LinearLayout root
      // would already have failed at the earlier llyContent cast, before the lly_ver lookup.
      return new ActBindPhoneChangeBinding((LinearLayout) rootView, inputNewPhone, inputVerCode,
          llyContent, llyVer, tvCommit, tvGetVer, tvNext, tvOldBindPhone, tvTimeCount, tvTips,
          tvVoiceCode);
    }
    // Names only the first missing view, even if later ones are also absent, because the remaining
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

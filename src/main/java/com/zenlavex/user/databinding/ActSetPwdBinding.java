/*
 * Binds the set-password layout, whose root is a FrameLayout. inflate builds R.layout.act_set_pwd,
 * optionally attaches it, and passes the root to bind, which looks up seven required children by
 * id and builds the binding through the private constructor. A binding exists only when all seven
 * views are found; otherwise bind throws, naming the first missing id.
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

public final class ActSetPwdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AccountInputLayout inputPassword;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llyLogin;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final TextView tvSkip;

  private ActSetPwdBinding(@NonNull FrameLayout root, @NonNull Button btnSave,
      @NonNull AccountInputLayout inputPassword, @NonNull IconTextView itvEye,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llyLogin, @NonNull IconTextView tvBack,
      @NonNull TextView tvSkip) {
    this.root = root;
    this.btnSave = btnSave;
    this.inputPassword = inputPassword;
    this.itvEye = itvEye;
    this.llPwd = llPwd;
    this.llyLogin = llyLogin;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
  }

  /**
   * Returns the FrameLayout type rather than plain View, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, starting with btn_save. A layout lacking both btn_save and
      // tv_skip reports btn_save, because the first break skips every later check.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.input_password;
      AccountInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      IconTextView itvEye = ViewBindings.findChildViewById(rootView, id);
      if (itvEye == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.lly_login;
      LinearLayout llyLogin = ViewBindings.findChildViewById(rootView, id);
      if (llyLogin == null) {
        break missingId;
      }

      id = R.id.tv_back;
      IconTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all seven lookups succeed, so a root of another
      // type passes the id checks and only then throws ClassCastException.
      return new ActSetPwdBinding((FrameLayout) rootView, btnSave, inputPassword, itvEye, llPwd,
          llyLogin, tvBack, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the act__back_pwd_reset_pwd layout: the reset button, the
 * new-password input, the back and eye icons, and the go-login text. The inflate overloads build
 * the tree and delegate to bind, which resolves the five children in a fixed order and throws if
 * any is absent. Every check happens before construction, so callers can use each public field
 * without null checks.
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

public final class ActBackPwdResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final AccountInputLayout inputNewPassword;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final TextView tvGoLogin;

  private ActBackPwdResetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetPassword, @NonNull AccountInputLayout inputNewPassword,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvEye, @NonNull TextView tvGoLogin) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.inputNewPassword = inputNewPassword;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBackPwdResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackPwdResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // through addView, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.act__back_pwd_reset_pwd, parent, false);
    // Passing attachToParent true with a null parent fails in addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBackPwdResetPwdBinding bind(@NonNull View rootView) {
    int id;
    // The label serves as a jump target: a break skips the constructor call and lands on the error
    // path.
    missingId: {
      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password;
      AccountInputLayout inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      // Example: if itv_eye is missing, the three earlier lookups have succeeded, id is
      // R.id.itv_eye, and the message ends with that ID's resource name.
      id = R.id.itv_eye;
      IconTextView itvEye = ViewBindings.findChildViewById(rootView, id);
      if (itvEye == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout is the last step, so a wrong root type only surfaces once
      // all five children are found.
      return new ActBackPwdResetPwdBinding((LinearLayout) rootView, btnResetPassword,
          inputNewPassword, itvBack, itvEye, tvGoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

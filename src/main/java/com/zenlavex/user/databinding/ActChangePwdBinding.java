/*
 * Wraps the change-password layout and exposes the confirm button, the old and new password input
 * layouts, two eye icons and the forgot-password text. inflate builds the layout detached,
 * optionally adds it to a parent, and hands the root to bind; bind can also be called directly on
 * an existing view. bind looks up each child in a fixed order and fails fast on the first absent
 * one, so a returned instance has all six fields non-null.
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

public final class ActChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AccountInputLayout inputNewPwd;

  @NonNull
  public final AccountInputLayout inputOldPwd;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final IconTextView itvEye2;

  @NonNull
  public final TextView tvForgetPassword;

  private ActChangePwdBinding(@NonNull LinearLayout root, @NonNull Button btnConfirm,
      @NonNull AccountInputLayout inputNewPwd, @NonNull AccountInputLayout inputOldPwd,
      @NonNull IconTextView itvEye, @NonNull IconTextView itvEye2,
      @NonNull TextView tvForgetPassword) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.inputNewPwd = inputNewPwd;
    this.inputOldPwd = inputOldPwd;
    this.itvEye = itvEye;
    this.itvEye2 = itvEye2;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the returned view the layout root rather than parent, which is what
    // bind expects. Attaching happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.act_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order written, so when several views are missing, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_new_pwd;
      AccountInputLayout inputNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPwd == null) {
        break missingId;
      }

      id = R.id.input_old_pwd;
      AccountInputLayout inputOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputOldPwd == null) {
        break missingId;
      }

      id = R.id.itv_eye;
      IconTextView itvEye = ViewBindings.findChildViewById(rootView, id);
      if (itvEye == null) {
        break missingId;
      }

      id = R.id.itv_eye2;
      IconTextView itvEye2 = ViewBindings.findChildViewById(rootView, id);
      if (itvEye2 == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new ActChangePwdBinding((LinearLayout) rootView, btnConfirm, inputNewPwd, inputOldPwd,
          itvEye, itvEye2, tvForgetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

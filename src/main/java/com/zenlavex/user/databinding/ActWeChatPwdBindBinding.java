/*
 * Gives typed access to the act_we_chat_pwd_bind layout: a Button, an AccountInputLayout, two
 * IconTextView fields and two TextViews under a LinearLayout root. inflate creates the view tree,
 * attaching it itself only when asked, and hands the root to bind. bind resolves the six children
 * by id in a fixed order. A binding is returned only when all six are present; otherwise a
 * NullPointerException names the first id not found.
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

public final class ActWeChatPwdBindBinding implements ViewBinding {
  /**
   * Private root reached through getRoot, which returns it typed as LinearLayout rather than as a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindAccount;

  @NonNull
  public final AccountInputLayout inputPassword;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvEye;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvForgetPassword;

  private ActWeChatPwdBindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBindAccount, @NonNull AccountInputLayout inputPassword,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvEye, @NonNull TextView tvBindEmail,
      @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnBindAccount = btnBindAccount;
    this.inputPassword = inputPassword;
    this.itvBack = itvBack;
    this.itvEye = itvEye;
    this.tvBindEmail = tvBindEmail;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatPwdBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatPwdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false. When attachToParent is true, the root is
    // added below with addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.act_we_chat_pwd_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatPwdBindBinding bind(@NonNull View rootView) {
    // id always holds the id of the view just searched, so breaking out of the block leaves it
    // pointing at the missing view. For example, if tv_bind_email is absent, lookups stop there
    // and tv_forget_password is never searched.
    int id;
    missingId: {
      id = R.id.btn_bind_account;
      Button btnBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnBindAccount == null) {
        break missingId;
      }

      id = R.id.input_password;
      AccountInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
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

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // The cast to LinearLayout requires that the root passed to bind be one.
      return new ActWeChatPwdBindBinding((LinearLayout) rootView, btnBindAccount, inputPassword,
          itvBack, itvEye, tvBindEmail, tvForgetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

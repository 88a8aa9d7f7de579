/*
 * Binds the act_back_pwd_input_account layout to typed references for its next button, account
 * input, back icon and go-login text. inflate creates the view tree and passes its root to bind,
 * and bind can also be called on a view inflated elsewhere from the same layout. Lookups run in
 * field order and stop at the first absent ID, which is reported by resource name, so a returned
 * binding never holds a null child.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActBackPwdInputAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackPwdNext;

  @NonNull
  public final AccountInputLayout inputBackAccount;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final TextView tvGoLogin;

  private ActBackPwdInputAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackPwdNext, @NonNull AccountInputLayout inputBackAccount,
      @NonNull IconTextView itvBack, @NonNull TextView tvGoLogin) {
    this.rootView = rootView;
    this.btnBackPwdNext = btnBackPwdNext;
    this.inputBackAccount = inputBackAccount;
    this.itvBack = itvBack;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBackPwdInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackPwdInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so root stays the layout's own root view;
    // a true flag would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.act_back_pwd_input_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBackPwdInputAccountBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose normal exit is the return; each null lookup breaks to the exception
    // below with id set to that view's ID.
    missingId: {
      id = R.id.btn_back_pwd_next;
      Button btnBackPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPwdNext == null) {
        break missingId;
      }

      id = R.id.input_back_account;
      AccountInputLayout inputBackAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputBackAccount == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, as getRoot declares.
      return new ActBackPwdInputAccountBinding((LinearLayout) rootView, btnBackPwdNext,
          inputBackAccount, itvBack, tvGoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

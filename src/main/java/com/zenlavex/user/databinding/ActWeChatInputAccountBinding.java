/*
 * Maps the act_we_chat_input_account layout to a binding with a Button, an AccountInputLayout and
 * the itv_back IconTextView. inflate builds the tree and forwards its root to bind. bind looks up
 * the three ids in turn and either returns the binding or throws a NullPointerException naming the
 * first absent id.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActWeChatInputAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWeChatBindNext;

  @NonNull
  public final AccountInputLayout inputHaveAccount;

  @NonNull
  public final IconTextView itvBack;

  private ActWeChatInputAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWeChatBindNext, @NonNull AccountInputLayout inputHaveAccount,
      @NonNull IconTextView itvBack) {
    this.rootView = rootView;
    this.btnWeChatBindNext = btnWeChatBindNext;
    this.inputHaveAccount = inputHaveAccount;
    this.itvBack = itvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWeChatInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building a standalone root. With no parent, the root gets no container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWeChatInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_we_chat_input_account, parent, false);
    // Only this branch attaches the view. parent must be non-null whenever attachToParent is true,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWeChatInputAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_we_chat_bind_next;
      Button btnWeChatBindNext = ViewBindings.findChildViewById(rootView, id);
      if (btnWeChatBindNext == null) {
        break missingId;
      }

      id = R.id.input_have_account;
      AccountInputLayout inputHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputHaveAccount == null) {
        break missingId;
      }

      // itv_back is searched last here. By this point btn_we_chat_bind_next and input_have_account
      // have both been found, so a failure now reports itv_back.
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException at this
      // cast.
      return new ActWeChatInputAccountBinding((LinearLayout) rootView, btnWeChatBindNext,
          inputHaveAccount, itvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

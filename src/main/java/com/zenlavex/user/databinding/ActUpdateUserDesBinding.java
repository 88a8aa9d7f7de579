/*
 * Turns the act_update_user_des layout into typed view references. inflate builds the view tree
 * and passes its root to bind, which finds the et_user_des edit field and the tv_limit_tips text
 * view by id and stores them with the root LinearLayout. bind either fills every field or throws,
 * so a returned instance never holds a null view.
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

import com.zenlavex.common.widget.ClearEditText;
import com.zenlavex.user.R;

public final class ActUpdateUserDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etUserDes;

  @NonNull
  public final TextView tvLimitTips;

  private ActUpdateUserDesBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etUserDes,
      @NonNull TextView tvLimitTips) {
    this.rootView = rootView;
    this.etUserDes = etUserDes;
    this.tvLimitTips = tvLimitTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateUserDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateUserDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so parent only supplies layout params. addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_update_user_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateUserDesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a view is missing and the block
    // is left, id still names that view. For example, if tv_limit_tips is absent, the exception
    // reports tv_limit_tips.
    missingId: {
      id = R.id.et_user_des;
      ClearEditText etUserDes = ViewBindings.findChildViewById(rootView, id);
      if (etUserDes == null) {
        break missingId;
      }

      id = R.id.tv_limit_tips;
      TextView tvLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTips == null) {
        break missingId;
      }

      return new ActUpdateUserDesBinding((LinearLayout) rootView, etUserDes, tvLimitTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

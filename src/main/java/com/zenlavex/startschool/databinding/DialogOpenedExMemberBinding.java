/*
 * Exposes the dialog_opened_ex_member layout, whose root is a RelativeLayout, through a close icon
 * and the tvGoStudy text view. Both inflate overloads funnel into bind. bind finds the two
 * children in order and either returns a binding holding them with the root, or throws naming the
 * missing id.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;

public final class DialogOpenedExMemberBinding implements ViewBinding {
  /**
   * The root is kept private and typed as RelativeLayout. Callers reach it through getRoot, which
   * narrows the View return type of ViewBinding.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvGoStudy;

  private DialogOpenedExMemberBinding(@NonNull RelativeLayout root,
      @NonNull IconTextView itvClose, @NonNull TextView tvGoStudy) {
    this.root = root;
    this.itvClose = itvClose;
    this.tvGoStudy = tvGoStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOpenedExMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenedExMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_opened_ex_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenedExMemberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The getResourceName call below runs only after a break, so id always names a view that was
    // looked up and found absent.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new DialogOpenedExMemberBinding((RelativeLayout) rootView, itvClose, tvGoStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the dialog_basic_permission_request layout and binds its LinearLayout root, the
 * IconTextView itvClose and the TextView tvAuthorize into final fields. The inflate overloads
 * delegate to bind, which resolves both IDs before constructing anything.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class DialogBasicPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvAuthorize;

  private DialogBasicPermissionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull TextView tvAuthorize) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tvAuthorize = tvAuthorize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the inflater drops the layout params
    // that the root declares in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_basic_permission_request, parent, false);
    // Attaching happens here rather than inside inflate so that bind always receives the layout's
    // own root instead of parent. parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view. Only the first absent ID
    // in the order itv_close, tv_authorize is reported.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_authorize;
      TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      return new DialogBasicPermissionRequestBinding((LinearLayout) rootView, itvClose,
          tvAuthorize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_error layout: an ImageView and three TextViews under a LinearLayout root, which
 * is also exposed as llyPageError. inflate builds the tree and hands it to bind, which resolves
 * each child by id in order and throws a NullPointerException naming the first one it cannot find.
 * The fields are final, so a binding stays tied to the tree it was built from.
 */
package com.zenlavex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorImg;

  @NonNull
  public final LinearLayout llyPageError;

  @NonNull
  public final TextView tvErrorRetry;

  @NonNull
  public final TextView tvErrorStatus;

  @NonNull
  public final TextView tvErrorTips;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorImg,
      @NonNull LinearLayout llyPageError, @NonNull TextView tvErrorRetry,
      @NonNull TextView tvErrorStatus, @NonNull TextView tvErrorTips) {
    this.rootView = rootView;
    this.ivErrorImg = ivErrorImg;
    this.llyPageError = llyPageError;
    this.tvErrorRetry = tvErrorRetry;
    this.tvErrorStatus = tvErrorStatus;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout params come from it. Attaching is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.iv_error_img;
      ImageView ivErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImg == null) {
        break missingId;
      }

      // llyPageError is the root itself, not a child; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      LinearLayout llyPageError = (LinearLayout) rootView;

      id = R.id.tv_error_retry;
      TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_status;
      TextView tvErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorStatus == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, ivErrorImg, llyPageError,
          tvErrorRetry, tvErrorStatus, tvErrorTips);
    }
    // If tv_error_retry is missing, for instance, id still holds R.id.tv_error_retry when the
    // block exits. The message names it, and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

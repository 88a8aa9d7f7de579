/*
 * Binds the layout_empty layout: an ImageView and three TextViews inside a LinearLayout root.
 * inflate delegates to bind, which resolves each child by id in field order and throws on the
 * first one that is absent. The root is also exposed as llyPageEmpty, so that field and getRoot
 * return the same view.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final LinearLayout llyPageEmpty;

  @NonNull
  public final TextView tvEmptyJump;

  @NonNull
  public final TextView tvEmptyStatus;

  @NonNull
  public final TextView tvEmptyTips;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyImg,
      @NonNull LinearLayout llyPageEmpty, @NonNull TextView tvEmptyJump,
      @NonNull TextView tvEmptyStatus, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.llyPageEmpty = llyPageEmpty;
    this.tvEmptyJump = tvEmptyJump;
    this.tvEmptyStatus = tvEmptyStatus;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: llyPageEmpty is the root itself, cast to
      // LinearLayout. A root of another type throws ClassCastException instead of the missing-view
      // error.
      LinearLayout llyPageEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty_jump;
      TextView tvEmptyJump = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyJump == null) {
        break missingId;
      }

      id = R.id.tv_empty_status;
      TextView tvEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatus == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, ivEmptyImg, llyPageEmpty,
          tvEmptyJump, tvEmptyStatus, tvEmptyTips);
    }
    // For example, if tv_empty_status is absent, the block breaks with id set to
    // R.id.tv_empty_status and that name goes into the message; tv_empty_tips is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

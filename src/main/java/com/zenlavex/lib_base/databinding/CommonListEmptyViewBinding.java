/*
 * Binds the common_list_empty_view layout. inflate builds the tree and passes it to bind, which
 * fetches the image and three text views by id in a fixed order. The root LinearLayout serves both
 * as the root and as llyPageEmpty. The first id that is not found stops the lookups and is named
 * in the NullPointerException that is thrown.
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

public final class CommonListEmptyViewBinding implements ViewBinding {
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

  private CommonListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyImg, @NonNull LinearLayout llyPageEmpty,
      @NonNull TextView tvEmptyJump, @NonNull TextView tvEmptyStatus,
      @NonNull TextView tvEmptyTips) {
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
  public static CommonListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater builds the root's LayoutParams from it but does not
    // attach the root. addView below attaches it only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // searching for. For example, if tv_empty_status is absent, the image and tv_empty_jump are
    // found first, the break leaves id equal to R.id.tv_empty_status, and that resource name ends
    // up in the exception message.
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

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

      return new CommonListEmptyViewBinding((LinearLayout) rootView, ivEmptyImg, llyPageEmpty,
          tvEmptyJump, tvEmptyStatus, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the dialog_continue_share layout and binds its LinearLayout root to an IconTextView, an
 * ImageView and two TextViews. Both inflate overloads delegate to bind, and bind may also wrap a
 * tree inflated elsewhere. It resolves itv_close, iv_top_img, tv_continue_share and tv_tips in
 * that order and builds the binding only when all four exist.
 */
package com.zenlavex.common.databinding;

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

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class DialogContinueShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tvContinueShare;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after confirming each of the four views is non-null.
   */
  private DialogContinueShareBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull ImageView ivTopImg,
      @NonNull TextView tvContinueShare, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.ivTopImg = ivTopImg;
    this.tvContinueShare = tvContinueShare;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinueShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinueShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attaching waits for the attachToParent
    // check. That branch calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_continue_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinueShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a single error path after it serve every lookup. id is updated before
    // each lookup so that path can tell which view was missing.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tv_continue_share;
      TextView tvContinueShare = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueShare == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogContinueShareBinding((LinearLayout) rootView, itvClose, ivTopImg,
          tvContinueShare, tvTips);
    }
    // For example, if only tv_tips is absent, three lookups pass and the message names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

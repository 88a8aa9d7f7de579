/*
 * Inflates the dialog_attention_we_chat_service2 layout and keeps direct references to seven of
 * its views plus the LinearLayout root. Both inflate overloads end in bind. bind looks up each
 * required view by ID in a fixed order, then either builds an instance or throws naming the first
 * ID it could not find.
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

public final class DialogAttentionWeChatService2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tvShareTips;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only path in, and bind has already checked every argument for null.
   */
  private DialogAttentionWeChatService2Binding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull ImageView ivTopImg, @NonNull TextView tvShareTips,
      @NonNull TextView tvSure, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.ivTopImg = ivTopImg;
    this.tvShareTips = tvShareTips;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionWeChatService2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionWeChatService2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_attention_we_chat_service2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionWeChatService2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and any null breaks out of this labeled block. That
    // skips the constructor and falls through to the error path.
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

      id = R.id.tv_share_tips;
      TextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTips == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogAttentionWeChatService2Binding((LinearLayout) rootView, itvClose, ivTopImg,
          tvShareTips, tvSure, tvTips, tvTitle, viewLine);
    }
    // id still holds the value set before the failed lookup. So if itv_close and iv_top_img
    // resolve but tv_share_tips does not, the message carries the resource name of tv_share_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

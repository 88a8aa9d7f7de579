/*
 * Inflates the dialog_common_confirm layout and binds its LinearLayout root to six required views:
 * an IconTextView, four TextViews and a plain View. The inflate overloads only create the view
 * tree and hand it to bind. bind resolves itv_tips, tv_cancel, tv_confirm, tv_msg_content,
 * tv_title and view_line in that order. The private constructor is reached only after every lookup
 * succeeds, so callers can use the public fields without null checks.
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

public final class DialogCommonConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_line binds without a cast.
   */
  @NonNull
  public final View viewLine;

  private DialogCommonConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvTips, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvMsgContent, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itvTips = itvTips;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsgContent = tvMsgContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater keeps none of the root's XML layout params. Whatever container
    // later receives the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
    // Done here instead of in inflate so that bind receives the inflated root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_tips;
      IconTextView itvTips = ViewBindings.findChildViewById(rootView, id);
      if (itvTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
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

      return new DialogCommonConfirmBinding((LinearLayout) rootView, itvTips, tvCancel, tvConfirm,
          tvMsgContent, tvTitle, viewLine);
    }
    // Resolves the ID left in id by the failing step into its resource name. For example, a layout
    // missing only view_line passes the first five lookups and reports view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

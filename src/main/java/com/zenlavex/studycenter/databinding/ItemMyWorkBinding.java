/*
 * Gives typed access to the five child views of the item_my_work layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout and hand its root to bind. bind resolves
 * each child by ID and builds the holder only after all of them are found; otherwise it throws,
 * naming the first missing ID.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class ItemMyWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvWorkLock;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivWorkStatus;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvWorkTitle;

  private ItemMyWorkBinding(@NonNull RelativeLayout rootView, @NonNull IconTextView itvWorkLock,
      @NonNull ImageView ivType, @NonNull ImageView ivWorkStatus, @NonNull TextView tvGoDetail,
      @NonNull TextView tvWorkTitle) {
    this.rootView = rootView;
    this.itvWorkLock = itvWorkLock;
    this.ivType = ivType;
    this.ivWorkStatus = ivWorkStatus;
    this.tvGoDetail = tvGoDetail;
    this.tvWorkTitle = tvWorkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the root take layout params from that parent.
    // addView attaches it only on request, so this path needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view reports its own ID.
    int id;
    // A break from any lookup skips the constructor call and lands on the exception path after
    // this block.
    missingId: {
      id = R.id.itv_work_lock;
      IconTextView itvWorkLock = ViewBindings.findChildViewById(rootView, id);
      if (itvWorkLock == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_work_status;
      ImageView ivWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast fails after all five lookups have
      // succeeded.
      return new ItemMyWorkBinding((RelativeLayout) rootView, itvWorkLock, ivType, ivWorkStatus,
          tvGoDetail, tvWorkTitle);
    }
    // If, say, iv_type is missing, the break leaves id equal to R.id.iv_type, and the message
    // reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_msg layout, a ConstraintLayout holding an icon text view and four text views, to
 * typed final fields. A caller inflates through one of the inflate overloads, or hands an existing
 * view to bind. bind looks up each child by id and builds the binding only when all five are
 * present; otherwise it throws, naming the first id that was missing.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IconTextView itvEnter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * All five children are stored as found, so two bindings made from the same root view share the
   * same view objects.
   */
  private ItemMsgBinding(@NonNull ConstraintLayout root, @NonNull IconTextView itvEnter,
      @NonNull TextView tvDate, @NonNull TextView tvMsgDesc, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvViewDetail) {
    this.root = root;
    this.itvEnter = itvEnter;
    this.tvDate = tvDate;
    this.tvMsgDesc = tvMsgDesc;
    this.tvMsgTitle = tvMsgTitle;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the row is built detached, and layout params
    // come only from whatever later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root. Attaching, when asked
    // for, is done by the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup runs itv_enter, tv_date, tv_msg_desc, tv_msg_title, then tv_view_detail; the
      // first null in that order is the one reported.
      id = R.id.itv_enter;
      IconTextView itvEnter = ViewBindings.findChildViewById(rootView, id);
      if (itvEnter == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg_desc;
      TextView tvMsgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException, even
      // though every child was found.
      return new ItemMsgBinding((ConstraintLayout) rootView, itvEnter, tvDate, tvMsgDesc,
          tvMsgTitle, tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

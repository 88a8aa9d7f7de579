/*
 * Inflates the dialog_choice_coupon layout and binds its LinearLayout root to four required views,
 * including a nested LinearLayout and a RecyclerView. bind checks lly_empty_coupon, recycler_view,
 * tv_add_coupon and tv_close in that order. Success yields an instance whose fields are all
 * non-null. Failure throws a NullPointerException carrying the resource name of the first missing
 * ID.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class DialogChoiceCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyEmptyCoupon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddCoupon;

  @NonNull
  public final TextView tvClose;

  private DialogChoiceCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyEmptyCoupon, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddCoupon, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llyEmptyCoupon = llyEmptyCoupon;
    this.recyclerView = recyclerView;
    this.tvAddCoupon = tvAddCoupon;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching later keeps the return value as the inflated root,
    // which bind expects. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choice_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the views below rootView, so a nested LinearLayout can carry this ID
      // without being confused with the root.
      id = R.id.lly_empty_coupon;
      LinearLayout llyEmptyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llyEmptyCoupon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_coupon;
      TextView tvAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoupon == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new DialogChoiceCouponBinding((LinearLayout) rootView, llyEmptyCoupon, recyclerView,
          tvAddCoupon, tvClose);
    }
    // For example, with lly_empty_coupon and recycler_view present but tv_add_coupon absent, id
    // still equals R.id.tv_add_coupon here, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

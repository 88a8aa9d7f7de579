/*
 * Gives typed access to the views of the dialog_not_acquired_coupon layout: a LinearLayout root,
 * an IconTextView, a RecyclerView and two TextViews. Both inflate overloads end in bind. bind
 * looks up each required child by id in field order and builds the binding only when all four are
 * found; otherwise it throws, naming the first id that was absent.
 */
package com.zenlavex.studycenter.databinding;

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

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogNotAcquiredCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final RecyclerView rcyNotAcquiredCoupon;

  @NonNull
  public final TextView tvContinueStudy;

  @NonNull
  public final TextView tvCouponTips;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded, which is why each public field can be relied on as non-null.
   */
  private DialogNotAcquiredCouponBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull RecyclerView rcyNotAcquiredCoupon,
      @NonNull TextView tvContinueStudy, @NonNull TextView tvCouponTips) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.rcyNotAcquiredCoupon = rcyNotAcquiredCoupon;
    this.tvContinueStudy = tvContinueStudy;
    this.tvCouponTips = tvCouponTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotAcquiredCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotAcquiredCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params for the
    // root, and the view is added by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_not_acquired_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotAcquiredCouponBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.rcy_not_acquired_coupon;
      RecyclerView rcyNotAcquiredCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rcyNotAcquiredCoupon == null) {
        break missingId;
      }

      id = R.id.tv_continue_study;
      TextView tvContinueStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueStudy == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogNotAcquiredCouponBinding((LinearLayout) rootView, itvClose,
          rcyNotAcquiredCoupon, tvContinueStudy, tvCouponTips);
    }
    // getResourceName gives the package-qualified form, so a missing tv_coupon_tips produces a
    // message ending in id/tv_coupon_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

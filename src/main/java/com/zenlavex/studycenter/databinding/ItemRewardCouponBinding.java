/*
 * Gives typed access to the views of the item_reward_coupon layout: expired tag, coupon name,
 * price, unit, deadline and use button. inflate builds the tree and passes it to bind. bind looks
 * up six children by id in a fixed order and reuses the LinearLayout root as llyCoupon instead of
 * searching for it. It then returns a binding with fixed final fields. A missing child ends bind
 * with a NullPointerException naming the first absent id.
 */
package com.zenlavex.studycenter.databinding;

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

import com.zenlavex.studycenter.R;

public final class ItemRewardCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpiredTag;

  /**
   * Same object that getRoot() returns; it is never looked up by id, so it can never be the cause
   * of the missing-view error.
   */
  @NonNull
  public final LinearLayout llyCoupon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvEffectiveDeadline;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUseCoupon;

  private ItemRewardCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpiredTag,
      @NonNull LinearLayout llyCoupon, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvEffectiveDeadline,
      @NonNull TextView tvUnit, @NonNull TextView tvUseCoupon) {
    this.rootView = rootView;
    this.ivExpiredTag = ivExpiredTag;
    this.llyCoupon = llyCoupon;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvEffectiveDeadline = tvEffectiveDeadline;
    this.tvUnit = tvUnit;
    this.tvUseCoupon = tvUseCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; attaching happens by hand, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_reward_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with iv_expired_tag and tv_unit both absent,
      // only iv_expired_tag is named.
      id = R.id.iv_expired_tag;
      ImageView ivExpiredTag = ViewBindings.findChildViewById(rootView, id);
      if (ivExpiredTag == null) {
        break missingId;
      }

      // The coupon layout is the root view itself.
      LinearLayout llyCoupon = (LinearLayout) rootView;

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_effective_deadline;
      TextView tvEffectiveDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDeadline == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon;
      TextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as llyCoupon; the LinearLayout cast already ran
      // when llyCoupon was taken, so a wrong root class fails there first.
      return new ItemRewardCouponBinding((LinearLayout) rootView, ivExpiredTag, llyCoupon,
          tvCouponName, tvCouponPrice, tvEffectiveDeadline, tvUnit, tvUseCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_choice_coupon layout: a LinearLayout root and three required TextViews found by
 * id beneath it. Either inflate overload inflates without attaching, optionally adds the view to
 * the parent, then hands it to bind. bind looks up the children in a fixed order and fails on the
 * first one absent, so a built binding always holds four non-null views; it keeps references only
 * and never changes the views itself.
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

/**
 * ViewBinding for {@code item_choice_coupon.xml}
 */
public final class ItemChoiceCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponValidity;

  private ItemChoiceCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponValidity) {
    this.rootView = rootView;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponValidity = tvCouponValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce layout params; the addView below attaches, so
    // attachToParent true requires a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_choice_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, with id still naming
    // the missing view; lookups stop at the first miss, so if tv_coupon_desc and
    // tv_coupon_validity are both absent the message names only tv_coupon_desc.
    missingId: {
      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_validity;
      TextView tvCouponValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidity == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemChoiceCouponBinding((LinearLayout) rootView, tvCouponAmount, tvCouponDesc,
          tvCouponValidity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

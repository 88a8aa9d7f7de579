/*
 * Gives typed access to the two TextViews of the item_not_acquired_coupon layout, rooted in a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind resolves both views by
 * ID before constructing the holder, and throws with the missing ID's name if either is absent.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemNotAcquiredCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  private ItemNotAcquiredCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponPrice) {
    this.rootView = rootView;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotAcquiredCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotAcquiredCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, but it still gets the parent's layout params.
    // Attaching is left to the addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_not_acquired_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotAcquiredCouponBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view reports its own ID.
    int id;
    // Only two lookups guard this block. tv_coupon_name is checked first, so if both views are
    // missing, it is the one reported.
    missingId: {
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

      // The cast assumes the root view is a LinearLayout.
      return new ItemNotAcquiredCouponBinding((LinearLayout) rootView, tvCouponName, tvCouponPrice);
    }
    // When tv_coupon_price alone is missing, id still holds R.id.tv_coupon_price, and that name
    // ends the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven child views of the dialog_receive_coupon_success layout (two
 * icon views, a LinearLayout and four text views) under a FrameLayout root. Callers get an
 * instance either from an inflate overload, which inflates the layout and passes it to bind, or by
 * calling bind on a tree they already hold. bind resolves the children one at a time in a fixed
 * order and throws on the first absent ID, so an instance exists only when all seven were found.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class DialogReceiveCouponSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final IconTextView itvTagTicket;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvUseCoupon;

  @NonNull
  public final TextView tvUseValidity;

  private DialogReceiveCouponSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextView itvClose, @NonNull IconTextView itvTagTicket,
      @NonNull LinearLayout llyPrice, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvUseCoupon,
      @NonNull TextView tvUseValidity) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.itvTagTicket = itvTagTicket;
    this.llyPrice = llyPrice;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvUseCoupon = tvUseCoupon;
    this.tvUseValidity = tvUseValidity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveCouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveCouponSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root. With
    // attachToParent true the root is added to parent by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_receive_coupon_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveCouponSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails it still holds that view's ID.
    // For example, if lly_price is missing, the exception names lly_price and the four later
    // lookups never run.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.itv_tag_ticket;
      IconTextView itvTagTicket = ViewBindings.findChildViewById(rootView, id);
      if (itvTagTicket == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout llyPrice = ViewBindings.findChildViewById(rootView, id);
      if (llyPrice == null) {
        break missingId;
      }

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

      id = R.id.tv_use_coupon;
      TextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_use_validity;
      TextView tvUseValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvUseValidity == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another type throws
      // ClassCastException, even after all seven lookups have succeeded.
      return new DialogReceiveCouponSuccessBinding((FrameLayout) rootView, itvClose, itvTagTicket,
          llyPrice, tvCouponName, tvCouponPrice, tvUseCoupon, tvUseValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

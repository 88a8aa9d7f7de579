/*
 * Binds the item_my_coupon layout to typed fields: a LinearLayout root with eleven required
 * children (five IconTextViews, a nested LinearLayout and five TextViews). The inflate overloads
 * produce a detached root, attach it to the parent only on request, and then pass it to bind. bind
 * checks every child in declaration order and either returns a fully populated binding or throws
 * with the name of the first missing id. Callers then read the public fields directly; the binding
 * holds no other state.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

/**
 * Fields are final and non-null, so once bind returns, every coupon view can be used without a
 * null check.
 */
public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final IconTextView itvOpen;

  @NonNull
  public final IconTextView itvTagOverdue;

  @NonNull
  public final IconTextView itvTagTicket;

  @NonNull
  public final IconTextView itvTagUsed;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvUseExplain;

  @NonNull
  public final TextView tvUseValidity;

  /**
   * Arguments arrive in the same order bind resolves them; reordering either list without the
   * other would assign views to the wrong fields, since several share a type.
   */
  private ItemMyCouponBinding(@NonNull LinearLayout root, @NonNull IconTextView itvClose,
      @NonNull IconTextView itvOpen, @NonNull IconTextView itvTagOverdue,
      @NonNull IconTextView itvTagTicket, @NonNull IconTextView itvTagUsed,
      @NonNull LinearLayout llyPrice, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvUse, @NonNull TextView tvUseExplain,
      @NonNull TextView tvUseValidity) {
    this.root = root;
    this.itvClose = itvClose;
    this.itvOpen = itvOpen;
    this.itvTagOverdue = itvTagOverdue;
    this.itvTagTicket = itvTagTicket;
    this.itvTagUsed = itvTagUsed;
    this.llyPrice = llyPrice;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvUse = tvUse;
    this.tvUseExplain = tvUseExplain;
    this.tvUseValidity = tvUseValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attachment, so the result must be added to a container by
   * the caller.
   */
  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; because attachToRoot is false, the returned view
    // is the item root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    // When this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Eleven lookups follow in a fixed order. For example, if itv_tag_used and tv_use are both
      // missing, itv_tag_used is reported because it is checked first.
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.itv_open;
      IconTextView itvOpen = ViewBindings.findChildViewById(rootView, id);
      if (itvOpen == null) {
        break missingId;
      }

      id = R.id.itv_tag_overdue;
      IconTextView itvTagOverdue = ViewBindings.findChildViewById(rootView, id);
      if (itvTagOverdue == null) {
        break missingId;
      }

      id = R.id.itv_tag_ticket;
      IconTextView itvTagTicket = ViewBindings.findChildViewById(rootView, id);
      if (itvTagTicket == null) {
        break missingId;
      }

      id = R.id.itv_tag_used;
      IconTextView itvTagUsed = ViewBindings.findChildViewById(rootView, id);
      if (itvTagUsed == null) {
        break missingId;
      }

      // lly_price is a LinearLayout found under the root like the other children; it is a separate
      // view from the root LinearLayout returned by getRoot.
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

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_use_explain;
      TextView tvUseExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvUseExplain == null) {
        break missingId;
      }

      id = R.id.tv_use_validity;
      TextView tvUseValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvUseValidity == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a different root type throws ClassCastException
      // after all eleven children have been found.
      return new ItemMyCouponBinding((LinearLayout) rootView, itvClose, itvOpen, itvTagOverdue,
          itvTagTicket, itvTagUsed, llyPrice, tvCouponName, tvCouponPrice, tvUse, tvUseExplain,
          tvUseValidity);
    }
    // id still holds the last id tried, the one that came back null, so the name reported is
    // exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

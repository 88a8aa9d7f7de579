/*
 * Gives typed access to the input field, icon view and text views of the dialog_exchange_coupon
 * layout, whose root must be a ConstraintLayout. Callers either inflate the layout through one of
 * the inflate overloads or hand an existing tree to bind. Either way, bind resolves every child by
 * ID and fails fast on the first one missing, so a returned instance never holds a null view.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class DialogExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDiscountCode;

  @NonNull
  public final IconTextView tvClose;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvInputErrorTips;

  private DialogExchangeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDiscountCode, @NonNull IconTextView tvClose,
      @NonNull TextView tvExchange, @NonNull TextView tvInputErrorTips) {
    this.rootView = rootView;
    this.etDiscountCode = etDiscountCode;
    this.tvClose = tvClose;
    this.tvExchange = tvExchange;
    this.tvInputErrorTips = tvInputErrorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout root rather than the parent.
    // A non-null parent still provides layout params, and attachment happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.dialog_exchange_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both tv_close and
    // tv_exchange were absent, the exception names tv_close only, because id is left at that value
    // when the block is broken out of.
    missingId: {
      id = R.id.et_discount_code;
      EditText etDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountCode == null) {
        break missingId;
      }

      id = R.id.tv_close;
      IconTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_input_error_tips;
      TextView tvInputErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputErrorTips == null) {
        break missingId;
      }

      return new DialogExchangeCouponBinding((ConstraintLayout) rootView, etDiscountCode, tvClose,
          tvExchange, tvInputErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

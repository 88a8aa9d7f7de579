/*
 * Gives typed access to the two text views of the dialog_coupon_exchange layout, whose root must
 * be a LinearLayout. Both inflate overloads funnel into bind, which looks up each child by ID and
 * throws if any is absent, so every returned instance has all fields set.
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

public final class DialogCouponExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExchangeResult;

  private DialogCouponExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvExchangeResult) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvExchangeResult = tvExchangeResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself. The parent only
    // supplies layout params, and attaching is done by addView instead. Passing attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_coupon_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponExchangeBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the missing view in the
    // exception message.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exchange_result;
      TextView tvExchangeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeResult == null) {
        break missingId;
      }

      return new DialogCouponExchangeBinding((LinearLayout) rootView, tvConfirm, tvExchangeResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout made of three groups, keyed six, three and twelve, plus a close text. Each
 * group is a container, a charge text and a month price text. The root LinearLayout and all ten
 * children are exposed as fields. inflate builds the tree and calls bind, which checks the ten IDs
 * in order and throws a NullPointerException naming the first one missing. The private constructor
 * runs only once every lookup has succeeded.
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

public final class DialogAntCreditPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llySix;

  @NonNull
  public final LinearLayout llyThree;

  @NonNull
  public final LinearLayout llyTwelve;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSixCharge;

  @NonNull
  public final TextView tvSixMonthPrice;

  @NonNull
  public final TextView tvThreeCharge;

  @NonNull
  public final TextView tvThreeMonthPrice;

  @NonNull
  public final TextView tvTwelveCharge;

  @NonNull
  public final TextView tvTwelveMonthPrice;

  /**
   * Private; only bind calls it, and only after all ten children were found, so none of the public
   * fields is null.
   */
  private DialogAntCreditPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llySix,
      @NonNull LinearLayout llyThree, @NonNull LinearLayout llyTwelve, @NonNull TextView tvClose,
      @NonNull TextView tvSixCharge, @NonNull TextView tvSixMonthPrice,
      @NonNull TextView tvThreeCharge, @NonNull TextView tvThreeMonthPrice,
      @NonNull TextView tvTwelveCharge, @NonNull TextView tvTwelveMonthPrice) {
    this.rootView = rootView;
    this.llySix = llySix;
    this.llyThree = llyThree;
    this.llyTwelve = llyTwelve;
    this.tvClose = tvClose;
    this.tvSixCharge = tvSixCharge;
    this.tvSixMonthPrice = tvSixMonthPrice;
    this.tvThreeCharge = tvThreeCharge;
    this.tvThreeMonthPrice = tvThreeMonthPrice;
    this.tvTwelveCharge = tvTwelveCharge;
    this.tvTwelveMonthPrice = tvTwelveMonthPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntCreditPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntCreditPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_ant_credit_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntCreditPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its ID.
    int id;
    // Lookups run through the three containers (six, three, twelve), then tv_close, then the
    // charge and month price texts for six, three and twelve. If tv_close and tv_six_charge are
    // both absent, the block breaks at tv_close and reports only that ID.
    missingId: {
      id = R.id.lly_six;
      LinearLayout llySix = ViewBindings.findChildViewById(rootView, id);
      if (llySix == null) {
        break missingId;
      }

      id = R.id.lly_three;
      LinearLayout llyThree = ViewBindings.findChildViewById(rootView, id);
      if (llyThree == null) {
        break missingId;
      }

      id = R.id.lly_twelve;
      LinearLayout llyTwelve = ViewBindings.findChildViewById(rootView, id);
      if (llyTwelve == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_six_charge;
      TextView tvSixCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSixCharge == null) {
        break missingId;
      }

      id = R.id.tv_six_month_price;
      TextView tvSixMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSixMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_three_charge;
      TextView tvThreeCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeCharge == null) {
        break missingId;
      }

      id = R.id.tv_three_month_price;
      TextView tvThreeMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_twelve_charge;
      TextView tvTwelveCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTwelveCharge == null) {
        break missingId;
      }

      id = R.id.tv_twelve_month_price;
      TextView tvTwelveMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTwelveMonthPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even after all
      // lookups have passed.
      return new DialogAntCreditPayBinding((LinearLayout) rootView, llySix, llyThree, llyTwelve,
          tvClose, tvSixCharge, tvSixMonthPrice, tvThreeCharge, tvThreeMonthPrice, tvTwelveCharge,
          tvTwelveMonthPrice);
    }
    // getResourceName turns the int held in id into the package-qualified resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three views of the act_class_package_pay_success layout, whose root is a
 * NestedScrollView, to final fields. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each child id in turn and builds the object only once all of them are
 * found. If a lookup fails, bind throws a NullPointerException naming the first missing id instead
 * of returning a partial binding.
 */
package com.zenlavex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.order.R;

public final class ActClassPackagePaySuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final RecyclerView rcyPackageContent;

  @NonNull
  public final TextView tvBuyAccount;

  @NonNull
  public final TextView tvMemberValidPeriod;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ActClassPackagePaySuccessBinding(@NonNull NestedScrollView root,
      @NonNull RecyclerView rcyPackageContent, @NonNull TextView tvBuyAccount,
      @NonNull TextView tvMemberValidPeriod) {
    this.root = root;
    this.rcyPackageContent = rcyPackageContent;
    this.tvBuyAccount = tvBuyAccount;
    this.tvMemberValidPeriod = tvMemberValidPeriod;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActClassPackagePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActClassPackagePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_class_package_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActClassPackagePaySuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if tv_buy_account is absent, id holds R.id.tv_buy_account at the break.
    // tv_member_valid_period is never looked up, and the message names tv_buy_account.
    missingId: {
      id = R.id.rcy_package_content;
      RecyclerView rcyPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (rcyPackageContent == null) {
        break missingId;
      }

      id = R.id.tv_buy_account;
      TextView tvBuyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAccount == null) {
        break missingId;
      }

      id = R.id.tv_member_valid_period;
      TextView tvMemberValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberValidPeriod == null) {
        break missingId;
      }

      return new ActClassPackagePaySuccessBinding((NestedScrollView) rootView, rcyPackageContent,
          tvBuyAccount, tvMemberValidPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

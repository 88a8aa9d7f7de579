/*
 * Gives typed access to the two text views of the dialog_group_buy_rule layout, whose root must be
 * a LinearLayout. Inflation through either overload ends in bind, which finds each child by ID and
 * throws on the first missing one, so fields are never null once an instance exists.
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

public final class DialogGroupBuyRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollageOk;

  @NonNull
  public final TextView tvRule;

  private DialogGroupBuyRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollageOk,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.tvCollageOk = tvCollageOk;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupBuyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupBuyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is what bind receives. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_group_buy_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupBuyRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_collage_ok;
      TextView tvCollageOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCollageOk == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout; this happens
      // only after both child lookups have succeeded.
      return new DialogGroupBuyRuleBinding((LinearLayout) rootView, tvCollageOk, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

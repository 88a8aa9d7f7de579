/*
 * Holds typed references to the views of the dialog_member_renewal layout: a close icon, a tips
 * text and a discount text. Inflating goes through inflate, which always calls bind; bind can also
 * be used directly on a root inflated elsewhere. bind checks all three children, in declaration
 * order, before building the instance, so no field is left null. A missing child surfaces as a
 * NullPointerException carrying its resource name.
 */
package com.zenlavex.startschool.databinding;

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
import com.zenlavex.startschool.R;

public final class DialogMemberRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvPopClose;

  @NonNull
  public final TextView tvRenewalTips;

  @NonNull
  public final TextView tvSeeRenewalDiscount;

  private DialogMemberRenewalBinding(@NonNull LinearLayout root,
      @NonNull IconTextView itvPopClose, @NonNull TextView tvRenewalTips,
      @NonNull TextView tvSeeRenewalDiscount) {
    this.root = root;
    this.itvPopClose = itvPopClose;
    this.tvRenewalTips = tvRenewalTips;
    this.tvSeeRenewalDiscount = tvSeeRenewalDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMemberRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false. That way the root is added
    // exactly once, and the binding is built from the inflated root itself rather than from the
    // parent.
    View root = inflater.inflate(R.layout.dialog_member_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberRenewalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The ids are checked in the order itv_pop_close, tv_renewal_tips, tv_see_renewal_discount.
    // With the first two present and the third absent, id ends on the third, and that name goes
    // into the message.
    missingId: {
      id = R.id.itv_pop_close;
      IconTextView itvPopClose = ViewBindings.findChildViewById(rootView, id);
      if (itvPopClose == null) {
        break missingId;
      }

      id = R.id.tv_renewal_tips;
      TextView tvRenewalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalTips == null) {
        break missingId;
      }

      id = R.id.tv_see_renewal_discount;
      TextView tvSeeRenewalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRenewalDiscount == null) {
        break missingId;
      }

      return new DialogMemberRenewalBinding((LinearLayout) rootView, itvPopClose, tvRenewalTips,
          tvSeeRenewalDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

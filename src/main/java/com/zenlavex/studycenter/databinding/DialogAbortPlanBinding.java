/*
 * Binds the dialog_abort_plan layout into final fields: a ConstraintLayout root holding an
 * IconTextView close control and two text views. The inflate overloads build the root and defer to
 * bind, which looks up the three children in a fixed order. bind returns the binding only when all
 * three exist; otherwise it throws with the name of the first missing id.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogAbortPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvAbortPlan;

  @NonNull
  public final TextView tvJoinTips;

  private DialogAbortPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvClose, @NonNull TextView tvAbortPlan,
      @NonNull TextView tvJoinTips) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tvAbortPlan = tvAbortPlan;
    this.tvJoinTips = tvJoinTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbortPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbortPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root; the parent argument only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_abort_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbortPlanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and reaches the throw, carrying whichever id was
    // assigned last.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_abort_plan;
      // For example, if itv_close is found but tv_abort_plan is missing, id stays
      // R.id.tv_abort_plan and tv_join_tips is never looked up.
      TextView tvAbortPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAbortPlan == null) {
        break missingId;
      }

      id = R.id.tv_join_tips;
      TextView tvJoinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTips == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout.
      return new DialogAbortPlanBinding((ConstraintLayout) rootView, itvClose, tvAbortPlan,
          tvJoinTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

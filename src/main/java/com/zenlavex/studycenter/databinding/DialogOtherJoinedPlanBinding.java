/*
 * Binds the dialog_other_joined_plan layout into typed fields: a ConstraintLayout root, an
 * IconTextView, a LinearLayout, a ProgressBar and four TextViews. inflate only creates the view
 * tree and optionally adds it to a parent, then hands it to bind. bind checks all seven ids in a
 * fixed order and stops at the first one not found. An instance therefore only exists when every
 * view is present.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogOtherJoinedPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final LinearLayout llyOtherPlan;

  @NonNull
  public final ProgressBar progressbarStudy;

  @NonNull
  public final TextView tvJoinNewPlan;

  @NonNull
  public final TextView tvJoinTips;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Reached only from bind after all seven lookups returned views; callers cannot construct a
   * partial binding.
   */
  private DialogOtherJoinedPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvClose, @NonNull LinearLayout llyOtherPlan,
      @NonNull ProgressBar progressbarStudy, @NonNull TextView tvJoinNewPlan,
      @NonNull TextView tvJoinTips, @NonNull TextView tvPlanName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.llyOtherPlan = llyOtherPlan;
    this.progressbarStudy = progressbarStudy;
    this.tvJoinNewPlan = tvJoinNewPlan;
    this.tvJoinTips = tvJoinTips;
    this.tvPlanName = tvPlanName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherJoinedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, so
    // the root's layout_width and layout_height attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherJoinedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false lets the root get parent-appropriate layout params
    // without being attached twice when addView runs below.
    View root = inflater.inflate(R.layout.dialog_other_joined_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherJoinedPlanBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and only the first failure is reported: if both
      // tv_plan_name and tv_progress are absent, the exception names tv_plan_name alone, since the
      // block is left before tv_progress is checked.
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.lly_other_plan;
      LinearLayout llyOtherPlan = ViewBindings.findChildViewById(rootView, id);
      if (llyOtherPlan == null) {
        break missingId;
      }

      id = R.id.progressbar_study;
      ProgressBar progressbarStudy = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStudy == null) {
        break missingId;
      }

      id = R.id.tv_join_new_plan;
      TextView tvJoinNewPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNewPlan == null) {
        break missingId;
      }

      id = R.id.tv_join_tips;
      TextView tvJoinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTips == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Casting here assumes the root element of the layout is a ConstraintLayout; a different
      // root type fails with ClassCastException rather than the missing-view error.
      return new DialogOtherJoinedPlanBinding((ConstraintLayout) rootView, itvClose, llyOtherPlan,
          progressbarStudy, tvJoinNewPlan, tvJoinTips, tvPlanName, tvProgress);
    }
    // id still holds the value set just before the failed lookup, which is what makes the message
    // point at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the root RelativeLayout and eighteen child views of one layout into final fields, so
 * callers reach them without their own id lookups or casts. Both inflate methods only create the
 * view tree and hand it to bind, and bind also serves a tree inflated elsewhere. bind resolves the
 * ids one after another and builds an instance only when every lookup has succeeded, so a binding
 * never exists with some views unbound. The binding holds no state beyond these references.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlavex.common.widget.CircleProgressBarView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * Binding for R.layout.act_customized_study_plan: the guide, the three choice steps and the plan-made screen of the study plan customisation.
 */
public final class ActCustomizedStudyPlanBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to the root; it returns the very view bind was given, only
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBarView cpvPlanProgress;

  @NonNull
  public final FrameLayout flyStep;

  @NonNull
  public final FrameLayout flyStep2;

  @NonNull
  public final FrameLayout flyStep3;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final IconTextView itvCloseGuide;

  @NonNull
  public final LinearLayout llyTitleView;

  @NonNull
  public final RecyclerView rcyAims;

  @NonNull
  public final RecyclerView rcyInterest;

  @NonNull
  public final RecyclerView rcySex;

  @NonNull
  public final RecyclerView rcyStage;

  @NonNull
  public final RelativeLayout rlyGuide;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompletedTips;

  @NonNull
  public final TextView tvLastStep;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvStartCustomPlan;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Private so only bind creates instances; the argument order must match the call at the end of
   * bind, since neighbouring parameters share a type and a swap would still compile.
   */
  private ActCustomizedStudyPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBarView cpvPlanProgress,
      @NonNull FrameLayout flyStep,
      @NonNull FrameLayout flyStep2,
      @NonNull FrameLayout flyStep3,
      @NonNull IconTextView itvClose,
      @NonNull IconTextView itvCloseGuide,
      @NonNull LinearLayout llyTitleView,
      @NonNull RecyclerView rcyAims,
      @NonNull RecyclerView rcyInterest,
      @NonNull RecyclerView rcySex,
      @NonNull RecyclerView rcyStage,
      @NonNull RelativeLayout rlyGuide,
      @NonNull TextView tvComplete,
      @NonNull TextView tvCompletedTips,
      @NonNull TextView tvLastStep,
      @NonNull TextView tvNextStep,
      @NonNull TextView tvStartCustomPlan,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.cpvPlanProgress = cpvPlanProgress;
    this.flyStep = flyStep;
    this.flyStep2 = flyStep2;
    this.flyStep3 = flyStep3;
    this.itvClose = itvClose;
    this.itvCloseGuide = itvCloseGuide;
    this.llyTitleView = llyTitleView;
    this.rcyAims = rcyAims;
    this.rcyInterest = rcyInterest;
    this.rcySex = rcySex;
    this.rcyStage = rcyStage;
    this.rlyGuide = rlyGuide;
    this.tvComplete = tvComplete;
    this.tvCompletedTips = tvCompletedTips;
    this.tvLastStep = tvLastStep;
    this.tvNextStep = tvNextStep;
    this.tvStartCustomPlan = tvStartCustomPlan;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root takes no layout params from a container and stays
   * detached until the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActCustomizedStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never told to attach, because it would then return the parent instead of the
   * new root, and bind needs the layout's own root; parent still supplies the root's layout
   * params. A true attachToParent requires a non-null parent, since parent.addView is then called
   * on it.
   */
  @NonNull
  public static ActCustomizedStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_customized_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eighteen ids must sit below rootView, and rootView itself must be a RelativeLayout, or the
   * cast in the final return throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActCustomizedStudyPlanBinding bind(@NonNull View rootView) {
    // The first id not found in the layout is named in the exception below.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. With
    // cpv_plan_progress present but fly_step absent, the second check breaks with id equal to
    // R.id.fly_step and the remaining sixteen lookups never run. Reordering these steps changes
    // only which id is reported when several are missing.
    missingId: {
      id = R.id.cpv_plan_progress;
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself, and returns the first match in child order when an id occurs twice. The result is
      // cast to the declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      CircleProgressBarView cpvPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvPlanProgress == null) {
        break missingId;
      }

      id = R.id.fly_step;
      FrameLayout flyStep = ViewBindings.findChildViewById(rootView, id);
      if (flyStep == null) {
        break missingId;
      }

      id = R.id.fly_step2;
      FrameLayout flyStep2 = ViewBindings.findChildViewById(rootView, id);
      if (flyStep2 == null) {
        break missingId;
      }

      id = R.id.fly_step3;
      FrameLayout flyStep3 = ViewBindings.findChildViewById(rootView, id);
      if (flyStep3 == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.itv_close_guide;
      IconTextView itvCloseGuide = ViewBindings.findChildViewById(rootView, id);
      if (itvCloseGuide == null) {
        break missingId;
      }

      id = R.id.lly_title_view;
      LinearLayout llyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llyTitleView == null) {
        break missingId;
      }

      id = R.id.rcy_aims;
      RecyclerView rcyAims = ViewBindings.findChildViewById(rootView, id);
      if (rcyAims == null) {
        break missingId;
      }

      id = R.id.rcy_interest;
      RecyclerView rcyInterest = ViewBindings.findChildViewById(rootView, id);
      if (rcyInterest == null) {
        break missingId;
      }

      id = R.id.rcy_sex;
      RecyclerView rcySex = ViewBindings.findChildViewById(rootView, id);
      if (rcySex == null) {
        break missingId;
      }

      id = R.id.rcy_stage;
      RecyclerView rcyStage = ViewBindings.findChildViewById(rootView, id);
      if (rcyStage == null) {
        break missingId;
      }

      id = R.id.rly_guide;
      RelativeLayout rlyGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlyGuide == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_completed_tips;
      TextView tvCompletedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTips == null) {
        break missingId;
      }

      id = R.id.tv_last_step;
      TextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_start_custom_plan;
      TextView tvStartCustomPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCustomPlan == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen checks passed, so every argument is non-null here.
      return new ActCustomizedStudyPlanBinding((RelativeLayout) rootView,
          cpvPlanProgress,
          flyStep,
          flyStep2,
          flyStep3,
          itvClose,
          itvCloseGuide,
          llyTitleView,
          rcyAims,
          rcyInterest,
          rcySex,
          rcyStage,
          rlyGuide,
          tvComplete,
          tvCompletedTips,
          tvLastStep,
          tvNextStep,
          tvStartCustomPlan,
          tvStepTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the root RelativeLayout and thirteen child views of one layout into final fields. Either
 * inflate method builds the tree and forwards it to bind; bind walks the ids in a fixed order and
 * returns a binding only when all thirteen are found, otherwise it throws with the name of the
 * first missing one. Callers then read the views straight from the fields.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * Binding for R.layout.act_learn_plan_completed: the completion report of a study plan with its courses, reward coupons and certificate.
 */
public final class ActLearnPlanCompletedBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; being private, the ViewBinding method is the single route to the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcyPlanCourse;

  @NonNull
  public final RecyclerView rcyRewardCoupon;

  @NonNull
  public final RelativeLayout rlyCertificate;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final TextView tvCompletePlanName;

  @NonNull
  public final TextView tvCompletePlanTime;

  @NonNull
  public final TextView tvEffectiveDeadline;

  @NonNull
  public final TextView tvGoMemberIntro;

  @NonNull
  public final TextView tvLastCourse;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Declared as plain View, so a view of any class carrying view_line satisfies the lookup; only
   * its absence fails.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after its null checks; fields of equal type sit next to each other, so
   * the arguments have to follow the parameter order exactly.
   */
  private ActLearnPlanCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvBack,
      @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rcyPlanCourse,
      @NonNull RecyclerView rcyRewardCoupon,
      @NonNull RelativeLayout rlyCertificate,
      @NonNull RelativeLayout rlyTitle,
      @NonNull TextView tvCompletePlanName,
      @NonNull TextView tvCompletePlanTime,
      @NonNull TextView tvEffectiveDeadline,
      @NonNull TextView tvGoMemberIntro,
      @NonNull TextView tvLastCourse,
      @NonNull TextView tvPlanTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.nsvContent = nsvContent;
    this.rcyPlanCourse = rcyPlanCourse;
    this.rcyRewardCoupon = rcyRewardCoupon;
    this.rlyCertificate = rlyCertificate;
    this.rlyTitle = rlyTitle;
    this.tvCompletePlanName = tvCompletePlanName;
    this.tvCompletePlanTime = tvCompletePlanTime;
    this.tvEffectiveDeadline = tvEffectiveDeadline;
    this.tvGoMemberIntro = tvGoMemberIntro;
    this.tvLastCourse = tvLastCourse;
    this.tvPlanTitle = tvPlanTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container, nothing attached, and the root's layout
   * params come only from the layout itself.
   */
  @NonNull
  public static ActLearnPlanCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to this method rather than LayoutInflater, which would return the parent
   * instead of this layout's root; parent only supplies layout params, and adding the root to it
   * when asked needs parent to be non-null.
   */
  @NonNull
  public static ActLearnPlanCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_learn_plan_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, provided its root is a RelativeLayout and all thirteen ids
   * lie below it. A lookup that finds a view of another class than declared fails with
   * ClassCastException, not with the missing-id message.
   */
  @NonNull
  public static ActLearnPlanCompletedBinding bind(@NonNull View rootView) {
    // The first id not found in the layout is named in the exception below.
    int id;
    // Each check that finds null breaks out of this block with id still set to the id just tried;
    // if itv_back and nsv_content are present but rcy_plan_course is not, id is
    // R.id.rcy_plan_course and the ten later lookups are skipped.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rcy_plan_course;
      RecyclerView rcyPlanCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlanCourse == null) {
        break missingId;
      }

      id = R.id.rcy_reward_coupon;
      RecyclerView rcyRewardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rcyRewardCoupon == null) {
        break missingId;
      }

      id = R.id.rly_certificate;
      RelativeLayout rlyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rlyCertificate == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete_plan_name;
      TextView tvCompletePlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePlanName == null) {
        break missingId;
      }

      id = R.id.tv_complete_plan_time;
      TextView tvCompletePlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePlanTime == null) {
        break missingId;
      }

      id = R.id.tv_effective_deadline;
      TextView tvEffectiveDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDeadline == null) {
        break missingId;
      }

      id = R.id.tv_go_member_intro;
      TextView tvGoMemberIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMemberIntro == null) {
        break missingId;
      }

      id = R.id.tv_last_course;
      TextView tvLastCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCourse == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reachable when all thirteen lookups returned views.
      return new ActLearnPlanCompletedBinding((RelativeLayout) rootView,
          itvBack,
          nsvContent,
          rcyPlanCourse,
          rcyRewardCoupon,
          rlyCertificate,
          rlyTitle,
          tvCompletePlanName,
          tvCompletePlanTime,
          tvEffectiveDeadline,
          tvGoMemberIntro,
          tvLastCourse,
          tvPlanTitle,
          viewLine);
    }
    // The failing id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

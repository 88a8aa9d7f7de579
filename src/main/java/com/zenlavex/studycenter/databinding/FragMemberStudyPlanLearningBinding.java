/*
 * Connects the views of the study-plan learning layout to typed, non-null public fields so that
 * callers can reach them without their own lookups. The two inflate methods build the view tree
 * and always finish in bind. bind finds each required child by ID and turns the header sub-layout
 * into its own nested binding. It then passes every result to the private constructor. Instances
 * therefore only exist when every listed view was found, and getRoot hands back the same root view
 * that bind received.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * Each public field holds the view whose ID matches its name, so reading a field never needs a
 * null check once an instance exists.
 */
public final class FragMemberStudyPlanLearningBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to ConstraintLayout, so the root of the layout must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout clyContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flyBottom;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvOptions;

  @NonNull
  public final IconTextView itvShare;

  /**
   * Holds a binding object rather than a view, so the header's own children are reached through
   * it, as in layoutPlanHeader's own fields.
   */
  @NonNull
  public final LayoutMemberStudyPlanHeaderBinding layoutPlanHeader;

  @NonNull
  public final LinearLayout llyIndicatorData;

  @NonNull
  public final LinearLayout llyProgressTips;

  @NonNull
  public final ProgressBar progressStudy;

  @NonNull
  public final RecyclerView rcyCourses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompleteCourseCount;

  @NonNull
  public final TextView tvJoinDays;

  @NonNull
  public final TextView tvLearnedTime;

  @NonNull
  public final TextView tvLearningCourseCount;

  @NonNull
  public final TextView tvNoLearningCourseCount;

  @NonNull
  public final TextView tvPlanDetail;

  @NonNull
  public final TextView tvProgressTips;

  @NonNull
  public final TextView tvShareStudy;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked for null.
   */
  private FragMemberStudyPlanLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout clyContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout flyBottom,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvOptions,
      @NonNull IconTextView itvShare, @NonNull LayoutMemberStudyPlanHeaderBinding layoutPlanHeader,
      @NonNull LinearLayout llyIndicatorData, @NonNull LinearLayout llyProgressTips,
      @NonNull ProgressBar progressStudy, @NonNull RecyclerView rcyCourses,
      @NonNull Toolbar toolbar, @NonNull TextView tvCompleteCourseCount,
      @NonNull TextView tvJoinDays, @NonNull TextView tvLearnedTime,
      @NonNull TextView tvLearningCourseCount, @NonNull TextView tvNoLearningCourseCount,
      @NonNull TextView tvPlanDetail, @NonNull TextView tvProgressTips,
      @NonNull TextView tvShareStudy, @NonNull TextView tvStudyProgress,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clyContent = clyContent;
    this.collapsingToolbar = collapsingToolbar;
    this.flyBottom = flyBottom;
    this.itvBack = itvBack;
    this.itvOptions = itvOptions;
    this.itvShare = itvShare;
    this.layoutPlanHeader = layoutPlanHeader;
    this.llyIndicatorData = llyIndicatorData;
    this.llyProgressTips = llyProgressTips;
    this.progressStudy = progressStudy;
    this.rcyCourses = rcyCourses;
    this.toolbar = toolbar;
    this.tvCompleteCourseCount = tvCompleteCourseCount;
    this.tvJoinDays = tvJoinDays;
    this.tvLearnedTime = tvLearnedTime;
    this.tvLearningCourseCount = tvLearningCourseCount;
    this.tvNoLearningCourseCount = tvNoLearningCourseCount;
    this.tvPlanDetail = tvPlanDetail;
    this.tvProgressTips = tvProgressTips;
    this.tvShareStudy = tvShareStudy;
    this.tvStudyProgress = tvStudyProgress;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflater has no ViewGroup to build layout params from, so any
   * layout_ attributes on the root element are dropped.
   */
  @NonNull
  public static FragMemberStudyPlanLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMemberStudyPlanLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent, when given, only supplies layout params here, and
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.frag_member_study_plan_learning, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after any attach, so if a view is absent the exception is thrown while
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Checks 23 child IDs in a fixed order and stops at the first one it cannot find, so only that
   * ID is reported even if later ones are also absent.
   */
  @NonNull
  public static FragMemberStudyPlanLearningBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it already names the view that failed.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cly_content;
      LinearLayout clyContent = ViewBindings.findChildViewById(rootView, id);
      if (clyContent == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fly_bottom;
      FrameLayout flyBottom = ViewBindings.findChildViewById(rootView, id);
      if (flyBottom == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_options;
      IconTextView itvOptions = ViewBindings.findChildViewById(rootView, id);
      if (itvOptions == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.layout_plan_header;
      // Found as a plain View and not as a typed widget, because it is only the root of the header
      // sub-layout and is wrapped in the next step.
      View layoutPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanHeader == null) {
        break missingId;
      }
      // The header's own children are bound by LayoutMemberStudyPlanHeaderBinding.bind, and the
      // outer checks go on only after that call returns.
      LayoutMemberStudyPlanHeaderBinding binding_layoutPlanHeader = LayoutMemberStudyPlanHeaderBinding.bind(layoutPlanHeader);

      id = R.id.lly_indicator_data;
      LinearLayout llyIndicatorData = ViewBindings.findChildViewById(rootView, id);
      if (llyIndicatorData == null) {
        break missingId;
      }

      id = R.id.lly_progress_tips;
      LinearLayout llyProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (llyProgressTips == null) {
        break missingId;
      }

      id = R.id.progress_study;
      ProgressBar progressStudy = ViewBindings.findChildViewById(rootView, id);
      if (progressStudy == null) {
        break missingId;
      }

      id = R.id.rcy_courses;
      RecyclerView rcyCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complete_course_count;
      TextView tvCompleteCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_join_days;
      TextView tvJoinDays = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDays == null) {
        break missingId;
      }

      id = R.id.tv_learned_time;
      TextView tvLearnedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedTime == null) {
        break missingId;
      }

      id = R.id.tv_learning_course_count;
      TextView tvLearningCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_no_learning_course_count;
      TextView tvNoLearningCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLearningCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail;
      TextView tvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetail == null) {
        break missingId;
      }

      id = R.id.tv_progress_tips;
      TextView tvProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_share_study;
      TextView tvShareStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStudy == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragMemberStudyPlanLearningBinding((ConstraintLayout) rootView, appbar, clyContent,
          collapsingToolbar, flyBottom, itvBack, itvOptions, itvShare, binding_layoutPlanHeader,
          llyIndicatorData, llyProgressTips, progressStudy, rcyCourses, toolbar,
          tvCompleteCourseCount, tvJoinDays, tvLearnedTime, tvLearningCourseCount,
          tvNoLearningCourseCount, tvPlanDetail, tvProgressTips, tvShareStudy, tvStudyProgress,
          tvToolbarTitle);
    }
    // getResourceName gives the full name, so if tv_join_days were absent the message would end in
    // the app package followed by ":id/tv_join_days".
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views are reported by throwing, never by returning null, which keeps the @NonNull
    // promise on the return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

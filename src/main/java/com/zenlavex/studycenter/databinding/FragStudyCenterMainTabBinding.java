/*
 * Wraps an inflated study-center main tab layout and holds typed references to its views, so
 * callers reach them through fields rather than repeated id lookups. Callers either call inflate,
 * which inflates the layout and then delegates to bind, or call bind directly on a view they
 * already have. bind resolves every required child id in a fixed order and builds the instance
 * only when all of them are found. Otherwise it throws NullPointerException naming the first id
 * that is missing. After construction the fields never change, so one instance stays tied to one
 * inflated view tree.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.lib_base.widget.refreshcustom.CustomRefreshHeader;
import com.zenlavex.studycenter.R;

/**
 * An instance exists only for a tree where every required view was found, so each public field
 * below can be used without a null check.
 */
public final class FragStudyCenterMainTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that code expecting a ViewBinding can reach the
   * root without knowing its concrete layout type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clyCourses;

  @NonNull
  public final ConstraintLayout clyStudyData;

  @NonNull
  public final ConstraintLayout clyStudyRecords;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvTabCertificate;

  @NonNull
  public final IconTextView itvTabDownload;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivTodayStatus;

  @NonNull
  public final LinearLayout llyLiveList;

  @NonNull
  public final LinearLayout llyStudyDays;

  @NonNull
  public final LinearLayout llyTitleBar;

  @NonNull
  public final LinearLayout llyToolbar;

  @NonNull
  public final RecyclerView rcyNextLive;

  @NonNull
  public final RecyclerView rcyNextWeek;

  @NonNull
  public final RecyclerView rcyRecentStudyStatus;

  @NonNull
  public final SmartRefreshLayout refreshContent;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final TabLayout tabCourseType1;

  @NonNull
  public final TabLayout tabCourseType2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCumulativeDuration;

  @NonNull
  public final TextView tvLastContinueDays;

  @NonNull
  public final TextView tvLivesEmptyStatus;

  @NonNull
  public final TextView tvMoreStudyData;

  @NonNull
  public final TextView tvMyLive;

  @NonNull
  public final TextView tvSevenDaysDuration;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvStudyCourseCount;

  @NonNull
  public final TextView tvStudyData;

  @NonNull
  public final TextView tvTabExpired;

  @NonNull
  public final TextView tvTabLearnable;

  @NonNull
  public final View viewGuidePlaceholder;

  @NonNull
  public final LocalViewPager vpTypeCourse;

  /**
   * Private so that bind is the only way to build an instance, which keeps the guarantee that none
   * of the references is null. The parameter order must match the argument list in bind exactly;
   * many parameters share a type, so swapping two of them would still compile but would wire the
   * wrong views.
   */
  private FragStudyCenterMainTabBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clyCourses,
      @NonNull ConstraintLayout clyStudyData, @NonNull ConstraintLayout clyStudyRecords,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull IconTextView itvTabCertificate,
      @NonNull IconTextView itvTabDownload, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivTodayStatus, @NonNull LinearLayout llyLiveList,
      @NonNull LinearLayout llyStudyDays, @NonNull LinearLayout llyTitleBar,
      @NonNull LinearLayout llyToolbar, @NonNull RecyclerView rcyNextLive,
      @NonNull RecyclerView rcyNextWeek, @NonNull RecyclerView rcyRecentStudyStatus,
      @NonNull SmartRefreshLayout refreshContent, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull TabLayout tabCourseType1, @NonNull TabLayout tabCourseType2,
      @NonNull Toolbar toolbar, @NonNull TextView tvCumulativeDuration,
      @NonNull TextView tvLastContinueDays, @NonNull TextView tvLivesEmptyStatus,
      @NonNull TextView tvMoreStudyData, @NonNull TextView tvMyLive,
      @NonNull TextView tvSevenDaysDuration, @NonNull TextView tvSortType,
      @NonNull TextView tvStudyCourseCount, @NonNull TextView tvStudyData,
      @NonNull TextView tvTabExpired, @NonNull TextView tvTabLearnable,
      @NonNull View viewGuidePlaceholder, @NonNull LocalViewPager vpTypeCourse) {
    // These are plain assignments with no checks, because bind has already rejected any null value
    // before calling this constructor.
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.clyCourses = clyCourses;
    this.clyStudyData = clyStudyData;
    this.clyStudyRecords = clyStudyRecords;
    this.collapsingToolbar = collapsingToolbar;
    this.itvTabCertificate = itvTabCertificate;
    this.itvTabDownload = itvTabDownload;
    this.ivHeaderBg = ivHeaderBg;
    this.ivTodayStatus = ivTodayStatus;
    this.llyLiveList = llyLiveList;
    this.llyStudyDays = llyStudyDays;
    this.llyTitleBar = llyTitleBar;
    this.llyToolbar = llyToolbar;
    this.rcyNextLive = rcyNextLive;
    this.rcyNextWeek = rcyNextWeek;
    this.rcyRecentStudyStatus = rcyRecentStudyStatus;
    this.refreshContent = refreshContent;
    this.refreshHeader = refreshHeader;
    this.tabCourseType1 = tabCourseType1;
    this.tabCourseType2 = tabCourseType2;
    this.toolbar = toolbar;
    this.tvCumulativeDuration = tvCumulativeDuration;
    this.tvLastContinueDays = tvLastContinueDays;
    this.tvLivesEmptyStatus = tvLivesEmptyStatus;
    this.tvMoreStudyData = tvMoreStudyData;
    this.tvMyLive = tvMyLive;
    this.tvSevenDaysDuration = tvSevenDaysDuration;
    this.tvSortType = tvSortType;
    this.tvStudyCourseCount = tvStudyCourseCount;
    this.tvStudyData = tvStudyData;
    this.tvTabExpired = tvTabExpired;
    this.tvTabLearnable = tvTabLearnable;
    this.viewGuidePlaceholder = viewGuidePlaceholder;
    this.vpTypeCourse = vpTypeCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes have no parent
   * from which LayoutParams can be generated; the caller must attach the root itself.
   */
  @NonNull
  public static FragStudyCenterMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragStudyCenterMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when the caller asks to attach; parent is used only to
    // generate the root's LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.frag_study_center_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups behave the same in both
    // cases.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, for example one inflated elsewhere, and applies the
   * same checks as the inflate path.
   */
  @NonNull
  public static FragStudyCenterMainTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The labelled block gives two exits: the success path returns from inside it, and any break
    // falls through to the error path after it.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id that just failed.
      // Lookups stop at the first failure; for example, if tv_my_live is missing, the error names
      // tv_my_live, and tv_seven_days_duration through vp_type_course are never looked up.
      id = R.id.app_bar_layout;
      // The generic findChildViewById call infers its return type from the variable, so a view
      // that has the right id but the wrong class fails with ClassCastException here instead of
      // returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cly_courses;
      ConstraintLayout clyCourses = ViewBindings.findChildViewById(rootView, id);
      if (clyCourses == null) {
        break missingId;
      }

      id = R.id.cly_study_data;
      ConstraintLayout clyStudyData = ViewBindings.findChildViewById(rootView, id);
      if (clyStudyData == null) {
        break missingId;
      }

      id = R.id.cly_study_records;
      ConstraintLayout clyStudyRecords = ViewBindings.findChildViewById(rootView, id);
      if (clyStudyRecords == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_tab_certificate;
      IconTextView itvTabCertificate = ViewBindings.findChildViewById(rootView, id);
      if (itvTabCertificate == null) {
        break missingId;
      }

      id = R.id.itv_tab_download;
      IconTextView itvTabDownload = ViewBindings.findChildViewById(rootView, id);
      if (itvTabDownload == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_today_status;
      ImageView ivTodayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayStatus == null) {
        break missingId;
      }

      id = R.id.lly_live_list;
      LinearLayout llyLiveList = ViewBindings.findChildViewById(rootView, id);
      if (llyLiveList == null) {
        break missingId;
      }

      id = R.id.lly_study_days;
      LinearLayout llyStudyDays = ViewBindings.findChildViewById(rootView, id);
      if (llyStudyDays == null) {
        break missingId;
      }

      id = R.id.lly_title_bar;
      LinearLayout llyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llyTitleBar == null) {
        break missingId;
      }

      id = R.id.lly_toolbar;
      LinearLayout llyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbar == null) {
        break missingId;
      }

      id = R.id.rcy_next_live;
      RecyclerView rcyNextLive = ViewBindings.findChildViewById(rootView, id);
      if (rcyNextLive == null) {
        break missingId;
      }

      id = R.id.rcy_next_week;
      RecyclerView rcyNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (rcyNextWeek == null) {
        break missingId;
      }

      id = R.id.rcy_recent_study_status;
      RecyclerView rcyRecentStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcyRecentStudyStatus == null) {
        break missingId;
      }

      id = R.id.refresh_content;
      // The refresh container and its header are found independently from rootView, not from each
      // other, so the header only has to sit somewhere under the root.
      SmartRefreshLayout refreshContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshContent == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.tab_course_type1;
      TabLayout tabCourseType1 = ViewBindings.findChildViewById(rootView, id);
      if (tabCourseType1 == null) {
        break missingId;
      }

      id = R.id.tab_course_type2;
      TabLayout tabCourseType2 = ViewBindings.findChildViewById(rootView, id);
      if (tabCourseType2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_duration;
      TextView tvCumulativeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeDuration == null) {
        break missingId;
      }

      id = R.id.tv_last_continue_days;
      TextView tvLastContinueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLastContinueDays == null) {
        break missingId;
      }

      id = R.id.tv_lives_empty_status;
      TextView tvLivesEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLivesEmptyStatus == null) {
        break missingId;
      }

      id = R.id.tv_more_study_data;
      TextView tvMoreStudyData = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreStudyData == null) {
        break missingId;
      }

      id = R.id.tv_my_live;
      TextView tvMyLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLive == null) {
        break missingId;
      }

      id = R.id.tv_seven_days_duration;
      TextView tvSevenDaysDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDaysDuration == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tv_study_course_count;
      TextView tvStudyCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_study_data;
      TextView tvStudyData = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyData == null) {
        break missingId;
      }

      id = R.id.tv_tab_expired;
      TextView tvTabExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvTabExpired == null) {
        break missingId;
      }

      id = R.id.tv_tab_learnable;
      TextView tvTabLearnable = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLearnable == null) {
        break missingId;
      }

      id = R.id.view_guide_placeholder;
      View viewGuidePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewGuidePlaceholder == null) {
        break missingId;
      }

      id = R.id.vp_type_course;
      LocalViewPager vpTypeCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpTypeCourse == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; it runs only after
      // all the lookups have succeeded.
      return new FragStudyCenterMainTabBinding((ConstraintLayout) rootView, appBarLayout,
          clyCourses, clyStudyData, clyStudyRecords, collapsingToolbar, itvTabCertificate,
          itvTabDownload, ivHeaderBg, ivTodayStatus, llyLiveList, llyStudyDays, llyTitleBar,
          llyToolbar, rcyNextLive, rcyNextWeek, rcyRecentStudyStatus, refreshContent, refreshHeader,
          tabCourseType1, tabCourseType2, toolbar, tvCumulativeDuration, tvLastContinueDays,
          tvLivesEmptyStatus, tvMoreStudyData, tvMyLive, tvSevenDaysDuration, tvSortType,
          tvStudyCourseCount, tvStudyData, tvTabExpired, tvTabLearnable, viewGuidePlaceholder,
          vpTypeCourse);
    }
    // Turns the numeric id that failed into its resource name, so the message names the view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing required view, which matches the promise that
    // every field is non-null on success.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

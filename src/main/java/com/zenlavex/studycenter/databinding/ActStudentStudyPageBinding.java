/*
 * Inflates or wraps the student study page layout and gathers typed references to its twenty-nine
 * required child views, plus the root, in one holder whose fields never change after construction.
 * Either inflate method loads the layout and passes the resulting root to bind. bind looks up
 * every child by ID in a fixed order and builds the holder only when all of them exist. If any
 * lookup comes back null, bind stops at that view and throws with its resource name instead of
 * returning a partly filled object.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.MarqueeTextView;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the top-level view
 * through getRoot.
 */
public final class ActStudentStudyPageBinding implements ViewBinding {
  /**
   * The layout's top-level CoordinatorLayout, kept private and exposed only through getRoot,
   * unlike the child views, which are public final fields.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView civFirst;

  @NonNull
  public final CircleImageView civSecond;

  @NonNull
  public final CircleImageView civThree;

  @NonNull
  public final ConstraintLayout clyProgress;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TabPageIndicator indicatorTab;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvStudyPlan;

  @NonNull
  public final IconTextView itvToolbarDownload;

  @NonNull
  public final LinearLayout llyBarInfo;

  @NonNull
  public final LinearLayout llyRankTop;

  @NonNull
  public final RelativeLayout llyToolbar;

  @NonNull
  public final ProgressBar progressbarStudy;

  @NonNull
  public final RelativeLayout rlyClassNotice;

  @NonNull
  public final RelativeLayout rlyStudyFirst;

  @NonNull
  public final RelativeLayout rlyStudySecond;

  @NonNull
  public final RelativeLayout rlyStudyThree;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllRank;

  @NonNull
  public final MarqueeTextView tvClassName;

  @NonNull
  public final TextView tvClassName2;

  @NonNull
  public final TextView tvClassNameCopy;

  @NonNull
  public final TextView tvJoinDaysTips;

  @NonNull
  public final TextView tvProgressTips;

  @NonNull
  public final TextView tvProgressTotal;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvUnreadTips;

  @NonNull
  public final ViewPager vpStudentPage;

  private ActStudentStudyPageBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CircleImageView civFirst, @NonNull CircleImageView civSecond,
      @NonNull CircleImageView civThree, @NonNull ConstraintLayout clyProgress,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TabPageIndicator indicatorTab,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvStudyPlan,
      @NonNull IconTextView itvToolbarDownload, @NonNull LinearLayout llyBarInfo,
      @NonNull LinearLayout llyRankTop, @NonNull RelativeLayout llyToolbar,
      @NonNull ProgressBar progressbarStudy, @NonNull RelativeLayout rlyClassNotice,
      @NonNull RelativeLayout rlyStudyFirst, @NonNull RelativeLayout rlyStudySecond,
      @NonNull RelativeLayout rlyStudyThree, @NonNull Toolbar toolbar, @NonNull TextView tvAllRank,
      @NonNull MarqueeTextView tvClassName, @NonNull TextView tvClassName2,
      @NonNull TextView tvClassNameCopy, @NonNull TextView tvJoinDaysTips,
      @NonNull TextView tvProgressTips, @NonNull TextView tvProgressTotal,
      @NonNull TextView tvStudentName, @NonNull TextView tvUnreadTips,
      @NonNull ViewPager vpStudentPage) {
    this.root = root;
    this.appBar = appBar;
    this.civFirst = civFirst;
    this.civSecond = civSecond;
    this.civThree = civThree;
    this.clyProgress = clyProgress;
    this.collapsingToolbar = collapsingToolbar;
    this.indicatorTab = indicatorTab;
    this.itvBack = itvBack;
    this.itvStudyPlan = itvStudyPlan;
    this.itvToolbarDownload = itvToolbarDownload;
    this.llyBarInfo = llyBarInfo;
    this.llyRankTop = llyRankTop;
    this.llyToolbar = llyToolbar;
    this.progressbarStudy = progressbarStudy;
    this.rlyClassNotice = rlyClassNotice;
    this.rlyStudyFirst = rlyStudyFirst;
    this.rlyStudySecond = rlyStudySecond;
    this.rlyStudyThree = rlyStudyThree;
    this.toolbar = toolbar;
    this.tvAllRank = tvAllRank;
    this.tvClassName = tvClassName;
    this.tvClassName2 = tvClassName2;
    this.tvClassNameCopy = tvClassNameCopy;
    this.tvJoinDaysTips = tvJoinDaysTips;
    this.tvProgressTips = tvProgressTips;
    this.tvProgressTotal = tvProgressTotal;
    this.tvStudentName = tvStudentName;
    this.tvUnreadTips = tvUnreadTips;
    this.vpStudentPage = vpStudentPage;
  }

  /**
   * Returns the same view object that was passed to bind, narrowed to CoordinatorLayout by the
   * cast made there.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so no layout params are built from the layout's
   * root attributes, and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActStudentStudyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudentStudyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching. The parent, if given, only supplies layout params,
    // and the explicit addView below does the attaching. This way the inflater returns the
    // layout's own root rather than the parent, which is what bind and its cast need.
    View root = inflater.inflate(R.layout.act_student_study_page, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is itself a CoordinatorLayout and whose subtree holds all twenty-nine
   * IDs. Otherwise it throws either the NullPointerException at the end or a ClassCastException
   * from the cast at the return.
   */
  @NonNull
  public static ActStudentStudyPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error below can name the view that is missing.
    int id;
    // The labeled block lets any failed check leave with a single break, skipping the return and
    // falling through to the throw while id still holds the ID just tried. For example, if app_bar
    // and civ_first resolve but civ_second does not, id is R.id.civ_second when the break runs,
    // and the message names civ_second.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById hands back the declared type through an unchecked generic cast. A view
      // of the wrong class under one of these IDs therefore fails at the assignment with a
      // ClassCastException, not with the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.civ_first;
      CircleImageView civFirst = ViewBindings.findChildViewById(rootView, id);
      if (civFirst == null) {
        break missingId;
      }

      id = R.id.civ_second;
      CircleImageView civSecond = ViewBindings.findChildViewById(rootView, id);
      if (civSecond == null) {
        break missingId;
      }

      id = R.id.civ_three;
      CircleImageView civThree = ViewBindings.findChildViewById(rootView, id);
      if (civThree == null) {
        break missingId;
      }

      id = R.id.cly_progress;
      ConstraintLayout clyProgress = ViewBindings.findChildViewById(rootView, id);
      if (clyProgress == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      TabPageIndicator indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_study_plan;
      IconTextView itvStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (itvStudyPlan == null) {
        break missingId;
      }

      id = R.id.itv_toolbar_download;
      IconTextView itvToolbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (itvToolbarDownload == null) {
        break missingId;
      }

      id = R.id.lly_bar_info;
      LinearLayout llyBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyBarInfo == null) {
        break missingId;
      }

      id = R.id.lly_rank_top;
      LinearLayout llyRankTop = ViewBindings.findChildViewById(rootView, id);
      if (llyRankTop == null) {
        break missingId;
      }

      id = R.id.lly_toolbar;
      RelativeLayout llyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbar == null) {
        break missingId;
      }

      id = R.id.progressbar_study;
      ProgressBar progressbarStudy = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStudy == null) {
        break missingId;
      }

      id = R.id.rly_class_notice;
      RelativeLayout rlyClassNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlyClassNotice == null) {
        break missingId;
      }

      id = R.id.rly_study_first;
      RelativeLayout rlyStudyFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlyStudyFirst == null) {
        break missingId;
      }

      id = R.id.rly_study_second;
      RelativeLayout rlyStudySecond = ViewBindings.findChildViewById(rootView, id);
      if (rlyStudySecond == null) {
        break missingId;
      }

      id = R.id.rly_study_three;
      RelativeLayout rlyStudyThree = ViewBindings.findChildViewById(rootView, id);
      if (rlyStudyThree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_rank;
      TextView tvAllRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRank == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      MarqueeTextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name2;
      TextView tvClassName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName2 == null) {
        break missingId;
      }

      id = R.id.tv_class_name_copy;
      TextView tvClassNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameCopy == null) {
        break missingId;
      }

      id = R.id.tv_join_days_tips;
      TextView tvJoinDaysTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDaysTips == null) {
        break missingId;
      }

      id = R.id.tv_progress_tips;
      TextView tvProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_progress_total;
      TextView tvProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_unread_tips;
      TextView tvUnreadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTips == null) {
        break missingId;
      }

      // Checked last, so a layout that lacks only the ViewPager still runs every other lookup
      // before failing here.
      id = R.id.vp_student_page;
      ViewPager vpStudentPage = ViewBindings.findChildViewById(rootView, id);
      if (vpStudentPage == null) {
        break missingId;
      }

      // Reached only when no check broke out. The cast requires rootView to be the layout's
      // CoordinatorLayout itself, not one of its children.
      return new ActStudentStudyPageBinding((CoordinatorLayout) rootView, appBar, civFirst,
          civSecond, civThree, clyProgress, collapsingToolbar, indicatorTab, itvBack, itvStudyPlan,
          itvToolbarDownload, llyBarInfo, llyRankTop, llyToolbar, progressbarStudy, rlyClassNotice,
          rlyStudyFirst, rlyStudySecond, rlyStudyThree, toolbar, tvAllRank, tvClassName,
          tvClassName2, tvClassNameCopy, tvJoinDaysTips, tvProgressTips, tvProgressTotal,
          tvStudentName, tvUnreadTips, vpStudentPage);
    }
    // Turns the numeric ID into its full resource name so the message is readable, e.g.
    // com.zenlavex.studycenter:id/app_bar when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, because later IDs are never checked;
    // several missing views therefore surface one at a time across repeated runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated frag_special_course_detail layout and exposes its sixteen required children
 * as final fields, four of which are included layouts held as their own binding objects. Callers
 * get an instance from inflate, which builds the view tree and then delegates to bind, or from
 * bind alone for a tree that already exists. bind resolves every child by ID before the private
 * constructor runs, so a constructed binding never holds a null field. A missing child stops
 * binding with a NullPointerException naming that child's resource ID.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class FragSpecialCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout cdlContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final ImageView ivShareEx;

  /**
   * Included layouts are stored as bindings rather than raw views, so callers reach their children
   * through these fields without another lookup.
   */
  @NonNull
  public final LayoutBottomActionBarBinding layoutBottom;

  @NonNull
  public final LayoutCommonGestureBinding layoutGesture;

  @NonNull
  public final LayoutCommonPlayerBinding layoutPlayer;

  @NonNull
  public final LayoutCoursePlayStateBinding layoutState;

  @NonNull
  public final LocalViewPager lvpContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvShareDistribution;

  @NonNull
  public final TextView tvTryTag;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private FragSpecialCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout cdlContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TabPageIndicator indicator,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvShare, @NonNull ImageView ivShareEx,
      @NonNull LayoutBottomActionBarBinding layoutBottom,
      @NonNull LayoutCommonGestureBinding layoutGesture,
      @NonNull LayoutCommonPlayerBinding layoutPlayer,
      @NonNull LayoutCoursePlayStateBinding layoutState, @NonNull LocalViewPager lvpContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvShareDistribution, @NonNull TextView tvTryTag) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cdlContent = cdlContent;
    this.collapsingToolbar = collapsingToolbar;
    this.indicator = indicator;
    this.itvBack = itvBack;
    this.itvShare = itvShare;
    this.ivShareEx = ivShareEx;
    this.layoutBottom = layoutBottom;
    this.layoutGesture = layoutGesture;
    this.layoutPlayer = layoutPlayer;
    this.layoutState = layoutState;
    this.lvpContent = lvpContent;
    this.toolbar = toolbar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvShareDistribution = tvShareDistribution;
    this.tvTryTag = tvTryTag;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the result has no parent, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragSpecialCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params during inflation. It is attached to only when
   * attachToParent is true, so parent must be non-null in that case, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragSpecialCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_special_course_detail, parent, false);
    // Attaching happens after an inflate with attachToRoot false. Inflating with attachment would
    // return parent instead of the layout root, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order the fields are declared. For example, if appbar is present
   * but cdl_content is not, id still equals R.id.cdl_content when the break fires, and the
   * exception names that ID.
   */
  @NonNull
  public static FragSpecialCourseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the error path with id left at the ID that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cdl_content;
      CoordinatorLayout cdlContent = ViewBindings.findChildViewById(rootView, id);
      if (cdlContent == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.iv_share_ex;
      ImageView ivShareEx = ViewBindings.findChildViewById(rootView, id);
      if (ivShareEx == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // The include is fetched as a plain View, so the null check happens here before it is
      // wrapped by the included layout's own bind.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      LayoutBottomActionBarBinding binding_layoutBottom = LayoutBottomActionBarBinding.bind(layoutBottom);

      id = R.id.layout_gesture;
      View layoutGesture = ViewBindings.findChildViewById(rootView, id);
      if (layoutGesture == null) {
        break missingId;
      }
      LayoutCommonGestureBinding binding_layoutGesture = LayoutCommonGestureBinding.bind(layoutGesture);

      id = R.id.layout_player;
      View layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }
      LayoutCommonPlayerBinding binding_layoutPlayer = LayoutCommonPlayerBinding.bind(layoutPlayer);

      id = R.id.layout_state;
      View layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }
      LayoutCoursePlayStateBinding binding_layoutState = LayoutCoursePlayStateBinding.bind(layoutState);

      id = R.id.lvp_content;
      LocalViewPager lvpContent = ViewBindings.findChildViewById(rootView, id);
      if (lvpContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_distribution;
      TextView tvShareDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDistribution == null) {
        break missingId;
      }

      id = R.id.tv_try_tag;
      TextView tvTryTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTryTag == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast is unchecked until here, so
      // a root of another type fails with ClassCastException rather than the missing-view message.
      return new FragSpecialCourseDetailBinding((ConstraintLayout) rootView, appbar, cdlContent,
          collapsingToolbar, indicator, itvBack, itvShare, ivShareEx, binding_layoutBottom,
          binding_layoutGesture, binding_layoutPlayer, binding_layoutState, lvpContent, toolbar,
          tvCourseTitle, tvShareDistribution, tvTryTag);
    }
    // getResourceName expands the numeric ID into its full "package:type/name" form, so the
    // message names the view; for example, it ends in id/tv_try_tag when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

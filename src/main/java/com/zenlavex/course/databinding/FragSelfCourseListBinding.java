/*
 * Binds the frag_self_course_list layout to typed view references. inflate turns the layout
 * resource into views and passes the root to bind. bind looks up each required descendant by id
 * and throws NullPointerException naming the first one it cannot find. cdlContent is not looked
 * up: it is the root view itself, so it and getRoot return the same CoordinatorLayout.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Every field is final and non-null once built, because bind is the only route to the private
 * constructor.
 */
public final class FragSelfCourseListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The same object as rootView. It is the layout root, not a descendant.
   */
  @NonNull
  public final CoordinatorLayout cdlContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvSelectCategory;

  @NonNull
  public final LinearLayout llySelectFilter;

  @NonNull
  public final RoundedImageView rivHeadBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMainType;

  @NonNull
  public final TextView tvSelectLabel;

  private FragSelfCourseListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout cdlContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull IconTextView itvSelectCategory,
      @NonNull LinearLayout llySelectFilter, @NonNull RoundedImageView rivHeadBanner,
      @NonNull Toolbar toolbar, @NonNull TextView tvMainType, @NonNull TextView tvSelectLabel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cdlContent = cdlContent;
    this.collapsingToolbar = collapsingToolbar;
    this.itvSelectCategory = itvSelectCategory;
    this.llySelectFilter = llySelectFilter;
    this.rivHeadBanner = rivHeadBanner;
    this.toolbar = toolbar;
    this.tvMainType = tvMainType;
    this.tvSelectLabel = tvSelectLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSelfCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static FragSelfCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so root is always the layout's own root view. The
    // parent, if given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.frag_self_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSelfCourseListBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so the message after a break names the missing view.
    int id;
    // Any failed lookup breaks to the throw after this block. Only a full pass reaches the
    // constructor call.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Taken straight from the root instead of searched for. The cast needs a CoordinatorLayout
      // root, and any other type throws ClassCastException before later ids are checked.
      CoordinatorLayout cdlContent = (CoordinatorLayout) rootView;

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_select_category;
      IconTextView itvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectCategory == null) {
        break missingId;
      }

      id = R.id.lly_select_filter;
      LinearLayout llySelectFilter = ViewBindings.findChildViewById(rootView, id);
      if (llySelectFilter == null) {
        break missingId;
      }

      id = R.id.riv_head_banner;
      RoundedImageView rivHeadBanner = ViewBindings.findChildViewById(rootView, id);
      if (rivHeadBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_main_type;
      TextView tvMainType = ViewBindings.findChildViewById(rootView, id);
      if (tvMainType == null) {
        break missingId;
      }

      id = R.id.tv_select_label;
      TextView tvSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLabel == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once cast as the root and once as cdlContent, so both
      // fields refer to one view.
      return new FragSelfCourseListBinding((CoordinatorLayout) rootView, appbar, cdlContent,
          collapsingToolbar, itvSelectCategory, llySelectFilter, rivHeadBanner, toolbar, tvMainType,
          tvSelectLabel);
    }
    // getResourceName converts the id into a readable resource name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated frag_special_course_learning layout and exposes its seventeen required
 * children as final fields, three of them included layouts held as their own bindings. inflate
 * produces the view tree and passes it to bind, which can also bind an existing tree. bind
 * resolves every child by ID before the private constructor runs, so no field of a built instance
 * is null. The first absent child stops binding with a NullPointerException naming its resource
 * ID.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class FragSpecialCourseLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout cdlContent;

  /**
   * Found by its own ID under the root, so it is a different ConstraintLayout from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clySmall;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvCloseSmall;

  @NonNull
  public final IconTextView itvDownload;

  @NonNull
  public final IconTextView itvShare;

  /**
   * Held as a binding, so the included layout's children are reached through it without further
   * lookups.
   */
  @NonNull
  public final LayoutCommonGestureBinding layoutGesture;

  @NonNull
  public final LayoutCommonPlayerBinding layoutPlayer;

  @NonNull
  public final LayoutCoursePlayStateBinding layoutState;

  @NonNull
  public final LocalViewPager lvpContent;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Private; instances come only from bind, after all seventeen lookups have succeeded.
   */
  private FragSpecialCourseLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout cdlContent,
      @NonNull ConstraintLayout clySmall, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TabPageIndicator indicator, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvCloseSmall, @NonNull IconTextView itvDownload,
      @NonNull IconTextView itvShare, @NonNull LayoutCommonGestureBinding layoutGesture,
      @NonNull LayoutCommonPlayerBinding layoutPlayer,
      @NonNull LayoutCoursePlayStateBinding layoutState, @NonNull LocalViewPager lvpContent,
      @NonNull RoundedImageView rivCover, @NonNull Toolbar toolbar, @NonNull TextView tvChapter,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cdlContent = cdlContent;
    this.clySmall = clySmall;
    this.collapsingToolbar = collapsingToolbar;
    this.indicator = indicator;
    this.itvBack = itvBack;
    this.itvCloseSmall = itvCloseSmall;
    this.itvDownload = itvDownload;
    this.itvShare = itvShare;
    this.layoutGesture = layoutGesture;
    this.layoutPlayer = layoutPlayer;
    this.layoutState = layoutState;
    this.lvpContent = lvpContent;
    this.rivCover = rivCover;
    this.toolbar = toolbar;
    this.tvChapter = tvChapter;
    this.tvCourseTitle = tvCourseTitle;
  }

  /**
   * Returns the root as ConstraintLayout, narrower than ViewBinding's View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the caller attaches getRoot() to a container itself.
   */
  @NonNull
  public static FragSpecialCourseLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When present, parent only supplies layout params during inflation. It is attached to via
   * addView solely when attachToParent is true, so passing a null parent with true fails on that
   * call.
   */
  @NonNull
  public static FragSpecialCourseLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_special_course_learning, parent, false);
    // Adding after inflation keeps root as the layout's own root. Inflating with attachment would
    // return parent, and bind would then look up children of the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both itv_download and riv_cover are missing, the message
   * names itv_download, the earlier one. The root is cast to ConstraintLayout only at the return,
   * after every lookup has passed.
   */
  @NonNull
  public static FragSpecialCourseLearningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps past the return to the code after this block, with id still set
    // to the ID that failed.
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

      id = R.id.cly_small;
      ConstraintLayout clySmall = ViewBindings.findChildViewById(rootView, id);
      if (clySmall == null) {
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

      id = R.id.itv_close_small;
      IconTextView itvCloseSmall = ViewBindings.findChildViewById(rootView, id);
      if (itvCloseSmall == null) {
        break missingId;
      }

      id = R.id.itv_download;
      IconTextView itvDownload = ViewBindings.findChildViewById(rootView, id);
      if (itvDownload == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.layout_gesture;
      // The include is fetched as a plain View, so the null check runs on it before it is wrapped
      // by its own bind.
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

      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // Reached only when all checks passed. A root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      return new FragSpecialCourseLearningBinding((ConstraintLayout) rootView, appbar, cdlContent,
          clySmall, collapsingToolbar, indicator, itvBack, itvCloseSmall, itvDownload, itvShare,
          binding_layoutGesture, binding_layoutPlayer, binding_layoutState, lvpContent, rivCover,
          toolbar, tvChapter, tvCourseTitle);
    }
    // getResourceName expands the numeric id into its "package:type/name" form. The message then
    // reads, for example, "Missing required view with ID: " followed by a name ending in
    // id/tv_chapter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the frag_special_course_list layout. Either inflate
 * overload produces the root and passes it to bind. bind finds seven required children in a fixed
 * order and binds the two filter sub-layouts through their own binding classes. It builds the
 * object only when every view is present; otherwise it throws, naming the first missing id.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

/**
 * All fields are final and set once, so an instance stays tied to the views found at bind time.
 */
public final class FragSpecialCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout cdlContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LayoutSpecialCourseFilterEntryBinding filterEntry;

  @NonNull
  public final PopSpecialCourseFilterBinding filterList;

  @NonNull
  public final RoundedImageView rivHeadBanner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragSpecialCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout cdlContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayoutSpecialCourseFilterEntryBinding filterEntry,
      @NonNull PopSpecialCourseFilterBinding filterList, @NonNull RoundedImageView rivHeadBanner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cdlContent = cdlContent;
    this.collapsingToolbar = collapsingToolbar;
    this.filterEntry = filterEntry;
    this.filterList = filterList;
    this.rivHeadBanner = rivHeadBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSpecialCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSpecialCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching. The
    // root is added by hand next, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_special_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSpecialCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below, with id still holding the id just
    // searched. Example: if appbar is found but cdl_content is not, id is R.id.cdl_content at the
    // break, and later views are never searched.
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

      id = R.id.filter_entry;
      View filterEntry = ViewBindings.findChildViewById(rootView, id);
      if (filterEntry == null) {
        break missingId;
      }
      // The nested bind checks that layout's own children, so a gap inside it throws from there
      // instead of from this method.
      LayoutSpecialCourseFilterEntryBinding binding_filterEntry = LayoutSpecialCourseFilterEntryBinding.bind(filterEntry);

      id = R.id.filter_list;
      View filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }
      PopSpecialCourseFilterBinding binding_filterList = PopSpecialCourseFilterBinding.bind(filterList);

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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new FragSpecialCourseListBinding((RelativeLayout) rootView, appbar, cdlContent,
          collapsingToolbar, binding_filterEntry, binding_filterList, rivHeadBanner, toolbar);
    }
    // getResourceName gives a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

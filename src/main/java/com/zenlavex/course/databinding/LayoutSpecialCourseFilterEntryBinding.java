/*
 * Binds the course filter entry layout, which holds three selectors for category, orientation and
 * sort. Each selector is made of a LinearLayout container, a TextView label and an IconTextView
 * icon. inflate builds the tree from layout_special_course_filter_entry and passes its root to
 * bind. bind resolves all nine child views by ID and returns a fully populated instance, or throws
 * on the first one that is absent. The root LinearLayout is exposed both through getRoot and as
 * llyFilter.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class LayoutSpecialCourseFilterEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvSelectCategory;

  @NonNull
  public final IconTextView itvSelectOrientation;

  @NonNull
  public final IconTextView itvSelectSort;

  /**
   * Not a child view: bind assigns the cast layout root here, so llyFilter and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llyFilter;

  /**
   * Container of the category selector, whose label and icon are tvSelectCategory and
   * itvSelectCategory; the orientation and sort fields follow the same pattern.
   */
  @NonNull
  public final LinearLayout llySelectCategory;

  @NonNull
  public final LinearLayout llySelectOrientation;

  @NonNull
  public final LinearLayout llySelectSort;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvSelectOrientation;

  @NonNull
  public final TextView tvSelectSort;

  private LayoutSpecialCourseFilterEntryBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvSelectCategory, @NonNull IconTextView itvSelectOrientation,
      @NonNull IconTextView itvSelectSort, @NonNull LinearLayout llyFilter,
      @NonNull LinearLayout llySelectCategory, @NonNull LinearLayout llySelectOrientation,
      @NonNull LinearLayout llySelectSort, @NonNull TextView tvSelectCategory,
      @NonNull TextView tvSelectOrientation, @NonNull TextView tvSelectSort) {
    this.rootView = rootView;
    this.itvSelectCategory = itvSelectCategory;
    this.itvSelectOrientation = itvSelectOrientation;
    this.itvSelectSort = itvSelectSort;
    this.llyFilter = llyFilter;
    this.llySelectCategory = llySelectCategory;
    this.llySelectOrientation = llySelectOrientation;
    this.llySelectSort = llySelectSort;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSelectOrientation = tvSelectOrientation;
    this.tvSelectSort = tvSelectSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialCourseFilterEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialCourseFilterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while leaving attachment to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_special_course_filter_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialCourseFilterEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run icons first, then containers, then labels, and the first null breaks out with
    // its ID in id. For example, if both itv_select_category and tv_select_sort are missing, only
    // itv_select_category is named in the exception.
    missingId: {
      id = R.id.itv_select_category;
      IconTextView itvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectCategory == null) {
        break missingId;
      }

      id = R.id.itv_select_orientation;
      IconTextView itvSelectOrientation = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectOrientation == null) {
        break missingId;
      }

      id = R.id.itv_select_sort;
      IconTextView itvSelectSort = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectSort == null) {
        break missingId;
      }

      // The root cast sits between lookups but cannot break out; a root of another type fails here
      // with a ClassCastException instead of the missing-view error.
      LinearLayout llyFilter = (LinearLayout) rootView;

      id = R.id.lly_select_category;
      LinearLayout llySelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (llySelectCategory == null) {
        break missingId;
      }

      id = R.id.lly_select_orientation;
      LinearLayout llySelectOrientation = ViewBindings.findChildViewById(rootView, id);
      if (llySelectOrientation == null) {
        break missingId;
      }

      id = R.id.lly_select_sort;
      LinearLayout llySelectSort = ViewBindings.findChildViewById(rootView, id);
      if (llySelectSort == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      TextView tvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_orientation;
      TextView tvSelectOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrientation == null) {
        break missingId;
      }

      id = R.id.tv_select_sort;
      TextView tvSelectSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSort == null) {
        break missingId;
      }

      return new LayoutSpecialCourseFilterEntryBinding((LinearLayout) rootView, itvSelectCategory,
          itvSelectOrientation, itvSelectSort, llyFilter, llySelectCategory, llySelectOrientation,
          llySelectSort, tvSelectCategory, tvSelectOrientation, tvSelectSort);
    }
    // Reached only through a break, so id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

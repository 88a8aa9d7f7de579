/*
 * Binds a search-result group row: a RecyclerView for that group's courses, a type title and a
 * "more" text view, all under a ConstraintLayout root. inflate builds
 * R.layout.item_search_result_type and passes the root to bind. bind finds rcy_course,
 * tv_course_type and tv_more_course in that order. The binding only exposes the RecyclerView; it
 * sets no adapter or layout manager on it.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.search.R;

public final class ItemSearchResultTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyCourse;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvMoreCourse;

  private ItemSearchResultTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyCourse, @NonNull TextView tvCourseType,
      @NonNull TextView tvMoreCourse) {
    this.rootView = rootView;
    this.rcyCourse = rcyCourse;
    this.tvCourseType = tvCourseType;
    this.tvMoreCourse = tvMoreCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   * Inflation uses parent only to generate the root's layout params.
   */
  @NonNull
  public static ItemSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in declaration order, and a break leaves id at the first missing ID for the
    // message below.
    missingId: {
      id = R.id.rcy_course;
      RecyclerView rcyCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_more_course;
      TextView tvMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCourse == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemSearchResultTypeBinding((ConstraintLayout) rootView, rcyCourse, tvCourseType,
          tvMoreCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

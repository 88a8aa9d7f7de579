/*
 * Gives typed access to the two text views of the item_plan_course_status layout, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each child by id, casts the root to LinearLayout and returns a binding whose final fields stay
 * fixed after that. A missing child stops creation with a NullPointerException.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemPlanCourseStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStatus;

  private ItemPlanCourseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseStatus) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCourseStatus = tvCourseStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanCourseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ width and height attributes have no parent to build
    // params from, so they are dropped; pass a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply to the root, and attaching is done by
    // hand below; a true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_plan_course_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanCourseStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_status;
      TextView tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      return new ItemPlanCourseStatusBinding((LinearLayout) rootView, tvCourseName, tvCourseStatus);
    }
    // Only a break reaches this point, so id still holds the lookup that failed; a missing
    // tv_course_status, for example, is reported by its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

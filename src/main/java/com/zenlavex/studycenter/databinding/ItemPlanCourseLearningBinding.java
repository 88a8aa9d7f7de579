/*
 * Gives typed access to the four child views of the item_plan_course_learning layout, rooted in a
 * LinearLayout. Among them are an ImageView, a RoundedImageView and two TextViews. The inflate
 * overloads create the layout and delegate to bind. bind resolves each child by ID in a fixed
 * order and builds the immutable holder only when all four are found; otherwise it throws with the
 * first missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.studycenter.R;

public final class ItemPlanCourseLearningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLearnStatus;

  @NonNull
  public final RoundedImageView rivCourse;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  private ItemPlanCourseLearningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLearnStatus, @NonNull RoundedImageView rivCourse,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.ivLearnStatus = ivLearnStatus;
    this.rivCourse = rivCourse;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanCourseLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent attached and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanCourseLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params and never attaches the root itself. When
    // attachToParent is true, the addView call below attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_plan_course_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanCourseLearningBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view reports its own ID.
    int id;
    // The order is iv_learn_status, riv_course, tv_course_desc, then tv_course_name. The first
    // null breaks to the exception path, skipping the lookups after it.
    missingId: {
      id = R.id.iv_learn_status;
      ImageView ivLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnStatus == null) {
        break missingId;
      }

      id = R.id.riv_course;
      // The found view must be a RoundedImageView for this assignment to succeed.
      RoundedImageView rivCourse = ViewBindings.findChildViewById(rootView, id);
      if (rivCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last requirement before the holder is returned.
      return new ItemPlanCourseLearningBinding((LinearLayout) rootView, ivLearnStatus, rivCourse,
          tvCourseDesc, tvCourseName);
    }
    // For example, if riv_course is absent, id stays at R.id.riv_course, so the message reports
    // that name rather than a later ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

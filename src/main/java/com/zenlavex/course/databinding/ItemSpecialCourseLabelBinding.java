/*
 * Binds the item_special_course_label layout, whose single view is the label TextView itself. root
 * and tvCourseLabel therefore refer to the same object, and bind does no child lookup and has no
 * missing-id path.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

public final class ItemSpecialCourseLabelBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvCourseLabel;

  private ItemSpecialCourseLabelBinding(@NonNull TextView root, @NonNull TextView tvCourseLabel) {
    this.root = root;
    this.tvCourseLabel = tvCourseLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached label view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching with a true flag requires it to be non-null.
    View root = inflater.inflate(R.layout.item_special_course_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseLabelBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    TextView tvCourseLabel = (TextView) rootView;

    return new ItemSpecialCourseLabelBinding((TextView) rootView, tvCourseLabel);
  }
}

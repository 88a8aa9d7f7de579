/*
 * Binds the item_course_label layout, whose root is itself the label TextView. No child lookup is
 * needed, and the same view is exposed as both getRoot() and tvCourseLabel.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.recommend.R;

public final class ItemCourseLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCourseLabel;

  private ItemCourseLabelBinding(@NonNull TextView rootView, @NonNull TextView tvCourseLabel) {
    this.rootView = rootView;
    this.tvCourseLabel = tvCourseLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand so that bind gets the TextView rather than the parent,
    // which is what the inflater returns when attaching.
    View root = inflater.inflate(R.layout.item_course_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLabelBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. A null view is rejected by name here, and a
    // root that is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCourseLabel = (TextView) rootView;

    return new ItemCourseLabelBinding((TextView) rootView, tvCourseLabel);
  }
}

/*
 * Wraps a layout whose root view is itself a RecyclerView and gives typed access to it. Both
 * inflate overloads end in bind, which only checks for null and casts, so no child lookup happens
 * here.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

public final class DialogSelectCourseLabelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcyCourseLabels;

  private DialogSelectCourseLabelBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcyCourseLabels) {
    this.rootView = rootView;
    this.rcyCourseLabels = rcyCourseLabels;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_course_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCourseLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and rcyCourseLabels are the same object. A root of any other type fails this cast
    // with a ClassCastException.
    RecyclerView rcyCourseLabels = (RecyclerView) rootView;

    return new DialogSelectCourseLabelBinding((RecyclerView) rootView, rcyCourseLabels);
  }
}

/*
 * Inflates or wraps the item_special_course layout and gives typed access to its cover image and
 * course, teacher and tag text views. Each inflate path ends in bind, and bind builds the holder
 * only after all four children are found by id. A child that is not found stops binding with a
 * NullPointerException naming its resource.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

/**
 * 专栏课程列表的条目布局
 */
public final class ItemSpecialCourseBinding implements ViewBinding {
  /**
   * 专栏课程列表条目的根布局，主要用于显示课程海报，课程名字，老师名字和老师标签
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * 专栏课程列表条目的课程海报
   */
  @NonNull
  public final RoundedImageView rivCover;

  /**
   * 专栏课程列表条目的课程名字
   */
  @NonNull
  public final TextView tvCourseName;

  /**
   * 专栏课程列表条目的老师名字
   */
  @NonNull
  public final TextView tvTeacherName;

  /**
   * 专栏课程列表条目的老师标签
   */
  @NonNull
  public final TextView tvTeacherTag;

  private ItemSpecialCourseBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvCourseName,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherTag) {
    this.root = root;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated view is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false here lets the inflater size the view for that parent, while
    // attaching is decided by the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Checks run cover, course name, teacher name, then teacher tag. If the cover and course name
    // exist but tv_teacher_name does not, id equals R.id.tv_teacher_name at the break and the tag
    // is never searched.
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tag;
      TextView tvTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTag == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here after all children are found.
      return new ItemSpecialCourseBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvTeacherName, tvTeacherTag);
    }
    // Turns the stored id into its package:id/name form so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

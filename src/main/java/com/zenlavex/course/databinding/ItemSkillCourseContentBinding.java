/*
 * Inflates or wraps the item_skill_course_content layout and exposes its cover image and three
 * text views as typed fields. Both inflate overloads end in bind, which finds every required child
 * by id before the private constructor runs. As a result, any instance holds all four children,
 * and its root is the view cast to ConstraintLayout.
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

public final class ItemSkillCourseContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  private ItemSkillCourseContentBinding(@NonNull ConstraintLayout root,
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
  public static ItemSkillCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attaching
    // is left to the flag below. A true flag with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.item_skill_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillCourseContentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one is named.
    // For example, if riv_cover is found but tv_course_name is not, id holds R.id.tv_course_name
    // when the break leaves the block.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSkillCourseContentBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvTeacherName, tvTeacherTag);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout holding a CircleImageView, four TextViews and an OriginalWebView under a
 * ConstraintLayout root. Both inflate overloads funnel into bind. bind looks up each child by id
 * in a fixed order, stops at the first missing one and throws a NullPointerException naming it.
 * Otherwise it casts the root and calls the private constructor, so every field is set once and is
 * never null.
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

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.course.R;

public final class LayoutCommonDetailIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civTeacherImg;

  @NonNull
  public final TextView tvCourseDesTag;

  @NonNull
  public final TextView tvTeacherDes;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  @NonNull
  public final OriginalWebView webCourseDes;

  private LayoutCommonDetailIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civTeacherImg, @NonNull TextView tvCourseDesTag,
      @NonNull TextView tvTeacherDes, @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherTag,
      @NonNull OriginalWebView webCourseDes) {
    this.rootView = rootView;
    this.civTeacherImg = civTeacherImg;
    this.tvCourseDesTag = tvCourseDesTag;
    this.tvTeacherDes = tvTeacherDes;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
    this.webCourseDes = webCourseDes;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDetailIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDetailIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_detail_intro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; addView on null throws before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDetailIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup's id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.civ_teacher_img;
      CircleImageView civTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherImg == null) {
        break missingId;
      }

      id = R.id.tv_course_des_tag;
      TextView tvCourseDesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesTag == null) {
        break missingId;
      }

      id = R.id.tv_teacher_des;
      TextView tvTeacherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDes == null) {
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

      id = R.id.web_course_des;
      // This is the last lookup; if only web_course_des is missing, the five earlier lookups
      // succeed and the exception names web_course_des.
      OriginalWebView webCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (webCourseDes == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type surfaces as
      // ClassCastException only when every child was found.
      return new LayoutCommonDetailIntroBinding((ConstraintLayout) rootView, civTeacherImg,
          tvCourseDesTag, tvTeacherDes, tvTeacherName, tvTeacherTag, webCourseDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

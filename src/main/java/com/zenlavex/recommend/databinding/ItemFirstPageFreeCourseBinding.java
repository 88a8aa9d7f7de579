/*
 * Inflates or wraps the item_first_page_free_course layout and returns typed references to its
 * ConstraintLayout root, one RoundedImageView and four TextViews. Both inflate overloads end in
 * bind. bind resolves the five required children by id before the private constructor runs, so a
 * binding it returns holds no null view. Callers either inflate a new view or pass an already
 * inflated root to bind. They then read the public fields and use getRoot to place the view.
 */
package com.zenlavex.recommend.databinding;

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
import com.zenlavex.recommend.R;

public final class ItemFirstPageFreeCourseBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvMarkLimit;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  private ItemFirstPageFreeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvCourseName,
      @NonNull TextView tvMarkLimit, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherTag) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvMarkLimit = tvMarkLimit;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a container, so
    // use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it build the root's LayoutParams. Passing false makes inflate
    // return the layout root itself instead of parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_first_page_free_course, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFreeCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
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

      id = R.id.tv_mark_limit;
      TextView tvMarkLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkLimit == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemFirstPageFreeCourseBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvMarkLimit, tvTeacherName, tvTeacherTag);
    }
    // id still holds the lookup that failed. For example, if tv_mark_limit is missing, id stays at
    // R.id.tv_mark_limit, and the two views already found are dropped. getResourceName turns that
    // id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_self_course layout: a rounded cover image plus course-name, teacher-name and
 * teacher-tag texts inside a ConstraintLayout root. inflate builds the layout and passes its root
 * to bind, which finds all four children by ID in a fixed order and only then builds the instance.
 * An instance holds just these view references.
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

public final class ItemSelfCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  /**
   * Private: bind is the only caller, after checking each view for null.
   */
  private ItemSelfCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvCourseName,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherTag) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent still supplies layout params; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_self_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run riv_cover, tv_course_name, tv_teacher_name, tv_teacher_tag. If tv_course_name is
    // missing, id stays R.id.tv_course_name and the two teacher views are never searched.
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

      // Reached only when all four lookups returned a view; a root that is not a ConstraintLayout
      // fails at the cast.
      return new ItemSelfCourseBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvTeacherName, tvTeacherTag);
    }
    // Only the first missing view in lookup order is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_album_detail_course layout, with a cover image, a course name and a
 * teacher-and-tag text, to typed fields. Both inflate overloads defer to bind, which checks the
 * three children in order and throws with the resource name of the first one absent.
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

public final class ItemAlbumDetailCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacherAndTag;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ItemAlbumDetailCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvCourseName,
      @NonNull TextView tvTeacherAndTag) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvTeacherAndTag = tvTeacherAndTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_album_detail_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumDetailCourseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared throw, with id still holding the searched id. Example:
    // a missing tv_course_name stops the search before tv_teacher_and_tag is tried.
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

      id = R.id.tv_teacher_and_tag;
      TextView tvTeacherAndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherAndTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemAlbumDetailCourseBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvTeacherAndTag);
    }
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

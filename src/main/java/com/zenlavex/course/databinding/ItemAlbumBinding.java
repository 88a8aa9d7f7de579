/*
 * Binds the item_album layout, a ConstraintLayout holding a cover image and three text views, to
 * typed fields. inflate creates the root and passes it to bind, which requires all four children
 * and throws, naming the first missing one.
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

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * Reachable only from bind, which has confirmed each view exists.
   */
  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvCourseCount, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTime) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the error path below reports the view that was not
    // found. Example: if only tv_course_time is missing, three lookups succeed and id ends as
    // R.id.tv_course_time.
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout.
      return new ItemAlbumBinding((ConstraintLayout) rootView, rivCover, tvCourseCount,
          tvCourseName, tvCourseTime);
    }
    // Builds a readable message from the last id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

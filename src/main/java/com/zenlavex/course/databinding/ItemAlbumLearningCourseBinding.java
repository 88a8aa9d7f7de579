/*
 * Binds the item_album_learning_course layout, with a cover image and text views for name,
 * progress and total time, to typed fields. The inflate overloads hand the root to bind. bind
 * finds the four children in order and throws, naming the first one that cannot be found, so a
 * returned instance has every field set.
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

public final class ItemAlbumLearningCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLearningProgress;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Callers get instances only through bind.
   */
  private ItemAlbumLearningCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvCourseName,
      @NonNull TextView tvLearningProgress, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvLearningProgress = tvLearningProgress;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumLearningCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumLearningCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this method controls attachment; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_album_learning_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumLearningCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id tracks the current one. Example: if tv_learning_progress
    // is missing, riv_cover and tv_course_name are found, the break leaves id as
    // R.id.tv_learning_progress, and tv_total_time is never searched.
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

      id = R.id.tv_learning_progress;
      TextView tvLearningProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningProgress == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ItemAlbumLearningCourseBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvLearningProgress, tvTotalTime);
    }
    // Turns the last searched id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

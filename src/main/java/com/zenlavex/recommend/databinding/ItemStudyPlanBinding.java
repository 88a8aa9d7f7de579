/*
 * Holds typed references to the root ConstraintLayout of the item_study_plan layout and its cover
 * image, course name and learn status views. inflate builds the view tree and passes it to bind.
 * bind finds the three children by id in order and either returns a complete binding or throws at
 * the first one missing.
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

/**
 * View Binding implementation for {@code R.layout.item_study_plan}. This class provides
 * an implementation of {@link ViewBinding} that has direct references to the views of the given layout
 * rather than using {@code R} to locate them.
 */
public final class ItemStudyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLearnStatus;

  /**
   * Private; bind is the only caller, and only once every view is found.
   */
  private ItemStudyPlanBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvCourseName, @NonNull TextView tvLearnStatus) {
    this.root = root;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvLearnStatus = tvLearnStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params. The
    // explicit addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any of the three checks below leaves id at the failed lookup's id and jumps to
    // the throw.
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

      id = R.id.tv_learn_status;
      TextView tvLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, but only after all three
      // children were found.
      return new ItemStudyPlanBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvLearnStatus);
    }
    // If only tv_learn_status is absent, id ends as R.id.tv_learn_status, and the message names
    // that resource as package:id/tv_learn_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

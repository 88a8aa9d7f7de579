/*
 * Holds typed references to the root ConstraintLayout and four child views of the
 * item_recommend_course_special layout, so callers can reach them without doing their own id
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. It resolves each child by id in a fixed order and stops at the first one that is
 * absent. A binding therefore exists only when every listed view was found.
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
 * View Binding implementation for {@code R.layout.item_recommend_course_special}. This class provides
 * an implementation of {@link ViewBinding} that has direct references to the views of the given layout
 * rather than using {@code R} to locate them.
 */
public final class ItemRecommendCourseSpecialBinding implements ViewBinding {
  /**
   * The same object bind received as rootView; getRoot hands it back unchanged.
   */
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

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemRecommendCourseSpecialBinding(@NonNull ConstraintLayout root,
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
  public static ItemRecommendCourseSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCourseSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root to it. Attaching happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_course_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCourseSpecialBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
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

      // This cast is reached only after all four lookups succeed, and it throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ItemRecommendCourseSpecialBinding((ConstraintLayout) rootView, rivCover,
          tvCourseName, tvTeacherName, tvTeacherTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_course_free layout: a ConstraintLayout root with a RoundedImageView cover and
 * four TextViews. The TextViews hold the course name, free type, teacher name and teacher tag.
 * Both inflate methods end in bind, which finds the five children by id in a fixed order and
 * creates the binding only when all are found. The first missing child stops the search, and bind
 * throws a NullPointerException naming that id. A layout that drops or renames one of these ids
 * therefore fails at bind time.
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

public final class ItemCourseFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFreeType;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  /**
   * Called only by bind, with views that passed the null checks.
   */
  private ItemCourseFreeBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvCourseName, @NonNull TextView tvFreeType,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherTag) {
    this.root = root;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvFreeType = tvFreeType;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater returns the layout root. With
    // attachToParent true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_course_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cover is checked first, then the TextViews in the order they are assigned below.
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

      id = R.id.tv_free_type;
      TextView tvFreeType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeType == null) {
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

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new ItemCourseFreeBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvFreeType, tvTeacherName, tvTeacherTag);
    }
    // Example: a layout without tv_teacher_tag passes the first four lookups and ends here with id
    // set to R.id.tv_teacher_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_special_course_label_type layout and exposes its type title and a
 * nested RecyclerView for the label entries. The inflate overloads delegate to bind, which
 * requires both children to be found by id before the private constructor builds the holder. A
 * missing child raises a NullPointerException naming its resource, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

/**
 * 专栏课程标签分类条目的视图绑定
 */
public final class ItemSpecialCourseLabelTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * 课程标签条目列表
   */
  @NonNull
  public final RecyclerView rcyCourseLabels;

  /**
   * 课程标签条目标题
   */
  @NonNull
  public final TextView tvTypeTitle;

  private ItemSpecialCourseLabelTypeBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rcyCourseLabels, @NonNull TextView tvTypeTitle) {
    this.root = root;
    this.rcyCourseLabels = rcyCourseLabels;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialCourseLabelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseLabelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create matching layout params and
    // leaves attaching to the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_special_course_label_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseLabelTypeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // rcy_course_labels is checked first, so if both children are missing, only rcy_course_labels
    // is reported.
    missingId: {
      id = R.id.rcy_course_labels;
      RecyclerView rcyCourseLabels = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourseLabels == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ItemSpecialCourseLabelTypeBinding((ConstraintLayout) rootView, rcyCourseLabels,
          tvTypeTitle);
    }
    // Runs only after a break, turning the leftover id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

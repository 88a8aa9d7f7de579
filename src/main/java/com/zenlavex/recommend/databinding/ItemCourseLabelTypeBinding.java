/*
 * Binds the item_course_label_type layout: a ConstraintLayout root containing a RecyclerView under
 * rcy_course_labels and a title TextView under tv_type_title. Both children are required, and bind
 * finds them by id in that order before it builds the binding. The inflate overloads create the
 * tree and then delegate to bind.
 */
package com.zenlavex.recommend.databinding;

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

import com.zenlavex.recommend.R;

public final class ItemCourseLabelTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyCourseLabels;

  @NonNull
  public final TextView tvTypeTitle;

  private ItemCourseLabelTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyCourseLabels, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.rcyCourseLabels = rcyCourseLabels;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLabelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLabelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so the return value
    // stays the inflated root. A true flag with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.item_course_label_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLabelTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing RecyclerView stops the search at once, so the error names rcy_course_labels even
      // if tv_type_title is also absent.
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

      return new ItemCourseLabelTypeBinding((ConstraintLayout) rootView, rcyCourseLabels,
          tvTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

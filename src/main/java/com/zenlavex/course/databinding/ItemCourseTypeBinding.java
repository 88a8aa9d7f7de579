/*
 * Binds the item_course_type layout: a ConstraintLayout root with a TextView for a course type and
 * a plain View bound as viewSelectTag. bind requires both children, looked up by id, and throws
 * naming the first one missing.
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

import com.zenlavex.course.R;

public final class ItemCourseTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvCourseType;

  /**
   * Typed only as View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View viewSelectTag;

  private ItemCourseTypeBinding(@NonNull ConstraintLayout root, @NonNull TextView tvCourseType,
      @NonNull View viewSelectTag) {
    this.root = root;
    this.tvCourseType = tvCourseType;
    this.viewSelectTag = viewSelectTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      // Reached only once tv_course_type was found, so if both are absent the message names
      // tv_course_type.
      id = R.id.view_select_tag;
      View viewSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new ItemCourseTypeBinding((ConstraintLayout) rootView, tvCourseType, viewSelectTag);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

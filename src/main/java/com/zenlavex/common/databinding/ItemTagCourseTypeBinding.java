/*
 * Binds the item_tag_course_type layout, whose root is a lone TextView exposed only through
 * getRoot, with no other view fields. bind only rejects null and casts, so any root that is not a
 * TextView throws ClassCastException.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.R;

/**
 * ViewBinding for {@code item_tag_course_type.xml}
 */
public final class ItemTagCourseTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTagCourseTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being added; the addView below attaches
    // it, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagCourseTypeBinding bind(@NonNull View rootView) {
    // Explicit check because the @NonNull annotation does not stop a null at run time; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTagCourseTypeBinding((TextView) rootView);
  }
}

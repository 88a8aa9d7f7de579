/*
 * Binds act_course_container, a layout whose only bound view is its FrameLayout root, also exposed
 * as flyContent. bind does no id lookup: it casts the given view and uses it for both fields.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

public final class ActCourseContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flyContent;

  private ActCourseContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayout flyContent) {
    this.root = root;
    this.flyContent = flyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActCourseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_course_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseContainerBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null argument is rejected explicitly, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flyContent and root are the same object, so content added through either field appears in
    // the one FrameLayout.
    FrameLayout flyContent = (FrameLayout) rootView;

    return new ActCourseContainerBinding((FrameLayout) rootView, flyContent);
  }
}

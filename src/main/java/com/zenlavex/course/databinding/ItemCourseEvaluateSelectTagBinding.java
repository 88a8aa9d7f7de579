/*
 * Binds the item_course_evaluate_select_tag layout, whose root is a single TextView exposed both
 * through getRoot() and as tvCourseLabel.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

public final class ItemCourseEvaluateSelectTagBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvCourseLabel;

  private ItemCourseEvaluateSelectTagBinding(@NonNull TextView root,
      @NonNull TextView tvCourseLabel) {
    this.root = root;
    this.tvCourseLabel = tvCourseLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseEvaluateSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseEvaluateSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root TextView itself is returned. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_course_evaluate_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseEvaluateSelectTagBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null view is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself is the label and is cast directly, so a root of
    // another type throws ClassCastException.
    TextView tvCourseLabel = (TextView) rootView;

    return new ItemCourseEvaluateSelectTagBinding((TextView) rootView, tvCourseLabel);
  }
}

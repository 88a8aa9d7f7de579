/*
 * Binds the item_skill_course_label layout, whose root is itself the label TextView. The holder's
 * root and tvCourseLabel are therefore the same view, and bind does no child lookup.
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

public final class ItemSkillCourseLabelBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvCourseLabel;

  private ItemSkillCourseLabelBinding(@NonNull TextView root, @NonNull TextView tvCourseLabel) {
    this.root = root;
    this.tvCourseLabel = tvCourseLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSkillCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.item_skill_course_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillCourseLabelBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with the message rootView rather than at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvCourseLabel = (TextView) rootView;

    return new ItemSkillCourseLabelBinding((TextView) rootView, tvCourseLabel);
  }
}

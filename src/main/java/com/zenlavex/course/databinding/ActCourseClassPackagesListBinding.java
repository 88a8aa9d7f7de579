/*
 * Binds act_course_class_packages_list, whose RelativeLayout root holds an IconTextView, a
 * LinearLayout and a TextView. bind finds them in the order itv_back, lly_title, tv_label and
 * returns a binding only when all three exist. Otherwise it throws, naming the first absent id.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActCourseClassPackagesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyTitle;

  @NonNull
  public final TextView tvLabel;

  private ActCourseClassPackagesListBinding(@NonNull RelativeLayout root,
      @NonNull IconTextView itvBack, @NonNull LinearLayout llyTitle, @NonNull TextView tvLabel) {
    this.root = root;
    this.itvBack = itvBack;
    this.llyTitle = llyTitle;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActCourseClassPackagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseClassPackagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the false flag keeps the inflater from attaching,
    // leaving that choice to attachToParent.
    View root = inflater.inflate(R.layout.act_course_class_packages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseClassPackagesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itv_back;
      // findChildViewById is generic and takes its return type from this assignment. A view with
      // this id but of another class therefore fails here with ClassCastException instead of
      // coming back as null.
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lly_title;
      LinearLayout llyTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // This point is reached only when all three lookups succeeded, so the private constructor
      // never receives a null view.
      return new ActCourseClassPackagesListBinding((RelativeLayout) rootView, itvBack, llyTitle,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

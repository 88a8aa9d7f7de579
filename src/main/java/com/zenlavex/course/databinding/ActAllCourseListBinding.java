/*
 * Wraps the inflated act_all_course_list layout, which has a LinearLayout root, a RecyclerView and
 * a ViewPager2 found by id. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child in a fixed order. It either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlavex.course.R;

public final class ActAllCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rcyCourseType;

  @NonNull
  public final ViewPager2 vpCourses;

  private ActAllCourseListBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rcyCourseType, @NonNull ViewPager2 vpCourses) {
    this.root = root;
    this.rcyCourseType = rcyCourseType;
    this.vpCourses = vpCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActAllCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAllCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it to parent. Adding happens only on the next line, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.act_all_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAllCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcy_course_type;
      RecyclerView rcyCourseType = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourseType == null) {
        break missingId;
      }

      id = R.id.vp_courses;
      ViewPager2 vpCourses = ViewBindings.findChildViewById(rootView, id);
      if (vpCourses == null) {
        break missingId;
      }

      return new ActAllCourseListBinding((LinearLayout) rootView, rcyCourseType, vpCourses);
    }
    // For example, if rcy_course_type is found but vp_courses is not, id still holds
    // R.id.vp_courses here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course-type layout, whose only required child is the vp_courses pager, to a typed
 * field. Both inflate methods go through bind, which throws if that pager is absent.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.studycenter.R;

public final class FragStudyCenterCourseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalViewPager vpCourses;

  private FragStudyCenterCourseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LocalViewPager vpCourses) {
    this.rootView = rootView;
    this.vpCourses = vpCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStudyCenterCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStudyCenterCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the sibling binding, the parent only provides layout params here; attaching to it is
    // done in the next step.
    View root = inflater.inflate(R.layout.frag_study_center_course_type, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStudyCenterCourseTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.vp_courses;
      LocalViewPager vpCourses = ViewBindings.findChildViewById(rootView, id);
      if (vpCourses == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragStudyCenterCourseTypeBinding((LinearLayout) rootView, vpCourses);
    }
    // For an absent pager the message names the app package followed by ":id/vp_courses".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

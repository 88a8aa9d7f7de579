/*
 * Binds the item_study_plan_course_module layout: a ConstraintLayout root holding a LinearLayout,
 * a RecyclerView, two text views and three plain Views named viewDot, viewLineTop and
 * viewLineBottom. Either inflate overload leads to bind, which looks up all seven children in a
 * fixed order and returns a complete binding or throws on the first one not found. Nothing here
 * sets an adapter or layout manager on rcyCourses; whoever holds the binding must do that before
 * the list can show rows.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemStudyPlanCourseModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llyModuleInfo;

  @NonNull
  public final RecyclerView rcyCourses;

  @NonNull
  public final TextView tvModuleInfo;

  @NonNull
  public final TextView tvModuleTitle;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  private ItemStudyPlanCourseModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llyModuleInfo, @NonNull RecyclerView rcyCourses,
      @NonNull TextView tvModuleInfo, @NonNull TextView tvModuleTitle, @NonNull View viewDot,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.llyModuleInfo = llyModuleInfo;
    this.rcyCourses = rcyCourses;
    this.tvModuleInfo = tvModuleInfo;
    this.tvModuleTitle = tvModuleTitle;
    this.viewDot = viewDot;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyPlanCourseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no parent-specific LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyPlanCourseModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching below keeps the returned view the item root, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_study_plan_course_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPlanCourseModuleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to that child, so with seven lookups only the
    // earliest missing one in this order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.lly_module_info;
      LinearLayout llyModuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyModuleInfo == null) {
        break missingId;
      }

      id = R.id.rcy_courses;
      RecyclerView rcyCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourses == null) {
        break missingId;
      }

      id = R.id.tv_module_info;
      TextView tvModuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleInfo == null) {
        break missingId;
      }

      id = R.id.tv_module_title;
      TextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast still fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemStudyPlanCourseModuleBinding((ConstraintLayout) rootView, llyModuleInfo,
          rcyCourses, tvModuleInfo, tvModuleTitle, viewDot, viewLineBottom, viewLineTop);
    }
    // Example: if only view_dot is absent, the first four lookups pass, id is R.id.view_dot, and
    // the NullPointerException message ends with the package-qualified name ending in id/view_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

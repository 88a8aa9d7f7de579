/*
 * Binds a skill-course module: a ConstraintLayout root holding a RecyclerView and two TextViews.
 * inflate builds the tree and passes it to bind. bind resolves the three children by id in a fixed
 * order and builds the binding only once all are found, otherwise it throws NullPointerException.
 */
package com.zenlavex.member.databinding;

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

import com.zenlavex.member.R;

public final class ItemModuleSkillCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clySkill;

  @NonNull
  public final RecyclerView rcySkillCourse;

  @NonNull
  public final TextView tvMoreSkill;

  @NonNull
  public final TextView tvTypeTitle;

  private ItemModuleSkillCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clySkill, @NonNull RecyclerView rcySkillCourse,
      @NonNull TextView tvMoreSkill, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.clySkill = clySkill;
    this.rcySkillCourse = rcySkillCourse;
    this.tvMoreSkill = tvMoreSkill;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleSkillCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, because
    // there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleSkillCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_module_skill_course, parent, false);
    // Attaching is done by hand after inflation, and only on request, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleSkillCourseBinding bind(@NonNull View rootView) {
    // The root doubles as clySkill, so both fields point to the same view.
    ConstraintLayout clySkill = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before the lookup, so breaking out keeps the id of the first missing
    // child for the error message.
    missingId: {
      id = R.id.rcy_skill_course;
      RecyclerView rcySkillCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcySkillCourse == null) {
        break missingId;
      }

      id = R.id.tv_more_skill;
      TextView tvMoreSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSkill == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ItemModuleSkillCourseBinding((ConstraintLayout) rootView, clySkill, rcySkillCourse,
          tvMoreSkill, tvTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown even though rootView itself is not null. Its message carries the
    // resource name of the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

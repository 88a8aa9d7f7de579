/*
 * Binds the skill-course header layout, a ConstraintLayout root with two image views. bind reuses
 * the root as the clyLiveHeader field and looks up the two images by id, throwing with the first
 * missing id's resource name. The inflate overloads inflate the layout and delegate to bind.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutSkillCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Set in bind to the root view itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clyLiveHeader;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBlur;

  private LayoutSkillCourseHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyLiveHeader, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBlur) {
    this.root = root;
    this.clyLiveHeader = clyLiveHeader;
    this.ivCover = ivCover;
    this.ivCoverBlur = ivCoverBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSkillCourseHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Two lookups run in order, iv_cover then iv_cover_blur. If both are absent, only iv_cover is
    // reported, since the block is left at the first failure.
    missingId: {
      ConstraintLayout clyLiveHeader = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_blur;
      ImageView ivCoverBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlur == null) {
        break missingId;
      }

      return new LayoutSkillCourseHeaderBinding((ConstraintLayout) rootView, clyLiveHeader,
          ivCover, ivCoverBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSkillCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since root is inflated unattached, calling this with attachToParent true and a null parent
    // fails at addView rather than in the inflater.
    View root = inflater.inflate(R.layout.layout_skill_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

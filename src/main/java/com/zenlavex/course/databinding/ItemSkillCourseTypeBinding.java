/*
 * Binds the item_skill_course_type layout, exposing its title text and a nested RecyclerView of
 * labels alongside the root. Both inflate overloads go through bind, which checks the two children
 * by id before the private constructor runs. Because llyMainType is taken from the root rather
 * than looked up, only two ids can be reported missing.
 */
package com.zenlavex.course.databinding;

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

import com.zenlavex.course.R;

/**
 * 技能课模块，课程一级元素条目的视图绑定
 */
public final class ItemSkillCourseTypeBinding implements ViewBinding {
  /**
   * 课程一级目录的根布局
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * 课程一级目录的根布局（与根视图为同一视图）
   */
  @NonNull
  public final ConstraintLayout llyMainType;

  /**
   * 课程一级目录中的课程标签显示列表
   */
  @NonNull
  public final RecyclerView rcyCourseLabels;

  /**
   * 课程一级目录的标题
   */
  @NonNull
  public final TextView tvMainType;

  private ItemSkillCourseTypeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout llyMainType, @NonNull RecyclerView rcyCourseLabels,
      @NonNull TextView tvMainType) {
    this.root = root;
    this.llyMainType = llyMainType;
    this.rcyCourseLabels = rcyCourseLabels;
    this.tvMainType = tvMainType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSkillCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater for layout params only. Attaching happens below when the
    // flag is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_skill_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillCourseTypeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      ConstraintLayout llyMainType = (ConstraintLayout) rootView;

      // Children are checked in order and the first one not found ends the block. For example,
      // with rcy_course_labels absent, tv_main_type is never looked up and the message names
      // rcy_course_labels.
      id = R.id.rcy_course_labels;
      RecyclerView rcyCourseLabels = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourseLabels == null) {
        break missingId;
      }

      id = R.id.tv_main_type;
      TextView tvMainType = ViewBindings.findChildViewById(rootView, id);
      if (tvMainType == null) {
        break missingId;
      }

      return new ItemSkillCourseTypeBinding((ConstraintLayout) rootView, llyMainType,
          rcyCourseLabels, tvMainType);
    }
    // Only reached through a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

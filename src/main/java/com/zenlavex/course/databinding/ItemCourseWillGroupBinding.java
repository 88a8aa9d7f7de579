/*
 * Keeps direct references to the five children of the item_course_will_group layout (a
 * CircleImageView and four TextViews) under a ConstraintLayout root. Both inflate overloads end in
 * bind, the only place an instance is built. bind looks the children up in a fixed order and
 * throws on the first one that is absent, so a returned binding never carries a null view. Callers
 * then read the public fields instead of repeating id lookups.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.course.R;

/**
 * A view binding for resource layout {@code item_course_will_group.xml}.
 */
public final class ItemCourseWillGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civGroupMaster;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDifferenceCount;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvMasterName;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ItemCourseWillGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civGroupMaster, @NonNull TextView tvCountDown,
      @NonNull TextView tvDifferenceCount, @NonNull TextView tvJoinGroup,
      @NonNull TextView tvMasterName) {
    this.rootView = rootView;
    this.civGroupMaster = civGroupMaster;
    this.tvCountDown = tvCountDown;
    this.tvDifferenceCount = tvDifferenceCount;
    this.tvJoinGroup = tvJoinGroup;
    this.tvMasterName = tvMasterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseWillGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseWillGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while
    // leaving the attaching to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_will_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseWillGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // Breaking out leaves id at the lookup that failed: if tv_count_down is absent, id equals
    // R.id.tv_count_down and the last three lookups never run.
    missingId: {
      id = R.id.civ_group_master;
      CircleImageView civGroupMaster = ViewBindings.findChildViewById(rootView, id);
      if (civGroupMaster == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_difference_count;
      TextView tvDifferenceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceCount == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_master_name;
      TextView tvMasterName = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterName == null) {
        break missingId;
      }

      return new ItemCourseWillGroupBinding((ConstraintLayout) rootView, civGroupMaster,
          tvCountDown, tvDifferenceCount, tvJoinGroup, tvMasterName);
    }
    // getResourceName turns the int into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

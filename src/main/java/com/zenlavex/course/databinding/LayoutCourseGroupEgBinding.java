/*
 * Gives typed access to the views of layout_course_group_eg, whose root LinearLayout holds two
 * parallel sets of views suffixed 1 and 2, each set being a CircleImageView, a LinearLayout and
 * four TextViews. Instances come from the static methods, and both inflate overloads hand the
 * inflated tree to bind. bind resolves twelve children by id in a fixed order and takes the root
 * itself as llyGroupEg. It then either returns a holder with all thirteen public fields set or
 * throws a NullPointerException naming the first missing id.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.course.R;

public final class LayoutCourseGroupEgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civGroupMaster1;

  @NonNull
  public final CircleImageView civGroupMaster2;

  @NonNull
  public final LinearLayout llyGroup1;

  @NonNull
  public final LinearLayout llyGroup2;

  /**
   * Filled from the root by bind, not by an id lookup, so llyGroupEg and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llyGroupEg;

  @NonNull
  public final TextView tvCountDown1;

  @NonNull
  public final TextView tvCountDown2;

  @NonNull
  public final TextView tvDifferenceCount1;

  @NonNull
  public final TextView tvDifferenceCount2;

  @NonNull
  public final TextView tvJoinGroup1;

  @NonNull
  public final TextView tvJoinGroup2;

  @NonNull
  public final TextView tvMasterName1;

  @NonNull
  public final TextView tvMasterName2;

  private LayoutCourseGroupEgBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civGroupMaster1, @NonNull CircleImageView civGroupMaster2,
      @NonNull LinearLayout llyGroup1, @NonNull LinearLayout llyGroup2,
      @NonNull LinearLayout llyGroupEg, @NonNull TextView tvCountDown1,
      @NonNull TextView tvCountDown2, @NonNull TextView tvDifferenceCount1,
      @NonNull TextView tvDifferenceCount2, @NonNull TextView tvJoinGroup1,
      @NonNull TextView tvJoinGroup2, @NonNull TextView tvMasterName1,
      @NonNull TextView tvMasterName2) {
    this.rootView = rootView;
    this.civGroupMaster1 = civGroupMaster1;
    this.civGroupMaster2 = civGroupMaster2;
    this.llyGroup1 = llyGroup1;
    this.llyGroup2 = llyGroup2;
    this.llyGroupEg = llyGroupEg;
    this.tvCountDown1 = tvCountDown1;
    this.tvCountDown2 = tvCountDown2;
    this.tvDifferenceCount1 = tvDifferenceCount1;
    this.tvDifferenceCount2 = tvDifferenceCount2;
    this.tvJoinGroup1 = tvJoinGroup1;
    this.tvJoinGroup2 = tvJoinGroup2;
    this.tvMasterName1 = tvMasterName1;
    this.tvMasterName2 = tvMasterName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseGroupEgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated unattached, with no parent to resolve its layout
    // params; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseGroupEgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_group_eg, parent, false);
    // The add happens after inflation and before bind; bind searches under root, so the lookups
    // give the same result either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseGroupEgBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup sets id first and breaks on null, so the code after the block
    // sees the id of the first child not found. With all views present except tv_count_down1, the
    // four lookups before it succeed, the cast below runs, and the block exits with id equal to
    // R.id.tv_count_down1.
    missingId: {
      id = R.id.civ_group_master1;
      CircleImageView civGroupMaster1 = ViewBindings.findChildViewById(rootView, id);
      if (civGroupMaster1 == null) {
        break missingId;
      }

      id = R.id.civ_group_master2;
      CircleImageView civGroupMaster2 = ViewBindings.findChildViewById(rootView, id);
      if (civGroupMaster2 == null) {
        break missingId;
      }

      id = R.id.lly_group1;
      LinearLayout llyGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (llyGroup1 == null) {
        break missingId;
      }

      id = R.id.lly_group2;
      LinearLayout llyGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llyGroup2 == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root that is not a LinearLayout throws
      // ClassCastException only if the four lookups above succeed; if one of them is missing, the
      // NullPointerException path is taken first.
      LinearLayout llyGroupEg = (LinearLayout) rootView;

      id = R.id.tv_count_down1;
      TextView tvCountDown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown1 == null) {
        break missingId;
      }

      id = R.id.tv_count_down2;
      TextView tvCountDown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown2 == null) {
        break missingId;
      }

      id = R.id.tv_difference_count1;
      TextView tvDifferenceCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceCount1 == null) {
        break missingId;
      }

      id = R.id.tv_difference_count2;
      TextView tvDifferenceCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceCount2 == null) {
        break missingId;
      }

      id = R.id.tv_join_group1;
      TextView tvJoinGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup1 == null) {
        break missingId;
      }

      id = R.id.tv_join_group2;
      TextView tvJoinGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup2 == null) {
        break missingId;
      }

      id = R.id.tv_master_name1;
      TextView tvMasterName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterName1 == null) {
        break missingId;
      }

      id = R.id.tv_master_name2;
      TextView tvMasterName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterName2 == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's typed parameter; it is the same object as
      // llyGroupEg.
      return new LayoutCourseGroupEgBinding((LinearLayout) rootView, civGroupMaster1,
          civGroupMaster2, llyGroup1, llyGroup2, llyGroupEg, tvCountDown1, tvCountDown2,
          tvDifferenceCount1, tvDifferenceCount2, tvJoinGroup1, tvJoinGroup2, tvMasterName1,
          tvMasterName2);
    }
    // Only the first missing id is reported; views further down the list are not checked, so
    // restoring one may expose the next on the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

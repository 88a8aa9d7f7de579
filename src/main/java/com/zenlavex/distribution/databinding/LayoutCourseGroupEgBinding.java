/*
 * Binds layout_course_group_eg, a LinearLayout holding two parallel groups. Each group has an
 * avatar, master name, countdown, difference count and join text, plus its own container, and
 * field names ending in 1 and 2 pair the views of the first and second group. bind checks twelve
 * child ids in a fixed order and throws NullPointerException with the name of the first missing
 * one; the root itself becomes llyGroupEg. All thirteen public fields and the root are fixed in
 * the private constructor.
 */
package com.zenlavex.distribution.databinding;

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
import com.zenlavex.distribution.R;

public final class LayoutCourseGroupEgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView civGroupMaster1;

  @NonNull
  public final CircleImageView civGroupMaster2;

  @NonNull
  public final LinearLayout llyGroup1;

  @NonNull
  public final LinearLayout llyGroup2;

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

  private LayoutCourseGroupEgBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView civGroupMaster1, @NonNull CircleImageView civGroupMaster2,
      @NonNull LinearLayout llyGroup1, @NonNull LinearLayout llyGroup2,
      @NonNull LinearLayout llyGroupEg, @NonNull TextView tvCountDown1,
      @NonNull TextView tvCountDown2, @NonNull TextView tvDifferenceCount1,
      @NonNull TextView tvDifferenceCount2, @NonNull TextView tvJoinGroup1,
      @NonNull TextView tvJoinGroup2, @NonNull TextView tvMasterName1,
      @NonNull TextView tvMasterName2) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static LayoutCourseGroupEgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseGroupEgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout itself, which bind needs for its
    // casts; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_course_group_eg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseGroupEgBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup. After a break it still holds the id of the lookup that
    // failed, which the error path turns into a name.
    int id;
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

      // Unlike the other fields, llyGroupEg is taken from the root by cast, not searched for, so
      // it never triggers the missing-id path. A root of another type throws ClassCastException
      // here, after the four lookups above have already passed.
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

      // Arguments must stay in the constructor's parameter order. Several neighbours share a type,
      // so swapping, for example, tvCountDown1 and tvDifferenceCount1 would compile yet put text
      // in the wrong views.
      return new LayoutCourseGroupEgBinding((LinearLayout) rootView, civGroupMaster1, civGroupMaster2,
          llyGroup1, llyGroup2, llyGroupEg, tvCountDown1, tvCountDown2, tvDifferenceCount1,
          tvDifferenceCount2, tvJoinGroup1, tvJoinGroup2, tvMasterName1, tvMasterName2);
    }
    // For instance, if only tv_join_group2 is absent, the ten lookups before it succeed and the
    // message names tv_join_group2. If tv_count_down1 is also absent, that one is reported
    // instead, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

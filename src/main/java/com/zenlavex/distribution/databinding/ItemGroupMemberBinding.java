/*
 * Binds the item_group_member layout, exposing its avatar, member-type icon and four text views as
 * non-null typed fields. inflate builds the view tree and hands it to bind. bind looks up each
 * child in a fixed order inside a labeled block, and the first lookup that returns null breaks out
 * to an error path naming that id. Only when all six are found is the root cast to RelativeLayout
 * and the instance created.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView civGroupMaster;

  @NonNull
  public final IconTextView itvMemberType;

  @NonNull
  public final TextView tvDiffNum;

  @NonNull
  public final TextView tvGroupMasterName;

  @NonNull
  public final TextView tvMemberGroup;

  @NonNull
  public final TextView tvMemberType;

  private ItemGroupMemberBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView civGroupMaster, @NonNull IconTextView itvMemberType,
      @NonNull TextView tvDiffNum, @NonNull TextView tvGroupMasterName,
      @NonNull TextView tvMemberGroup, @NonNull TextView tvMemberType) {
    this.root = root;
    this.civGroupMaster = civGroupMaster;
    this.itvMemberType = itvMemberType;
    this.tvDiffNum = tvDiffNum;
    this.tvGroupMasterName = tvGroupMasterName;
    this.tvMemberGroup = tvMemberGroup;
    this.tvMemberType = tvMemberType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    // If attachToParent is true and parent is null, this fails with NullPointerException. The
    // single-argument inflate avoids that by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is reassigned before each search, so after a
    // break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.civ_group_master;
      CircleImageView civGroupMaster = ViewBindings.findChildViewById(rootView, id);
      if (civGroupMaster == null) {
        break missingId;
      }

      id = R.id.itv_member_type;
      IconTextView itvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (itvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_diff_num;
      TextView tvDiffNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffNum == null) {
        break missingId;
      }

      id = R.id.tv_group_master_name;
      TextView tvGroupMasterName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMasterName == null) {
        break missingId;
      }

      id = R.id.tv_member_group;
      TextView tvMemberGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGroup == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // every child was found.
      return new ItemGroupMemberBinding((RelativeLayout) rootView, civGroupMaster, itvMemberType,
          tvDiffNum, tvGroupMasterName, tvMemberGroup, tvMemberType);
    }
    // Turns the numeric id into its resource name, so the exception reads like "Missing required
    // view with ID: <package>:id/tv_diff_num" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

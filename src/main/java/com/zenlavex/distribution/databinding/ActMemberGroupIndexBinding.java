/*
 * Gives typed access to the root RelativeLayout of the act_member_group_index layout and seventeen
 * child views. Among them are four LinearLayout containers and one RelativeLayout container, along
 * with text, image and list views. Callers obtain an instance through either inflate overload, or
 * through bind on an existing view. bind resolves the children in a fixed order and constructs the
 * object only when all seventeen exist. A missing child stops binding with a NullPointerException
 * naming the first absent id, so a partly bound instance is never produced.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActMemberGroupIndexBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; the RelativeLayout cast there fixes its type.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * itvMemberType and tvMemberType are separate views bound from separate ids, itv_member_type and
   * tv_member_type; the field names differ only by prefix.
   */
  @NonNull
  public final IconTextView itvMemberType;

  @NonNull
  public final ImageView ivMemberIntro;

  /**
   * These four LinearLayout fields and rlyAllGroup below are held as their layout classes, so
   * callers can use layout-specific methods without casting.
   */
  @NonNull
  public final LinearLayout llyAdvanceMemberGroup;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyMemberGroup;

  @NonNull
  public final LinearLayout llyMemberGroupOther;

  @NonNull
  public final RecyclerView rcyMemberGroup;

  @NonNull
  public final RelativeLayout rlyAllGroup;

  @NonNull
  public final TextView tvAdvancePrice;

  @NonNull
  public final TextView tvAllGroup;

  @NonNull
  public final TextView tvGroupAdvanceMember;

  @NonNull
  public final TextView tvGroupMember;

  @NonNull
  public final TextView tvMemberGroupRule;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvMoreGroup;

  @NonNull
  public final TextView tvStateTips;

  /**
   * Parameters are positional, and nine share the TextView type while four share LinearLayout. A
   * swap in bind's constructor call would still compile but cross the references, so keep the
   * arguments aligned with this list.
   */
  private ActMemberGroupIndexBinding(@NonNull RelativeLayout root,
      @NonNull IconTextView itvMemberType, @NonNull ImageView ivMemberIntro,
      @NonNull LinearLayout llyAdvanceMemberGroup, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyMemberGroup, @NonNull LinearLayout llyMemberGroupOther,
      @NonNull RecyclerView rcyMemberGroup, @NonNull RelativeLayout rlyAllGroup,
      @NonNull TextView tvAdvancePrice, @NonNull TextView tvAllGroup,
      @NonNull TextView tvGroupAdvanceMember, @NonNull TextView tvGroupMember,
      @NonNull TextView tvMemberGroupRule, @NonNull TextView tvMemberPrice,
      @NonNull TextView tvMemberType, @NonNull TextView tvMoreGroup,
      @NonNull TextView tvStateTips) {
    this.root = root;
    this.itvMemberType = itvMemberType;
    this.ivMemberIntro = ivMemberIntro;
    this.llyAdvanceMemberGroup = llyAdvanceMemberGroup;
    this.llyBottom = llyBottom;
    this.llyMemberGroup = llyMemberGroup;
    this.llyMemberGroupOther = llyMemberGroupOther;
    this.rcyMemberGroup = rcyMemberGroup;
    this.rlyAllGroup = rlyAllGroup;
    this.tvAdvancePrice = tvAdvancePrice;
    this.tvAllGroup = tvAllGroup;
    this.tvGroupAdvanceMember = tvGroupAdvanceMember;
    this.tvGroupMember = tvGroupMember;
    this.tvMemberGroupRule = tvMemberGroupRule;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberType = tvMemberType;
    this.tvMoreGroup = tvMoreGroup;
    this.tvStateTips = tvStateTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMemberGroupIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberGroupIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply the root's layout params,
    // while the flag below alone decides whether the root is attached.
    View root = inflater.inflate(R.layout.act_member_group_index, parent, false);
    // With the flag true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActMemberGroupIndexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the throw; only a
    // complete pass through all seventeen checks returns.
    missingId: {
      id = R.id.itv_member_type;
      IconTextView itvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (itvMemberType == null) {
        break missingId;
      }

      id = R.id.iv_member_intro;
      ImageView ivMemberIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIntro == null) {
        break missingId;
      }

      id = R.id.lly_advance_member_group;
      // The generic lookup result is cast to LinearLayout on assignment, so a view with this id
      // but another class throws ClassCastException instead of taking the break.
      LinearLayout llyAdvanceMemberGroup = ViewBindings.findChildViewById(rootView, id);
      if (llyAdvanceMemberGroup == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_member_group;
      LinearLayout llyMemberGroup = ViewBindings.findChildViewById(rootView, id);
      if (llyMemberGroup == null) {
        break missingId;
      }

      id = R.id.lly_member_group_other;
      LinearLayout llyMemberGroupOther = ViewBindings.findChildViewById(rootView, id);
      if (llyMemberGroupOther == null) {
        break missingId;
      }

      id = R.id.rcy_member_group;
      RecyclerView rcyMemberGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcyMemberGroup == null) {
        break missingId;
      }

      id = R.id.rly_all_group;
      RelativeLayout rlyAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlyAllGroup == null) {
        break missingId;
      }

      id = R.id.tv_advance_price;
      TextView tvAdvancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancePrice == null) {
        break missingId;
      }

      id = R.id.tv_all_group;
      TextView tvAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_advance_member;
      TextView tvGroupAdvanceMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAdvanceMember == null) {
        break missingId;
      }

      id = R.id.tv_group_member;
      TextView tvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMember == null) {
        break missingId;
      }

      // Lookups run top to bottom, so if both tv_member_group_rule and tv_state_tips are absent,
      // the message reports tv_member_group_rule.
      id = R.id.tv_member_group_rule;
      TextView tvMemberGroupRule = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGroupRule == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_more_group;
      TextView tvMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGroup == null) {
        break missingId;
      }

      id = R.id.tv_state_tips;
      TextView tvStateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a RelativeLayout, even after
      // every child lookup succeeded.
      return new ActMemberGroupIndexBinding((RelativeLayout) rootView, itvMemberType, ivMemberIntro,
          llyAdvanceMemberGroup, llyBottom, llyMemberGroup, llyMemberGroupOther, rcyMemberGroup,
          rlyAllGroup, tvAdvancePrice, tvAllGroup, tvGroupAdvanceMember, tvGroupMember,
          tvMemberGroupRule, tvMemberPrice, tvMemberType, tvMoreGroup, tvStateTips);
    }
    // Translates the failing int id into its package:type/entry resource name, for example one
    // ending in id/tv_state_tips, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

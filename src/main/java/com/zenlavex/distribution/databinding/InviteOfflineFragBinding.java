/*
 * Maps the invite_offline_frag layout onto eleven typed view fields under a RelativeLayout root.
 * Inflation and binding are separate steps: inflate builds the tree, then bind walks a fixed list
 * of ids and fails on the first child it cannot find. Only a fully resolved set of views reaches
 * the private constructor, which stores each view in its final field. Callers then read views such
 * as rvRecordList or the tvLast/tvNext IconTextViews straight from the fields, and use getRoot for
 * the container.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances are immutable holders: every view reference is final and non-null once bind returns.
 */
public final class InviteOfflineFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llyInviteMethod;

  @NonNull
  public final LinearLayout llyInviteRecord;

  @NonNull
  public final LinearLayout llyReward;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvFriendReward;

  @NonNull
  public final IconTextView tvLast;

  @NonNull
  public final TextView tvMyReward;

  @NonNull
  public final IconTextView tvNext;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvShareInvite;

  /**
   * The parameter order must match the argument order in bind, since several parameters share a
   * type and a swap would still compile.
   */
  private InviteOfflineFragBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llyInviteMethod, @NonNull LinearLayout llyInviteRecord,
      @NonNull LinearLayout llyReward, @NonNull RecyclerView rvRecordList,
      @NonNull TextView tvActivityRule, @NonNull TextView tvFriendReward,
      @NonNull IconTextView tvLast, @NonNull TextView tvMyReward, @NonNull IconTextView tvNext,
      @NonNull TextView tvRule, @NonNull TextView tvShareInvite) {
    this.rootView = rootView;
    this.llyInviteMethod = llyInviteMethod;
    this.llyInviteRecord = llyInviteRecord;
    this.llyReward = llyReward;
    this.rvRecordList = rvRecordList;
    this.tvActivityRule = tvActivityRule;
    this.tvFriendReward = tvFriendReward;
    this.tvLast = tvLast;
    this.tvMyReward = tvMyReward;
    this.tvNext = tvNext;
    this.tvRule = tvRule;
    this.tvShareInvite = tvShareInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteOfflineFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteOfflineFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; with a null parent the root's XML layout attributes
    // have no container to turn them into params.
    View root = inflater.inflate(R.layout.invite_offline_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteOfflineFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eleven lookups run in declaration order, and the first one that returns null jumps past
    // the constructor call. For example, if only rv_record_list is missing, the three
    // LinearLayouts are found, id is left at R.id.rv_record_list, and the remaining seven lookups
    // are skipped.
    missingId: {
      id = R.id.lly_invite_method;
      LinearLayout llyInviteMethod = ViewBindings.findChildViewById(rootView, id);
      if (llyInviteMethod == null) {
        break missingId;
      }

      id = R.id.lly_invite_record;
      LinearLayout llyInviteRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyInviteRecord == null) {
        break missingId;
      }

      id = R.id.lly_reward;
      LinearLayout llyReward = ViewBindings.findChildViewById(rootView, id);
      if (llyReward == null) {
        break missingId;
      }

      // The lookup result is assigned straight to a RecyclerView local, so a view with this id of
      // another type fails with ClassCastException rather than this null check.
      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule;
      TextView tvActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tv_friend_reward;
      TextView tvFriendReward = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendReward == null) {
        break missingId;
      }

      id = R.id.tv_last;
      IconTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_my_reward;
      TextView tvMyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReward == null) {
        break missingId;
      }

      id = R.id.tv_next;
      IconTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_share_invite;
      TextView tvShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInvite == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root type throws ClassCastException at
      // this cast.
      return new InviteOfflineFragBinding((RelativeLayout) rootView, llyInviteMethod,
          llyInviteRecord, llyReward, rvRecordList, tvActivityRule, tvFriendReward, tvLast,
          tvMyReward, tvNext, tvRule, tvShareInvite);
    }
    // Reached only by a break, so id is never unset here and the exception message names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

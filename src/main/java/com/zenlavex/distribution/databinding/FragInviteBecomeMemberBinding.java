/*
 * Gives typed access to the six required views of frag_invite_become_member, whose root is a
 * ConstraintLayout. inflate creates the view tree from the layout and passes it to bind. bind can
 * also be called directly on a tree that was inflated elsewhere. bind checks dsv_cards first and
 * tv_share_invite last, and stops at the first child it cannot find. Every field is final and is
 * set once by the private constructor, so an instance can only come from bind.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.distribution.R;

public final class FragInviteBecomeMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscreteScrollView dsvCards;

  @NonNull
  public final TextView tvInvitationGuide;

  @NonNull
  public final TextView tvInviteRecord;

  @NonNull
  public final TextView tvReductionInfo;

  @NonNull
  public final TextView tvSaveTips;

  @NonNull
  public final TextView tvShareInvite;

  private FragInviteBecomeMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscreteScrollView dsvCards, @NonNull TextView tvInvitationGuide,
      @NonNull TextView tvInviteRecord, @NonNull TextView tvReductionInfo,
      @NonNull TextView tvSaveTips, @NonNull TextView tvShareInvite) {
    this.rootView = rootView;
    this.dsvCards = dsvCards;
    this.tvInvitationGuide = tvInvitationGuide;
    this.tvInviteRecord = tvInviteRecord;
    this.tvReductionInfo = tvReductionInfo;
    this.tvSaveTips = tvSaveTips;
    this.tvShareInvite = tvShareInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInviteBecomeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInviteBecomeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.frag_invite_become_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved through ViewBindings.findChildViewById on rootView, in the same order as
   * the fields are declared. The returned binding's getRoot gives back rootView itself, cast to
   * ConstraintLayout.
   */
  @NonNull
  public static FragInviteBecomeMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dsv_cards;
      DiscreteScrollView dsvCards = ViewBindings.findChildViewById(rootView, id);
      if (dsvCards == null) {
        break missingId;
      }

      id = R.id.tv_invitation_guide;
      TextView tvInvitationGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationGuide == null) {
        break missingId;
      }

      id = R.id.tv_invite_record;
      TextView tvInviteRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRecord == null) {
        break missingId;
      }

      id = R.id.tv_reduction_info;
      TextView tvReductionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReductionInfo == null) {
        break missingId;
      }

      id = R.id.tv_save_tips;
      TextView tvSaveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTips == null) {
        break missingId;
      }

      id = R.id.tv_share_invite;
      TextView tvShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInvite == null) {
        break missingId;
      }

      return new FragInviteBecomeMemberBinding((ConstraintLayout) rootView, dsvCards,
          tvInvitationGuide, tvInviteRecord, tvReductionInfo, tvSaveTips, tvShareInvite);
    }
    // getResourceName turns the int id into its full "package:type/entry" name for the message. It
    // reads from rootView's Resources, which throws NotFoundException if the id is not known
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

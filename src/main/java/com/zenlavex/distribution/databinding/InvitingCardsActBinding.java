/*
 * Exposes the nine required views of inviting_cards_act, including the dsvCards scroller, the
 * itvBack icon and the rlyTitle bar, through typed final fields. A caller gets an instance from
 * inflate, which builds the tree and forwards it to bind, or by calling bind directly on an
 * existing root. bind resolves the ids one after another and returns only when all nine exist.
 * Otherwise it throws with the name of the first absent id.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * getRoot returns the ConstraintLayout root that bind received; the fields are descendants of that
 * root, looked up once.
 */
public final class InvitingCardsActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscreteScrollView dsvCards;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final TextView tvInvitationGuide;

  @NonNull
  public final TextView tvInviteRecord;

  @NonNull
  public final TextView tvSaveTips;

  @NonNull
  public final TextView tvShareInvite;

  @NonNull
  public final TextView tvShareInviteTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that can build an instance; this keeps the non-null
   * guarantee on every field.
   */
  private InvitingCardsActBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscreteScrollView dsvCards, @NonNull IconTextView itvBack,
      @NonNull RelativeLayout rlyTitle, @NonNull TextView tvInvitationGuide,
      @NonNull TextView tvInviteRecord, @NonNull TextView tvSaveTips,
      @NonNull TextView tvShareInvite, @NonNull TextView tvShareInviteTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dsvCards = dsvCards;
    this.itvBack = itvBack;
    this.rlyTitle = rlyTitle;
    this.tvInvitationGuide = tvInvitationGuide;
    this.tvInviteRecord = tvInviteRecord;
    this.tvSaveTips = tvSaveTips;
    this.tvShareInvite = tvShareInvite;
    this.tvShareInviteTips = tvShareInviteTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitingCardsActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitingCardsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params during inflation; attachment is
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.inviting_cards_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitingCardsActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run from dsv_cards to tv_title. Because each check assigns id before its lookup,
    // a failure at tv_share_invite_tips, for example, leaves that id for the message, and tv_title
    // is not searched.
    missingId: {
      id = R.id.dsv_cards;
      DiscreteScrollView dsvCards = ViewBindings.findChildViewById(rootView, id);
      if (dsvCards == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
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

      id = R.id.tv_share_invite_tips;
      TextView tvShareInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInviteTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the
      // lookups.
      return new InvitingCardsActBinding((ConstraintLayout) rootView, dsvCards, itvBack, rlyTitle,
          tvInvitationGuide, tvInviteRecord, tvSaveTips, tvShareInvite, tvShareInviteTips,
          tvTitle);
    }
    // A failed lookup becomes a NullPointerException whose text is the prefix plus the id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

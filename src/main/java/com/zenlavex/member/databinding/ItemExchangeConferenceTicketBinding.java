/*
 * Binds the item_exchange_conference_ticket layout, a LinearLayout root with a rounded cover image
 * and eight text views, and exposes each view through a final field. inflate builds the tree and
 * passes it to bind. bind looks up all nine ids in a fixed order and either returns a complete
 * binding or throws, naming the first missing id.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.member.R;

/**
 * Fields are assigned once in the constructor and hold the same view objects for the binding's
 * whole life.
 */
public final class ItemExchangeConferenceTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConferenceTitle;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangedStatus;

  @NonNull
  public final TextView tvGoStudy;

  @NonNull
  public final TextView tvOrganizer;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private ItemExchangeConferenceTicketBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvAddress,
      @NonNull TextView tvConferenceTitle, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangedStatus, @NonNull TextView tvGoStudy,
      @NonNull TextView tvOrganizer, @NonNull TextView tvPeopleCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvAddress = tvAddress;
    this.tvConferenceTitle = tvConferenceTitle;
    this.tvExchange = tvExchange;
    this.tvExchangedStatus = tvExchangedStatus;
    this.tvGoStudy = tvGoStudy;
    this.tvOrganizer = tvOrganizer;
    this.tvPeopleCount = tvPeopleCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes get no params object, and the view stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ItemExchangeConferenceTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeConferenceTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately from the inflate call so the parent can still supply
    // layout params even when it does not adopt the view.
    View root = inflater.inflate(R.layout.item_exchange_conference_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are scoped to rootView, which is why ids such as riv_cover and tv_exchange can also be
   * used by the other exchange item layouts.
   */
  @NonNull
  public static ItemExchangeConferenceTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run from riv_cover to tv_time; the first null jumps past the return with id still
    // set to that view's id.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report exactly which
      // view was missing.
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_conference_title;
      TextView tvConferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConferenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchanged_status;
      TextView tvExchangedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangedStatus == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_organizer;
      TextView tvOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizer == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root is cast to LinearLayout to match
      // getRoot.
      return new ItemExchangeConferenceTicketBinding((LinearLayout) rootView, rivCover, tvAddress,
          tvConferenceTitle, tvExchange, tvExchangedStatus, tvGoStudy, tvOrganizer, tvPeopleCount,
          tvTime);
    }
    // For example, if only tv_people_count is absent, the message ends with the resource name of
    // tv_people_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

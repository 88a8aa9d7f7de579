/*
 * Gives typed access to the cover image and five text views of the item_member_live layout, so a
 * row can be filled without repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child, casts the root to ConstraintLayout and calls the
 * private constructor, and it also works on a view inflated elsewhere. Since only bind creates
 * instances, every public field is set.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.member.R;

public final class ItemMemberLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvPlaybackTag;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTypeName;

  private ItemMemberLiveBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvLiveName, @NonNull TextView tvLiveState, @NonNull TextView tvPlaybackTag,
      @NonNull TextView tvStartTime, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvLiveName = tvLiveName;
    this.tvLiveState = tvLiveState;
    this.tvPlaybackTag = tvPlaybackTag;
    this.tvStartTime = tvStartTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params. The addView below keeps root as the item view that bind expects, not the parent. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_member_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.riv_cover;
      // findChildViewById searches only below rootView and does not check the class, so a view of
      // another type under this id throws ClassCastException at this assignment.
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_playback_tag;
      TextView tvPlaybackTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackTag == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemMemberLiveBinding((ConstraintLayout) rootView, rivCover, tvLiveName,
          tvLiveState, tvPlaybackTag, tvStartTime, tvTypeName);
    }
    // Reached only through a break, so id is the one that was not found. With tv_live_state
    // absent, getResourceName gives its package-qualified name ending in id/tv_live_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_live_room layout's cover image and three text views to typed fields. inflate
 * builds the layout and passes its root to bind, which finds each child by ID and builds the
 * instance only when all four are present. An instance only holds these view references.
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

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemLiveRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private: instances come only from bind, which has already checked that every view is present.
   */
  private ItemLiveRoomBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvLiveState, @NonNull TextView tvRoomName, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvLiveState = tvLiveState;
    this.tvRoomName = tvRoomName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that layout params still come from parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run in the order riv_cover, tv_live_state, tv_room_name, tv_start_time. If riv_cover
    // and tv_live_state are found but tv_room_name is not, id stays R.id.tv_room_name and
    // tv_start_time is never searched.
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after all the lookups have
      // succeeded.
      return new ItemLiveRoomBinding((ConstraintLayout) rootView, rivCover, tvLiveState, tvRoomName,
          tvStartTime);
    }
    // The numeric ID becomes its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

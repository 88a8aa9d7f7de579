/*
 * Binds the item_call_group_avatar layout: a ConstraintLayout root with a CircleImageView,
 * civAvatar, and a TextView, tvGroupCreator. inflate produces the view tree and passes it to bind.
 * bind looks up civ_avatar and then tv_group_creator, and builds the binding only if both are
 * found.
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

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.R;

public final class ItemCallGroupAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvGroupCreator;

  private ItemCallGroupAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TextView tvGroupCreator) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvGroupCreator = tvGroupCreator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallGroupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallGroupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this method, not the inflater, decides whether the root is
    // added to parent.
    View root = inflater.inflate(R.layout.item_call_group_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallGroupAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups are ordered, so if both views are missing the exception names civ_avatar, and
    // tv_group_creator is not searched.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_creator;
      TextView tvGroupCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCreator == null) {
        break missingId;
      }

      // Reached only after both lookups have returned non-null views; the root must be a
      // ConstraintLayout or the cast fails.
      return new ItemCallGroupAvatarBinding((ConstraintLayout) rootView, civAvatar, tvGroupCreator);
    }
    // The message is built from the id's full resource name, taken from rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

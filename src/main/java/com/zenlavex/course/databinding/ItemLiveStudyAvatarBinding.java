/*
 * Wraps the item_live_study_avatar layout, whose root is itself the avatar image. No child is
 * looked up by ID, so bind succeeds for any CircleImageView root.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.course.R;

public final class ItemLiveStudyAvatarBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView civAvatar;

  private ItemLiveStudyAvatarBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView civAvatar) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveStudyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveStudyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_study_avatar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveStudyAvatarBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException whose message is "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the avatar view itself, so civAvatar and getRoot() return the same object. A
    // root of another type fails here with a ClassCastException.
    CircleImageView civAvatar = (CircleImageView) rootView;

    return new ItemLiveStudyAvatarBinding((CircleImageView) rootView, civAvatar);
  }
}

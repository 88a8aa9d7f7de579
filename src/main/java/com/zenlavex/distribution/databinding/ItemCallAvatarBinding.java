/*
 * Wraps the item_call_avatar layout, a LinearLayout root holding one CircleImageView, so callers
 * can reach that image as civCallAvatar. inflate builds the tree and bind resolves the single
 * child, throwing if it is absent.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.R;

public final class ItemCallAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civCallAvatar;

  private ItemCallAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civCallAvatar) {
    this.rootView = rootView;
    this.civCallAvatar = civCallAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; the root is added to parent only when attachToParent is true, and
    // that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_call_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id can only be R.id.civ_call_avatar when the block is left, so the
    // message always names that view.
    missingId: {
      id = R.id.civ_call_avatar;
      CircleImageView civCallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civCallAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemCallAvatarBinding((LinearLayout) rootView, civCallAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

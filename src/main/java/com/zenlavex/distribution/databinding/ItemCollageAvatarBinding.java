/*
 * Binds the item_collage_avatar layout, a RelativeLayout root with a CircleImageView,
 * civCollageAvatar, and a TextView, tvMainTag. inflate turns the layout into views and hands the
 * root to bind. bind resolves civ_collage_avatar and then tv_main_tag, and throws on the first one
 * it cannot find.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.R;

public final class ItemCollageAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civCollageAvatar;

  @NonNull
  public final TextView tvMainTag;

  private ItemCollageAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civCollageAvatar, @NonNull TextView tvMainTag) {
    this.rootView = rootView;
    this.civCollageAvatar = civCollageAvatar;
    this.tvMainTag = tvMainTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollageAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollageAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only on request, so a null
    // parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.item_collage_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollageAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If civ_collage_avatar is present but tv_main_tag is not, id ends as R.id.tv_main_tag and the
    // exception names that view.
    missingId: {
      id = R.id.civ_collage_avatar;
      CircleImageView civCollageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civCollageAvatar == null) {
        break missingId;
      }

      id = R.id.tv_main_tag;
      TextView tvMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTag == null) {
        break missingId;
      }

      // Both children are known to be non-null here; a root that is not a RelativeLayout throws
      // ClassCastException at the cast.
      return new ItemCollageAvatarBinding((RelativeLayout) rootView, civCollageAvatar,
          tvMainTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

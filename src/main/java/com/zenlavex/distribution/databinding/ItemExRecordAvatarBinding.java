/*
 * Wraps the item_ex_record_avatar layout so callers reach its one required child, civExAvatar, as
 * a typed field instead of looking it up by id. Both inflate overloads funnel into bind, which
 * checks that the child exists and casts the root to RelativeLayout before building the instance,
 * so any holder of this object has a non-null avatar view.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.R;

public final class ItemExRecordAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView civExAvatar;

  private ItemExRecordAvatarBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView civExAvatar) {
    this.root = root;
    this.civExAvatar = civExAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExRecordAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExRecordAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_ex_record_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExRecordAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_ex_avatar;
      CircleImageView civExAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civExAvatar == null) {
        break missingId;
      }

      return new ItemExRecordAvatarBinding((RelativeLayout) rootView, civExAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

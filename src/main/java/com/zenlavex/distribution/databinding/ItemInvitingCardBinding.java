/*
 * Binds the item_inviting_card layout, a CardView root with one required rounded image,
 * ivInviteCard. inflate hands the inflated tree to bind, which looks the image up by id, throws
 * NullPointerException naming the id when it is absent, and otherwise casts the root to CardView.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.distribution.R;

public final class ItemInvitingCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final RoundedImageView ivInviteCard;

  private ItemInvitingCardBinding(@NonNull CardView root,
      @NonNull RoundedImageView ivInviteCard) {
    this.root = root;
    this.ivInviteCard = ivInviteCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemInvitingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inviting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_invite_card;
      RoundedImageView ivInviteCard = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCard == null) {
        break missingId;
      }

      // The CardView cast happens only after the image is found, so a missing image is reported
      // before a wrong root type would be.
      return new ItemInvitingCardBinding((CardView) rootView, ivInviteCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

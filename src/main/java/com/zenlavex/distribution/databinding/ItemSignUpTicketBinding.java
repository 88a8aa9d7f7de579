/*
 * Binds the item_sign_up_ticket layout, a FrameLayout root holding a tick icon and a ticket label.
 * The root itself doubles as flySignUpTicket, so that field and getRoot() return the same view.
 * bind searches only for the icon and then the label, and any missing child leads to a
 * NullPointerException that names the first absent id.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ItemSignUpTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flySignUpTicket;

  @NonNull
  public final IconTextView itvSignUpTick;

  @NonNull
  public final TextView tvSignUpTicket;

  private ItemSignUpTicketBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout flySignUpTicket, @NonNull IconTextView itvSignUpTick,
      @NonNull TextView tvSignUpTicket) {
    this.root = root;
    this.flySignUpTicket = flySignUpTicket;
    this.itvSignUpTick = itvSignUpTick;
    this.tvSignUpTicket = tvSignUpTicket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSignUpTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignUpTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_up_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignUpTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a FrameLayout fails with
      // ClassCastException even if both children exist.
      FrameLayout flySignUpTicket = (FrameLayout) rootView;

      id = R.id.itv_sign_up_tick;
      IconTextView itvSignUpTick = ViewBindings.findChildViewById(rootView, id);
      if (itvSignUpTick == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_ticket;
      TextView tvSignUpTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpTicket == null) {
        break missingId;
      }

      return new ItemSignUpTicketBinding((FrameLayout) rootView, flySignUpTicket, itvSignUpTick,
          tvSignUpTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, not the numeric id, so for a missing label it
    // ends in the tv_sign_up_ticket entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_push_notify_auxiliary layout: a logo, a title and a message text inside a
 * ConstraintLayout root. inflate loads the layout detached, attaches it on request, and then calls
 * bind. bind takes the content container from the root itself, not from a child lookup, and then
 * searches for the three remaining views by id. It throws with the name of the first one that is
 * absent. Because of this, root and clyPushContent always refer to the same object.
 */
package com.zenlavex.startschool.databinding;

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
import com.zenlavex.startschool.R;

public final class ActPushNotifyAuxiliaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same object as root, because bind assigns the root view to both fields.
   */
  @NonNull
  public final ConstraintLayout clyPushContent;

  @NonNull
  public final RoundedImageView rivLogo;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvTitle;

  private ActPushNotifyAuxiliaryBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyPushContent, @NonNull RoundedImageView rivLogo,
      @NonNull TextView tvMessageContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.clyPushContent = clyPushContent;
    this.rivLogo = rivLogo;
    this.tvMessageContent = tvMessageContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActPushNotifyAuxiliaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPushNotifyAuxiliaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching is left to the optional addView.
    View root = inflater.inflate(R.layout.act_push_notify_auxiliary, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPushNotifyAuxiliaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The container is the root itself, so it has no id lookup and cannot cause a break. A
      // non-ConstraintLayout root throws ClassCastException here, before any child is searched.
      ConstraintLayout clyPushContent = (ConstraintLayout) rootView;

      // riv_logo is checked first, then tv_message_content, then tv_title. Whichever is missing
      // first is the one named in the exception.
      id = R.id.riv_logo;
      RoundedImageView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice in effect, once as root and once as clyPushContent.
      return new ActPushNotifyAuxiliaryBinding((ConstraintLayout) rootView, clyPushContent, rivLogo,
          tvMessageContent, tvTitle);
    }
    // Converts the id of the missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

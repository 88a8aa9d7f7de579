/*
 * Gives typed access to the views of the dialog_gift layout: a close icon and a rounded image.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up every required
 * child once and either returns an instance holding all of them or throws, naming the first id it
 * could not find. Fields are final, so an instance never changes after bind.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final RoundedImageView rivImg;

  private DialogGiftBinding(@NonNull LinearLayout root, @NonNull IconTextView itvClose,
      @NonNull RoundedImageView rivImg) {
    this.root = root;
    this.itvClose = itvClose;
    this.rivImg = rivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and parent only lends layout parameters. A true
    // attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      return new DialogGiftBinding((LinearLayout) rootView, itvClose, rivImg);
    }
    // Example: if itv_close is found but riv_img is not, id still holds R.id.riv_img here, so the
    // message ends with its full name, such as ...:id/riv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

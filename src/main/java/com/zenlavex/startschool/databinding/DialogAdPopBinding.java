/*
 * Binds the dialog_ad_pop layout, holding a close icon and a rounded image under a RelativeLayout
 * root. inflate loads the layout detached, attaches it on request, and then calls bind. bind finds
 * both children by id and throws with the name of the first one that is absent. The root must be a
 * RelativeLayout, since bind casts it.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;

public final class DialogAdPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconTextView itvPopClose;

  @NonNull
  public final RoundedImageView rivPopImg;

  private DialogAdPopBinding(@NonNull RelativeLayout root, @NonNull IconTextView itvPopClose,
      @NonNull RoundedImageView rivPopImg) {
    this.root = root;
    this.itvPopClose = itvPopClose;
    this.rivPopImg = rivPopImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAdPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_ad_pop, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups are limited to children of rootView, so DialogExMemberExpireBinding can use the same
    // itv_pop_close id in its own layout without conflict.
    missingId: {
      id = R.id.itv_pop_close;
      IconTextView itvPopClose = ViewBindings.findChildViewById(rootView, id);
      if (itvPopClose == null) {
        break missingId;
      }

      id = R.id.riv_pop_img;
      RoundedImageView rivPopImg = ViewBindings.findChildViewById(rootView, id);
      if (rivPopImg == null) {
        break missingId;
      }

      // Both views were found, so no constructor argument is null. A non-RelativeLayout root
      // throws ClassCastException.
      return new DialogAdPopBinding((RelativeLayout) rootView, itvPopClose, rivPopImg);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

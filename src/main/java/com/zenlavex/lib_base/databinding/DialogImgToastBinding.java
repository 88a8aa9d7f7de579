/*
 * Binds the dialog_img_toast layout, a root LinearLayout holding one GifImageView. inflate creates
 * the tree, and bind looks up that single view by id, throwing a NullPointerException with its
 * resource name when it is missing.
 */
package com.zenlavex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogImgToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView gifContent;

  private DialogImgToastBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifContent) {
    this.rootView = rootView;
    this.gifContent = gifContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only shapes the root's LayoutParams.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_img_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgToastBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the ID that was not found.
    int id;
    missingId: {
      id = R.id.gif_content;
      GifImageView gifContent = ViewBindings.findChildViewById(rootView, id);
      if (gifContent == null) {
        break missingId;
      }

      // The only lookup has succeeded by this point. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DialogImgToastBinding((LinearLayout) rootView, gifContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

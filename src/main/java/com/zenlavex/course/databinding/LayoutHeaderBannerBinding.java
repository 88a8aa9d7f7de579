/*
 * Gives typed access to layout_header_banner, a LinearLayout root holding one RoundedImageView,
 * riv_head_banner. inflate builds the tree and calls bind, which looks that view up under the root
 * and throws a NullPointerException naming riv_head_banner if it is absent.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class LayoutHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivHeadBanner;

  private LayoutHeaderBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivHeadBanner) {
    this.rootView = rootView;
    this.rivHeadBanner = rivHeadBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets an unattached root and must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the single lookup so the code after the block can pass it to
    // getResourceName; reaching that code always means riv_head_banner was not found.
    missingId: {
      id = R.id.riv_head_banner;
      RoundedImageView rivHeadBanner = ViewBindings.findChildViewById(rootView, id);
      if (rivHeadBanner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the banner lookup
      // has succeeded.
      return new LayoutHeaderBannerBinding((LinearLayout) rootView, rivHeadBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

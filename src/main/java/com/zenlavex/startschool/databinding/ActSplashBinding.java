/*
 * Binds the act_splash layout, holding a Banner and an enter text view under a ConstraintLayout
 * root. inflate loads the layout detached, optionally attaches it to a parent, and then calls
 * bind. bind finds both children by id and throws with the resource name of the first one it
 * cannot find.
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

import com.zenlavex.startschool.R;
import com.youth.banner.Banner;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Banner bannerSplash;

  @NonNull
  public final TextView tvEnter;

  private ActSplashBinding(@NonNull ConstraintLayout root, @NonNull Banner bannerSplash,
      @NonNull TextView tvEnter) {
    this.root = root;
    this.bannerSplash = bannerSplash;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent, if any, only supplies layout params, and attaching is left to the
    // optional addView below.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // banner_splash is searched before tv_enter, so if both are absent the error names
    // banner_splash.
    missingId: {
      id = R.id.banner_splash;
      Banner bannerSplash = ViewBindings.findChildViewById(rootView, id);
      if (bannerSplash == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. The cast fails if the root is not a
      // ConstraintLayout.
      return new ActSplashBinding((ConstraintLayout) rootView, bannerSplash, tvEnter);
    }
    // Maps the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

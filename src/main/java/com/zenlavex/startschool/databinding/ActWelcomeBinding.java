/*
 * Binds the act_welcome layout: an image, a shimmer container, and two text views under a
 * ConstraintLayout root. inflate loads the layout detached, attaches it on request, and passes the
 * root to bind. bind searches for the four children by id in a fixed order. It stops at the first
 * absent one and throws with that view's resource name. Otherwise it builds an instance holding
 * final references to them.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.startschool.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * The public fields and getRoot give callers direct access to the views found by bind, with no
 * further lookups.
 */
public final class ActWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivWelcomeAd;

  @NonNull
  public final ShimmerLayout shimmerAdGuide;

  @NonNull
  public final TextView tvAdGuide;

  @NonNull
  public final TextView tvCountDown;

  private ActWelcomeBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivWelcomeAd,
      @NonNull ShimmerLayout shimmerAdGuide, @NonNull TextView tvAdGuide,
      @NonNull TextView tvCountDown) {
    this.root = root;
    this.ivWelcomeAd = ivWelcomeAd;
    this.shimmerAdGuide = shimmerAdGuide;
    this.tvAdGuide = tvAdGuide;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, and the parent only determines layout params.
    View root = inflater.inflate(R.layout.act_welcome, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The search order is iv_welcome_ad, shimmer_ad_guide, tv_ad_guide, tv_count_down. For
    // example, if only the last two are missing, the error names tv_ad_guide.
    missingId: {
      id = R.id.iv_welcome_ad;
      ImageView ivWelcomeAd = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeAd == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_guide;
      // The result is assigned to a ShimmerLayout variable, so a view of another type with this id
      // throws ClassCastException here.
      ShimmerLayout shimmerAdGuide = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdGuide == null) {
        break missingId;
      }

      id = R.id.tv_ad_guide;
      TextView tvAdGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAdGuide == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // All four children were found. The cast fails if the root is not a ConstraintLayout.
      return new ActWelcomeBinding((ConstraintLayout) rootView, ivWelcomeAd, shimmerAdGuide,
          tvAdGuide, tvCountDown);
    }
    // Converts the id left by the failed search into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

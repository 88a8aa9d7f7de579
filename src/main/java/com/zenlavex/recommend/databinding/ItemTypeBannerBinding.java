package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.recommend.R;
import com.youth.banner.Banner;

/**
 * View Binding implementation for {@code R.layout.item_type_banner}. This class provides
 * an implementation of {@link ViewBinding} that has direct references to the views of the given layout
 * rather than using {@code R} to locate them.
 */
public final class ItemTypeBannerBinding implements ViewBinding {
  /**
   * The view handed to bind(), cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Banner bannerRecommend;

  @NonNull
  public final View viewBgGradient;

  private ItemTypeBannerBinding(@NonNull ConstraintLayout root, @NonNull Banner bannerRecommend,
      @NonNull View viewBgGradient) {
    this.root = root;
    this.bannerRecommend = bannerRecommend;
    this.viewBgGradient = viewBgGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTypeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item as the returned view.
    View root = inflater.inflate(R.layout.item_type_banner, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If the banner is missing, the gradient view is never searched for.
    missingId: {
      id = R.id.banner_recommend;
      Banner bannerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecommend == null) {
        break missingId;
      }

      id = R.id.view_bg_gradient;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View viewBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewBgGradient == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new ItemTypeBannerBinding((ConstraintLayout) rootView, bannerRecommend,
          viewBgGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the banner layout's root and its required children: the default image, title, pager,
 * indicators and title row. inflate creates the tree and passes it to bind, which checks each
 * child in a fixed order and throws a NullPointerException naming the first absent ID. The
 * container field is never looked up, because it is the root view itself, so getRoot and
 * bannerContainer return the same object.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.banner.view.BannerViewPager;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final ImageView bannerDefaultImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final LinearLayout circleIndicator;

  @NonNull
  public final LinearLayout indicatorInBottom;

  @NonNull
  public final TextView numIndicator;

  @NonNull
  public final TextView numIndicatorInside;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Private; bind calls it only once all eight child lookups have returned non-null.
   */
  private BannerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bannerContainer,
      @NonNull ImageView bannerDefaultImage, @NonNull TextView bannerTitle,
      @NonNull BannerViewPager bannerViewPager, @NonNull LinearLayout circleIndicator,
      @NonNull LinearLayout indicatorInBottom, @NonNull TextView numIndicator,
      @NonNull TextView numIndicatorInside, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerDefaultImage = bannerDefaultImage;
    this.bannerTitle = bannerTitle;
    this.bannerViewPager = bannerViewPager;
    this.circleIndicator = circleIndicator;
    this.indicatorInBottom = indicatorInBottom;
    this.numIndicator = numIndicator;
    this.numIndicatorInside = numIndicatorInside;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException ahead of any missing-ID error.
      RelativeLayout bannerContainer = (RelativeLayout) rootView;

      // The checks run in this order: image, title, pager, circle indicator, bottom indicator, the
      // two number indicators, then the title row. If both numIndicator and titleView are absent,
      // id holds numIndicator's value when the block breaks, so only that one is reported.
      id = R.id.bannerDefaultImage;
      ImageView bannerDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerDefaultImage == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      LinearLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.indicatorInBottom;
      LinearLayout indicatorInBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInBottom == null) {
        break missingId;
      }

      id = R.id.numIndicator;
      TextView numIndicator = ViewBindings.findChildViewById(rootView, id);
      if (numIndicator == null) {
        break missingId;
      }

      id = R.id.numIndicatorInside;
      TextView numIndicatorInside = ViewBindings.findChildViewById(rootView, id);
      if (numIndicatorInside == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new BannerBinding((RelativeLayout) rootView, bannerContainer, bannerDefaultImage,
          bannerTitle, bannerViewPager, circleIndicator, indicatorInBottom, numIndicator,
          numIndicatorInside, titleView);
    }
    // id holds the last value set before the break, which is always the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_first_page_special_course layout and returns typed references to its
 * ConstraintLayout root, a TagFlowLayout, a RoundedImageView and three TextViews. Both inflate
 * overloads go through bind. bind looks up the five required children by id and builds the binding
 * only when it finds all of them. A missing child turns into a NullPointerException that names its
 * resource instead of a null field. Callers keep the returned object and reach the views through
 * its fields and getRoot.
 */
package com.zenlavex.recommend.databinding;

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
import com.zenlavex.recommend.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemFirstPageSpecialCourseBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot as a ConstraintLayout and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout without fly_price_tags fails before any other child is
   * searched.
   */
  @NonNull
  public final TagFlowLayout flyPriceTags;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  private ItemFirstPageSpecialCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flyPriceTags, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.flyPriceTags = flyPriceTags;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root, not parent, so bind receives the view it
    // expects.
    View root = inflater.inflate(R.layout.item_first_page_special_course, parent, false);
    if (attachToParent) {
      // Adding by hand gives the same result as attaching during inflation; parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageSpecialCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.fly_price_tags;
      TagFlowLayout flyPriceTags = ViewBindings.findChildViewById(rootView, id);
      if (flyPriceTags == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind was given a ConstraintLayout.
      return new ItemFirstPageSpecialCourseBinding((ConstraintLayout) rootView, flyPriceTags,
          rivCover, tvCourseName, tvCurrentPrice, tvOriginalPrice);
    }
    // If, say, tv_current_price is absent, id is left at R.id.tv_current_price and the message
    // names that resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_coupon_apply_course layout to typed fields, so callers reach its tag flow,
 * rounded cover image and three text views without repeated lookups. Both inflate overloads end in
 * bind. bind resolves each child by id below the root and passes them all to the private
 * constructor, so a binding only exists when every view was found. Inflation never attaches the
 * view itself; when attachment is asked for, it is a separate addView step.
 */
package com.zenlavex.user.databinding;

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
import com.zenlavex.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCouponApplyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * view for null.
   */
  private ItemCouponApplyCourseBinding(@NonNull ConstraintLayout root,
      @NonNull TagFlowLayout flyPriceTags, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvOriginalPrice) {
    this.root = root;
    this.flyPriceTags = flyPriceTags;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers can add it to
   * a row or container without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponApplyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponApplyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams from it while the view
    // stays detached; with true the inflater would return the parent, and bind would search the
    // wrong root.
    View root = inflater.inflate(R.layout.item_coupon_apply_course, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponApplyCourseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so if both tv_course_name and tv_original_price are absent,
      // the error names tv_course_name.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new ItemCouponApplyCourseBinding((ConstraintLayout) rootView, flyPriceTags, rivCover,
          tvCourseName, tvCurrentPrice, tvOriginalPrice);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

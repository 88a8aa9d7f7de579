/*
 * Binds the item_class_package layout to typed references: a CardView root holding a
 * RoundedImageView and eight TextViews for the package name, prices, tags and a buy action. Both
 * inflate methods create the view tree and pass it to bind, and a view that is already inflated
 * can go to bind directly. bind looks up each required child by id in a fixed order and builds the
 * object only when all nine are found. If any child is missing, it throws and names the first
 * missing id. All references are final and set once, so a binding always reflects the view tree it
 * was built from.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemClassPackageBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final RoundedImageView rivPackageBg;

  @NonNull
  public final TextView tvBuyOrSvip;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDiscountTag;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvTagCourse;

  @NonNull
  public final TextView tvTagMember;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemClassPackageBinding(@NonNull CardView root, @NonNull RoundedImageView rivPackageBg,
      @NonNull TextView tvBuyOrSvip, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvDiscountTag, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPackageName, @NonNull TextView tvPriceTag, @NonNull TextView tvTagCourse,
      @NonNull TextView tvTagMember) {
    this.root = root;
    this.rivPackageBg = rivPackageBg;
    this.tvBuyOrSvip = tvBuyOrSvip;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDiscountTag = tvDiscountTag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageName = tvPackageName;
    this.tvPriceTag = tvPriceTag;
    this.tvTagCourse = tvTagCourse;
    this.tvTagMember = tvTagMember;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so the inflater returns the layout root itself
    // rather than the parent. The parent, when given, still supplies the layout params. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_class_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id the exception reports: if both riv_package_bg and
      // tv_tag_member are absent, only riv_package_bg is named.
      id = R.id.riv_package_bg;
      RoundedImageView rivPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (rivPackageBg == null) {
        break missingId;
      }

      id = R.id.tv_buy_or_svip;
      TextView tvBuyOrSvip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOrSvip == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag;
      TextView tvDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_course;
      TextView tvTagCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCourse == null) {
        break missingId;
      }

      id = R.id.tv_tag_member;
      TextView tvTagMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTagMember == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a CardView.
      return new ItemClassPackageBinding((CardView) rootView, rivPackageBg, tvBuyOrSvip,
          tvCurrentPrice, tvDiscountTag, tvOriginalPrice, tvPackageName, tvPriceTag, tvTagCourse,
          tvTagMember);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

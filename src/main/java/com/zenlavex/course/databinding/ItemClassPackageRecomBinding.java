/*
 * Binds the item_class_package_recom layout: a ConstraintLayout root containing a RecyclerView for
 * the package contents and five TextViews. The TextViews show the name, current and original
 * price, price tag and a buy action. Both inflate methods end in bind, which finds the six
 * children by id in a fixed order. The binding is built only when every lookup succeeds. The first
 * null result ends the block and leads to a NullPointerException that names the missing id.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemClassPackageRecomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rcyPackageContent;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPriceTag;

  /**
   * Receives views already checked by bind and holds no other state.
   */
  private ItemClassPackageRecomBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rcyPackageContent, @NonNull TextView tvBuy,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPackageName, @NonNull TextView tvPriceTag) {
    this.root = root;
    this.rcyPackageContent = rcyPackageContent;
    this.tvBuy = tvBuy;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageName = tvPackageName;
    this.tvPriceTag = tvPriceTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassPackageRecomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassPackageRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, if any, is used only for layout params. Adding to it is a separate
    // step that throws on a null parent.
    View root = inflater.inflate(R.layout.item_class_package_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassPackageRecomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so its absence is reported before any of the
      // TextViews.
      id = R.id.rcy_package_content;
      RecyclerView rcyPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (rcyPackageContent == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemClassPackageRecomBinding((ConstraintLayout) rootView, rcyPackageContent, tvBuy,
          tvCurrentPrice, tvOriginalPrice, tvPackageName, tvPriceTag);
    }
    // Example: if only tv_original_price is absent, the three earlier lookups pass and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_class_package_large layout, whose LinearLayout root carries an ImageView and a
 * TextView for a package type. bind looks up those two children by id and reuses the root view
 * itself as llyPackagesType. As a result, that field and getRoot() return the same object.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemClassPackageLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivPackagesType;

  /**
   * Same instance as root, not a separate child view.
   */
  @NonNull
  public final LinearLayout llyPackagesType;

  @NonNull
  public final TextView tvPackagesType;

  private ItemClassPackageLargeBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivPackagesType, @NonNull LinearLayout llyPackagesType,
      @NonNull TextView tvPackagesType) {
    this.root = root;
    this.ivPackagesType = ivPackagesType;
    this.llyPackagesType = llyPackagesType;
    this.tvPackagesType = tvPackagesType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassPackageLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassPackageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_class_package_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassPackageLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_packages_type;
      ImageView ivPackagesType = ViewBindings.findChildViewById(rootView, id);
      if (ivPackagesType == null) {
        break missingId;
      }

      // No id lookup is done for this view: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here, before tv_packages_type is checked.
      LinearLayout llyPackagesType = (LinearLayout) rootView;

      id = R.id.tv_packages_type;
      TextView tvPackagesType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagesType == null) {
        break missingId;
      }

      return new ItemClassPackageLargeBinding((LinearLayout) rootView, ivPackagesType,
          llyPackagesType, tvPackagesType);
    }
    // id holds iv_packages_type or tv_packages_type, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

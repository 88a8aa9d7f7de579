/*
 * Inflates or wraps the item_king_kong layout and gives typed access to its ConstraintLayout root,
 * an ImageView and a TextView. Both inflate overloads call bind with the layout root. bind
 * resolves the two children by id, in order, and refuses to build a binding with either one
 * absent.
 */
package com.zenlavex.recommend.databinding;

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

import com.zenlavex.recommend.R;

public final class ItemKingKongBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the two public fields are its looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTypeMark;

  @NonNull
  public final TextView tvTypeName;

  private ItemKingKongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTypeMark,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivTypeMark = ivTypeMark;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams derived from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_king_kong, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKingKongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_type_mark;
      ImageView ivTypeMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeMark == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind received something other than a
      // ConstraintLayout.
      return new ItemKingKongBinding((ConstraintLayout) rootView, ivTypeMark, tvTypeName);
    }
    // For example, a missing iv_type_mark stops the search at once, so id still holds
    // R.id.iv_type_mark and tv_type_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

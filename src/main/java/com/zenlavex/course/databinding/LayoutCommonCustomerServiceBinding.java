/*
 * Binds a small customer service layout whose root ConstraintLayout, also exposed as clyCs,
 * contains a single image view. bind casts the root and looks up that image by id. If the image is
 * missing, it throws a NullPointerException naming the id.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutCommonCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clyCs;

  @NonNull
  public final ImageView ivBuyCs;

  private LayoutCommonCustomerServiceBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyCs, @NonNull ImageView ivBuyCs) {
    this.root = root;
    this.clyCs = clyCs;
    this.ivBuyCs = ivBuyCs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCommonCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result. Attaching happens by hand afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonCustomerServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clyCs and root are the same view; it is cast because findChildViewById does not check
      // rootView itself.
      ConstraintLayout clyCs = (ConstraintLayout) rootView;

      id = R.id.iv_buy_cs;
      ImageView ivBuyCs = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyCs == null) {
        break missingId;
      }

      return new LayoutCommonCustomerServiceBinding((ConstraintLayout) rootView, clyCs, ivBuyCs);
    }
    // With only one lookup, any failure here names iv_buy_cs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

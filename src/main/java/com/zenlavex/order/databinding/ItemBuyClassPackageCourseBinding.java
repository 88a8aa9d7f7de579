/*
 * Wraps one inflated package-course row, a ConstraintLayout holding a rounded image and three text
 * views, and exposes those views as fields. Both inflate methods end in bind, which looks up each
 * child by id under the root. It builds the holder only when all four are found, and otherwise
 * throws naming the first id that was missing.
 */
package com.zenlavex.order.databinding;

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
import com.zenlavex.order.R;

public final class ItemBuyClassPackageCourseBinding implements ViewBinding {
  /**
   * Root of the row layout; bind casts the view it is given to this type, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivPackageCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvValidity;

  private ItemBuyClassPackageCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivPackageCourse, @NonNull TextView tvCourseName,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.rivPackageCourse = rivPackageCourse;
    this.tvCourseName = tvCourseName;
    this.tvNormalPrice = tvNormalPrice;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyClassPackageCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyClassPackageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_buy_class_package_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyClassPackageCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that
    // lookup's id; for example, if tv_normal_price is absent, tv_validity is never searched and
    // the message names tv_normal_price.
    missingId: {
      id = R.id.riv_package_course;
      RoundedImageView rivPackageCourse = ViewBindings.findChildViewById(rootView, id);
      if (rivPackageCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      return new ItemBuyClassPackageCourseBinding((ConstraintLayout) rootView, rivPackageCourse,
          tvCourseName, tvNormalPrice, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

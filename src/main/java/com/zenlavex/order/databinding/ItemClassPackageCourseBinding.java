/*
 * Holds the views of one class-package course entry: a rounded image plus five text views inside a
 * ConstraintLayout root. inflate builds the row from item_class_package_course and hands it to
 * bind, which resolves each child by id. bind returns the holder only if all six are present, and
 * otherwise throws with the name of the first missing id.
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

public final class ItemClassPackageCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a root of another class
   * fails at that cast rather than at a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivPackageCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvStudy;

  private ItemClassPackageCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivPackageCourse, @NonNull TextView tvCourseName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTag, @NonNull TextView tvShowDetail,
      @NonNull TextView tvStudy) {
    this.rootView = rootView;
    this.rivPackageCourse = rivPackageCourse;
    this.tvCourseName = tvCourseName;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvShowDetail = tvShowDetail;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassPackageCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassPackageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still shapes the layout params;
    // attaching is done by hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_package_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassPackageCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the view that was not
    // found; with tv_price_tag missing, tv_show_detail and tv_study are skipped and the message
    // names tv_price_tag.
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_show_detail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      return new ItemClassPackageCourseBinding((ConstraintLayout) rootView, rivPackageCourse,
          tvCourseName, tvPrice, tvPriceTag, tvShowDetail, tvStudy);
    }
    // getResourceName turns the int id into its full resource name for the message; the failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

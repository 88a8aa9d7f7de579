/*
 * Binds the item_class_package_course layout: a ConstraintLayout root with a RoundedImageView and
 * five TextViews for course name, price, price tag, a detail link and a study action. The inflate
 * overloads create the view tree and pass it to bind. bind resolves the six children by id and
 * returns a binding only when all of them are present. A missing child stops the lookup at that
 * point and produces a NullPointerException carrying the resource name of that id.
 */
package com.zenlavex.course.databinding;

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
import com.zenlavex.course.R;

public final class ItemClassPackageCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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

  /**
   * Called only from bind after every lookup succeeded, which is why each parameter can be marked
   * non-null.
   */
  private ItemClassPackageCourseBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView rivPackageCourse, @NonNull TextView tvCourseName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTag, @NonNull TextView tvShowDetail,
      @NonNull TextView tvStudy) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ItemClassPackageCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassPackageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root is always the layout's own root
    // view. Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_package_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassPackageCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // tv_price_tag is checked after tv_price, so a layout lacking both reports tv_price.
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

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemClassPackageCourseBinding((ConstraintLayout) rootView, rivPackageCourse,
          tvCourseName, tvPrice, tvPriceTag, tvShowDetail, tvStudy);
    }
    // id still holds the value set before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

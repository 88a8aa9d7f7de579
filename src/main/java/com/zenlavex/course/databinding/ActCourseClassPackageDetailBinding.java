/*
 * Binds the act_course_class_package_detail layout: a NestedScrollView root with a cover
 * ImageView, a content RecyclerView and seven TextViews. inflate builds the view tree and
 * delegates to bind, which resolves the nine children by id one after another. The constructor
 * runs only once all nine are non-null, so every public field of a returned binding refers to a
 * view in the tree. A failed lookup ends the sequence at once, so later ids are never searched.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ActCourseClassPackageDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageView ivPackageCover;

  @NonNull
  public final RecyclerView rcyPackageContent;

  @NonNull
  public final TextView tvBuyOrSvip;

  @NonNull
  public final TextView tvCurrentPrice;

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

  private ActCourseClassPackageDetailBinding(@NonNull NestedScrollView root,
      @NonNull ImageView ivPackageCover, @NonNull RecyclerView rcyPackageContent,
      @NonNull TextView tvBuyOrSvip, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPackageName,
      @NonNull TextView tvPriceTag, @NonNull TextView tvTagCourse, @NonNull TextView tvTagMember) {
    this.root = root;
    this.ivPackageCover = ivPackageCover;
    this.rcyPackageContent = rcyPackageContent;
    this.tvBuyOrSvip = tvBuyOrSvip;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageName = tvPackageName;
    this.tvPriceTag = tvPriceTag;
    this.tvTagCourse = tvTagCourse;
    this.tvTagMember = tvTagMember;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActCourseClassPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseClassPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_course_class_package_detail, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so bind below receives the same root whether or
      // not it was added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseClassPackageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing: with both
      // iv_package_cover and tv_price_tag absent, only iv_package_cover is reported.
      id = R.id.iv_package_cover;
      ImageView ivPackageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageCover == null) {
        break missingId;
      }

      id = R.id.rcy_package_content;
      RecyclerView rcyPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (rcyPackageContent == null) {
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

      // The cast needs the layout's top element to be a NestedScrollView; any other root type
      // fails here with ClassCastException after all lookups have succeeded.
      return new ActCourseClassPackageDetailBinding((NestedScrollView) rootView, ivPackageCover,
          rcyPackageContent, tvBuyOrSvip, tvCurrentPrice, tvOriginalPrice, tvPackageName,
          tvPriceTag, tvTagCourse, tvTagMember);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the id entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

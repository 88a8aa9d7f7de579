/*
 * Binds a layout with a RelativeLayout root, three ConstraintLayout containers, a TagFlowLayout
 * and six TextViews, and exposes the root a second time as rlyDetailPriceContent. inflate always
 * inflates detached, optionally adds the root to the parent and hands it to bind. bind resolves
 * ten children by id in order. It either builds the instance or throws a NullPointerException
 * naming the first missing id.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutCommonDetailPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clyCourseFree;

  @NonNull
  public final ConstraintLayout clyCoursePrice;

  @NonNull
  public final ConstraintLayout clyMemberExclusive;

  @NonNull
  public final TagFlowLayout flyPriceTags;

  @NonNull
  public final RelativeLayout rlyDetailPriceContent;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCourseFree;

  @NonNull
  public final TextView tvCourseFreeTips;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvMemberExclusive;

  @NonNull
  public final TextView tvOriginalPrice;

  private LayoutCommonDetailPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clyCourseFree, @NonNull ConstraintLayout clyCoursePrice,
      @NonNull ConstraintLayout clyMemberExclusive, @NonNull TagFlowLayout flyPriceTags,
      @NonNull RelativeLayout rlyDetailPriceContent, @NonNull TextView tvCountdown,
      @NonNull TextView tvCourseFree, @NonNull TextView tvCourseFreeTips,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvMemberExclusive,
      @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.clyCourseFree = clyCourseFree;
    this.clyCoursePrice = clyCoursePrice;
    this.clyMemberExclusive = clyMemberExclusive;
    this.flyPriceTags = flyPriceTags;
    this.rlyDetailPriceContent = rlyDetailPriceContent;
    this.tvCountdown = tvCountdown;
    this.tvCourseFree = tvCourseFree;
    this.tvCourseFreeTips = tvCourseFreeTips;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvMemberExclusive = tvMemberExclusive;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, so the returned root has no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root, which bind needs. parent, when
    // given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.layout_common_detail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDetailPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so a break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.cly_course_free;
      ConstraintLayout clyCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (clyCourseFree == null) {
        break missingId;
      }

      id = R.id.cly_course_price;
      ConstraintLayout clyCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (clyCoursePrice == null) {
        break missingId;
      }

      id = R.id.cly_member_exclusive;
      ConstraintLayout clyMemberExclusive = ViewBindings.findChildViewById(rootView, id);
      if (clyMemberExclusive == null) {
        break missingId;
      }

      id = R.id.fly_price_tags;
      // A view with this id that is not a TagFlowLayout fails the implicit generic cast with
      // ClassCastException rather than taking the missing-id path.
      TagFlowLayout flyPriceTags = ViewBindings.findChildViewById(rootView, id);
      if (flyPriceTags == null) {
        break missingId;
      }

      // The root is taken for this field instead of being looked up, and the cast sits between
      // lookups. With a non-RelativeLayout root, a missing cly_course_free, cly_course_price,
      // cly_member_exclusive or fly_price_tags is reported first; otherwise the ClassCastException
      // fires here.
      RelativeLayout rlyDetailPriceContent = (RelativeLayout) rootView;

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_course_free;
      TextView tvCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFree == null) {
        break missingId;
      }

      id = R.id.tv_course_free_tips;
      TextView tvCourseFreeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFreeTips == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_member_exclusive;
      TextView tvMemberExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberExclusive == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside rlyDetailPriceContent, so getRoot() and
      // rlyDetailPriceContent return the same object.
      return new LayoutCommonDetailPriceBinding((RelativeLayout) rootView, clyCourseFree,
          clyCoursePrice, clyMemberExclusive, flyPriceTags, rlyDetailPriceContent, tvCountdown,
          tvCourseFree, tvCourseFreeTips, tvCurrentPrice, tvMemberExclusive, tvOriginalPrice);
    }
    // For example, a layout lacking only tv_countdown passes the first four lookups and the root
    // cast. It then breaks with id equal to R.id.tv_countdown, whose resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

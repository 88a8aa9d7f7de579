/*
 * Binds the include_layout_buy layout to typed fields. inflate creates the layout and passes its
 * root to bind, which looks up each child view by id and builds the binding only when all are
 * found. A missing id stops the lookup at once and throws a NullPointerException naming that id,
 * so a layout edit that drops or renames one view fails on the first bind instead of leaving a
 * null field. The root must be a LinearLayout, since bind casts it.
 */
package com.zenlavex.order.databinding;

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

import com.zenlavex.order.R;

/**
 * Holds the views of include_layout_buy, the price rows and pay choices shared by the course and
 * member checkout screens. Only bind creates instances, so every field is non-null.
 */
public final class IncludeLayoutBuyBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed through getRoot; it is not looked up by id, so the root needs
   * no id of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and set once in the constructor, so a binding belongs to one
   * inflated layout and inflating again needs a new binding.
   */
  @NonNull
  public final ImageView ivChoiceAli;

  @NonNull
  public final ImageView ivChoiceAnt;

  @NonNull
  public final ImageView ivChoiceWeChat;

  /**
   * findViewById also finds hidden views, so a row that is GONE in the XML must still carry its id
   * or bind fails.
   */
  @NonNull
  public final LinearLayout llyAliPay;

  @NonNull
  public final LinearLayout llyAntCreditPay;

  @NonNull
  public final LinearLayout llyChoiceCoupon;

  @NonNull
  public final LinearLayout llyDiscountCollage;

  @NonNull
  public final LinearLayout llyDiscountCoupon;

  @NonNull
  public final LinearLayout llyDiscountMember;

  @NonNull
  public final LinearLayout llyDiscountMemberRenewal;

  @NonNull
  public final LinearLayout llyDiscountReduction;

  @NonNull
  public final LinearLayout llyDiscountTimeLimit;

  @NonNull
  public final LinearLayout llyTaxPoint;

  @NonNull
  public final LinearLayout llyWeChatPay;

  @NonNull
  public final TextView tvAntHint;

  @NonNull
  public final TextView tvCollageReduce;

  @NonNull
  public final TextView tvCouponReduce;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountTag;

  @NonNull
  public final TextView tvDiscountTag1;

  @NonNull
  public final TextView tvDiscountTag2;

  @NonNull
  public final TextView tvMemberReduce;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPriceReduce;

  @NonNull
  public final TextView tvRealPayPrice;

  @NonNull
  public final TextView tvRenewalMemberReduce;

  @NonNull
  public final TextView tvTaxPoint;

  @NonNull
  public final TextView tvTimeLimitDiscount;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to create a binding.
   */
  private IncludeLayoutBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoiceAli,
      @NonNull ImageView ivChoiceAnt,
      @NonNull ImageView ivChoiceWeChat,
      @NonNull LinearLayout llyAliPay,
      @NonNull LinearLayout llyAntCreditPay,
      @NonNull LinearLayout llyChoiceCoupon,
      @NonNull LinearLayout llyDiscountCollage,
      @NonNull LinearLayout llyDiscountCoupon,
      @NonNull LinearLayout llyDiscountMember,
      @NonNull LinearLayout llyDiscountMemberRenewal,
      @NonNull LinearLayout llyDiscountReduction,
      @NonNull LinearLayout llyDiscountTimeLimit,
      @NonNull LinearLayout llyTaxPoint,
      @NonNull LinearLayout llyWeChatPay,
      @NonNull TextView tvAntHint,
      @NonNull TextView tvCollageReduce,
      @NonNull TextView tvCouponReduce,
      @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvDiscountTag,
      @NonNull TextView tvDiscountTag1,
      @NonNull TextView tvDiscountTag2,
      @NonNull TextView tvMemberReduce,
      @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPriceReduce,
      @NonNull TextView tvRealPayPrice,
      @NonNull TextView tvRenewalMemberReduce,
      @NonNull TextView tvTaxPoint,
      @NonNull TextView tvTimeLimitDiscount) {
    this.rootView = rootView;
    this.ivChoiceAli = ivChoiceAli;
    this.ivChoiceAnt = ivChoiceAnt;
    this.ivChoiceWeChat = ivChoiceWeChat;
    this.llyAliPay = llyAliPay;
    this.llyAntCreditPay = llyAntCreditPay;
    this.llyChoiceCoupon = llyChoiceCoupon;
    this.llyDiscountCollage = llyDiscountCollage;
    this.llyDiscountCoupon = llyDiscountCoupon;
    this.llyDiscountMember = llyDiscountMember;
    this.llyDiscountMemberRenewal = llyDiscountMemberRenewal;
    this.llyDiscountReduction = llyDiscountReduction;
    this.llyDiscountTimeLimit = llyDiscountTimeLimit;
    this.llyTaxPoint = llyTaxPoint;
    this.llyWeChatPay = llyWeChatPay;
    this.tvAntHint = tvAntHint;
    this.tvCollageReduce = tvCollageReduce;
    this.tvCouponReduce = tvCouponReduce;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountTag = tvDiscountTag;
    this.tvDiscountTag1 = tvDiscountTag1;
    this.tvDiscountTag2 = tvDiscountTag2;
    this.tvMemberReduce = tvMemberReduce;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceReduce = tvPriceReduce;
    this.tvRealPayPrice = tvRealPayPrice;
    this.tvRenewalMemberReduce = tvRenewalMemberReduce;
    this.tvTaxPoint = tvTaxPoint;
    this.tvTimeLimitDiscount = tvTimeLimitDiscount;
  }

  /**
   * Returns the root that bind cast to LinearLayout; callers attach it themselves when inflate was
   * given no parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the XML root are not turned into LayoutParams, so a
   * parent that adds the root later applies its own default parameters.
   */
  @NonNull
  public static IncludeLayoutBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because with true LayoutInflater returns the
    // parent instead of the layout root that bind needs. The parent still supplies the root's
    // LayoutParams, and addView below attaches it by hand. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.include_layout_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutBuyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the failing id is still known below the
    // block.
    int id;
    // Lookups run in alphabetical order of field name, and the first miss leaves the block; if
    // both lly_tax_point and tv_ant_hint were missing, only lly_tax_point would be reported.
    missingId: {
      id = R.id.iv_choice_ali;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none matches. A match of another class throws ClassCastException at this assignment
      // instead of the missing-id error.
      ImageView ivChoiceAli = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceAli == null) {
        break missingId;
      }

      id = R.id.iv_choice_ant;
      ImageView ivChoiceAnt = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceAnt == null) {
        break missingId;
      }

      id = R.id.iv_choice_we_chat;
      ImageView ivChoiceWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceWeChat == null) {
        break missingId;
      }

      id = R.id.lly_ali_pay;
      LinearLayout llyAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llyAliPay == null) {
        break missingId;
      }

      id = R.id.lly_ant_credit_pay;
      LinearLayout llyAntCreditPay = ViewBindings.findChildViewById(rootView, id);
      if (llyAntCreditPay == null) {
        break missingId;
      }

      id = R.id.lly_choice_coupon;
      LinearLayout llyChoiceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llyChoiceCoupon == null) {
        break missingId;
      }

      id = R.id.lly_discount_collage;
      LinearLayout llyDiscountCollage = ViewBindings.findChildViewById(rootView, id);
      if (llyDiscountCollage == null) {
        break missingId;
      }

      id = R.id.lly_discount_coupon;
      LinearLayout llyDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llyDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.lly_discount_member;
      LinearLayout llyDiscountMember = ViewBindings.findChildViewById(rootView, id);
      if (llyDiscountMember == null) {
        break missingId;
      }

      id = R.id.lly_discount_member_renewal;
      LinearLayout llyDiscountMemberRenewal = ViewBindings.findChildViewById(rootView, id);
      if (llyDiscountMemberRenewal == null) {
        break missingId;
      }

      id = R.id.lly_discount_reduction;
      LinearLayout llyDiscountReduction = ViewBindings.findChildViewById(rootView, id);
      if (llyDiscountReduction == null) {
        break missingId;
      }

      id = R.id.lly_discount_time_limit;
      LinearLayout llyDiscountTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llyDiscountTimeLimit == null) {
        break missingId;
      }

      id = R.id.lly_tax_point;
      LinearLayout llyTaxPoint = ViewBindings.findChildViewById(rootView, id);
      if (llyTaxPoint == null) {
        break missingId;
      }

      id = R.id.lly_we_chat_pay;
      LinearLayout llyWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (llyWeChatPay == null) {
        break missingId;
      }

      // The TextView lookups follow the same pattern; a TextView id that resolves to a layout row
      // fails on type, not as missing.
      id = R.id.tv_ant_hint;
      TextView tvAntHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAntHint == null) {
        break missingId;
      }

      id = R.id.tv_collage_reduce;
      TextView tvCollageReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCollageReduce == null) {
        break missingId;
      }

      id = R.id.tv_coupon_reduce;
      TextView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduce == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag;
      TextView tvDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag1;
      TextView tvDiscountTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag2;
      TextView tvDiscountTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag2 == null) {
        break missingId;
      }

      id = R.id.tv_member_reduce;
      TextView tvMemberReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberReduce == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_reduce;
      TextView tvPriceReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReduce == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_price;
      TextView tvRealPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_renewal_member_reduce;
      TextView tvRenewalMemberReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalMemberReduce == null) {
        break missingId;
      }

      id = R.id.tv_tax_point;
      TextView tvTaxPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPoint == null) {
        break missingId;
      }

      // With two views carrying one id, the first found in child order, searching each child depth
      // first, is bound.
      id = R.id.tv_time_limit_discount;
      TextView tvTimeLimitDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitDiscount == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new IncludeLayoutBuyBinding((LinearLayout) rootView, ivChoiceAli, ivChoiceAnt, ivChoiceWeChat, llyAliPay, llyAntCreditPay, llyChoiceCoupon, llyDiscountCollage, llyDiscountCoupon, llyDiscountMember, llyDiscountMemberRenewal, llyDiscountReduction, llyDiscountTimeLimit, llyTaxPoint, llyWeChatPay, tvAntHint, tvCollageReduce, tvCouponReduce, tvDiscountPrice, tvDiscountTag, tvDiscountTag1, tvDiscountTag2, tvMemberReduce, tvOriginalPrice, tvPriceReduce, tvRealPayPrice, tvRenewalMemberReduce, tvTaxPoint, tvTimeLimitDiscount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

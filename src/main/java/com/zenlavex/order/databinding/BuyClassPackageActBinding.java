/*
 * Binds the seventeen views of the buy_class_package_act layout, rooted at a RelativeLayout, to
 * public final fields: three choice images, four LinearLayout rows, a RecyclerView and nine
 * TextViews. The binding holds no selection or price state and only exposes the views. Inflating
 * goes through inflate into bind. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package com.zenlavex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.order.R;

public final class BuyClassPackageActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The three ivChoice images and the four lly rows are separate fields with no link in this
   * class. Pairing a row such as llyAliPay with ivChoiceAli is left to the code using the binding.
   */
  @NonNull
  public final ImageView ivChoiceAli;

  @NonNull
  public final ImageView ivChoiceAnt;

  @NonNull
  public final ImageView ivChoiceWeChat;

  @NonNull
  public final LinearLayout llyAliPay;

  @NonNull
  public final LinearLayout llyAntCreditPay;

  @NonNull
  public final LinearLayout llyDiscountMember;

  @NonNull
  public final LinearLayout llyWeChatPay;

  /**
   * bind sets no adapter on this RecyclerView, so it shows no items until a caller attaches one.
   */
  @NonNull
  public final RecyclerView rcyPackageContent;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAntHint;

  @NonNull
  public final TextView tvBuyPackage;

  @NonNull
  public final TextView tvMemberReduce;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackageReduce;

  @NonNull
  public final TextView tvRealPayPrice;

  @NonNull
  public final TextView tvTimeLimitDiscount;

  /**
   * Takes the views in the same order bind finds them and stores each as given, with no further
   * checks.
   */
  private BuyClassPackageActBinding(@NonNull RelativeLayout root, @NonNull ImageView ivChoiceAli,
      @NonNull ImageView ivChoiceAnt, @NonNull ImageView ivChoiceWeChat,
      @NonNull LinearLayout llyAliPay, @NonNull LinearLayout llyAntCreditPay,
      @NonNull LinearLayout llyDiscountMember, @NonNull LinearLayout llyWeChatPay,
      @NonNull RecyclerView rcyPackageContent, @NonNull TextView tvAccount,
      @NonNull TextView tvAntHint, @NonNull TextView tvBuyPackage,
      @NonNull TextView tvMemberReduce, @NonNull TextView tvNickName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPackageReduce,
      @NonNull TextView tvRealPayPrice, @NonNull TextView tvTimeLimitDiscount) {
    this.root = root;
    this.ivChoiceAli = ivChoiceAli;
    this.ivChoiceAnt = ivChoiceAnt;
    this.ivChoiceWeChat = ivChoiceWeChat;
    this.llyAliPay = llyAliPay;
    this.llyAntCreditPay = llyAntCreditPay;
    this.llyDiscountMember = llyDiscountMember;
    this.llyWeChatPay = llyWeChatPay;
    this.rcyPackageContent = rcyPackageContent;
    this.tvAccount = tvAccount;
    this.tvAntHint = tvAntHint;
    this.tvBuyPackage = tvBuyPackage;
    this.tvMemberReduce = tvMemberReduce;
    this.tvNickName = tvNickName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageReduce = tvPackageReduce;
    this.tvRealPayPrice = tvRealPayPrice;
    this.tvTimeLimitDiscount = tvTimeLimitDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyClassPackageActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyClassPackageActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from it
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.buy_class_package_act, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyClassPackageActBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block sends every failed lookup to one shared error path. A full run returns
    // inside the block, so falling out of it is the only way to reach the throw.
    missingId: {
      id = R.id.iv_choice_ali;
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

      id = R.id.lly_discount_member;
      LinearLayout llyDiscountMember = ViewBindings.findChildViewById(rootView, id);
      if (llyDiscountMember == null) {
        break missingId;
      }

      id = R.id.lly_we_chat_pay;
      LinearLayout llyWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (llyWeChatPay == null) {
        break missingId;
      }

      // rcy_package_content is the eighth lookup, so a missing RecyclerView is reported only if
      // the seven image and row ids before it were all found.
      id = R.id.rcy_package_content;
      RecyclerView rcyPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (rcyPackageContent == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_ant_hint;
      TextView tvAntHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAntHint == null) {
        break missingId;
      }

      id = R.id.tv_buy_package;
      TextView tvBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPackage == null) {
        break missingId;
      }

      id = R.id.tv_member_reduce;
      TextView tvMemberReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberReduce == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_reduce;
      TextView tvPackageReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageReduce == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_price;
      TextView tvRealPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_limit_discount;
      TextView tvTimeLimitDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitDiscount == null) {
        break missingId;
      }

      // Reaching here means all seventeen lookups were non-null. The cast assumes rootView is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new BuyClassPackageActBinding((RelativeLayout) rootView, ivChoiceAli, ivChoiceAnt,
          ivChoiceWeChat, llyAliPay, llyAntCreditPay, llyDiscountMember, llyWeChatPay,
          rcyPackageContent, tvAccount, tvAntHint, tvBuyPackage, tvMemberReduce, tvNickName,
          tvOriginalPrice, tvPackageReduce, tvRealPayPrice, tvTimeLimitDiscount);
    }
    // For example, if tv_ant_hint is missing, id still holds R.id.tv_ant_hint from its last
    // assignment, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nineteen required views of the buy_member_by_group_act layout, rooted
 * at a RelativeLayout. inflate builds the tree from that layout and delegates to bind. bind can
 * also be called on an existing tree. It finds each child by ID in a set order and constructs the
 * binding only after every lookup succeeds, so all public fields are non-null. No included layouts
 * are bound here; every field is a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.order.R;

/**
 * The only way to obtain an instance is bind, directly or through inflate, because the constructor
 * is private.
 */
public final class BuyMemberByGroupActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoiceAli;

  @NonNull
  public final ImageView ivChoiceAnt;

  @NonNull
  public final ImageView ivChoiceWeChat;

  @NonNull
  public final ImageView ivMemberType;

  @NonNull
  public final LinearLayout llyAliPay;

  @NonNull
  public final LinearLayout llyAntCreditPay;

  @NonNull
  public final LinearLayout llyCountDown;

  @NonNull
  public final LinearLayout llyWeChatPay;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAntHint;

  @NonNull
  public final TextView tvBuyMember;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGroupPeopleNum;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Stores the already-checked views; it performs no lookups or validation of its own.
   */
  private BuyMemberByGroupActBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChoiceAli, @NonNull ImageView ivChoiceAnt,
      @NonNull ImageView ivChoiceWeChat, @NonNull ImageView ivMemberType,
      @NonNull LinearLayout llyAliPay, @NonNull LinearLayout llyAntCreditPay,
      @NonNull LinearLayout llyCountDown, @NonNull LinearLayout llyWeChatPay,
      @NonNull TextView tvAccount, @NonNull TextView tvAntHint, @NonNull TextView tvBuyMember,
      @NonNull TextView tvCountDown, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvGroupPeopleNum, @NonNull TextView tvGroupPrice,
      @NonNull TextView tvMemberTime, @NonNull TextView tvMemberType, @NonNull TextView tvNickName,
      @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.ivChoiceAli = ivChoiceAli;
    this.ivChoiceAnt = ivChoiceAnt;
    this.ivChoiceWeChat = ivChoiceWeChat;
    this.ivMemberType = ivMemberType;
    this.llyAliPay = llyAliPay;
    this.llyAntCreditPay = llyAntCreditPay;
    this.llyCountDown = llyCountDown;
    this.llyWeChatPay = llyWeChatPay;
    this.tvAccount = tvAccount;
    this.tvAntHint = tvAntHint;
    this.tvBuyMember = tvBuyMember;
    this.tvCountDown = tvCountDown;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGroupPeopleNum = tvGroupPeopleNum;
    this.tvGroupPrice = tvGroupPrice;
    this.tvMemberTime = tvMemberTime;
    this.tvMemberType = tvMemberType;
    this.tvNickName = tvNickName;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMemberByGroupActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView itself, so bind always gets the layout's own
   * root even when a parent is given. Passing a parent lets its layout params apply, and setting
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static BuyMemberByGroupActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_member_by_group_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws NullPointerException naming the first required
   * view, in lookup order, that is absent below rootView.
   */
  @NonNull
  public static BuyMemberByGroupActBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // Any break leaves this block with id still set to the ID that failed. For example, if all
    // four ImageViews are found but lly_ali_pay is missing, the message names lly_ali_pay and no
    // later view is searched.
    missingId: {
      id = R.id.iv_choice_ali;
      // The lookup covers the descendants of rootView only, and a missing ID gives null rather
      // than an exception.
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

      id = R.id.iv_member_type;
      ImageView ivMemberType = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberType == null) {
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

      id = R.id.lly_count_down;
      LinearLayout llyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llyCountDown == null) {
        break missingId;
      }

      id = R.id.lly_we_chat_pay;
      LinearLayout llyWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (llyWeChatPay == null) {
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

      id = R.id.tv_buy_member;
      TextView tvBuyMember = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMember == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_group_people_num;
      TextView tvGroupPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_group_price;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_member_time;
      TextView tvMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTime == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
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

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new BuyMemberByGroupActBinding((RelativeLayout) rootView, ivChoiceAli, ivChoiceAnt,
          ivChoiceWeChat, ivMemberType, llyAliPay, llyAntCreditPay, llyCountDown, llyWeChatPay,
          tvAccount, tvAntHint, tvBuyMember, tvCountDown, tvDiscountPrice, tvGroupPeopleNum,
          tvGroupPrice, tvMemberTime, tvMemberType, tvNickName, tvOriginalPrice);
    }
    // Turns the failing numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

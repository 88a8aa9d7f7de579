/*
 * Binds the frag_user_main_tab layout to 42 typed, non-null view references under a RelativeLayout
 * root. inflate builds the tree from the layout resource, optionally adds it to a parent, and
 * hands the root to bind, which looks up each child by ID in a fixed alphabetical order. Lookups
 * stop at the first ID not found, and bind then throws a NullPointerException naming that ID, so
 * bind never builds a binding with a missing view. The private constructor only stores the
 * references; callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragUserMainTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from a lookup that bind has
   * already checked against null, so callers can read them without null checks.
   */
  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final ConstraintLayout clyInvitation;

  @NonNull
  public final ConstraintLayout clyUserInfo;

  /**
   * The four IconTextView fields use a widget type from the lib_base module; a layout view with
   * one of these IDs but another class fails at its assignment in bind with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final IconTextView itvCustomerService;

  @NonNull
  public final IconTextView itvInvitation;

  @NonNull
  public final IconTextView itvMyMsg;

  @NonNull
  public final IconTextView itvSetting;

  @NonNull
  public final ImageView ivAvatarPendant;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBgTexture;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivMemberType;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout llyBalance;

  @NonNull
  public final LinearLayout llyCoupon;

  @NonNull
  public final LinearLayout llyFavorite;

  @NonNull
  public final LinearLayout llyKingKong;

  @NonNull
  public final LinearLayout llyMemberGuide;

  @NonNull
  public final LinearLayout llyOrder;

  @NonNull
  public final NestedScrollView nsvUserContent;

  @NonNull
  public final RelativeLayout rlyMyMessage;

  @NonNull
  public final RelativeLayout rlyToolbarUser;

  /**
   * ShimmerLayout is the class from the io.supercharge shimmer library; bind only looks it up and
   * stores it, without starting or stopping any animation.
   */
  @NonNull
  public final ShimmerLayout shimmerCard;

  /**
   * The seven SettingItemLayout fields use a widget type from the common module and are found and
   * stored the same way as the platform views.
   */
  @NonNull
  public final SettingItemLayout silAddressBook;

  @NonNull
  public final SettingItemLayout silBindWeChat;

  @NonNull
  public final SettingItemLayout silFeedBack;

  @NonNull
  public final SettingItemLayout silGiftCard;

  @NonNull
  public final SettingItemLayout silHelpCenter;

  @NonNull
  public final SettingItemLayout silLiveProblemCollection;

  @NonNull
  public final SettingItemLayout silMaiMai;

  /**
   * Declared as plain View, so a view of any class carrying title_bottom_line satisfies bind; only
   * its absence can make bind fail.
   */
  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView tvCouponExpiredTips;

  @NonNull
  public final TextView tvInvitationReward;

  @NonNull
  public final TextView tvJumpTips;

  @NonNull
  public final TextView tvMemberEndDate;

  @NonNull
  public final TextView tvMemberGuideTips;

  @NonNull
  public final TextView tvPleaseLogin;

  @NonNull
  public final TextView tvRenewalPop;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUnreadTips;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root plus 42 views in the same order as the fields; many neighbouring parameters
   * share a type, so arguments swapped in the call inside bind would still compile but point
   * fields at the wrong views.
   */
  private FragUserMainTabBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civUserAvatar, @NonNull ConstraintLayout clyInvitation,
      @NonNull ConstraintLayout clyUserInfo, @NonNull IconTextView itvCustomerService,
      @NonNull IconTextView itvInvitation, @NonNull IconTextView itvMyMsg,
      @NonNull IconTextView itvSetting, @NonNull ImageView ivAvatarPendant,
      @NonNull ImageView ivBalance, @NonNull ImageView ivBgTexture, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivMemberType, @NonNull ImageView ivOrder,
      @NonNull LinearLayout llyBalance, @NonNull LinearLayout llyCoupon,
      @NonNull LinearLayout llyFavorite, @NonNull LinearLayout llyKingKong,
      @NonNull LinearLayout llyMemberGuide, @NonNull LinearLayout llyOrder,
      @NonNull NestedScrollView nsvUserContent, @NonNull RelativeLayout rlyMyMessage,
      @NonNull RelativeLayout rlyToolbarUser, @NonNull ShimmerLayout shimmerCard,
      @NonNull SettingItemLayout silAddressBook, @NonNull SettingItemLayout silBindWeChat,
      @NonNull SettingItemLayout silFeedBack, @NonNull SettingItemLayout silGiftCard,
      @NonNull SettingItemLayout silHelpCenter,
      @NonNull SettingItemLayout silLiveProblemCollection, @NonNull SettingItemLayout silMaiMai,
      @NonNull View titleBottomLine, @NonNull TextView tvCouponExpiredTips,
      @NonNull TextView tvInvitationReward, @NonNull TextView tvJumpTips,
      @NonNull TextView tvMemberEndDate, @NonNull TextView tvMemberGuideTips,
      @NonNull TextView tvPleaseLogin, @NonNull TextView tvRenewalPop,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvUnreadTips,
      @NonNull TextView tvUserName) {
    // Plain stores with no checks; the values are non-null only because bind, the sole caller,
    // checked each one first.
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.clyInvitation = clyInvitation;
    this.clyUserInfo = clyUserInfo;
    this.itvCustomerService = itvCustomerService;
    this.itvInvitation = itvInvitation;
    this.itvMyMsg = itvMyMsg;
    this.itvSetting = itvSetting;
    this.ivAvatarPendant = ivAvatarPendant;
    this.ivBalance = ivBalance;
    this.ivBgTexture = ivBgTexture;
    this.ivCollect = ivCollect;
    this.ivCoupon = ivCoupon;
    this.ivMemberType = ivMemberType;
    this.ivOrder = ivOrder;
    this.llyBalance = llyBalance;
    this.llyCoupon = llyCoupon;
    this.llyFavorite = llyFavorite;
    this.llyKingKong = llyKingKong;
    this.llyMemberGuide = llyMemberGuide;
    this.llyOrder = llyOrder;
    this.nsvUserContent = nsvUserContent;
    this.rlyMyMessage = rlyMyMessage;
    this.rlyToolbarUser = rlyToolbarUser;
    this.shimmerCard = shimmerCard;
    this.silAddressBook = silAddressBook;
    this.silBindWeChat = silBindWeChat;
    this.silFeedBack = silFeedBack;
    this.silGiftCard = silGiftCard;
    this.silHelpCenter = silHelpCenter;
    this.silLiveProblemCollection = silLiveProblemCollection;
    this.silMaiMai = silMaiMai;
    this.titleBottomLine = titleBottomLine;
    this.tvCouponExpiredTips = tvCouponExpiredTips;
    this.tvInvitationReward = tvInvitationReward;
    this.tvJumpTips = tvJumpTips;
    this.tvMemberEndDate = tvMemberEndDate;
    this.tvMemberGuideTips = tvMemberGuideTips;
    this.tvPleaseLogin = tvPleaseLogin;
    this.tvRenewalPop = tvRenewalPop;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUnreadTips = tvUnreadTips;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned View is the layout's RelativeLayout root,
    // not the parent; passing the parent still lets the root's layout_ attributes become
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.frag_user_main_tab, parent, false);
    // Attaching happens after inflation; a null parent with attachToParent true throws
    // NullPointerException here, and the inflated tree is dropped without a binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when it throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragUserMainTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // break missingId leaves this labeled block and falls through to the throw below; the block's
    // only other exit is the return, so reaching past it means a lookup failed. The label and the
    // String declared after the block share a name but live in separate namespaces.
    missingId: {
      // The lookups run in alphabetical order of the ID names, which decides the error when
      // several views are missing: with both iv_order and tv_user_name absent, id is iv_order when
      // the break fires, so the message names that one.
      id = R.id.civ_user_avatar;
      // findChildViewById is generic, so the inferred CircleImageView type adds a checked cast at
      // this assignment; a view of another class with this ID throws ClassCastException rather
      // than reaching the missing-view error.
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.cly_invitation;
      ConstraintLayout clyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (clyInvitation == null) {
        break missingId;
      }

      id = R.id.cly_user_info;
      ConstraintLayout clyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clyUserInfo == null) {
        break missingId;
      }

      id = R.id.itv_customer_service;
      IconTextView itvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (itvCustomerService == null) {
        break missingId;
      }

      id = R.id.itv_invitation;
      IconTextView itvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (itvInvitation == null) {
        break missingId;
      }

      id = R.id.itv_my_msg;
      IconTextView itvMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (itvMyMsg == null) {
        break missingId;
      }

      id = R.id.itv_setting;
      IconTextView itvSetting = ViewBindings.findChildViewById(rootView, id);
      if (itvSetting == null) {
        break missingId;
      }

      // These lookups are typed ImageView, so any ImageView subclass in the layout with these IDs
      // also binds.
      id = R.id.iv_avatar_pendant;
      ImageView ivAvatarPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPendant == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_bg_texture;
      ImageView ivBgTexture = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTexture == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_member_type;
      ImageView ivMemberType = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberType == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.lly_balance;
      LinearLayout llyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llyBalance == null) {
        break missingId;
      }

      id = R.id.lly_coupon;
      LinearLayout llyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llyCoupon == null) {
        break missingId;
      }

      id = R.id.lly_favorite;
      LinearLayout llyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llyFavorite == null) {
        break missingId;
      }

      id = R.id.lly_king_kong;
      LinearLayout llyKingKong = ViewBindings.findChildViewById(rootView, id);
      if (llyKingKong == null) {
        break missingId;
      }

      id = R.id.lly_member_guide;
      LinearLayout llyMemberGuide = ViewBindings.findChildViewById(rootView, id);
      if (llyMemberGuide == null) {
        break missingId;
      }

      id = R.id.lly_order;
      LinearLayout llyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llyOrder == null) {
        break missingId;
      }

      // Each lookup starts again from rootView; finding one view does not narrow the search for
      // the next.
      id = R.id.nsv_user_content;
      NestedScrollView nsvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvUserContent == null) {
        break missingId;
      }

      id = R.id.rly_my_message;
      RelativeLayout rlyMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlyMyMessage == null) {
        break missingId;
      }

      id = R.id.rly_toolbar_user;
      RelativeLayout rlyToolbarUser = ViewBindings.findChildViewById(rootView, id);
      if (rlyToolbarUser == null) {
        break missingId;
      }

      id = R.id.shimmer_card;
      ShimmerLayout shimmerCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard == null) {
        break missingId;
      }

      id = R.id.sil_address_book;
      SettingItemLayout silAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (silAddressBook == null) {
        break missingId;
      }

      id = R.id.sil_bind_we_chat;
      SettingItemLayout silBindWeChat = ViewBindings.findChildViewById(rootView, id);
      if (silBindWeChat == null) {
        break missingId;
      }

      id = R.id.sil_feed_back;
      SettingItemLayout silFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (silFeedBack == null) {
        break missingId;
      }

      id = R.id.sil_gift_card;
      SettingItemLayout silGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (silGiftCard == null) {
        break missingId;
      }

      id = R.id.sil_help_center;
      SettingItemLayout silHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (silHelpCenter == null) {
        break missingId;
      }

      id = R.id.sil_live_problem_collection;
      SettingItemLayout silLiveProblemCollection = ViewBindings.findChildViewById(rootView, id);
      if (silLiveProblemCollection == null) {
        break missingId;
      }

      id = R.id.sil_mai_mai;
      SettingItemLayout silMaiMai = ViewBindings.findChildViewById(rootView, id);
      if (silMaiMai == null) {
        break missingId;
      }

      id = R.id.title_bottom_line;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expired_tips;
      TextView tvCouponExpiredTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpiredTips == null) {
        break missingId;
      }

      id = R.id.tv_invitation_reward;
      TextView tvInvitationReward = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationReward == null) {
        break missingId;
      }

      id = R.id.tv_jump_tips;
      TextView tvJumpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpTips == null) {
        break missingId;
      }

      id = R.id.tv_member_end_date;
      TextView tvMemberEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberEndDate == null) {
        break missingId;
      }

      id = R.id.tv_member_guide_tips;
      TextView tvMemberGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGuideTips == null) {
        break missingId;
      }

      id = R.id.tv_please_login;
      TextView tvPleaseLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseLogin == null) {
        break missingId;
      }

      id = R.id.tv_renewal_pop;
      TextView tvRenewalPop = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalPop == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_tips;
      TextView tvUnreadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTips == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds does control reach the constructor call,
      // with all 42 references known to be non-null.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast to RelativeLayout
      // throws ClassCastException for a root of another class, and only after all 42 lookups have
      // passed.
      return new FragUserMainTabBinding((RelativeLayout) rootView, civUserAvatar, clyInvitation,
          clyUserInfo, itvCustomerService, itvInvitation, itvMyMsg, itvSetting, ivAvatarPendant,
          ivBalance, ivBgTexture, ivCollect, ivCoupon, ivMemberType, ivOrder, llyBalance, llyCoupon,
          llyFavorite, llyKingKong, llyMemberGuide, llyOrder, nsvUserContent, rlyMyMessage,
          rlyToolbarUser, shimmerCard, silAddressBook, silBindWeChat, silFeedBack, silGiftCard,
          silHelpCenter, silLiveProblemCollection, silMaiMai, titleBottomLine, tvCouponExpiredTips,
          tvInvitationReward, tvJumpTips, tvMemberEndDate, tvMemberGuideTips, tvPleaseLogin,
          tvRenewalPop, tvToolbarTitle, tvUnreadTips, tvUserName);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into
    // package:id/name form; for example, a missing tv_unread_tips gives a message ending in
    // id/tv_unread_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding; a single
    // absent view makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

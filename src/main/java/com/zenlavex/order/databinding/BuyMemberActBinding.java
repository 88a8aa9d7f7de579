/*
 * Keeps typed, final references to the views of the buy_member_act layout, so callers can reach
 * them without repeated ID lookups. A caller either calls inflate, which builds the view tree from
 * the layout resource and hands it to bind, or calls bind directly on a tree it already holds.
 * bind resolves each required child by ID in a fixed order and passes them to the private
 * constructor only when all are found, so no public field of an instance is ever null. Two of the
 * fields are nested bindings for included layouts, and bind builds them from their own root views.
 */
package com.zenlavex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.order.R;

/**
 * The constructor is private, so instances come only from bind and always hold a complete set of
 * views.
 */
public final class BuyMemberActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyHalfYear;

  @NonNull
  public final FrameLayout flyOneYear;

  @NonNull
  public final FrameLayout flyTwoYear;

  /**
   * This is a binding object rather than a plain view, so the views inside the included layout are
   * reached through its own fields.
   */
  @NonNull
  public final IncludeLayoutBuyBinding includeLayoutBuy;

  @NonNull
  public final IncludeVipPrivilegeBinding includeVipPrivilege;

  @NonNull
  public final IconTextView itvChoiceAdMemberTick;

  @NonNull
  public final IconTextView itvChoiceMemberTick;

  @NonNull
  public final IconTextView itvHalfYearTick;

  @NonNull
  public final IconTextView itvOneYearTick;

  @NonNull
  public final IconTextView itvTwoYearTick;

  @NonNull
  public final LinearLayout llyCountDown;

  @NonNull
  public final RelativeLayout rlyAdvancedMember;

  @NonNull
  public final RelativeLayout rlyOrdinaryMember;

  @NonNull
  public final TabLayout tabVip;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBuyMember;

  @NonNull
  public final TextView tvBuyType;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvHalfYear;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOneYear;

  @NonNull
  public final TextView tvTwoYear;

  @NonNull
  public final TextView tvUpdateRule;

  /**
   * The constructor only stores the references; bind has already checked every one of them for
   * null.
   */
  private BuyMemberActBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyHalfYear, @NonNull FrameLayout flyOneYear,
      @NonNull FrameLayout flyTwoYear, @NonNull IncludeLayoutBuyBinding includeLayoutBuy,
      @NonNull IncludeVipPrivilegeBinding includeVipPrivilege,
      @NonNull IconTextView itvChoiceAdMemberTick, @NonNull IconTextView itvChoiceMemberTick,
      @NonNull IconTextView itvHalfYearTick, @NonNull IconTextView itvOneYearTick,
      @NonNull IconTextView itvTwoYearTick, @NonNull LinearLayout llyCountDown,
      @NonNull RelativeLayout rlyAdvancedMember, @NonNull RelativeLayout rlyOrdinaryMember,
      @NonNull TabLayout tabVip, @NonNull TextView tvAccount, @NonNull TextView tvBuyMember,
      @NonNull TextView tvBuyType, @NonNull TextView tvCountDown,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvHalfYear,
      @NonNull TextView tvMemberType, @NonNull TextView tvNickName, @NonNull TextView tvOneYear,
      @NonNull TextView tvTwoYear, @NonNull TextView tvUpdateRule) {
    this.rootView = rootView;
    this.flyHalfYear = flyHalfYear;
    this.flyOneYear = flyOneYear;
    this.flyTwoYear = flyTwoYear;
    this.includeLayoutBuy = includeLayoutBuy;
    this.includeVipPrivilege = includeVipPrivilege;
    this.itvChoiceAdMemberTick = itvChoiceAdMemberTick;
    this.itvChoiceMemberTick = itvChoiceMemberTick;
    this.itvHalfYearTick = itvHalfYearTick;
    this.itvOneYearTick = itvOneYearTick;
    this.itvTwoYearTick = itvTwoYearTick;
    this.llyCountDown = llyCountDown;
    this.rlyAdvancedMember = rlyAdvancedMember;
    this.rlyOrdinaryMember = rlyOrdinaryMember;
    this.tabVip = tabVip;
    this.tvAccount = tvAccount;
    this.tvBuyMember = tvBuyMember;
    this.tvBuyType = tvBuyType;
    this.tvCountDown = tvCountDown;
    this.tvExpirationDate = tvExpirationDate;
    this.tvHalfYear = tvHalfYear;
    this.tvMemberType = tvMemberType;
    this.tvNickName = tvNickName;
    this.tvOneYear = tvOneYear;
    this.tvTwoYear = tvTwoYear;
    this.tvUpdateRule = tvUpdateRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout params from a parent and is
   * left unattached.
   */
  @NonNull
  public static BuyMemberActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and added by hand afterwards. With
   * attachToRoot true, LayoutInflater returns the parent, not the layout's root, and bind would
   * then be handed the wrong view. The parent is still passed so the root's layout params are
   * built for it. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BuyMemberActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_member_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view below rootView and returns a binding only if all of them exist;
   * otherwise it throws NullPointerException with the resource name of the first missing ID.
   */
  @NonNull
  public static BuyMemberActBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // The success path returns from inside this block, so the code after it runs only after a
    // break. For example, if fly_half_year is found but fly_one_year is not, id equals
    // R.id.fly_one_year at the break and the message names that entry.
    missingId: {
      // id is assigned before each lookup, so a break always reports the view that was just
      // searched for, never an earlier one.
      id = R.id.fly_half_year;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none of them carries the ID.
      FrameLayout flyHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (flyHalfYear == null) {
        break missingId;
      }

      id = R.id.fly_one_year;
      FrameLayout flyOneYear = ViewBindings.findChildViewById(rootView, id);
      if (flyOneYear == null) {
        break missingId;
      }

      id = R.id.fly_two_year;
      FrameLayout flyTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (flyTwoYear == null) {
        break missingId;
      }

      id = R.id.include_layout_buy;
      View includeLayoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutBuy == null) {
        break missingId;
      }
      // The nested bind checks the children of the included layout and can throw its own
      // missing-view error even though this lookup succeeded.
      IncludeLayoutBuyBinding binding_includeLayoutBuy = IncludeLayoutBuyBinding.bind(includeLayoutBuy);

      id = R.id.include_vip_privilege;
      View includeVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (includeVipPrivilege == null) {
        break missingId;
      }
      // The outer method checks only that the include's root exists; the nested binding checks the
      // views inside it.
      IncludeVipPrivilegeBinding binding_includeVipPrivilege = IncludeVipPrivilegeBinding.bind(includeVipPrivilege);

      id = R.id.itv_choice_ad_member_tick;
      IconTextView itvChoiceAdMemberTick = ViewBindings.findChildViewById(rootView, id);
      if (itvChoiceAdMemberTick == null) {
        break missingId;
      }

      id = R.id.itv_choice_member_tick;
      IconTextView itvChoiceMemberTick = ViewBindings.findChildViewById(rootView, id);
      if (itvChoiceMemberTick == null) {
        break missingId;
      }

      id = R.id.itv_half_year_tick;
      IconTextView itvHalfYearTick = ViewBindings.findChildViewById(rootView, id);
      if (itvHalfYearTick == null) {
        break missingId;
      }

      id = R.id.itv_one_year_tick;
      IconTextView itvOneYearTick = ViewBindings.findChildViewById(rootView, id);
      if (itvOneYearTick == null) {
        break missingId;
      }

      id = R.id.itv_two_year_tick;
      IconTextView itvTwoYearTick = ViewBindings.findChildViewById(rootView, id);
      if (itvTwoYearTick == null) {
        break missingId;
      }

      id = R.id.lly_count_down;
      LinearLayout llyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llyCountDown == null) {
        break missingId;
      }

      id = R.id.rly_advanced_member;
      RelativeLayout rlyAdvancedMember = ViewBindings.findChildViewById(rootView, id);
      if (rlyAdvancedMember == null) {
        break missingId;
      }

      id = R.id.rly_ordinary_member;
      RelativeLayout rlyOrdinaryMember = ViewBindings.findChildViewById(rootView, id);
      if (rlyOrdinaryMember == null) {
        break missingId;
      }

      id = R.id.tab_vip;
      TabLayout tabVip = ViewBindings.findChildViewById(rootView, id);
      if (tabVip == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_buy_member;
      TextView tvBuyMember = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMember == null) {
        break missingId;
      }

      id = R.id.tv_buy_type;
      TextView tvBuyType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyType == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      TextView tvHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfYear == null) {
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

      id = R.id.tv_one_year;
      TextView tvOneYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYear == null) {
        break missingId;
      }

      id = R.id.tv_two_year;
      TextView tvTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoYear == null) {
        break missingId;
      }

      id = R.id.tv_update_rule;
      TextView tvUpdateRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRule == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the view passed to bind to be a
      // RelativeLayout; any other type fails with ClassCastException.
      return new BuyMemberActBinding((RelativeLayout) rootView, flyHalfYear, flyOneYear,
          flyTwoYear, binding_includeLayoutBuy, binding_includeVipPrivilege, itvChoiceAdMemberTick,
          itvChoiceMemberTick, itvHalfYearTick, itvOneYearTick, itvTwoYearTick, llyCountDown,
          rlyAdvancedMember, rlyOrdinaryMember, tabVip, tvAccount, tvBuyMember, tvBuyType,
          tvCountDown, tvExpirationDate, tvHalfYear, tvMemberType, tvNickName, tvOneYear,
          tvTwoYear, tvUpdateRule);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it; it signals that the
    // layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

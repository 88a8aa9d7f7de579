/*
 * Gives typed access to the member card layout item_module_base_info. It binds an avatar, two type
 * images, two LinearLayout groups and seven text views, plus the root ConstraintLayout, exposed
 * again as clyMemberCard. Either inflate overload builds the tree and passes the root to bind,
 * which resolves twelve children by id in a fixed order and takes clyMemberCard from the root
 * itself. The binding is built only when all twelve are found. Otherwise the first missing one, in
 * lookup order, is named in a NullPointerException, and no partial binding is returned.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.member.R;

public final class ItemModuleBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civMemberAvatar;

  /**
   * The root view itself, not a child; this field and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clyMemberCard;

  @NonNull
  public final ImageView ivMemberType;

  @NonNull
  public final ImageView ivMemberTypeBg;

  /**
   * Bound as LinearLayout, so the layout must declare lly_accumulated_savings as that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llyAccumulatedSavings;

  @NonNull
  public final LinearLayout llyStudyCourseCount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTips;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberTips;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvStudyCourseCount;

  @NonNull
  public final TextView tvStudyCourseCountTips;

  /**
   * Private, so arguments come only from bind, which has found each of them; none of the thirteen
   * public fields is ever null.
   */
  private ItemModuleBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civMemberAvatar, @NonNull ConstraintLayout clyMemberCard,
      @NonNull ImageView ivMemberType, @NonNull ImageView ivMemberTypeBg,
      @NonNull LinearLayout llyAccumulatedSavings, @NonNull LinearLayout llyStudyCourseCount,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTips, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberTips, @NonNull TextView tvRenewal,
      @NonNull TextView tvStudyCourseCount, @NonNull TextView tvStudyCourseCountTips) {
    this.rootView = rootView;
    this.civMemberAvatar = civMemberAvatar;
    this.clyMemberCard = clyMemberCard;
    this.ivMemberType = ivMemberType;
    this.ivMemberTypeBg = ivMemberTypeBg;
    this.llyAccumulatedSavings = llyAccumulatedSavings;
    this.llyStudyCourseCount = llyStudyCourseCount;
    this.tvAmount = tvAmount;
    this.tvAmountTips = tvAmountTips;
    this.tvMemberName = tvMemberName;
    this.tvMemberTips = tvMemberTips;
    this.tvRenewal = tvRenewal;
    this.tvStudyCourseCount = tvStudyCourseCount;
    this.tvStudyCourseCountTips = tvStudyCourseCountTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attach stays false so root is this
    // card's view, and addView then attaches it. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_module_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleBaseInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.civ_member_avatar;
      // The layout must use CircleImageView or a subclass under this id, as the unchecked lookup
      // result is cast on assignment.
      CircleImageView civMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civMemberAvatar == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById never matches rootView itself. Reaching this
      // line means the avatar lookup found a child, so rootView is a non-null ViewGroup.
      ConstraintLayout clyMemberCard = (ConstraintLayout) rootView;

      id = R.id.iv_member_type;
      ImageView ivMemberType = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberType == null) {
        break missingId;
      }

      id = R.id.iv_member_type_bg;
      ImageView ivMemberTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberTypeBg == null) {
        break missingId;
      }

      id = R.id.lly_accumulated_savings;
      LinearLayout llyAccumulatedSavings = ViewBindings.findChildViewById(rootView, id);
      if (llyAccumulatedSavings == null) {
        break missingId;
      }

      id = R.id.lly_study_course_count;
      LinearLayout llyStudyCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (llyStudyCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_tips;
      TextView tvAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTips == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_tips;
      TextView tvMemberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTips == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_study_course_count;
      TextView tvStudyCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCourseCount == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control fall through to the constructor instead of
      // the error path.
      id = R.id.tv_study_course_count_tips;
      TextView tvStudyCourseCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCourseCountTips == null) {
        break missingId;
      }

      return new ItemModuleBaseInfoBinding((ConstraintLayout) rootView, civMemberAvatar,
          clyMemberCard, ivMemberType, ivMemberTypeBg, llyAccumulatedSavings, llyStudyCourseCount,
          tvAmount, tvAmountTips, tvMemberName, tvMemberTips, tvRenewal, tvStudyCourseCount,
          tvStudyCourseCountTips);
    }
    // Resolves the id left by the break into its resource name; e.g. a card without tv_renewal
    // yields a message ending in id/tv_renewal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the root RelativeLayout and seventeen child views of one layout as final fields. The
 * one-argument inflate delegates to the three-argument one, which inflates, attaches when asked
 * and then calls bind; bind can also wrap a tree inflated elsewhere. Construction happens only
 * inside bind after every id has resolved, so a returned binding always has all seventeen views.
 * itv_back, nsv_content, rly_title, tv_plan_title and view_line are the same R.id constants that
 * ActLearnPlanCompletedBinding reads, but each search stays within the root it is given.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * Binding for R.layout.act_learn_plan_detail: my study plan with its progress steps, courses and rewards under a fading title bar.
 */
public final class ActLearnPlanDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcyCourse;

  @NonNull
  public final RecyclerView rcyStudyProgress;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvEffectiveRemainDay;

  @NonNull
  public final TextView tvInviteStudy;

  @NonNull
  public final TextView tvLearnedPeopleCount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvPreviewCertificate;

  @NonNull
  public final TextView tvPreviewCoupon;

  @NonNull
  public final TextView tvRewardTips;

  @NonNull
  public final TextView tvStudyProgress;

  /**
   * A plain View field: the lookup for view_line accepts a view of any class.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller and passes the views in this exact order, which the compiler
   * cannot check among the ten TextView parameters.
   */
  private ActLearnPlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvBack,
      @NonNull IconTextView itvShare,
      @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rcyCourse,
      @NonNull RecyclerView rcyStudyProgress,
      @NonNull RelativeLayout rlyTitle,
      @NonNull TextView tvCouponPrice,
      @NonNull TextView tvEffectiveRemainDay,
      @NonNull TextView tvInviteStudy,
      @NonNull TextView tvLearnedPeopleCount,
      @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanTitle,
      @NonNull TextView tvPreviewCertificate,
      @NonNull TextView tvPreviewCoupon,
      @NonNull TextView tvRewardTips,
      @NonNull TextView tvStudyProgress,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.itvShare = itvShare;
    this.nsvContent = nsvContent;
    this.rcyCourse = rcyCourse;
    this.rcyStudyProgress = rcyStudyProgress;
    this.rlyTitle = rlyTitle;
    this.tvCouponPrice = tvCouponPrice;
    this.tvEffectiveRemainDay = tvEffectiveRemainDay;
    this.tvInviteStudy = tvInviteStudy;
    this.tvLearnedPeopleCount = tvLearnedPeopleCount;
    this.tvPlanName = tvPlanName;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPreviewCertificate = tvPreviewCertificate;
    this.tvPreviewCoupon = tvPreviewCoupon;
    this.tvRewardTips = tvRewardTips;
    this.tvStudyProgress = tvStudyProgress;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and takes no layout params from a
   * container.
   */
  @NonNull
  public static ActLearnPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to LayoutInflater, which would otherwise hand back the
   * parent instead of the layout's root; when it is true the root is appended to parent
   * afterwards, so parent must then not be null.
   */
  @NonNull
  public static ActLearnPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_learn_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, checked only by the cast at the end once all seventeen
   * lookups have passed.
   */
  @NonNull
  public static ActLearnPlanDetailBinding bind(@NonNull View rootView) {
    // The first id not found in the layout is named in the exception below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id naming the
    // view just tried. With the first six found and tv_coupon_price missing, id is
    // R.id.tv_coupon_price and the ten lookups after it never run.
    missingId: {
      id = R.id.itv_back;
      // Searches below rootView only, through its children in order, and the value is cast to
      // IconTextView on assignment; another class under this id throws ClassCastException.
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rcy_course;
      RecyclerView rcyCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourse == null) {
        break missingId;
      }

      id = R.id.rcy_study_progress;
      RecyclerView rcyStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcyStudyProgress == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_effective_remain_day;
      TextView tvEffectiveRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveRemainDay == null) {
        break missingId;
      }

      id = R.id.tv_invite_study;
      TextView tvInviteStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteStudy == null) {
        break missingId;
      }

      id = R.id.tv_learned_people_count;
      TextView tvLearnedPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_preview_certificate;
      TextView tvPreviewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewCertificate == null) {
        break missingId;
      }

      id = R.id.tv_preview_coupon;
      TextView tvPreviewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewCoupon == null) {
        break missingId;
      }

      id = R.id.tv_reward_tips;
      TextView tvRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTips == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All seventeen views are non-null at this point.
      return new ActLearnPlanDetailBinding((RelativeLayout) rootView,
          itvBack,
          itvShare,
          nsvContent,
          rcyCourse,
          rcyStudyProgress,
          rlyTitle,
          tvCouponPrice,
          tvEffectiveRemainDay,
          tvInviteStudy,
          tvLearnedPeopleCount,
          tvPlanName,
          tvPlanTitle,
          tvPreviewCertificate,
          tvPreviewCoupon,
          tvRewardTips,
          tvStudyProgress,
          viewLine);
    }
    // The numeric id becomes its package:type/entry name here, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates uncaught to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree inflated from the frag_skill_course_detail layout in a typed holder with one
 * final field per required view, so callers reach those views without casting or looking up IDs.
 * Creation goes inflate, then bind, then the private constructor: inflate builds the tree, bind
 * resolves 19 IDs in a fixed order, and the constructor stores the results. Seven of the lookups
 * are included sub-layouts, each wrapped in its own binding class by calling that class's bind. If
 * any lookup fails, bind throws instead of returning, so every instance holds all of its views.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Each public field is set once in the constructor and never reassigned, so a binding keeps
 * pointing at the same views for as long as the caller holds it.
 */
public final class FragSkillCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout;
   * bind performs that cast on the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvShare;

  /**
   * Fields typed as bindings rather than views come from included layouts, and their children are
   * reached through those bindings' own fields, for example layoutPrice followed by one of its
   * members.
   */
  @NonNull
  public final LayoutBottomActionBarBinding layoutBottom;

  @NonNull
  public final LayoutClassPackgesBinding layoutClassPackges;

  @NonNull
  public final LayoutCommonCustomerServiceBinding layoutCs;

  @NonNull
  public final LayoutCommonDetailPriceBinding layoutPrice;

  @NonNull
  public final LayoutDetailPriceDescBinding layoutPriceDesc;

  @NonNull
  public final LayoutSkillCourseHeaderBinding layoutSkillHeader;

  @NonNull
  public final LayoutSkillTutorialVideoBinding layoutSkillTutorialVideo;

  @NonNull
  public final RelativeLayout rlyEventCoupons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvExchangeTips;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final TextView tvSkillCourseTitle;

  @NonNull
  public final TextView tvSkillCourseTitle2;

  @NonNull
  public final OriginalWebView webCourseDes;

  private FragSkillCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvShare,
      @NonNull LayoutBottomActionBarBinding layoutBottom,
      @NonNull LayoutClassPackgesBinding layoutClassPackges,
      @NonNull LayoutCommonCustomerServiceBinding layoutCs,
      @NonNull LayoutCommonDetailPriceBinding layoutPrice,
      @NonNull LayoutDetailPriceDescBinding layoutPriceDesc,
      @NonNull LayoutSkillCourseHeaderBinding layoutSkillHeader,
      @NonNull LayoutSkillTutorialVideoBinding layoutSkillTutorialVideo,
      @NonNull RelativeLayout rlyEventCoupons, @NonNull Toolbar toolbar,
      @NonNull TextView tvCouponValue, @NonNull TextView tvExchangeTips,
      @NonNull TextView tvGetCoupon, @NonNull TextView tvSkillCourseTitle,
      @NonNull TextView tvSkillCourseTitle2, @NonNull OriginalWebView webCourseDes) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.itvBack = itvBack;
    this.itvShare = itvShare;
    this.layoutBottom = layoutBottom;
    this.layoutClassPackges = layoutClassPackges;
    this.layoutCs = layoutCs;
    this.layoutPrice = layoutPrice;
    this.layoutPriceDesc = layoutPriceDesc;
    this.layoutSkillHeader = layoutSkillHeader;
    this.layoutSkillTutorialVideo = layoutSkillTutorialVideo;
    this.rlyEventCoupons = rlyEventCoupons;
    this.toolbar = toolbar;
    this.tvCouponValue = tvCouponValue;
    this.tvExchangeTips = tvExchangeTips;
    this.tvGetCoupon = tvGetCoupon;
    this.tvSkillCourseTitle = tvSkillCourseTitle;
    this.tvSkillCourseTitle2 = tvSkillCourseTitle2;
    this.webCourseDes = webCourseDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a new inflation, so repeated calls yield
    // one object.
    return rootView;
  }

  @NonNull
  public static FragSkillCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSkillCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent, when
    // present, only supplies LayoutParams for the root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.frag_skill_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with true and a real parent, the root ends up as that parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the detached or freshly added root alike, since lookups only search inside
    // root's own tree.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, such as one created by a fragment, as long as it contains
   * every required ID and is itself a ConstraintLayout.
   */
  @NonNull
  public static FragSkillCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Each break leaves this labeled block early, skipping the return, and drops to the throw
    // below while id still holds the ID that failed; so only the first missing view in lookup
    // order is ever reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root was found, and it can throw its own
      // missing-view exception naming an ID inside the included layout rather than one in this
      // layout.
      LayoutBottomActionBarBinding binding_layoutBottom = LayoutBottomActionBarBinding.bind(layoutBottom);

      id = R.id.layout_class_packges;
      View layoutClassPackges = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassPackges == null) {
        break missingId;
      }
      LayoutClassPackgesBinding binding_layoutClassPackges = LayoutClassPackgesBinding.bind(layoutClassPackges);

      id = R.id.layout_cs;
      View layoutCs = ViewBindings.findChildViewById(rootView, id);
      if (layoutCs == null) {
        break missingId;
      }
      LayoutCommonCustomerServiceBinding binding_layoutCs = LayoutCommonCustomerServiceBinding.bind(layoutCs);

      id = R.id.layout_price;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      LayoutCommonDetailPriceBinding binding_layoutPrice = LayoutCommonDetailPriceBinding.bind(layoutPrice);

      id = R.id.layout_price_desc;
      View layoutPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDesc == null) {
        break missingId;
      }
      LayoutDetailPriceDescBinding binding_layoutPriceDesc = LayoutDetailPriceDescBinding.bind(layoutPriceDesc);

      id = R.id.layout_skill_header;
      View layoutSkillHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillHeader == null) {
        break missingId;
      }
      LayoutSkillCourseHeaderBinding binding_layoutSkillHeader = LayoutSkillCourseHeaderBinding.bind(layoutSkillHeader);

      id = R.id.layout_skill_tutorial_video;
      View layoutSkillTutorialVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillTutorialVideo == null) {
        break missingId;
      }
      LayoutSkillTutorialVideoBinding binding_layoutSkillTutorialVideo = LayoutSkillTutorialVideoBinding.bind(layoutSkillTutorialVideo);

      id = R.id.rly_event_coupons;
      RelativeLayout rlyEventCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlyEventCoupons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tips;
      TextView tvExchangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTips == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon;
      TextView tvGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_skill_course_title;
      TextView tvSkillCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_skill_course_title2;
      TextView tvSkillCourseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillCourseTitle2 == null) {
        break missingId;
      }

      id = R.id.web_course_des;
      OriginalWebView webCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (webCourseDes == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; the cast still requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise, after all the lookup work has
      // already been done.
      return new FragSkillCourseDetailBinding((ConstraintLayout) rootView, appbar,
          collapsingToolbar, itvBack, itvShare, binding_layoutBottom, binding_layoutClassPackges,
          binding_layoutCs, binding_layoutPrice, binding_layoutPriceDesc, binding_layoutSkillHeader,
          binding_layoutSkillTutorialVideo, rlyEventCoupons, toolbar, tvCouponValue, tvExchangeTips,
          tvGetCoupon, tvSkillCourseTitle, tvSkillCourseTitle2, webCourseDes);
    }
    // Turns the numeric ID into its resource name for the message; for example, if tv_get_coupon
    // is absent, id still holds R.id.tv_get_coupon and the name resolved here ends in
    // id/tv_get_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partially filled binding, so callers need no null
    // checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

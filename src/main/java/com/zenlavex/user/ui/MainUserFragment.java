/*
 * Builds the user tab: a profile header, a member banner, a row of shortcuts and a list of setting
 * rows. It fills them from the cached login state and a `UserIdentityInfoEntity`, and sends each
 * tap to another screen. `onViewCreated` runs in this order: it applies the theme and status-bar
 * sizing, subscribes to login, profile and payment events, asks the presenter for global info,
 * refreshes the login state, then requests the live-answer entrance. The presenter calls back
 * through `updateLoginShow`, `updateMessageUnreadCount` and `setLiveAnswerEntranceEntity`. The two
 * fields `userIdentityInfo` and `liveAnswerEntrance` are shared state, read by the renderer, the
 * style pass, the scroll listener and the click handler. `updateMemberStyle` runs last in each
 * refresh so colours match membership.
 */
package com.zenlavex.user.ui;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.user.LiveAnswerEntranceEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.wxapi.WeChatHelper;
import com.zenlavex.user.databinding.FragUserMainTabBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * `getBinding()` and `getPresenter()` come from the base class, typed to this tab's layout binding
 * and contract presenter. Every method below reaches views only through `getBinding()`.
 */
public class MainUserFragment extends BaseBindingFragment<MainUserContract.Presenter, FragUserMainTabBinding> implements MainUserContract.UiView {


    /**
     * Identity being displayed. It is assigned from `PmCacheHelper.getUserInfo()` at the end of
     * `onViewCreated` and again on each `UserInfoUpdateEvent`, so it stays null until one of those
     * runs. A null value makes the style pass and the scroll listener treat the user as a
     * non-member.
     */
    private UserIdentityInfoEntity userIdentityInfo;
    /**
     * Set only by `setLiveAnswerEntranceEntity`. Its URL decides whether `updateLoginShow` shows
     * the live question row, and a non-null value is all the row's tap branch needs to open a
     * page.
     */
    private LiveAnswerEntranceEntity liveAnswerEntrance;//直播答疑入口

    /**
     * Applies the theme once, festive when `QdAppUtils.isSpringFestivalTime()` holds and regular
     * otherwise, then enlarges the toolbar and header by the status bar height so content clears a
     * transparent status bar.
     */
    private void initView() {
        if (QdAppUtils.isSpringFestivalTime()) {
            //春节
            getBinding().llyMemberGuide.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_f6d283_fee2a4_top_radius5);

            // The festive branch also recolours the name and banner tip text. The regular branch
            // leaves their layout colours for `updateMemberStyle` to set.
            getBinding().tvUserName.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
            getBinding().tvMemberGuideTips.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.red_D63934));

            getBinding().tvJumpTips.setBackgroundResource(R.drawable.bg_user_jump_btn);
            getBinding().tvJumpTips.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.yellow_FADA94));
            // The existing `LayoutParams` objects are changed in place. This runs from
            // `onViewCreated`, before the first layout pass, so the new sizes are used when the
            // view is first measured. Festive size is 71x22dp against 62x20dp in the regular
            // theme.
            getBinding().tvJumpTips.getLayoutParams().height = UiUtils.dip2px(getContext(), 22);
            getBinding().tvJumpTips.getLayoutParams().width = UiUtils.dip2px(getContext(), 71);

            getBinding().ivOrder.setImageResource(R.drawable.ic_user_order_new_year);
            getBinding().ivCoupon.setImageResource(R.drawable.ic_user_coupon_new_year);
            getBinding().ivCollect.setImageResource(R.drawable.ic_user_collect_new_year);
            getBinding().ivBalance.setImageResource(R.drawable.ic_user_balance_new_year);

            // One `LinearLayout.LayoutParams` instance is shared by all four shortcut icons,
            // forcing each to 35x33dp. The icons' parents must therefore be `LinearLayout`s, and
            // any later change to this object would resize all four together.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dip2px(getContext(), 35), UiUtils.dip2px(getContext(), 33));
            getBinding().ivOrder.setLayoutParams(layoutParams);
            getBinding().ivCoupon.setLayoutParams(layoutParams);
            getBinding().ivCollect.setLayoutParams(layoutParams);
            getBinding().ivBalance.setLayoutParams(layoutParams);

            // The festive theme resets `ImmersionBar` fully, then applies a transparent status bar
            // with light icons (`statusBarDarkFont` false) and a white navigation bar with dark
            // icons.
            ImmersionBar.with(this)
                    .reset()
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0.2f)
                    .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            //平常时段
            getBinding().tvJumpTips.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius10);
            // Regular theme: white jump-button text on a yellow gradient. The shortcut icons keep
            // their layout sizes because only their images change here.
            getBinding().tvJumpTips.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
            getBinding().tvJumpTips.getLayoutParams().height = UiUtils.dip2px(getContext(), 20);
            getBinding().tvJumpTips.getLayoutParams().width = UiUtils.dip2px(getContext(), 62);

            getBinding().ivOrder.setImageResource(R.drawable.ic_user_order);
            getBinding().ivCoupon.setImageResource(R.drawable.ic_user_coupon);
            getBinding().ivCollect.setImageResource(R.drawable.ic_user_collect);
            getBinding().ivBalance.setImageResource(R.drawable.ic_user_balance);
        }

        //状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // A height of zero or less leaves every header size from the layout unchanged.
        if (statusBarHeight > 0) {
            //titleBar
            getBinding().rlyToolbarUser.getLayoutParams().height = UiUtils.dip2px(getContext(), 43) + statusBarHeight;
            // The toolbar height becomes 43dp plus the status bar, and the top padding pushes its
            // content below the bar. Example at density 3 with a 24px bar: 129 + 24 = 153px tall,
            // with 24px of padding.
            getBinding().rlyToolbarUser.setPadding(0, statusBarHeight, 0, 0);
            //clyUserInfo
            getBinding().clyUserInfo.getLayoutParams().height = UiUtils.dip2px(getContext(), 163) + statusBarHeight;
            //civUserAvatar
            ((ConstraintLayout.LayoutParams) getBinding().civUserAvatar.getLayoutParams()).topMargin = statusBarHeight;
        }
    }

    /**
     * 更新会员样式
     */
    private void updateMemberStyle() {
        // Restyles every themed view in the header, banner and toolbar icons for either a member
        // or a non-member. The member style needs a login, a non-null identity and `isMember()`
        // all at once; anything else gets the non-member style. Callers run this last so the
        // colours override earlier text and visibility changes.
        if (PmCacheHelper.getInstance().isUserLogin() && userIdentityInfo != null && userIdentityInfo.isMember()) {
            //是否显示邀请有礼
            if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().getFxPrice() > 0) {
                getBinding().tvInvitationReward.setText(String.format("最高返现%d元", PmCacheHelper.getInstance().getUserInfo().getFxPrice()));
                getBinding().clyInvitation.setVisibility(View.VISIBLE);
            } else {
                getBinding().clyInvitation.setVisibility(View.GONE);
            }

            // During the festival every member tier shares one header image and the texture
            // overlay is hidden. The tier badge image is still set separately by
            // `updateLoginShow`.
            if (QdAppUtils.isSpringFestivalTime()) {
                //新年背景
                getBinding().clyUserInfo.setBackgroundResource(R.drawable.bg_identity_new_year);
                getBinding().ivBgTexture.setVisibility(View.GONE);
            } else {
                getBinding().ivBgTexture.setVisibility(View.VISIBLE);
                // Tiers are tested in the order all-site, advanced, plain. An identity matching
                // more than one takes the first branch.
                if (userIdentityInfo.isAllSiteMember()) {
                    //AVIP
                    getBinding().clyUserInfo.setBackgroundResource(R.drawable.shape_gradient_hor_member_all_stations_bg);
                    getBinding().llyMemberGuide.setBackgroundResource(R.drawable.shape_gradient_member_ordinary_bg_top_radius5);
                    getBinding().tvMemberGuideTips.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_363A44));
                    getBinding().tvJumpTips.setBackgroundResource(R.drawable.shape_gradient_member_ordinary_button_radius11);
                    getBinding().ivMemberType.setImageResource(R.drawable.ic_member_avip);
                } else if (userIdentityInfo.isAdvancedMember()) {
                    //SVIP
                    getBinding().clyUserInfo.setBackgroundResource(R.drawable.shape_gradient_hor_black_595d69_383c46);
                    getBinding().llyMemberGuide.setBackgroundResource(R.drawable.shape_gradient_hor_gold_e5d8d3_e5bfad_top_radius5);
                    getBinding().tvMemberGuideTips.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_363A44));
                    getBinding().tvJumpTips.setBackgroundResource(R.drawable.shape_gradient_hor_black_646773_474c58_radius10);
                    getBinding().ivMemberType.setImageResource(R.drawable.ic_member_svip);
                } else {
                    //VIP
                    getBinding().clyUserInfo.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_f3bf6d_c99036);
                    getBinding().llyMemberGuide.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_ffdea9_f8c472_top_radius5);
                    getBinding().tvMemberGuideTips.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_vip3_color));
                    getBinding().tvJumpTips.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_eea32d_d28f24_radius10);
                    getBinding().ivMemberType.setImageResource(R.drawable.ic_member_vip);
                }
            }

            // For every member tier, festive or not, the header and toolbar icon text starts white
            // so it reads on the dark or gradient header. The scroll listener fades these colours
            // as the page scrolls.
            getBinding().tvPleaseLogin.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
            getBinding().tvUserName.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
            getBinding().tvMemberEndDate.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));

            getBinding().itvMyMsg.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
            getBinding().itvCustomerService.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
            getBinding().itvSetting.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
        } else {
            //非会员
            getBinding().clyInvitation.setVisibility(View.GONE);
            getBinding().ivBgTexture.setVisibility(View.GONE);
            getBinding().clyUserInfo.setBackgroundResource(QdAppUtils.isSpringFestivalTime() ? R.drawable.bg_identity_new_year : R.drawable.bg_user_no_member);
            getBinding().llyMemberGuide.setBackgroundResource(R.drawable.shape_gradient_hor_black_595d69_2a2e37_top_radius5);
            getBinding().tvMemberGuideTips.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.yellow_EDC381));
            getBinding().tvJumpTips.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_ddad62_ca9035_radius10);
            getBinding().tvPleaseLogin.setTextColor(QdAppUtils.isSpringFestivalTime() ? ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white) : ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color));
            getBinding().tvUserName.setTextColor(QdAppUtils.isSpringFestivalTime() ? ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white) : ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color));
            getBinding().tvMemberEndDate.setTextColor(QdAppUtils.isSpringFestivalTime() ? ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white) : ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level3_base_color));
            getBinding().itvMyMsg.setTextColor(QdAppUtils.isSpringFestivalTime() ? ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white) : ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color));
            getBinding().itvCustomerService.setTextColor(QdAppUtils.isSpringFestivalTime() ? ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white) : ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color));
            getBinding().itvSetting.setTextColor(QdAppUtils.isSpringFestivalTime() ? ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white) : ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color));
        }
    }

    /**
     * 我的tab指引展示
     */
    private void showUserTabGuide() {
        // The fade-in (150ms) is used by the first guide page and the fade-out (50ms) by the last.
        // `setFillAfter` keeps the final alpha once each animation ends.
        Animation enterAnimation = new AlphaAnimation(0.f, 1.f);
        enterAnimation.setDuration(150);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1.f, 0.f);
        exitAnimation.setDuration(50);
        exitAnimation.setFillAfter(true);

        // After the library cuts out each highlight, this listener draws a 1px white dashed
        // outline (10px dash, 10px gap) with 5dp corners around the same rectangle.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    // A new `Paint` is created on every draw call of the listener.
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1);
                    paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

                    canvas.drawRoundRect(rectF, UiUtils.dip2px(getContext(), 5), UiUtils.dip2px(getContext(), 5), paint);
                })
                .build();

        // `alwaysShow(true)` makes the library show the guide regardless of its own label record.
        // Showing it only once relies on the `PmCacheHelper` flag, which is written right after
        // `show()` even if the user never finishes the pages. Each page's layout listener sets the
        // text block's top margin to the header height plus the highlighted row height plus 50dp.
        // Example: 500 + 200 + 150px at density 3 gives 850px. These measured heights are only
        // non-zero after layout, which is why the guide starts from `onVisible`.
        NewbieGuide.with(this)
                .setLabel("GuideUserTab")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(getBinding().llyOrder, HighLight.Shape.ROUND_RECTANGLE, UiUtils.dip2px(getContext(), 5), 0, options)
                        .setLayoutRes(com.zenlavex.user.R.layout.layout_guide_main_user1, com.zenlavex.user.R.id.tv_confirm)
                        .setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_80000000))
                        .setOnLayoutInflatedListener((view, controller) -> {
                            ((ConstraintLayout.LayoutParams) view.findViewById(com.zenlavex.user.R.id.lly_content).getLayoutParams()).topMargin = getBinding().clyUserInfo.getHeight() + getBinding().llyOrder.getHeight() + UiUtils.dip2px(getContext(), 50);
                        })
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(getBinding().llyFavorite, HighLight.Shape.ROUND_RECTANGLE, UiUtils.dip2px(getContext(), 5), 0, options)
                        .setLayoutRes(com.zenlavex.user.R.layout.layout_guide_main_user2, com.zenlavex.user.R.id.tv_confirm)
                        .setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_80000000))
                        .setOnLayoutInflatedListener((view, controller) -> {
                            ((ConstraintLayout.LayoutParams) view.findViewById(com.zenlavex.user.R.id.lly_content).getLayoutParams()).topMargin = getBinding().clyUserInfo.getHeight() + getBinding().llyFavorite.getHeight() + UiUtils.dip2px(getContext(), 50);
                        })
                        .setEverywhereCancelable(false)
                        .setExitAnimation(exitAnimation)
                )
                .build()
                .show();

        //标记已显示
        PmCacheHelper.getInstance().updateShownGuideMainUserTab(true);
    }

    /**
     * Wires three `RxBus` subscriptions and the scroll listener. A login change and a qualifying
     * payment both scroll to the top, refetch global info and re-run `checkUserLoginStatus`. A
     * profile update only re-reads the cache and re-renders.
     */
    private void bindEvents() {
        //登录状态变化
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(mUserStatusChangedEvent -> {
                    //滚到顶部
                    getBinding().nsvUserContent.scrollTo(0, 0);

                    // Global config is requested before the login refresh. The help-centre,
                    // customer-service and address-book taps read that config from `PmCacheHelper`
                    // later.
                    getPresenter().getGlobalInfo();
                    checkUserLoginStatus();
                }).isDisposed();
        //用户信息更新
        RxBus.getInstance().toObservable(this, UserInfoUpdateEvent.class)
                .subscribe(mUserInfoUpdateEvent -> {
                    // Replaces the displayed identity with the cached one before re-rendering.
                    // `updateLoginShow` reads only this field.
                    userIdentityInfo = PmCacheHelper.getInstance().getUserInfo();
                    updateLoginShow();
                }).isDisposed();
        //购买(成功)事件
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(mPayResultEvent -> {
                    // Logs the whole event as JSON for debugging.
                    LogUtils.logD("购买(成功)事件 PayResultEvent>>" + JsonParseUtil.parseToJson(mPayResultEvent));
                    // The refresh runs only when the status equals exactly 65281 and the buy type
                    // is 1 or -1. Every other payment result is ignored here.
                    if (65281 == mPayResultEvent.getStatus()) {
                        if (1 == mPayResultEvent.getBuyType() || -1 == mPayResultEvent.getBuyType()) {
                            //滚到顶部
                            getBinding().nsvUserContent.scrollTo(0, 0);

                            getPresenter().getGlobalInfo();
                            checkUserLoginStatus();
                        }
                    }
                }).isDisposed();
        //滚动变化
        getBinding().nsvUserContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Threshold `T` is a quarter of the header's measured height. Example: a 600px header
            // gives `T` = 150. Above 150 the toolbar is fully opaque and the method returns early.
            // From 76 to 150 the toolbar is opaque white while the title fades in. At 75 or below
            // the toolbar background fades, with the title and line hidden.
            int clyUserInfoViewHeight = getBinding().clyUserInfo.getMeasuredHeight() / 4;
            if (scrollY > clyUserInfoViewHeight) {
                getBinding().rlyToolbarUser.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                getBinding().tvToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black));
                getBinding().titleBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.interval_line));
                getBinding().titleBottomLine.setVisibility(View.VISIBLE);
                // The early return skips the member icon colouring below. Once past `T`, those
                // icons keep the colours from the last callback at or below `T`.
                return;
            } else {
                //动态渐变
                getBinding().tvToolbarTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black), Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight));
                getBinding().titleBottomLine.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.interval_line), Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight));
            }
            // The switch point is half of `T`, using integer division. Example: `T` = 150 switches
            // at `scrollY` > 75.
            if (scrollY > (clyUserInfoViewHeight / 2)) {
                getBinding().rlyToolbarUser.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                getBinding().tvToolbarTitle.setVisibility(View.VISIBLE);
                getBinding().titleBottomLine.setVisibility(View.VISIBLE);
            } else {
                // Below half of `T`, the toolbar background alpha grows from 0 with scroll, for
                // example 0.4 at `scrollY` = 60 with `T` = 150.
                getBinding().rlyToolbarUser.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight));
                getBinding().tvToolbarTitle.setVisibility(View.INVISIBLE);
                getBinding().titleBottomLine.setVisibility(View.INVISIBLE);
            }

            // Applies only to members, whose toolbar icons start white on a dark header. Past half
            // of `T`, the icons take the dark level-1 colour (white during the festival) with
            // alpha `scrollY/T`, and the status bar switches to light mode. Below that, they stay
            // white with alpha `1 - scrollY/T`. Example with `T` = 150: `scrollY` 30 gives white
            // at 0.8, and 120 gives dark at 0.8.
            if (userIdentityInfo != null && userIdentityInfo.isMember()) {
                if (scrollY > (clyUserInfoViewHeight / 2)) {
                    int titleBottomViewColor = QdAppUtils.isSpringFestivalTime() ? ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white) : ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color);
                    getBinding().itvMyMsg.setTextColor(ColorUtils.changeAlpha(titleBottomViewColor, Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight));
                    getBinding().itvCustomerService.setTextColor(ColorUtils.changeAlpha(titleBottomViewColor, Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight));
                    getBinding().itvSetting.setTextColor(ColorUtils.changeAlpha(titleBottomViewColor, Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight));

                    if (getActivity() != null)
                        StatusBarUtils.setStatusBarLightMode(getActivity(), true);
                } else {
                    getBinding().itvMyMsg.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), 1 - (Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight)));
                    getBinding().itvCustomerService.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), 1 - (Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight)));
                    getBinding().itvSetting.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), 1 - (Math.abs(scrollY * 1.0f) / clyUserInfoViewHeight)));

                    if (getActivity() != null)
                        StatusBarUtils.setStatusBarLightMode(getActivity(), false);
                }
            }
        });
    }

    /**
     * Public entry point for refreshing login state. It stops the card shimmer first; the member
     * tiers in `updateLoginShow` start it again.
     */
    public void checkUserLoginStatus() {
        getBinding().shimmerCard.stopShimmerAnimation();
        // Logged in: renders whatever identity is already held at once, then asks the presenter
        // for a fresh identity.
        if (PmCacheHelper.getInstance().isUserLogin()) {
            updateLoginShow();
            getPresenter().getUserIdentityInfo();
        } else {
            // Logged out: every header, banner and list view goes back to its guest content before
            // the style pass.
            getBinding().tvToolbarTitle.setText("");
            getBinding().tvUnreadTips.setVisibility(View.INVISIBLE);

            getBinding().civUserAvatar.setImageResource(R.drawable.ic_avatar_default);
            getBinding().ivAvatarPendant.setVisibility(View.GONE);
            getBinding().tvPleaseLogin.setVisibility(View.VISIBLE);
            getBinding().tvUserName.setVisibility(View.INVISIBLE);

            getBinding().ivMemberType.setVisibility(View.GONE);
            getBinding().tvMemberEndDate.setVisibility(View.GONE);

            getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_non_member));
            getBinding().tvJumpTips.setText(getString(R.string.join_member));

            getBinding().tvRenewalPop.setVisibility(View.GONE);
            getBinding().tvCouponExpiredTips.setVisibility(View.GONE);
            // Without a coupon tip the coupon cell gets 10dp padding top and bottom. This matches
            // the no-tip case in `updateLoginShow`.
            getBinding().llyCoupon.setPadding(0, UiUtils.dip2px(getContext(), 10), 0, UiUtils.dip2px(getContext(), 10));

            getBinding().clyInvitation.setVisibility(View.GONE);
            // Guests see the bind row. Tapping it passes through the login check in `onClick`.
            getBinding().silBindWeChat.setVisibility(View.VISIBLE);
            getBinding().silMaiMai.setItemLeftText(getString(R.string.binding_mai_mai_account));
            getBinding().silMaiMai.setItemRightText("");
            //埋埋帐号功能去掉
            getBinding().silMaiMai.setVisibility(View.GONE);
            getBinding().silLiveProblemCollection.setVisibility(View.GONE);

            // The non-member style is applied last, so its colours override those from any earlier
            // member render.
            updateMemberStyle();
        }
    }

    /**
     * The base registration runs first. Every tappable view then goes to this fragment's
     * `onClick`, so a new view needs both a line here and a branch there.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().rlyMyMessage.setOnClickListener(this);
        getBinding().itvSetting.setOnClickListener(this);
        getBinding().itvCustomerService.setOnClickListener(this);
        getBinding().clyUserInfo.setOnClickListener(this);
        getBinding().llyMemberGuide.setOnClickListener(this);
        getBinding().llyOrder.setOnClickListener(this);
        getBinding().llyCoupon.setOnClickListener(this);
        getBinding().llyFavorite.setOnClickListener(this);
        getBinding().llyBalance.setOnClickListener(this);
        getBinding().clyInvitation.setOnClickListener(this);
        getBinding().silBindWeChat.setOnClickListener(this);
        getBinding().silMaiMai.setOnClickListener(this);
        getBinding().silGiftCard.setOnClickListener(this);
        getBinding().silAddressBook.setOnClickListener(this);
        getBinding().silLiveProblemCollection.setOnClickListener(this);
        getBinding().silHelpCenter.setOnClickListener(this);
        getBinding().silFeedBack.setOnClickListener(this);
    }

    /**
     * Dispatches by view id through one if/else chain. Most branches record a tracking location or
     * event before navigating. Many are gated on `QdAppUtils.checkLogin()`, whose boolean result
     * decides whether the action runs.
     */
    @Override
    public void onClick(View v) {
        // Messages: tracking location, then navigation to the message centre, then the analytics
        // event. This runs only when `checkLogin` returns true.
        if (v.getId() == com.zenlavex.user.R.id.rly_my_message) {
            //我的消息
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@message");
                ARouterHelper.getInstance()
                        .startActivity("/User/MessageCenter");
                UMengHelper.onEvent(getContext(), "user_message");
            }
        } else if (v.getId() == com.zenlavex.user.R.id.itv_setting) {
            //设置
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@settings");
            UMengHelper.onEvent(getContext(), "user_setting");
            ARouterHelper.getInstance()
                    .startActivity("/User/Settings");
        } else if (v.getId() == com.zenlavex.user.R.id.itv_customer_service || v.getId() == com.zenlavex.user.R.id.sil_feed_back) {
            //客服、意见反馈
            UMengHelper.onEvent(getContext(), "user_service");
            Map<String, Object> mHashMap = new HashMap<>();
            mHashMap.put("consult_type", DataType.Cs.WE_CHAT);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "wechatCs", "user_index@customer_service", mHashMap);

            GlobalConfigEntity globalConfig = PmCacheHelper.getInstance().getGlobalConfig();
            if (globalConfig != null && !TextUtils.isEmpty(globalConfig.getKfurlMember())) {
                //跳转企业微信客服会话
                WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), globalConfig.getKfurlMember());
            } else {
                showToast(getString(R.string.toast_no_get_about_service_consultation_was_obtained));
            }
        } else if (v.getId() == com.zenlavex.user.R.id.cly_user_info) {
            // Header taps act only for guests. The return value of `checkLogin()` is ignored here;
            // it is called only for its effect.
            if (!PmCacheHelper.getInstance().isUserLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@head");
                QdAppUtils.checkLogin();
            }
        } else if (v.getId() == com.zenlavex.user.R.id.lly_member_guide) {
            //会员引导条、会员续费
            if (QdAppUtils.isLogin(false)) {
                if (userIdentityInfo != null) {
                    if (userIdentityInfo.isMember() || userIdentityInfo.isExpiredMember()) {
                        //会员续费
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@member_guide_member");
                        UMengHelper.onEvent(getContext(), "user_member_renewal");
                        ScenesJumpHelper.buyMember(false);
                    } else {
                        //非会员
                        EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "member", "user_index@member_guide_non_member");
                        UMengHelper.onEvent(getContext(), "user_member_buy");
                        ARouterHelper.getInstance()
                                .startActivity("/Common/CommonWeb"
                                        , "webUrl", Configs.LINK.MEMBER_URL);
                    }
                } else {
                    //非会员
                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "member", "user_index@member_guide_non_member");
                    UMengHelper.onEvent(getContext(), "user_member_buy");
                    ARouterHelper.getInstance()
                            .startActivity("/Common/CommonWeb"
                                    , "webUrl", Configs.LINK.MEMBER_URL);
                }
            } else {
                //非会员
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "member", "user_index@member_guide_non_member");
                ARouterHelper.getInstance()
                        .startActivity("/Common/CommonWeb"
                                , "webUrl", Configs.LINK.MEMBER_URL);
            }
        } else if (v.getId() == com.zenlavex.user.R.id.lly_order) {
            //全部订单
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@orders");
            UMengHelper.onEvent(getContext(), "user_order");
            ARouterHelper.getInstance()
                    .startActivity("/Order/MyOrderList");
        } else if (v.getId() == com.zenlavex.user.R.id.lly_coupon) {
            //优惠券
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@coupons");
                UMengHelper.onEvent(getContext(), "user_coupon");
                ARouterHelper.getInstance()
                        .startActivity("/User/UserCouponList");
            }
        } else if (v.getId() == com.zenlavex.user.R.id.lly_favorite) {
            //我的收藏
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@favorites");
                ARouterHelper.getInstance()
                        .startActivity("/User/UserFavorites");
                UMengHelper.onEvent(getContext(), "user_collect");
            }
        } else if (v.getId() == com.zenlavex.user.R.id.lly_balance) {
            //我的钱包
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@balance");
                UMengHelper.onEvent(getContext(), "user_balance");

                // The wallet URL is the `API_ZENLAVEX` base from `BaseUrlInterceptor.APIS` with a
                // fixed page path appended.
                String myWalletUrl = BaseUrlInterceptor.APIS.API_ZENLAVEX + "/m/common/myWallet.html";
                // Extras are passed as alternating key and value arguments. Here the page title is
                // fixed, and the close button and extra right-hand menu are turned off.
                ARouterHelper.getInstance()
                        .startActivity("/Common/CommonWeb",
                                "webTitle", "我的钱包",
                                "webUrl", myWalletUrl,
                                "webIsShowClose", false,
                                "webIsAddRightMore", false);
            }
        } else if (v.getId() == com.zenlavex.user.R.id.cly_invitation) {
            //邀请有礼
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_index@invitation");
                UMengHelper.onEvent(getContext(), "user_invit_friend");
                // Offline-course identities go to the invite reward screen. All others, and a null
                // identity, go to the inviting cards screen with share-reward subject type and
                // member show type.
                if (userIdentityInfo != null) {
                    if (userIdentityInfo.isOfflineCourse()) {
                        //离线课程
                        ARouterHelper.getInstance()
                                .startActivity("/Distribution/InviteReward");
                    } else {
                        //海报邀请
                        ARouterHelper.getInstance()
                                .startActivity("/Distribution/InvitingCards"
                                        , "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_REWARDS
                                        , "showType", Constant.FX_SHOW_TYPE.MEMBER);
                    }
                } else {
                    ARouterHelper.getInstance()
                            .startActivity("/Distribution/InvitingCards"
                                    , "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_REWARDS
                                    , "showType", Constant.FX_SHOW_TYPE.MEMBER);
                }
            }
        } else if (v.getId() == com.zenlavex.user.R.id.sil_bind_we_chat) {
            //微信客户服务
            if (QdAppUtils.checkLogin()) {
                // Both conditions must hold: the app must be installed and the host activity must
                // be a `BaseAttentionWeChatActivity`. If either fails, the same "app not found"
                // warning is shown.
                if (AppUtils.isWeChatInstalled(getContext()) && getActivity() instanceof BaseAttentionWeChatActivity) {
                    ((BaseAttentionWeChatActivity) getActivity()).showAttentionWeChatDialog(Constant.SUB_WE_CHAT_SCENE.USER_CENTER, false, "user_index@wechat_service_follow", null);
                } else {
                    showIconToastWarning(getString(R.string.toast_not_check_we_chat_app));
                }
            }
        } else if (v.getId() == com.zenlavex.user.R.id.sil_mai_mai) {
            //埋埋帐号
            if (QdAppUtils.checkLogin()) {
                // Opens the bound account URL when one is present, and otherwise shows the
                // unknown-link warning.
                if (userIdentityInfo.getMaimai() != null && !TextUtils.isEmpty(userIdentityInfo.getMaimai().getUrl())) {
                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "maimai", "user_index@maimai");
                    ARouterHelper.getInstance()
                            .startActivity("/Common/CommonWeb"
                                    , "webUrl", userIdentityInfo.getMaimai().getUrl());
                } else {
                    showIconToastWarning(getString(R.string.toast_unknown_link));
                }
            }
        } else if (v.getId() == com.zenlavex.user.R.id.sil_gift_card) {
            //礼品卡
            if (QdAppUtils.checkLogin()) {
                // The gift card row is visible only when this URL is non-empty (see
                // `updateLoginShow`). The empty case still shows a warning.
                if (!TextUtils.isEmpty(userIdentityInfo.getGiftCardUrl())) {
                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "gift_card", "user_index@gift_card");
                    ARouterHelper.getInstance()
                            .startActivity("/Common/CommonWeb"
                                    , "webUrl", userIdentityInfo.getGiftCardUrl());
                } else {
                    showIconToastWarning(getString(R.string.toast_unknown_link));
                }
            }
        } else if (v.getId() == com.zenlavex.user.R.id.sil_address_book) {
            //通讯录
            if (QdAppUtils.checkLogin()) {
                // The address book URL comes from global config. The page opens without the close
                // button and extra menu.
                GlobalConfigEntity mGlobalConfigEntity = PmCacheHelper.getInstance().getGlobalConfig();
                if (mGlobalConfigEntity != null && !TextUtils.isEmpty(mGlobalConfigEntity.getMailListUrl())) {
                    ARouterHelper.getInstance()
                            .startActivity("/Common/CommonWeb",
                                    "webUrl", mGlobalConfigEntity.getMailListUrl(),
                                    "webIsShowClose", false,
                                    "webIsAddRightMore", false);
                } else {
                    showIconToastWarning(getString(R.string.toast_unknown_link));
                }
            }
        } else if (v.getId() == com.zenlavex.user.R.id.sil_live_problem_collection) {
            //直播提问集合
            if (liveAnswerEntrance != null) {
                // This branch checks only that an entrance exists; it needs no login.
                // `updateLoginShow` shows the row only when the entrance URL is non-empty.
                ARouterHelper.getInstance()
                        .startActivity("/Common/CommonWeb",
                                "webTitle", getString(R.string.live_answer_questions),
                                "webUrl", liveAnswerEntrance.getUrl());
            }
        } else if (v.getId() == com.zenlavex.user.R.id.sil_help_center) {
            //帮助中心
            GlobalConfigEntity mGlobalConfigEntity = PmCacheHelper.getInstance().getGlobalConfig();
            if (mGlobalConfigEntity != null && !TextUtils.isEmpty(mGlobalConfigEntity.getHelpCenterURL())) {
                ARouterHelper.getInstance()
                        .startActivity("/Common/CommonWeb",
                                "webTitle", getString(R.string.help_center),
                                "webUrl", mGlobalConfigEntity.getHelpCenterURL());
            } else {
                showToast(getString(R.string.toast_unknown_link));
            }
        }
    }

    @Override
    public void updateMessageUnreadCount(int unreadCount) {
        // A positive count shows the badge, for example 3 shows "3". Zero or a negative count
        // removes it with GONE, whereas the logged-out path hides it with INVISIBLE.
        if (unreadCount > 0) {
            getBinding().tvUnreadTips.setText(String.valueOf(unreadCount));
            getBinding().tvUnreadTips.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvUnreadTips.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the held identity into the header, banner and list rows. The tier branch is chosen
     * in this order: expired, all-site, advanced, plain member, trial card, then non-member. The
     * method always finishes by showing the name view and running the style pass.
     */
    @Override
    public void updateLoginShow() {
        // With a null identity the body is skipped, but the lines after this block still switch to
        // the logged-in name view and apply the style. The renewal pop shows again only where a
        // member branch below sets it.
        getBinding().tvRenewalPop.setVisibility(View.GONE);
        if (userIdentityInfo != null) {
            // Loads the avatar, with the default avatar drawable as the fallback.
            ImageLoaderUtils.loadImage(userIdentityInfo.getAvartar(), getBinding().civUserAvatar, R.drawable.ic_avatar_default);
            // The avatar pendant is shown only during the festival period.
            getBinding().ivAvatarPendant.setVisibility(QdAppUtils.isSpringFestivalTime() ? View.VISIBLE : View.GONE);
            getBinding().tvToolbarTitle.setText(userIdentityInfo.getNickName());
            getBinding().tvUserName.setText(userIdentityInfo.getNickName());
            getBinding().tvMemberEndDate.setText(userIdentityInfo.getMemberEndTimeDesc());
            // A non-empty coupon description shows the tip and drops the cell's bottom padding so
            // the tip sits under it. An empty description restores 10dp on both sides.
            if (!TextUtils.isEmpty(userIdentityInfo.getCouponDesc())) {
                getBinding().tvCouponExpiredTips.setText(userIdentityInfo.getCouponDesc());
                getBinding().tvCouponExpiredTips.setVisibility(View.VISIBLE);
                getBinding().llyCoupon.setPadding(0, UiUtils.dip2px(getContext(), 10), 0, 0);
            } else {
                getBinding().tvCouponExpiredTips.setVisibility(View.GONE);
                getBinding().llyCoupon.setPadding(0, UiUtils.dip2px(getContext(), 10), 0, UiUtils.dip2px(getContext(), 10));
            }
            // `dayRemaining` drives two things: the under-16-days renewal nudge for active tiers
            // and the number in the trial banner.
            int dayRemaining = userIdentityInfo.getRemainingTime();//剩余天数
            DateUtils.getIntervalDate("yyyy.MM.dd", dayRemaining - 1);
            LogUtils.logD("getTimeDifference:----------" + DateUtils.getTimeDifference(1707926399000L, "d"));

            // Initial visibility of the live row. The expired and non-member branches hide it
            // again, so it stays visible only for active tiers and the trial card.
            if (liveAnswerEntrance != null && !TextUtils.isEmpty(liveAnswerEntrance.getUrl())) {
                getBinding().silLiveProblemCollection.setVisibility(View.VISIBLE);
            } else {
                getBinding().silLiveProblemCollection.setVisibility(View.GONE);
            }

            // Expired is tested first, so an expired identity never reaches the active-tier
            // branches. The member end date visibility is left as it was.
            if (userIdentityInfo.isExpiredMember()) {
                getBinding().ivMemberType.setVisibility(View.GONE);
                getBinding().silLiveProblemCollection.setVisibility(View.GONE);

                // Four user types have their own expiry text and a rejoin button. Any other type
                // falls to the default, which shows the same text as a guest.
                switch (userIdentityInfo.getUserType()) {
                    case 5:
                        //EX过期
                        getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_ex_member_overdue));
                        getBinding().tvJumpTips.setText(getString(R.string.rejoin_vip));
                        break;
                    case 6:
                        //会员过期
                        getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_member_overdue));
                        getBinding().tvJumpTips.setText(getString(R.string.rejoin_vip));
                        break;
                    case 7:
                        //AD过期
                        getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_ad_member_overdue));
                        getBinding().tvJumpTips.setText(getString(R.string.rejoin_vip));
                        break;
                    case 12:
                        //AVIP过期
                        getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_all_member_overdue));
                        getBinding().tvJumpTips.setText(getString(R.string.rejoin_vip));
                        break;
                    default:
                        getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_non_member));
                        getBinding().tvJumpTips.setText(getString(R.string.join_member));
                        break;
                }
            } else if (userIdentityInfo.isAllSiteMember()) {
                //全站会员
                getBinding().ivMemberType.setVisibility(View.VISIBLE);
                getBinding().tvMemberEndDate.setVisibility(View.VISIBLE);

                getBinding().ivMemberType.setImageResource(R.drawable.ic_member_avip);
                getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_all_member_not_expired));
                getBinding().tvJumpTips.setText(getString(R.string.concessions_renewal));
                getBinding().shimmerCard.startShimmerAnimation();

                // Fewer than 16 days left, including zero or negative values, shows the renewal
                // pop with the `tab_scale` animation. A repeat count of 10 plays it 11 times in
                // all. Example: 15 days shows it; 16 does not.
                if (dayRemaining < 16) {
                    //会员弹窗
                    getBinding().tvRenewalPop.setVisibility(View.VISIBLE);
                    if (getBinding().tvRenewalPop.getVisibility() == View.VISIBLE) {
                        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.tab_scale);
                        shake.setRepeatCount(10);
                        getBinding().tvRenewalPop.startAnimation(shake);
                    }
                }
            } else if (userIdentityInfo.isAdvancedMember()) {
                //高级会员
                getBinding().ivMemberType.setVisibility(View.VISIBLE);
                getBinding().tvMemberEndDate.setVisibility(View.VISIBLE);

                getBinding().ivMemberType.setImageResource(R.drawable.ic_member_svip);
                getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_ad_member_not_expired));
                getBinding().tvJumpTips.setText(getString(R.string.concessions_renewal));
                getBinding().shimmerCard.startShimmerAnimation();

                if (dayRemaining < 16) {
                    //会员弹窗
                    getBinding().tvRenewalPop.setVisibility(View.VISIBLE);
                    if (getBinding().tvRenewalPop.getVisibility() == View.VISIBLE) {
                        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.tab_scale);
                        shake.setRepeatCount(10);
                        getBinding().tvRenewalPop.startAnimation(shake);
                    }
                }
            } else if (userIdentityInfo.isMember()) {
                //会员
                getBinding().ivMemberType.setVisibility(View.VISIBLE);
                getBinding().tvMemberEndDate.setVisibility(View.VISIBLE);

                getBinding().ivMemberType.setImageResource(R.drawable.ic_member_vip);
                getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_member_not_expired));
                getBinding().tvJumpTips.setText(getString(R.string.concessions_renewal));
                getBinding().shimmerCard.startShimmerAnimation();

                if (dayRemaining < 16) {
                    //会员弹窗
                    getBinding().tvRenewalPop.setVisibility(View.VISIBLE);
                    if (getBinding().tvRenewalPop.getVisibility() == View.VISIBLE) {
                        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.tab_scale);
                        shake.setRepeatCount(10);
                        getBinding().tvRenewalPop.startAnimation(shake);
                    }
                }
            } else if (userIdentityInfo.isExperMember()) {
                //体验卡
                getBinding().ivMemberType.setVisibility(View.VISIBLE);
                getBinding().tvMemberEndDate.setVisibility(View.VISIBLE);
                getBinding().ivMemberType.setImageResource(R.drawable.ic_member_vip);
                getBinding().tvMemberGuideTips.setText(String.format(getString(R.string.member_guide_tips_ex_member_not_expired), dayRemaining));
                getBinding().tvJumpTips.setText(getString(R.string.immediate_renewal));
            } else {
                //非会员
                getBinding().ivMemberType.setVisibility(View.INVISIBLE);
                getBinding().tvMemberEndDate.setVisibility(View.GONE);
                getBinding().silLiveProblemCollection.setVisibility(View.GONE);
                getBinding().tvMemberGuideTips.setText(getString(R.string.member_guide_tips_non_member));
                getBinding().tvJumpTips.setText(getString(R.string.join_member));
            }

            // The WeChat bind row is hidden once the identity's open-id flag is set.
            getBinding().silBindWeChat.setVisibility(userIdentityInfo.isOpenIdFlag() ? View.GONE : View.VISIBLE);
            if (userIdentityInfo.getMaimai() != null) {
                // A bind state of 0 gets the "bind account" label with empty right text. Any other
                // value gets the synced label and the authorized text.
                if (userIdentityInfo.getMaimai().getIsBind() == 0) {
                    //未绑定
                    getBinding().silMaiMai.setItemLeftText(getString(R.string.binding_mai_mai_account));
                    getBinding().silMaiMai.setItemRightText("");
                } else {
                    //已绑定
                    getBinding().silMaiMai.setItemLeftText(getString(R.string.synchronized_course_to_mai_mai));
                    getBinding().silMaiMai.setItemRightText(getString(R.string.authorized));
                }
                //埋埋帐号功能去掉
                getBinding().silMaiMai.setVisibility(View.GONE);
            }

            // The gift card row is shown only when the identity carries a non-empty gift card URL.
            getBinding().silGiftCard.setVisibility(TextUtils.isEmpty(userIdentityInfo.getGiftCardUrl()) ? View.GONE : View.VISIBLE);
        }

        getBinding().tvPleaseLogin.setVisibility(View.GONE);
        getBinding().tvUserName.setVisibility(View.VISIBLE);

        updateMemberStyle();
    }

    /**
     * Stores the entrance and writes its start time into the row's right text. Row visibility is
     * decided by the next `updateLoginShow`, not here.
     */
    @Override
    public void setLiveAnswerEntranceEntity(LiveAnswerEntranceEntity liveAnswerEntranceEntity) {
        liveAnswerEntrance = liveAnswerEntranceEntity;
        getBinding().silLiveProblemCollection.setItemRightText(liveAnswerEntrance.getStartTimeStr());
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isInitImmersionBar() {
        return true;
    }

    /**
     * Shows the guide only while the cached shown-flag is false. Running on visibility rather than
     * creation gives the guide's margin listeners measured view heights.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!PmCacheHelper.getInstance().isShownGuideMainUserTab()) {
            showUserTabGuide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-in members get `false` (light status bar font over the dark member header).
        // Guests, a null identity and non-members get `true`.
        if (PmCacheHelper.getInstance().isUserLogin() && userIdentityInfo != null && userIdentityInfo.isMember()) {
            ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
        } else {
            ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, true);
        }
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, !PmCacheHelper.getInstance().isUserLogin() || userIdentityInfo == null || !userIdentityInfo.isMember());
    }


    /**
     * Order matters: theme and sizes first, then subscriptions, then data requests and the login
     * refresh, and only then the identity read from cache.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD("TabFragment:----" + TAG);
        initView();
        bindEvents();
        getPresenter().getGlobalInfo();
        checkUserLoginStatus();
        //直播答疑入口
        getPresenter().getLiveAnswerEntrance();
        // This assignment comes after `checkUserLoginStatus`, so on a fresh fragment the logged-in
        // render there sees a null identity. It only switches to the name view and applies the
        // non-member style until the next update.
        userIdentityInfo = PmCacheHelper.getInstance().getUserInfo();
    }

    /**
     * The presenter is built with this fragment as its view, and the callbacks above are how it
     * delivers results.
     */
    @Override
    protected MainUserContract.Presenter createPresenter() {
        return new MainUserContract.Presenter(this);
    }

    /**
     * The binding is inflated from the fragment's own layout inflater with no parent container.
     */
    @Override
    protected FragUserMainTabBinding initViewBinding() {
        return FragUserMainTabBinding.inflate(getLayoutInflater());
    }
}

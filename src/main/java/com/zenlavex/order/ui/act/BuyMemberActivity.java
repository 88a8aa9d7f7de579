/*
 * Runs the membership checkout screen, for both buying and renewing, by reading selection and
 * price state held in the presenter (member type, period in months, pay type, selected coupon,
 * price fields) and redrawing the views from it. initView sets the title, tracking event and
 * privilege tabs; initUi runs once the global config and last order info arrive, starts the
 * countdown and picks the member card and period. Each click first changes presenter fields, then
 * calls screenCoupon and refreshSelectCoupon(null), then one of the refresh methods
 * (vipDataRefresh, sVipDataRefresh, pack1/2/3DataRefresh). Every one of those refresh methods
 * calls refreshActualPrice before validateActualPrice, so the price check always reads a freshly
 * computed value. The countdown timer is the one piece of state the activity owns itself, and
 * onDestroy cancels it.
 */
package com.zenlavex.order.ui.act;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.order.LastMemberOrderInfoEntity;
import com.zenlavex.common.entity.user.MyCouponEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.order.R;
import com.zenlavex.order.databinding.BuyMemberActBinding;
import com.zenlavex.order.ui.contract.BuyMemberContract;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员购买
 */
@Route(extras = 100001, path = "/Order/BuyMember")
public class BuyMemberActivity extends BaseBindingUiActivity<BuyMemberContract.BuyMemberPresenter, BuyMemberActBinding> implements BuyMemberContract.BuyMemberView {
    /**
     * 来源 是否由开启页面广告点击进入，是的话，返回使直接去首页
     */
    @Autowired(name = "from")
    String from;
    /**
     * The countdown for the last order's valid period. setCountDown cancels any timer already held
     * here before storing a new one, and onDestroy cancels and clears it, so this field never
     * holds two running timers.
     */
    private CountDownTimer countDownTimer;

    /**
     * 校验实付价格，价格异常时给出提示
     */
    private void validateActualPrice() {
        // Reads the actual price that the presenter's refreshActualPrice has just computed, so it
        // only gives a correct answer after that call; all refresh methods call it last. Zero
        // counts as abnormal just like a negative value: 0.0 and -5.0 both take this branch.
        if (getPresenter().mActualPriceDouble <= 0) {
            // While the ordinary-member card is visible, a blocking dialog is shown instead of a
            // toast. In this class the card is hidden only on the renewal path for cached user
            // type 8; the presenter can also toggle views by id through isVisibleView.
            if (getBinding().rlyOrdinaryMember.getVisibility() == View.VISIBLE) {
                showNegativePriceDialog();
                return;
            }
            // Toast path. It reads the upgrade text from mGlobalConfigEntity without a null check,
            // so the config must already be loaded when a refresh reaches here.
            this.showIconToastWarning("价格异常\n" + getPresenter().mGlobalConfigEntity.getUpgradeText());
        }
    }

    /**
     * 价格异常提示弹框
     */
    private void showNegativePriceDialog() {
        // Outside taps and the back key are both turned off, so the confirm button is the only way
        // to close this dialog. isDestroyOnDismiss means a new popup is built on each call.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setOnBindViewListener((BindViewHolder viewHolder, BasePopupView popupView) -> {
                    TextView tvTips = viewHolder.getView(R.id.tv_tips);
                    // The body shows the same upgrade text that the toast branch of
                    // validateActualPrice uses.
                    tvTips.setText(getPresenter().mGlobalConfigEntity.getUpgradeText());
                })
                .addOnClickListener(R.id.tv_confirm)
                .setOnViewClickListener((BindViewHolder viewHolder, View view, BasePopupView popupView) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_negative_price_tips))
                .show();
    }

    /**
     * 升级规则弹框
     */
    private void showUpgradeRuleDialog(String upgradeRule) {
        // Built the same way as the negative-price dialog (it can only be closed with its OK
        // button), but the body is HTML rendered by RichText.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setOnBindViewListener((BindViewHolder viewHolder, BasePopupView popupView) -> {
                    TextView tvRule = viewHolder.getView(R.id.tv_rule);
                    // A tapped link inside the rule HTML opens the common in-app web route, with
                    // the URL passed under the key "webUrl". clickable(true) is what makes the
                    // links respond to taps.
                    RichText.fromHtml(upgradeRule).urlClick(url -> {
                        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", url);
                        return false;
                    }).autoFix(true).clickable(true).into(tvRule);
                })
                .addOnClickListener(R.id.tv_rule_ok)
                .setOnViewClickListener((BindViewHolder viewHolder, View view, BasePopupView popupView) -> {
                    if (view.getId() == R.id.tv_rule_ok) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_update_svip_rule))
                .show();
    }

    /**
     * 切换支付宝支付
     */
    @Override
    public void autoChangeAliPay() {
        // A contract method the presenter calls to force Alipay. The value 1 and the three icon
        // states must stay the same as in the lly_ali_pay branch of onClick, which sets the same
        // state.
        getPresenter().mPayType = 1;
        getBinding().includeLayoutBuy.ivChoiceWeChat.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
        getBinding().includeLayoutBuy.ivChoiceAli.setImageResource(com.zenlavex.common.R.drawable.ic_checked);
        getBinding().includeLayoutBuy.ivChoiceAnt.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
    }

    /**
     * 兑换优惠券成功，刷新价格
     */
    @Override
    public void codeTurnCouponSuccess(String couponAmount) {
        // Only the discount label changes here; this method does not recompute the payable amount.
        // For example, couponAmount "20" shows "已减 ¥20".
        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", couponAmount));
    }

    /**
     * 初始化页面
     */
    @Override
    public void initUi(GlobalConfigEntity globalConfig, LastMemberOrderInfoEntity lastOrderInfo) {
        // Both entities are required. If either is null, nothing below runs: no countdown, no
        // account text and no card selection.
        if (null == globalConfig || null == lastOrderInfo) {
            return;
        }

        // 倒计时
        if (lastOrderInfo.getValidPeriodEndTime() > System.currentTimeMillis()) {
            getBinding().llyCountDown.setVisibility(View.VISIBLE);
            setCountDown(lastOrderInfo.getValidPeriodEndTime());
        } else {
            getBinding().llyCountDown.setVisibility(View.GONE);
        }
        // 选择的用户
        if (null != lastOrderInfo.getUser()) {
            getBinding().tvNickName.setText(lastOrderInfo.getUser().getNickName());
            getBinding().tvAccount.setText(String.format("(%s)", lastOrderInfo.getUser().getUserLogin()));
        } else {
            getBinding().tvNickName.setText(PmCacheHelper.getInstance().getUserInfo().getNickName());
            getBinding().tvAccount.setText(String.format("(%s)", PmCacheHelper.getInstance().getUserInfo().getLoginUser()));
        }
        // 是否是续费, 显示不同的数据
        if (getPresenter().mIsRenewal) { // 续费
            getBinding().includeLayoutBuy.llyDiscountMemberRenewal.setVisibility(View.VISIBLE);
            getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.GONE);
            UserIdentityInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
            // For type 8 the ordinary card is hidden and advanced data is drawn. sVipDataRefresh
            // sets mSelectMemberType to 2 for this type, because only type 4 gets 3.
            if (8 == userInfo.getUserType()) {
                getBinding().rlyOrdinaryMember.setVisibility(View.GONE);
                sVipDataRefresh();
            } else if (4 == userInfo.getUserType()) {
                // 显示高级会员栏目
                getBinding().rlyAdvancedMember.setVisibility(View.VISIBLE);
                // 更新规则,后台控制显示隐藏，是否出现更新规则
                if (!TextUtils.isEmpty(globalConfig.getUpgradeRule())) {
                    getBinding().tvUpdateRule.setVisibility(View.VISIBLE);
                }
                // For type 4 the presenter value 3 selects the advanced card. sVipDataRefresh sets
                // mSelectMemberType back to 3 for these users whatever it was before.
                if (getPresenter().mSelectMemberType == 3) {
                    sVipDataRefresh();
                } else {
                    vipDataRefresh();
                }
            } else if (6 == userInfo.getUserType() || 7 == userInfo.getUserType()) {
                // Types 6 and 7 use 2 for the advanced card, the same as the purchase path below.
                if (getPresenter().mSelectMemberType == 2) {
                    sVipDataRefresh();
                } else {
                    vipDataRefresh();
                }
            } else {
                vipDataRefresh();
            }
            // The card refreshes above always draw the one-year highlight. This re-applies the
            // period stored in the presenter: for example, 24 calls pack3DataRefresh, which moves
            // the tick to two years and shows two-year prices. Any other value leaves the one-year
            // drawing in place.
            if (getPresenter().mValidPeriod == 24) {
                pack3DataRefresh();
            } else if (getPresenter().mValidPeriod == 12) {
                pack2DataRefresh();
            } else if (getPresenter().mValidPeriod == 6) {
                pack1DataRefresh();
            }
        } else {
            // Purchase path. screenCoupon and refreshSelectCoupon(null) are called before the card
            // refresh, because those refreshes read mSelectCoupon to fill in the coupon discount
            // rows.
            getBinding().includeLayoutBuy.llyDiscountMemberRenewal.setVisibility(View.GONE);
            getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.VISIBLE);
            // 优惠券
            getPresenter().screenCoupon();
            getPresenter().refreshSelectCoupon(null);
            // 开通默认选中普通会员
            if (getPresenter().mSelectMemberType == 2) {
                // Any member type other than 2, including 3, falls through to the ordinary card.
                sVipDataRefresh();
            } else {
                vipDataRefresh();
            }
            // Same period dispatch as the renewal branch. It runs after the card refresh so that
            // the chosen period's prices overwrite the card's one-year prices.
            if (getPresenter().mValidPeriod == 24) {
                pack3DataRefresh();
            } else if (getPresenter().mValidPeriod == 12) {
                pack2DataRefresh();
            } else if (getPresenter().mValidPeriod == 6) {
                pack1DataRefresh();
            }
        }
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // The setup here does not depend on server data. The privilege section's own title is
        // hidden and the discount-reduction row is always shown.
        getBinding().includeVipPrivilege.llVipTitle.setVisibility(View.GONE);
        getBinding().includeLayoutBuy.llyDiscountReduction.setVisibility(View.VISIBLE);
        // 判定标题是开通还是续费
        if (getPresenter().mIsRenewal) {
            this.setTitle(this.getString(com.zenlavex.common.R.string.member_renewal));
            getBinding().tvBuyType.setText("续费账号：");
        } else {
            this.setTitle(this.getString(com.zenlavex.common.R.string.member_payment));
            getBinding().tvBuyType.setText("开通账号：");
        }
        // 埋点 会员购买页面
        Map<String, Object> properties = new HashMap<>();
        // The tracking event for viewing the member checkout carries a single property, the
        // renewal flag.
        properties.put("is_renewal", getPresenter().mIsRenewal);
        EventTrackingHelper.newInstance(getContext()).addEvent(
                this, "view", "checkout_counter_member",
                "order_checkout_counter_member", properties);
        // 配置tab栏
        getBinding().tabVip.addTab(getBinding().tabVip.newTab().setText(BuyMemberActivity.this.getString(com.zenlavex.common.R.string.member_privileges)).setTag("Vip"));
        getBinding().tabVip.addTab(getBinding().tabVip.newTab().setText(BuyMemberActivity.this.getString(com.zenlavex.common.R.string.advanced_member_privileges)).setTag("SVip"));
        getBinding().tabVip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting "SVip" puts the three extra privilege items (skill, conference, salon)
                // into the selected state, and "Vip" clears it. The views' selected state drives
                // how they look.
                if (tab.getTag() instanceof String) {
                    if (tab.getTag().equals("Vip")) {
                        getBinding().includeVipPrivilege.tvVipPrivilegeSkill.setSelected(false);
                        getBinding().includeVipPrivilege.tvVipPrivilegeConference.setSelected(false);
                        getBinding().includeVipPrivilege.tvVipPrivilegeSalon.setSelected(false);
                    } else if (tab.getTag().equals("SVip")) {
                        getBinding().includeVipPrivilege.tvVipPrivilegeSkill.setSelected(true);
                        getBinding().includeVipPrivilege.tvVipPrivilegeConference.setSelected(true);
                        getBinding().includeVipPrivilege.tvVipPrivilegeSalon.setSelected(true);
                    }
                }

            }

            // Unselect and reselect do nothing; only onTabSelected changes the privilege items.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 支付完成后刷新数据
        RxBus.getInstance().toObservable(this, PayResultEvent.class).subscribe(it -> getPresenter().refreshData()).isDisposed();
    }

    /**
     * 设置view是否显示 true 显示 false 不显示
     */
    @Override
    public void isVisibleView(int id, boolean isVisible) {
        // The id must belong to this activity's view hierarchy. Otherwise findViewById returns
        // null and setVisibility throws.
        findViewById(id).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 重写返回键点击事件
     */
    @Override
    public void onBackPressed() {
        // When the page was opened with from equal to "fromWelcomeAd", going back first starts the
        // main screen. super.onBackPressed is never called, so finish() is the only exit in both
        // cases.
        if (!TextUtils.isEmpty(from) && from.equals("fromWelcomeAd")) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        this.finish();
    }

    // 点击事件处理
    @Override
    public void onClick(View view) {
        // The base class gets the click first. Each branch below matches one of the ids registered
        // in setOnClickListener.
        super.onClick(view);
        if (view.getId() == R.id.tv_update_rule) {// “更新规则”监听，有规则时展示规则弹框，否则重新请求数据
            // If a rule is loaded it is shown in the dialog. If the config or its rule is missing,
            // a toast is shown and the presenter reloads the data, so a later tap can succeed.
            if (null != getPresenter().mGlobalConfigEntity && !TextUtils.isEmpty(getPresenter().mGlobalConfigEntity.getUpgradeRule())) {
                showUpgradeRuleDialog(getPresenter().mGlobalConfigEntity.getUpgradeRule());
            } else {
                this.showIconToastWarning("未获取到升级规则，请稍后重试");
                getPresenter().refreshData();
            }

        } else if (view.getId() == R.id.rly_ordinary_member) {// “普通会员”按钮监听
            // Switching to the ordinary card resets the period to 12, matching the one-year tick
            // that vipDataRefresh draws. Coupons are re-screened before the redraw reads
            // mSelectCoupon.
            getPresenter().mSelectMemberType = 1;
            getPresenter().mValidPeriod = 12;
            // 优惠券
            getPresenter().screenCoupon();
            getPresenter().refreshSelectCoupon(null);
            vipDataRefresh(); //普通会员数据刷新

        } else if (view.getId() == R.id.rly_advanced_member) {// “高级会员”按钮监听
            // The value 2 set here can be replaced with 3 inside sVipDataRefresh when the cached
            // user type is 4.
            getPresenter().mSelectMemberType = 2;
            getPresenter().mValidPeriod = 12;
            getPresenter().screenCoupon();
            getPresenter().refreshSelectCoupon(null);
            sVipDataRefresh();//高级会员数据刷新

        } else if (view.getId() == R.id.fly_half_year) { // 半年套餐按钮

            // The three period buttons follow the same order: set the period, recompute coupons,
            // redraw. pack1DataRefresh itself never sets mValidPeriod, so this assignment is what
            // records the half-year choice.
            getPresenter().mValidPeriod = 6;
            // 优惠券
            getPresenter().screenCoupon();
            getPresenter().refreshSelectCoupon(null);
            pack1DataRefresh();

        } else if (view.getId() == R.id.fly_one_year) {     // 一年套餐按钮
            getPresenter().mValidPeriod = 12;
            // 优惠券
            getPresenter().screenCoupon();
            getPresenter().refreshSelectCoupon(null);
            pack2DataRefresh();

        } else if (view.getId() == R.id.fly_two_year) { // 两年套餐按钮
            // For example, tapping two years stores 24, re-screens the coupons, and
            // pack3DataRefresh then shows the two-year prices for the current mSelectMemberType.
            getPresenter().mValidPeriod = 24;
            // 优惠券
            getPresenter().screenCoupon();
            getPresenter().refreshSelectCoupon(null);
            pack3DataRefresh();

        } else if (view.getId() == R.id.lly_we_chat_pay) { // 微信支付方式监听
            // Pay type codes used across this class: 0 is WeChat, 1 is Alipay, 2 is Ant credit.
            // Each branch checks exactly one of the three icons.
            getPresenter().mPayType = 0;
            getBinding().includeLayoutBuy.ivChoiceWeChat.setImageResource(com.zenlavex.common.R.drawable.ic_checked);
            getBinding().includeLayoutBuy.ivChoiceAli.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getBinding().includeLayoutBuy.ivChoiceAnt.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);

        } else if (view.getId() == R.id.lly_ali_pay) {// 支付宝支付方式监听
            getPresenter().mPayType = 1;
            getBinding().includeLayoutBuy.ivChoiceWeChat.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getBinding().includeLayoutBuy.ivChoiceAli.setImageResource(com.zenlavex.common.R.drawable.ic_checked);
            getBinding().includeLayoutBuy.ivChoiceAnt.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);

        } else if (view.getId() == R.id.lly_ant_credit_pay) { // 蚂蚁花呗支付方式监听
            // Choosing Ant credit also asks the presenter to show its Ant credit dialog after the
            // icons are updated.
            getPresenter().mPayType = 2;
            getBinding().includeLayoutBuy.ivChoiceWeChat.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getBinding().includeLayoutBuy.ivChoiceAli.setImageResource(com.zenlavex.common.R.drawable.ic_uncheck);
            getBinding().includeLayoutBuy.ivChoiceAnt.setImageResource(com.zenlavex.common.R.drawable.ic_checked);
            // 弹出蚂蚁花呗填写内容弹框
            getPresenter().showAntPayDialog();
        } else if (view.getId() == R.id.lly_choice_coupon) {  // 选择优惠卷
            // Opens the chooser with the presenter's screened coupon list; an empty list shows the
            // dialog's empty state.
            showChoiceDiscountDialog(getPresenter().mShowCouponList);
        } else if (view.getId() == R.id.tv_buy_member) { // 立即开通或者续费
            // The same non-positive price rule as validateActualPrice, but here it always shows a
            // toast and stops the purchase. A price of exactly 0 is blocked too.
            if (getPresenter().mActualPriceDouble <= 0) {
                this.showIconToastWarning(getPresenter().mGlobalConfigEntity.getUpgradeText());
                return;
            }
            getPresenter().buyMember();
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so that onTick and onFinish cannot touch
        // the binding or the presenter after the activity is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 半年
     */
    public void pack1DataRefresh() {
        // Only ordinary members are offered the half-year period, so this reads only the vipHalf*
        // prices and the ordinary half-year coupon value, whatever mSelectMemberType is. Callers
        // set mValidPeriod to 6 before calling.
        getBinding().itvHalfYearTick.setVisibility(View.VISIBLE);
        getBinding().itvOneYearTick.setVisibility(View.GONE);
        getBinding().itvTwoYearTick.setVisibility(View.GONE);
        // Without a half-year bean, the expiration text keeps whatever an earlier refresh wrote.
        if (null != getPresenter().mHalfYearBean) {
            getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mHalfYearBean.getRenewDate()));
        }
        getBinding().flyHalfYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_yellow);
        getBinding().flyOneYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);
        getBinding().flyTwoYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);

        // 续费不显示优惠券
        if (getPresenter().mIsRenewal) {
            // Renewals never show coupons, so both the reduction row and the chooser row are
            // hidden.
            getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
            getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.GONE);
        } else {
            // 显示已选优惠券的减免金额
            if (null != getPresenter().mSelectCoupon) {
                // The coupon's configured ordinary half-year value goes into both labels
                // unchanged. For example, a value of "10" gives "已减 ¥10" and "-¥10".
                getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberHalfYear()));
                getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberHalfYear()));
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.VISIBLE);
                getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.VISIBLE);
            } else {
                // With no selected coupon, the reduction row is hidden and the label reads "无可用券".
                // The chooser row keeps its current visibility so another coupon can still be
                // picked.
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
            }
        }
        // 刷新实际支付价格
        getPresenter().refreshActualPrice();

        // The price rows are written after refreshActualPrice, and each amount is formatted
        // through double2String.
        getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().vipHalfNormalPrice)));
        getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().vipHalfReducePrice)));
        getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().vipHalfMemberReducePrice)));
        // 校验实付价格
        this.validateActualPrice();
    }

    /**
     * 一年
     */
    public void pack2DataRefresh() {
        getBinding().itvHalfYearTick.setVisibility(View.GONE);
        getBinding().itvOneYearTick.setVisibility(View.VISIBLE);
        getBinding().itvTwoYearTick.setVisibility(View.GONE);
        // Unlike pack1DataRefresh, this method records the period itself. That keeps mValidPeriod
        // at 12 even when it is called straight from initUi or the coupon list.
        getPresenter().mValidPeriod = 12;
        getBinding().flyHalfYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);
        getBinding().flyOneYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_yellow);
        getBinding().flyTwoYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);

        // 续费不显示优惠券
        if (getPresenter().mIsRenewal) {
            getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
            getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.GONE);
        } else {
            // 显示已选优惠券的减免金额
            if (null != getPresenter().mSelectCoupon) {
                // 按会员类型显示优惠券减免金额
                switch (getPresenter().mSelectMemberType) {
                    // The coupon amount depends on the member type: 1 uses the ordinary one-year
                    // value, 2 the advanced one-year value, and 3 or any other type shows no
                    // coupon.
                    case 1:
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberOneYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberOneYear()));
                        break;
                    case 2:
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getAdvancedMemberOneYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getAdvancedMemberOneYear()));
                        break;
                    case 3:
                        getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
                        break;
                    default:
                        getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
                        break;
                }
                // This overrides the visibility set inside the switch. The reduction row ends up
                // visible only for types 1 and 2, and is hidden for 3 or unknown types either way.
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(getPresenter().mSelectMemberType == 1 || getPresenter().mSelectMemberType == 2 ? View.VISIBLE : View.GONE);
                getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.VISIBLE);
            } else {
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
            }
        }
        // 刷新实际支付价格
        getPresenter().refreshActualPrice();

        // Type 3 shows the same sVipOne* prices as type 2 but takes its renewal date from the
        // Update bean. Unknown types leave the price rows as they were.
        switch (getPresenter().mSelectMemberType) {
            case 1:
                if (getPresenter().mOneYearBean != null) {
                    getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mOneYearBean.getRenewDate()));
                }
                getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().vipOneNormalPrice)));
                getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().vipOneReducePrice)));
                getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().vipOneMemberReducePrice)));
                break;
            case 2:
                if (getPresenter().mOneYearBeanX != null) {
                    getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mOneYearBeanX.getRenewDate()));
                }
                getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().sVipOneNormalPrice)));
                getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipOneReducePrice)));
                getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipOneMemberReducePrice)));
                break;
            case 3:
                if (getPresenter().mOneYearBeanUpdate != null) {
                    getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mOneYearBeanUpdate.getRenewDate()));
                }
                getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().sVipOneNormalPrice)));
                getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipOneReducePrice)));
                getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipOneMemberReducePrice)));
                break;
            default:
                break;
        }
        this.validateActualPrice();
    }

    /**
     * 两年
     */
    public void pack3DataRefresh() {
        getBinding().itvHalfYearTick.setVisibility(View.GONE);
        getBinding().itvOneYearTick.setVisibility(View.GONE);
        getBinding().itvTwoYearTick.setVisibility(View.VISIBLE);
        // Records 24 months for the same reason that pack2DataRefresh records 12.
        getPresenter().mValidPeriod = 24;
        getBinding().flyHalfYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);
        getBinding().flyOneYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);
        getBinding().flyTwoYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_yellow);

        // 续费不显示优惠券
        if (getPresenter().mIsRenewal) {
            getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
            getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.GONE);
        } else {
            // 显示已选优惠券的减免金额
            if (null != getPresenter().mSelectCoupon) {
                // 按会员类型显示优惠券减免金额
                switch (getPresenter().mSelectMemberType) {
                    // Same member-type rule as the one-year method, using the two-year coupon
                    // values.
                    case 1:
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberTwoYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberTwoYear()));
                        break;
                    case 2:
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getAdvancedMemberTwoYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getAdvancedMemberTwoYear()));
                        break;
                    case 3:
                        getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
                        break;
                    default:
                        getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
                        break;
                }
                // As in pack2DataRefresh, the reduction row is finally visible only for member
                // types 1 and 2.
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(getPresenter().mSelectMemberType == 1 || getPresenter().mSelectMemberType == 2 ? View.VISIBLE : View.GONE);
                getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.VISIBLE);
            } else {
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
            }
        }
        // 刷新实际支付价格
        getPresenter().refreshActualPrice();

        // The switch has no default branch, so a type outside 1 to 3 leaves the expiration date
        // and price rows unchanged.
        switch (getPresenter().mSelectMemberType) {
            case 1:
                if (getPresenter().mTwoYearBean != null) {
                    getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mTwoYearBean.getRenewDate()));
                }
                getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().vipTwoNormalPrice)));
                getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().vipTwoReducePrice)));
                getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().vipTwoMemberReducePrice)));
                break;
            case 2:
                if (getPresenter().mTwoYearBeanX != null) {
                    getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mTwoYearBeanX.getRenewDate()));
                }
                getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().sVipTwoNormalPrice)));
                getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipTwoReducePrice)));
                getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipTwoMemberReducePrice)));
                break;
            case 3:
                if (getPresenter().mTwoYearBeanUpdate != null) {
                    getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mTwoYearBeanUpdate.getRenewDate()));
                }
                getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().sVipTwoNormalPrice)));
                getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipTwoReducePrice)));
                getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipTwoMemberReducePrice)));
                break;
        }
        this.validateActualPrice();
    }

    /**
     * 高级会员页面数据刷新
     */
    @Override
    public void sVipDataRefresh() {
        // This method decides the member type itself: 3 when the cached user type is 4, otherwise
        // 2. So a value set by the caller is overwritten here.
        getBinding().itvChoiceMemberTick.setVisibility(View.GONE);
        getBinding().itvChoiceAdMemberTick.setVisibility(View.VISIBLE);
        // 用户类型为4时显示升级优惠及抵扣金额
        if (PmCacheHelper.getInstance().getUserInfo() != null && 4 == PmCacheHelper.getInstance().getUserInfo().getUserType()) {
            getBinding().includeLayoutBuy.tvDiscountTag1.setText(getString(com.zenlavex.common.R.string.update_discount));
            getBinding().includeLayoutBuy.tvDiscountTag2.setText(getString(com.zenlavex.common.R.string.deductible_amount));
            getPresenter().mSelectMemberType = 3;
            if (getPresenter().mUpdateOneGiftTime > 0) {
                // The gift months are appended in brackets. For example, mUpdateOneGiftTime 3
                // gives the one-year text followed by "(赠送3个月)", which is passed to
                // setTextSpanString. A value of 0 or less gives plain black text.
                getPresenter().setTextSpanString(this.getString(com.zenlavex.common.R.string.one_year) + "(赠送" + getPresenter().mUpdateOneGiftTime + "个月)", 2, getBinding().tvOneYear);
            } else {
                getBinding().tvOneYear.setText(this.getString(com.zenlavex.common.R.string.one_year));
                getBinding().tvOneYear.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.black_333));
            }
            if (getPresenter().mUpdateTwoGiftTime > 0) {
                getPresenter().setTextSpanString(this.getString(com.zenlavex.common.R.string.two_year) + "(赠送" + getPresenter().mUpdateTwoGiftTime + "个月)", 2, getBinding().tvTwoYear);
            } else {
                getBinding().tvTwoYear.setText(this.getString(com.zenlavex.common.R.string.two_year));
                getBinding().tvTwoYear.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.black_333));
            }
            if (getPresenter().mOneYearBeanUpdate != null) {
                getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mOneYearBeanUpdate.getRenewDate()));
            }
        } else {
            getBinding().includeLayoutBuy.tvDiscountTag1.setText(getString(com.zenlavex.common.R.string.discount_reduction));
            getBinding().includeLayoutBuy.tvDiscountTag2.setText(getString(com.zenlavex.common.R.string.member_renewal_discount));
            getPresenter().mSelectMemberType = 2;

            // For types other than 4, the non-upgrade gift fields are used: sVipOneGiftTime for
            // one year and vVipTwoGiftTime for two years.
            if (getPresenter().sVipOneGiftTime > 0) {
                getPresenter().setTextSpanString(this.getString(com.zenlavex.common.R.string.one_year) + "(赠送" + getPresenter().sVipOneGiftTime + "个月)", 2, getBinding().tvOneYear);
            } else {
                getBinding().tvOneYear.setText(this.getString(com.zenlavex.common.R.string.one_year));
                getBinding().tvOneYear.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.black_333));
            }
            if (getPresenter().vVipTwoGiftTime > 0) {
                getPresenter().setTextSpanString(this.getString(com.zenlavex.common.R.string.two_year) + "(赠送" + getPresenter().vVipTwoGiftTime + "个月)", 2, getBinding().tvTwoYear);
            } else {
                getBinding().tvTwoYear.setText(this.getString(com.zenlavex.common.R.string.two_year));
                getBinding().tvTwoYear.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.black_333));
            }
            if (getPresenter().mOneYearBeanX != null) {
                getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mOneYearBeanX.getRenewDate()));
            }
        }
        getBinding().rlyOrdinaryMember.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);
        getBinding().rlyAdvancedMember.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_yellow);
        // The advanced card has no half-year period, so that box is hidden and the one-year tick
        // and highlight are forced. mValidPeriod is not changed, and the coupon switch below reads
        // its current value.
        getBinding().flyHalfYear.setVisibility(View.GONE);
        getBinding().itvOneYearTick.setVisibility(View.VISIBLE);
        getBinding().itvTwoYearTick.setVisibility(View.GONE);
        getBinding().flyOneYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_yellow);
        getBinding().flyTwoYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);

        // 续费不显示优惠券
        if (getPresenter().mIsRenewal) {
            getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
            getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.GONE);
        } else {
            // 显示已选优惠券的减免金额
            if (null != getPresenter().mSelectCoupon) {
                // 按套餐时长显示优惠券减免金额
                switch (getPresenter().mValidPeriod) {
                    case 12:
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getAdvancedMemberOneYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getAdvancedMemberOneYear()));
                        break;
                    case 24:
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getAdvancedMemberTwoYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getAdvancedMemberTwoYear()));
                        break;
                    default:
                        getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
                        break;
                }
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.VISIBLE);
                getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.VISIBLE);
            } else {
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
            }
        }
        // 刷新实际支付价格
        getPresenter().refreshActualPrice();

        // Always shows the one-year advanced prices, matching the forced one-year highlight.
        // Callers that keep 24 months call pack3DataRefresh afterwards to overwrite them.
        getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().sVipOneNormalPrice)));
        getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipOneReducePrice)));
        getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().sVipOneMemberReducePrice)));
        this.validateActualPrice();
    }

    /**
     * 设置蚂蚁花呗提示文案
     */
    @Override
    public void setAntHintText(String text) {
        getBinding().includeLayoutBuy.tvAntHint.setText(text);
    }

    /**
     * 倒计时
     */
    public void setCountDown(long endTime) {
        // remaining = endTime - now. For example, 90,500 ms left shows 90 seconds through
        // TimeUtils.change, because integer division drops the extra 500 ms. The timer then ticks
        // every 1000 ms.
        if (endTime > System.currentTimeMillis()) {
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            long futureTimeNumber = endTime - System.currentTimeMillis();
            getBinding().tvCountDown.setText(TimeUtils.change((int) (futureTimeNumber / 1000)));
            countDownTimer = new CountDownTimer(futureTimeNumber, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The binding view is checked before writing, so a tick never writes to a null
                    // text view.
                    if (null != getBinding().tvCountDown) {
                        getBinding().tvCountDown.setText(TimeUtils.change((int) (millisUntilFinished / 1000)));
                    }
                }

                @Override
                public void onFinish() {
                    // When the period ends, the bar is hidden and the presenter is asked to load
                    // the last order info again.
                    if (null != getBinding().tvCountDown) {
                        getBinding().tvCountDown.setText("00:00");
                        getBinding().llyCountDown.setVisibility(View.GONE);
                        getPresenter().getLastOrderInfo();
                    }
                }
            }.start();
        } else {
            // An end time that has already passed shows "00:00", hides the bar and starts no
            // timer.
            getBinding().tvCountDown.setText("00:00");
            getBinding().llyCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点击事件
     */
    @Override
    public void setOnClickListener() {
        // These are exactly the ids that onClick handles. A new clickable view must be added both
        // here and in onClick.
        super.setOnClickListener();
        getBinding().tvUpdateRule.setOnClickListener(this);
        getBinding().rlyOrdinaryMember.setOnClickListener(this);
        getBinding().rlyAdvancedMember.setOnClickListener(this);
        getBinding().flyHalfYear.setOnClickListener(this);
        getBinding().flyOneYear.setOnClickListener(this);
        getBinding().flyTwoYear.setOnClickListener(this);
        getBinding().includeLayoutBuy.llyWeChatPay.setOnClickListener(this);
        getBinding().includeLayoutBuy.llyAliPay.setOnClickListener(this);
        getBinding().includeLayoutBuy.llyAntCreditPay.setOnClickListener(this);
        getBinding().includeLayoutBuy.llyChoiceCoupon.setOnClickListener(this);
        getBinding().tvBuyMember.setOnClickListener(this);
    }

    /**
     * 设置实付钱款
     */
    @Override
    public void setRealPayPriceText(String text) {
        // The presenter supplies the payable amount already formatted as text.
        getBinding().includeLayoutBuy.tvRealPayPrice.setText(text);
    }

    /**
     * 设置税点
     */
    @Override
    public void setTaxPriceText(double taxPrice) {
        // The tax row appears only for a positive amount, e.g. 6.5 gives "+¥" followed by
        // double2String(6.5). Zero or a negative amount hides the row.
        if (taxPrice > 0) {
            getBinding().includeLayoutBuy.tvTaxPoint.setText(String.format("+¥%s", StringUtils.double2String(taxPrice)));
            getBinding().includeLayoutBuy.llyTaxPoint.setVisibility(View.VISIBLE);
        } else {
            getBinding().includeLayoutBuy.llyTaxPoint.setVisibility(View.GONE);
        }
    }

    /**
     * 选择优惠券
     */
    public void showChoiceDiscountDialog(List<MyCouponEntity> dataList) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((BindViewHolder viewHolder, BasePopupView popupView) -> {
                    // 设置数据
                    LinearLayout llyEmptyCoupon = viewHolder.getView(com.zenlavex.common.R.id.lly_empty_coupon); // 优惠券空页面，默认不显示
                    RecyclerView recyclerView = viewHolder.getView(com.zenlavex.common.R.id.recycler_view);
                    // An empty list shows the empty-state layout instead of the recycler.
                    if (ArrayUtils.isEmpty(dataList)) {
                        recyclerView.setVisibility(View.GONE);
                        llyEmptyCoupon.setVisibility(View.VISIBLE);
                    } else {
                        llyEmptyCoupon.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        // A new adapter is created each time the dialog binds, using the same list
                        // the caller passed in.
                        BaseAdapter<MyCouponEntity> mAdapter = new BaseAdapter<MyCouponEntity>(recyclerView, com.zenlavex.common.R.layout.item_choice_coupon, dataList) {
                            @Override
                            protected void convert(@NonNull BaseViewHolder baseViewHolder, MyCouponEntity item) {
                                double priceDouble = BuyMemberActivity.this.getPresenter().getCouponPrice(item);
                                // The presenter works out each coupon's value for the current
                                // selection, and it is rounded to whole yuan. For example, 19.6
                                // shows "20", and any non-positive value shows "0".
                                baseViewHolder.setText(com.zenlavex.common.R.id.tv_coupon_amount, priceDouble > 0 ? String.valueOf(Math.round(priceDouble)) : "0");
                                baseViewHolder.setText(com.zenlavex.common.R.id.tv_coupon_desc, item.getName());
                                baseViewHolder.setText(com.zenlavex.common.R.id.tv_coupon_validity, item.getBeginTime() + " — " + item.getEndTime());
                                // The selected background follows each coupon's own isSelected
                                // flag.
                                baseViewHolder.itemView.setBackgroundResource(item.isSelected() ? com.zenlavex.common.R.drawable.bg_coupon_selected : com.zenlavex.common.R.drawable.bg_coupon_un_selected);
                            }
                        };
                        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The presenter updates the selected coupon by promo code, then the
                            // view for the current mValidPeriod is redrawn (6, 12 or 24 only)
                            // before the sheet closes.
                            getPresenter().refreshSelectCoupon(dataList.get(position).getPromoCode());
                            if (6 == getPresenter().mValidPeriod) {
                                pack1DataRefresh();
                            } else if (12 == getPresenter().mValidPeriod) {
                                pack2DataRefresh();
                            } else if (24 == getPresenter().mValidPeriod) {
                                pack3DataRefresh();
                            }
                            popupView.dismiss();
                        });
                    }
                })
                .addOnClickListener(com.zenlavex.common.R.id.tv_add_coupon, com.zenlavex.common.R.id.tv_close)
                .setOnViewClickListener((BindViewHolder viewHolder, View view, BasePopupView popupView) -> {
                    int id = view.getId();
                    // "Add coupon" closes this sheet and opens the exchange dialog; the choice
                    // list is not reopened afterwards.
                    if (id == com.zenlavex.common.R.id.tv_add_coupon) {
                        popupView.dismiss();
                        showExchangeDiscountDialog();

                    } else if (id == com.zenlavex.common.R.id.tv_close) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.common.R.layout.dialog_choice_coupon))
                .show();
    }

    /**
     * 兑换优惠券
     */
    public void showExchangeDiscountDialog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .addOnClickListener(com.zenlavex.common.R.id.tv_close, com.zenlavex.common.R.id.tv_exchange)
                .setOnViewClickListener((BindViewHolder viewHolder, View view, BasePopupView popupView) -> {
                    int id = view.getId();
                    if (id == com.zenlavex.common.R.id.tv_close) {
                        popupView.dismiss();
                    } else if (id == com.zenlavex.common.R.id.tv_exchange) {
                        EditText etDiscountCode = viewHolder.getView(com.zenlavex.common.R.id.et_discount_code);
                        TextView tvInputErrorTips = viewHolder.getView(com.zenlavex.common.R.id.tv_input_error_tips);
                        // Empty input only shows a toast. Inside a lambda, this still refers to
                        // the activity, so the activity's toast and string lookups are used.
                        if (TextUtils.isEmpty(etDiscountCode.getText().toString())) {
                            this.showIconToastWarning(this.getString(com.zenlavex.common.R.string.toast_please_input_preference_code));
                        } else {
                            // The error tip is set to INVISIBLE, which keeps its space, before the
                            // presenter request. The popup and tip view are passed in so the
                            // presenter can report the result.
                            tvInputErrorTips.setVisibility(View.INVISIBLE);
                            // 兑换优惠券
                            getPresenter().codeTurnCoupon(popupView, etDiscountCode.getText().toString(), tvInputErrorTips);
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.common.R.layout.dialog_exchange_coupon))
                .show();
    }

    /**
     * 普通会员页面数据刷新
     */
    @Override
    public void vipDataRefresh() {
        // Unlike sVipDataRefresh, this does not set mSelectMemberType. The ordinary click sets 1
        // beforehand, while initUi calls it with whatever type the presenter already holds.
        getBinding().itvChoiceMemberTick.setVisibility(View.VISIBLE);
        getBinding().itvChoiceAdMemberTick.setVisibility(View.GONE);
        if (getPresenter().mOneYearBean != null) {
            getBinding().tvExpirationDate.setText(String.format(getString(com.zenlavex.common.R.string.buy_member_expiration_date), getPresenter().mOneYearBean.getRenewDate()));
        }
        // ---- 普通会员配图start ----
        getBinding().rlyOrdinaryMember.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_yellow);
        getBinding().rlyAdvancedMember.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);
        // The half-year box comes back (sVipDataRefresh hides it), and the one-year period is
        // highlighted by default.
        getBinding().flyHalfYear.setVisibility(View.VISIBLE);
        getBinding().itvHalfYearTick.setVisibility(View.GONE);
        getBinding().itvOneYearTick.setVisibility(View.VISIBLE);
        getBinding().itvTwoYearTick.setVisibility(View.GONE);
        getBinding().flyHalfYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);
        getBinding().flyOneYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_yellow);
        getBinding().flyTwoYear.setBackgroundResource(com.zenlavex.common.R.drawable.shape_around_gray_radius2);

        if (getPresenter().vipHalfGiftTime > 0) {
            // Half-year uses a literal label when gift months exist, e.g. vipHalfGiftTime 2 gives
            // "半年(赠送2个月)". Otherwise it uses the half_year string in black.
            getPresenter().setTextSpanString("半年" + "(赠送" + getPresenter().vipHalfGiftTime + "个月)", 2, getBinding().tvHalfYear);
        } else {
            getBinding().tvHalfYear.setText(this.getString(com.zenlavex.common.R.string.half_year));
            getBinding().tvHalfYear.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.black_333));
        }
        if (getPresenter().vipOneGiftTime > 0) {
            getPresenter().setTextSpanString(this.getString(com.zenlavex.common.R.string.one_year) + "(赠送" + getPresenter().vipOneGiftTime + "个月)", 2, getBinding().tvOneYear);
        } else {
            getBinding().tvOneYear.setText(this.getString(com.zenlavex.common.R.string.one_year));
            getBinding().tvOneYear.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.black_333));
        }
        if (getPresenter().vipTwoGiftTime > 0) {
            getPresenter().setTextSpanString(this.getString(com.zenlavex.common.R.string.two_year) + "(赠送" + getPresenter().vipTwoGiftTime + "个月)", 2, getBinding().tvTwoYear);
        } else {
            getBinding().tvTwoYear.setText(this.getString(com.zenlavex.common.R.string.two_year));
            getBinding().tvTwoYear.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.black_333));
        }
        // ---- 普通会员配图end ----

        // 续费不显示优惠券
        if (getPresenter().mIsRenewal) {
            getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
            getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.GONE);
        } else {
            // 显示已选优惠券的减免金额
            if (null != getPresenter().mSelectCoupon) {
                // 按套餐时长显示优惠券减免金额
                switch (getPresenter().mValidPeriod) {
                    case 6: //半年
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberHalfYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberHalfYear()));
                        break;
                    case 12: //1年
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberOneYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberOneYear()));
                        break;
                    case 24: //2年
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText(String.format("已减 ¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberTwoYear()));
                        getBinding().includeLayoutBuy.tvCouponReduce.setText(String.format("-¥%s", getPresenter().mSelectCoupon.getPromoConfig().getOrdinaryMemberTwoYear()));
                        break;
                    default:
                        getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                        getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
                        break;
                }
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.VISIBLE);
                getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.VISIBLE);
            } else {
                getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.GONE);
                getBinding().includeLayoutBuy.tvDiscountPrice.setText("无可用券");
            }
        }

        // The discount labels are reset to the ordinary wording, replacing the upgrade wording
        // that sVipDataRefresh sets for type 4 users.
        getBinding().includeLayoutBuy.tvDiscountTag1.setText(getString(com.zenlavex.common.R.string.discount_reduction));
        getBinding().includeLayoutBuy.tvDiscountTag2.setText(getString(com.zenlavex.common.R.string.member_renewal_discount));

        // 刷新实际支付价格
        getPresenter().refreshActualPrice();
        // 显示普通会员的价格
        getBinding().includeLayoutBuy.tvOriginalPrice.setText(String.format("¥%s", StringUtils.double2String(getPresenter().vipOneNormalPrice)));
        // Always shows the one-year ordinary prices. initUi calls pack1DataRefresh or
        // pack3DataRefresh afterwards when the stored period is 6 or 24.
        getBinding().includeLayoutBuy.tvPriceReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().vipOneReducePrice)));
        getBinding().includeLayoutBuy.tvRenewalMemberReduce.setText(String.format("-¥%s", StringUtils.double2String(getPresenter().vipOneMemberReducePrice)));
        this.validateActualPrice();
    }

    @Override
    protected BuyMemberContract.BuyMemberPresenter createPresenter() {
        // The presenter receives this activity as its view, so the contract callbacks above arrive
        // here.
        return new BuyMemberContract.BuyMemberPresenter(this);
    }

    @Override
    public BuyMemberActBinding initViewBinding() {
        // The binding is inflated with the activity's own layout inflater.
        return BuyMemberActBinding.inflate(getLayoutInflater());
    }
}

/*
 * Runs a checkout screen for one course: it asks the presenter for the latest order info and, when
 * no subject is given, for the course's coupons, then turns the returned prices into the amount to
 * pay. Both replies funnel into applyPromoCode, or into applyGroupPrice when subjectId is 0 or
 * more. Those methods share originalPrice, memberDiscount, timeLimitDiscount, couponList and
 * realPrice, so whichever reply lands last decides the shown price. Clicks pick a payment type,
 * open the coupon or installment dialogs, or submit the order with the current promoCode, payType
 * and creditPeriods. An expiry countdown and a payment-result subscription both trigger a fresh
 * order-info fetch, which reruns all pricing.
 */
package com.zenlavex.order.ui.act;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.R;
import com.zenlavex.common.dialog.AntCreditPayDialog;
import com.zenlavex.common.entity.order.LastCourseOrderInfoEntity;
import com.zenlavex.common.entity.user.MyCouponEntity;
import com.zenlavex.common.entity.user.PromoCouponEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.AntCreditPayCountUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.order.databinding.BuyCourseActBinding;
import com.zenlavex.order.ui.contract.BuyCourseContract;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/Order/BuyCourse", extras = 100001)
public class BuyCourseActivity extends BaseBindingUiActivity<BuyCourseContract.BuyCoursePresenter, BuyCourseActBinding>
        implements BuyCourseContract.BuyCourseView {

    /**
     * Stays -1 unless the launching Intent supplies subjectId. A value of -1 makes initView
     * request coupons, while 0 or more selects group pricing in notifyLastOrderInfo and adds
     * subject_id to the tracking event.
     */
    @Autowired(name = "subjectId")
    int subjectId = -1;
    @Autowired(name = "courseId")
    int courseId;
    @Autowired(name = "playType")
    int playType;
    @Autowired(name = "from")
    String from;

    /**
     * At most one timer runs: setCountDown cancels the previous one before starting another, and
     * onDestroy cancels and clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on the first installment-row click and then reused. While it is null, applyPromoCode
     * writes the installment hint itself; once it exists, only realPrice is pushed into it.
     */
    private AntCreditPayDialog antCreditPayDialog;
    /**
     * Latest list from notifyCouponList. When it is non-empty, applyPromoCode marks one entry
     * selected, and the chooser dialog both renders and indexes this same list.
     */
    private List<MyCouponEntity> couponList;

    /**
     * Installment count sent with every order. It starts at 3, changes only through the dialog
     * listener, and selects the fee rate for the inline hint.
     */
    private int creditPeriods = 3;

    /**
     * Set only in onClick and passed unchanged to getCourseOrder.
     */
    private int payType = 0; // 0:微信，1:支付宝，2:花呗分期

    /**
     * Code sent with the order. Only applyPromoCode assigns it, and only when couponList is
     * non-empty.
     */
    private String promoCode;
    /**
     * Prices derived in notifyLastOrderInfo from whichever price tier applies. Both discounts are
     * reset to 0 on each response before being recomputed.
     */
    private double originalPrice;
    private double memberDiscount;
    private double timeLimitDiscount;

    /**
     * Hides the reduction row and, on the coupon path, requests the course's coupons, whose reply
     * arrives in notifyCouponList. retryLoad calls this again.
     */
    private void initView() {
        getBinding().includeLayoutBuy.llyDiscountReduction.setVisibility(View.GONE);
        if (subjectId == -1) {
            getPresenter().courseCouponList(null, courseId);
        }
    }

    /**
     * Chooses a coupon, recomputes realPrice with the optional tax surcharge, and refreshes every
     * price row. The loop tracks the coupon with the largest promo price but stops at the first
     * coupon whose code equals the argument, and that coupon wins regardless of size. Example:
     * with prices 10, 30 and 20 and the argument matching the third, promoPrice goes 10, then 30,
     * then 20 and the loop breaks, so 20 is used. With a null or unmatched argument, 30 is used.
     */
    private void applyPromoCode(String promoCode) {
        double promoPrice = 0.00;
        if (!ArrayUtils.isEmpty(couponList)) {
            // Fallback when nothing matches and no promo price is positive: the first coupon's
            // code is kept with selectPosition 0 and promoPrice 0.
            this.promoCode = couponList.get(0).getPromoCode();
            int selectPosition = 0;
            for (int i = 0; i < couponList.size(); i++) {
                if (!TextUtils.isEmpty(promoCode) && promoCode.equals(couponList.get(i).getPromoCode())) {
                    promoPrice = couponList.get(i).getPromoConfig().getPromoPrice();
                    this.promoCode = promoCode;
                    selectPosition = i;
                    break;
                }
                if (couponList.get(i).getPromoConfig().getPromoPrice() > promoPrice) {
                    promoPrice = couponList.get(i).getPromoConfig().getPromoPrice();
                    this.promoCode = couponList.get(i).getPromoCode();
                    selectPosition = i;
                }
            }
            // Rewrites every flag so the chooser dialog highlights only the chosen entry.
            for (int i = 0; i < couponList.size(); i++) {
                couponList.get(i).setSelected(i == selectPosition);
            }
            // The summary label rounds to whole units, while the reduction row below uses
            // StringUtils formatting.
            getBinding().includeLayoutBuy.tvDiscountPrice.setText("已减 ¥" + Math.round(promoPrice));
            getBinding().includeLayoutBuy.llyDiscountCoupon.setVisibility(View.VISIBLE);
            getBinding().includeLayoutBuy.tvCouponReduce.setText("-¥" + StringUtils.double2String(promoPrice));
        }
        // Tax is added only when order info is loaded and carries a positive tax point, and only
        // when the remaining share of the original price, as a percentage, falls below that point.
        if (getPresenter().mLastCourseOrderInfoEntity != null && getPresenter().mLastCourseOrderInfoEntity.getCourseTaxPoint() > 0) {
            if (100 * (originalPrice - timeLimitDiscount - memberDiscount - promoPrice) / originalPrice < getPresenter().mLastCourseOrderInfoEntity.getCourseTaxPoint()) {
                LogUtils.logD("低于税点百分比：" + getPresenter().mLastCourseOrderInfoEntity.getCourseTaxPoint());
                // Example: an original price of 100 with discounts of 10, 20 and 30 leaves 40,
                // which is 40 percent. With a tax point of 50, the tax is 40 × 0.06 = 2.4, cut to
                // 2, so realPrice becomes 42.
                double taxPrice = BigDecimal.valueOf((originalPrice - timeLimitDiscount - memberDiscount - promoPrice) * 0.06).setScale(0, RoundingMode.DOWN).doubleValue(); //税点按优惠后价格的6%计算，舍去小数
                realPrice = StringUtils.double2(originalPrice - timeLimitDiscount - memberDiscount - promoPrice + taxPrice);
                getBinding().includeLayoutBuy.tvTaxPoint.setText("+¥" + StringUtils.double2String(taxPrice));
                getBinding().includeLayoutBuy.llyTaxPoint.setVisibility(View.VISIBLE);
            } else {
                LogUtils.logD("未低于税点百分比：" + getPresenter().mLastCourseOrderInfoEntity.getCourseTaxPoint());
                realPrice = StringUtils.double2(originalPrice - timeLimitDiscount - memberDiscount - promoPrice);
                getBinding().includeLayoutBuy.llyTaxPoint.setVisibility(View.GONE);
            }
        } else {
            LogUtils.logD("未配置税点百分比");
            realPrice = StringUtils.double2(originalPrice - timeLimitDiscount - memberDiscount - promoPrice);
            getBinding().includeLayoutBuy.llyTaxPoint.setVisibility(View.GONE);
        }
        getBinding().includeLayoutBuy.tvOriginalPrice.setText("¥" + StringUtils.double2String(originalPrice));
        getBinding().includeLayoutBuy.tvRealPayPrice.setText("¥" + StringUtils.double2String(realPrice));
        if (memberDiscount > 0) {
            getBinding().includeLayoutBuy.tvMemberReduce.setText("-¥" + StringUtils.double2String(memberDiscount));
            getBinding().includeLayoutBuy.llyDiscountMember.setVisibility(View.VISIBLE);
        } else {
            getBinding().includeLayoutBuy.llyDiscountMember.setVisibility(View.GONE);
        }
        if (timeLimitDiscount > 0) {
            getBinding().includeLayoutBuy.tvTimeLimitDiscount.setText("-¥" + StringUtils.double2String(timeLimitDiscount));
            getBinding().includeLayoutBuy.llyDiscountTimeLimit.setVisibility(View.VISIBLE);
        } else {
            getBinding().includeLayoutBuy.llyDiscountTimeLimit.setVisibility(View.GONE);
        }
        // The installment option is offered only when realPrice reaches the presenter's
        // mHuaBeiPrice.
        if (realPrice < getPresenter().mHuaBeiPrice) {
            getBinding().includeLayoutBuy.llyAntCreditPay.setVisibility(View.GONE);
        } else {
            getBinding().includeLayoutBuy.llyAntCreditPay.setVisibility(View.VISIBLE);
        }
        // Before the dialog exists, the hint is computed here from creditPeriods. Rates are
        // defined for 3, 6 and 12 periods, and any other count keeps 0.0. After the dialog exists,
        // the hint text changes only through the dialog's listener.
        if (antCreditPayDialog != null) {
            antCreditPayDialog.setPrice(realPrice);
        } else {
            //花呗各分期的费率
            double feeRatePeriods = 0.0;
            switch (creditPeriods) {
                case 3:
                    feeRatePeriods = 0.023;
                    break;
                case 6:
                    feeRatePeriods = 0.045;
                    break;
                case 12:
                    feeRatePeriods = 0.075;
                    break;
            }
            String principalFee = AntCreditPayCountUtils.countPrinAndFee(creditPeriods, feeRatePeriods, realPrice).toString();
            getBinding().includeLayoutBuy.tvAntHint.setText(String.format(getString(R.string.ant_credit_periods), principalFee, creditPeriods));
        }
    }

    /**
     * Builds the dialog lazily from the current realPrice. Later price changes reach it through
     * setPrice in applyPromoCode.
     */
    private void showAntCreditDialog() {
        if (antCreditPayDialog == null) {
            antCreditPayDialog = new AntCreditPayDialog(this, realPrice);
            // Stores the chosen period count for the next order request and shows the per-period
            // amount the dialog computed.
            antCreditPayDialog.setListener((creditPeriods, pricePerPeriods, serviceCharge) -> {
                BuyCourseActivity.this.creditPeriods = creditPeriods;
                getBinding().includeLayoutBuy.tvAntHint.setText(String.format(getString(R.string.ant_credit_periods), pricePerPeriods, BuyCourseActivity.this.creditPeriods));
            });
            antCreditPayDialog.show();
        } else {
            antCreditPayDialog.show();
        }
    }


    /**
     * Written by applyPromoCode or applyGroupPrice. It is read for the installment threshold, the
     * dialog and the hint.
     */
    private double realPrice; //实付价格


    /**
     * Group-price path: the coupon chooser is hidden, and the group price replaces every other
     * discount, with the same tax rule measured against groupPrice. Example: an original price of
     * 200 and a group price of 80 is 40 percent. With a tax point of 50, the tax is 80 × 0.06 =
     * 4.8, cut to 4, giving 84.
     */
    private void applyGroupPrice(double groupPrice) {
        getBinding().includeLayoutBuy.llyChoiceCoupon.setVisibility(View.GONE);
        getBinding().llyDottedLine.setVisibility(View.GONE);
        // A group price that is not positive leaves the collage reduction row as it was.
        if (groupPrice > 0) {
            getBinding().includeLayoutBuy.llyDiscountCollage.setVisibility(View.VISIBLE);
            getBinding().includeLayoutBuy.tvCollageReduce.setText("-¥" + StringUtils.double2String(originalPrice - groupPrice));
        }
        realPrice = groupPrice;
        getBinding().includeLayoutBuy.tvOriginalPrice.setText("¥" + StringUtils.double2String(originalPrice));
        // Reads the presenter's order info directly. This method is called only from
        // notifyLastOrderInfo.
        if (getPresenter().mLastCourseOrderInfoEntity.getCourseTaxPoint() > 0) {
            if (100 * groupPrice / originalPrice < getPresenter().mLastCourseOrderInfoEntity.getCourseTaxPoint()) {
                double taxPrice = BigDecimal.valueOf(groupPrice * 0.06).setScale(0, RoundingMode.DOWN).doubleValue(); //税点按团购价的6%计算，舍去小数
                realPrice = StringUtils.double2(groupPrice + taxPrice);
                getBinding().includeLayoutBuy.tvTaxPoint.setText("+¥" + StringUtils.double2String(taxPrice));
                getBinding().includeLayoutBuy.llyTaxPoint.setVisibility(View.VISIBLE);
            } else {
                realPrice = groupPrice;
                getBinding().includeLayoutBuy.llyTaxPoint.setVisibility(View.GONE);
            }
        } else {
            realPrice = groupPrice;
            getBinding().includeLayoutBuy.llyTaxPoint.setVisibility(View.GONE);
        }
        getBinding().includeLayoutBuy.tvRealPayPrice.setText("¥" + StringUtils.double2String(realPrice));
    }

    @Override
    public void notifyCouponList(List<MyCouponEntity> couponList, String defaultCode, boolean isSucceed) {
        // Stores the list as delivered and reprices with the server's default code. If order info
        // arrives later, notifyLastOrderInfo reprices again using the order's own promo code.
        this.couponList = couponList;
        applyPromoCode(defaultCode);
    }

    @Override
    public void notifyLastOrderInfo(LastCourseOrderInfoEntity lastCourseOrderInfoEntity, boolean isSucceed) {
        // A failed or empty response leaves the screen unchanged.
        if (isSucceed && lastCourseOrderInfoEntity != null) {
            showContent();
            // The countdown row appears only while the end time is still in the future.
            if (lastCourseOrderInfoEntity.getValidPeriodEndTime() > System.currentTimeMillis()) { //倒计时还没结束
                getBinding().llyCountDown.setVisibility(View.VISIBLE);
                setCountDown(lastCourseOrderInfoEntity.getValidPeriodEndTime());
            } else {
                getBinding().llyCountDown.setVisibility(View.GONE);
            }
            //用户信息
            if (lastCourseOrderInfoEntity.getUser() != null) {
                getBinding().tvNickName.setText(lastCourseOrderInfoEntity.getUser().getNickName());
                getBinding().tvAccount.setText(String.format("(%s)", lastCourseOrderInfoEntity.getUser().getUserLogin()));
            } else {
                getBinding().tvNickName.setText(PmCacheHelper.getInstance().getUserInfo().getNickName());
                getBinding().tvAccount.setText(String.format("(%s)", PmCacheHelper.getInstance().getUserInfo().getLoginUser()));
            }
            LastCourseOrderInfoEntity.PromoCodeInfoBean promoCodeInfoBean = lastCourseOrderInfoEntity.getPromoCodeInfo();
            if (lastCourseOrderInfoEntity.getCourseInfo() != null) { //课程信息
                if (!TextUtils.isEmpty(lastCourseOrderInfoEntity.getCourseInfo().getTutorName())) {
                    getBinding().tvCourseTeacher.setText(String.format("讲师:%s", lastCourseOrderInfoEntity.getCourseInfo().getTutorName()));
                }
                //课程有效期
                if (lastCourseOrderInfoEntity.getCourseInfo().getValidityDay() > 0) {
                    getBinding().tvCourseValidity.setText(String.format("有效期 %d 天", lastCourseOrderInfoEntity.getCourseInfo().getValidityDay()));
                }
                getBinding().tvCourseTitle.setText(lastCourseOrderInfoEntity.getCourseInfo().getName());
                ImageLoaderUtils.loadImage(lastCourseOrderInfoEntity.getCourseInfo().getCoverUrl(), getBinding().ivCourse, R.drawable.loading_bg_big);
            }
            LastCourseOrderInfoEntity.PriceInfoBean priceInfoBean = lastCourseOrderInfoEntity.getPriceInfo();
            if (priceInfoBean != null) { //价格信息
                // A positive discount price becomes the headline price, with the list price struck
                // through; otherwise the list price is the headline.
                if (priceInfoBean.getDiscountPrice() > 0) {
                    getBinding().tvPresentPrice.setText(String.format("¥%s", priceInfoBean.getDiscountPrice()));
                    getBinding().tvNormalPrice.setText(String.format("¥%s", priceInfoBean.getPrice()));
                    getBinding().tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    getBinding().tvNormalPrice.setVisibility(View.VISIBLE);
                } else {
                    getBinding().tvPresentPrice.setText(String.format("¥%s", priceInfoBean.getPrice()));
                }
                // Discounts are reset per response so a tier that no longer applies leaves no
                // stale value. Tiers are tried in order: advanced member, then member, then plain
                // price, and the first positive one wins. Example: price 299, advanced member
                // price 199 and its discount price 149 give memberDiscount 100 and
                // timeLimitDiscount 50. If no tier is positive, originalPrice keeps its previous
                // value.
                timeLimitDiscount = 0;
                memberDiscount = 0;
                if (priceInfoBean.getAdvancedMemberPrice() > 0) {
                    originalPrice = priceInfoBean.getPrice();
                    if (priceInfoBean.getAdvancedMemberDiscountPrice() > 0) {
                        timeLimitDiscount = StringUtils.double2(priceInfoBean.getAdvancedMemberPrice() - priceInfoBean.getAdvancedMemberDiscountPrice());
                    }
                    memberDiscount = StringUtils.double2(priceInfoBean.getPrice() - priceInfoBean.getAdvancedMemberPrice());
                } else if (priceInfoBean.getMemberPrice() > 0) {
                    originalPrice = priceInfoBean.getPrice();
                    if (priceInfoBean.getMemberDiscountPrice() > 0) {
                        timeLimitDiscount = StringUtils.double2(priceInfoBean.getMemberPrice() - priceInfoBean.getMemberDiscountPrice());
                    }
                    memberDiscount = StringUtils.double2(priceInfoBean.getPrice() - priceInfoBean.getMemberPrice());
                } else if (priceInfoBean.getPrice() > 0) {
                    originalPrice = priceInfoBean.getPrice();
                    if (priceInfoBean.getDiscountPrice() > 0) {
                        timeLimitDiscount = StringUtils.double2(priceInfoBean.getPrice() - priceInfoBean.getDiscountPrice());
                    }
                }
                // Uses the group path when a subject is given. Otherwise it reprices with the
                // order's promo code, or with null so the largest coupon is chosen.
                if (subjectId >= 0) {
                    applyGroupPrice(lastCourseOrderInfoEntity.getGroupPrice());
                } else {
                    if (promoCodeInfoBean != null) {
                        applyPromoCode(promoCodeInfoBean.getPromoCode());
                    } else {
                        applyPromoCode(null);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (com.zenlavex.order.R.id.lly_we_chat_pay == viewId) { //微信支付
            payType = 0;
            getBinding().includeLayoutBuy.ivChoiceWeChat.setImageResource(R.drawable.ic_checked);
            getBinding().includeLayoutBuy.ivChoiceAli.setImageResource(R.drawable.ic_uncheck);
            getBinding().includeLayoutBuy.ivChoiceAnt.setImageResource(R.drawable.ic_uncheck);
        } else if (com.zenlavex.order.R.id.lly_ali_pay == viewId) {
            payType = 1;
            getBinding().includeLayoutBuy.ivChoiceWeChat.setImageResource(R.drawable.ic_uncheck);
            getBinding().includeLayoutBuy.ivChoiceAli.setImageResource(R.drawable.ic_checked);
            getBinding().includeLayoutBuy.ivChoiceAnt.setImageResource(R.drawable.ic_uncheck);
        } else if (com.zenlavex.order.R.id.lly_ant_credit_pay == viewId) { // 花呗分期
            payType = 2;
            getBinding().includeLayoutBuy.ivChoiceWeChat.setImageResource(R.drawable.ic_uncheck);
            getBinding().includeLayoutBuy.ivChoiceAli.setImageResource(R.drawable.ic_uncheck);
            getBinding().includeLayoutBuy.ivChoiceAnt.setImageResource(R.drawable.ic_checked);
            showAntCreditDialog();
        } else if (com.zenlavex.order.R.id.lly_choice_coupon == viewId) {
            showChoiceDiscountDialog(couponList);
        } else if (com.zenlavex.order.R.id.tv_buy_course == viewId) {
            getPresenter().getCourseOrder(promoCode, courseId, subjectId, payType, from, creditPeriods);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // subject_id is tracked only when a subject is given.
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", courseId);
        if (subjectId >= 0) {
            params.put("subject_id", subjectId);
        }
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "checkout_counter_course", "order_checkout_counter_course", params);

        getPresenter().initWeChatPay(this);
        // Order info and, on the coupon path, coupons are both requested here. Each reply
        // reprices, so their arrival order does not matter for the final choice.
        getPresenter().getLastOrderInfo(courseId, subjectId, playType);
        initView();

        //收到支付结果后，刷新订单信息
        RxBus.getInstance().toObservable(this, PayResultEvent.class).subscribe(payResultEvent -> {
            // Every payment result refetches order info, which reruns pricing and restarts the
            // countdown.
            getPresenter().getLastOrderInfo(courseId, subjectId, playType);
        }).isDisposed();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep updating views and refetching after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void reLoadInfo() {
        // Refetches order info only. retryLoad below also reruns initView, which re-requests
        // coupons on the coupon path.
        getPresenter().getLastOrderInfo(courseId, subjectId, playType);
    }

    @Override
    public void retryLoad() {
        initView();
        getPresenter().getLastOrderInfo(courseId, subjectId, playType);
    }

    //开始倒计时
    public void setCountDown(long validPeriodEndTime) {
        // Shows the remaining time at once, then updates it every second. The previous timer is
        // cancelled first because payment results and expiry both refetch order info, which calls
        // this method again. Example: an end time 90 500 ms away displays TimeUtils.change(90),
        // since integer division drops the partial second.
        if (validPeriodEndTime > System.currentTimeMillis()) {
            long distanceTime = validPeriodEndTime - System.currentTimeMillis();
            getBinding().tvCountDown.setText(TimeUtils.change((int) (distanceTime / 1000)));
            //停止上一次的倒计时
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(distanceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (getBinding().tvCountDown != null) {
                        getBinding().tvCountDown.setText(TimeUtils.change((int) (millisUntilFinished / 1000)));
                    }
                }

                @Override
                public void onFinish() {
                    // On expiry the row is hidden and order info is refetched. The new reply
                    // either keeps the row hidden or, if the end time lies in the future again,
                    // starts a new timer.
                    if (getBinding().tvCountDown != null) {
                        getBinding().tvCountDown.setText("00:00");
                        getBinding().llyCountDown.setVisibility(View.GONE);
                        //重新获取订单信息
                        getPresenter().getLastOrderInfo(courseId, subjectId, playType);
                    }
                }
            }.start();
        } else {
            // The end time has already passed: show zero and hide the row without starting a
            // timer.
            getBinding().tvCountDown.setText("00:00");
            getBinding().llyCountDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener() {
        // Routes each payment row, the coupon row and the buy button to onClick.
        super.setOnClickListener();
        getBinding().includeLayoutBuy.llyWeChatPay.setOnClickListener(this);
        getBinding().includeLayoutBuy.llyAliPay.setOnClickListener(this);
        getBinding().includeLayoutBuy.llyAntCreditPay.setOnClickListener(this);
        getBinding().includeLayoutBuy.llyChoiceCoupon.setOnClickListener(this);
        getBinding().tvBuyCourse.setOnClickListener(this);
    }

    /**
     * Bottom sheet listing couponList. Highlights come from the isSelected flags that
     * applyPromoCode set.
     */
    public void showChoiceDiscountDialog(List<MyCouponEntity> couponList) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    LinearLayout lyEmptyCoupon = holder.getView(R.id.lly_empty_coupon);
                    RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                    // An empty or missing list shows the placeholder instead of the list.
                    if (ArrayUtils.isEmpty(couponList)) {
                        recyclerView.setVisibility(View.GONE);
                        lyEmptyCoupon.setVisibility(View.VISIBLE);
                    } else {
                        lyEmptyCoupon.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        BaseAdapter<MyCouponEntity> adapter = new BaseAdapter<MyCouponEntity>(recyclerView, R.layout.item_choice_coupon, couponList) {
                            @Override
                            protected void convert(@NonNull BaseViewHolder helper, MyCouponEntity item) {
                                double price = item.getPromoConfig().getPromoPrice();
                                // The amount is rounded to whole units, and amounts that are not
                                // positive show 0.
                                helper.setText(R.id.tv_coupon_amount, price > 0 ? String.valueOf(Math.round(price)) : "0");
                                helper.setText(R.id.tv_coupon_desc, item.getName());
                                helper.setText(R.id.tv_coupon_validity, item.getBeginTime() + " — " + item.getEndTime());
                                if (item.isSelected()) {
                                    helper.itemView.setBackgroundResource(R.drawable.bg_coupon_selected);
                                } else {
                                    helper.itemView.setBackgroundResource(R.drawable.bg_coupon_un_selected);
                                }
                            }
                        };
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            // Reprices with the tapped coupon's code. Because applyPromoCode stops
                            // at a matching code, this coupon wins even over a larger one listed
                            // earlier.
                            applyPromoCode(couponList.get(position).getPromoCode());
                            popupView.dismiss();
                        });
                    }
                })
                .addOnClickListener(R.id.tv_add_coupon, R.id.tv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    if (R.id.tv_add_coupon == id) {
                        // Switches to the code-entry sheet and closes this one.
                        showExchangeDiscountDialog();
                        popupView.dismiss();
                    } else if (R.id.tv_close == id) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_choice_coupon))
                .show();
    }

    public void showExchangeDiscountDialog() {
        // Sheet for redeeming a typed code. An empty field only shows a warning toast.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .addOnClickListener(R.id.tv_close, R.id.tv_exchange)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    if (R.id.tv_exchange == id) {
                        EditText editText = holder.getView(R.id.et_discount_code);
                        TextView errorTips = holder.getView(R.id.tv_input_error_tips);
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            errorTips.setVisibility(View.INVISIBLE);
                            // The presenter receives the popup and the error label so it can close
                            // the sheet or show the error itself.
                            getPresenter().codeTurnCoupon(editText.getText().toString(), courseId, popupView, errorTips);
                        } else {
                            showIconToastWarning(getString(R.string.toast_please_input_preference_code));
                        }
                    } else if (R.id.tv_close == id) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_exchange_coupon))
                .show();
    }


    @Override
    public void turnCouponResult(PromoCouponEntity promoCouponEntity, boolean isSucceed) {
        if (isSucceed && promoCouponEntity != null) {
            getBinding().includeLayoutBuy.tvDiscountPrice.setText("已减 ¥" + promoCouponEntity.getPromoConfig().getPromoPrice());
        }
    }


    @Override
    protected BuyCourseContract.BuyCoursePresenter createPresenter() {
        return new BuyCourseContract.BuyCoursePresenter(this);
    }

    @Override
    public BuyCourseActBinding initViewBinding() {
        return BuyCourseActBinding.inflate(getLayoutInflater());
    }
}

/*
 * Drives a membership checkout screen. onCreate reads intent extras, subscribes to WeChat pay
 * callbacks, sets up the view and calls refreshData, which takes the global config from cache or
 * network and hands it to initData. initData settles tier and renewal state and fills the price
 * fields. It then loads coupons, whose completion loads the last order info, or for renewals loads
 * the order info directly. refreshActualPrice prices the current selection, and setPartPriceText
 * adds tax, the total and the installment hint. buyMember pays the last unexpired order when tier
 * and period match, otherwise it creates a new order; WeChat and Alipay outcomes are both
 * re-posted as PayResultEvent.
 */
package com.zenlavex.order.ui.contract;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.OrderApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.dialog.AntCreditPayDialog;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.order.LastMemberOrderInfoEntity;
import com.zenlavex.common.entity.order.PayResultEntity;
import com.zenlavex.common.entity.user.MyCouponEntity;
import com.zenlavex.common.entity.user.PromoCouponEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.entity.user.UserInfoCompleteStatusEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.pay.WeChatPayCallBackEvent;
import com.zenlavex.common.event.pay.WeChatPayRequestEvent;
import com.zenlavex.common.event.user.CodeTurnCouponSuccessEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.AntCreditPayCountUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.network.enums.NetworkState;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.startschool.alipay.AliPayHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups the view callbacks with the presenter that computes membership prices and runs payments
 * for the checkout screen.
 */
public class BuyMemberContract {

    /**
     * Callbacks the presenter drives. The presenter also calls BaseView's toast and loading-dialog
     * methods through mView.
     */
    public interface BuyMemberView extends BaseView {
        /**
         * orderInfo may be null. getLastOrderInfo passes the current field even when the response
         * has no result or the request fails with an error message, so the UI is initialised in
         * all three of those paths.
         */
        void initUi(GlobalConfigEntity configEntity, LastMemberOrderInfoEntity orderInfo);

        /**
         * The presenter calls this with the renewal discount row, the installment row and the
         * coupon row ids, showing or hiding them as renewal state and the total change.
         */
        void isVisibleView(@IdRes int resId, boolean visible);

        void initView();/* 初始化 view */

        /**
         * Receives text built from the ant_credit_periods format with a fee or per-period amount
         * and the installment count. It is called from setPartPriceText before the dialog exists,
         * and from the dialog listener afterwards.
         */
        void setAntHintText(String s);

        /**
         * Receives 0 when no tax rule applies. Otherwise it receives a whole-number amount that
         * has already been added to mActualPriceDouble.
         */
        void setTaxPriceText(double tax);

        /**
         * Receives the final total, after any tax, prefixed with ¥.
         */
        void setRealPayPriceText(String s);

        /**
         * Called when the total falls below mHuabeiPrice while pay type 2 is selected, because the
         * installment row is hidden at that point.
         */
        void autoChangeAliPay();

        /**
         * Receives the promo price string from the redeemed coupon's promo config.
         */
        void codeTurnCouponSuccess(String s);

        /**
         * Called after each coupon response reaches onNext when the tier is 1. sVipDataRefresh
         * covers tier 2, and tier 3 triggers neither.
         */
        void vipDataRefresh();

        void sVipDataRefresh();
    }

    /**
     * Holds the checkout state as fields shared by the async callbacks. initData fills the prices,
     * refreshActualPrice and setPartPriceText derive the totals, and the pay methods read tier,
     * period, pay type, installment count and promo code from here.
     */
    public static class BuyMemberPresenter extends BasePresenter<BuyMemberView> {
        /**
         * onCreate replaces this with the BecomeMemberType extra, defaulting to -1 when the extra
         * is absent so that initData picks the tier from the user type. It stays 1 when there is
         * no activity or intent.
         */
        public int mSelectMemberType = 1; // 1普通会员 2高级会员 3升级会员
        /**
         * The vip fields come from the ordinary-member beans and the sVip fields from the
         * advanced-member beans. NormalPrice is the list price. ReducePrice is the list price
         * minus the discount price, or 0 when no discount price is set. refreshActualPrice
         * overwrites the sVip values with upgrade prices for user type 4.
         */
        public double vipHalfNormalPrice;
        public double vipOneNormalPrice;
        public double vipTwoNormalPrice;
        public double sVipOneNormalPrice;
        public double sVipTwoNormalPrice;
        public double vipHalfReducePrice;
        public double vipOneReducePrice;
        public double vipTwoReducePrice;
        public double sVipOneReducePrice;
        public double sVipTwoReducePrice;
        /**
         * Gift times are copied from the matching beans in initData. vVipTwoGiftTime comes from
         * the advanced two-year bean.
         */
        public int vipHalfGiftTime;
        public int vipOneGiftTime;
        public int vipTwoGiftTime;
        public int sVipOneGiftTime;
        public int vVipTwoGiftTime;
        // 实际的价格
        public double mActualPriceDouble;
        // 支付类型
        public int mPayType;
        /**
         * getLastOrderInfo replaces this with the last order's period when that order has a
         * positive end time and a positive period. getCouponPrice and every price switch key on
         * this value.
         */
        public int mValidPeriod = 12; // 有效期（月）：6、12、24
        /**
         * Both stay 0 when the config has no upgrade beans.
         */
        public int mUpdateOneGiftTime;
        public int mUpdateTwoGiftTime;
        /**
         * screenCoupon rebuilds this from the mAllCouponList coupons whose amount for the current
         * tier and period is above 0. When it is not empty, refreshSelectCoupon flags exactly one
         * entry as selected.
         */
        public List<MyCouponEntity> mShowCouponList;
        /**
         * Null when no coupon is shown. refreshActualPrice subtracts this coupon's amount for the
         * current tier and period.
         */
        public MyCouponEntity mSelectCoupon;
        public GlobalConfigEntity mGlobalConfigEntity;
        public LastMemberOrderInfoEntity mLastMemberOrderInfoEntity;
        /**
         * Holds the from extra. The value fromPush makes onDestroy open the /App/Main route.
         */
        private String mFromPage;
        /**
         * Threshold taken from the global config in initData. Totals below it hide the installment
         * row.
         */
        private double mHuabeiPrice;
        /**
         * Price beans are taken from the global config in initData. The two upgrade beans stay
         * null when the config carries no upgrade data.
         */
        public GlobalConfigEntity.MemberPriceBean.OrdinaryMemberBean.HalfYearBean mHalfYearBean;
        public GlobalConfigEntity.MemberPriceBean.OrdinaryMemberBean.OneYearBean mOneYearBean;
        public GlobalConfigEntity.MemberPriceBean.OrdinaryMemberBean.TwoYearBean mTwoYearBean;
        public GlobalConfigEntity.MemberPriceBean.AdvancedMemberBean.OneYearBeanX mOneYearBeanX;
        public GlobalConfigEntity.MemberPriceBean.AdvancedMemberBean.TwoYearBeanX mTwoYearBeanX;
        public GlobalConfigEntity.MemberPriceBean.MembersUpgradeBean.OneYearBeanXX mOneYearBeanUpdate;
        public GlobalConfigEntity.MemberPriceBean.MembersUpgradeBean.TwoYearBeanXX mTwoYearBeanUpdate;
        // 是否是续费
        public boolean mIsRenewal;
        /**
         * Renewal discounts, computed in initData only while mIsRenewal is true. Each is the base
         * price minus the renewal price that applies to the user's type and remaining time.
         */
        public double vipHalfMemberReducePrice;
        public double vipOneMemberReducePrice;
        public double vipTwoMemberReducePrice;
        public double sVipTwoMemberReducePrice;
        /**
         * Holds every coupon parsed from the last coupon list response, before screenCoupon
         * filters them.
         */
        private List<MyCouponEntity> mAllCouponList;
        /**
         * Promo code of the selected coupon, sent with getMemberOrderPay when a new order is
         * created.
         */
        private String mSelectPromoCode;
        /**
         * Installment count, 3 until the dialog listener changes it. It is sent to antCreditPay
         * and getMemberOrderPay, and it picks the factor for the installment hint in
         * setPartPriceText.
         */
        private int mAntCurrentNum = 3;
        /**
         * These three thresholds are copied from the last order info and stay 0 otherwise. A value
         * of 0 turns off the matching tax branch in setPartPriceText.
         */
        public int memberTaxPoint = 0;//普通会员
        public int seniorMemberTaxPoint = 0;//高级会员
        public int membersUpgradeTaxPoint = 0;//升级为高级会员
        public double sVipOneMemberReducePrice;
        /**
         * Created once by showAntPayDialog. While it exists, setPartPriceText pushes the total
         * into it instead of writing the hint text.
         */
        private AntCreditPayDialog mCreditPayDialog;

        public BuyMemberPresenter(BuyMemberView view) {
            super(view);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            // Without an activity or intent, the fields keep their defaults. The tier then stays 1
            // instead of taking the -1 value that triggers auto-selection.
            if (getActivity() != null && getActivity().getIntent() != null) {
                mIsRenewal = getActivity().getIntent().getBooleanExtra("isRenewal", false);
                mFromPage = getActivity().getIntent().getStringExtra("from");
                mSelectMemberType = getActivity().getIntent().getIntExtra("BecomeMemberType", -1);
                LogUtils.logD("mIsRenewal" + mIsRenewal + "-----memberType：" + mSelectMemberType);
            }
            // 监听支付回调事件
            initWeChatPay(owner);
            // The view is set up before refreshData because a cached config makes initData run
            // synchronously, and initData calls back into the view.
            mView.initView();
            refreshData();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            super.onDestroy(owner);
            if (!TextUtils.isEmpty(this.mFromPage) && "fromPush".equals(this.mFromPage)) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
        }

        /**
         * 监听支付回调事件
         */
        private void initWeChatPay(@NonNull LifecycleOwner owner) {
            RxBus.getInstance().toObservable(owner, WeChatPayCallBackEvent.class)
                    .subscribe(requestEvent -> {
                        // Only events with pay type 65281 are handled, the same value this
                        // presenter puts on its WeChatPayRequestEvent. Callback types outside the
                        // three cases do nothing.
                        if (requestEvent.getPayType() == 65281) {
                            switch (requestEvent.getCallBackType()) {
                                case 65281:
                                    // The callback is re-posted as a PayResultEvent. A new
                                    // purchase then goes to the profile check, while a renewal
                                    // shows a toast and closes the screen.
                                    RxBus.getInstance().post(new PayResultEvent(65281, 1));
                                    if (!mIsRenewal) {
                                        isUserInfoComplete();
                                    } else {
                                        mView.showToast("续费成功");
                                        finishThisAct();
                                    }
                                    break;
                                case 65282: // 支付失败
                                    mView.showToast(mContext.getString(R.string.toast_payment_fail));
                                    RxBus.getInstance().post(new PayResultEvent(65282, 1));
                                    break;
                                case 65283: // 支付取消
                                    RxBus.getInstance().post(new PayResultEvent(65283, 1));
                                    mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                                    break;
                            }
                        }
                    }).isDisposed();
        }

        /**
         * 获取上次订单信息
         */
        public void getLastOrderInfo() {
            mView.showLoadingDialog();
            // The request is keyed by mSelectMemberType, so it must run after initData has
            // replaced the -1 auto-select value, as its callers in this class do.
            parse(OrderApiManager.getInstance().getApis().getLastOrderInfo(mSelectMemberType), new NetWorkCallBack<HttpResult<LastMemberOrderInfoEntity>>() {
                @Override
                public void onNext(HttpResult<LastMemberOrderInfoEntity> response, boolean isSuccess) {
                    if (response.getResult() != null) {
                        mLastMemberOrderInfoEntity = response.getResult();
                        // The server period is adopted only when both the end time and the period
                        // are positive. For example, an order with period 24 moves mValidPeriod
                        // from 12 to 24, which lets buyMember pay that order when the tier also
                        // matches.
                        if (mLastMemberOrderInfoEntity.getValidPeriodEndTime() > 0 && mLastMemberOrderInfoEntity.getValidPeriod() > 0) {
                            mValidPeriod = mLastMemberOrderInfoEntity.getValidPeriod();
                        }
                        // Tax thresholds are refreshed only for a non-null result. A missing
                        // result leaves them at their previous values, which are 0 on a first
                        // load.
                        memberTaxPoint = mLastMemberOrderInfoEntity.getMemberTaxPoint();
                        seniorMemberTaxPoint = mLastMemberOrderInfoEntity.getSeniorMemberTaxPoint();
                        membersUpgradeTaxPoint = mLastMemberOrderInfoEntity.getMembersUpgradeTaxPoint();
                        mView.initUi(mGlobalConfigEntity, mLastMemberOrderInfoEntity);
                    } else {
                        mView.initUi(mGlobalConfigEntity, mLastMemberOrderInfoEntity);
                    }
                }

                @Override
                public void onErrorMessage(int httpResultCode, String message) {
                    // initUi still runs here, so the screen can be built from the config alone
                    // after the request fails.
                    mView.initUi(mGlobalConfigEntity, mLastMemberOrderInfoEntity);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The loading dialog opened at the start of this method is closed here rather
                    // than in onNext.
                    mView.closeLoadingDialog();
                }

            });
        }

        /**
         * 校验数据是否完整
         */
        private void isUserInfoComplete() {
            mView.showLoadingDialog();
            parse(UserApiManager.getInstance().getApis().isUserInfoComplete()
                    , new NetWorkCallBack<HttpResult<UserInfoCompleteStatusEntity>>() {
                        @Override
                        public void onNext(HttpResult<UserInfoCompleteStatusEntity> response, boolean isSuccess) {
                            // A result whose isComplete is 1 opens the ImprovingUserData route
                            // with type 1 and the status object. Any other value, a null result or
                            // an error message shows a toast instead. Every one of these paths
                            // closes this screen.
                            if (response.getResult() != null) {
                                if (1 == response.getResult().getIsComplete()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 1);
                                    bundle.putSerializable("InfoCompleteStatus", response.getResult());
                                    ARouterHelper.getInstance().startActivity("/User/ImprovingUserData", "Bundle", bundle);
                                    finishThisAct();
                                } else {
                                    mView.showToast("开通会员成功");
                                    finishThisAct();
                                }
                            } else {
                                mView.showToast("开通会员成功");
                                finishThisAct();
                            }
                        }

                        @Override
                        public void onErrorMessage(int httpResultCode, String message) {
                            mView.showToast("开通会员成功");
                            finishThisAct();
                        }
                    });
        }

        /**
         * 微信支付
         */
        private void weChatPay() {
            // Unlike goNewOrder, this request sends no tier, period or promo code. buyMember calls
            // it only when the unexpired last order matches the current tier and period.
            if (!AppUtils.isWeChatInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_we_chat_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().weChatPay(-1, -1, "order_checkout_counter_member@buy", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onNext(HttpResult<PayResultEntity> response, boolean isSuccess) {
                    // The result goes to the WeChat request handler through RxBus tagged 65281,
                    // the same value initWeChatPay filters callback events on.
                    RxBus.getInstance().post(new WeChatPayRequestEvent(mContext, response.getResult(), 65281));
                }

                @Override
                public void onErrorMessage(int httpResultCode, String message) {
                    // Codes 50301, 50303 and 50304 map to fixed messages. Any other code shows the
                    // server message, or a generic failure text when that message is empty.
                    if (httpResultCode == 50301) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (httpResultCode == 50303) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else if (httpResultCode == 50304) {
                        mView.showIconToastError(mContext.getString(R.string.toast_we_chat_pay_error));
                    } else {
                        String errorInfo = TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : message;
                        mView.showIconToastError(errorInfo);
                    }
                }
            });
        }

        private void antPay() {
            if (!AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            // Same request shape as aliPay, plus mAntCurrentNum, which is the installment count
            // chosen in the dialog or the default 3.
            parse(OrderApiManager.getInstance().getApis().antCreditPay(-1, mAntCurrentNum, -1, "order_checkout_counter_member@buy", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onNext(HttpResult<PayResultEntity> response, boolean isSuccess) {
                    if (response.getResult() != null) {
                        // A null result or empty pay info stops here. The loading dialog closes,
                        // an error shows, and no PayResultEvent is posted.
                        if (TextUtils.isEmpty(response.getResult().getPayInfo())) {
                            mView.closeLoadingDialog();
                            mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            return;
                        }
                        AliPayHelper aliPayHelper = new AliPayHelper(getActivity());
                        // setListener is called on the class, not on the new instance. It is set
                        // just before pay so that the outcome reaches mAliPayListener.
                        AliPayHelper.setListener(mAliPayListener);
                        aliPayHelper.pay(response.getResult().getPayInfo());
                    } else {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                    }
                }

                @Override
                public void onErrorMessage(int httpResultCode, String message) {
                    if (httpResultCode == 50301) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (httpResultCode == 50303) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else {
                        String errorInfo = TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : message;
                        mView.showIconToastError(errorInfo);
                    }
                }
            });
        }

        /**
         * 支付宝支付
         */
        private void aliPay() {
            if (!AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            // Plain Alipay payment of the existing order. The response and error handling match
            // antPay, so 50304 has no message of its own here.
            parse(OrderApiManager.getInstance().getApis().aliPay(-1, -1, "order_checkout_counter_member@buy", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onNext(HttpResult<PayResultEntity> response, boolean isSuccess) {
                    if (response.getResult() != null) {
                        if (TextUtils.isEmpty(response.getResult().getPayInfo())) {
                            mView.closeLoadingDialog();
                            mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            return;
                        }
                        AliPayHelper aliPayHelper = new AliPayHelper(getActivity());
                        AliPayHelper.setListener(mAliPayListener);
                        aliPayHelper.pay(response.getResult().getPayInfo());
                    } else {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                    }
                }

                @Override
                public void onErrorMessage(int httpResultCode, String message) {
                    if (httpResultCode == 50301) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (httpResultCode == 50303) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else {
                        String errorInfo = TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : message;
                        mView.showIconToastError(errorInfo);
                    }
                }
            });
        }

        /**
         * 支付回调
         */
        private final AliPayHelper.OnAliPayListener mAliPayListener = new AliPayHelper.OnAliPayListener() {
            @Override
            public void onWait() {
                // 等待支付结果
            }

            @Override
            public void onSuccess() {
                // Mirrors callback type 65281 in initWeChatPay: post the result, then run the
                // profile check for a new purchase, or show a toast and close for a renewal.
                RxBus.getInstance().post(new PayResultEvent(65281, 1));
                if (!mIsRenewal) {
                    isUserInfoComplete();
                } else {
                    mView.showToast("续费成功");
                    finishThisAct();
                }

            }

            @Override
            public void onFail() {
                // Both onFail overloads post 65282. This one shows a fixed resource message; the
                // other shows the message it receives.
                mView.showToast(mContext.getString(R.string.toast_payment_fail));
                RxBus.getInstance().post(new PayResultEvent(65282, 1));
            }

            @Override
            public void onCancel() {
                // Posts 65283, which is what the cancel branch of the WeChat handler also posts.
                mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                RxBus.getInstance().post(new PayResultEvent(65283, 1));
            }

            @Override
            public void onFail(String message) {
                mView.showToast(message);
                RxBus.getInstance().post(new PayResultEvent(65282, 1));
            }
        };

        /**
         * 前往支付
         */
        private void goNewOrder() {
            // The required app follows mPayType: 0 needs WeChat, while 1 and 2 both need Alipay,
            // because installments also go through AliPayHelper.
            if (mPayType == 0 && !AppUtils.isWeChatInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_we_chat_app));
                return;
            }
            if (mPayType != 0 && !AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            // Creates a new order from the full selection: mPayType + 1 (so 0, 1 and 2 become 1, 2
            // and 3), the installment count, tier, period, promo code, the cached buy channel and
            // the fixed value "3".
            parse(OrderApiManager.getInstance().getApis().getMemberOrderPay(mPayType + 1, mAntCurrentNum, mSelectMemberType, mValidPeriod, mSelectPromoCode, PmCacheHelper.getInstance().getBuyChannel(), "3", "order_checkout_counter_member@buy", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onNext(HttpResult<PayResultEntity> response, boolean isSuccess) {
                    // For WeChat, the result goes straight into a WeChatPayRequestEvent. The other
                    // pay types need non-empty pay info before AliPayHelper runs.
                    if (mPayType == 0) {
                        RxBus.getInstance().post(new WeChatPayRequestEvent(mContext, response.getResult(), 65281));
                        return;
                    }
                    if (response.getResult() != null) {
                        if (TextUtils.isEmpty(response.getResult().getPayInfo())) {
                            mView.closeLoadingDialog();
                            mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            return;
                        }
                        AliPayHelper aliPayHelper = new AliPayHelper(getActivity());
                        AliPayHelper.setListener(mAliPayListener);
                        aliPayHelper.pay(response.getResult().getPayInfo());
                    } else {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                    }
                }

                @Override
                public void onErrorMessage(int httpResultCode, String message) {
                    // Same error mapping as weChatPay, including 50304.
                    if (httpResultCode == 50301) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (httpResultCode == 50303) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else if (httpResultCode == 50304) {
                        mView.showIconToastError(mContext.getString(R.string.toast_we_chat_pay_error));
                    } else {
                        String errorInfo = TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : message;
                        mView.showIconToastError(errorInfo);
                    }
                }
            });
        }

        /**
         * 购买会员
         */
        public void buyMember() {
            // A new order is created when there is no last order, when its order number is empty,
            // or when its end time has passed. The end time is compared with currentTimeMillis, so
            // it is in milliseconds.
            if (mLastMemberOrderInfoEntity == null || TextUtils.isEmpty(mLastMemberOrderInfoEntity.getOrderNo()) || mLastMemberOrderInfoEntity.getValidPeriodEndTime() <= System.currentTimeMillis()) {
                goNewOrder();
            } else {
                // An unexpired last order is paid again only for the same tier and period. For
                // example, a last order of tier 1 for 12 months, with the user now picking tier 2,
                // creates a new order. A pay type outside 0 to 2 does nothing here.
                if (mSelectMemberType == mLastMemberOrderInfoEntity.getMemberType() && mValidPeriod == mLastMemberOrderInfoEntity.getValidPeriod()) {
                    switch (mPayType) {
                        case 0:
                            weChatPay();
                            break;
                        case 1:
                            aliPay();
                            break;
                        case 2:
                            antPay();
                            break;
                    }
                } else {
                    goNewOrder();
                }
            }
        }

        /**
         * 课程优惠券列表
         *
         * @param recommendCode 推荐码
         */
        private void courseCouponList(String recommendCode) {
            mView.showLoadingDialog();
            // The untyped HttpResult lets the result be checked as a JsonArray before each element
            // is parsed.
            parse(UserApiManager.getInstance().getApis().myPromoCouponList(0, 1, -1), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult response, boolean isSuccess) {
                    // Coupons are parsed only when isSuccess is true and the result is a
                    // JsonArray, one element at a time into MyCouponEntity. screenCoupon must run
                    // before refreshSelectCoupon, since selection reads the filtered list.
                    if (isSuccess) {
                        if (response != null) {
                            if (response.getResult() instanceof JsonArray) {
                                List<MyCouponEntity> list = new ArrayList<>();
                                JsonArray asJsonArray = ((JsonArray) response.getResult()).getAsJsonArray();
                                for (JsonElement jsonElement : asJsonArray) {
                                    list.add(JsonParseUtil.parseToObject(jsonElement, MyCouponEntity.class));
                                }
                                mAllCouponList = list;
                                screenCoupon();
                                refreshSelectCoupon(recommendCode);
                            } else {
                                // initData passes null, so its first load shows no toast here. A
                                // redeem reload passes the new promo code and gets this feedback
                                // when no coupon array comes back.
                                if (!TextUtils.isEmpty(recommendCode)) {
                                    mView.showToast(mContext.getString(R.string.toast_did_not_get_the_corresponding_coupon));
                                }
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(recommendCode)) {
                            mView.showIconToastWarning(mContext.getString(R.string.toast_exchange_fail_please_try));
                        }
                    }
                    // The tier refresh runs whether or not coupons were parsed, so the price panel
                    // is redrawn after every response that reaches onNext.
                    if (1 == mSelectMemberType) {
                        mView.vipDataRefresh();
                    } else if (2 == mSelectMemberType) {
                        mView.sVipDataRefresh();
                    }
                }

                @Override
                public void onComplete() {
                    // Calling getLastOrderInfo on completion makes the order info load after the
                    // coupons, both on the first load and on each redeem reload.
                    getLastOrderInfo();
                }

                @Override
                public void onError(Throwable t) {
                    // Network failures are reported only when a recommend code is present. The
                    // first load fails without a message here.
                    if (!TextUtils.isEmpty(recommendCode)) {
                        String errorInfo = NetworkError.error(mContext, t);
                        mView.showIconToastWarning(TextUtils.isEmpty(errorInfo) ? mContext.getString(R.string.toast_exchange_fail_please_try) : errorInfo);
                    }
                }

                @Override
                public void onErrorMessage(int httpResultCode, String message) {
                    if (!TextUtils.isEmpty(recommendCode)) {
                        mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_exchange_fail_please_try) : message);
                    }
                }
            });
        }

        /**
         * 刷新当前选中优惠券
         */
        public void refreshSelectCoupon(String recommendCode) {
            // With a recommend code, the coupon carrying that code wins and the scan stops.
            // Otherwise the largest amount wins, and a tie keeps the earlier coupon. Example:
            // amounts 10, 30 and 30 with no code select index 1; with the third coupon's code,
            // index 2 is selected.
            if (!ArrayUtils.isEmpty(mShowCouponList)) {
                mSelectCoupon = mShowCouponList.get(0);
                mSelectPromoCode = mShowCouponList.get(0).getPromoCode();
                int index = 0;
                for (int i = 0; i < mShowCouponList.size(); i++) {
                    if (!TextUtils.isEmpty(recommendCode) && recommendCode.equals(mShowCouponList.get(i).getPromoCode())) {
                        mSelectCoupon = mShowCouponList.get(i);
                        mSelectPromoCode = recommendCode;
                        index = i;
                        break;
                    } else {
                        if (getCouponPrice(mShowCouponList.get(i)) > getCouponPrice(mSelectCoupon)) {
                            mSelectCoupon = mShowCouponList.get(i);
                            mSelectPromoCode = mShowCouponList.get(i).getPromoCode();
                            index = i;
                        }
                    }

                }
                // Clears the flag on every other coupon so that exactly one is marked selected.
                for (int j = 0; j < mShowCouponList.size(); j++) {
                    if (j == index) {
                        mShowCouponList.get(j).setSelected(true);
                    } else {
                        mShowCouponList.get(j).setSelected(false);
                    }
                }
            } else {
                // With no coupon shown, refreshActualPrice subtracts nothing from the base price.
                mSelectCoupon = null;
            }
        }

        /**
         * 优惠券码兑换优惠券
         *
         * @param cover       我的优惠券弹窗
         * @param promoCode   优惠券码
         * @param tvTurnError 错误提示
         */
        public void codeTurnCoupon(BasePopupView cover, String promoCode, TextView tvTurnError) {
            // The popup stays open on failure, so tvTurnError can show the inline message beneath
            // the code input.
            parse(UserApiManager.getInstance().getApis().promoCodeTurnPromoCoupon(promoCode, -1, "order_checkout_counter_member@redeem_coupons", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PromoCouponEntity>>() {

                @Override
                public void onNext(HttpResult<PromoCouponEntity> response, boolean isSuccess) {
                    // Success follows the same isSuccess pattern. The list is reloaded with the
                    // new promo code, so the redeemed coupon is preselected when its amount for
                    // the current tier and period is above 0.
                    if (isSuccess) {
                        // The popup closes on any success. When the result lacks a promo config,
                        // the toast still shows but the coupon list is not reloaded.
                        cover.dismiss();
                        if (response.getResult() != null && response.getResult().getPromoConfig() != null) {
                            CustomToast.showShort(mContext.getString(R.string.toast_exchange_success));
                            mView.codeTurnCouponSuccess(response.getResult().getPromoConfig().getPromoPrice());
                            // 重新加载优惠券列表
                            courseCouponList(response.getResult().getPromoCode());
                            RxBus.getInstance().post(new CodeTurnCouponSuccessEvent());
                        }
                        mView.showToast(mContext.getString(R.string.toast_exchange_success));
                    } else {
                        // Code 50309 is shown inline in tvTurnError rather than as a toast.
                        // onErrorMessage handles the same code the same way, so both delivery
                        // paths look alike.
                        if (50309 == response.getCode()) {
                            tvTurnError.setVisibility(View.VISIBLE);
                            tvTurnError.setText(mContext.getString(R.string.no_such_discount_code));
                        } else {
                            if (!TextUtils.isEmpty(response.getMESSAGE())) {
                                CustomToast.showShort(response.getMESSAGE());
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_exchange_fail_please_try));
                            }

                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    String errorInfo = NetworkError.error(mContext, t);
                    mView.showIconToastError(TextUtils.isEmpty(errorInfo) ? mContext.getString(R.string.toast_exchange_fail_please_try) : errorInfo);
                }

                @Override
                public void onErrorMessage(int httpResultCode, String message) {
                    if (50309 == httpResultCode) {
                        tvTurnError.setVisibility(View.VISIBLE);
                        tvTurnError.setText(mContext.getString(R.string.no_such_discount_code));
                    } else {
                        String errorInfo = TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_exchange_fail_please_try) : message;
                        mView.showIconToastError(errorInfo);
                    }
                }
            });
        }

        /**
         * 将 start 之后的文字设为高亮色
         *
         * @param s     内容
         * @param start 开始
         * @param tv    显示View
         */
        public void setTextSpanString(String s, int start, TextView tv) {
            SpannableString spannableStringBuilder = new SpannableString(s);
            // The span runs from start to the end of s. start must lie between 0 and s.length(),
            // or setSpan throws. Example: s "¥199" with start 1 colours "199".
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.yellow_ed722d)), start, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(spannableStringBuilder);
        }

        /**
         * 筛选优惠券
         */
        public void screenCoupon() {
            mShowCouponList = new ArrayList<>();
            // Clearing the selection first means refreshSelectCoupon must follow, to pick a coupon
            // from the new list.
            mSelectCoupon = null;
            if (!ArrayUtils.isEmpty(mAllCouponList)) {
                for (int i = 0; i < mAllCouponList.size(); i++) {
                    // Amounts depend on tier and period, so this must run again after either one
                    // changes. Example: tier 2 with 6 months gets 0 for every coupon, so the list
                    // ends up empty.
                    double couponPrice = getCouponPrice(mAllCouponList.get(i));
                    if (couponPrice > 0) {
                        mShowCouponList.add(mAllCouponList.get(i));
                    }
                }
            }

        }

        /**
         * 转换金额
         *
         * @param coupon {@link MyCouponEntity}
         */
        public double getCouponPrice(MyCouponEntity coupon) {
            // Reads the promo config field for the tier and period. An empty field, tier 3, or a
            // period without a case gives 0. Example: tier 1, period 24 and ordinaryMemberTwoYear
            // "20" give 20.0. A non-numeric field makes parseDouble throw NumberFormatException.
            if (mSelectMemberType == 1) {
                switch (mValidPeriod) {
                    case 6:
                        if (TextUtils.isEmpty(coupon.getPromoConfig().getOrdinaryMemberHalfYear())) {
                            return 0;
                        }
                        return (Double.parseDouble(coupon.getPromoConfig().getOrdinaryMemberHalfYear()));
                    case 12:
                        if (TextUtils.isEmpty(coupon.getPromoConfig().getOrdinaryMemberOneYear())) {
                            return 0;
                        }
                        return (Double.parseDouble(coupon.getPromoConfig().getOrdinaryMemberOneYear()));
                    case 24:
                        if (TextUtils.isEmpty(coupon.getPromoConfig().getOrdinaryMemberTwoYear())) {
                            return 0;
                        }
                        return (Double.parseDouble(coupon.getPromoConfig().getOrdinaryMemberTwoYear()));
                }
            } else if (mSelectMemberType == 2) {
                switch (mValidPeriod) {
                    case 12:
                        if (TextUtils.isEmpty(coupon.getPromoConfig().getAdvancedMemberOneYear())) {
                            return 0;
                        }
                        return (Double.parseDouble(coupon.getPromoConfig().getAdvancedMemberOneYear()));
                    case 24:
                        if (TextUtils.isEmpty(coupon.getPromoConfig().getAdvancedMemberTwoYear())) {
                            return 0;
                        }
                        return (Double.parseDouble(coupon.getPromoConfig().getAdvancedMemberTwoYear()));
                }
            }

            return 0;
        }

        /**
         * 刷新真实价格
         */
        public void refreshActualPrice() {
            // userInfo is used only in the renewal branch below.
            UserIdentityInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
            double salePrice = 0;
            // For a new purchase, the base is the discount price when it is above 0, else the list
            // price. The selected coupon's amount is subtracted and formatDouble rounds the
            // result. Example: one year with discount 199, list 299 and coupon "30" gives 169.0.
            // The coupon field is parsed without an empty check, so screenCoupon and
            // refreshSelectCoupon must have run for this tier and period.
            if (!mIsRenewal) { // 不是续费
                mView.isVisibleView(com.zenlavex.order.R.id.lly_discount_member_renewal, false);
                switch (mSelectMemberType) {
                    case 1:
                        switch (mValidPeriod) {
                            case 6:
                                if (mHalfYearBean != null) {
                                    if (mHalfYearBean.getDiscountPrice() > 0) {
                                        salePrice = formatDouble(mHalfYearBean.getDiscountPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getOrdinaryMemberHalfYear())));
                                    } else {
                                        salePrice = formatDouble(mHalfYearBean.getPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getOrdinaryMemberHalfYear())));
                                    }

                                }
                                break;
                            case 12:
                            // default shares the 12-month block, so any period other than 6 or 24
                            // is priced as one year.
                            default:
                                if (mOneYearBean != null) {
                                    if (mOneYearBean.getDiscountPrice() > 0) {
                                        salePrice = formatDouble(mOneYearBean.getDiscountPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getOrdinaryMemberOneYear())));
                                    } else {
                                        salePrice = formatDouble(mOneYearBean.getPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getOrdinaryMemberOneYear())));
                                    }

                                }
                                break;
                            case 24:
                                if (mTwoYearBean != null) {
                                    if (mTwoYearBean.getDiscountPrice() > 0) {
                                        salePrice = formatDouble(mTwoYearBean.getDiscountPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getOrdinaryMemberTwoYear())));
                                    } else {
                                        salePrice = formatDouble(mTwoYearBean.getPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getOrdinaryMemberTwoYear())));
                                    }
                                }
                                break;
                        }
                        break;
                    // Tier 2 has no 6-month price, so period 6 falls to default and uses the
                    // one-year advanced bean. Tier 3 reaches the outer default and its price stays
                    // 0.
                    case 2:
                        switch (mValidPeriod) {
                            case 12:
                            default:
                                if (mOneYearBeanX != null) {
                                    if (mOneYearBeanX.getDiscountPrice() > 0) {
                                        salePrice = formatDouble(mOneYearBeanX.getDiscountPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getAdvancedMemberOneYear())));
                                    } else {
                                        salePrice = formatDouble(mOneYearBeanX.getPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getAdvancedMemberOneYear())));
                                    }
                                }
                                break;
                            case 24:
                                if (mTwoYearBeanX != null) {
                                    if (mTwoYearBeanX.getDiscountPrice() > 0) {
                                        salePrice = formatDouble(mTwoYearBeanX.getDiscountPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getAdvancedMemberTwoYear())));
                                    } else {
                                        salePrice = formatDouble(mTwoYearBeanX.getPrice() - (mSelectCoupon == null ? 0 : Double.parseDouble(mSelectCoupon.getPromoConfig().getAdvancedMemberTwoYear())));
                                    }
                                }
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } else {// 续费

                // A renewal shows the renewal discount row. It takes the days left from the cached
                // user info, not from the last order.
                mView.isVisibleView(com.zenlavex.order.R.id.lly_discount_member_renewal, true);
                int memRemainDay = PmCacheHelper.getInstance().getUserInfo().getMemRemainDay();
                if (mSelectMemberType == 1) {
                    switch (mValidPeriod) {
                        case 6:
                            if (mHalfYearBean != null) {
                                // User types 6 and 7 pay the overdue price outright. Other users
                                // are priced by memRemainDay: 31 gives the on-30-day price, 0 to
                                // 30 the down-30-day price, and -1 the overdue price.
                                if (userInfo.getUserType() == 6 || userInfo.getUserType() == 7) {
                                    salePrice = mHalfYearBean.getOverdueRenewalPrice();
                                } else {
                                    if (memRemainDay > 30) {// 逾期前30天
                                        salePrice = mHalfYearBean.getOn30dayRenewalPrice();
                                    } else if (memRemainDay >= 0) {
                                        salePrice = mHalfYearBean.getDown30dayRenewalPrice();
                                    } else {// 逾期
                                        salePrice = mHalfYearBean.getOverdueRenewalPrice();
                                    }
                                }
                            }
                            break;
                        case 12:
                        default:
                            if (mOneYearBean != null) {
                                if (userInfo.getUserType() == 6 || userInfo.getUserType() == 7) {
                                    salePrice = mOneYearBean.getOverdueRenewalPrice();
                                } else {
                                    if (memRemainDay > 30) {// 逾期前30天
                                        salePrice = mOneYearBean.getOn30dayRenewalPrice();
                                    } else if (memRemainDay >= 0) {
                                        salePrice = mOneYearBean.getDown30dayRenewalPrice();
                                    } else {// 逾期
                                        salePrice = mOneYearBean.getOverdueRenewalPrice();
                                    }
                                }
                            }
                            break;
                        case 24:
                            if (mTwoYearBean != null) {
                                if (userInfo.getUserType() == 6 || userInfo.getUserType() == 7) {
                                    salePrice = mTwoYearBean.getOverdueRenewalPrice();
                                } else {
                                    if (memRemainDay > 30) {// 逾期前30天
                                        salePrice = mTwoYearBean.getOn30dayRenewalPrice();
                                    } else if (memRemainDay >= 0) {
                                        salePrice = mTwoYearBean.getDown30dayRenewalPrice();
                                    } else {// 逾期
                                        salePrice = mTwoYearBean.getOverdueRenewalPrice();
                                    }
                                }
                            }
                            break;
                    }
                } else if (mSelectMemberType == 2 || mSelectMemberType == 3) {
                    switch (mValidPeriod) {
                        case 12:
                        default:
                            if (mOneYearBeanX != null) {
                                if (6 == userInfo.getUserType()) {
                                    salePrice = mOneYearBeanX.getMemberOverdueRenewalPrice();
                                } else if (7 == userInfo.getUserType()) {
                                    salePrice = mOneYearBeanX.getAdvancedMemberOverdueRenewalPrice();
                                } else {
                                    if (4 == userInfo.getUserType()) {
                                        // The upgrade price is the upgrade list price, minus its
                                        // own discount, minus a credit equal to the ordinary
                                        // one-year discount price prorated by days left over 365.
                                        // Example: list 599, discount price 499, ordinary discount
                                        // 199 and 73 days give 599 - 100 - 39.8 = 459.2. Without
                                        // upgrade config, the sVip values set by initData are
                                        // used.
                                        if (mGlobalConfigEntity.getMemberPrice() != null
                                                && mGlobalConfigEntity.getMemberPrice().getMembersUpgrade() != null
                                                && mGlobalConfigEntity.getMemberPrice().getMembersUpgrade().getOneYear() != null) {

                                            sVipOneNormalPrice = mGlobalConfigEntity.getMemberPrice().getMembersUpgrade().getOneYear().getPrice();
                                            sVipOneReducePrice = mGlobalConfigEntity.getMemberPrice().getMembersUpgrade().getOneYear().getPrice() - mGlobalConfigEntity.getMemberPrice().getMembersUpgrade().getOneYear().getDiscountPrice();
                                            sVipOneMemberReducePrice = formatDouble(mOneYearBean.getDiscountPrice() * memRemainDay / 365);
                                        }
                                        salePrice = sVipOneNormalPrice - sVipOneReducePrice - sVipOneMemberReducePrice;
                                    } else if (memRemainDay > 30) {// 逾期前30天
                                        salePrice = mOneYearBeanX.getOn30dayRenewalPrice();
                                    } else if (memRemainDay >= 0) {
                                        salePrice = mOneYearBeanX.getDown30dayRenewalPrice();
                                    }
                                }
                            }
                            break;
                        case 24:
                            if (mTwoYearBeanX != null) {
                                if (6 == userInfo.getUserType()) {
                                    salePrice = mTwoYearBeanX.getMemberOverdueRenewalPrice();
                                } else if (7 == userInfo.getUserType()) {
                                    salePrice = mTwoYearBeanX.getAdvancedMemberOverdueRenewalPrice();
                                } else {
                                    if (4 == userInfo.getUserType()) {
                                        if (mGlobalConfigEntity.getMemberPrice() != null
                                                && mGlobalConfigEntity.getMemberPrice().getMembersUpgrade() != null
                                                && mGlobalConfigEntity.getMemberPrice().getMembersUpgrade().getTwoYear() != null) {

                                            sVipTwoNormalPrice = mGlobalConfigEntity.getMemberPrice().getMembersUpgrade().getTwoYear().getPrice();
                                            sVipTwoReducePrice = mGlobalConfigEntity.getMemberPrice().getMembersUpgrade().getTwoYear().getPrice() - mGlobalConfigEntity.getMemberPrice().getMembersUpgrade().getTwoYear().getDiscountPrice();
                                            // The credit still comes from the ordinary one-year
                                            // bean, as in the 12-month case.
                                            sVipTwoMemberReducePrice = formatDouble(mOneYearBean.getDiscountPrice() * memRemainDay / 365);
                                        }
                                        salePrice = sVipTwoNormalPrice - sVipTwoReducePrice - sVipTwoMemberReducePrice;
                                    } else if (memRemainDay > 30) {// 逾期前30天
                                        salePrice = mTwoYearBeanX.getOn30dayRenewalPrice();
                                    } else if (memRemainDay >= 0) {
                                        salePrice = mTwoYearBeanX.getDown30dayRenewalPrice();
                                    }
                                }
                            }
                    }
                }
            }
            setPartPriceText(salePrice);
        }

        /**
         * 设置不同金额
         *
         * @param price 金额
         */
        private void setPartPriceText(double price) {
            // mActualPriceDouble starts as the bare price and gains tax only inside a matching
            // branch below.
            mActualPriceDouble = price;
            // Tax is 6% of the price, rounded down to a whole unit. For example, 459.2 gives
            // 27.552, which becomes 27.
            BigDecimal taxAmount = BigDecimal.valueOf(price * 0.06).setScale(0, BigDecimal.ROUND_DOWN);
            // Tax applies only when the tier's threshold is above 0 and the price, as a percentage
            // of the list price, is below that threshold. Example: tier 1, 12 months, list 299 and
            // price 169 give 56.52. With a threshold of 60, floor(10.14) = 10 is added for a total
            // of 179. With a threshold of 50, no tax is added.
            if (memberTaxPoint > 0 && mSelectMemberType == 1) {//判断展示税费
                double taxHintPrice;
                switch (mValidPeriod) {
                    case 6:
                        taxHintPrice = vipHalfNormalPrice;
                        break;
                    case 24:
                        taxHintPrice = vipTwoNormalPrice;
                        break;
                    case 12:
                    default:
                        taxHintPrice = vipOneNormalPrice;
                        break;
                }
                // For a price of 0 or more, a list price of 0 yields Infinity or NaN here. Neither
                // is below the threshold, so no tax is added.
                double taxPoint = price * 100 / taxHintPrice;
                if (taxPoint < memberTaxPoint) {
                    double taxPrice = taxAmount.doubleValue();

                    mView.setTaxPriceText(taxPrice);
                    mActualPriceDouble = price + taxPrice;
                } else {
                    mView.setTaxPriceText(0);
                }
            } else if (seniorMemberTaxPoint > 0 && mSelectMemberType == 2) {//判断展示税费高级会员
                double taxHintPrice;
                switch (mValidPeriod) {
                    case 24:
                        taxHintPrice = sVipTwoNormalPrice;
                        break;
                    case 12:
                    default:
                        taxHintPrice = sVipOneNormalPrice;
                        break;
                }
                double taxPoint = price * 100 / taxHintPrice;
                if (taxPoint < seniorMemberTaxPoint) {
                    double taxPrice = taxAmount.doubleValue();
                    mView.setTaxPriceText(taxPrice);

                    mActualPriceDouble = price + taxPrice;
                } else {
                    mView.setTaxPriceText(0);
                }
            } else if (membersUpgradeTaxPoint > 0 && mSelectMemberType == 3) {//判断展示税费升级会员
                double taxHintPrice;
                switch (mValidPeriod) {
                    case 24:
                        taxHintPrice = mTwoYearBeanUpdate.getPrice();
                        break;
                    case 12:
                    default:
                        taxHintPrice = mOneYearBeanUpdate.getPrice();
                        break;
                }
                double taxPoint = price * 100 / taxHintPrice;
                if (taxPoint < membersUpgradeTaxPoint) {
                    double taxPrice = taxAmount.doubleValue();

                    mView.setTaxPriceText(taxPrice);

                    mActualPriceDouble = price + taxPrice;
                } else {
                    mView.setTaxPriceText(0);
                }
            }
            // When no tax branch matched, setTaxPriceText is not called, so the view keeps its
            // previous tax text.
            mView.setRealPayPriceText("¥" + StringUtils.double2String(mActualPriceDouble));
            // Example: with mHuabeiPrice 100, a total of 89 hides the installment row and, if
            // installments were chosen, moves the choice to Alipay through the view.
            if (mActualPriceDouble < mHuabeiPrice) {
                mView.isVisibleView(com.zenlavex.order.R.id.lly_ant_credit_pay, false);
                if (mPayType == 2) {
                    mView.autoChangeAliPay();
                }
            } else {
                mView.isVisibleView(com.zenlavex.order.R.id.lly_ant_credit_pay, true);
            }
            // Once the dialog exists, it receives the new total. Before that, the hint is computed
            // here with countPrinAndFee, passing 0.075, 0.045 or 0.023 for 12, 6 or 3 installments
            // and 0.0 for any other count.
            if (mCreditPayDialog != null) {
                mCreditPayDialog.setPrice(mActualPriceDouble);
            } else {
                String fee;
                switch (mAntCurrentNum) {
                    case 12:
                        BigDecimal countPrinAndFee = AntCreditPayCountUtils.countPrinAndFee(mAntCurrentNum, 0.075, mActualPriceDouble);
                        fee = countPrinAndFee.toString();
                        break;
                    case 6:
                        countPrinAndFee = AntCreditPayCountUtils.countPrinAndFee(mAntCurrentNum, 0.045, mActualPriceDouble);
                        fee = countPrinAndFee.toString();
                        break;
                    case 3:
                        countPrinAndFee = AntCreditPayCountUtils.countPrinAndFee(mAntCurrentNum, 0.023, mActualPriceDouble);
                        fee = countPrinAndFee.toString();
                        break;
                    default:
                        countPrinAndFee = AntCreditPayCountUtils.countPrinAndFee(mAntCurrentNum, 0.0, mActualPriceDouble);
                        fee = countPrinAndFee.toString();
                        break;
                }
                mView.setAntHintText(String.format(mContext.getString(R.string.ant_credit_periods), fee, mAntCurrentNum));
            }
        }

        /**
         * BigDecimal.valueOf(d) takes the decimal text of d before rounding HALF_UP to 2 places, so
         * 0.125 gives 0.13 and 1.005 gives 1.01. NaN or infinite input throws and is returned
         * unchanged by the catch.
         */
        public double formatDouble(double d) {
            try {
                BigDecimal originalPrice = BigDecimal.valueOf(d);
                originalPrice = originalPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
                LogUtils.log("doublePrice:" + originalPrice.doubleValue() + "--------usedM:" + originalPrice.toString());
                // The result is parsed from the scaled text, so it carries at most two decimals.
                // For example, 169.00 becomes 169.0.
                return Double.parseDouble(originalPrice.toString());
            } catch (Exception e) {
                return d;
            }
        }

        /**
         * Must run after mGlobalConfigEntity is set. It settles tier and renewal state, fills the
         * bean and price fields, and then starts the coupon or order info load.
         */
        private void initData() {
            UserIdentityInfoEntity userIdentityInfo = PmCacheHelper.getInstance().getUserInfo();
            GlobalConfigEntity.MemberPriceBean memberPriceBean = mGlobalConfigEntity.getMemberPrice();
            // With no tier extra, the user type decides. 7 or 8 selects tier 2 as a renewal, 4 or
            // 6 selects tier 1 as a renewal, and any other type selects tier 1 as a new purchase.
            // When the extra is present, the isRenewal extra stands.
            if (-1 == mSelectMemberType) {
                if (8 == userIdentityInfo.getUserType() || 7 == userIdentityInfo.getUserType()) {
                    mSelectMemberType = 2;
                    mIsRenewal = true;
                } else {
                    mSelectMemberType = 1;
                    if (4 == userIdentityInfo.getUserType() || 6 == userIdentityInfo.getUserType()) {
                        mIsRenewal = true;
                    } else {
                        mIsRenewal = false;
                    }
                }
            }
            // The config must carry member prices with ordinary and advanced parts. Only the
            // upgrade part is checked for null further down.
            mHuabeiPrice = mGlobalConfigEntity.getHuabeiPrice();
            GlobalConfigEntity.MemberPriceBean.OrdinaryMemberBean ordinaryMember = memberPriceBean.getOrdinaryMember();
            mHalfYearBean = ordinaryMember.getHalfYear();
            vipHalfGiftTime = mHalfYearBean.getGiftTime();
            vipHalfNormalPrice = mHalfYearBean.getPrice();
            // ReducePrice is the list price minus the discount price. The renewal discount starts
            // from the discount price, or from the list price when no discount is set. Example:
            // list 299, discount 199, on-30-day price 179 and 45 days left give 100 and 20.
            if (mHalfYearBean.getDiscountPrice() > 0) {
                vipHalfReducePrice = formatDouble(vipHalfNormalPrice - mHalfYearBean.getDiscountPrice());
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType() || 7 == userIdentityInfo.getUserType()) {
                        vipHalfMemberReducePrice = formatDouble(mHalfYearBean.getDiscountPrice() - mHalfYearBean.getOverdueRenewalPrice());
                    } else {
                        // Here more than 30 days picks the on-30-day price, 1 to 30 picks the
                        // down-30-day price, and 0 or less picks the overdue price. Note that 0
                        // counts as overdue in this method.
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            vipHalfMemberReducePrice = formatDouble(mHalfYearBean.getDiscountPrice() - mHalfYearBean.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            vipHalfMemberReducePrice = formatDouble(mHalfYearBean.getDiscountPrice() - mHalfYearBean.getDown30dayRenewalPrice());
                        } else {// 逾期
                            vipHalfMemberReducePrice = formatDouble(mHalfYearBean.getDiscountPrice() - mHalfYearBean.getOverdueRenewalPrice());
                        }

                    }
                }
            } else {
                vipHalfReducePrice = 0;
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType() || 7 == userIdentityInfo.getUserType()) {
                        vipHalfMemberReducePrice = formatDouble(vipHalfNormalPrice - mHalfYearBean.getOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            vipHalfMemberReducePrice = formatDouble(vipHalfNormalPrice - mHalfYearBean.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            vipHalfMemberReducePrice = formatDouble(vipHalfNormalPrice - mHalfYearBean.getDown30dayRenewalPrice());
                        } else {// 逾期
                            vipHalfMemberReducePrice = formatDouble(vipHalfNormalPrice - mHalfYearBean.getOverdueRenewalPrice());
                        }
                    }
                }
            }
            // The one-year and two-year ordinary beans follow the same rules as the half-year bean
            // above.
            mOneYearBean = ordinaryMember.getOneYear();
            vipOneGiftTime = mOneYearBean.getGiftTime();
            vipOneNormalPrice = mOneYearBean.getPrice();
            if (mOneYearBean.getDiscountPrice() > 0) {
                vipOneReducePrice = formatDouble(vipOneNormalPrice - mOneYearBean.getDiscountPrice());
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType() || 7 == userIdentityInfo.getUserType()) {
                        vipOneMemberReducePrice = formatDouble(mOneYearBean.getDiscountPrice() - mOneYearBean.getOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            vipOneMemberReducePrice = formatDouble(mOneYearBean.getDiscountPrice() - mOneYearBean.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            vipOneMemberReducePrice = formatDouble(mOneYearBean.getDiscountPrice() - mOneYearBean.getDown30dayRenewalPrice());
                        } else {// 逾期
                            vipOneMemberReducePrice = formatDouble(mOneYearBean.getDiscountPrice() - mOneYearBean.getOverdueRenewalPrice());
                        }
                    }
                }
            } else {
                vipOneReducePrice = 0;
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType() || 7 == userIdentityInfo.getUserType()) {
                        vipOneMemberReducePrice = formatDouble(vipOneNormalPrice - mOneYearBean.getOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            vipOneMemberReducePrice = formatDouble(vipOneNormalPrice - mOneYearBean.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            vipOneMemberReducePrice = formatDouble(vipOneNormalPrice - mOneYearBean.getDown30dayRenewalPrice());
                        } else {// 逾期
                            vipOneMemberReducePrice = formatDouble(vipOneNormalPrice - mOneYearBean.getOverdueRenewalPrice());
                        }
                    }
                }
            }
            mTwoYearBean = ordinaryMember.getTwoYear();
            vipTwoGiftTime = mTwoYearBean.getGiftTime();
            vipTwoNormalPrice = mTwoYearBean.getPrice();
            if (mTwoYearBean.getDiscountPrice() > 0) {
                vipTwoReducePrice = formatDouble(vipTwoNormalPrice - mTwoYearBean.getDiscountPrice());
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType() || 7 == userIdentityInfo.getUserType()) {
                        vipTwoMemberReducePrice = formatDouble(mTwoYearBean.getDiscountPrice() - mTwoYearBean.getOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            vipTwoMemberReducePrice = formatDouble(mTwoYearBean.getDiscountPrice() - mTwoYearBean.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            vipTwoMemberReducePrice = formatDouble(mTwoYearBean.getDiscountPrice() - mTwoYearBean.getDown30dayRenewalPrice());
                        } else {// 逾期
                            vipTwoMemberReducePrice = formatDouble(mTwoYearBean.getDiscountPrice() - mTwoYearBean.getOverdueRenewalPrice());
                        }

                    }
                }
            } else {
                vipTwoReducePrice = 0;
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType() || 7 == userIdentityInfo.getUserType()) {
                        vipTwoMemberReducePrice = formatDouble(vipTwoNormalPrice - mTwoYearBean.getOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            vipTwoMemberReducePrice = formatDouble(vipTwoNormalPrice - mTwoYearBean.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            vipTwoMemberReducePrice = formatDouble(vipTwoNormalPrice - mTwoYearBean.getDown30dayRenewalPrice());
                        } else {// 逾期
                            vipTwoMemberReducePrice = formatDouble(vipTwoNormalPrice - mTwoYearBean.getOverdueRenewalPrice());
                        }
                    }
                }
            }

            // 高级会员
            GlobalConfigEntity.MemberPriceBean.AdvancedMemberBean advancedMember = memberPriceBean.getAdvancedMember();
            mOneYearBeanX = advancedMember.getOneYear();
            sVipOneGiftTime = mOneYearBeanX.getGiftTime();
            sVipOneNormalPrice = mOneYearBeanX.getPrice();
            if (mOneYearBeanX.getDiscountPrice() > 0) {
                sVipOneReducePrice = formatDouble(sVipOneNormalPrice - mOneYearBeanX.getDiscountPrice());
                if (mIsRenewal) {
                    // Advanced renewals split types 6 and 7 across two overdue prices. Other users
                    // past their time get the member overdue price, the same one used for type 6.
                    if (6 == userIdentityInfo.getUserType()) {
                        sVipOneMemberReducePrice = formatDouble(mOneYearBeanX.getDiscountPrice() - mOneYearBeanX.getMemberOverdueRenewalPrice());
                    } else if (7 == userIdentityInfo.getUserType()) {
                        sVipOneMemberReducePrice = formatDouble(mOneYearBeanX.getDiscountPrice() - mOneYearBeanX.getAdvancedMemberOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            sVipOneMemberReducePrice = formatDouble(mOneYearBeanX.getDiscountPrice() - mOneYearBeanX.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            sVipOneMemberReducePrice = formatDouble(mOneYearBeanX.getDiscountPrice() - mOneYearBeanX.getDown30dayRenewalPrice());
                        } else {// 逾期
                            sVipOneMemberReducePrice = formatDouble(mOneYearBeanX.getDiscountPrice() - mOneYearBeanX.getMemberOverdueRenewalPrice());
                        }
                    }
                }
            } else {
                sVipOneReducePrice = 0;
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType()) {
                        sVipOneMemberReducePrice = formatDouble(sVipOneNormalPrice - mOneYearBeanX.getMemberOverdueRenewalPrice());
                    } else if (7 == userIdentityInfo.getUserType()) {
                        sVipOneMemberReducePrice = formatDouble(sVipOneNormalPrice - mOneYearBeanX.getAdvancedMemberOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            sVipOneMemberReducePrice = formatDouble(sVipOneNormalPrice - mOneYearBeanX.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            sVipOneMemberReducePrice = formatDouble(sVipOneNormalPrice - mOneYearBeanX.getDown30dayRenewalPrice());
                        } else {// 逾期
                            sVipOneMemberReducePrice = formatDouble(sVipOneNormalPrice - mOneYearBeanX.getMemberOverdueRenewalPrice());
                        }
                    }
                }
            }

            mTwoYearBeanX = advancedMember.getTwoYear();
            vVipTwoGiftTime = mTwoYearBeanX.getGiftTime();
            sVipTwoNormalPrice = mTwoYearBeanX.getPrice();
            if (mTwoYearBeanX.getDiscountPrice() > 0) {
                sVipTwoReducePrice = formatDouble(sVipTwoNormalPrice - mTwoYearBeanX.getDiscountPrice());
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType()) {
                        sVipTwoMemberReducePrice = formatDouble(mTwoYearBeanX.getDiscountPrice() - mTwoYearBeanX.getMemberOverdueRenewalPrice());
                    } else if (7 == userIdentityInfo.getUserType()) {
                        sVipTwoMemberReducePrice = formatDouble(mTwoYearBeanX.getDiscountPrice() - mTwoYearBeanX.getAdvancedMemberOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            sVipTwoMemberReducePrice = formatDouble(mTwoYearBeanX.getDiscountPrice() - mTwoYearBeanX.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            sVipTwoMemberReducePrice = formatDouble(mTwoYearBeanX.getDiscountPrice() - mTwoYearBeanX.getDown30dayRenewalPrice());
                        } else {// 逾期
                            sVipTwoMemberReducePrice = formatDouble(mTwoYearBeanX.getDiscountPrice() - mTwoYearBeanX.getMemberOverdueRenewalPrice());
                        }
                    }
                }
            } else {
                sVipTwoReducePrice = 0;
                if (mIsRenewal) {
                    if (6 == userIdentityInfo.getUserType()) {
                        sVipTwoMemberReducePrice = formatDouble(sVipTwoNormalPrice - mTwoYearBeanX.getMemberOverdueRenewalPrice());
                    } else if (7 == userIdentityInfo.getUserType()) {
                        sVipTwoMemberReducePrice = formatDouble(sVipTwoNormalPrice - mTwoYearBeanX.getAdvancedMemberOverdueRenewalPrice());
                    } else {
                        if (userIdentityInfo.getRemainingTime() > 30) {// 逾期前30天
                            sVipTwoMemberReducePrice = formatDouble(sVipTwoNormalPrice - mTwoYearBeanX.getOn30dayRenewalPrice());
                        } else if (userIdentityInfo.getRemainingTime() > 0) {
                            sVipTwoMemberReducePrice = formatDouble(sVipTwoNormalPrice - mTwoYearBeanX.getDown30dayRenewalPrice());
                        } else {// 逾期
                            sVipTwoMemberReducePrice = formatDouble(sVipTwoNormalPrice - mTwoYearBeanX.getMemberOverdueRenewalPrice());
                        }
                    }
                }
            }

            // 会员升级价格 membersUpgrade
            GlobalConfigEntity.MemberPriceBean.MembersUpgradeBean membersUpgrade = memberPriceBean.getMembersUpgrade();
            // Upgrade beans are optional. Without them, their gift times stay 0, and the tier 3
            // branch of setPartPriceText depends on them.
            if (membersUpgrade != null && membersUpgrade.getOneYear() != null) {
                mOneYearBeanUpdate = membersUpgrade.getOneYear();
                mUpdateOneGiftTime = mOneYearBeanUpdate.getGiftTime();
            }
            if (membersUpgrade != null && membersUpgrade.getTwoYear() != null) {
                mTwoYearBeanUpdate = membersUpgrade.getTwoYear();
                mUpdateTwoGiftTime = mTwoYearBeanUpdate.getGiftTime();
            }
            // New purchases load coupons, and the coupon request's completion then loads the order
            // info. Renewals hide the coupon row and go straight to the order info.
            if (!mIsRenewal) {
                //请求我的优惠券
                courseCouponList(null);
            } else {
                //续费隐藏优惠券
                mView.isVisibleView(com.zenlavex.order.R.id.lly_discount_coupon, false);
                getLastOrderInfo();
            }


        }

        /**
         * 请求基础数据
         */
        public void refreshData() {
            mView.showLoadingDialog();
            // With no network, a toast shows and the tier is forced to 1, but loading continues,
            // so a cached config still fills the screen.
            if (NetworkState.NONE == NetworkStateUtils.getNetworkState(mContext)) {
                mView.showToast("网络不可用,请检查后重试");
                mSelectMemberType = 1;
            }
            mGlobalConfigEntity = PmCacheHelper.getInstance().getGlobalConfig();
            // A cached config runs initData synchronously and closes the loading dialog. Otherwise
            // the config is fetched, stored in the cache for later reads, and then used.
            if (mGlobalConfigEntity != null) {
                initData();
                mView.closeLoadingDialog();
            } else {
                parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                    @Override
                    public void onNext(HttpResult<GlobalConfigEntity> response, boolean isSuccess) {
                        // A response without a result leaves the screen without initData and
                        // without prices.
                        if (response != null && response.getResult() != null) {
                            PmCacheHelper.getInstance().updateGlobalConfig(response.getResult());
                            mGlobalConfigEntity = response.getResult();
                            initData();
                        }
                    }

                    @Override
                    public void onErrorMessage(int httpResultCode, String message) {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                        // On failure, the tier falls back to 1 and initData is not run.
                        mSelectMemberType = 1;
                    }

                });
            }


        }

        /**
         * 显示花呗分期弹框
         */
        public void showAntPayDialog() {
            // The dialog is built once, with the total at that moment. Later totals reach it
            // through setPrice in setPartPriceText.
            if (mCreditPayDialog == null) {
                mCreditPayDialog = new AntCreditPayDialog(mContext, mActualPriceDouble);
                mCreditPayDialog.setListener((periods, everyPeriodMoney, tax) -> {
                    // The chosen count drives antPay and goNewOrder. The hint now shows the
                    // dialog's per-period amount instead of the fee computed in setPartPriceText.
                    mAntCurrentNum = periods;
                    mView.setAntHintText(String.format(mContext.getString(R.string.ant_credit_periods), everyPeriodMoney, mAntCurrentNum));
                });
                mCreditPayDialog.show();
            } else {
                mCreditPayDialog.show();
            }

        }
    }
}

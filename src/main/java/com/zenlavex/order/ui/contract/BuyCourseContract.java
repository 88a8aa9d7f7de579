/*
 * Runs the course checkout screen. A view interface receives results, and a presenter loads the
 * last order info, redeems promo codes into coupons, reloads the course's coupon list, creates a
 * payment order and hands it to a WeChat or Alipay flow. getLastOrderInfo stores the loaded
 * entity, and getCourseOrder reads it to choose between the direct per-channel payment calls and
 * the combined order call that also carries coupon data. getCourseOrder records the course,
 * subject and channel, and each order response records the order number. The payment-result
 * callbacks read these fields later to decide whether to finish the page at once, redirect for the
 * "fromOffline" channel, or first poll the distribution state through getNewSubjectId.
 */
package com.zenlavex.order.ui.contract;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.api.manager.OrderApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.entity.order.LastCourseOrderInfoEntity;
import com.zenlavex.common.entity.order.PayResultEntity;
import com.zenlavex.common.entity.user.MyCouponEntity;
import com.zenlavex.common.entity.user.PromoCouponEntity;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.event.course.OfflineChangeStatusEvent;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.pay.WeChatPayCallBackEvent;
import com.zenlavex.common.event.pay.WeChatPayRequestEvent;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.network.enums.NetworkState;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.startschool.alipay.AliPayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the checkout view interface with its presenter; the outer class has no state or methods
 * of its own.
 */
public class BuyCourseContract {
    /**
     * Callbacks that carry checkout results from the presenter back to the screen.
     */
    public interface BuyCourseView extends BaseView {

        /**
         * Called after a cancelled payment, from both the Alipay listener and the WeChat callback
         * subscription, so the screen can refresh its data.
         */
        void reLoadInfo();

        /**
         * Receives the loaded order info; the presenter only ever passes true for isHasData.
         */
        void notifyLastOrderInfo(LastCourseOrderInfoEntity infoEntity, boolean isHasData);

        /**
         * Receives the parsed coupon list together with the promo code that was passed to
         * courseCouponList; the presenter only ever passes true for isHasData.
         */
        void notifyCouponList(List<MyCouponEntity> couponList, String promoCode, boolean isHasData);

        /**
         * Called only on a successful redemption whose result has a promo config, and always with
         * isSuccess true.
         */
        void turnCouponResult(PromoCouponEntity couponEntity, boolean isSuccess);

    }

    /**
     * Holds the checkout state shared by the order requests and the payment callbacks. Any method
     * that builds a request with mEventLocationPre casts mContext to BaseBindingActivity, so the
     * presenter expects to be created for such an activity.
     */
    public static class BuyCoursePresenter extends BasePresenter<BuyCourseView> {

        /**
         * Set by each order response that carries a result; when it is empty, every success path
         * skips the OfflineChangeStatusEvent and the redirect to
         * /Distribution/OfflineImprovingData but still finishes the page.
         */
        private String mOrderNo;
        /**
         * Channel passed to getCourseOrder; only the exact value "fromOffline" changes behaviour,
         * adding the offline redirect after payment. A null value counts as not offline, because
         * each check tests isEmpty before equals.
         */
        private String mFrom;
        /**
         * Course id recorded by getCourseOrder and reused by the redirects and by getFxShareCode
         * in getNewSubjectId.
         */
        private int mCourseId;
        /**
         * Starts at -1 until getCourseOrder records the caller's subject id. The success paths
         * branch on its sign: 0 polls the distribution state; a positive value polls unless the
         * channel is "fromOffline"; a negative value finishes at once.
         */
        private int mSubjectId = -1;
        /**
         * Filled only by a successful getLastOrderInfo. getCourseOrder compares its
         * validPeriodEndTime with the clock to pick the payment path, and a null value always
         * leads to the combined order call.
         */
        public LastCourseOrderInfoEntity mLastCourseOrderInfoEntity;
        private int mPlayType;
        /**
         * Taken from the global config, cached or fetched, at construction; it stays 0 until a
         * cache hit or a non-empty response sets it.
         */
        public double mHuaBeiPrice;

        /**
         * Java runs super(mView) and the field initializers, mSubjectId and mAliPayListener among
         * them, before initHuaBeiPrice. The loading dialog and the config lookup therefore start
         * as soon as the presenter is built.
         */
        public BuyCoursePresenter(BuyCourseView mView) {
            super(mView);
            initHuaBeiPrice();
        }

        /**
         * One listener is shared by aliPay, antPay and the combined order call. It reads
         * mSubjectId, mFrom, mOrderNo and mCourseId, which getCourseOrder and the order response
         * set before the payment result arrives.
         */
        private final AliPayHelper.OnAliPayListener mAliPayListener = new AliPayHelper.OnAliPayListener() {
            @Override
            public void onWait() {

            }

            @Override
            public void onSuccess() {
                // Posted before branching, so every success path sends this two-argument
                // PayResultEvent. The paths that finish directly also post a one-argument
                // PayResultEvent built with the same first value.
                RxBus.getInstance().post(new PayResultEvent(65281, 2));
                // With subject id 0 the success toast and finishing are left to getNewSubjectId,
                // which polls the distribution state first.
                if (0 == mSubjectId) {
                    getNewSubjectId();
                } else if (0 < mSubjectId) {
                    if (!TextUtils.isEmpty(mFrom) && "fromOffline".equals(mFrom)) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                        RxBus.getInstance().post(new PayResultEvent(65281));
                        if (!TextUtils.isEmpty(mOrderNo)) {
                            RxBus.getInstance().post(new OfflineChangeStatusEvent());
                            // The redirect carries both courseId and orderNo, so the
                            // OfflineChangeStatusEvent and the redirect are skipped together when
                            // no order number was recorded.
                            ARouterHelper.getInstance().startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOrderNo);
                        }
                        finishThisAct();
                    } else {
                        //请求新的分销关系id
                        getNewSubjectId();
                    }
                } else {
                    // A negative subject id, including the initial -1 when getCourseOrder was
                    // never called, shows the success toast and finishes without any distribution
                    // lookup.
                    mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                    RxBus.getInstance().post(new PayResultEvent(65281));
                    if (!TextUtils.isEmpty(mFrom) && "fromOffline".equals(mFrom)) {
                        if (!TextUtils.isEmpty(mOrderNo)) {
                            RxBus.getInstance().post(new OfflineChangeStatusEvent());
                            ARouterHelper.getInstance().startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOrderNo);
                        }
                    }
                    finishThisAct();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling shows a plain toast and calls reLoadInfo; neither failure overload
                // calls reLoadInfo.
                mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                RxBus.getInstance().post(new PayResultEvent(65283));
                mView.reLoadInfo();
            }

            @Override
            public void onFail() {
                // Both failure overloads post the same PayResultEvent. This one shows the fixed
                // toast_payment_fail text, while the other shows the message it receives.
                mView.showIconToastError(mContext.getString(R.string.toast_payment_fail));
                RxBus.getInstance().post(new PayResultEvent(65282));
            }

            @Override
            public void onFail(String msg) {
                mView.showToast(msg);
                RxBus.getInstance().post(new PayResultEvent(65282));
            }
        };

        /**
         * 初始化微信支付
         */
        public void initWeChatPay(@NonNull LifecycleOwner owner) {
            // WeChat results reach the presenter only through this RxBus subscription, so it has
            // to be in place before a WeChat order is placed for the result to be handled. The
            // subscription is made with the given owner.
            RxBus.getInstance().toObservable(owner, WeChatPayCallBackEvent.class).subscribe(event -> {
                // Only events with pay type 65282 are handled. This is the same value passed as
                // the last argument of every WeChatPayRequestEvent posted in this class, and other
                // events are ignored.
                if (event.getPayType() == 65282) {
                    // The callback types line up with the Alipay listener: 65281 runs the same
                    // three subject-id branches as onSuccess, 65282 the failure toast and 65283
                    // the cancel path with reLoadInfo. Any other type does nothing.
                    switch (event.getCallBackType()) {
                        case 65281:
                            RxBus.getInstance().post(new PayResultEvent(65281, 2));
                            if (mSubjectId == 0) {
                                //请求新的分销关系id
                                getNewSubjectId();
                                // This break leaves the switch from inside the if; the break after
                                // the branches serves the other two branches of case 65281.
                                break;
                            } else if (0 < mSubjectId) {
                                if (!TextUtils.isEmpty(mFrom) && "fromOffline".equals(mFrom)) {
                                    mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                                    RxBus.getInstance().post(new PayResultEvent(65281));
                                    // Unlike the Alipay path, the offline redirect and finishing
                                    // wait 800 ms on the main looper. Finishing is skipped if
                                    // getActivity() returns null by then, although the redirect
                                    // still runs.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                        if (!TextUtils.isEmpty(mOrderNo)) {
                                            RxBus.getInstance().post(new OfflineChangeStatusEvent());
                                            ARouterHelper.getInstance().startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOrderNo);
                                        }
                                        if (getActivity() != null) {
                                            finishThisAct();
                                        }
                                    }, 800);
                                } else {
                                    //请求新的分销关系id
                                    getNewSubjectId();
                                }
                            } else {
                                // Same as the negative branch of the Alipay listener: success
                                // toast, PayResultEvent, an optional offline redirect, then
                                // finishing with no distribution lookup.
                                mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                                RxBus.getInstance().post(new PayResultEvent(65281));
                                if (!TextUtils.isEmpty(mFrom) && "fromOffline".equals(mFrom)) {
                                    if (!TextUtils.isEmpty(mOrderNo)) {
                                        RxBus.getInstance().post(new OfflineChangeStatusEvent());
                                        ARouterHelper.getInstance().startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOrderNo);
                                    }
                                }
                                finishThisAct();
                            }
                            break;
                        case 65282:
                            // The WeChat failure uses toast_buy_course_fail, while the Alipay
                            // failure overload without a message uses toast_payment_fail.
                            mView.showIconToastError(mContext.getString(R.string.toast_buy_course_fail));
                            RxBus.getInstance().post(new PayResultEvent(65282));
                            break;
                        case 65283:
                            mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                            RxBus.getInstance().post(new PayResultEvent(65283));
                            mView.reLoadInfo();
                            break;
                    }
                }
            }).isDisposed();
        }

        /**
         * 初始化花呗分期价格
         */
        private void initHuaBeiPrice() {
            // The dialog is shown before the network check. A missing network only shows a toast;
            // the cache lookup and the request still run.
            mView.showLoadingDialog();
            if (NetworkState.NONE == NetworkStateUtils.getNetworkState(mContext)) {
                mView.showToast(mContext.getString(R.string.network_unable_used));
            }
            GlobalConfigEntity mGlobalConfigEntity = PmCacheHelper.getInstance().getGlobalConfig();
            // A cache hit sets mHuaBeiPrice and closes the dialog here. On a miss the response
            // sets mHuaBeiPrice and is written to the cache; parse closes the dialog.
            if (mGlobalConfigEntity != null) {
                this.mHuaBeiPrice = mGlobalConfigEntity.getHuabeiPrice();
                mView.closeLoadingDialog();
                return;
            }
            parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                @Override
                public void onNext(HttpResult<GlobalConfigEntity> result, boolean isSuccess) {
                    // isSuccess is not checked: any non-null payload sets the price and is written
                    // to the cache. A null result or payload changes nothing, so the price stays
                    // 0.
                    if (null == result || null == result.getResult()) return;
                    mHuaBeiPrice = result.getResult().getHuabeiPrice();
                    PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                }
            });
        }


        /**
         * 获取最新信息
         */
        public void getLastOrderInfo(int courseId, int subjectId, int playType) {
            this.mPlayType = playType;
            // Uses the full-screen loading view rather than a dialog, because a failure below
            // replaces the screen with the error view.
            mView.showLoadingView();
            parse(OrderApiManager.getInstance().getApis().getLastOrderInfo(courseId, subjectId), new NetWorkCallBack<HttpResult<LastCourseOrderInfoEntity>>() {
                @Override
                public void onNext(HttpResult<LastCourseOrderInfoEntity> result, boolean isSuccess) {
                    // Only a success replaces the stored entity. A failure leaves any earlier
                    // entity in place, and getCourseOrder can still use it.
                    if (isSuccess) {
                        mLastCourseOrderInfoEntity = result.getResult();
                        mView.notifyLastOrderInfo(result.getResult(), true);
                    } else {
                        mView.showErrorView();
                        mView.showToast(mContext.getString(R.string.toast_request_data_empty));
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Code 50123 opens the course screen that matches playType and then closes
                    // checkout in every case. SKILL_COURSE only posts a
                    // CheckSkillCourseWatchEvent, and unlisted types show msg or a fixed fallback
                    // text. For example, COURSE_ALBUM with courseId 12 opens /Course/CourseAlbum
                    // with albumId 12.
                    if (50123 == code) {
                        switch (playType) {
                            case Constant.PLAY_TYPE.SPECIAL_COURSE:
                                //特训营详情
                                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", courseId);
                                break;
                            case Constant.PLAY_TYPE.COURSE_ALBUM:
                                ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", courseId);
                                break;
                            case Constant.PLAY_TYPE.LIVE_COURSE:
                                //直播课
                                ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", courseId);
                                break;
                            case Constant.PLAY_TYPE.SKILL_COURSE:
                                RxBus.getInstance().post(new CheckSkillCourseWatchEvent(courseId));
                                break;
                            default:
                                mView.showToast(TextUtils.isEmpty(msg) ? "该课程不需要再付费，请返回重试" : msg);
                                break;
                        }
                        finishThisAct();
                    } else {
                        // Any other code shows the error view with msg and toasts msg, or
                        // toast_request_data_fail when msg is empty.
                        mView.showErrorView(msg);
                        mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                    }
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    // NetworkError.error turns the throwable into display text; an empty result
                    // falls back to toast_request_data_fail for the toast, while the error view
                    // gets the text as is.
                    String failMessage = NetworkError.error(mContext, throwable);
                    mView.showErrorView(failMessage);
                    mView.showToast(TextUtils.isEmpty(failMessage) ? mContext.getString(R.string.toast_request_data_fail) : failMessage);
                }
            });
        }

        /**
         * 课程优惠码兑换优惠券
         */
        public void codeTurnCoupon(String code, int subjectId, BasePopupView mCodeCouponDialog, TextView mCodeErrorTv) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_exchange));
            // The cast is evaluated while the request arguments are built, so a context that is
            // not a BaseBindingActivity throws ClassCastException before any request is sent.
            parse(UserApiManager.getInstance().getApis().promoCodeTurnPromoCoupon(code, subjectId, "order_checkout_counter_course@redeem_coupons", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PromoCouponEntity>>() {
                @Override
                public void onNext(HttpResult<PromoCouponEntity> result, boolean isSuccess) {
                    if (isSuccess) {
                        // The code dialog is dismissed on any success. The CustomToast,
                        // turnCouponResult and the coupon reload follow only when the result has a
                        // promo config, and the showToast success message below runs either way.
                        mCodeCouponDialog.dismiss();
                        if (null != result.getResult() && null != result.getResult().getPromoConfig()) {
                            CustomToast.showShort(mContext.getString(R.string.toast_exchange_success));
                            mView.turnCouponResult(result.getResult(), true);
                            // Reloads the list with the returned promo code, so notifyCouponList
                            // receives that code and a failed reload shows its warnings instead of
                            // failing silently.
                            courseCouponList(result.getResult().getPromoCode(), subjectId);
                        }
                        mView.showToast(mContext.getString(R.string.toast_exchange_success));
                    } else {
                        // Code 50309 is shown inline on mCodeErrorTv rather than as a toast, both
                        // here and in onErrorMessage. The dialog stays open for another try.
                        if (50309 == result.getCode()) {
                            mCodeErrorTv.setVisibility(View.VISIBLE);
                            mCodeErrorTv.setText(mContext.getString(R.string.no_such_discount_code));
                        } else {
                            // A non-empty server message is shown as is; otherwise
                            // toast_exchange_fail_please_try is the fallback.
                            if (!TextUtils.isEmpty(result.getMESSAGE()))
                                CustomToast.showShort(result.getMESSAGE());
                            else
                                mView.showIconToastError(mContext.getString(R.string.toast_exchange_fail_please_try));
                        }
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if (50309 == code) {
                        mCodeErrorTv.setVisibility(View.VISIBLE);
                        mCodeErrorTv.setText(mContext.getString(R.string.no_such_discount_code));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_exchange_fail_please_try) : msg);
                    }
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    String failMessage = NetworkError.error(mContext, throwable);
                    // A transport error falls back to toast_exchange_fail_please_try when
                    // NetworkError.error gives no text; the dialog stays open.
                    mView.showIconToastError(TextUtils.isEmpty(failMessage) ? mContext.getString(R.string.toast_exchange_fail_please_try) : failMessage);
                }
            });
        }

        /**
         * 获取课程内的优惠券列表
         */
        public void courseCouponList(String promoCode, int subjectId) {
            // Shows the loading dialog, then asks for the coupons of subjectId, passing 0 and 2
            // unchanged. The response is a raw HttpResult so the payload's JSON shape can be
            // checked before parsing.
            mView.showLoadingDialog();
            parse(UserApiManager.getInstance().getApis().myPromoCouponList(0, 2, subjectId), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    if (isSuccess) {
                        if (null != result) {
                            // Only a JsonArray payload is parsed, one MyCouponEntity per element
                            // in the same order; a three-element array gives a list of three. An
                            // empty array still calls notifyCouponList with an empty list, and any
                            // other payload leaves the list unchanged.
                            if (result.getResult() instanceof JsonArray) {
                                List<MyCouponEntity> lists = new ArrayList<>();
                                for (JsonElement element : ((JsonArray) result.getResult()).getAsJsonArray()) {
                                    lists.add(JsonParseUtil.parseToObject(element, MyCouponEntity.class));
                                }
                                mView.notifyCouponList(lists, promoCode, true);
                            } else {
                                // Every warning in this method depends on a non-empty promoCode,
                                // so a reload without a code shows nothing when it gets no list or
                                // fails.
                                if (!TextUtils.isEmpty(promoCode))
                                    mView.showIconToastWarning(mContext.getString(R.string.toast_did_not_get_the_corresponding_coupon));
                            }
                        } else {
                            if (!TextUtils.isEmpty(promoCode))
                                mView.showIconToastWarning(mContext.getString(R.string.toast_did_not_get_the_corresponding_coupon));
                        }
                    } else {
                        if (!TextUtils.isEmpty(promoCode))
                            mView.showIconToastWarning(mContext.getString(R.string.toast_exchange_fail_please_try));
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if (!TextUtils.isEmpty(promoCode))
                        mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_exchange_fail_please_try) : msg);
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    if (!TextUtils.isEmpty(promoCode)) {
                        String failMessage = NetworkError.error(mContext, throwable);
                        mView.showIconToastWarning(TextUtils.isEmpty(failMessage) ? mContext.getString(R.string.toast_exchange_fail_please_try) : failMessage);
                    }
                }
            });
        }

        /**
         * 获取课程下单
         */
        public void getCourseOrder(String couponCode, int courseId, int courseSubjectId, int selectPayType, String channel, int couponId) {
            // Stores subject, course and channel before anything else, so the payment callbacks
            // and getNewSubjectId read the values of the latest checkout, even when an install
            // check below returns early.
            this.mSubjectId = courseSubjectId;
            this.mCourseId = courseId;
            this.mFrom = channel;
            // validPeriodEndTime is compared with System.currentTimeMillis(), so it is read as
            // epoch milliseconds. An end time one minute ahead takes the direct per-channel calls.
            // An end time in the past, or no loaded info, takes the combined order call below.
            if (null != mLastCourseOrderInfoEntity && mLastCourseOrderInfoEntity.getValidPeriodEndTime() > System.currentTimeMillis()) {
                // The direct calls ignore couponCode, and only antPay receives couponId. A
                // selectPayType other than 0, 1 or 2 does nothing on this path.
                switch (selectPayType) {
                    case 0:
                        //微信支付
                        weChatPay(courseId, courseSubjectId);
                        break;
                    case 1:
                        //支付宝支付
                        aliPay(courseId, courseSubjectId);
                        break;
                    case 2:
                        //蚂蚁花呗
                        antPay(courseId, couponId, courseSubjectId);
                        break;
                }
            } else {
                // Pay type 0 requires WeChat; every other value, including 2, requires Alipay,
                // because those orders are paid through AliPayHelper below.
                if (selectPayType == 0 && !AppUtils.isWeChatInstalled(mContext)) {
                    mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_we_chat_app));
                    return;
                }
                if (selectPayType != 0 && !AppUtils.isAlipayInstalled(mContext)) {
                    mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                    return;
                }
                mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
                // The pay type is sent one higher: 0 becomes 1, 1 becomes 2, 2 becomes 3. This is
                // the only order request here that carries both couponId and couponCode, along
                // with the cached buy channel.
                parse(OrderApiManager.getInstance().getApis().getCourseOrderPay(selectPayType + 1, couponId, courseId, courseSubjectId, couponCode, PmCacheHelper.getInstance().getBuyChannel(), 3, "order_checkout_counter_course@buy", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                    @Override
                    public void onNext(HttpResult<PayResultEntity> result, boolean isSuccess) {
                        // Kept for the offline redirects after payment.
                        if (null != result.getResult()) mOrderNo = result.getResult().getOrderNo();
                        // For WeChat the order is handed to RxBus, and the result comes back
                        // through the initWeChatPay subscription. The loading dialog is closed
                        // here only when there is no result.
                        if (selectPayType == 0) {
                            //微信支付
                            if (null != result.getResult()) {
                                RxBus.getInstance().post(new WeChatPayRequestEvent(mContext, result.getResult(), 65282));
                            } else {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            }
                        } else {
                            //支付宝支付
                            if (null == result.getResult()) {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                                return;
                            }
                            if (TextUtils.isEmpty(result.getResult().getPayInfo())) {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                                return;
                            }
                            AliPayHelper mAliPayHelper = new AliPayHelper(getActivity());
                            // The listener is registered through AliPayHelper's static setter
                            // before pay starts, so the outcome arrives in mAliPayListener.
                            AliPayHelper.setListener(mAliPayListener);
                            mAliPayHelper.pay(result.getResult().getPayInfo());
                        }
                    }

                    @Override
                    public void onErrorMessage(int code, String msg) {
                        // Known codes map to fixed toasts: 50107 course not exist, 50301 order not
                        // exist, 50303 already paid, 50304 the WeChat pay error text. Other codes
                        // show msg, or toast_payment_operation_failed_please_try when msg is
                        // empty.
                        if (50107 == code) {
                            mView.showIconToastError(mContext.getString(R.string.toast_course_not_exist));
                        } else if (50301 == code) {
                            mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                        } else if (50303 == code) {
                            mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                        } else if (50304 == code) {
                            mView.showIconToastError(mContext.getString(R.string.toast_we_chat_pay_error));
                        } else {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : msg);
                        }
                    }
                });
            }
        }

        /**
         * 蚂蚁花呗
         */
        private void antPay(int courseId, int couponId, int courseSubjectId) {
            // Checks only for Alipay, because this order is paid through AliPayHelper.
            if (!AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            // Unlike aliPay and weChatPay, this request also sends couponId.
            parse(OrderApiManager.getInstance().getApis().antCreditPay(courseId, couponId, courseSubjectId, "order_checkout_counter_course@buy", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onNext(HttpResult<PayResultEntity> result, boolean isSuccess) {
                    // The order number is kept before payInfo is checked, so a response with a
                    // result but no payInfo still records it.
                    if (null != result.getResult()) mOrderNo = result.getResult().getOrderNo();
                    if (null == result.getResult()) {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                        return;
                    }
                    if (TextUtils.isEmpty(result.getResult().getPayInfo())) {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                        return;
                    }
                    AliPayHelper mAliPayHelper = new AliPayHelper(getActivity());
                    AliPayHelper.setListener(mAliPayListener);
                    mAliPayHelper.pay(result.getResult().getPayInfo());
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Same mapping as aliPay; 50304 has no special text here, unlike weChatPay and
                    // the combined order call.
                    if (50107 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_course_not_exist));
                    } else if (50301 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (50303 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : msg);
                    }
                }
            });
        }

        /**
         * 支付宝支付
         */
        private void aliPay(int courseId, int courseSubjectId) {
            // Checks for Alipay, shows the payment dialog, then requests an order with course and
            // subject id only; no coupon data is sent.
            if (!AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().aliPay(courseId, courseSubjectId, "order_checkout_counter_course@buy", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onNext(HttpResult<PayResultEntity> result, boolean isSuccess) {
                    // The order number is stored before validation; the null and empty-payInfo
                    // checks below then close the dialog and stop before any payment starts.
                    if (null != result.getResult()) mOrderNo = result.getResult().getOrderNo();
                    if (null == result.getResult()) {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                        return;
                    }
                    if (TextUtils.isEmpty(result.getResult().getPayInfo())) {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                        return;
                    }
                    AliPayHelper mAliPayHelper = new AliPayHelper(getActivity());
                    AliPayHelper.setListener(mAliPayListener);
                    mAliPayHelper.pay(result.getResult().getPayInfo());
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Same code mapping as antPay; 50304 falls through to the generic message.
                    if (50107 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_course_not_exist));
                    } else if (50301 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (50303 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : msg);
                    }
                }
            });
        }

        /**
         * 微信支付
         */
        private void weChatPay(int courseId, int courseSubjectId) {
            // Checks for WeChat, shows the payment dialog, then requests an order with course and
            // subject id only.
            if (!AppUtils.isWeChatInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_we_chat_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().weChatPay(courseId, courseSubjectId, "order_checkout_counter_course@buy", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onNext(HttpResult<PayResultEntity> result, boolean isSuccess) {
                    if (null != result.getResult()) mOrderNo = result.getResult().getOrderNo();
                    // Posted with the same 65282 value that initWeChatPay filters on, so the
                    // outcome comes back as a WeChatPayCallBackEvent.
                    RxBus.getInstance().post(new WeChatPayRequestEvent(mContext, result.getResult(), 65282));
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Same mapping as the combined order call, including the WeChat-specific text
                    // for 50304.
                    if (50107 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_course_not_exist));
                    } else if (50301 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (50303 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else if (50304 == code) {
                        mView.showIconToastError(mContext.getString(R.string.toast_we_chat_pay_error));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : msg);
                    }
                }
            });
        }

        /**
         * Counts polling retries in getNewSubjectId. States 1 and 2 reset it to 0, and polling
         * stops once it reaches 3.
         */
        private int requestSubjectIdNum = 0;

        /**
         * 获取最新的订单的分销信息
         */
        private void getNewSubjectId() {
            // Runs only from the payment success callbacks. Every path that ends the lookup shows
            // the purchase success toast and closes the page, except an unsuccessful or empty
            // response in onNext.
            mView.showLoadingDialog();
            parse(MarketingApiManager.getInstance().getApis().getFxShareCode(mCourseId), new NetWorkCallBack<HttpResult<DetailShareDistributionEntity>>() {
                @Override
                public void onNext(HttpResult<DetailShareDistributionEntity> result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    // An unsuccessful response or a null result only closes the dialog: no toast,
                    // no event, and the page stays open.
                    if (!isSuccess || result.getResult() == null)
                        return;
                    // This branch covers subject id 0, and positive ids that did not come from the
                    // offline channel.
                    if (0 <= mSubjectId) {
                        if (!TextUtils.isEmpty(mFrom) && "fromOffline".equals(mFrom)) {
                            if (!TextUtils.isEmpty(mOrderNo)) {
                                RxBus.getInstance().post(new OfflineChangeStatusEvent());
                                ARouterHelper.getInstance().startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOrderNo);
                            }
                            mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                            finishThisAct();
                        } else {
                            // The returned state drives the polling. State 2 finishes; state 1
                            // also opens /Distribution/CourseGroupStatus with the returned subject
                            // id; any other state retries.
                            if (2 == result.getResult().getInfo().getState()) {
                                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                                requestSubjectIdNum = 0;
                                mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                                finishThisAct();
                            } else if (1 == result.getResult().getInfo().getState()) {
                                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                                ARouterHelper.getInstance().startActivity("/Distribution/CourseGroupStatus", "courseId", mCourseId, "subjectId", result.getResult().getInfo().getSubjectId());
                                requestSubjectIdNum = 0;
                                mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                                finishThisAct();
                            } else {
                                // Allows at most three retries one second apart, so four requests
                                // in total: the counter goes 0, 1, 2, 3. A fourth unresolved state
                                // still posts the event, shows the success toast and finishes.
                                if (requestSubjectIdNum < 3) {
                                    requestSubjectIdNum++;
                                    // The dialog is shown again because onNext closed it above;
                                    // the retried request reads mCourseId when it runs.
                                    mView.showLoadingDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getNewSubjectId();
                                        }
                                    }, 1000);
                                } else {
                                    RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                                    mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                                    finishThisAct();
                                }
                            }
                        }
                    } else {
                        // A negative subject id skips the state check: the offline channel
                        // redirects when an order number exists, any other channel posts
                        // OfflineChangeStatusEvent, and the page finishes.
                        if (!TextUtils.isEmpty(mFrom) && "fromOffline".equals(mFrom)) {
                            if (!TextUtils.isEmpty(mOrderNo)) {
                                RxBus.getInstance().post(new OfflineChangeStatusEvent());
                                ARouterHelper.getInstance().startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOrderNo);
                            }
                        } else {
                            RxBus.getInstance().post(new OfflineChangeStatusEvent());
                        }
                        mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                        finishThisAct();
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // A lookup rejected by the server still counts as a completed purchase, since
                    // payment already succeeded. The offline redirect or OfflineChangeStatusEvent,
                    // the success toast and finishing all run.
                    if (!TextUtils.isEmpty(mFrom) && "fromOffline".equals(mFrom)) {
                        if (!TextUtils.isEmpty(mOrderNo)) {
                            RxBus.getInstance().post(new OfflineChangeStatusEvent());
                            ARouterHelper.getInstance().startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOrderNo);
                        }
                    } else {
                        RxBus.getInstance().post(new OfflineChangeStatusEvent());
                    }
                    mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                    finishThisAct();
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    // Transport errors take the same route as onErrorMessage, so the page always
                    // closes with the success toast.
                    if (!TextUtils.isEmpty(mFrom) && "fromOffline".equals(mFrom)) {
                        if (!TextUtils.isEmpty(mOrderNo)) {
                            RxBus.getInstance().post(new OfflineChangeStatusEvent());
                            ARouterHelper.getInstance().startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOrderNo);
                        }
                    } else {
                        RxBus.getInstance().post(new OfflineChangeStatusEvent());
                    }
                    mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                    finishThisAct();
                }
            });
        }
    }
}

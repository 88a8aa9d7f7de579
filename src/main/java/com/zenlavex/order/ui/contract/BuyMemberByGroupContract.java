/*
 * Drives the checkout for buying a membership through a group order. onCreate reads subjectId and
 * memberType from the launching intent and subscribes to WeChat pay callbacks. It then loads the
 * global config, from cache or from the network, and after that the last group-order info for the
 * view. buyMemberByGroup places the group order, then requests an Ant Credit Pay, Alipay or WeChat
 * payment, depending on the type stored earlier by setCurrentPayType. Each payment outcome posts a
 * PayResultEvent. On success the presenter opens the group-status screen, first fetching the
 * subject id if it is still zero.
 */
package com.zenlavex.order.ui.contract;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.api.manager.OrderApiManager;
import com.zenlavex.common.dialog.AntCreditPayDialog;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.marketing.GroupMemberIndexEntity;
import com.zenlavex.common.entity.marketing.GroupMemberLastOrderInfoEntity;
import com.zenlavex.common.entity.marketing.GroupMemberOrderResultEntity;
import com.zenlavex.common.entity.order.PayResultEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.pay.WeChatPayCallBackEvent;
import com.zenlavex.common.event.pay.WeChatPayRequestEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.AntCreditPayCountUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.network.enums.NetworkState;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;
import com.zenlavex.startschool.alipay.AliPayHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Pairs the screen's view interface with the presenter that drives it.
 */
public class BuyMemberByGroupContract {

    /**
     * setInfo receives the server result unchecked, so it may be null. setAntHintText receives the
     * installment hint together with the installment count it was computed for.
     */
    public interface BuyMemberByGroupView extends BaseView {
        void setInfo(GroupMemberLastOrderInfoEntity result);
        void setAntHintText(String text, int currentNum);
    }

    public static class BuyMemberByGroupPresenter extends BasePresenter<BuyMemberByGroupView> {

        /**
         * Zero means the subject is not yet known. It can be filled later from the order result or
         * from the group-member index. The payment requests and the status screen always use its
         * current value.
         */
        public int mSubjectId;
        public GlobalConfigEntity mGlobalEntity;
        /**
         * Set by the caller. It is read once when the credit dialog is first created, and again in
         * defaultShowHint.
         */
        public double mPrice = 0d;
        /**
         * This stays at the int default 0 when there is no activity or intent. It becomes -1 when
         * the intent exists but lacks the extra. It is sent as a string to both the order-info
         * request and the order request.
         */
        private int mMemberType;
        /**
         * Any value of zero or below makes buyMemberByGroup send "12" instead.
         */
        public int mMemberTime;
        /**
         * Starts at 3. The credit dialog's listener replaces it with the user's choice. antPay
         * sends it, and defaultShowHint uses it to pick the fee rate.
         */
        private int mCurrentNum = 3;
        private AntCreditPayDialog mCreditDialog;

        /**
         * Starts at 0, which equals WE_CHAT_PAY. An order placed without an earlier
         * setCurrentPayType call therefore goes to WeChat payment.
         */
        private int mPayType;

        public BuyMemberByGroupPresenter(BuyMemberByGroupView view) {
            super(view);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            // Both lookups are skipped without an activity or intent, so mSubjectId stays 0 and
            // mMemberType stays 0 rather than -1.
            if(getActivity() != null && getActivity().getIntent() != null) {
                mSubjectId = getActivity().getIntent().getIntExtra("subjectId", 0);
                mMemberType = getActivity().getIntent().getIntExtra("memberType", -1);
            }
            // Subscribing before any request ensures a WeChat result cannot arrive before its
            // listener exists.
            initWeChatPay(owner);
            refreshData();
        }

        private void refreshData() {
            mView.showLoadingDialog();
            // Being offline only shows an error; loading still continues below.
            if (NetworkState.NONE == NetworkStateUtils.getNetworkState(mContext)) {
                mView.showIconToastError("网络不可用,请检查后重试");
            }
            // A cached config lets the order-info request start at once. Otherwise the config is
            // fetched, saved through updateGlobalConfig, and only then is the order info
            // requested.
            mGlobalEntity = PmCacheHelper.getInstance().getGlobalConfig();
            if(mGlobalEntity != null) {
                getBuyGroupMemberOrderInfo();
                mView.closeLoadingDialog();
            } else {
                parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                    @Override
                    public void onErrorMessage(int code, String msg) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onNext(HttpResult<GlobalConfigEntity> result, boolean isSuccess) {
                        // A null reply or body stops the chain here, so the order info is never
                        // requested.
                        if(result != null && result.getResult() != null) {
                            PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                            mGlobalEntity = result.getResult();
                            getBuyGroupMemberOrderInfo();
                        }
                    }
                });
            }
        }

        /**
         * Sends the subject id and member type as strings and hands the result body straight to
         * setInfo.
         */
        public void getBuyGroupMemberOrderInfo() {
            mView.showLoadingDialog();
            parse(OrderApiManager.getInstance().getApis().getMemberByGroupOrderInfo(String.valueOf(mSubjectId), String.valueOf(mMemberType)), new NetWorkCallBack<HttpResult<GroupMemberLastOrderInfoEntity>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(msg);
                }

                @Override
                public void onNext(HttpResult<GroupMemberLastOrderInfoEntity> result, boolean isSuccess) {
                    mView.setInfo(result.getResult());
                }
            });
        }

        /**
         * The subscription is bound to the given owner. Events whose pay type is not 65284 are
         * ignored. weChatPay tags its request with that same code, so only replies to this
         * screen's own WeChat requests get handled.
         */
        private void initWeChatPay(@NonNull LifecycleOwner owner) {
            RxBus.getInstance()
                    .toObservable(owner, WeChatPayCallBackEvent.class)
                    .subscribe(callBackEvent -> {
                        if(callBackEvent.getPayType() == 65284) {
                            switch (callBackEvent.getCallBackType()) {
                                case 65281:
                                    mView.showToast(mContext.getString(R.string.toast_payment_success));
                                    RxBus.getInstance().post(new PayResultEvent(65281, 1));
                                    // Mirrors mAliPayListener.onSuccess: a zero subject id must be
                                    // fetched before the status screen can be opened.
                                    if(mSubjectId == 0) {
                                        getGroupMemberSubjectId();
                                    } else {
                                        startMemberGroupStatusAct();
                                    }
                                    break;
                                case 65282:
                                    mView.showToast(mContext.getString(R.string.toast_payment_fail));
                                    RxBus.getInstance().post(new PayResultEvent(65282, 1));
                                    break;
                                case 65283:
                                    mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                                    RxBus.getInstance().post(new PayResultEvent(65283, 1));
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .isDisposed();
        }

        /**
         * Call setCurrentPayType first, because the reply is dispatched on mPayType. mContext must
         * be a BaseBindingActivity, since it is cast to read mEventLocationPre; any other context
         * throws ClassCastException.
         */
        public void buyMemberByGroup() {
            mView.showLoadingDialog();
            String memberTime;
            // For example, mMemberTime 6 sends "6", while 0 or -1 sends "12".
            if(mMemberTime > 0) {
                memberTime = String.valueOf(mMemberTime);
            } else {
                memberTime = "12";
            }
            parse(OrderApiManager.getInstance().getApis().memberByGroupOrder(memberTime, PmCacheHelper.getInstance().getBuyChannel(),
                    String.valueOf(mSubjectId), String.valueOf(mMemberType), "3", "order_checkout_counter_member_by_group@buy", ((BaseBindingActivity)mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<GroupMemberOrderResultEntity>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(msg);
                }

                @Override
                public void onNext(HttpResult<GroupMemberOrderResultEntity> result, boolean isSuccess) {
                    if(isSuccess && result != null && result.getResult() != null) {
                        // A subject id from the intent is kept. Only a zero id is replaced by the
                        // one the server returns, so the payment requests that follow carry a real
                        // id.
                        if(mSubjectId == 0) {
                            mSubjectId = result.getResult().getSubjectId();
                        }
                        // An unrecognized pay type matches no case, so no payment is requested.
                        switch (getPayType()) {
                            case PayType.ANT_CREDIT_PAY:
                                antPay();
                                break;
                            case PayType.ALI_PAY:
                                aliPay();
                                break;
                            case PayType.WE_CHAT_PAY:
                                weChatPay();
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }

        /**
         * Used after a successful payment when mSubjectId is still 0. It looks up the group that
         * the user now belongs to.
         */
        private void getGroupMemberSubjectId() {
            mView.showLoadingDialog("获取拼团信息中...");
            parse(MarketingApiManager.getInstance().getApis().getGroupMemberIndex(), new NetWorkCallBack<HttpResult<GroupMemberIndexEntity>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(msg);
                }

                @Override
                public void onNext(HttpResult<GroupMemberIndexEntity> result, boolean isSuccess) {
                    // A missing group and a group with id 0 each get their own toast, and the
                    // screen stays open in both cases.
                    if(result.getResult() != null && result.getResult().getGroup() != null) {
                        mSubjectId = result.getResult().getGroup().getSubjectId();
                        if(mSubjectId != 0) {
                            startMemberGroupStatusAct();
                        } else {
                            mView.showToast("未获取到拼团ID，请返回后重试");
                        }
                    } else {
                        mView.showToast("获取拼团信息为空，请返回后重试");
                    }
                }
            });
        }

        /**
         * Finishes this screen right after navigating, so going back does not return to the paid
         * checkout.
         */
        private void startMemberGroupStatusAct() {
            ARouterHelper.getInstance().startActivity("/Distribution/MemberGroupStatus", "subjectId", mSubjectId);
            finishThisAct();
        }

        /**
         * The dialog is built once, with the price at that moment. Later calls only show it again,
         * and price updates reach it through defaultShowHint. Its listener stores the chosen
         * installment count for antPay and forwards the hint to the view.
         */
        private void showAntPayDialog() {
            if (mCreditDialog == null) {
                mCreditDialog = new AntCreditPayDialog(mContext, mPrice);
                mCreditDialog.setListener((currentNum, hint, eve) -> {
                    mCurrentNum = currentNum;
                    mView.setAntHintText(hint, currentNum);
                });
                mCreditDialog.show();
            } else {
                mCreditDialog.show();
            }
        }

        /**
         * The Alipay app is required because the returned pay string is handed to AliPayHelper.
         * The request carries the installment count chosen in the credit dialog, with 3 as the
         * default.
         */
        private void antPay() {
            if (!AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().antCreditPay(-1, mCurrentNum, mSubjectId, "order_checkout_counter_member_by_group@buy", ((BaseBindingActivity)mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    // Codes 50301 and 50303 get fixed messages. Any other code shows the server
                    // message, or a generic failure text when that message is empty.
                    if (code == 50301) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (code == 50303) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : msg);
                    }
                }

                @Override
                public void onNext(HttpResult<PayResultEntity> result, boolean isSuccess) {
                    if (result.getResult() != null) {
                        // An empty pay string cannot be handed to Alipay, so the loading dialog is
                        // closed here and the flow stops. A null result does the same below.
                        if (TextUtils.isEmpty(result.getResult().getPayInfo())) {
                            mView.closeLoadingDialog();
                            mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            return;
                        }
                        // The listener is set through a static call just before pay, so the
                        // outcome is delivered to mAliPayListener.
                        AliPayHelper aliPayHelper = new AliPayHelper(getActivity());
                        AliPayHelper.setListener(mAliPayListener);
                        aliPayHelper.pay(result.getResult().getPayInfo());
                    } else {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                    }
                }
            });
        }

        /**
         * Same flow as antPay, but without an installment count. Its outcome also goes through
         * mAliPayListener.
         */
        private void aliPay() {
            if (!AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().aliPay(-1, mSubjectId, "order_checkout_counter_member_by_group@buy", ((BaseBindingActivity)mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    if (code == 50301) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (code == 50303) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : msg);
                    }
                }

                @Override
                public void onNext(HttpResult<PayResultEntity> result, boolean isSuccess) {
                    if (result.getResult() != null) {
                        if (TextUtils.isEmpty(result.getResult().getPayInfo())) {
                            mView.closeLoadingDialog();
                            mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            return;
                        }
                        AliPayHelper aliPayHelper = new AliPayHelper(getActivity());
                        AliPayHelper.setListener(mAliPayListener);
                        aliPayHelper.pay(result.getResult().getPayInfo());
                    } else {
                        mView.closeLoadingDialog();
                        mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                    }
                }
            });
        }

        /**
         * Unlike the Alipay paths, the pay data is not used here. The result body is posted on
         * RxBus tagged 65284, and the outcome comes back through the subscription made in
         * initWeChatPay.
         */
        private void weChatPay() {
            if (!AppUtils.isWeChatInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_we_chat_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().weChatPay(-1, mSubjectId, "order_checkout_counter_member_by_group@buy", ((BaseBindingActivity)mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    if (code == 50301) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                    } else if (code == 50303) {
                        mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                    } else if(code == 50304) {
                        mView.showIconToastError(mContext.getString(R.string.toast_we_chat_pay_error));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : msg);
                    }
                }

                @Override
                public void onNext(HttpResult<PayResultEntity> result, boolean isSuccess) {
                    RxBus.getInstance().post(new WeChatPayRequestEvent(mContext, result.getResult(), 65284));
                }
            });
        }

        /**
         * Shared by antPay and aliPay. Its success, fail and cancel branches post the same
         * PayResultEvent values as the matching branches in initWeChatPay.
         */
        private final AliPayHelper.OnAliPayListener mAliPayListener = new AliPayHelper.OnAliPayListener() {
            @Override
            public void onSuccess() {
                mView.showToast("支付成功");
                RxBus.getInstance().post(new PayResultEvent(65281, 1));
                if(mSubjectId == 0) {
                    getGroupMemberSubjectId();
                } else {
                    startMemberGroupStatusAct();
                }
            }

            @Override
            public void onWait() {

            }

            @Override
            public void onFail() {
                mView.showToast(mContext.getString(R.string.toast_payment_fail));
                RxBus.getInstance().post(new PayResultEvent(65282, 1));
            }

            // Same as onFail() above, except that it shows the message supplied by the payment
            // helper.
            @Override
            public void onFail(String msg) {
                mView.showToast(msg);
                RxBus.getInstance().post(new PayResultEvent(65282, 1));
            }

            @Override
            public void onCancel() {
                mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                RxBus.getInstance().post(new PayResultEvent(65283, 1));
            }
        };

        /**
         * Once the credit dialog exists, it receives the current price and produces the hint
         * through its listener. Before that, the hint is computed here from mCurrentNum and
         * mPrice. For example, the default count 3 picks rate 0.023, and 12 picks 0.075. Any count
         * other than 3, 6 or 12 leaves the rate at 0.
         */
        public void defaultShowHint() {
            if (mCreditDialog != null) {
                mCreditDialog.setPrice(mPrice);
            } else {
                // fee rate per number of installments
                double rate = 0;
                switch (mCurrentNum) {
                    case 3:
                        rate = 0.023;
                        break;
                    case 6:
                        rate = 0.045;
                        break;
                    case 12:
                        rate = 0.075;
                        break;
                }

                String result = AntCreditPayCountUtils.countPrinAndFee(mCurrentNum, rate, mPrice).toString();
                mView.setAntHintText(result, mCurrentNum);
            }
        }

        /**
         * Any type is stored for the next buyMemberByGroup, but only Ant Credit Pay opens the
         * installment dialog right away.
         */
        public void setCurrentPayType(int payType) {
            mPayType = payType;
            switch (payType) {
                case PayType.ANT_CREDIT_PAY:
                    showAntPayDialog();
                    break;
            }
        }

        private int getPayType() {
            return mPayType;
        }

        /**
         * Source retention means the annotation only lets lint check int arguments, and it does
         * not exist at runtime. The three values 2, 1 and 0 are the only ones buyMemberByGroup
         * dispatches on.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({PayType.ANT_CREDIT_PAY, PayType.ALI_PAY, PayType.WE_CHAT_PAY})
        public @interface PayType   {
            int ANT_CREDIT_PAY = 2;
            int ALI_PAY = 1;
            int WE_CHAT_PAY = 0;
        }
    }
}

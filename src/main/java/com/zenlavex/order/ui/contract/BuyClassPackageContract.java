/*
 * Starts a class-package payment through WeChat or Alipay and turns the outcome into toasts. On
 * success it also opens the package pay-success page and closes the current screen.
 * buyPackageOrderPay checks that the chosen payment app is installed, asks the server for a
 * payment order, then hands the result either to an RxBus WeChat request event or to AliPayHelper.
 * Alipay results come back through mAliPayListener, while WeChat results arrive as
 * WeChatPayCallBackEvent, so initWeChatPay must be subscribed before a WeChat payment starts or
 * its result goes unhandled. Both success paths read mPackageId, which the latest
 * buyPackageOrderPay call sets.
 */
package com.zenlavex.order.ui.contract;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.OrderApiManager;
import com.zenlavex.common.entity.order.PayResultEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.pay.WeChatPayCallBackEvent;
import com.zenlavex.common.event.pay.WeChatPayRequestEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.startschool.alipay.AliPayHelper;

public class BuyClassPackageContract {
    /**
     * The presenter needs nothing from its view beyond what BaseView declares.
     */
    public interface BuyClassPackageView extends BaseView {
    }

    public static class BuyClassPackagePresenter extends BasePresenter<BuyClassPackageView> {
        /**
         * Set at the top of buyPackageOrderPay, before the install checks. Both success handlers
         * pass it as the packageId extra.
         */
        private int mPackageId;
        /**
         * Attached to AliPayHelper just before each Alipay payment. Its success branch mirrors the
         * WeChat success case in initWeChatPay.
         */
        private final AliPayHelper.OnAliPayListener mAliPayListener=new AliPayHelper.OnAliPayListener() {
            @Override
            public void onSuccess() {
                // Broadcasts the result to other RxBus subscribers before this screen is closed.
                RxBus.getInstance().post(new PayResultEvent(65281, 3));
                // 购买成功，跳转支付成功页并关闭当前页面
                mView.showIconToastOk(mContext.getString(R.string.toast_buy_package_success));
                ARouterHelper.getInstance().startActivity("/Order/ClassPackagePaySuccess", "packageId", Integer.valueOf(mPackageId));
                finishThisAct();
            }

            @Override
            public void onFail() {
                mView.showIconToastError(mContext.getString(R.string.toast_payment_fail));
            }

            @Override
            public void onFail(String message) {
                mView.showToast(message);
            }

            @Override
            public void onWait() {

            }

            @Override
            public void onCancel() {
                mView.showToast(mContext.getString(R.string.toast_cancel_payment));
            }
        };

        public BuyClassPackagePresenter(BuyClassPackageView mView) {
            super(mView);
        }

        /**
         * payType 0 means WeChat and any other value means Alipay. The server receives payType +
         * 1, so 0 is sent as 1 and 1 as 2.
         */
        public void buyPackageOrderPay(int packageId, int payType, int cycleNum) {
            mPackageId = packageId;
            // A missing app returns before any network call, so no loading dialog is shown.
            if (payType == 0 && !AppUtils.isWeChatInstalled(mContext)) { // 检查未安装微信提示
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_we_chat_app));
                return;
            } else if (payType != 0 && !AppUtils.isAlipayInstalled(mContext)) { // 检查未安装支付宝提示
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            // Closed inside onNext only on the branches that report a missing payment order.
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            // mContext must be a BaseBindingActivity, because its mEventLocationPre field is read
            // through a cast that throws ClassCastException for any other context.
            parse(
                OrderApiManager.
                    getInstance().
                    getApis().
                    buyPackageOrderPay(
                        packageId,
                        payType + 1,
                        cycleNum,
                        PmCacheHelper.getInstance().getBuyChannel(),
                        "order_checkout_counter_class_package@buy",
                        ((BaseBindingActivity) mContext).mEventLocationPre
                    ),
                new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                    @Override
                    public void onNext(HttpResult<PayResultEntity> response, boolean status) {
                        // Takes the same branch as the install check above, using the payType
                        // captured from the call.
                        if (payType == 0) { // 微信支付
                            if (response.getResult() != null) {
                               // The 65283 sent here matches the payType that initWeChatPay
                               // filters on when the callback event arrives.
                               RxBus.getInstance().post(new WeChatPayRequestEvent(mContext, response.getResult(), 65283));
                            } else {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            }
                        } else { // 支付宝支付
                            if (response.getResult() != null) {
                                // Alipay needs a non-empty payInfo string. A null result and an
                                // empty payInfo end the same way: the dialog is closed and a
                                // missing-order toast is shown.
                                if (!TextUtils.isEmpty(response.getResult().getPayInfo())) {
                                    // 支付结果通过 mAliPayListener 回调处理
                                    AliPayHelper mAliPayHelper = new AliPayHelper(getActivity());
                                    // Called on the class rather than on mAliPayHelper, so the
                                    // listener is held statically, not by this helper instance.
                                    AliPayHelper.setListener(mAliPayListener);
                                    mAliPayHelper.pay(response.getResult().getPayInfo());
                                } else {
                                    mView.closeLoadingDialog();
                                    mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                                }
                            } else {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(int certificateStatus, String errorMessage) {
                        // Known server codes map to specific toasts. Any other code shows the
                        // server's message, or a generic retry message when that message is empty.
                        if (certificateStatus == 50107) {
                            mView.showIconToastError(mContext.getString(R.string.toast_course_not_exist));
                        } else if (certificateStatus == 50301) {
                            mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                        } else if (certificateStatus == 50303) {
                            mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                        } else if (certificateStatus == 50304) {
                            mView.showIconToastError(mContext.getString(R.string.toast_we_chat_pay_error));
                        } else {
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_payment_operation_failed_please_try) : errorMessage);
                        }
                    }
                }
            );
        }

        /**
         * The subscription is bound to lifecycleOwner, and events carrying any other pay type are
         * ignored by the 65283 check.
         */
        public void initWeChatPay(@NonNull LifecycleOwner lifecycleOwner) {
            RxBus.getInstance().toObservable(lifecycleOwner, WeChatPayCallBackEvent.class).subscribe(event -> {
                if (event.getPayType() == 65283) {
                    // Success repeats the Alipay success steps, while error and cancel only show a
                    // toast and leave the screen open.
                    switch (event.getCallBackType()) {
                        case 65281: // 支付成功
                            RxBus.getInstance().post(new PayResultEvent(65281, 3));
                            // 购买成功，跳转支付成功页并关闭当前页面
                            mView.showIconToastOk(mContext.getString(R.string.toast_buy_package_success));
                            ARouterHelper.getInstance().startActivity("/Order/ClassPackagePaySuccess", "packageId", Integer.valueOf(mPackageId));
                            finishThisAct();
                            break;
                        case 65282: // 支付错误
                            mView.showIconToastError(mContext.getString(R.string.toast_buy_course_fail));
                            break;
                        case 65283: // 支付取消
                            mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                            break;
                        default:
                            break;
                    }
                }
            }).isDisposed();
        }
    }
}

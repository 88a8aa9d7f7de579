/*
 * Pairs a web screen's view contract with a presenter that either opens a native course page or
 * loads a URL, and that runs Alipay, Ant Credit and WeChat payments. Each action shows a loading
 * dialog, sends a request through parse with a NetWorkCallBack, and reports back through UiView
 * and PayResultEvent posts on RxBus. Alipay and Ant Credit hand the returned pay info to
 * AliPayHelper, and their results arrive in mAliPayListener. WeChat payments post a request event,
 * and their results come back later as WeChatPayCallBackEvent through a subscription made in
 * onCreate. mPayCourseId is the one piece of state shared between the request methods and the
 * Alipay success handler.
 */
package com.zenlavex.common.ui.contract;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.OrderApiManager;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.order.PayResultEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.pay.WeChatPayCallBackEvent;
import com.zenlavex.common.event.pay.WeChatPayRequestEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.startschool.alipay.AliPayHelper;

public class CommonWebContract {
    /**
     * Callbacks the presenter drives: loadUrl is the fallback for showing a page, and onPayResult
     * reports a payment outcome with an optional page URL.
     */
    public interface UiView extends BaseView {
        void loadUrl(String url);

        void onPayResult(boolean isSuccess, String url);
    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Set to the paid id only when a WeChat order is created. The Alipay success handler reads
         * it, where a positive value picks the course-purchase message and event, and then resets
         * it to -1. It starts at 0, which counts as not a course.
         */
        private int mPayCourseId;

        public Presenter(UiView view) {
            super(view);
        }

        // Opens the native course page for the play type, otherwise falls back to the web page
        private void jumpOrLoad(int classTypeId, int courseId, int courseType, boolean isSignUp, String url) {
            // For example, a SKILL_COURSE result with isSignUp false loads url instead of the
            // skill course page, and any play type not listed also loads url.
            switch (courseType) {
                case Constant.PLAY_TYPE.SPECIAL_COURSE:
                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse",
                            "courseId", courseId);
                    break;
                case Constant.PLAY_TYPE.COURSE_ALBUM:
                    ARouterHelper.getInstance().startActivity("/Course/CourseAlbum",
                            "albumId", courseId);
                    break;
                case Constant.PLAY_TYPE.SKILL_COURSE:
                    if (isSignUp) {
                        ARouterHelper.getInstance().startActivity("/Course/SkillCourse",
                                "classTypeId", classTypeId,
                                "courseId", courseId);
                    } else {
                        mView.loadUrl(url);
                    }
                    break;
                case Constant.PLAY_TYPE.LIVE_COURSE:
                    ARouterHelper.getInstance().startActivity("/Course/LiveCourse",
                            "courseId", courseId);
                    break;
                default:
                    mView.loadUrl(url);
                    break;
            }
        }

        // Pay result types: 65281 success, 65282 failure, 65283 cancel
        private final AliPayHelper.OnAliPayListener mAliPayListener = new AliPayHelper.OnAliPayListener() {
            @Override
            public void onWait() {

            }

            @Override
            public void onSuccess() {
                if (mPayCourseId > 0) {
                    mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                    RxBus.getInstance().post(new PayResultEvent(65281, 2));
                    mView.onPayResult(true, null);
                } else {
                    RxBus.getInstance().post(new PayResultEvent(65281, 1));
                    mView.onPayResult(true, null);
                    mView.showIconToastOk("支付成功");
                }
                // Reset so that a following Alipay success is not treated as a course purchase
                // unless mPayCourseId is set again.
                mPayCourseId = -1;
            }

            @Override
            public void onFail(String msg) {
                mView.showToast(msg);
                RxBus.getInstance().post(new PayResultEvent(65282));
            }

            @Override
            public void onFail() {
                mView.showToast(mContext.getString(R.string.toast_payment_fail));
                RxBus.getInstance().post(new PayResultEvent(65282));
            }

            @Override
            public void onCancel() {
                mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                RxBus.getInstance().post(new PayResultEvent(65283));
            }
        };

        /**
         * Requests an Alipay order for id and hands its pay info to AliPayHelper. mContext must be
         * a BaseBindingActivity, because its mEventLocationPre is sent with the order; -1 and
         * "in-link" are passed unchanged. If Alipay is not installed, it returns with a warning
         * before any dialog opens.
         */
        public void aliPay(int id) {
            if (!AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().aliPay(id, -1, "in-link", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<PayResultEntity> result, boolean isOk) {
                            // A missing result or empty pay info ends the flow here: the loading
                            // dialog is closed, an order-not-obtained error is shown, and no
                            // listener is registered.
                            if (result.getResult() != null) {
                                if (TextUtils.isEmpty(result.getResult().getPayInfo())) {
                                    mView.closeLoadingDialog();
                                    mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                                    return;
                                }
                                AliPayHelper aliPayHelper = new AliPayHelper(getActivity());
                                // The listener is set before pay() so that the outcome of this
                                // payment reaches mAliPayListener.
                                AliPayHelper.setListener(mAliPayListener);
                                aliPayHelper.pay(result.getResult().getPayInfo());
                            } else {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(mContext.getString(R.string.toast_not_get_pay_order));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String errorMessage) {
                            // Known server codes map to specific messages. Any other code shows
                            // the server's text, or a generic retry message when that text is
                            // empty. For example, code 50303 shows the already-paid message.
                            if (code == 50107) {
                                mView.showIconToastError(mContext.getString(R.string.toast_course_not_exist));
                            } else if (code == 50301) {
                                mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                            } else if (code == 50303) {
                                mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(errorMessage) ?
                                        mContext.getString(R.string.toast_payment_operation_failed_please_try) : errorMessage);
                            }
                        }
                    });
        }

        /**
         * Creates a WeChat order and posts a WeChatPayRequestEvent for another subscriber to start
         * the payment; the outcome returns as WeChatPayCallBackEvent in initWeChatPay. It uses the
         * same install check and BaseBindingActivity precondition as aliPay.
         */
        public void weChatPay(int id) {
            if (!AppUtils.isWeChatInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_we_chat_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().weChatPay(id, -1, "in-link", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<PayResultEntity> result, boolean isOk) {
                            // Storing id here lets a later Alipay success read it. The event's
                            // type is 65282 for a positive id and 65281 otherwise, so id 12 gives
                            // 65282; these are the same values initWeChatPay checks with
                            // getPayType.
                            mPayCourseId = id;
                            RxBus.getInstance().post(new WeChatPayRequestEvent(mContext, result.getResult(), id > 0 ?
                                    65282 : 65281));
                        }

                        @Override
                        public void onErrorMessage(int code, String errorMessage) {
                            if (code == 50107) {
                                mView.showIconToastError(mContext.getString(R.string.toast_course_not_exist));
                            } else if (code == 50301) {
                                mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                            } else if (code == 50303) {
                                mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                            } else if (code == 50304) {
                                mView.showIconToastError(mContext.getString(R.string.toast_we_chat_pay_error));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(errorMessage) ?
                                        mContext.getString(R.string.toast_payment_operation_failed_please_try) : errorMessage);
                            }
                        }
                    });
        }

        /**
         * Asks the server whether this course can be opened, sending classTypeId encoded by
         * EncryptDecryptUtils and courseId unencoded. Each failure path falls back to loading url:
         * a non-ok result, missing course info, an error message or a thrown error.
         */
        public void checkAuthority(int classTypeId, int courseId, String url) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_getting_info));
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(classTypeId), courseId),
                    new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CourseAuthorityResultEntity> result, boolean isOk) {
                            if (isOk) {
                                if (result.getResult() != null && result.getResult().getCourseBaseInfo() != null) {
                                    // The destination is chosen from the ids and play type in the
                                    // server response, not from the method arguments.
                                    jumpOrLoad(result.getResult().getClassTypeId(),
                                            result.getResult().getCourseBaseInfo().getId(),
                                            result.getResult().getCourseBaseInfo().getPlayType(),
                                            result.getResult().isSignUp(), url);
                                } else {
                                    mView.loadUrl(url);
                                }
                            } else {
                                mView.loadUrl(url);
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.loadUrl(url);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.loadUrl(url);
                        }

                        @Override
                        public void onComplete() {
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * Follows the same flow as aliPay, but the order is created by antCreditPay from
         * classTypeId and courseId. The pay info goes to the same listener, so the success and
         * failure messages match Alipay's.
         */
        public void antPay(int classTypeId, int courseId) {
            if (!AppUtils.isAlipayInstalled(mContext)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_you_not_installed_ali_pay_app));
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_in_payment));
            parse(OrderApiManager.getInstance().getApis().antCreditPay(classTypeId, courseId, -1,
                    "in-link", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<PayResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<PayResultEntity> result, boolean isOk) {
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

                        @Override
                        public void onErrorMessage(int code, String errorMessage) {
                            if (code == 50107) {
                                mView.showIconToastError(mContext.getString(R.string.toast_course_not_exist));
                            } else if (code == 50301) {
                                mView.showIconToastError(mContext.getString(R.string.toast_order_not_exist));
                            } else if (code == 50303) {
                                mView.showIconToastError(mContext.getString(R.string.toast_order_has_been_paid));
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(errorMessage) ?
                                        mContext.getString(R.string.toast_payment_operation_failed_please_try) : errorMessage);
                            }
                        }
                    });
        }

        /**
         * Queries payment state by an id string. On an ok result, a String in RESULT replaces url
         * as the page passed to onPayResult, and any other result type keeps url. A non-ok result
         * gets no handling here.
         */
        public void checkPayResult(String id, String url) {
            mView.showLoadingDialog();
            parse(OrderApiManager.getInstance().getApis().checkPayResult(id),
                    new NetWorkCallBack<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean isOk) {
                            if (isOk) {
                                if (result.RESULT instanceof String) {
                                    mView.onPayResult(true, (String) result.RESULT);
                                } else {
                                    mView.onPayResult(true, url);
                                }
                                // Posted with only the result type, unlike the two-value events
                                // from the payment listeners.
                                RxBus.getInstance().post(new PayResultEvent(65281));
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            // Only the base handling runs, and the view is not told about the
                            // failure here.
                            super.onErrorMessage(errorCode, errorMessage);
                        }
                    });
        }

        /**
         * Handles WeChat payment callbacks through a subscription made with owner. Callback type
         * 65281 with pay type 65281 gives the hard-coded success toast and event value 1. With pay
         * type 65282 it gives the course-purchase message and value 2, matching mAliPayListener.
         * Callback types 65282 and 65283 only toast, and other types are ignored.
         */
        private void initWeChatPay(@NonNull LifecycleOwner owner) {
            RxBus.getInstance().toObservable(owner, WeChatPayCallBackEvent.class).subscribe(payCallBackEvent -> {
                switch (payCallBackEvent.getCallBackType()) {
                    case 65281:
                        if (payCallBackEvent.getPayType() == 65281) {
                            RxBus.getInstance().post(new PayResultEvent(65281, 1));
                            mView.onPayResult(true, null);
                            mView.showIconToastOk("支付成功");
                        } else if (payCallBackEvent.getPayType() == 65282) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_buy_course_success));
                            RxBus.getInstance().post(new PayResultEvent(65281, 2));
                            mView.onPayResult(true, null);
                        }
                        break;
                    case 65282:
                        mView.showToast(mContext.getString(R.string.toast_payment_fail));
                        break;
                    case 65283:
                        mView.showToast(mContext.getString(R.string.toast_cancel_payment));
                        break;
                    default:
                        break;
                }
            }).isDisposed();
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            initWeChatPay(owner);
        }
    }
}

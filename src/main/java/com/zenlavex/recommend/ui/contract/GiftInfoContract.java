/*
 * Contract for claiming a gift package. The presenter shows a loading dialog and sends the gift
 * request with a fixed event location plus the hosting activity's mEventLocationPre. On CODE_OK it
 * shows a success toast, logs a UMeng event and opens the receive-success page. Three specific
 * result codes map to warning toasts whether they arrive through onNext or onErrorMessage. Other
 * failures show an error toast, using the network or server message or a generic retry string when
 * that message is empty.
 */
package com.zenlavex.recommend.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class GiftInfoContract {

    /**
     * Adds nothing to BaseView; the presenter only uses the loading and toast methods BaseView
     * provides.
     */
    public interface UiView extends BaseView {

    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
        }

        /**
         * mContext is cast to BaseBindingActivity for mEventLocationPre, so this must run in such
         * an activity or the cast throws ClassCastException.
         */
        public void getGift() {

            mView.showLoadingDialog(mContext.getString(R.string.loading_receiving));

            parse(OtherApiManager.getInstance().getApis().getGift("home_gift_info@receive",
                    ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<JsonObject>>() {
                @Override
                public void onNext(HttpResult<JsonObject> data, boolean isSuccess) {
                    // In onNext any code other than CODE_OK and the three listed ones produces no
                    // toast at all.
                    int code = data.getCode();
                    if (code == ApiCode.CODE_OK) {
                        // 领取成功
                        mView.showIconToastOk(mContext.getString(R.string.toast_receive_gift_success));
                        UMengHelper.onEvent(mContext, "homepage_gift_success");
                        // 跳到领取成功页
                        ARouterHelper.getInstance().startActivity("/Recommend/ReceiveGiftSuccess");
                    } else if (code == 50321) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_gift_packages_overdue));
                    } else if (code == 50322) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_have_received_gift_packages));
                    } else if (code == 50323) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_member_unable_receive_gift_packages));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An empty message from NetworkError falls back to the generic retry string.
                    String errorMsg = NetworkError.error(mContext, e);
                    mView.showIconToastError(
                            TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_receive_fail_please_try) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String errorMsg) {
                    // Handles the same three codes as onNext with the same warnings. Any other
                    // code shows the server's message, or the retry string when that message is
                    // empty.
                    if(code == 50321) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_gift_packages_overdue));
                    } else if(code == 50322) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_have_received_gift_packages));
                    } else if(code == 50323) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_member_unable_receive_gift_packages));
                    } else {
                        mView.showIconToastError(
                                TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_receive_fail_please_try) : errorMsg);
                    }
                }
            });
        }
    }
}

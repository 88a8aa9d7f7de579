/*
 * Loads the user's promo coupons for one coupon status and hands them to the list view as
 * entities. Presenter.getMyCouponList sends the request through parse with a callback that reports
 * back through the view. A thrown error or a server error message shows the error view and a
 * warning toast, falling back to a fixed string when the text is empty. A successful JSON array is
 * mapped element by element into MyCouponEntity and passed to notifyData. A null or non-array
 * result shows the empty view instead.
 */
package com.zenlavex.user.ui.user.contract;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.MyCouponEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.JsonParseUtil;

import java.util.ArrayList;
import java.util.List;

public class UserCouponListFragContract {

    /**
     * The presenter in this file only calls notifyData with dataSuccess true; failures go through
     * showErrorView and the warning toast instead.
     */
    public interface UiView extends BaseView {
        void notifyData(List<MyCouponEntity> couponList, boolean dataSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        public void getMyCouponList(int couponStatus) {
            // The two trailing arguments are fixed at -1 on every call; only the status changes
            // between calls.
            parse(UserApiManager.getInstance().getApis().myPromoCouponList(couponStatus, -1, -1), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    // The text produced by NetworkError.error can be empty, which is why the toast
                    // below falls back to the fixed string.
                    String errTips = NetworkError.error(mContext, e);
                    mView.showErrorView(errTips);
                    mView.showIconToastWarning(TextUtils.isEmpty(errTips) ? mContext.getString(R.string.toast_exchange_fail_please_try) : errTips);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showErrorView(message);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_exchange_fail_please_try) : message);
                }

                @Override
                public void onNext(HttpResult response, boolean isSuccess) {
                    if (isSuccess) {
                        // 请求数据成功
                        if (response != null) {
                            // 数据不为空
                            // The raw HttpResult holds Gson's plain types (a list of maps), so the
                            // result is turned back into a JSON tree first.
                            Object resultObj = new Gson().toJsonTree(response.getResult());
                            // A null result becomes JsonNull and an object result becomes a
                            // JsonObject, so both skip this branch and land on the empty view.
                            if (resultObj instanceof JsonArray) {
                                List<MyCouponEntity> couponList = new ArrayList<>();
                                JsonArray resultJArray = (JsonArray) resultObj;
                                // Elements are parsed in server order, so the list keeps that
                                // order; an empty array yields an empty list here rather than the
                                // empty view.
                                for (JsonElement couponElement : resultJArray.getAsJsonArray()) {
                                    MyCouponEntity couponEntity = JsonParseUtil.parseToObject(couponElement, MyCouponEntity.class);
                                    couponList.add(couponEntity);
                                }
                                // The list may be empty, and it is still reported as a successful
                                // load.
                                mView.notifyData(couponList, true);
                            } else {
                                mView.showEmptyView();
                            }
                        } else {
                            // 数据为空
                            mView.showEmptyView();
                        }
                    } else {
                        // 请求数据失败
                        mView.showErrorView(mContext.getString(R.string.toast_exchange_fail_please_try));
                        // The same fixed string fills both the error view and the toast when the
                        // server reports no success.
                        mView.showIconToastWarning(mContext.getString(R.string.toast_exchange_fail_please_try));
                    }
                }
            });
        }

    }
}

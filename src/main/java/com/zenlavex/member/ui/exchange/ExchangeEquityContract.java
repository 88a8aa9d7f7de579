/*
 * Fetches the user's exchange counters for one benefit type and hands them to the exchange screen.
 * The activity calls getExchangeCommonInfo whenever it needs fresh counts. A successful response
 * goes to updateExchangeInfo, and each failure path ends in an error toast, so the view never
 * receives a failure value.
 */
package com.zenlavex.member.ui.exchange;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.member.UserExchangeCommonInfoEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * 兑换页面
 */
public class ExchangeEquityContract {
    public interface UiView extends BaseView {
        /**
         * 更新兑换次数
         */
        void updateExchangeInfo(UserExchangeCommonInfoEntity response);

    }

    public static class Presenter extends BasePresenter<ExchangeEquityContract.UiView> {

        public Presenter(ExchangeEquityContract.UiView uiView) {
            super(uiView);
        }

        /**
         * 查询用户兑换信息
         * @param type 服务类型，来自{@link ExchangeEquityActivity.Type}
         */
        public void getExchangeCommonInfo(int type) {
            parse(MemberApiManager.getInstance().getApis().getExchangeCommonInfo(type),
                    new NetWorkCallBack<HttpResult<UserExchangeCommonInfoEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String error = NetworkError.error(mContext, e);
                    // An empty converted error falls back to the common request-failed string.
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<UserExchangeCommonInfoEntity> response, boolean isSuccess) {
                    // Success forwards the result even when it is null, and the activity ignores a
                    // null; a non-success response shows the data-empty text.
                    if (isSuccess && response != null) {
                        mView.updateExchangeInfo(response.getResult());
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_request_data_empty));
                    }
                }

            });
        }
    }
}

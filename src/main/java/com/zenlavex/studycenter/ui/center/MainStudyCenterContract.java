/*
 * Loads the study center home data over the network and hands it to the view, falling back to the
 * locally cached copy when the request fails. The single request method ends in one of three
 * callback paths: a transport failure, a server error code, or a parsed response. A non-null
 * result is written to the PmCacheHelper tab cache before the view is notified, so later failures
 * can show the last stored data. The view reads a null errMsg as success and a non-empty one as
 * the message to show.
 */
package com.zenlavex.studycenter.ui.center;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.StudyCenterEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.NetworkUtils;

public class MainStudyCenterContract {

    public interface UiView extends BaseView {
        /**
         * 设置学习中心首页数据
         * @param entity 学习中心首页数据
         * @param errMsg 请求报错信息（为空表示成功，否则表示失败，提示具体的错误信息为errMsg）
         */
        void notifyStudyCenterData(StudyCenterEntity entity, boolean isRefresh, String errMsg);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * With showLoadingView true the loading view is shown and the request always goes out.
         * With false the call returns at once when no network is available, so the view gets no
         * callback at all.
         */
        public void getStudyCenterData(boolean showLoadingView) {
            if (showLoadingView) {
                mView.showLoadingView();
            } else {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    return;
                }
            }
            parse(StudyCenterApiManager.getInstance().getApis().getStudyCenterHome(), new NetWorkCallBack<HttpResult<StudyCenterEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // A transport failure passes the cached entity plus a readable message. The
                    // generic failure text is used when NetworkError yields an empty string.
                    StudyCenterEntity entity = PmCacheHelper.getInstance().getTabStudyCenter();
                    String errMsg = NetworkError.error(mContext, e);
                    mView.notifyStudyCenterData(entity, false,
                            TextUtils.isEmpty(errMsg) ? mContext.getString(R.string.toast_request_data_fail) : errMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // The cache is read before the code check. For the login-elsewhere code the
                    // view is not notified at all, so the current screen stays as it is.
                    StudyCenterEntity entity = PmCacheHelper.getInstance().getTabStudyCenter();
                    // 错误码50217不提示
                    if (ApiCode.CODE_ACCOUNT_LOGINED_ONOTHER != code) {
                        mView.notifyStudyCenterData(entity, false,
                                TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                    }
                }

                @Override
                public void onNext(HttpResult<StudyCenterEntity> entity, boolean isSuccess) {
                    // A non-null result refreshes the cache and is delivered with a null errMsg. A
                    // null result delivers the cached entity with the generic failure text. In
                    // both branches the second argument carries isSuccess.
                    if (entity.getResult() != null) {
                        PmCacheHelper.getInstance().updateTabStudyCenter(entity.getResult());
                        mView.notifyStudyCenterData(entity.getResult(), isSuccess, null);
                    } else {
                        StudyCenterEntity cacheEntity = PmCacheHelper.getInstance().getTabStudyCenter();
                        mView.notifyStudyCenterData(cacheEntity, isSuccess, mContext.getString(R.string.toast_request_data_fail));
                    }
                }

            });
        }

    }

}

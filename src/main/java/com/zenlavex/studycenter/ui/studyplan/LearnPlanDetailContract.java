/*
 * Pairs a screen that shows one study plan with a presenter that loads it from the study center
 * API. The presenter starts a load, with a loading dialog, as soon as it is constructed, and later
 * reloads can skip the dialog. A successful response passes its result to updateMyPlanInfo, and
 * every failure path shows an error toast, falling back to a generic message when no text is
 * available.
 */
package com.zenlavex.studycenter.ui.studyplan;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.MyPlanInfoEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class LearnPlanDetailContract {
    public interface UiView extends BaseView {
        /**
         * 更新我的学习计划详细
         *
         * @param myPlanInfo 我的学习计划详细
         */
        void updateMyPlanInfo(MyPlanInfoEntity myPlanInfo);
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView view) {
            super(view);

            // The fetch starts inside the constructor, so the view passed in must already handle
            // showLoadingDialog and callbacks.
            getMyPlanInfo(true);
        }

        /**
         * 获取我的计划详情
         */
        public void getMyPlanInfo(boolean showLoading) {
            if (showLoading) {
                mView.showLoadingDialog();
            }

            parse(StudyCenterApiManager.getInstance().getApis().getMyPlanInfo(), new NetWorkCallBack<HttpResult<MyPlanInfoEntity>>() {
                @Override
                public void onNext(HttpResult<MyPlanInfoEntity> data, boolean success) {
                    if (success) {
                        // The result is forwarded even if it is null; the view decides what to do
                        // with an empty plan.
                        mView.updateMyPlanInfo(data.getResult());
                    } else {
                        if (data != null) {
                            // Uses the server's message when present, otherwise the generic
                            // request-failed string.
                            mView.showIconToastError(TextUtils.isEmpty(data.getMESSAGE()) ? mContext.getString(R.string.toast_request_data_fail) : data.getMESSAGE());
                        } else {
                            mView.showIconToastError(mContext.getString(R.string.toast_request_data_fail));
                        }
                    }
                }

                @Override
                public void onErrorMessage(int err, String msg) {
                    super.onErrorMessage(err, msg);
                    // An empty error message falls back to the generic request-failed string.
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    // NetworkError turns the throwable into display text, and an empty result
                    // falls back to the generic string.
                    String error = NetworkError.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The loading dialog is closed whether or not this call showed it.
                    mView.closeLoadingDialog();
                }
            });
        }
    }
}

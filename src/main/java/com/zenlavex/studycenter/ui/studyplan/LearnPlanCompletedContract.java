/*
 * Loads the user's finished study plan for the completed-plan page. The presenter starts the
 * request in its constructor, so the view needs no call of its own. Success passes the result
 * entity to `updateFinishPlanInfo`. Server refusals and transport errors show a toast, with a
 * generic fallback text. The loading dialog opened before the request closes in `onComplete`.
 */
package com.zenlavex.studycenter.ui.studyplan;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.MyFinishPlanEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class LearnPlanCompletedContract {
    public interface UiView extends BaseView {
        /**
         * 更新已完成的学习计划
         *
         * @param finishedPlan 已完成的学习计划
         */
        void updateFinishPlanInfo(MyFinishPlanEntity finishedPlan);
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView view) {
            // Must come first: the call below uses `mView` at once to show the loading dialog.
            super(view);

            // The page asks for nothing itself: the report loads as soon as the presenter is built.
            getMyFinishedPlan();
        }

        /**
         * 获取已完成的学习计划
         */
        public void getMyFinishedPlan() {
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getMyFinishedPlan(), new NetWorkCallBack<HttpResult<MyFinishPlanEntity>>() {
                @Override
                public void onNext(HttpResult<MyFinishPlanEntity> data, boolean success) {
                    if (success) {
                        // The result is handed to the view as received, with no check here.
                        mView.updateFinishPlanInfo(data.getResult());
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(data.getMESSAGE()) ? mContext.getString(R.string.toast_request_data_fail) : data.getMESSAGE());
                    }
                }

                @Override
                public void onErrorMessage(int err, String msg) {
                    // Runs the base handling first, then shows the message, or the generic text if
                    // the message is empty.
                    super.onErrorMessage(err, msg);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Unreadable errors fall back to the generic request-failed text.
                    String error = NetworkError.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }
    }
}

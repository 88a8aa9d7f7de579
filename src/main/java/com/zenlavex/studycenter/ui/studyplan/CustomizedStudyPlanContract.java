/*
 * Sends the chosen tags to create a study plan. `createStudyPlan` shows a loading dialog, calls
 * the API with a fixed event tag and the activity's `mEventLocationPre`, and reports success to
 * the view. Any failure shows an error toast, falling back to a generic message when none is
 * given. The dialog closes in `onComplete`.
 */
package com.zenlavex.studycenter.ui.studyplan;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class CustomizedStudyPlanContract {
    public interface UiView extends BaseView {
        /**
         * 学习计划生成成功
         */
        void createStudyPlanSuccess();
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 创建学习计划
         *
         * @param tags 选中的标签id，以逗号分隔
         */
        public void createStudyPlan(String tags) {
            mView.showLoadingDialog();
            // The cast means `mContext` must be a `BaseBindingActivity`; otherwise it throws
            // before the request is sent.
            parse(StudyCenterApiManager.getInstance().getApis().createStudyPlan(tags, "cls_customized_study_plan@create_plan",
                    ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<EmptyBean>>() {
                @Override
                public void onNext(HttpResult<EmptyBean> data, boolean success) {
                    if (success) {
                        // The response body is empty, so success alone triggers the view's
                        // finished screen.
                        mView.createStudyPlanSuccess();
                    } else {
                        // A request the server refused shows its message, or the generic failure
                        // text when the message is empty.
                        mView.showIconToastError(TextUtils.isEmpty(data.getMESSAGE()) ? mContext.getString(R.string.toast_request_data_fail) : data.getMESSAGE());
                    }
                }

                @Override
                public void onErrorMessage(int err, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onError(Throwable e) {
                    // `NetworkError` turns the throwable into readable text, and the generic text
                    // covers an empty result.
                    String error = NetworkError.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Closing here after `super` keeps the dialog's end tied to the end of the
                    // request.
                    mView.closeLoadingDialog();
                }
            });
        }
    }
}

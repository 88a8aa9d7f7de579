/*
 * Loads a skill course's learning information and reports it to the view. The presenter's single
 * request encodes the course id, then splits the outcome three ways. A successful response with a
 * result goes to updateDetailData; a successful response without one shows the empty view. A
 * failed response shows the error view, and thrown errors or server error messages show the error
 * view plus a warning toast.
 */
package com.zenlavex.course.ui.skill;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.skill.SkillCourseLearningEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * @desc:技能课程学习
 */
public class SkillCourseLearningContract {

    public interface UiView extends BaseView {
        /**
         * 更新课程学习信息
         *
         * @param courseInfo
         * @param isRequestSuccess
         */
        void updateDetailData(SkillCourseLearningEntity courseInfo, boolean isRequestSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView baseView) {
            super(baseView);
        }

        /**
         * isShowLoading is false when the caller wants a silent refresh; the result is delivered
         * only through the callbacks below.
         */
        public void getSkillCourseLearning(int courseId, boolean isShowLoading) {
            if (isShowLoading){
                mView.showLoadingView();
            }
            parse(CourseApiManager.getInstance().getApis().skillCourseLearning(EncryptDecryptUtils.encodeId(courseId)), new NetWorkCallBack<HttpResult<SkillCourseLearningEntity>>() {

                @Override
                public void onNext(HttpResult<SkillCourseLearningEntity> httpResult, boolean isSuccess) {
                 if (isSuccess) {
                        // A successful response may still carry no result; that case is shown as
                        // empty rather than as an error.
                        if (httpResult.getResult() != null) {
                            mView.updateDetailData(httpResult.getResult(), true);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }

                }

                @Override
                public void onError(Throwable t) {
                    String s = NetworkError.error(mContext, t);
                    mView.showErrorView(s);
                    // An empty converted message is replaced by the generic request-failed string
                    // so the toast always has text.
                    mView.showIconToastWarning(TextUtils.isEmpty(s) ? mContext.getString(R.string.toast_request_data_fail) : s);
                }

                @Override
                public void onErrorMessage(int i, String s) {
                    mView.showErrorView(s);
                    mView.showIconToastWarning(TextUtils.isEmpty(s) ? mContext.getString(R.string.toast_request_data_fail) : s);
                }
            });
        }
    }
}

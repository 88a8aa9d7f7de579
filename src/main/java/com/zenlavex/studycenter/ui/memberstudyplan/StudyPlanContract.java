/*
 * Defines the access check for a study plan: the presenter sends the encoded plan id with the
 * constant 3 to the course API and reports the outcome to the view. A successful answer calls
 * checkAuthorityResult with the computed access flag. A network or server error shows the error
 * view and a warning toast. An empty or unsuccessful answer shows the empty or error view without
 * calling checkAuthorityResult.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * 学习计划
 *
 */
public class StudyPlanContract {

    public interface UiView extends BaseView {

        /**
         * 权限校验结果
         *
         * @param success   结果
         * @param authority 是否有学习权限
         * @param msg       错误信息提示
         */
        void checkAuthorityResult(boolean success, boolean authority, String msg);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
        }

        public void checkAuthority(boolean isLoading, int planId) {
            // The loading view is shown only on retry; the first check runs over content already
            // on screen.
            if (isLoading) {
                mView.showLoadingView();
            }
            parse(CourseApiManager.getInstance().getApis().checkAuthority(
                    EncryptDecryptUtils.encodeId(planId),
                    3), new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String error = NetworkError.error(mContext, e);
                    mView.showErrorView(error);
                    // For the toast, an empty message falls back to the generic failure text,
                    // while the error view gets the raw text.
                    mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> courseAuthorityResultEntity, boolean isSuccess) {
                    if (isSuccess) {
                        if (null != courseAuthorityResultEntity.getResult()) {
                            // Access needs both a sign-up and an end time still in the future,
                            // compared in milliseconds. For example, signed up with an end time
                            // one hour past gives false, and so the detail fragment.
                            boolean authority = courseAuthorityResultEntity.getResult().isSignUp() && courseAuthorityResultEntity.getResult().getPerformanceEndTime() > System.currentTimeMillis();
                            mView.checkAuthorityResult(true, authority, null);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }
            });
        }
    }
}

/*
 * Authority-check contract for the live course screen. The presenter encodes the course id with
 * EncryptDecryptUtils, calls the course API's checkAuthority with a second argument of 4, and maps
 * the response for the view. A non-null result gives checkAuthorityResult(true, isMember, null),
 * and a null result shows the empty view. A failed flag shows the error view, while thrown or
 * server errors also show a warning toast.
 */
package com.zenlavex.course.ui.live;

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

public class LiveCourseContract {
    public interface UiView extends BaseView {
        void checkAuthorityResult(boolean result, boolean isHide, String errorTips);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 验证登录及权限
         */
        public void checkAuthority(boolean show, int courseId) {
            // With show false no loading view is shown, but the result handling is the same.
            if (show) mView.showLoadingView();
            parse(CourseApiManager.getInstance()
                    .getApis()
                    .checkAuthority(EncryptDecryptUtils.encodeId(courseId), 4),
                    new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {

                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> result, boolean success) {
                    if (success) {
                        // result itself is dereferenced here without a null check, unlike the
                        // knowledge-point presenter.
                        if (result.getResult() != null) {
                            // performanceEndTime is compared with currentTimeMillis; for example,
                            // a signed-up user whose end time was one hour ago gets false, so the
                            // detail fragment is shown.
                            boolean isMember = result.getResult().isSignUp() && result.getResult().getPerformanceEndTime() > System.currentTimeMillis();
                            mView.checkAuthorityResult(true, isMember, null);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        // A failed flag shows the error view with no message and no toast.
                        mView.showErrorView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = NetworkError.error(mContext, e);
                    // The error view receives the raw message, which may be empty; only the toast
                    // falls back to the default request-failed text.
                    mView.showErrorView(error);
                    mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    // Server error messages are passed to both the error view and the warning
                    // toast.
                    mView.showErrorView(message);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }
            });
        }
    }
}

/*
 * Loads a course's study schedule for the download-choice screen. It shows a loading view,
 * requests the schedule through the course API, and gives the view the entity with true on success
 * or null with false on failure. An empty body toasts a message and shows the empty view. Server
 * and transport errors toast a message with a generic fallback and show the error view with the
 * unchanged message.
 */
package com.zenlavex.course.ui.download;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.download.CourseVideosEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class DownloadVideosChoiceContract {


    public interface UiView extends BaseView {
        void updateCourseVideos(CourseVideosEntity result, boolean isFirstLoad);
    }

    public static class Presenter extends BasePresenter<UiView>{

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 获取课程视频信息
         * @param courseId
         */
        public void getCourseVideosInfo(int courseId,final int playType) {
            // The loading view is shown before the request, so every retry resets the screen until
            // a callback replaces it with content, empty or error.
            mView.showLoadingView();
            parse(CourseApiManager.getInstance().getApis().getStudySchedule(courseId, playType), new NetWorkCallBack<HttpResult<CourseVideosEntity>>() {
                @Override
                public void onNext(HttpResult<CourseVideosEntity> result, boolean success) {
                    // A true flag with a null body is handled as empty data, not as an error.
                    if (success && result.getResult() != null) {
                        mView.updateCourseVideos(result.getResult(), true);
                    } else {
                        mView.updateCourseVideos(null, false);
                        mView.showIconToastError(mContext.getString(R.string.toast_request_data_empty));
                        mView.showEmptyView();
                    }
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    // toastMessage is a separate variable, so the toast gets the fallback while
                    // showErrorView still receives the original, possibly empty, errorMessage.
                    String toastMessage = errorMessage;
                    if (TextUtils.isEmpty(toastMessage)) {
                        toastMessage = mContext.getString(R.string.toast_request_data_fail);
                    }
                    mView.updateCourseVideos(null, false);
                    mView.showIconToastError(toastMessage);
                    mView.showErrorView(errorMessage);
                }

                @Override
                public void onError(Throwable t) {
                    // errorMsg from NetworkError.error goes to the error view as is; only the
                    // toast copy falls back to the generic failure string when it is empty.
                    String errorMsg = NetworkError.error(mContext, t);
                    String toastMessage = errorMsg;
                    if (TextUtils.isEmpty(toastMessage)) {
                        toastMessage = mContext.getString(R.string.toast_request_data_fail);
                    }
                    mView.updateCourseVideos(null, false);
                    mView.showIconToastError(toastMessage);
                    mView.showErrorView(errorMsg);
                }
            });
        }
    }
}

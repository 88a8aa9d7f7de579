/*
 * Fetches a course's study schedule through the course API and passes it to the view: the entity
 * with true on success, or null with false on every failure path. An empty body also toasts a
 * message and shows the empty view. Server and transport errors only toast a message, and fall
 * back to a generic failure string when none is given.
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

public class DownloadCompletedSectionListContract {


    public interface UiView extends BaseView{
        void updateCourseVideos(CourseVideosEntity result, boolean isFirstLoad);
    }

    public static class Presenter extends BasePresenter<UiView>{
        private boolean mIsFirst = true;
        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 获取课程视频信息
         * @param courseId
         */
        public void getCourseVideosInfo(int courseId,final int playType) {
            // parse takes the schedule request for this courseId and playType and reports its
            // outcome to the callbacks below.
            parse(CourseApiManager.getInstance().getApis().getStudySchedule(courseId, playType), new NetWorkCallBack<HttpResult<CourseVideosEntity>>() {
                @Override
                public void onNext(HttpResult<CourseVideosEntity> result, boolean success) {
                    // Success needs both the flag and a non-null body; a true flag with a null
                    // body is treated as empty data.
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
                    // errorMessage is reassigned in place, so the generic string replaces an empty
                    // or null server message before it is toasted.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = mContext.getString(R.string.toast_request_data_fail);
                    }
                    mView.updateCourseVideos(null, false);
                    mView.showIconToastError(errorMessage);
                }

                @Override
                public void onError(Throwable t) {
                    // NetworkError.error turns the throwable into a message using the context, and
                    // an empty result gets the same generic fallback.
                    String errorMsg = NetworkError.error(mContext, t);
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = mContext.getString(R.string.toast_request_data_fail);
                    }
                    mView.updateCourseVideos(null, false);
                    mView.showIconToastError(errorMsg);
                }
            });
        }
    }
}

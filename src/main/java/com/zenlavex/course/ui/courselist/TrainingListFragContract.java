/*
 * Pairs the training list view callbacks with a presenter that loads the training camps in one
 * request. The presenter sends banners to notifyBanner only when there are any, and sends courses
 * to notifyCourseList or shows the empty view. Failures show the error view, and exceptions and
 * server errors also show a warning toast.
 */
package com.zenlavex.course.ui.courselist;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.training.TrainingEntity;
import com.zenlavex.common.entity.course.training.TrainingListEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class TrainingListFragContract {

    public interface UiView extends BaseView {
        void notifyBanner(List<BannerCommonEntity> banners, boolean refresh);

        void notifyCourseList(List<TrainingEntity> courses, boolean refresh);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        public void getCourseList() {
            parse(CourseApiManager.getInstance().getApis().trainingCamp(), new NetWorkCallBack<HttpResult<TrainingListEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // The message comes from NetworkError; when it is empty, the toast falls back
                    // to the generic request-failure string.
                    String message = NetworkError.error(mContext, e);
                    mView.showErrorView(message);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    // A server-reported error gets the same handling as an exception, using the
                    // server's message.
                    mView.showErrorView(message);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<TrainingListEntity> entity, boolean ret) {
                    if (ret) {
                        if (null != entity.getResult()) {

                            if(!ArrayUtils.isEmpty(entity.getResult().getBanners())){
                                mView.notifyBanner(entity.getResult().getBanners(), true);
                            }

                            if (!ArrayUtils.isEmpty(entity.getResult().getTrainingCourse())) {
                                mView.notifyCourseList(entity.getResult().getTrainingCourse(), true);
                            } else {
                                mView.showEmptyView();
                            }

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

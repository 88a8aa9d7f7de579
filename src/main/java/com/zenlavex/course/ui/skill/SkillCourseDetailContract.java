/*
 * Drives the skill course detail screen with two independent requests: loading the course details
 * and enrolling in the course. Loading shows the loading view on request, then passes a non-null
 * result to updateDetailData; a null result shows the empty view, and a failed response shows the
 * error view. Thrown errors and server error messages also show the error view, plus a warning
 * toast. Enrolling shows a loading dialog and sends the encoded id together with event-location
 * tags. Every enrolment outcome reaches the view through enrollmentResult, which gets the course
 * id back along with any error message.
 */
package com.zenlavex.course.ui.skill;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.skill.SkillCourseDetailEntity;
import com.zenlavex.common.event.course.SignUpCourseSuccessEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * @desc: 技能课程详情页
 */
public class SkillCourseDetailContract {

    public interface UiView extends BaseView {

        /**
         * 更新课程信息
         *
         * @param courseInfo
         * @param isRequestSuccess
         */
        void updateDetailData(SkillCourseDetailEntity courseInfo, boolean isRequestSuccess);

        /**
         * 课程报名回调
         *
         * @param isSuccess 是否成功
         * @param courseId  课程ID
         * @param message   错误信息
         */
        void enrollmentResult(boolean isSuccess, int courseId, String message);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView baseView) {
            super(baseView);
        }

        /**
         * 课程报名
         *
         */
        public void enrollment(int courseId) {
            // No code in this presenter dismisses this dialog. enrollmentResult is called on every
            // outcome, so the view must close it there.
            mView.showLoadingDialog(mContext.getString(R.string.loading_sign_up_course));

            // The context is cast to BaseBindingActivity to read its previous event location. The
            // presenter must therefore be created with such an activity, or this line throws
            // ClassCastException. The fixed string tags the enrolment with this screen's sign-up
            // location.
            parse(CourseApiManager.getInstance().getApis().enrollment(EncryptDecryptUtils.encodeId(courseId), "course_skill_course_detail@sign_up", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult>() {

                @Override
                public void onNext(HttpResult httpResult, boolean isSuccess) {

                    // isSuccess is passed through unchanged with a null message.
                    mView.enrollmentResult(isSuccess, courseId, null);
                    // The sign-up event with value 5 is posted in onNext whatever isSuccess is;
                    // neither error callback posts it.
                    RxBus.getInstance().post(new SignUpCourseSuccessEvent(5));
                }

                @Override
                public void onError(Throwable error) {
                    // Unlike the detail request, enrolment errors show no toast here. The
                    // converted message is handed to the view, which decides how to show it.
                    String message = NetworkError.error(mContext, error);
                    mView.enrollmentResult(false, courseId, message);
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    mView.enrollmentResult(false, courseId, errorMessage);
                }
            });
        }

        /**
         * Same outcome split as the other loaders: a non-null result goes to updateDetailData, a
         * null result to the empty view, and a failure to the error view.
         */
        public void getSkillCourseDetail(int courseId, boolean isShowLoading) {
            if (isShowLoading){
                mView.showLoadingView();
            }
            parse(CourseApiManager.getInstance().getApis().skillCourseDetail(EncryptDecryptUtils.encodeId(courseId)), new NetWorkCallBack<HttpResult<SkillCourseDetailEntity>>() {

                @Override
                public void onNext(HttpResult<SkillCourseDetailEntity> httpResult, boolean isSuccess) {
                    if (isSuccess) {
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
                    String error = NetworkError.error(mContext, t);
                    mView.showErrorView(error);
                    // Fall back to the generic request-failed string when NetworkError produced no
                    // text.
                    mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    mView.showErrorView(errorMessage);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_request_data_fail) : errorMessage);
                }
            });
        }
    }
}

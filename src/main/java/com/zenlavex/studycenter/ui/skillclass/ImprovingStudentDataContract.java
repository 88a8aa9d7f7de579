/*
 * Defines the screen callbacks and the presenter for the student profile completion screen. The
 * presenter sends three independent requests through parse. The class info fetch and the profile
 * save both open a loading dialog that their onComplete closes. The user info fetch runs silently
 * and fills the form only when it succeeds. Failures in the fetch and the save show error toasts,
 * falling back to a string resource when the error text is empty, and the save also records an
 * event-tracking location and sends the cached user uid with the entered fields.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.ClassInfoEntity;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 *个人信息补充 - 契约类
 */

public class ImprovingStudentDataContract {

    /**
     * Callbacks the presenter calls once each request resolves; the loading, toast and state-view
     * methods called on mView come from BaseView, since they are not declared here.
     */
    public interface UiView extends BaseView {

        //学员资料保存成功
        void improveUserDataSuccess();

        //获取最新班级信息
        void classInfoResult(ClassInfoEntity classInfoEntity, boolean isSuccess);

        //设置普通会员信息表单
        void setNormalFormInfo(UserInfoEntity userInfoEntity);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }


        /**
         * Fetches the class by id and forwards the result with isSuccess, so classInfoResult is
         * also called on an unsuccessful response and has to check that flag itself.
         */
        public void getClassInfo(int id) {
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getClassInfo(id),
                    new NetWorkCallBack<HttpResult<ClassInfoEntity>>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable error) {
                            String errorMsg = NetworkError.error(mContext, error);
                            // Transport errors are turned into text by NetworkError.error, and an
                            // empty text falls back to the request-failed string.
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            // Server-side error codes show the server's message, with the same
                            // request-failed fallback when it is empty.
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult<ClassInfoEntity> classInfoEntityHttpResult, boolean isSuccess) {
                            mView.classInfoResult(classInfoEntityHttpResult.getResult(), isSuccess);
                        }
                    }
            );
        }


        /**
         * Loads the current user's profile to prefill the normal-member form; no loading dialog is
         * shown and no error callback is overridden, so only a successful onNext reaches the view.
         */
        public void getUserInfo() {
            parse(UserApiManager.getInstance().getApis().getUserInfo(), new NetWorkCallBack<HttpResult<UserInfoEntity>>() {
                @Override
                public void onNext(HttpResult<UserInfoEntity> userInfoEntityHttpResult, boolean isSuccess) {
                    if (isSuccess) {
                        mView.setNormalFormInfo(userInfoEntityHttpResult.getResult());
                    }
                }
            });
        }


        /**
         * Saves the entered profile fields as given, with grade as an int. mContext must be a
         * BaseBindingActivity, because its mEventLocationPre is read through a cast that otherwise
         * throws ClassCastException.
         */
        public void saveStudentInfo(String name
                , String school
                , String major
                , int grade
                , String job
                , String company
                , String industry
                , String position
                , String city
                , String education
                , String remark) {

            // The same location string is recorded here and sent with the request below, so a
            // change to one belongs in both.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "cls_student_complete_info@save_info");
            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));

            parse(StudyCenterApiManager.getInstance().getApis()
                     .saveStudyInfo(String.valueOf(PmCacheHelper.getInstance().getUserUid()),
                             name,
                             school,
                             major,
                             grade,
                             job,
                             company,
                             industry,
                             position,
                             city,
                             education,
                             remark,
                             "cls_student_complete_info@save_info",
                             ((BaseBindingActivity) mContext).mEventLocationPre)
                    , new NetWorkCallBack<JsonObject>() {
                        @Override
                        public void onNext(JsonObject jsonObject, boolean isSuccess) {
                            // On success the screen is told first and the OK toast follows; an
                            // unsuccessful response shows the save-failed-retry toast and leaves
                            // the screen as it is.
                            if (isSuccess) {
                                mView.improveUserDataSuccess();
                                mView.showIconToastOk(mContext.getString(R.string.toast_save_success));
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_save_fail_retry));
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Closes the dialog opened with the saving text above.
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable error) {
                            String errorMsg = NetworkError.error(mContext, error);
                            // Falls back to the save-failed-retry text rather than the
                            // request-failed text used when fetching.
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_save_fail_retry) : errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_save_fail_retry) : errorMsg);
                        }
                    }
            );
        }

    }
}

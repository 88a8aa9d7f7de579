/*
 * Loads one study plan's detail and enrolls the current user in it, and reports each outcome back
 * to the view through two callbacks. Before every request the presenter encodes the plan id and
 * shows a loading view or dialog. It then folds the three network callback paths (thrown error,
 * unsuccessful or empty response, server error message) into one success flag plus an optional
 * message. Enrollment casts the presenter's context to BaseBindingActivity to read its event
 * location prefix, so the presenter must be hosted by such an activity.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.member.MemberStudyPlanEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class MemberStudyPlanDetailContract {


    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * Success is reported only when the response is successful and carries a non-null result.
         * Every other path passes a null entity, and the message is null for an unsuccessful or
         * empty response, so the view has to supply its own default text.
         */
        public void getStudyPlanDetail(int planId) {
            mView.showLoadingView();
            parse(MemberApiManager.getInstance().getApis()
                    .studyPlanDetail(EncryptDecryptUtils.encodeId(planId))
                    , new NetWorkCallBack<HttpResult<MemberStudyPlanEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            // The throwable is turned into display text using the context, and
                            // that text is forwarded as the error message.
                            String errorData = NetworkError.error(mContext, e);
                            mView.updateDetailData(false, null, errorData);
                        }

                        @Override
                        public void onNext(HttpResult<MemberStudyPlanEntity> response, boolean isSuccess) {
                            if (isSuccess) {
                                if (null != response && null != response.getResult()) {
                                    mView.updateDetailData(true, response.getResult(), null);
                                } else {
                                    mView.updateDetailData(false, null, null);
                                }
                            } else {
                                mView.updateDetailData(false, null, null);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.updateDetailData(false, null, message);
                        }
                    });
        }

        /**
         * Sends the encoded id, a fixed event tag and the host activity's location prefix. The
         * enrollment response body is ignored and only its success flag reaches the view.
         */
        public void joinStudyPlan(int planId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_joining));
            // The cast throws ClassCastException unless mContext is a BaseBindingActivity, which
            // is why a BaseBindingActivity host is a precondition for joining.
            parse(MemberApiManager.getInstance().getApis()
                    .studyPlanEnrollment(EncryptDecryptUtils.encodeId(planId),
                            "cls_member_learn_plan_detail@join_plan",
                            ((BaseBindingActivity) mContext).mEventLocationPre)
                    , new NetWorkCallBack<HttpResult>() {
                        @Override
                        public void onError(Throwable e) {
                            String errorData = NetworkError.error(mContext, e);
                            mView.joinStudyPlanResult(false, errorData);
                        }

                        @Override
                        public void onNext(HttpResult response, boolean isSuccess) {
                            mView.joinStudyPlanResult(isSuccess, null);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.joinStudyPlanResult(false, message);
                        }
                    });
        }
    }

    /**
     * On failure errorMsg may be null, and implementations are expected to substitute a default
     * message.
     */
    public interface UiView extends BaseView {

        void updateDetailData(boolean isSuccess, MemberStudyPlanEntity entity, String errorMsg);

        void joinStudyPlanResult(boolean isSuccess, String errorMsg);
    }
}

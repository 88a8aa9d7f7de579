/*
 * Supports the learning view of a study plan: fetching its progress, aborting it, and fetching
 * certificate share images. Each request encodes the plan id first. Progress results go through
 * the same success, empty and error paths into updateLearningData. Abort handles its own feedback
 * with toasts, broadcasts state -1 and closes the activity. The certificate fetch can run
 * silently, and when silent it reports only success. Abort casts the context to
 * BaseBindingActivity to read the event location prefix, so it needs such a host.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.member.MemberStudyPlanEntity;
import com.zenlavex.common.entity.member.MemberStudyPlanInfoEntity;
import com.zenlavex.common.event.member.MemberStudyPlanStateEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class MemberStudyPlanLearningContract {

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * isInitLoad only decides whether the full loading view appears; refresh loads still
         * deliver their errors to updateLearningData.
         */
        public void getStudyPlanLearning(int planId, boolean isInitLoad) {
            if (isInitLoad) {
                mView.showLoadingView();
            }
            parse(MemberApiManager.getInstance().getApis()
                    .studyPlanLearning(EncryptDecryptUtils.encodeId(planId))
                    , new NetWorkCallBack<HttpResult<MemberStudyPlanEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = NetworkError.error(mContext, e);
                            mView.updateLearningData(false, null, errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult<MemberStudyPlanEntity> response, boolean isSuccess) {
                            if (isSuccess) {
                                if (null != response && null != response.getResult()) {
                                    mView.updateLearningData(true, response.getResult(), null);
                                } else {
                                    mView.updateLearningData(false, null, null);
                                }
                            } else {
                                mView.updateLearningData(false, null, null);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.updateLearningData(false, null, message);
                        }
                    });
        }

        public void abortStudyPlan(int planId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_aborting));
            // Requests state -1, which the detail page treats as aborted and answers by offering
            // rejoin.
            parse(MemberApiManager.getInstance().getApis()
                    .updateStudyPlanStatus(EncryptDecryptUtils.encodeId(planId), -1,
                            "cls_member_learn_plan_learning@abort_plan",
                            ((BaseBindingActivity) mContext).mEventLocationPre)
                    , new NetWorkCallBack<HttpResult>() {
                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = NetworkError.error(mContext, e);
                            mView.closeLoadingDialog();
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_abort_fail_please_retry) : errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult response, boolean isSuccess) {
                            mView.closeLoadingDialog();
                            // An unsuccessful response closes the dialog but shows no toast and
                            // keeps the activity open.
                            if (isSuccess) {
                                mView.showIconToastOk(mContext.getString(R.string.toast_abort_success));
                                // The toast is shown first and state -1 is broadcast before the
                                // activity finishes, so subscribers still receive the event.
                                RxBus.getInstance().post(new MemberStudyPlanStateEvent(-1));
                                if (null != getActivity()) {
                                    getActivity().finish();
                                }
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.closeLoadingDialog();
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_abort_fail_please_retry) : message);
                        }
                    });
        }

        /**
         * With isShowLoading false the request runs silently: errors and empty results are
         * dropped, and only a successful result reaches the view.
         */
        public void studyPlanCertificate(int planId, boolean isShowLoading) {
            if (isShowLoading) {
                mView.showLoadingDialog();
            }
            parse(MemberApiManager.getInstance().getApis()
                    .studyPlanCertificate(EncryptDecryptUtils.encodeId(planId))
                    , new NetWorkCallBack<HttpResult<MemberStudyPlanInfoEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            if (isShowLoading) {
                                mView.closeLoadingDialog();
                                String errorMsg = NetworkError.error(mContext, e);
                                mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<MemberStudyPlanInfoEntity> response, boolean isSuccess) {
                            if (isSuccess) {
                                // The loading dialog is left open on this path; isShowLoading is
                                // passed on so that getCertificateResult can deal with it.
                                if (null != response.getResult()) {
                                    mView.getCertificateResult(isShowLoading,
                                            response.getResult().getNotCompleteShareImageUrl(),
                                            response.getResult().getCompletedShareImageUrl());
                                    return;
                                }
                            }
                            // An unsuccessful response or a null result reaches this point; in
                            // visible mode it closes the dialog and shows the generic failure
                            // toast.
                            if (isShowLoading) {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            if (isShowLoading) {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                            }
                        }
                    });
        }
    }

    public interface UiView extends BaseView {

        void updateLearningData(boolean isSuccess, MemberStudyPlanEntity entity, String errorMsg);

        /**
         * partShareImg receives the not-completed share image URL and allShareImg the completed
         * one.
         */
        void getCertificateResult(boolean isShowLoading, String partShareImg, String allShareImg);
    }
}

/*
 * Drives the clock-in homework task screen. It loads the task detail for mTaskId, switches the
 * view between empty, content and error states, and submits the user's work for mCourseId and
 * mTaskId. It also routes into a live room with a two-step lookup: getNextLiveDetail checks
 * whether the live can be entered, then getLiveDetail fetches the detail again and hands it to
 * ScenesJumpHelper. The caller must set mTaskId and mCourseId before calling the request methods,
 * since each request reads them directly.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.ClockWorkTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class ClockWorkContract {
    public interface UiView extends BaseView {
        void setData(ClockWorkTaskDetailBean _clockWorkTaskDetailBean);

        void submitWorkSuccess();
    }

    public static class Presenter extends BasePresenter<UiView> {
        /**
         * Holds the last successful task detail. It is assigned whenever the result is non-null,
         * even when taskInfo is null and the empty view is shown.
         */
        public ClockWorkTaskDetailBean mTaskDetailBean;
        public int mCourseId;
        public String mTaskId;
        public boolean mIsTeacher = true;

        public Presenter(UiView iv) {
            super(iv);
        }

        /**
         * 获取任务信息
         */
        public void getDataFromNet() {
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getClockWorkTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), mTaskId), new NetWorkCallBack<HttpResult<ClockWorkTaskDetailBean>>() {

                @Override
                public void onNext(HttpResult<ClockWorkTaskDetailBean> httpResult, boolean isSuccess) {
                    //网络数据为空
                    if (httpResult.getResult() == null) {
                        mView.showEmptyView();
                        mView.showToast(mContext.getString(com.zenlavex.lib_base.R.string.status_empty_data));
                        return;
                    }

                    // Emptiness is checked at two levels: a null result and a null taskInfo both
                    // lead to the empty view and the empty-data toast. setData is only called when
                    // taskInfo exists.
                    mTaskDetailBean = httpResult.getResult();
                    if (mTaskDetailBean.getTaskInfo() == null) {
                        mView.showEmptyView();
                        mView.showToast(mContext.getString(com.zenlavex.lib_base.R.string.status_empty_data));
                    } else {
                        mView.showContent();
                        mView.setData(mTaskDetailBean);

                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = NetworkError.error(mContext, throwable);
                    mView.showErrorView(errorMsg);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }
            });
        }

        /**
         * A liveState of 0 means the live has not started: it proceeds only if isCanEnter is true,
         * and otherwise shows a "not started" toast. Any other state proceeds at once. A null
         * result or taskInfo ends the callback silently.
         */
        public void getNextLiveDetail(String _liveId) {
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), _liveId), new NetWorkCallBack<HttpResult<TaskDetailBean>>() {

                @Override
                public void onNext(HttpResult<TaskDetailBean> httpResult, boolean isSuccess) {
                    TaskDetailBean mData = httpResult.getResult();
                    if (mData == null || mData.getTaskInfo() == null)
                        return;

                    TaskDetailBean.TaskInfoBean.DetailBean bean = mData.getTaskInfo().getDetail();
                    //课程未开始
                    if (bean.getLiveState() == 0) {
                        //课程可以进入
                        if (bean.isCanEnter()) {
                            // getLiveDetail only starts a second request, and finishThisAct runs
                            // straight after it, so the activity is finishing while the room jump
                            // is still pending.
                            getLiveDetail(_liveId);
                            finishThisAct();
                        } else {
                            mView.showToast("直播尚未开始");
                        }
                    } else {
                        getLiveDetail(_liveId);
                        finishThisAct();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = NetworkError.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? "未知错误异常" : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // The error code is always appended. For example, msg "busy" with code 500
                    // gives "busy:500", and an empty msg gives the fallback text followed by
                    // ":500".
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试:" + code : msg + ":" + code);
                }
            });
        }

        /**
         * Re-fetches the task detail for the same live id and passes the whole result to
         * ScenesJumpHelper.checkJumpLiveRoom, which decides the room jump.
         */
        private void getLiveDetail(String _liveId) {
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), _liveId), new NetWorkCallBack<HttpResult<TaskDetailBean>>() {

                @Override
                public void onNext(HttpResult<TaskDetailBean> httpResult, boolean isSuccess) {
                    if (httpResult.getResult() != null) {
                        ScenesJumpHelper.checkJumpLiveRoom(mContext, httpResult.getResult());
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = NetworkError.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // The server's msg is ignored here. CODE_SERVER_ABNORMAL maps to the
                    // server-error string, and every other code maps to the generic request-failed
                    // string.
                    if (ApiCode.CODE_SERVER_ABNORMAL == code) {
                        mView.showToast(mContext.getString(R.string.server_error));
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }

        /**
         * 提交作业
         *
         * @param _introducetion 说明
         */
        public void submitWork(String _introducetion) {
            // Success only calls submitWorkSuccess; the presenter itself shows no toast or reload.
            // Failures show an error toast, and a server error adds its code, e.g. "未知错误:403" when
            // msg is empty.
            mView.showLoadingDialog(mContext.getString(R.string.loading_submitting_work));
            parse(StudyCenterApiManager.getInstance().getApis().submitWork(mCourseId, String.valueOf(PmCacheHelper.getInstance().getUserUid()), mTaskId, _introducetion, "cls_task_clock_work@submit_answer", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<JsonObject>() {

                @Override
                public void onNext(JsonObject jsonObject, boolean isSuccess) {
                    mView.submitWorkSuccess();
                }

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = NetworkError.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? "未知错误异常" : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? "未知错误:" + code : msg + ":" + code);
                }
            });

        }
    }
}

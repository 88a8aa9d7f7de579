/*
 * Presenter for the exam result page. It holds the task detail, answer record and task id that the
 * activity fills, reports a passed task to the server, and resolves live-type next tasks.
 * getNextLiveDetail fetches the next task and checks whether its live can be entered. It then
 * calls getLiveDetail, which fetches the same detail again and passes it to ScenesJumpHelper to
 * open the live room. taskComplete broadcasts a TaskCompleteEvent on RxBus once the server
 * answers.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.HashMap;

/**
 * - <p>描述：考试结果 契约类</p>
 */

public class ExamResultContract {

    public interface UiView extends BaseView {
    }

    public static class Presenter extends BasePresenter<UiView> {

        public ExamTaskDetailBean mTaskDetailBean;
        /**
         * Raw map of the user's answers, looked up by question index when scoring; it may be null.
         */
        public HashMap mAnswerRecordMap;

        /**
         * Written by the activity's setData before taskComplete runs; taskComplete sends it and
         * puts it in the event.
         */
        public String mTaskId;

        public Presenter(UiView mUiView) {
            super(mUiView);
        }

        private void getLiveDetail(String taskId) {

            mView.showLoadingDialog();
            // Requests the task detail for the cached user; with a result it jumps to the live
            // room, and with a missing result or a failure it only shows a toast.
            parse(StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), taskId), new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                @Override
                public void onNext(HttpResult<TaskDetailBean> result, boolean isSuccess) {
                    if (null != result.getResult()) {
                        TaskDetailBean taskDetailBean = result.getResult();
                        // 跳转到直播间
                        ScenesJumpHelper.checkJumpLiveRoom(mContext, taskDetailBean);
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                    }
                }

                @Override
                public void onError(Throwable exception) {
                    String errorMsg = NetworkError.error(mContext, exception);
                    mView.showToast(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int errorMessageCode, String errorMessage) {
                    // A server-abnormal code gets its own message; every other code gets the
                    // generic failure text.
                    if (ApiCode.CODE_SERVER_ABNORMAL == errorMessageCode) {
                        mView.showToast(mContext.getString(R.string.server_error));
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }

        public void getNextLiveDetail(String taskId) {

            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), taskId), new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                @Override
                public void onNext(HttpResult<TaskDetailBean> result, boolean isSuccess) {

                    // A missing result or missing task info falls through with no message at all.
                    TaskDetailBean taskDetailBean = result.getResult();
                    if (null != taskDetailBean && null != taskDetailBean.getTaskInfo()) {
                        TaskDetailBean.TaskInfoBean.DetailBean detailBean = taskDetailBean.getTaskInfo().getDetail();
                        // Per the comment below, state 0 means not started, so entry then also
                        // needs isCanEnter; any other state enters directly.
                        if (detailBean.getLiveState() == 0) {
                            if (detailBean.isCanEnter()) {
                                // getLiveDetail's request starts first and finishThisAct follows,
                                // so the room is opened from that later callback.
                                getLiveDetail(taskId);
                                finishThisAct();
                            } else {
                                mView.showToast("直播尚未开始");
                            }
                        } else {
                            // 非未开始状态，直接进入
                            getLiveDetail(taskId);
                            finishThisAct();
                        }
                    }
                }

                @Override
                public void onErrorMessage(int errorMessageCode, String errorMessage) {
                    mView.showToast(errorMessage);
                }
            });
        }

        public  void taskComplete() {

            // The event is posted whenever onNext runs, without reading isSuccess; error codes
            // only show the server message.
            parse(StudyCenterApiManager.getInstance().getApis().taskComplete(String.valueOf(PmCacheHelper.getInstance().getUserUid()), mTaskId), new NetWorkCallBack<JsonObject>() {
                @Override
                public void onNext(JsonObject result, boolean isSuccess) {

                    // =======实时更新课程详情的课程进度
                    RxBus.getInstance().post(new TaskCompleteEvent(mTaskId));
                }

                @Override
                public void onErrorMessage(int errorMessageCode, String errorMessage) {
                    mView.showToast(errorMessage);
                }
            });
        }
    }
}

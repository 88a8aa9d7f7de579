/*
 * Holds the view contract and presenter for the offline task screen. getDataFromNet fetches the
 * offline task detail for the cached user uid and mTaskId, stores the result in mTaskDetailBean,
 * and switches the view to content, error or empty state. getNextLiveDetail fetches a general task
 * detail for a live-type next task. If that task may be entered, it calls getLiveDetail, which
 * fetches the same detail again and hands it to ScenesJumpHelper.checkJumpLiveRoom. mTaskId and
 * mIsTeacher are public and are set by the activity before each load.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.OfflineTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class OfflineTaskContract {

    public interface OfflineTaskView extends BaseView {

        void setData(OfflineTaskDetailBean offlineTaskDetailBean);

    }

    public static class OfflineTaskPresenter extends BasePresenter<OfflineTaskView> {

        /**
         * Null until a load returns a result. It is replaced by every non-null result, even one
         * whose task info is null, and onClick in the activity reads it.
         */
        public OfflineTaskDetailBean mTaskDetailBean;
        /**
         * Defaults to true, matching the activity's default when the isTeacher extra is missing.
         */
        public boolean mIsTeacher = true;
        /**
         * Must be set before getDataFromNet; the activity reassigns it when moving on to another
         * offline task.
         */
        public String mTaskId;

        public OfflineTaskPresenter(OfflineTaskView offlineTaskView) {
            super(offlineTaskView);
        }

        /**
         * Private; only getNextLiveDetail calls it, after deciding the live task may be entered.
         * The server-abnormal code gets the server error text, and every other code gets the
         * generic failure toast.
         */
        private void getLiveDetail(final String taskId) {
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), taskId), new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                @Override
                public void onErrorMessage(int code, String message) {
                    if (ApiCode.CODE_SERVER_ABNORMAL == code) {
                        mView.showToast(mContext.getString(R.string.server_error));
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                    }
                }

                @Override
                public void onNext(HttpResult<TaskDetailBean> response, boolean success) {
                    // A null result gets a failure toast instead of a jump.
                    if (response.getResult() != null) {
                        ScenesJumpHelper.checkJumpLiveRoom(mContext, response.getResult());
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    final String error = NetworkError.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }
            });
        }

        /**
         * 获取数据
         */
        public void getDataFromNet() {
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getOfflineTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()),
                    mTaskId), new NetWorkCallBack<HttpResult<OfflineTaskDetailBean>>() {
                @Override
                public void onError(Throwable throwable) {
                    final String error = NetworkError.error(mContext, throwable);
                    // Transport failures show the error view and a toast; when NetworkError yields
                    // an empty message, the toast falls back to the generic failure text.
                    mView.showErrorView(error);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    // Server error codes use the server's message in the same way, with the same
                    // fallback.
                    mView.showErrorView(message);
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<OfflineTaskDetailBean> response, boolean success) {
                    // Content is shown only when both the result and its task info exist;
                    // otherwise the empty view and toast appear, though a non-null result is still
                    // stored in mTaskDetailBean first.
                    if (response.getResult() != null) {
                        mTaskDetailBean = response.getResult();
                        if (mTaskDetailBean.getTaskInfo() != null) {
                            mView.showContent();
                            mView.setData(mTaskDetailBean);
                            return;
                        }
                    }
                    mView.showEmptyView();
                    mView.showToast(mContext.getString(com.zenlavex.lib_base.R.string.status_empty_data));
                }
            });
        }

        /**
         * 获取下一个任务的直播详情
         */
        public void getNextLiveDetail(final String taskId) {
            mView.showLoadingDialog();
            // Only onErrorMessage and onNext are overridden here. A null result or null task info
            // ends silently, with no toast.
            parse(StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), taskId), new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showToast(message);
                }

                @Override
                public void onNext(HttpResult<TaskDetailBean> response, boolean success) {
                    TaskDetailBean taskDetailBean = response.getResult();
                    if (taskDetailBean != null && taskDetailBean.getTaskInfo() != null) {
                        TaskDetailBean.TaskInfoBean.DetailBean detailBean = taskDetailBean.getTaskInfo().getDetail();
                        // liveState 0 with canEnter false only toasts that the live has not
                        // started, and the screen stays. liveState 0 with canEnter true, or any
                        // other liveState, starts getLiveDetail and then calls finishThisAct.
                        if (detailBean.getLiveState() == 0) {
                            if (detailBean.isCanEnter()) {
                                getLiveDetail(taskId);
                                finishThisAct();
                            } else {
                                mView.showToast("直播尚未开始");
                            }
                        } else {
                            getLiveDetail(taskId);
                            finishThisAct();
                        }
                    }
                }
            });
        }

    }
}

/*
 * Presenter and view contract for the image-and-text task screen. Its public fields are state
 * shared with the activity, which sets mTaskId and mIsTeacher before requests and reads the
 * fetched beans in its click handler. getDataFromNet fetches the task for the cached user uid and
 * stores the detail and next-task beans. It calls setData only when the detail and its imageText
 * are present, otherwise it shows the empty view. getNextLiveDetail checks a next task's live
 * state, then calls getLiveDetail, which passes the detail to ScenesJumpHelper, and closes this
 * screen.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.ImgOrTextTaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class ImageOrTextTaskContract {

    /**
     * setData is the only call added beyond BaseView.
     */
    public interface UiView extends BaseView {
        void setData(ImgOrTextTaskDetailBean taskDetailBean);

    }

    public static class Presenter extends BasePresenter<UiView> {
        /**
         * Set by the activity from the intent and replaced when the next task is type 9; every
         * detail request reads it.
         */
        public String mTaskId;
        /**
         * Defaults to true, which hides the student-only buttons until the activity overwrites it
         * from the intent.
         */
        public boolean mIsTeacher = true;
        /**
         * Taken from the fetched detail's next task; null when the response has none, which hides
         * the next-task button.
         */
        public NextTaskBean mNextTaskBean;
        public ImgOrTextTaskDetailBean mTaskDetailBean;

        public Presenter(UiView view) {
            super(view);
        }

        //请求直播详情
        private void getLiveDetail(String taskId) {
            // Fetches the general task detail a second time and hands a bean with task info to
            // ScenesJumpHelper.checkJumpLiveRoom, which decides how to enter the live room.
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis()
                            .getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), taskId)
                    , new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                        @Override
                        public void onNext(HttpResult<TaskDetailBean> result, boolean isSuccess) {
                            if (result.getResult() != null && result.getResult().getTaskInfo() != null) {
                                ScenesJumpHelper.checkJumpLiveRoom(mContext, result.getResult());
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String errmsg) {
                            // A server-abnormal code gets the server error text; any other code
                            // gets the generic request-failed toast.
                            if (ApiCode.CODE_SERVER_ABNORMAL == code) {
                                mView.showToast(mContext.getString(R.string.server_error));
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // NetworkError turns the throwable into a message; an empty result
                            // falls back to the generic failure text.
                            String error = NetworkError.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                        }
                    });
        }

        public void getDataFromNet() {
            mView.showLoadingDialog();
            // The request pairs the user uid from PmCacheHelper with mTaskId, so mTaskId must be
            // set before this call.
            parse(StudyCenterApiManager.getInstance().getApis()
                            .getImgOrTextTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), mTaskId)
                    , new NetWorkCallBack<HttpResult<ImgOrTextTaskDetailBean>>() {
                        @Override
                        public void onNext(HttpResult<ImgOrTextTaskDetailBean> result, boolean isSuccess) {
                            if (result.getResult() != null) {
                                mTaskDetailBean = result.getResult();
                                // The next-task bean is cached here so the activity's setData and
                                // click handler can read it without another request.
                                mNextTaskBean = result.getResult().getTaskInfo().getNextTask();
                                // Only a detail with non-null imageText reaches setData. Null
                                // detail or null imageText shows the empty view plus an empty-data
                                // toast.
                                if (mTaskDetailBean.getTaskInfo().getDetail() != null
                                        && mTaskDetailBean.getTaskInfo().getDetail().getImageText() != null) {
                                    mView.showContent();
                                    mTaskDetailBean = result.getResult();
                                    mView.setData(mTaskDetailBean);
                                } else {
                                    mView.showEmptyView();
                                    mView.showToast(mContext.getString(com.zenlavex.lib_base.R.string.status_empty_data));
                                }
                            } else {
                                mView.showEmptyView();
                                mView.showToast(mContext.getString(com.zenlavex.lib_base.R.string.status_empty_data));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String errmsg) {
                            // The server's message feeds both the error view and the toast; an
                            // empty message falls back to the generic failure text.
                            mView.showErrorView(errmsg);
                            mView.showIconToastWarning(TextUtils.isEmpty(errmsg) ? mContext.getString(R.string.toast_request_data_fail) : errmsg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String error = NetworkError.error(mContext, e);
                            mView.showErrorView(error);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                        }
                    });
        }

        //请求下一课时详情
        public void getNextLiveDetail(String taskIdLive) {
            // Live-style next tasks are checked here before any jump; the loading dialog is shown
            // while the request runs.
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis()
                            .getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), taskIdLive)
                    , new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                        @Override
                        public void onNext(HttpResult<TaskDetailBean> result, boolean isSuccess) {
                            TaskDetailBean bean = result.getResult();
                            if (bean == null || bean.getTaskInfo() == null) {
                                // A missing result or task info ends the callback with no toast
                                // and no navigation.
                                return;
                            }

                            TaskDetailBean.TaskInfoBean.DetailBean detail = bean.getTaskInfo().getDetail();
                            // Live state 0 with canEnter false only toasts that the live has not
                            // started. State 0 with canEnter true, or any other state, starts
                            // getLiveDetail and then calls finishThisAct right away, without
                            // waiting for that second response.
                            if (detail.getLiveState() == 0) {
                                if (detail.isCanEnter()) {
                                    getLiveDetail(taskIdLive);
                                    finishThisAct();
                                } else {
                                    mView.showIconToastWarning("直播尚未开始");
                                }
                            } else {
                                getLiveDetail(taskIdLive);
                                finishThisAct();
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String errmsg) {
                            // Only the server-message error is overridden here; the raw message is
                            // shown as a toast.
                            mView.showToast(errmsg);
                        }
                    });
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
        }
    }

}

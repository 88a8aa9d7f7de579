/*
 * Defines the view and presenter pair for the teacher task list. The presenter requests one page
 * of 20 tasks for mCourseId and the cached user id, then reports every outcome through notifyData,
 * followed by an error or empty view where one applies. It also fetches the detail of one task and
 * hands it to ScenesJumpHelper for live-room entry, showing a toast on failure.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.TeacherTaskBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

/**
 * 老师学习中心
 *
 */
public class TeacherStudyPageContract {
    /**
     * Receives the result of each getData call. Failures pass a null list with false.
     */
    public interface UiView extends BaseView {
        /**
         * 通知列表数据
         *
         * @param taskList
         * @param isSuccess
         */
        void notifyData(List<TeacherTaskBean.TaskListBean> taskList, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {
        /**
         * Must be assigned before getData is called, because the request reads it. The list
         * fragment sets it in onViewCreated.
         */
        public int mCourseId;

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 获取老师直播任务列表
         *
         * @param isLoadMore
         */
        public void getData(int pageIndex, boolean isLoadMore) {
            // The page index and the page size of 20 are sent as strings, and the user id comes
            // from the cached uid.
            parse(
                    StudyCenterApiManager.getInstance().getApis().teacherTaskIndex(
                            String.valueOf(PmCacheHelper.getInstance().getUserUid()),
                            mCourseId,
                            String.valueOf(pageIndex),
                            "20"),
                    new NetWorkCallBack<HttpResult<TeacherTaskBean>>() {
                        @Override
                        public void onError(Throwable t) {
                            // notifyData runs before showErrorView, so the fragment can roll back
                            // its page index first.
                            mView.notifyData(null, false);
                            mView.showErrorView();
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // 后台异常也做到正常提示
                            mView.showToast(msg);
                            // Shows the server's message, then takes the same path as onError.
                            mView.notifyData(null, false);
                            mView.showErrorView();
                        }

                        @Override
                        public void onNext(HttpResult<TeacherTaskBean> resultsBean, boolean isSuccess) {
                            // A non-null result is reported as a success even when its list is
                            // null or empty.
                            if (resultsBean.getResult() != null) {
                                List<TeacherTaskBean.TaskListBean> list = resultsBean.getResult().getTaskList();
                                mView.notifyData(list, true);
                                // The empty view appears only for the first page. An empty later
                                // page shows no empty view.
                                if (ArrayUtils.isEmpty(list) && !isLoadMore) {
                                    mView.showEmptyView(mContext.getString(R.string.status_empty_time_live_broadcast_task));
                                }
                            } else {
                                // A null result is still a success with a null list, and the empty
                                // view is shown whatever the page.
                                mView.notifyData(null, true);
                                mView.showEmptyView(mContext.getString(R.string.status_empty_time_live_broadcast_task));
                            }
                        }
                    });
        }

        /** 获取直播详情 */
        public void getLiveDetail(String taskId) {
            // Shows a loading dialog, then requests the detail of a single task by its id string.
            mView.showLoadingDialog();
            parse(
                    StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), taskId),
                    new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            // Uses the message from NetworkError when it returns one, and
                            // otherwise a generic request-failed string.
                            String errMsg = NetworkError.error(mContext, e);
                            mView.showToast(
                                    TextUtils.isEmpty(errMsg) ? mContext.getString(R.string.toast_request_data_fail) : errMsg);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // The server-abnormal code gets its own message and every other code
                            // gets the generic one. Unlike getData, the server's msg is not shown.
                            if (ApiCode.CODE_SERVER_ABNORMAL == code) {
                                mView.showToast(mContext.getString(R.string.server_error));
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }

                        @Override
                        public void onNext(HttpResult<TaskDetailBean> resultsBean, boolean isSuccess) {
                            if (resultsBean.getResult() != null) {
                                // A present detail is passed to checkJumpLiveRoom together with
                                // the presenter's context.
                                ScenesJumpHelper.checkJumpLiveRoom(mContext, resultsBean.getResult());
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }
                    });
        }
    }
}

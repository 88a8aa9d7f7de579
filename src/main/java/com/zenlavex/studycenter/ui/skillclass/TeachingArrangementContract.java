/*
 * Holds the presenter and view contract for the teaching arrangement screen. The presenter keeps
 * the course id and the group list that the activity's adapter reads directly; getDataFromNet
 * appends the server task list to that list and then tells the view to show content, refresh the
 * adapter and expand all groups. getLiveDetail fetches one task's detail for the current user and
 * passes it to the live-room jump helper, reporting failures only as toasts.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.MyTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class TeachingArrangementContract {

    public static class Presenter extends BasePresenter<TeachingArrangementContract.UiView> {

        /**
         * Shared with the activity's adapter by reference, so it is changed in place rather than
         * replaced.
         */
        public List<MyTaskBean.TaskListBean> mGroupList = new ArrayList<>();
        /**
         * Set by the activity from the intent before getDataFromNet is called.
         */
        public int mCourseId;

        public Presenter(TeachingArrangementContract.UiView view) {
            super(view);
        }

        // 获取课程任务信息
        public void getDataFromNet() {
            mView.showLoadingDialog();

            parse(StudyCenterApiManager.getInstance().getApis().taskList(mCourseId), new NetWorkCallBack<HttpResult<MyTaskBean>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(msg);
                    // An empty message falls back to the numeric code as the error title, so code
                    // 500 with no message shows "500".
                    mView.showErrorView(TextUtils.isEmpty(msg) ? String.valueOf(code) : msg, mContext.getString(R.string.status_error_load_fail_tips), true);

                }

                @Override
                public void onNext(HttpResult<MyTaskBean> result, boolean isSuccess) {

                    // A null result, a null task list or an empty task list all lead to the empty
                    // view; only a non-empty list is appended.
                    if (result.getResult() != null && result.getResult().getTaskList() != null && result.getResult().getTaskList().size() > 0) {
                        for (int i = 0; i < result.getResult().getTaskList().size(); i++) {
                            mGroupList.add(result.getResult().getTaskList().get(i));
                        }

                        // Checks the accumulated list rather than the response, so groups held
                        // from an earlier load also count here.
                        if (mGroupList.size() > 0) {
                            mView.showContent();
                            mView.setAdapter();
                        } else {
                            mView.showEmptyView(mContext.getString(com.zenlavex.common.R.string.status_empty_teaching_arrangement));
                        }
                        // Runs after setAdapter so the expanded groups include the ones just
                        // added.
                        mView.adapterExpandGroup();

                    } else {
                        mView.showEmptyView(mContext.getString(com.zenlavex.common.R.string.status_empty_teaching_arrangement));
                    }
                }
            });
        }


        // 获取直播任务详情
        public void getLiveDetail(String taskId) {
            mView.showLoadingDialog();

            // The detail request sends the cached user uid as a string together with the task id.
            parse(StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), taskId), new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                @Override
                public void onError(Throwable e) {
                    // Transport failures are turned into a message by NetworkError; when that
                    // gives nothing, the generic request-failure toast is shown.
                    String msg = NetworkError.error(mContext, e);
                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(com.zenlavex.common.R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {

                    // The server-abnormal code gets its own message; every other code shows the
                    // generic request-failure toast instead of the server's text.
                    if (ApiCode.CODE_SERVER_ABNORMAL == code) {
                        mView.showToast(mContext.getString(com.zenlavex.common.R.string.server_error));
                    } else {
                        mView.showToast(mContext.getString(com.zenlavex.common.R.string.toast_request_data_fail));
                    }
                }

                @Override
                public void onNext(HttpResult<TaskDetailBean> result, boolean isSuccess) {
                    if (result.getResult() != null) {
                        // The jump helper decides from the detail how to enter the live room.
                        ScenesJumpHelper.checkJumpLiveRoom(mContext, result.getResult());
                    } else {
                        mView.showToast(mContext.getString(com.zenlavex.common.R.string.toast_request_data_fail));
                    }
                }
            });
        }
    }

    /**
     * Callbacks the presenter uses after a load; setAdapter is called on each successful non-empty
     * load, so it has to handle repeated calls.
     */
    public interface UiView extends BaseView {
        void setAdapter();

        void adapterExpandGroup();
    }

}

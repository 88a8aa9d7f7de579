/*
 * Loads one task's homework answers in pages of 20 and feeds them to a list view. Page 1 also
 * refreshes the header data and builds the first rows: the user's own work, if any, comes first,
 * followed by the other answers. Later pages pass the server's work list straight to notifyData.
 * The boolean passed to notifyData tells the view whether the load succeeded, so it can finish or
 * fail its load-more.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class ClockWorkDetailListFragContract {
    public interface UiView extends BaseView {

        void updateHeadData(WorkAnswerListEntity _data);

        /**
         * The list may be null. This happens on a failed or null-result later page, and the view
         * must handle it.
         */
        void notifyData(List<WorkAnswerListEntity.WorkListBean> workList, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {
        public int mCourseId;
        public String mTaskId;
        public boolean mIsTeacher;

        public Presenter(UiView iv) {
            super(iv);
        }

        public void getWorkList(int page) {
            // Page 1 is treated as the first page; any other value is a load-more.
            parse(StudyCenterApiManager.getInstance().getApis().workDetailList(mCourseId, mTaskId, page, 20), new NetWorkCallBack<HttpResult<WorkAnswerListEntity>>() {

                @Override
                public void onNext(HttpResult<WorkAnswerListEntity> httpResult, boolean isSuccess) {
                    if (isSuccess) {
                        if (page == 1) {
                            // updateHeadData runs before the emptiness check and is called even
                            // when the result is null.
                            mView.updateHeadData(httpResult.getResult());

                            // For example, with myWork set and three entries in workList, four
                            // rows go to the view with myWork at index 0. With neither present,
                            // the empty view is shown instead and notifyData is not called.
                            if (httpResult.getResult() != null && (httpResult.getResult().getMyWork() != null || !ArrayUtils.isEmpty(httpResult.getResult().getWorkList()))) {
                                List<WorkAnswerListEntity.WorkListBean> workLists = new ArrayList<>();
                                if (httpResult.getResult().getMyWork() != null) {
                                    workLists.add(httpResult.getResult().getMyWork());
                                }
                                if (!ArrayUtils.isEmpty(httpResult.getResult().getWorkList())) {
                                    workLists.addAll(httpResult.getResult().getWorkList());
                                }

                                mView.notifyData(workLists, true);
                            } else {
                                mView.showEmptyView();
                            }

                        } else {
                            mView.notifyData(httpResult.getResult() != null ? httpResult.getResult().getWorkList() : null, true);
                        }
                    }else{
                        // When isSuccess is false, whatever work list came back is still passed
                        // on, but it is marked as failed.
                        mView.notifyData(httpResult.getResult() != null ? httpResult.getResult().getWorkList() : null, false);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = NetworkError.error(mContext, throwable);
                    // A failure on page 1 replaces the content with the error view. Later pages
                    // show a toast and end the load-more as failed, so rows already loaded stay
                    // visible.
                    if (page == 1) {
                        mView.showErrorView(errorMsg);
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        mView.notifyData(null, false);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Follows the same page-1 split as onError, but the load-more case uses a
                    // warning toast instead of an error toast.
                    if (page == 1) {
                        mView.showErrorView(msg);
                    } else {
                        mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                        mView.notifyData(null, false);
                    }
                }
            });
        }
    }
}

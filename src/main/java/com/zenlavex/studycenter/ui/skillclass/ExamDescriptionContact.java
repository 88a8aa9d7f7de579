/*
 * Backs the exam description screen: the presenter loads one exam task's detail for the cached
 * user and the task id, hands it to the view, and later opens the answer screen with that cached
 * detail. mTaskId and mIsTeacher must be set before these calls. getDataFromNet has to deliver a
 * result before startExamAnswerAct does anything, because that method acts only once
 * mTaskDetailBean is filled.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * 考试详情页
 */

public class ExamDescriptionContact {

    public interface UiView extends BaseView {
        void setData(ExamTaskDetailBean result);
    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Task id sent with the detail request; the owner must set it before getDataFromNet is
         * called.
         */
        public String mTaskId;
        public ExamTaskDetailBean mTaskDetailBean;
        public String mTitleName;
        /**
         * Defaults to teacher, so a caller that never sets it opens the answer screen in state 0.
         */
        public boolean mIsTeacher = true;

        public Presenter(UiView mUiView) {
            super(mUiView);
        }

        public void getDataFromNet() {

            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getExamTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()), mTaskId), new NetWorkCallBack<HttpResult<ExamTaskDetailBean>>() {
                @Override
                public void onNext(HttpResult<ExamTaskDetailBean> result, boolean isSuccess) {
                    // A null result leaves the view and mTaskDetailBean untouched, so
                    // startExamAnswerAct stays a no-op.
                    if (null != result.getResult()) {
                        mTaskDetailBean = result.getResult();
                        // getTaskInfo() is dereferenced without a check; only the detail below it
                        // decides between showing data and showing the empty view.
                        if (mTaskDetailBean.getTaskInfo().getDetail() != null) {
                            // 有数据
                            mView.setData(mTaskDetailBean);
                        } else {
                            mView.showEmptyView();
                            mView.showToast(mContext.getString(com.zenlavex.lib_base.R.string.status_empty_data));
                        }
                    }
                }

                @Override
                public void onError(Throwable exception) {
                    String error = NetworkError.error(mContext, exception);
                    mView.showErrorView(error);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int errorMessageCode, String errorMessage) {
                    mView.showErrorView(errorMessage);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_request_data_fail) : errorMessage);
                }
            });
        }

        public void startExamAnswerAct() {

            // Does nothing until a detail has been loaded; the whole bean is passed serialized
            // under "taskDetailBean".
            if (null != mTaskDetailBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("taskDetailBean", mTaskDetailBean);

                //老师进入，带状态0；学生进入，带状态1
                int state = mIsTeacher ? 0 : 1;
                bundle.putInt("state", state);

                ARouterHelper.getInstance().startActivity("/StudyCenter/ExamAnswer", "Bundle", bundle);
            }
        }
    }
}

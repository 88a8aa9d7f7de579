/*
 * Defines the course-list view callbacks and a presenter that loads one page of live courses for a
 * live type. Page 1 is treated differently: it records the total count, shows the error view when
 * it fails, and shows the empty view when it has no records. Later pages report failure through
 * notifyLiveCourses(false, null), so the fragment can undo its page increment. Every failure also
 * shows a toast.
 */
package com.zenlavex.member.ui.memberlive;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.member.LiveCourseEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class MemberLivesFragContract {

    public interface UiView extends BaseView {

        void notifyLiveCourses(boolean success, List<LiveCourseEntity> courses);

        void updateTotalSize(int totalSize);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * pageNum starts at 1 and each request asks for 20 records. The page size must match what
         * the fragment's end-of-list check expects.
         */
        public void getLiveCourses(int liveType, int pageNum) {
            parse(MemberApiManager.getInstance().getApis().liveCourses(liveType, pageNum, 20), new NetWorkCallBack<HttpResult<CommonPageListEntity<LiveCourseEntity>>>() {

                @Override
                public void onError(Throwable e) {
                    String error = NetworkError.error(mContext, e);
                    // A first-page failure replaces the list with the error view. A later-page
                    // failure only reports false, so the rows already loaded stay visible.
                    if (1 == pageNum) {
                        mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                    } else {
                        mView.notifyLiveCourses(false, null);
                    }
                    // The toast is shown in both cases, with the generic failure text when the
                    // error text is empty.
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    if (1 == pageNum) {
                        mView.showErrorView(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_request_data_fail) : errorMessage);
                    } else {
                        mView.notifyLiveCourses(false, null);
                    }
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_request_data_fail) : errorMessage);
                }

                @Override
                public void onNext(HttpResult<CommonPageListEntity<LiveCourseEntity>> result, boolean success) {
                    if (success) {
                        if (result != null && result.getResult() != null) {
                            // Only the first page's total is kept, and the fragment compares it
                            // with its adapter size to detect the end. Later pages do not update
                            // it.
                            if (1 == pageNum) {
                                mView.updateTotalSize(result.getResult().getTotal());
                                if (ArrayUtils.isEmpty(result.getResult().getRecords()))
                                    mView.showEmptyView();
                            }
                            // This is still called when page 1 is empty, right after the empty
                            // view, so the view can clear its loading state.
                            mView.notifyLiveCourses(true, result.getResult().getRecords());
                        } else {
                            // A successful response with no body is passed on as success with no
                            // records.
                            mView.notifyLiveCourses(true, null);
                        }
                    } else {
                        // A response flagged unsuccessful is reported as a failure, with a warning
                        // toast instead of the error view.
                        mView.notifyLiveCourses(false, null);
                        mView.showIconToastWarning(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }

    }

}

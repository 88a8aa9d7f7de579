/*
 * Fetches the current user's work list for one course and hands it to a list view. The course id
 * comes from the public mCourseId field, which the owner must set before calling getWorkListData,
 * while the user uid is read from the cache on each call. A non-empty list goes to notifyData, an
 * empty one shows the empty view, and transport or server errors show the error view with their
 * message.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.MyWorkListBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class MyWorkListFragContract {

    public interface UiView extends BaseView {

        void notifyData(List<MyWorkListBean.WorkListBean> workListBeanList);
    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Course whose works are listed; it stays 0 until the owner assigns it.
         */
        public int mCourseId;

        public Presenter(UiView view) {
            super(view);
        }

        public void getWorkListData() {
            parse(StudyCenterApiManager.getInstance()
                            .getApis()
                            .myWorkList(mCourseId, String.valueOf(PmCacheHelper.getInstance().getUserUid()))
                    , new NetWorkCallBack<HttpResult<MyWorkListBean>>() {
                        @Override
                        public void onError(Throwable error) {
                            String errorMsg = NetworkError.error(mContext, error);
                            mView.showErrorView(errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            mView.showErrorView(errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult<MyWorkListBean> myWorkListBeanHttpResult, boolean isSuccess) {
                            // A null result returns without touching the view, so it keeps
                            // whatever state it showed; only the result is examined here, not
                            // isSuccess.
                            if (myWorkListBeanHttpResult.getResult() == null) return;
                            List<MyWorkListBean.WorkListBean> workList = myWorkListBeanHttpResult.getResult().getWorkList();
                            // Only a non-empty list reaches notifyData, so the view never receives
                            // an empty list from this path.
                            if (ArrayUtils.isEmpty(workList)) {
                                mView.showEmptyView();
                            } else {
                                mView.notifyData(workList);
                            }
                        }
                    });
        }
    }
}

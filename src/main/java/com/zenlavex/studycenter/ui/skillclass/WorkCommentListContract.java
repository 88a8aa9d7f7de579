/*
 * Defines the view callbacks and the presenter that load one page of comments for a work. The
 * fragment sets mWorkId and then calls getWorkCommentList with a page number. The presenter
 * requests that page at 20 items for the cached user uid and reports back: a failed or empty first
 * page switches the view to its error or empty state, while load-more failures and every other
 * success arrive through notifyData with a success flag.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.WorkCommentBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

/**
 * 作业评论列表 协议
 */
public class WorkCommentListContract {

    public interface UiView extends BaseView {

        /**
         * list may be null, both on failure (isSuccess false) and when the response carries no
         * result (isSuccess true).
         */
        void notifyData(List<WorkCommentBean.WorkCommentListBean> list, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Sent as-is with every request, so it must be assigned before getWorkCommentList is
         * called.
         */
        public String mWorkId;

        public Presenter(UiView mView) {
            super(mView);
        }

        /**
         * isLoadMore decides whether a failure or an empty page replaces the whole screen or is
         * only reported to the list.
         */
        public void getWorkCommentList(int pageNum, boolean isLoadMore) {
            final NetWorkCallBack<HttpResult<WorkCommentBean>> netWorkCallBack = new NetWorkCallBack<HttpResult<WorkCommentBean>>() {
                @Override
                public void onError(Throwable e) {
                    // Throwable errors show the error view only on the first page; load-more
                    // reports the failure through notifyData.
                    if (!isLoadMore) {
                        mView.showErrorView();
                    } else {
                        mView.notifyData(null, false);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // The server message is toasted for first pages and load-more alike, unlike
                    // onError, which shows no toast.
                    mView.showToast(msg);
                    if (!isLoadMore) {
                        mView.showErrorView();
                    } else {
                        mView.notifyData(null, false);
                    }
                }

                @Override
                public void onNext(HttpResult<WorkCommentBean> httpResult, boolean isSuccess) {
                    // Stays null when the result is missing, so the view then gets
                    // notifyData(null, true).
                    List<WorkCommentBean.WorkCommentListBean> workCommentList = null;

                    if (httpResult.getResult() != null) {
                        workCommentList = httpResult.getResult().getWorkCommentList();

                        // An empty load-more page is not treated as empty state: e.g. page 3
                        // returning zero items falls through to notifyData with that empty list
                        // and true.
                        if (ArrayUtils.isEmpty(workCommentList)) {
                            if (!isLoadMore) {
                                mView.showEmptyView();
                                return;
                            }
                        }
                    }

                    mView.notifyData(workCommentList, true);
                }
            };

            // Page number and page size go out as strings, and the size is fixed at "20".
            parse(StudyCenterApiManager.getInstance().getApis().workCommentList(mWorkId, String.valueOf(PmCacheHelper.getInstance().getUserUid()), String.valueOf(pageNum), "20"), netWorkCallBack);
        }
    }
}

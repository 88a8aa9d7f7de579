/*
 * Loads the announcements of one course and passes them to a list view. getClassNotice first shows
 * the loading view, then onNext switches to content and chooses the outcome. A successful response
 * with a result delivers its notice list, a successful one without a result shows the empty view,
 * and an unsuccessful one shows the error view. Transport and server errors show the error view
 * with their message.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.NoticeBean;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.List;

public class NoticeListFragContract {

    public interface UiView extends BaseView {

        void notifyNoticeListData(List<NoticeBean.NoticeListBean> noticeListBeans, boolean isSuccess);


    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        public void getClassNotice(int courseId) {
            mView.showLoadingView();
            parse(StudyCenterApiManager.getInstance().getApis().getClassNotice(courseId)
                    , new NetWorkCallBack<HttpResult<NoticeBean>>() {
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
                        public void onNext(HttpResult<NoticeBean> noticeBeanHttpResult, boolean isSuccess) {
                            // Content is shown before the branches below, which may replace it
                            // with the empty or error view.
                            mView.showContent();
                            if (isSuccess) {
                                if (noticeBeanHttpResult.getResult() != null) {
                                    // The flag passed on is always true, because this branch runs
                                    // only on success; the list itself may still be null or empty,
                                    // which the view has to handle.
                                    mView.notifyNoticeListData(noticeBeanHttpResult.getResult().getNoticeList(), true);
                                } else {
                                    mView.showEmptyView();
                                }

                            } else {
                                // Unlike the error callbacks, this shows the error view without a
                                // message.
                                mView.showErrorView();
                            }

                        }
                    });

        }
    }
}

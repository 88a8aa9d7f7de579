/*
 * Loads the member home page and pages of new courses for the member tab, then reports the results
 * to a view. A failed home request falls back to the cached home data. A successful home request
 * with a result refreshes that cache. When the home request's completion callback fires and the
 * cached user is a member, page 1 of the new courses is requested. Course requests report problems
 * to the view only as error toasts.
 */
package com.zenlavex.member.ui;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.entity.member.TabNewCourseEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.List;

public class MainMemberChildFragContract {

    public interface UiView extends BaseView {

        /**
         * On failure the entity is the cached copy, which may be null, and error carries the
         * message. On success error is null.
         */
        void notifyHomeData(boolean isSuccess, MembersHomeEntity entity, String error);

        /**
         * The presenter only calls this with true, passing the records of the page that was
         * requested.
         */
        void updateNewCourses(boolean isSuccess, List<TabNewCourseEntity> list);

        /**
         * 刷新新上课程的总页数
         *
         * @param totalCount
         */
        void updateTotalPageCount(int totalCount);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView baseView) {
            super(baseView);
        }

        /**
         * The view is notified before the cache is written. A later failure therefore falls back
         * to the data of the last good response.
         */
        public void getMemberHomeData() {
            parse(MemberApiManager.getInstance().getApis().getMembersHome(), new NetWorkCallBack<HttpResult<MembersHomeEntity>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    // An error reported by the server still gives the view the cached sections
                    // along with the message.
                    mView.notifyHomeData(false, PmCacheHelper.getInstance().getTabMembers(), msg);
                }

                @Override
                public void onError(Throwable e) {
                    String error = NetworkError.error(mContext, e);
                    mView.notifyHomeData(false, PmCacheHelper.getInstance().getTabMembers(), error);
                }

                @Override
                public void onNext(HttpResult<MembersHomeEntity> data, boolean isSuccess) {
                    // A success with no result body is reported as a success but shows the cached
                    // copy, so the view is never handed a null result it did not already have
                    // cached.
                    if (null != data.getResult()) {
                        mView.notifyHomeData(true, data.getResult(), null);
                        PmCacheHelper.getInstance().updateTabMembers(data.getResult());
                    } else {
                        mView.notifyHomeData(true, PmCacheHelper.getInstance().getTabMembers(), null);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The new-course request is chained here, so it only starts after the home
                    // request, and only for members. It always asks for page 1.
                    if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().isMember()) {
                        getNewCourses(1);
                    }
                }
            });
        }

        /**
         * Pages are 1-based and always hold 6 records, so a total of 13 gives pages 1, 2 and 3.
         */
        public void getNewCourses(int page) {
            parse(MemberApiManager.getInstance().getApis().newCourses(page, 6), new NetWorkCallBack<HttpResult<CommonPageListEntity<TabNewCourseEntity>>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    // An empty server message falls back to the generic request-failed text.
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onError(Throwable e) {
                    String error = NetworkError.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onNext(HttpResult<CommonPageListEntity<TabNewCourseEntity>> data, boolean isSuccess) {
                    if (isSuccess) {
                        if (null != data && null != data.getResult()) {
                            // The total is forwarded only from page 1 and only when positive.
                            // Later pages and a zero total leave the view's stored value
                            // unchanged.
                            if (1 == page && data.getResult().getTotalCount() > 0) {
                                mView.updateTotalPageCount(data.getResult().getTotalCount());
                            }
                            mView.updateNewCourses(true, data.getResult().getRecords());
                        } else {
                            // A success flag with no body shows the empty-data toast rather than
                            // clearing the list.
                            mView.showIconToastError(mContext.getString(R.string.toast_request_data_empty));
                        }
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }
    }
}

/*
 * Declares the paged special-course search view callbacks and a presenter that loads one page of
 * results per call. The reply wraps a record list and a total. The total reaches the view through
 * updateTotalSize only for the first page, and the records reach it through notifySearchData.
 * Errors from onError and onErrorMessage go to the view as the message argument of
 * notifySearchData with false, so this presenter shows no toast for them and leaves that to the
 * view. The host context must be a BaseBindingActivity.
 */
package com.zenlavex.search.ui.contract;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.entity.search.SearchSpecialEntity;
import com.zenlavex.common.entity.search.SearchSpecialListEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class SearchResultSpecialContract {

    public interface UiView extends BaseView {

        void notifySearchData(List<SearchSpecialEntity> searchSpecialEntities, boolean isSuccess, String msg);

        void updateTotalSize(int total);

    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 获取搜索数据
         *
         * @param keyword 搜索词
         * @param page    页码
         */
        public void getSearchResult(String keyword, int page) {
            // Requests pages of 20 items, using the caller's page number as given, while keyword
            // and page are the only values that vary between calls.
            parse(RecommendApiManager.getInstance().getApis().
                    searchSpecialCourses(3, keyword, page, 20, "search_result@search", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<SearchSpecialListEntity>>() {

                @Override
                public void onError(Throwable e) {
                    String content = NetworkError.error(mContext, e);
                    // The message may be null or empty; no fallback string is applied here, so the
                    // view must cope with either.
                    mView.notifySearchData(null, false, content);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.notifySearchData(null, false, msg);
                }

                @Override
                public void onNext(HttpResult<SearchSpecialListEntity> specialListEntityHttpResult, boolean isSuccess) {
                    if (isSuccess) {
                        // Page 0 or 1 counts as the first page, and a zero total is skipped; page
                        // 1 with total 45 calls updateTotalSize(45), while page 2 with the same
                        // total does not.
                        if (page <= 1 && specialListEntityHttpResult.getResult() != null && specialListEntityHttpResult.getResult().getTotal() > 0) {
                            mView.updateTotalSize(specialListEntityHttpResult.getResult().getTotal());
                        }
                        // 成功,返回
                        if (specialListEntityHttpResult.getResult() == null || ArrayUtils.isEmpty(specialListEntityHttpResult.getResult().getRecords())) {
                            // 数据为空
                            mView.notifySearchData(null, true, null);
                        } else {
                            // 数据不为空
                            if (!ArrayUtils.isEmpty(specialListEntityHttpResult.getResult().getRecords())) {
                                // Records are passed with a null message, so a null message
                                // together with true marks a normal page.
                                mView.notifySearchData(specialListEntityHttpResult.getResult().getRecords(), true, null);
                            }
                        }
                    } else {
                        // 请求失败
                        mView.showErrorView();
                        // A failed reply uses the error view and toast instead of the message
                        // argument, so notifySearchData is not called on this path.
                        mView.showIconToastWarning(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }

    }
}

/*
 * Declares the combined search-result view callback and a presenter that requests every result
 * type for one keyword in a single call. getSearchResult hands the reply to parse with an
 * anonymous callback, which turns each outcome into a notifySearchData call, an error view, a
 * toast, or a mix of these. A null list with true means a successful but empty search, while a
 * null list with false marks a failed request. The host context must be a BaseBindingActivity,
 * since its mEventLocationPre is sent with each request.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class SearchResultAllContract {

    public interface UiView extends BaseView {

        /**
         * 更新数据
         *
         * @param searchTypeEntities 搜索结果
         */
        void notifySearchData(List<SearchTypeEntity> searchTypeEntities, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 获取搜索结果
         *
         * @param keyword 搜索词
         */
        public void getSearchResult(String keyword) {
            // Apart from keyword, every argument is fixed, so repeating a keyword repeats the same
            // request; the cast throws ClassCastException if mContext is not a
            // BaseBindingActivity.
            parse(RecommendApiManager.getInstance().getApis().
                    searchAllCourses(-1, keyword, 1, 30, "search_result@search", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<List<SearchTypeEntity>>>() {

                @Override
                public void onError(Throwable e) {
                    // 状态恢复
                    mView.notifySearchData(null, false);
                    // The reset is sent before the error view, so the view sees the failure flag
                    // first; showErrorView gets the raw content, and only the toast falls back to
                    // the generic failure string when it is empty.
                    String content = NetworkError.error(mContext, e);
                    // 显示错误页面
                    mView.showErrorView(content);
                    mView.showIconToastError(TextUtils.isEmpty(content) ? mContext.getString(R.string.toast_request_data_fail) : content);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // 状态恢复
                    mView.notifySearchData(null, false);
                    mView.showErrorView(msg);
                    // Server-reported errors use the warning toast, whereas transport errors in
                    // onError use the error toast.
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<List<SearchTypeEntity>> searchTypeEntityHttpResult, boolean isSuccess) {
                    if (isSuccess) {
                        // 成功,返回
                        if (searchTypeEntityHttpResult.getResult() == null || ArrayUtils.isEmpty(searchTypeEntityHttpResult.getResult())) {
                            // 数据为空
                            mView.notifySearchData(null, true);
                        } else {
                            // 数据不为空
                            if (!ArrayUtils.isEmpty(searchTypeEntityHttpResult.getResult())) {
                                mView.notifySearchData(searchTypeEntityHttpResult.getResult(), true);
                            }
                        }
                    } else {
                        // 请求失败
                        mView.showErrorView();
                        // Unlike onError and onErrorMessage, this failure path does not call
                        // notifySearchData, so the view only gets the error view and the toast.
                        mView.showIconToastWarning(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }
    }

}

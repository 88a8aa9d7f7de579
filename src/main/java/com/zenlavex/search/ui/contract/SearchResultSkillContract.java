/*
 * Declares the skill-course search view callback and a presenter that fetches skill results for
 * one keyword. getSearchResult sends a single fixed-size request and routes the reply through
 * parse to an anonymous callback. Transport and server errors first reset the view with
 * notifySearchData(null, false), then show an error view and a toast. A successful reply delivers
 * either its list or null with true for an empty search. The host context must be a
 * BaseBindingActivity, because its mEventLocationPre is read for each request.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.entity.search.SearchSkillEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class SearchResultSkillContract {

    public interface UiView extends BaseView {

        void notifySearchData(List<SearchSkillEntity> searchSkillEntities, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 获取搜索数据
         *
         * @param keyword 搜索词
         */
        public void getSearchResult(String keyword) {
            // Only keyword varies between calls; the other arguments are constants, and the cast
            // fails with ClassCastException if mContext is not a BaseBindingActivity.
            parse(RecommendApiManager.getInstance().getApis().
                    searchSkillCourses(2, keyword, 1, 30, "search_result@search", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<List<SearchSkillEntity>>>() {

                @Override
                public void onError(Throwable e) {
                    // 状态恢复
                    mView.notifySearchData(null, false);

                    String content = NetworkError.error(mContext, e);
                    // The same content goes unchanged to showErrorView and, with the generic
                    // fallback when it is empty, to the error-style toast.
                    mView.showErrorView(content);
                    mView.showIconToastError(TextUtils.isEmpty(content) ? mContext.getString(R.string.toast_request_data_fail) : content);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // 状态恢复
                    mView.notifySearchData(null, false);
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<List<SearchSkillEntity>> skillEntityHttpResult, boolean isSuccess) {
                    // A successful reply with a null or empty list becomes notifySearchData(null,
                    // true), which the view receives as an empty but successful search.
                    if (isSuccess) {
                        // 成功,返回
                        if (skillEntityHttpResult.getResult() == null || ArrayUtils.isEmpty(skillEntityHttpResult.getResult())) {
                            // 数据为空
                            mView.notifySearchData(null, true);
                        } else {
                            // 数据不为空
                            if (!ArrayUtils.isEmpty(skillEntityHttpResult.getResult())) {
                                mView.notifySearchData(skillEntityHttpResult.getResult(), true);
                            }
                        }
                    } else {
                        // 请求失败
                        mView.showErrorView();
                        // A failed reply here shows the error view and warning toast but does not
                        // call notifySearchData, unlike the two error callbacks above.
                        mView.showIconToastWarning(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }

    }
}

/*
 * Declares the training-course search view callback and a presenter that fetches training results
 * for one keyword. getSearchResult issues one request whose arguments, other than keyword, are
 * constants, and parse hands the reply to an anonymous callback. Error callbacks reset the view
 * with notifySearchData(null, false) before showing an error view and a toast. A successful reply
 * passes its list, or null with true when it holds nothing. The context must be a
 * BaseBindingActivity for its mEventLocationPre field.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.entity.search.SearchTrainingEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class SearchResultTrainingContract {

    public interface UiView extends BaseView {

        void notifySearchData(List<SearchTrainingEntity> searchTrainingEntities, boolean isSuccess);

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
            // Each call asks for the same fixed slice for a keyword; a non-BaseBindingActivity
            // context makes the cast throw ClassCastException before any request is sent.
            parse(RecommendApiManager.getInstance().getApis().
                    searchTrainingCourses(1, keyword, 1, 30, "search_result@search", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<List<SearchTrainingEntity>>>() {

                @Override
                public void onError(Throwable e) {
                    // 状态恢复
                    mView.notifySearchData(null, false);

                    String content = NetworkError.error(mContext, e);
                    mView.showErrorView(content);
                    // When NetworkError yields no text, the toast falls back to the generic
                    // failure string, while showErrorView still receives the empty content.
                    mView.showIconToastError(TextUtils.isEmpty(content) ? mContext.getString(R.string.toast_request_data_fail) : content);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // 状态恢复
                    mView.notifySearchData(null, false);
                    mView.showErrorView(msg);
                    // Server-reported errors get the warning toast; transport errors above get the
                    // error toast.
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<List<SearchTrainingEntity>> trainingEntityHttpResult, boolean isSuccess) {
                    // A successful reply with a null or empty list still reports true with a null
                    // list, so the view can tell an empty search from a failed one.
                    if (isSuccess) {
                        // 成功,返回
                        if (trainingEntityHttpResult.getResult() == null || ArrayUtils.isEmpty(trainingEntityHttpResult.getResult())) {
                            // 数据为空
                            mView.notifySearchData(null, true);
                        } else {
                            // 数据不为空
                            if (!ArrayUtils.isEmpty(trainingEntityHttpResult.getResult())) {
                                mView.notifySearchData(trainingEntityHttpResult.getResult(), true);
                            }
                        }
                    } else {
                        // 请求失败
                        mView.showErrorView();
                        // This failure path shows the error view and toast without calling
                        // notifySearchData, unlike onError and onErrorMessage.
                        mView.showIconToastWarning(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }

    }
}

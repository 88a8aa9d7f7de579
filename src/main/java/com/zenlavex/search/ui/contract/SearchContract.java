/*
 * Declares the search screen's view callbacks and a presenter that loads hot search keywords as
 * soon as it is built. The presenter sends the hot-keys request through parse with an anonymous
 * NetWorkCallBack, and each outcome either ends in updateHotKeyData on the view or leaves the
 * view's keywords as they were. PmCacheHelper keeps the last good list as a JSON string. It is
 * written only after a non-empty successful reply and read back by the failure paths. The view
 * receives toasts and keyword updates from the presenter's constructor onward.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;

import java.util.List;

public class SearchContract {

    // 搜索界面需要实现的接口
    public interface UiView extends BaseView {

        /**
         * 更新热门搜索词
         *
         * @param entityList 热门搜索词
         */
        void updateHotKeyData(List<String> entityList);

        /**
         * 更新历史标签
         *
         * @param historyList 历史搜索词
         */
        void updateHistoryKeysData(List<String> historyList);

    }

    // 搜索Presenter
    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Construction starts the hot-keys request at once, so no separate call is needed to load
         * keywords, and each new presenter sends one more request.
         */
        public Presenter(UiView view) {
            super(view);
            // 获取热门词
            getHotKeys();
        }

        /**
         * @desc 获取历史搜索记录
         */
        public void getSearchHistoryKeys() {
        }

        /**
         * @desc 获取热门搜索标签
         * 请求失败时使用本地缓存的数据
         */
        public void getHotKeys() {
            // A non-empty success replaces the cached hot keys. A failed response falls back to
            // the cache. onError and onErrorMessage also show a toast and fall back to the cache.
            parse(RecommendApiManager.getInstance().getApis().getHotKeys(), new NetWorkCallBack<HttpResult<List<String>>>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    String content = NetworkError.error(mContext, e);
                    // The text from NetworkError is shown when it is non-empty; a null or empty
                    // result falls back to the fixed hot-keys failure string.
                    mView.showToast(TextUtils.isEmpty(content) ? mContext.getString(R.string.toast_get_search_hot_keys_fail) : content);
                    showCachedHotKeys();
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    super.onErrorMessage(code, msg);
                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_get_search_hot_keys_fail) : msg);
                    showCachedHotKeys();
                }

                @Override
                public void onNext(HttpResult<List<String>> stringList, boolean isSuccess) {
                    // Stays null on a successful but empty reply, so that case shows the empty
                    // toast and leaves both the view and the cache untouched rather than falling
                    // back to cached data.
                    List<String> hotKeyList = null;
                    if (isSuccess) {
                        if (stringList != null && !ArrayUtils.isEmpty(stringList.getResult())) {
                            // 热门搜索标签数据更新
                            hotKeyList = stringList.getResult();
                            String json = JsonParseUtil.parseToJson(stringList.getResult());
                            PmCacheHelper.getInstance().updateSearchHotKeys(json);
                        } else {
                            mView.showToast(mContext.getString(R.string.toast_get_search_hot_keys_null));
                        }
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_get_search_hot_keys_fail));
                        // 去取本地数据
                        hotKeyList = JsonParseUtil.parseStringToArray(PmCacheHelper.getInstance().getSearchHotKeys());
                    }
                    // Covers both the null left by an empty success and an empty cached list, so
                    // the view is never handed an empty list.
                    if (!ArrayUtils.isEmpty(hotKeyList)) {
                        mView.updateHotKeyData(hotKeyList);
                    }
                }
            });
        }

        /**
         * Parses the cached JSON and updates the view only when it yields at least one keyword;
         * with nothing cached the view keeps what it already showed.
         */
        private void showCachedHotKeys() {
            List<String> cached = JsonParseUtil.parseStringToArray(PmCacheHelper.getInstance().getSearchHotKeys());
            if (!ArrayUtils.isEmpty(cached)) {
                mView.updateHotKeyData(cached);
            }
        }

    }

}

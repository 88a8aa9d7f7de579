/*
 * Backs the settings screen: version update checks, cache size and clearing, and logout.
 * checkVersionUpdate runs in one of two modes. When the user triggers it, a toast appears and the
 * setting row is disabled during the request. When showFeedback is false, it runs silently. Every
 * callback re-enables the row, and error toasts appear only in the feedback mode. clearCache and
 * countCache delegate to CleanDataUtils and return the size text. loginOut resets the login state
 * and closes the activity.
 */
package com.zenlavex.user.ui.user.contract;

import android.text.TextUtils;

import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.entity.app.SettingUpdateBean;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.CleanDataUtils;

public class SettingsContract {

    public interface UiView extends BaseView {

        void checkUpdateVersion(SettingUpdateBean data, boolean isRequestUpdate);

    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView iView) {
            super(iView);
        }

        public void checkVersionUpdate(final SettingItemLayout settingItem, final boolean showFeedback) {
            // In feedback mode the row is disabled so repeated taps cannot start more checks;
            // onNext, onError and onErrorMessage each re-enable it.
            if (showFeedback) {
                mView.showToast("检查更新中...");
                if (settingItem != null) {
                    settingItem.setEnabled(false);
                }
            }
            parse(AppApiManager.getInstance().getApis().versionCheckUpdate(), new NetWorkCallBack<HttpResult<SettingUpdateBean>>() {
                @Override
                public void onNext(HttpResult<SettingUpdateBean> resultHttpResult, boolean isSuccess) {
                    if (settingItem != null) {
                        settingItem.setEnabled(true);
                    }
                    // A null result re-enables the row but tells the view nothing.
                    if (resultHttpResult.getResult() != null) {
                        // showFeedback is passed as isRequestUpdate so the view can tell a manual
                        // check from a silent one.
                        mView.checkUpdateVersion(resultHttpResult.getResult(), showFeedback);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (settingItem != null) {
                        settingItem.setEnabled(true);
                    }
                    if (showFeedback) {
                        // NetworkError.error turns the throwable into a message; an empty message
                        // falls back to the fixed failure text.
                        String message = NetworkError.error(mContext, throwable);
                        mView.showIconToastError(TextUtils.isEmpty(message) ? "获取更新失败" : message);
                    }
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    super.onErrorMessage(errorCode, message);
                    if (showFeedback) {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? "获取更新失败" : message);
                    }
                    if (settingItem != null) {
                        settingItem.setEnabled(true);
                    }
                }
            });
        }

        /**
         * Clears the cache, then recounts it, so the returned string is the size remaining after
         * clearing. It also closes the loading dialog but never opens one itself.
         */
        public String clearCache() {
            CleanDataUtils.clearAllCache(mContext);
            mView.closeLoadingDialog();
            return countCache();
        }

        public String countCache() {
            // The size is counted with the application context rather than mContext itself.
            return CleanDataUtils.getTotalCacheSize(mContext.getApplicationContext());
        }

        public void loginOut() {
            // The login state is reset before the toast is shown and the activity is finished.
            QdAppUtils.reSetLoginOut();
            mView.showToast("已退出登录");
            finishThisAct();
        }

    }
}

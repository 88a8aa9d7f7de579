/*
 * Drives the privacy settings switches for push and personalized recommendations, with
 * PmCacheHelper as the store that both paths read and write. getConfig fetches the global config
 * and stores it in the cache when the result is non-null. It then sends the two cached flags to
 * the view. On a server error or a transport failure the view still gets the flags already in the
 * cache, so the switches show the last cached state rather than staying unset. The two update
 * methods change a flag in the cache only and report the result to the view at once.
 */
package com.zenlavex.user.ui.user.contract;

import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class PrivacySettingsContract {

    /**
     * The check* callbacks set each switch's state. The update*Result callbacks report a change
     * along with the value that was requested.
     */
    public interface UiView extends BaseView {
        void checkPushEnabled(boolean enable);

        void updatePushResult(boolean success, boolean pushEnable);

        void checkPersonalizedRecommendEnabled(boolean enable);

        void updateRecommendResult(boolean success, boolean enable);

    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView iView) {
            super(iView);
        }

        /**
         * The loading dialog opened here is closed in onComplete, not in onNext or the error
         * callbacks.
         */
        public void getConfig() {
            mView.showLoadingDialog();

            parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                @Override
                public void onNext(HttpResult<GlobalConfigEntity> resultHttpResult, boolean isSuccess) {
                    // A null result leaves the cache unchanged, and this branch sends the view
                    // nothing.
                    if (resultHttpResult.getResult() != null) {
                        // The new config is stored before the flags are read back, so the two
                        // reads below run after this response is cached.
                        PmCacheHelper.getInstance().updateGlobalConfig(resultHttpResult.getResult());
                        mView.checkPushEnabled(PmCacheHelper.getInstance().isPushEnabled());
                        mView.checkPersonalizedRecommendEnabled(PmCacheHelper.getInstance().isPersonalizedRecommendEnabled());
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    super.onErrorMessage(code, message);
                    // A server error code falls back to whatever flags the cache already holds.
                    mView.checkPushEnabled(PmCacheHelper.getInstance().isPushEnabled());
                    mView.checkPersonalizedRecommendEnabled(PmCacheHelper.getInstance().isPersonalizedRecommendEnabled());
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    mView.checkPushEnabled(PmCacheHelper.getInstance().isPushEnabled());
                    mView.checkPersonalizedRecommendEnabled(PmCacheHelper.getInstance().isPersonalizedRecommendEnabled());
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * No request is sent: the flag is written to the cache and success is reported as true
         * with the requested value.
         */
        public void updatePushSwitch(boolean enable) {
            mView.showLoadingDialog();
            PmCacheHelper.getInstance().updatePushEnabled(enable);
            mView.updatePushResult(true, enable);
        }

        /**
         * Follows the same local-only path as updatePushSwitch, for the recommendation flag.
         */
        public void updateRecommendSwitch(boolean enable) {
            mView.showLoadingDialog();
            PmCacheHelper.getInstance().updatePersonalizedRecommendEnabled(enable);
            mView.updateRecommendResult(true, enable);
        }
    }
}

/*
 * Pairs the data-disk view contract with a presenter that loads the global config from the API,
 * stores it in PmCacheHelper and passes it to the view. The presenter fetches once as soon as it
 * is constructed, and getDataDiskInfo can be called again to fetch again.
 */
package com.zenlavex.member.ui.other;

import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class MemberDataDiskContract {
    public interface UiView extends BaseView {

        void getGlobalConfigSuccess(GlobalConfigEntity globalConfigEntity);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
            // Starting the fetch at construction means the view gets a fresh config even when it
            // already showed a cached one.
            getDataDiskInfo();
        }

        public void getDataDiskInfo() {
            parse(AppApiManager.getInstance().getApis().globalConfig()
                    , new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                        @Override
                        public void onNext(HttpResult<GlobalConfigEntity> result, boolean isSuccess) {
                            // A null result or payload is dropped, so the cache and the view keep
                            // their earlier state.
                            if (result != null && result.getResult() != null) {
                                // Caching before notifying the view means later reads from
                                // PmCacheHelper see this result.
                                PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                                mView.getGlobalConfigSuccess(result.getResult());
                            }
                        }
                    });
        }
    }

}

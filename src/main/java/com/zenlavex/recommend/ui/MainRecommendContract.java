package com.zenlavex.recommend.ui;

import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * Tab 0's host: the unread-message badge beside the search bar.
 */
public class MainRecommendContract {

    public interface UiView extends BaseView {

        void updateMessageUnreadCount(int unreadCount);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
        }

        /**
         * Logged out there is nothing to ask, and the badge is cleared.
         */
        public void getMessageUnreadCount() {
            if (!PmCacheHelper.getInstance().isUserLogin()) {
                mView.updateMessageUnreadCount(0);
                return;
            }
            parse(UserApiManager.getInstance().getApis().messageUnreadCount(), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult data, boolean succeed) {
                    // The raw result is read back as a number, whatever its boxed type.
                    if (null != data && data.getResult() instanceof Number) {
                        mView.updateMessageUnreadCount(((Number) data.getResult()).intValue());
                    }
                }
            });
        }
    }
}

package com.zenlavex.user.ui;

import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.user.LiveAnswerEntranceEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * The "my" tab: global config, the user's identity (header, member tier, unread count) and the
 * live Q&A entrance. The tab redraws its header from the cache on UserInfoUpdateEvent, so a
 * fresh identity is cached and that event posted.
 */
public class MainUserContract {

    public interface UiView extends BaseView {

        void updateMessageUnreadCount(int unreadCount);

        void updateLoginShow();

        void setLiveAnswerEntranceEntity(LiveAnswerEntranceEntity liveAnswerEntranceEntity);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * Failures are not reported; a config received replaces the cached one.
         */
        public void getGlobalInfo() {
            parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                @Override
                public void onNext(HttpResult<GlobalConfigEntity> result, boolean isSuccess) {
                    if (result != null && result.getResult() != null) {
                        PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                    }
                }
            });
        }

        /**
         * Only for a logged-in user: caches the identity, posts UserInfoUpdateEvent (the tab then
         * redraws from the cache) and shows the unread count it carries.
         */
        public void getUserIdentityInfo() {
            if (!PmCacheHelper.getInstance().isUserLogin()) {
                return;
            }
            parse(UserApiManager.getInstance().getApis().userIdentityInfo(), new NetWorkCallBack<HttpResult<UserIdentityInfoEntity>>() {
                @Override
                public void onNext(HttpResult<UserIdentityInfoEntity> result, boolean isSuccess) {
                    if (result != null && result.getResult() != null) {
                        PmCacheHelper.getInstance().updateUserInfo(result.getResult());
                        RxBus.getInstance().post(new UserInfoUpdateEvent());
                        mView.updateMessageUnreadCount(result.getResult().getMessageUdCount());
                    }
                }
            });
        }

        /**
         * The entrance reaches the view only when the server has one (members, while it runs);
         * the logged-in header is then redrawn to show its row.
         */
        public void getLiveAnswerEntrance() {
            parse(UserApiManager.getInstance().getApis().getLiveAnswerEntrance(), new NetWorkCallBack<HttpResult<LiveAnswerEntranceEntity>>() {
                @Override
                public void onNext(HttpResult<LiveAnswerEntranceEntity> result, boolean isSuccess) {
                    if (result != null && result.getResult() != null) {
                        mView.setLiveAnswerEntranceEntity(result.getResult());
                        if (PmCacheHelper.getInstance().isUserLogin()) {
                            mView.updateLoginShow();
                        }
                    }
                }
            });
        }
    }
}

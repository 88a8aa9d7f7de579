/*
 * Logs in to the Polyv live SDK with the account and channel carried by a JumpPolyvClassEvent,
 * then opens the cloud-class screen for either a playback or a live session. checkToken picks the
 * path from event.isLivePlayback(), and each path registers a login listener. Only the listener's
 * success callback stores the account, checks the channel type and launches, passing the viewer
 * id, name and avatar that the three getters below build from the cached user info. A failure at
 * any step ends in a short toast, and nothing is returned to the caller.
 */
package com.zenlavex.startschool.helper;

import android.app.Activity;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.zenlavex.common.event.JumpPolyvClassEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;

/**
 * @Description: 校验token，跳转到保利威直播/回放
 */
public class JumpPolyvClassHelper {

    /**
     * Needs a live Activity, because both launch calls start from it. The anonymous listeners keep
     * a reference to activity and event until their callback runs.
     */
    public static void checkToken(Activity activity, JumpPolyvClassEvent event) {
        if (event.isLivePlayback()) {
            // 回放
            new PLVSceneLoginManager().loginPlaybackNew(
                    event.getAppId(),
                    event.getAppSecret(),
                    event.getUserId(),
                    event.getChannelId(),
                    event.getPlaybackVid(),
                    new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
                        @Override
                        public void onLoginSuccess(PLVPlaybackLoginResult loginResult) {
                            // Stores the account in the channel config before the type check, so
                            // it is set even when the channel type is then rejected.
                            PLVLiveChannelConfigFiller.setupAccount(event.getUserId(), event.getAppId(), event.getAppSecret());
                            PLVLiveChannelType liveChannelType = loginResult.getChannelTypeNew();
                            if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                                // Passes null for the argument after the playback vid and PLAYBACK
                                // as the list type. The language type comes from the login result,
                                // not from the event.
                                PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(
                                        activity,
                                        event.getChannelId(),
                                        liveChannelType,
                                        event.getPlaybackVid(),
                                        null,
                                        getViewerId(),
                                        getViewerName(),
                                        getViewerAvatar(),
                                        PLVPlaybackListType.PLAYBACK,
                                        loginResult.getLangType()
                                );
                                // 清除悬浮窗的播放状态
                                FloatPlayManager.getInstance().clearPlayAndData(true);
                                // The floating player was already cleared above, so a failed
                                // launch still leaves it cleared and only adds a toast with the
                                // launch error.
                                if (!launchResult.isSuccess()) {
                                    ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                // The unsupported-type toast here uses the library's string, while
                                // the live branch below uses the app's own string resource.
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        }

                        @Override
                        public void onLoginFailed(String errorMessage, Throwable errorCause) {
                            // Shows the login error text and prints the cause. No launch happens
                            // and setupAccount is not called on this path.
                            ToastUtils.showShort(errorMessage);
                            errorCause.printStackTrace();
                        }
                    });
        } else {

            // 直播
            new PLVSceneLoginManager().loginLiveNew(
                    event.getAppId(),
                    event.getAppSecret(),
                    event.getUserId(),
                    event.getChannelId(),
                    new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                        @Override
                        public void onLoginSuccess(PLVLiveLoginResult result) {
                            PLVLiveChannelConfigFiller.setupAccount(event.getUserId(), event.getAppId(), event.getAppSecret());
                            PLVLiveChannelType liveChannelType = result.getChannelTypeNew();
                            if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                                // The live launch takes no vid or list type. Otherwise its steps
                                // mirror the playback branch, in the same order.
                                PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(
                                        activity,
                                        event.getChannelId(),
                                        liveChannelType,
                                        getViewerId(),
                                        getViewerName(),
                                        getViewerAvatar(),
                                        result.getLangType()
                                );
                                // 清除悬浮窗的播放状态
                                FloatPlayManager.getInstance().clearPlayAndData(true);
                                if (!launchResult.isSuccess()) {
                                    ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(com.zenlavex.common.R.string.toast_no_support_type_update_app);
                            }
                        }

                        @Override
                        public void onLoginFailed(String errorMessage, Throwable errorCause) {
                            ToastUtils.showShort(errorMessage);
                            errorCause.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Returns the cached uid as text, so uid 1024 gives "1024". With no cached user info it
     * returns "-1".
     */
    public static String getViewerId() {
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            return String.valueOf(PmCacheHelper.getInstance().getUserInfo().getUid());
        } else {
            return "-1";
        }
    }

    /**
     * Falls back to a fixed Chinese label when no user info is cached. Otherwise it returns
     * whatever nickname the cached user holds, unchecked.
     */
    public static String getViewerName() {
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            return PmCacheHelper.getInstance().getUserInfo().getNickName();
        } else {
            return "观众";
        }
    }

    /**
     * Falls back to an empty string, not null, when no user info is cached.
     */
    public static String getViewerAvatar() {
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            return PmCacheHelper.getInstance().getUserInfo().getAvartar();
        } else {
            return "";
        }
    }
}

/*
 * Requests a user's profile from a third-party platform through UMShareAPI and reports the outcome
 * to an OnLoginListener. Every outcome first closes the activity's loading dialog. It then calls
 * the listener with a success flag, a message, the platform key and the returned map, which is
 * null on failure or cancel.
 */
package com.zenlavex.common.helper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.Map;

public class ThirdLoginHelper {
    /**
     * Replaced on each getPlatformInfo call, so only the latest caller's listener is notified.
     */
    private OnLoginListener mOnLoginListener;

    /**
     * Returns without making a request when the activity is null or finishing. The platform string
     * is turned into a media value by ShareHelper.getUMShareMedia.
     */
    public void getPlatformInfo(BaseBindingActivity activity, String platform, OnLoginListener onLoginLis) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.mOnLoginListener = onLoginLis;
        UMShareAPI.get(activity.getApplicationContext()).getPlatformInfo(activity, ShareHelper.getUMShareMedia(platform), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (activity != null) {
                    activity.closeLoadingDialog();
                }
                if (mOnLoginListener != null) {
                    mOnLoginListener.onLogin(true, "", platform, map);
                }
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // 只记录键名，值中可能含有登录凭证
                    LogUtils.logD("Key = " + entry.getKey());
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (activity != null) {
                    activity.closeLoadingDialog();
                }
                if (mOnLoginListener != null) {
                    // The listener gets the login-failed text followed by the throwable's message.
                    mOnLoginListener.onLogin(false, "登录失败：" + throwable.getMessage(), platform, null);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (activity != null) {
                    activity.closeLoadingDialog();
                }
                if (mOnLoginListener != null) {
                    mOnLoginListener.onLogin(false, "已取消登录", platform, null);
                }
            }
        });
    }

    public void getWeChatPlatformInfo(BaseBindingActivity activity, OnLoginListener onLoginLis) {
        // Shortcut that passes the platform key "Wechat".
        getPlatformInfo(activity, "Wechat", onLoginLis);
    }

    public interface OnLoginListener {
        void onLogin(boolean isSuccess, String msg, String loginType, Map<String, String> map);
    }
}

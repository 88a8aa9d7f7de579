// Stand-in for the Polyv live SDK's PLVSceneLoginManager. There is no live server: a login with
// every id given answers at once with a cloud-class channel in Chinese; a missing id fails.
package com.plv.livescenes.feature.login;

import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private static final String LANG = "zh_CN";

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        String missing = missing(appId, appSecret, userId, channelId);
        if (missing != null) {
            listener.onLoginFailed(missing, new IllegalArgumentException(missing));
        } else {
            listener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.CLOUD_CLASS, LANG));
        }
    }

    @Override
    public void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid,
                                 OnLoginListener<PLVPlaybackLoginResult> listener) {
        String missing = missing(appId, appSecret, userId, channelId);
        // Any non-empty vid passes here, like any non-empty id above, whereas the SDK's replay
        // login asks its server for the video.
        if (missing == null && TextUtils.isEmpty(vid)) {
            missing = "回放视频id为空";
        }
        if (missing != null) {
            listener.onLoginFailed(missing, new IllegalArgumentException(missing));
        } else {
            listener.onLoginSuccess(new PLVPlaybackLoginResult(PLVLiveChannelType.CLOUD_CLASS, LANG));
        }
    }

    private static String missing(String appId, String appSecret, String userId, String channelId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId)) {
            return "账号信息为空";
        }
        if (TextUtils.isEmpty(channelId)) {
            return "频道号为空";
        }
        return null;
    }
}

/*
 * Bundles the parameters for opening a class page: a live-or-playback flag plus user, app and
 * channel identifiers, an app secret and a playback video id. All six values are set together by
 * the constructor and can be replaced one by one through setters; nothing checks them, so nulls
 * pass through.
 */
package com.zenlavex.common.event;

/**
 * @package com.zenlavex.common.event
 * @description 跳转到 保利威页面的 参数
 */

public class JumpPolyvClassEvent {
    private boolean livePlayback;
    private String userId;
    private String appSecret;
    private String channelId;
    private String playbackVid;
    private String appId;

    /**
     * Five of the six parameters are Strings, so swapping two of them, such as channelId and
     * playbackVid, still compiles; callers must follow this exact order.
     */
    public JumpPolyvClassEvent(boolean livePlayback, String userId,
                               String appSecret, String channelId, String playbackVid, String appId) {
        this.livePlayback = livePlayback;
        this.userId = userId;
        this.appSecret = appSecret;
        this.channelId = channelId;
        this.playbackVid = playbackVid;
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPlaybackVid() {
        return playbackVid;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLivePlayback() {
        return livePlayback;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLivePlayback(boolean livePlayback) {
        this.livePlayback = livePlayback;
    }

    public void setPlaybackVid(String playbackVid) {
        this.playbackVid = playbackVid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

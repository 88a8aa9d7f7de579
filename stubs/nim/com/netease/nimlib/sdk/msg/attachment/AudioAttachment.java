/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls. A chat room kept in memory for the run.
 */
package com.netease.nimlib.sdk.msg.attachment;

public class AudioAttachment implements MsgAttachment {
    private String url;
    private long duration;

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"url\":\"" + url + "\",\"dur\":" + duration + "}";
    }
}

/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls. A chat room kept in memory for the run.
 */
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment implements MsgAttachment {
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"url\":\"" + url + "\"}";
    }
}

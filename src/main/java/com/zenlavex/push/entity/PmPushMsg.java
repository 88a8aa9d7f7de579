/*
 * Plain message value passed between push components. It is Serializable so a receiver can read it
 * back from an Intent extra. The full constructor sets every field, which is only read afterwards,
 * and the no-argument constructor leaves them all null.
 */
package com.zenlavex.push.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 推送消息：通知或透传消息
 */
public class PmPushMsg implements Serializable {
    private String msgId;
    private String title;
    private String content;
    private String imgUrl;
    private String jumpPage;
    private Map<String, String> extras;

    public PmPushMsg() {
    }

    public PmPushMsg(String msgId, String title, String content, String imgUrl, String jumpPage, Map<String, String> extras) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.jumpPage = jumpPage;
        // The extras map is stored as given, not copied, so later changes to it show through.
        this.extras = extras;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}

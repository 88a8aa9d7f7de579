/*
 * Holds one message record: an id and a type code, send and read times kept as long values, a
 * separate send-date string, an object string and a relative id. It also keeps the notification
 * text, an unread counter and two link strings.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

public class MyMessageEntity extends AppEntity {

    /**
     * These fields are public, so callers may read or assign them directly as well as through the
     * accessors below; only pageUrl is private.
     */
    public int id;
    public int type;
    public long sendTime;
    public String sendDate;
    public long readTime;
    public String object;
    public int relativeId;
    public String notifyContent;
    /**
     * unRead is an int, not a boolean, and its range is not limited here.
     */
    public int unRead;
    /**
     * url and pageUrl are two separate strings; neither setter touches the other.
     */
    public String url;
    private String pageUrl;

    public int getId() {
        return id;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public String getObject() {
        return object;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public long getReadTime() {
        return readTime;
    }

    public int getRelativeId() {
        return relativeId;
    }

    public String getSendDate() {
        return sendDate;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getType() {
        return type;
    }

    public int getUnRead() {
        return unRead;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public void setRelativeId(int relativeId) {
        this.relativeId = relativeId;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

/*
 * Carries one announcement: an id, message text, a url, and two further integers, intervalHour and
 * showHz. Every field is public and also exposed through accessors, so both routes reach the same
 * state. Unset ints read as 0 and unset Strings as null.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.lib_base.entity.AppEntity;

public class AnnouncementEntity extends AppEntity {

    public int id;
    public int intervalHour;
    public String msg;
    public int showHz;
    public String url;

    public int getId() {
        return id;
    }

    public int getIntervalHour() {
        return intervalHour;
    }

    public String getMsg() {
        return msg;
    }

    public int getShowHz() {
        return showHz;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntervalHour(int intervalHour) {
        this.intervalHour = intervalHour;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShowHz(int showHz) {
        this.showHz = showHz;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

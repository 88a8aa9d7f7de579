/*
 * Plain data holder for a live-answer entrance: a comment text, a start time kept both as a long
 * and as a string, and a url, each reached through a getter and setter pair with no checks.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

public class LiveAnswerEntranceEntity extends AppEntity {

    private String comment;
    /**
     * startTime and startTimeStr are set separately, and nothing here keeps them in agreement.
     */
    private long startTime;
    private String startTimeStr;
    private String url;

    public String getComment() {
        return comment;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getUrl() {
        return url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

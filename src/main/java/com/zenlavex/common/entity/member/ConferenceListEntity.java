/*
 * Holds two lists of the same SessionsBean type plus two strings, with getter and setter pairs
 * that store and return references unchanged. SessionsBean is also the element type in
 * ConferenceTypeEntity, so changing its fields affects both classes.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 行业大会集合实体类
 */

public class ConferenceListEntity extends AppEntity {

    private String latestConference;
    private String issueUrl;
    /**
     * The two lists are independent: nothing here stops one session object from appearing in both,
     * or moves it from one to the other when its allowSignUp flag changes.
     */
    private List<SessionsBean> availableSessions;
    private List<SessionsBean> signedSessions;

    public List<SessionsBean> getAvailableSessions() {
        return availableSessions;
    }

    public String getIssueUrl() {
        return issueUrl;
    }

    public String getLatestConference() {
        return latestConference;
    }

    public List<SessionsBean> getSignedSessions() {
        return signedSessions;
    }

    public void setAvailableSessions(List<SessionsBean> availableSessions) {
        this.availableSessions = availableSessions;
    }

    public void setIssueUrl(String issueUrl) {
        this.issueUrl = issueUrl;
    }

    public void setLatestConference(String latestConference) {
        this.latestConference = latestConference;
    }

    public void setSignedSessions(List<SessionsBean> signedSessions) {
        this.signedSessions = signedSessions;
    }

    /**
     * Shared session bean with six fields; ConferenceTypeEntity holds lists of this same type.
     */
    public static class SessionsBean {

        private int activeId;//活动ID
        /**
         * Defaults to false when never set, and under the meaning given beside it that reads as
         * already signed up, so an unset session looks signed.
         */
        private boolean allowSignUp;//是否允许报名，false:已报名
        private String address;
        private String name;//行业大会名称
        /**
         * Kept as an unparsed String; this class applies no format and no ordering by time.
         */
        private String time;//时间
        private String content;//描述

        public int getActiveId() {
            return activeId;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public boolean isAllowSignUp() {
            return allowSignUp;
        }

        public void setActiveId(int activeId) {
            this.activeId = activeId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAllowSignUp(boolean allowSignUp) {
            this.allowSignUp = allowSignUp;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}

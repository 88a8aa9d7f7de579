/*
 * Holds an invite code together with one page of invite records; that page carries its page
 * number, a total record count and the records themselves. Each getter returns its field unchanged
 * and nothing fills a default. A caller reads getInviteCode directly and reaches each record
 * through getInviteRecords, then getRecords, checking each for null.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MyInviteEntity extends AppEntity implements java.io.Serializable {
    private String inviteCode;
    private InviteRecordsBean inviteRecords;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public InviteRecordsBean getInviteRecords() {
        return inviteRecords;
    }

    public void setInviteRecords(InviteRecordsBean inviteRecords) {
        this.inviteRecords = inviteRecords;
    }

    public static class InviteRecordsBean extends AppEntity implements java.io.Serializable {
        /**
         * pageNumber and totalRecords are stored as given. Nothing here checks totalRecords
         * against the size of records or derives a page count from them.
         */
        private int pageNumber;
        /**
         * Null until setRecords runs, and its getter returns that same list, so callers share any
         * changes made to it.
         */
        private List<MyInviteEntity.InviteRecordsBean.RecordsBean> records;
        private int totalRecords;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public List<MyInviteEntity.InviteRecordsBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<MyInviteEntity.InviteRecordsBean.RecordsBean> records) {
            this.records = records;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public static class RecordsBean extends AppEntity implements java.io.Serializable {
            private String inviteDate;
            private String nickName;
            /**
             * An int, so it reads 0 when never set. inviteDate beside it is kept as text and is
             * not parsed here.
             */
            private int rewardDays;

            public String getInviteDate() {
                return inviteDate;
            }

            public void setInviteDate(String inviteDate) {
                this.inviteDate = inviteDate;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getRewardDays() {
                return rewardDays;
            }

            public void setRewardDays(int rewardDays) {
                this.rewardDays = rewardDays;
            }

        }
    }
}

/*
 * Holds the distribution offer shown on a course detail page. The outer type picks which offer
 * applies, and InfoBean carries that offer's figures and state. Only getters are exposed, so
 * callers can read these values but not change them. Unset int fields read 0 and an unset info
 * reads null.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 课程详情页的分销信息.
 * type: 1 分享得免费天数, 2 随机立减, 3 集赞, 4 拼团 (0 or less: no distribution).
 * info.state: 0 not started, 1 under way, 2 finished (the user may study).
 */
public class DetailShareDistributionEntity extends AppEntity {

    /**
     * An unset int reads 0, which falls in the no-distribution range, so a missing type shows no
     * offer.
     */
    private int type;
    private int powerType;
    /**
     * Reads null when unset; check it before reading the state or the counts.
     */
    private InfoBean info;

    public int getType() {
        return type;
    }

    public int getPowerType() {
        return powerType;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int state;
        private int subjectId;
        /**
         * price and groupPrice are kept as text, so any arithmetic on them needs parsing first.
         */
        private String price;
        private String groupPrice;
        private int freeDay;
        private int lastCount;
        private int readyCallCount;
        private int totalCall;
        private int lastCallCount;
        private int lastGroupCount;
        private int totalTuan;
        private long endTime;

        public int getState() {
            return state;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getPrice() {
            return price;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public int getFreeDay() {
            return freeDay;
        }

        public int getLastCount() {
            return lastCount;
        }

        public int getReadyCallCount() {
            return readyCallCount;
        }

        public int getTotalCall() {
            return totalCall;
        }

        public int getLastCallCount() {
            return lastCallCount;
        }

        public int getLastGroupCount() {
            return lastGroupCount;
        }

        public int getTotalTuan() {
            return totalTuan;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}

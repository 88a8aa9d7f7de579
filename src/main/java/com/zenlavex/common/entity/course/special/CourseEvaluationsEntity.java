/*
 * Holds one page of course evaluations: paging numbers plus a list of RecordsBean, each a single
 * user's review with avatar, comment, time, nickname, score, tag and user id. All fields are
 * public with plain getters and setters and no logic. Nothing checks that records.size() matches
 * pageSize or that pageNow stays in range.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 课程评价列表
 */

public class CourseEvaluationsEntity extends AppEntity {

    /**
     * pageNow : 0
     * pageSize : 0
     * total : 0
     * totalCount : 0
     */

    public int pageNow;
    public int pageSize;
    /**
     * Null until set, since no empty list is created, so an unset page and an empty page look
     * different to callers.
     */
    public List<RecordsBean> records;
    /**
     * total and totalCount are stored as given. This class computes no relation between them or to
     * the records.
     */
    public int total;
    public int totalCount;

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Static nested class, so rows can be created on their own; records holds one object per
     * review.
     */
    public static class RecordsBean {
        /**
         * avartar : string
         * comment : string
         * nickName : string
         * tag : string
         * uid : 0
         */

        public String avartar;
        public String comment;
        /**
         * The time is kept as a String, so parsing a date or sorting by time needs a conversion
         * first.
         */
        public String evaluationTime;
        public String nickName;
        /**
         * No range check is made here, so any int passes through, including 0 for an unset score.
         */
        public int score;
        public String tag;
        public int uid;

        public String getAvartar() {
            return avartar;
        }

        public String getComment() {
            return comment;
        }

        public String getEvaluationTime() {
            return evaluationTime;
        }

        public String getNickName() {
            return nickName;
        }

        public int getScore() {
            return score;
        }

        public String getTag() {
            return tag;
        }

        public int getUid() {
            return uid;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setEvaluationTime(String evaluationTime) {
            this.evaluationTime = evaluationTime;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}

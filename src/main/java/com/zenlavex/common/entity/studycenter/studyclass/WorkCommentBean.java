/*
 * Holds one page of homework comments as a list. Each comment has the commenter's avatar and name,
 * the text and its time. Values are read through getters only.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 作业评论列表: one page of comments on a piece of homework.
 */
public class WorkCommentBean extends AppEntity {

    /**
     * Reads null when unset; check it before iterating.
     */
    private List<WorkCommentListBean> workCommentList;

    public List<WorkCommentListBean> getWorkCommentList() {
        return workCommentList;
    }

    public static class WorkCommentListBean {

        private String avatar;
        private String name;
        private String comment;
        /**
         * Kept as text; parse it to sort or compare.
         */
        private String createTime;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

/*
 * Holds one commenter's entry (avartar, name and createTime) plus a list of WorkCommentListBean
 * items, each with those same three fields and a comment text. All types only store and return
 * values. Nothing sorts, counts or checks the lists, and createTime stays a String, so any time
 * parsing is the reader's job.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class WorkCommentBean extends AppEntity implements java.io.Serializable {
    private String avartar;
    /**
     * Elements are CommentBean, which declares no fields, so this list can give callers only its
     * size and AppEntity's contents. Comment text is carried by the items of workCommentList
     * instead.
     */
    private List<CommentBean> comment;
    private String createTime;
    private String name;
    /**
     * Qualified as WorkCommentBean.WorkCommentListBean. It has the same four String fields as
     * WorkDetailBean.WorkListBean.WorkCommentBean but is a different type, so one cannot be
     * assigned to the other.
     */
    private List<WorkCommentBean.WorkCommentListBean> workCommentList;

    public String getAvartar() {
        return avartar;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WorkCommentBean.WorkCommentListBean> getWorkCommentList() {
        return workCommentList;
    }

    public void setWorkCommentList(List<WorkCommentBean.WorkCommentListBean> workCommentList) {
        this.workCommentList = workCommentList;
    }

    public static class CommentBean extends AppEntity implements java.io.Serializable {
    }

    public static class WorkCommentListBean extends AppEntity implements java.io.Serializable {
        private String avartar;
        private String comment;
        private String createTime;
        private String name;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}

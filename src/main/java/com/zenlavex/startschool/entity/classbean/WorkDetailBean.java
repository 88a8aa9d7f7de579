/*
 * Holds a work-detail reply in three parts: a single work entry (myWork), the task's work info
 * (taskInfo) and a list of work entries (workList). MyWorkBean and WorkListBean share most field
 * names and types, from avartar through workCommentNum, but they are unrelated types, so code that
 * handles both must read each separately. WorkListBean adds showOpen, taskWorkId, teacherFileName,
 * teacherFileURL and a workComment list. Every type only stores and returns values through
 * getter/setter pairs, with no checks or derived values.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class WorkDetailBean extends AppEntity implements java.io.Serializable {
    /**
     * Null until set. When present it is a MyWorkBean, not a WorkListBean, so it cannot be placed
     * in workList without copying its fields.
     */
    private MyWorkBean myWork;
    /**
     * This TaskInfoBean is WorkDetailBean's own nested type and holds only detail.workInfo. It is
     * unrelated to TaskDetailBean.RESULTBean.TaskInfoBean, which has the same simple name.
     */
    private TaskInfoBean taskInfo;
    /**
     * The list reference is stored and returned as is. An unset list reads null, not empty, so
     * loops over getWorkList() need a null check.
     */
    private List<WorkListBean> workList;

    public MyWorkBean getMyWork() {
        return myWork;
    }

    public void setMyWork(MyWorkBean myWork) {
        this.myWork = myWork;
    }

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    public void setWorkList(List<WorkListBean> workList) {
        this.workList = workList;
    }

    /**
     * A single work entry. dealLevel, dealTeacherUID and praiseNum are ints that read 0 when
     * unset, and isPraise reads false. An unfilled bean therefore looks the same as a filled one
     * whose values are all zero.
     */
    public static class MyWorkBean extends AppEntity implements java.io.Serializable {
        private String avartar;
        private String dealContent;
        private int dealLevel;
        private int dealTeacherUID;
        private String dealTime;
        private int id;
        /**
         * The accessor pair is isIsPraise/setIsPraise, so the JavaBeans property name derived from
         * it is isPraise, matching the field.
         */
        private boolean isPraise;
        private String nickName;
        /**
         * praiseNum and isPraise are set separately. Nothing here raises or lowers the count when
         * isPraise changes, so a caller that flips one must update the other itself.
         */
        private int praiseNum;
        /**
         * A list of the nested SubmitContentBean below, which has content, fileName, fileUrl and
         * sort. Items keep whatever order they were set in, since nothing here sorts by sort.
         */
        private List<SubmitContentBean> submitContent;
        private String submitTime;
        private String teacherAvartar;
        private String teacherName;
        /**
         * A stored count, not derived from anything. MyWorkBean holds no comment list at all.
         */
        private int workCommentNum;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public String getDealContent() {
            return dealContent;
        }

        public void setDealContent(String dealContent) {
            this.dealContent = dealContent;
        }

        public int getDealLevel() {
            return dealLevel;
        }

        public void setDealLevel(int dealLevel) {
            this.dealLevel = dealLevel;
        }

        public int getDealTeacherUID() {
            return dealTeacherUID;
        }

        public void setDealTeacherUID(int dealTeacherUID) {
            this.dealTeacherUID = dealTeacherUID;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsPraise() {
            return isPraise;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public List<SubmitContentBean> getSubmitContent() {
            return submitContent;
        }

        public void setSubmitContent(List<SubmitContentBean> submitContent) {
            this.submitContent = submitContent;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getTeacherAvartar() {
            return teacherAvartar;
        }

        public void setTeacherAvartar(String teacherAvartar) {
            this.teacherAvartar = teacherAvartar;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getWorkCommentNum() {
            return workCommentNum;
        }

        public void setWorkCommentNum(int workCommentNum) {
            this.workCommentNum = workCommentNum;
        }

        /**
         * One submitted item. sort is an int that only carries an order value and is not applied
         * here. The empty ContentBean, FileNameBean and FileUrlBean nested inside share names with
         * the fields, but they are not the fields' types: content, fileName and fileUrl are plain
         * Strings.
         */
        public static class SubmitContentBean extends AppEntity implements java.io.Serializable {
            private String content;
            private String fileName;
            private String fileUrl;
            private int sort;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public static class ContentBean extends AppEntity implements java.io.Serializable {
            }

            public static class FileNameBean extends AppEntity implements java.io.Serializable {
            }

            public static class FileUrlBean extends AppEntity implements java.io.Serializable {
            }
        }
    }

    /**
     * Wraps one DetailBean, which in turn wraps the workInfo list. Reaching a WorkInfoBean takes
     * getTaskInfo().getDetail().getWorkInfo().get(i), with a possible null at each of the first
     * three steps.
     */
    public static class TaskInfoBean extends AppEntity implements java.io.Serializable {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean extends AppEntity implements java.io.Serializable {
            private List<WorkInfoBean> workInfo;

            public List<WorkInfoBean> getWorkInfo() {
                return workInfo;
            }

            public void setWorkInfo(List<WorkInfoBean> workInfo) {
                this.workInfo = workInfo;
            }

            /**
             * One work info item made of four Strings: desc, fileName, title and url. None is
             * checked or trimmed.
             */
            public static class WorkInfoBean extends AppEntity implements java.io.Serializable {
                private String desc;
                private String fileName;
                private String title;
                private String url;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

            }
        }
    }

    /**
     * One entry of workList. Its id and taskWorkId are separate ints, and nothing here ties either
     * to MyWorkBean's id.
     */
    public static class WorkListBean extends AppEntity implements java.io.Serializable {
        private String avartar;
        private String dealContent;
        private int dealLevel;
        private int dealTeacherUID;
        private String dealTime;
        private int id;
        private boolean isPraise;
        private String nickName;
        private int praiseNum;
        /**
         * A plain stored flag that reads false until set. Nothing in this class flips it, so any
         * open or closed toggling is done by whoever calls setShowOpen.
         */
        private boolean showOpen;
        /**
         * Elements are SubmitContentBeanX, the sibling that carries content, fileName, fileUrl and
         * sort. The SubmitContentBean declared beside it has no fields, so typing the list with
         * that class would drop all item data.
         */
        private List<SubmitContentBeanX> submitContent;
        private String submitTime;
        private int taskWorkId;
        private String teacherAvartar;
        /**
         * teacherFileName and teacherFileURL are plain Strings. The empty TeacherFileNameBean and
         * TeacherFileURLBean nested below are not their types.
         */
        private String teacherFileName;
        private String teacherFileURL;
        private String teacherName;
        /**
         * Written with the full path so it names the nested WorkListBean.WorkCommentBean, not the
         * top-level WorkCommentBean class in this package, which has a different shape.
         */
        private List<WorkDetailBean.WorkListBean.WorkCommentBean> workComment;
        /**
         * A stored count set on its own. It is not kept equal to workComment's size, so the two
         * can differ.
         */
        private int workCommentNum;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public String getDealContent() {
            return dealContent;
        }

        public void setDealContent(String dealContent) {
            this.dealContent = dealContent;
        }

        public int getDealLevel() {
            return dealLevel;
        }

        public void setDealLevel(int dealLevel) {
            this.dealLevel = dealLevel;
        }

        public int getDealTeacherUID() {
            return dealTeacherUID;
        }

        public void setDealTeacherUID(int dealTeacherUID) {
            this.dealTeacherUID = dealTeacherUID;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsPraise() {
            return isPraise;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public boolean isShowOpen() {
            return showOpen;
        }

        public void setShowOpen(boolean showOpen) {
            this.showOpen = showOpen;
        }

        public List<SubmitContentBeanX> getSubmitContent() {
            return submitContent;
        }

        public void setSubmitContent(List<SubmitContentBeanX> submitContent) {
            this.submitContent = submitContent;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public int getTaskWorkId() {
            return taskWorkId;
        }

        public void setTaskWorkId(int taskWorkId) {
            this.taskWorkId = taskWorkId;
        }

        public String getTeacherAvartar() {
            return teacherAvartar;
        }

        public void setTeacherAvartar(String teacherAvartar) {
            this.teacherAvartar = teacherAvartar;
        }

        public String getTeacherFileName() {
            return teacherFileName;
        }

        public void setTeacherFileName(String teacherFileName) {
            this.teacherFileName = teacherFileName;
        }

        public String getTeacherFileURL() {
            return teacherFileURL;
        }

        public void setTeacherFileURL(String teacherFileURL) {
            this.teacherFileURL = teacherFileURL;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public List<WorkDetailBean.WorkListBean.WorkCommentBean> getWorkComment() {
            return workComment;
        }

        public void setWorkComment(List<WorkDetailBean.WorkListBean.WorkCommentBean> workComment) {
            this.workComment = workComment;
        }

        public int getWorkCommentNum() {
            return workCommentNum;
        }

        public void setWorkCommentNum(int workCommentNum) {
            this.workCommentNum = workCommentNum;
        }

        /**
         * DealContentBean declares no fields, while dealContent above is a String. Nothing here
         * converts between them.
         */
        public static class DealContentBean extends AppEntity implements java.io.Serializable {
        }

        public static class SubmitContentBean extends AppEntity implements java.io.Serializable {
        }

        /**
         * Has the same four fields as MyWorkBean.SubmitContentBean but is a different type, so
         * items cannot move between the myWork and workList lists without copying.
         */
        public static class SubmitContentBeanX extends AppEntity implements java.io.Serializable {
            private String content;
            private String fileName;
            private String fileUrl;
            private int sort;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public static class ContentBean extends AppEntity implements java.io.Serializable {
            }

            public static class FileNameBean extends AppEntity implements java.io.Serializable {
            }

            public static class FileUrlBean extends AppEntity implements java.io.Serializable {
            }
        }

        public static class TeacherFileNameBean extends AppEntity implements java.io.Serializable {
        }

        public static class TeacherFileURLBean extends AppEntity implements java.io.Serializable {
        }

        /**
         * A single comment made of avartar, comment, createTime and name, all Strings. createTime
         * is kept as text with no parsing.
         */
        public static class WorkCommentBean extends AppEntity implements java.io.Serializable {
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
}

/*
 * Holds one work-answers response as plain data shaped for Gson mapping, as the @SerializedName
 * annotation shows. The top level carries share text and links, a single myWork entry, a workList
 * of entries, a taskInfo object, a type and a teacher flag. Both myWork and each workList item use
 * the WorkListBean shape, which nests submitted items and two kinds of comment lists. TaskInfoBean
 * nests a DetailBean with two lists of per-item records. No member computes or checks anything:
 * every getter returns the stored field and every setter overwrites it, so a missing key leaves
 * null, 0 or false.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * Root object of the response; its fields map to keys of the outer JSON object and the static
 * nested classes map to the objects inside it. Because they are static, Gson can create each
 * nested bean without an outer instance.
 */
public class WorkAnswerListEntity extends AppEntity {

    /**
     * These four share fields belong to the outer object; WorkListBean declares fields with the
     * same names, which are filled from each entry's own keys, so the two sets can differ and
     * neither falls back to the other.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareImage;
    private String shareDesc;
    /**
     * Filled from its own key, independently of workList, even though it has the same type; it is
     * null when the key is absent, so callers must check it before reading its fields.
     */
    private WorkListBean myWork;
    /**
     * Maps to the outer "type" key; TaskInfoBean maps its own "type" key to typeX, and the two
     * never clash because they sit in different JSON objects. A missing key leaves 0.
     */
    private int type;
    private TaskInfoBean taskInfo;
    /**
     * Under Gson's default naming this reads the key isTeacher; the accessor names isIsTeacher and
     * setIsTeacher play no part, since Gson reads and writes fields directly. It is false when the
     * key is missing.
     */
    private boolean isTeacher;

    public WorkListBean getMyWork() {
        return myWork;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this entity; it is null, not empty, when the JSON had no workList key or a null value.
     */
    public List<WorkListBean> getWorkList() {
        return workList;
    }

    public boolean isIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(boolean isTeacher) {
        this.isTeacher = isTeacher;
    }

    public void setMyWork(WorkListBean myWork) {
        this.myWork = myWork;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorkList(List<WorkListBean> workList) {
        this.workList = workList;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared later in the class, so
     * its place here changes neither behavior nor the JSON key.
     */
    private List<WorkListBean> workList;

    /**
     * One entry of workList, or the single myWork value: share fields, id fields, a name, time
     * fields, counts and three nested lists. Ints default to 0 and Strings and lists to null when
     * their keys are missing, so code reading it must treat 0 and null as absent data.
     */
    public static class WorkListBean {
        private String shareUrl;
        private String shareTitle;
        private String shareImage;
        private String shareDesc;
        /**
         * id, uid and taskWorkId are ints; a JSON number above 2,147,483,647 cannot fit, and Gson
         * fails the parse rather than truncating it.
         */
        private int id;
        private int uid;
        private int taskWorkId;
        private int state;
        private String nickName;
        /**
         * The field and its accessors keep the spelling avartar, so under default naming the JSON
         * key is avartar; the comment beans below use avatar, which is a different key.
         */
        private String avartar;
        /**
         * submitTime and submitTimeLong come from separate keys, and nothing here derives one from
         * the other, so they agree only if the JSON makes them agree. The long can hold a value
         * such as 1,600,000,000,000, which is past the int limit of 2,147,483,647.
         */
        private String submitTime;
        private long submitTimeLong;
        private String teacherFileName;
        private String teacherFileURL;
        private int score;
        /**
         * Stored as sent, not computed from the size of workComment, so a list of 3 items can come
         * with any number here.
         */
        private int workCommentNum;
        /**
         * The four deal fields are read independently; nothing requires them to be set together,
         * so dealTime may be null while dealLevel is nonzero.
         */
        private int dealTeacherUID;
        private String dealTime;
        private int dealLevel;
        private String dealContent;
        /**
         * Reads key isPraise under default naming. praiseNum is a separate int that is not changed
         * when isPraise is set, so a caller toggling one must update the other itself.
         */
        private boolean isPraise;
        private int praiseNum;
        private int upTop;
        private int choiceness;
        private int courseId;
        /**
         * Each of these lists is null when its key is missing, and its order is the order of the
         * JSON array, since nothing in this class sorts them.
         */
        private List<SubmitContentBean> submitContent;
        private List<TeacherCommentListBean> teacherCommentList;
        private List<WorkCommentBean> workComment;

        public String getAvartar() {
            return avartar;
        }

        public int getChoiceness() {
            return choiceness;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getDealContent() {
            return dealContent;
        }

        public int getDealLevel() {
            return dealLevel;
        }

        public int getDealTeacherUID() {
            return dealTeacherUID;
        }

        public String getDealTime() {
            return dealTime;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getScore() {
            return score;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getState() {
            return state;
        }

        public List<SubmitContentBean> getSubmitContent() {
            return submitContent;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public long getSubmitTimeLong() {
            return submitTimeLong;
        }

        public int getTaskWorkId() {
            return taskWorkId;
        }

        public List<TeacherCommentListBean> getTeacherCommentList() {
            return teacherCommentList;
        }

        public String getTeacherFileName() {
            return teacherFileName;
        }

        public String getTeacherFileURL() {
            return teacherFileURL;
        }

        public int getUid() {
            return uid;
        }

        public int getUpTop() {
            return upTop;
        }

        public List<WorkCommentBean> getWorkComment() {
            return workComment;
        }

        public int getWorkCommentNum() {
            return workCommentNum;
        }

        public boolean isIsPraise() {
            return isPraise;
        }

        /**
         * Setters only store the argument and accept null or any number without checks; for
         * example, setScore(-1) stores -1, and setWorkComment(null) drops the list.
         */
        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setChoiceness(int choiceness) {
            this.choiceness = choiceness;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setDealContent(String dealContent) {
            this.dealContent = dealContent;
        }

        public void setDealLevel(int dealLevel) {
            this.dealLevel = dealLevel;
        }

        public void setDealTeacherUID(int dealTeacherUID) {
            this.dealTeacherUID = dealTeacherUID;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSubmitContent(List<SubmitContentBean> submitContent) {
            this.submitContent = submitContent;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setSubmitTimeLong(long submitTimeLong) {
            this.submitTimeLong = submitTimeLong;
        }

        public void setTaskWorkId(int taskWorkId) {
            this.taskWorkId = taskWorkId;
        }

        public void setTeacherCommentList(List<TeacherCommentListBean> teacherCommentList) {
            this.teacherCommentList = teacherCommentList;
        }

        public void setTeacherFileName(String teacherFileName) {
            this.teacherFileName = teacherFileName;
        }

        public void setTeacherFileURL(String teacherFileURL) {
            this.teacherFileURL = teacherFileURL;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpTop(int upTop) {
            this.upTop = upTop;
        }

        public void setWorkComment(List<WorkCommentBean> workComment) {
            this.workComment = workComment;
        }

        public void setWorkCommentNum(int workCommentNum) {
            this.workCommentNum = workCommentNum;
        }

        /**
         * One item of a submission: text fields, a file URL and name, and a sort value, all filled
         * straight from the item's JSON object and null or 0 when absent.
         */
        public static class SubmitContentBean {
            private String content;
            private String fileUrl;
            private String contentStr;
            private String fileName;
            /**
             * Stored as given; no code in this class orders submitContent by it, so items sent
             * with sort 2 then 1 stay in that array order unless a caller sorts the list.
             */
            private int sort;

            public String getContent() {
                return content;
            }

            public String getContentStr() {
                return contentStr;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentStr(String contentStr) {
                this.contentStr = contentStr;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * One entry in teacherCommentList. It has the same fields as WorkCommentBean plus
         * nickName, but the two types are unrelated, so one cannot be passed where the other is
         * expected, and code handling both must read each separately.
         */
        public static class TeacherCommentListBean {
            private int id;
            private int uid;
            private String name;
            private String nickName;
            private String avatar;
            private int state;
            private String comment;
            private int workId;
            private String createTime;
            /**
             * The two times use different types: createTime keeps the text sent, while modifyTime
             * is an int that is 0 when absent and cannot take a number beyond the int range.
             */
            private int modifyTime;

            public String getAvatar() {
                return avatar;
            }

            public String getComment() {
                return comment;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public int getState() {
                return state;
            }

            public int getUid() {
                return uid;
            }

            public int getWorkId() {
                return workId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModifyTime(int modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setWorkId(int workId) {
                this.workId = workId;
            }
        }

        /**
         * One entry of workComment; it has the same layout as TeacherCommentListBean except for
         * nickName, so a nickName key in its JSON object is skipped by Gson.
         */
        public static class WorkCommentBean {
            private int id;
            private int uid;
            private String name;
            private String avatar;
            private int state;
            private String comment;
            private int workId;
            private String createTime;
            private int modifyTime;

            public String getAvatar() {
                return avatar;
            }

            public String getComment() {
                return comment;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            public int getState() {
                return state;
            }

            public int getUid() {
                return uid;
            }

            public int getWorkId() {
                return workId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModifyTime(int modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setWorkId(int workId) {
                this.workId = workId;
            }
        }
    }

    /**
     * Describes the task: ids, name and info text, a type, parent id and sequence, a course id, a
     * string field and one DetailBean. detail is null when the JSON has no detail object, so
     * callers must check it before reading its lists.
     */
    public static class TaskInfoBean {
        private int id;
        private String name;
        private String info;
        /**
         * Binds this field to the JSON key "type", so the Java name typeX never appears in JSON;
         * renaming the field keeps the same key, while changing the annotation value changes which
         * key is read and written.
         */
        @SerializedName("type")
        private int typeX;
        private int parentId;
        private int sequence;
        private int courseId;
        private String chapterEvaluateModel;
        private DetailBean detail;

        public String getChapterEvaluateModel() {
            return chapterEvaluateModel;
        }

        public int getCourseId() {
            return courseId;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public int getSequence() {
            return sequence;
        }

        /**
         * Reaches the value read from key "type"; the accessor names do not affect the mapping.
         */
        public int getTypeX() {
            return typeX;
        }

        public void setChapterEvaluateModel(String chapterEvaluateModel) {
            this.chapterEvaluateModel = chapterEvaluateModel;
        }

        public int getSubmitCount() {
            return submitCount;
        }

        /**
         * An ordinary field read from key submitCount, despite being declared between methods;
         * nothing here links it to the size of the outer workList or to DetailBean.workSubmitNum,
         * which come from other keys.
         */
        private int submitCount;

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setTypeX(int typeX) {
            this.typeX = typeX;
        }

        public void setSubmitCount(int submitCount) {
            this.submitCount = submitCount;
        }

        /**
         * Task detail: numeric settings, ids, two long times and two lists. Gson fills it only
         * from the detail object nested inside taskInfo.
         */
        public static class DetailBean {
            /**
             * These int fields are stored as sent and none is validated, so any number, including
             * 0 for a missing key, reaches callers.
             */
            private int submitEndTime;
            private int isSendSMS;
            private int correctType;
            private int workType;
            private int workSubmitNum;
            private int taskId;
            /**
             * createTime and updateTime are long here, while createTime in the comment beans is a
             * String; the same key name carries a different type at each level, and each class
             * maps only its own.
             */
            private long createTime;
            private int id;
            private long updateTime;
            /**
             * Both lists keep JSON array order and are null when absent; the getters return them
             * without copying, so edits through a getter change this bean.
             */
            private List<ReferenceInfoBean> referenceInfo;
            private List<WorkInfoBean> workInfo;

            public int getCorrectType() {
                return correctType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getIsSendSMS() {
                return isSendSMS;
            }

            public List<ReferenceInfoBean> getReferenceInfo() {
                return referenceInfo;
            }

            public int getSubmitEndTime() {
                return submitEndTime;
            }

            public int getTaskId() {
                return taskId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public List<WorkInfoBean> getWorkInfo() {
                return workInfo;
            }

            public int getWorkSubmitNum() {
                return workSubmitNum;
            }

            public int getWorkType() {
                return workType;
            }

            public void setCorrectType(int correctType) {
                this.correctType = correctType;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsSendSMS(int isSendSMS) {
                this.isSendSMS = isSendSMS;
            }

            public void setReferenceInfo(List<ReferenceInfoBean> referenceInfo) {
                this.referenceInfo = referenceInfo;
            }

            public void setSubmitEndTime(int submitEndTime) {
                this.submitEndTime = submitEndTime;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setWorkInfo(List<WorkInfoBean> workInfo) {
                this.workInfo = workInfo;
            }

            public void setWorkSubmitNum(int workSubmitNum) {
                this.workSubmitNum = workSubmitNum;
            }

            public void setWorkType(int workType) {
                this.workType = workType;
            }

            /**
             * One entry of workInfo, holding five strings read under their field names; each is
             * null when its key is missing, and none is trimmed or checked.
             */
            public static class WorkInfoBean {
                private String desc;
                private String url;
                private String answerMode;
                private String title;
                private String fileName;

                public String getAnswerMode() {
                    return answerMode;
                }

                public String getDesc() {
                    return desc;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public void setAnswerMode(String answerMode) {
                    this.answerMode = answerMode;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * One entry of referenceInfo. answerfileName has a lowercase f, so under Gson's
             * default naming it reads exactly the key answerfileName; a key spelled answerFileName
             * would not match, and the field would stay null.
             */
            public static class ReferenceInfoBean {
                private String answerUrl;
                private String answerfileName;
                /**
                 * index holds whatever the JSON sent and is unrelated to the entry's list
                 * position; nothing here reorders or looks up entries by it.
                 */
                private int index;
                private String referenceDesc;
                private String title;

                public String getAnswerUrl() {
                    return answerUrl;
                }

                public String getAnswerfileName() {
                    return answerfileName;
                }

                public int getIndex() {
                    return index;
                }

                public String getReferenceDesc() {
                    return referenceDesc;
                }

                public String getTitle() {
                    return title;
                }

                public void setAnswerUrl(String answerUrl) {
                    this.answerUrl = answerUrl;
                }

                public void setAnswerfileName(String answerfileName) {
                    this.answerfileName = answerfileName;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setReferenceDesc(String referenceDesc) {
                    this.referenceDesc = referenceDesc;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }

}

/*
 * Models the detail payload of one assignment-style task in three nested levels: the wrapper holds
 * a TaskInfoBean, whose DetailBean holds submission settings and a list of WorkInfoBean entries.
 * Data is read downward through getters, for example getTaskInfo().getDetail().getWorkInfo(), and
 * any hop returns null when that part was never set. None of these classes implements
 * Serializable, unlike ExamTaskDetailBean. TaskInfoBean repeats the field list of the other task
 * detail beans but is a separate nested type, so it cannot be passed where another file's
 * TaskInfoBean is expected.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import java.util.List;

public class ClockWorkTaskDetailBean {


    private TaskInfoBean taskInfo;

    /**
     * Returns the stored TaskInfoBean, which is null until setTaskInfo is called.
     */
    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * parentId and sequence are plain ints with no ordering enforced here. Sorting tasks by
     * sequence is left to the caller.
     */
    public static class TaskInfoBean {

        private int parentId;
        private String info;
        private int sequence;
        private String chapterEvaluateUrl;
        private int courseId;
        private int type;
        /**
         * nextTask and detail are object references that stay null until set. Their getters hand
         * back the stored reference itself.
         */
        private NextTaskBean nextTask;
        private DetailBean detail;
        private int id;
        private String name;

        public String getChapterEvaluateUrl() {
            return chapterEvaluateUrl;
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

        public NextTaskBean getNextTask() {
            return nextTask;
        }

        public int getParentId() {
            return parentId;
        }

        public int getSequence() {
            return sequence;
        }

        public int getType() {
            return type;
        }

        public void setChapterEvaluateUrl(String chapterEvaluateUrl) {
            this.chapterEvaluateUrl = chapterEvaluateUrl;
        }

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

        public void setNextTask(NextTaskBean nextTask) {
            this.nextTask = nextTask;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class DetailBean {

            private int workType;
            /**
             * submitEndTime is an int while createTime and updateTime are long, so it cannot hold
             * a value above 2147483647.
             */
            private int submitEndTime;
            private int correctType;
            /**
             * workSubmitNum is a separate counter. Nothing ties it to the size of the workInfo
             * list, so the two can differ.
             */
            private int workSubmitNum;
            private long createTime;
            private long updateTime;
            private int id;
            private int taskId;
            /**
             * The setter stores the given list and the getter returns that same reference, so
             * changes a caller makes to the list from getWorkInfo are seen by every holder of this
             * DetailBean.
             */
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
             * Each entry describes one piece of work using string fields only. A check on
             * answerMode is a string comparison, and any unset field reads null.
             */
            public static class WorkInfoBean {

                private String answerMode;
                private String fileName;
                private String title;
                private String desc;
                private String url;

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
        }
    }
}

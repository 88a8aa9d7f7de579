/*
 * Describes one video task as a tree of holders. VideoTaskDetailBean wraps a TaskInfoBean, which
 * carries course data in CourseInfoBean, video data in DetailBean, time marks in
 * StudyVideoMarkBean, and a NextTaskBean. Every class is filled and read only through setters and
 * getters with no checks or derived values, so each nested object stays null until its setter
 * runs. Unlike the other two beans of this package, the outer class does not extend AppEntity.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

public class VideoTaskDetailBean {

    /**
     * Null until setTaskInfo runs, so a chained read such as getTaskInfo().getDetail().getUrl()
     * needs a null check at each level.
     */
    private TaskInfoBean taskInfo;

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * Points to related tasks through parentId and nextTask. Nothing here checks that nextTask
     * differs from this task or that parentId names an existing one.
     */
    public static class TaskInfoBean {

        private int parentId;
        private CourseInfoBean courseInfo;
        private int courseId;
        private DetailBean detail;
        private int id;
        private String info;
        private String name;
        private int sequence;
        private int type;
        /**
         * studyVideoMark, nextTask and chapterEvaluateUrl are object fields and stay null when
         * absent, while the int fields read 0 instead.
         */
        private StudyVideoMarkBean studyVideoMark;
        private String chapterEvaluateUrl;
        private NextTaskBean nextTask;


        public String getChapterEvaluateUrl() {
            return chapterEvaluateUrl;
        }

        public void setChapterEvaluateUrl(String chapterEvaluateUrl) {
            this.chapterEvaluateUrl = chapterEvaluateUrl;
        }


        public int getParentId() {
            return parentId;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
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

        public int getSequence() {
            return sequence;
        }

        public int getType() {
            return type;
        }

        public StudyVideoMarkBean getStudyVideoMark() {
            return studyVideoMark;
        }

        public void setStudyVideoMark(StudyVideoMarkBean studyVideoMark) {
            this.studyVideoMark = studyVideoMark;
        }

        public NextTaskBean getNextTask() {
            return nextTask;
        }

        public void setNextTask(NextTaskBean nextTask) {
            this.nextTask = nextTask;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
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

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The boolean field isCanWatch is read by isCanWatch() and written by setCanWatch, so
         * bean-style naming derives the property canWatch. DetailBean's isIsSubmitEvaluate pair
         * derives isSubmitEvaluate instead.
         */
        public static class CourseInfoBean {

            private String courseName;
            private String coverUrl;
            private boolean isCanWatch;

            public String getCourseName() {
                return courseName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public boolean isCanWatch() {
                return isCanWatch;
            }

            /**
             * The parameter name differs from the field, so the assignment writes isCanWatch
             * without needing this.
             */
            public void setCanWatch(boolean canWatch) {
                isCanWatch = canWatch;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }
        }

        /**
         * Holds the video's own data. id and videoId are separate fields, and videoId is kept as a
         * String.
         */
        public static class DetailBean {

            /**
             * createTime and updateTime are longs while freePlayTime and totalDuration are ints.
             * No conversion happens here, so each value must be used as stored, and nothing keeps
             * freePlayTime at or below totalDuration.
             */
            private long createTime;
            private String descOne;
            private String descTwo;
            private int freePlayTime;
            private int guideSwitchOne;
            private int guideSwitchTwo;
            private int id;
            /**
             * Read by isIsSubmitEvaluate and written by setIsSubmitEvaluate, which keeps the
             * is-prefix twice, so bean-style naming derives the property isSubmitEvaluate.
             */
            private boolean isSubmitEvaluate;
            private String name;
            private String previewId;
            private int scaleState;
            private int totalDuration;
            private long updateTime;
            private String url;
            /**
             * This is a String, whereas StudyVideoMarkBean.videoId is an int. Matching the two
             * needs a conversion such as Integer.parseInt, which throws NumberFormatException on
             * non-numeric or null text.
             */
            private String videoId;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDescOne() {
                return descOne;
            }

            public String getDescTwo() {
                return descTwo;
            }

            public int getFreePlayTime() {
                return freePlayTime;
            }

            public int getGuideSwitchOne() {
                return guideSwitchOne;
            }

            public int getGuideSwitchTwo() {
                return guideSwitchTwo;
            }

            public int getId() {
                return id;
            }

            public boolean isIsSubmitEvaluate() {
                return isSubmitEvaluate;
            }

            public String getName() {
                return name;
            }

            public String getPreviewId() {
                return previewId;
            }

            public int getScaleState() {
                return scaleState;
            }

            public int getTotalDuration() {
                return totalDuration;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUrl() {
                return url;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setDescOne(String descOne) {
                this.descOne = descOne;
            }

            public void setDescTwo(String descTwo) {
                this.descTwo = descTwo;
            }

            public void setFreePlayTime(int freePlayTime) {
                this.freePlayTime = freePlayTime;
            }

            public void setGuideSwitchOne(int guideSwitchOne) {
                this.guideSwitchOne = guideSwitchOne;
            }

            public void setGuideSwitchTwo(int guideSwitchTwo) {
                this.guideSwitchTwo = guideSwitchTwo;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * The parameter is named SubmitEvaluate, so it does not shadow the field and the
             * assignment reaches isSubmitEvaluate without this.
             */
            public void setIsSubmitEvaluate(boolean SubmitEvaluate) {
                isSubmitEvaluate = SubmitEvaluate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPreviewId(String previewId) {
                this.previewId = previewId;
            }

            public void setScaleState(int scaleState) {
                this.scaleState = scaleState;
            }

            public void setTotalDuration(int totalDuration) {
                this.totalDuration = totalDuration;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }

        /**
         * Ties a set of time marks to a course, a user and a video through courseId, uid and
         * videoId. Each of these is an int that reads 0 when absent.
         */
        public static class StudyVideoMarkBean {

            private int courseId;
            /**
             * courseTimeMark is an int while timeMark and maxTimeMark are longs. Copying a long
             * into it needs a cast, which keeps only the low 32 bits once the value passes the int
             * range.
             */
            private int courseTimeMark;
            private int id;
            /**
             * maxTimeMark and timeMark are set independently, and no setter keeps timeMark at or
             * below maxTimeMark. A caller that relies on that order must enforce it itself.
             */
            private long maxTimeMark;
            private long timeMark;
            private int uid;
            /**
             * A long, like DetailBean's createTime and updateTime, and set only through
             * setUpdateTime with no check.
             */
            private long updateTime;
            private int videoId;

            public int getCourseId() {
                return courseId;
            }

            public int getCourseTimeMark() {
                return courseTimeMark;
            }

            public int getId() {
                return id;
            }

            public long getMaxTimeMark() {
                return maxTimeMark;
            }

            public long getTimeMark() {
                return timeMark;
            }

            public int getUid() {
                return uid;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getVideoId() {
                return videoId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setCourseTimeMark(int courseTimeMark) {
                this.courseTimeMark = courseTimeMark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMaxTimeMark(long maxTimeMark) {
                this.maxTimeMark = maxTimeMark;
            }

            public void setTimeMark(long timeMark) {
                this.timeMark = timeMark;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Takes an int, unlike DetailBean.setVideoId, which takes a String.
             */
            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }
        }
    }
}

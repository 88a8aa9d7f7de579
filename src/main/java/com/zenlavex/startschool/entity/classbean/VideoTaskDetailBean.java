package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class VideoTaskDetailBean extends AppEntity implements java.io.Serializable {
    private int CODE;
    private RESULTBean RESULT;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public void setRESULT(RESULTBean RESULT) {
        this.RESULT = RESULT;
    }

    public static class RESULTBean extends AppEntity implements java.io.Serializable {
        private TaskInfoBean taskInfo;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }

        public static class TaskInfoBean extends AppEntity implements java.io.Serializable {
            private int courseId;
            private DetailBean detail;
            private String name;
            private NextTaskBean nextTask;
            private StudyVideoMarkBean studyVideoMark;
            private int type;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public NextTaskBean getNextTask() {
                return nextTask;
            }

            public void setNextTask(NextTaskBean nextTask) {
                this.nextTask = nextTask;
            }

            public StudyVideoMarkBean getStudyVideoMark() {
                return studyVideoMark;
            }

            public void setStudyVideoMark(StudyVideoMarkBean studyVideoMark) {
                this.studyVideoMark = studyVideoMark;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public static class DetailBean extends AppEntity implements java.io.Serializable {
                private boolean isSubmitEvaluate;
                private String previewId;
                private String videoId;

                public boolean isIsSubmitEvaluate() {
                    return isSubmitEvaluate;
                }

                public void setIsSubmitEvaluate(boolean isSubmitEvaluate) {
                    this.isSubmitEvaluate = isSubmitEvaluate;
                }

                public String getPreviewId() {
                    return previewId;
                }

                public void setPreviewId(String previewId) {
                    this.previewId = previewId;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

            }

            public static class NextTaskBean extends AppEntity implements java.io.Serializable {
                private int type;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

            }

            public static class StudyVideoMarkBean extends AppEntity implements java.io.Serializable {
                private long timeMark;

                public long getTimeMark() {
                    return timeMark;
                }

                public void setTimeMark(long timeMark) {
                    this.timeMark = timeMark;
                }

            }
        }
    }
}

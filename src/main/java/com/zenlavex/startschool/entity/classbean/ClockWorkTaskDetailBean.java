package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ClockWorkTaskDetailBean extends AppEntity {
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

    public static class RESULTBean extends AppEntity {
        private TaskInfoBean taskInfo;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }

        public static class TaskInfoBean extends AppEntity {
            private int courseId;
            private List<PaperModelInfoBean> detail;
            private String name;
            private ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public List<PaperModelInfoBean> getDetail() {
                return detail;
            }

            public void setDetail(List<PaperModelInfoBean> detail) {
                this.detail = detail;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean getNextTask() {
                return nextTask;
            }

            public void setNextTask(ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask) {
                this.nextTask = nextTask;
            }

            public static class DetailBean extends AppEntity {
                public static class WorkInfoBean extends AppEntity {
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

                    public static class DescBean extends AppEntity {
                    }

                    public static class FileNameBean extends AppEntity {
                    }

                    public static class UrlBean extends AppEntity {
                    }
                }
            }

            public static class NextTaskBean extends AppEntity {
            }
        }
    }
}

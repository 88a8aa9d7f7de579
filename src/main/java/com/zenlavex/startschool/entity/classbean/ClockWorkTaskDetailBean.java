package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ClockWorkTaskDetailBean extends AppEntity implements java.io.Serializable {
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
            private ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask;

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

            public ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean getNextTask() {
                return nextTask;
            }

            public void setNextTask(ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask) {
                this.nextTask = nextTask;
            }

            public static class DetailBean extends AppEntity implements java.io.Serializable {
                private String desc;
                private String endTime;
                private String imageText;
                private String place;
                private String startTime;
                private List<ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.DetailBean.WorkInfoBean> workInfo;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getImageText() {
                    return imageText;
                }

                public void setImageText(String imageText) {
                    this.imageText = imageText;
                }

                public String getPlace() {
                    return place;
                }

                public void setPlace(String place) {
                    this.place = place;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public List<ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.DetailBean.WorkInfoBean> getWorkInfo() {
                    return workInfo;
                }

                public void setWorkInfo(List<ClockWorkTaskDetailBean.RESULTBean.TaskInfoBean.DetailBean.WorkInfoBean> workInfo) {
                    this.workInfo = workInfo;
                }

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

                    public static class DescBean extends AppEntity implements java.io.Serializable {
                    }

                    public static class FileNameBean extends AppEntity implements java.io.Serializable {
                    }

                    public static class UrlBean extends AppEntity implements java.io.Serializable {
                    }
                }
            }

            public static class NextTaskBean extends AppEntity implements java.io.Serializable {
                private int id;
                private String name;
                private int type;
                private int workType;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getWorkType() {
                    return workType;
                }

                public void setWorkType(int workType) {
                    this.workType = workType;
                }

            }
        }
    }
}

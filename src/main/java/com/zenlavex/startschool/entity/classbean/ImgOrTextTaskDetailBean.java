package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ImgOrTextTaskDetailBean extends AppEntity implements java.io.Serializable {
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
            private DetailBean detail;
            private String name;
            private ImgOrTextTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask;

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

            public ImgOrTextTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean getNextTask() {
                return nextTask;
            }

            public void setNextTask(ImgOrTextTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask) {
                this.nextTask = nextTask;
            }

            public static class DetailBean extends AppEntity implements java.io.Serializable {
                private String imageText;

                public String getImageText() {
                    return imageText;
                }

                public void setImageText(String imageText) {
                    this.imageText = imageText;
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

package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ImgOrTextTaskDetailBean extends AppEntity {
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
            private List<PaperModelInfoBean> detail;
            private String name;
            private ImgOrTextTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask;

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

            public ImgOrTextTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean getNextTask() {
                return nextTask;
            }

            public void setNextTask(ImgOrTextTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask) {
                this.nextTask = nextTask;
            }

            public static class NextTaskBean extends AppEntity {
            }
        }
    }
}

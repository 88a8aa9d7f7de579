package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class OfflineTaskDetailBean extends AppEntity {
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
        private List<PaperModelInfoBean> taskInfo;

        public List<PaperModelInfoBean> getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(List<PaperModelInfoBean> taskInfo) {
            this.taskInfo = taskInfo;
        }

        public static class TaskInfoBean extends AppEntity {
            public static class NextTaskBean extends AppEntity {
            }
        }
    }
}

package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class TeacherTaskBean extends AppEntity implements java.io.Serializable {
    private List<TeacherTaskBean.TaskListBean> taskList;

    public List<TeacherTaskBean.TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TeacherTaskBean.TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListBean extends AppEntity implements java.io.Serializable {
        private long endTime;
        private int id;
        private boolean isCanEnter;
        private String name;
        private String startTime;

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsCanEnter() {
            return isCanEnter;
        }

        public void setIsCanEnter(boolean isCanEnter) {
            this.isCanEnter = isCanEnter;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

    }
}

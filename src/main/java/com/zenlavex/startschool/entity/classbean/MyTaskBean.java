/*
 * Carries one last-studied task plus a list of task groups, each group named and holding chapter
 * entries. LastStudyTaskBean and ChaptersBean share the name, type, workType and isComplete
 * fields; ChaptersBean adds an id, entry and unlock flags, a schedule number and start and end
 * times as text, while LastStudyTaskBean names its id taskId. No code links the last task to any
 * chapter, so a caller matching them must compare taskId with a chapter's id itself.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MyTaskBean extends AppEntity implements java.io.Serializable {
    /**
     * Null until set; nothing fills it from taskList.
     */
    private LastStudyTaskBean lastStudyTask;
    /**
     * Null until set, and returned as this same list object.
     */
    private List<TaskListBean> taskList;

    public LastStudyTaskBean getLastStudyTask() {
        return lastStudyTask;
    }

    public void setLastStudyTask(LastStudyTaskBean lastStudyTask) {
        this.lastStudyTask = lastStudyTask;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * Static nested, so it can be built without an outer MyTaskBean.
     */
    public static class LastStudyTaskBean extends AppEntity implements java.io.Serializable {
        /**
         * The getter is isIsComplete and the setter setIsComplete, which JavaBeans introspection
         * pairs as one boolean property named isComplete.
         */
        private boolean isComplete;
        private String name;
        /**
         * Named taskId here but id in ChaptersBean; the two are separate fields of separate types.
         */
        private int taskId;
        private int type;
        private int workType;

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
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

    /**
     * A named group of chapters; chapters is null until set and comes back as the same list
     * object.
     */
    public static class TaskListBean extends AppEntity implements java.io.Serializable {
        private List<ChaptersBean> chapters;
        private String name;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Holds its own flags and times; nothing here checks them against the group or against
         * other chapters.
         */
        public static class ChaptersBean extends AppEntity implements java.io.Serializable {
            private String endTime;
            private int id;
            private boolean isComplete;
            /**
             * isEntry and isUnlock use the same isIs getter pattern as isComplete; nothing here
             * ties one flag to another, so a chapter can be complete yet not unlocked.
             */
            private boolean isEntry;
            private boolean isUnlock;
            private String name;
            /**
             * Plain int with no range check, so any value set, negative included, is returned
             * unchanged; it reads 0 when never set.
             */
            private int schedule;
            /**
             * Start and end times are text with no parsing, so their order is not checked.
             */
            private String startTime;
            private int type;
            private int workType;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isIsComplete() {
                return isComplete;
            }

            public void setIsComplete(boolean isComplete) {
                this.isComplete = isComplete;
            }

            public boolean isIsEntry() {
                return isEntry;
            }

            public void setIsEntry(boolean isEntry) {
                this.isEntry = isEntry;
            }

            public boolean isIsUnlock() {
                return isUnlock;
            }

            public void setIsUnlock(boolean isUnlock) {
                this.isUnlock = isUnlock;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSchedule() {
                return schedule;
            }

            public void setSchedule(int schedule) {
                this.schedule = schedule;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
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

            /**
             * Declares no fields of its own; the startTime field above is a String, not this type.
             */
            public static class StartTimeBean extends AppEntity implements java.io.Serializable {
            }
        }
    }
}

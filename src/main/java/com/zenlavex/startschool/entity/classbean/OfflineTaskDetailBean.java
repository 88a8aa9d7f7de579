/*
 * Wraps a CODE and a RESULT that holds one taskInfo. taskInfo gives the task's name, a DetailBean
 * with description, place and start and end times as text, and a nextTask that names the following
 * task by id, name, type and workType. A caller reaches the next task through getRESULT,
 * getTaskInfo and getNextTask, and each link is null until set. The nested NextTaskBean is a
 * different class from the top-level NextTaskBean in this package, whose id is a list rather than
 * an int.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class OfflineTaskDetailBean extends AppEntity implements java.io.Serializable {
    /**
     * CODE is a plain int, so an unset code reads 0; RESULT is null until set.
     */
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

    /**
     * Holds only taskInfo, so a RESULT with no taskInfo set carries no task data at all.
     */
    public static class RESULTBean extends AppEntity implements java.io.Serializable {
        private TaskInfoBean taskInfo;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }

        /**
         * name, detail and nextTask are independent; setting one leaves the others null.
         */
        public static class TaskInfoBean extends AppEntity implements java.io.Serializable {
            private DetailBean detail;
            private String name;
            /**
             * Written fully qualified, so the reader sees this is the nested NextTaskBean below;
             * inside TaskInfoBean the simple name would resolve to it too, because a member class
             * shadows the package-level type of the same name.
             */
            private OfflineTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask;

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

            public OfflineTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean getNextTask() {
                return nextTask;
            }

            public void setNextTask(OfflineTaskDetailBean.RESULTBean.TaskInfoBean.NextTaskBean nextTask) {
                this.nextTask = nextTask;
            }

            /**
             * All four fields are strings with no parsing, so a place or time missing from the
             * data reads as null, and an end time before the start time is not caught.
             */
            public static class DetailBean extends AppEntity implements java.io.Serializable {
                private String desc;
                private String endTime;
                private String place;
                private String startTime;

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

            }

            /**
             * Its int fields read 0 when never set, so only a null nextTask, not a zero id,
             * reliably shows that no next task was set.
             */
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

                /**
                 * type and workType are separate ints with no check that they agree.
                 */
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

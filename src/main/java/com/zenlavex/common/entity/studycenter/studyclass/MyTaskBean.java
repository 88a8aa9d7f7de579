/*
 * Models a class's task list. taskList holds the units in order, each unit holds its lessons in
 * chapters, and lastStudyTask names the last studied lesson. Only the lesson id is stored, not its
 * position, so locating it means matching taskId against ChaptersBean ids across all units. Values
 * are read through getters only.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 班级任务列表: the units of a class with their lessons (chapters), and the lesson the user
 * studied last.
 */
public class MyTaskBean extends AppEntity {

    /**
     * Reads null when unset; an empty list means the class has no units.
     */
    private List<TaskListBean> taskList;
    /**
     * Reads null when unset; check it before calling getTaskId.
     */
    private LastStudyTaskBean lastStudyTask;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public LastStudyTaskBean getLastStudyTask() {
        return lastStudyTask;
    }

    public static class LastStudyTaskBean {

        private int taskId;

        public int getTaskId() {
            return taskId;
        }
    }

    /**
     * A unit. requireCompleteState 1 means it has to be completed by requireCompleteTime.
     */
    public static class TaskListBean {

        private String name;
        /**
         * Kept as text, so comparing it with a date needs parsing first.
         */
        private String requireCompleteTime;
        /**
         * An unset int reads 0, not 1, so a unit with no value carries no deadline requirement.
         */
        private int requireCompleteState;
        private List<ChaptersBean> chapters;

        public String getName() {
            return name;
        }

        public String getRequireCompleteTime() {
            return requireCompleteTime;
        }

        public int getRequireCompleteState() {
            return requireCompleteState;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        /**
         * A lesson (task). type: 1 video, 2/3/4/10 live, 5 offline, 6 homework (workType 0
         * check-in, 1 marked), 7 material (fileType 0 preview online, 1 download), 8 exam,
         * 9 picture/text. taskType 2 is elective. schedule is the video progress in percent.
         */
        public static class ChaptersBean {

            private int id;
            private int parentId;
            private String name;
            private int type;
            /**
             * An unset int reads 0, not 2, so a lesson defaults to required rather than elective.
             */
            private int taskType;
            /**
             * workType and fileType both default to 0, so unset homework reads as check-in and
             * unset material as preview online.
             */
            private int workType;
            private int fileType;
            private String vid;
            private String totalTimeStr;
            private String startTime;
            private int paperItemCount;
            private int paperScore;
            /**
             * An int, so progress is whole percent only, for example 37 for 37%.
             */
            private int schedule;
            /**
             * Booleans default to false, so an unset lesson reads as locked, not completed and not
             * entered.
             */
            private boolean isUnlock;
            private boolean isComplete;
            private boolean isEntry;

            public int getId() {
                return id;
            }

            public int getParentId() {
                return parentId;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getTaskType() {
                return taskType;
            }

            public int getWorkType() {
                return workType;
            }

            public int getFileType() {
                return fileType;
            }

            public String getVid() {
                return vid;
            }

            public String getTotalTimeStr() {
                return totalTimeStr;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getPaperItemCount() {
                return paperItemCount;
            }

            public int getPaperScore() {
                return paperScore;
            }

            public int getSchedule() {
                return schedule;
            }

            public boolean isIsUnlock() {
                return isUnlock;
            }

            public boolean isIsComplete() {
                return isComplete;
            }

            public boolean isIsEntry() {
                return isEntry;
            }
        }
    }
}

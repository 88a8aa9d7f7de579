/*
 * Wraps an offline task's detail in taskInfo. It bundles the task name, the evaluation page
 * address, the shared NextTaskBean and a DetailBean with the session's time, place and
 * description. Every reference reads null when unset, so each level needs a check before going
 * deeper.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 线下任务详情: the task's name, its evaluation page, the next task, and when and where the
 * offline session takes place (desc is HTML or a URL).
 */
public class OfflineTaskDetailBean extends AppEntity {

    private TaskInfoBean taskInfo;

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public static class TaskInfoBean {

        private String name;
        private String chapterEvaluateUrl;
        /**
         * Reads null when unset; check it before moving on to the next task.
         */
        private NextTaskBean nextTask;
        private DetailBean detail;

        public String getName() {
            return name;
        }

        public String getChapterEvaluateUrl() {
            return chapterEvaluateUrl;
        }

        public NextTaskBean getNextTask() {
            return nextTask;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {

            /**
             * startTime and endTime are text; parse them before comparing or formatting.
             */
            private String startTime;
            private String endTime;
            private String place;
            /**
             * Either HTML or a URL, so the view must tell the two apart before loading it.
             */
            private String desc;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPlace() {
                return place;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}

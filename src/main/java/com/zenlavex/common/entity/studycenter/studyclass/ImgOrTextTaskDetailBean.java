/*
 * Models the detail payload of an image-and-text task: the wrapper holds a TaskInfoBean, whose
 * DetailBean carries one text body and the id of its task. TaskInfoBean repeats the fields of the
 * other task detail beans but is its own nested type. Code shared across task kinds therefore
 * cannot take it as one common type, and a field added to one copy has to be added to each. None
 * of the three classes here implements Serializable.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

public class ImgOrTextTaskDetailBean {

    private TaskInfoBean taskInfo;

    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfoBean taskInfo) {
        this.taskInfo = taskInfo;
    }

    public static class TaskInfoBean {


        private int parentId;
        private String info;
        private int sequence;
        private String chapterEvaluateUrl;
        private int courseId;
        private int type;
        private NextTaskBean nextTask;
        /**
         * detail stays null until set, so getDetail().getImageText() needs a null check on the
         * first call.
         */
        private DetailBean detail;
        private int id;
        private String name;

        public String getChapterEvaluateUrl() {
            return chapterEvaluateUrl;
        }

        public int getCourseId() {
            return courseId;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public NextTaskBean getNextTask() {
            return nextTask;
        }

        public int getParentId() {
            return parentId;
        }

        public int getSequence() {
            return sequence;
        }

        public int getType() {
            return type;
        }

        public void setChapterEvaluateUrl(String chapterEvaluateUrl) {
            this.chapterEvaluateUrl = chapterEvaluateUrl;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNextTask(NextTaskBean nextTask) {
            this.nextTask = nextTask;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class DetailBean {
            /**
             * imageText : 哈哈哈哈哈
             * taskId : 1112
             */

            private String imageText;
            /**
             * This taskId is kept separately from TaskInfoBean's id, and nothing here keeps the
             * two equal. Code should read one of them consistently.
             */
            private int taskId;

            /**
             * Returns imageText exactly as stored, or null when unset. Any markup or line breaks
             * inside it are left to the code that displays it.
             */
            public String getImageText() {
                return imageText;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setImageText(String imageText) {
                this.imageText = imageText;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }
        }
    }
}

/*
 * Holds a list of task entries, each a flat record of ids, names, times, an account pair and a
 * flag, reached only through plain getters and setters. The outer class extends AppEntity while
 * the nested TaskListBean does not. The list is stored and returned by reference without copying.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class TeacherTaskBean extends AppEntity {

    /**
     * Null until setTaskList runs, so callers must check it before iterating. The getter returns
     * this same list object, so edits made through it change this bean's contents.
     */
    private List<TaskListBean> taskList;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListBean {

        private String adminAccount;
        private int courseId;
        /**
         * endTime and startTime are kept as text while entryTime is a long, so comparing entryTime
         * with either one needs a conversion that this class does not do.
         */
        private String endTime;
        private long entryTime;
        private int id;
        private String info;
        /**
         * With the field named isCanEnter, the accessor pair is isIsCanEnter and setIsCanEnter, so
         * bean-style naming derives the property isCanEnter; renaming either method changes that
         * derived name.
         */
        private boolean isCanEnter;
        private String name;
        /**
         * parentId and sequence read 0 when never set, which cannot be told apart from a real 0.
         */
        private int parentId;
        private int sequence;
        private String startTime;
        /**
         * teacherAccount is an int whereas adminAccount is a String, so comparing the two needs a
         * conversion.
         */
        private int teacherAccount;
        private int type;

        public String getAdminAccount() {
            return adminAccount;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getEntryTime() {
            return entryTime;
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

        public int getParentId() {
            return parentId;
        }

        public int getSequence() {
            return sequence;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getTeacherAccount() {
            return teacherAccount;
        }

        public int getType() {
            return type;
        }

        public boolean isIsCanEnter() {
            return isCanEnter;
        }

        public void setAdminAccount(String adminAccount) {
            this.adminAccount = adminAccount;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEntryTime(long entryTime) {
            this.entryTime = entryTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setIsCanEnter(boolean isCanEnter) {
            this.isCanEnter = isCanEnter;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTeacherAccount(int teacherAccount) {
            this.teacherAccount = teacherAccount;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

/*
 * Holds a list of work entries, each with an id, a name, type and workType ints, and complete and
 * unlock flags. ChaptersBean in MyTaskBean carries these same fields and more, but the two are
 * separate types, so moving data between them means copying field by field.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class MyWorkListBean extends AppEntity implements java.io.Serializable {
    /**
     * Null until set, not an empty list; getWorkList returns this same list, so edits made by a
     * caller show here.
     */
    private List<MyWorkListBean.WorkListBean> workList;

    public List<MyWorkListBean.WorkListBean> getWorkList() {
        return workList;
    }

    public void setWorkList(List<MyWorkListBean.WorkListBean> workList) {
        this.workList = workList;
    }

    public static class WorkListBean extends AppEntity implements java.io.Serializable {
        private int id;
        /**
         * Booleans default to false, so an entry whose flags were never set reads as not complete
         * and not unlocked.
         */
        private boolean isComplete;
        private boolean isUnlock;
        private String name;
        private int type;
        private int workType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Paired with setIsComplete as one JavaBeans property named isComplete, the same as
         * isIsUnlock with setIsUnlock.
         */
        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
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

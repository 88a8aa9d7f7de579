/*
 * Lists the user's homework and exam items for a class. Each item has flags for unlocked,
 * completed and submitted. Values are read through getters only.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 我的作业列表. type 6 is homework (workType 0 check-in on the phone, 1 on a PC),
 * type 8 an exam paper.
 */
public class MyWorkListBean extends AppEntity {

    private List<WorkListBean> workList;

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    public static class WorkListBean {

        private int id;
        private String name;
        private int type;
        /**
         * Only meaningful with type 6; it defaults to 0, check-in on the phone.
         */
        private int workType;
        private boolean isUnlock;
        private boolean isComplete;
        /**
         * Kept apart from isComplete, so submitted and completed can differ for the same item.
         */
        private boolean workIsSubmit;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getWorkType() {
            return workType;
        }

        public boolean isIsUnlock() {
            return isUnlock;
        }

        public boolean isIsComplete() {
            return isComplete;
        }

        public boolean isWorkIsSubmit() {
            return workIsSubmit;
        }
    }
}

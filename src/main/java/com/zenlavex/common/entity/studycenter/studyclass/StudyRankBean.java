/*
 * Carries a study ranking as a list of entries in studyRank plus one standalone entry in
 * userStudyRank. Both kinds of entry share the same five fields: rankNum, uid, name, avartar and
 * taskNum. Every member is a plain getter or setter, and nothing here orders the list or links the
 * single entry to it.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class StudyRankBean extends AppEntity {

    /**
     * Kept apart from studyRank, and nothing here checks that it matches, or appears in, any entry
     * of that list.
     */
    private UserStudyRankBean userStudyRank;
    /**
     * The getter returns this same list reference and the setter stores the caller's list as
     * given, so later changes on either side are seen by the other. It stays null until set.
     */
    private List<StudyRankListBean> studyRank;

    public List<StudyRankListBean> getStudyRank() {
        return studyRank;
    }
    public UserStudyRankBean getUserStudyRank() {
        return userStudyRank;
    }

    public void setStudyRank(List<StudyRankListBean> studyRank) {
        this.studyRank = studyRank;
    }
    public void setUserStudyRank(UserStudyRankBean userStudyRank) {
        this.userStudyRank = userStudyRank;
    }

    /**
     * Has the same fields as StudyRankListBean but does not extend AppEntity, so the two types
     * cannot be passed in place of each other.
     */
    public static class UserStudyRankBean {

        /**
         * An int that is never set reads 0, so a missing rankNum, uid or taskNum cannot be told
         * apart from a real 0.
         */
        private int rankNum;
        private int uid;
        private String name;
        private String avartar;
        private int taskNum;

        public String getAvartar() {
            return avartar;
        }
        public int getRankNum() {
            return rankNum;
        }
        public int getTaskNum() {
            return taskNum;
        }
        public int getUid() {
            return uid;
        }
        public String getName() {
            return name;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }
        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }
        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public static class StudyRankListBean extends AppEntity {

        private int rankNum;
        private int uid;
        private String name;
        private String avartar;
        private int taskNum;

        public String getAvartar() {
            return avartar;
        }
        public int getRankNum() {
            return rankNum;
        }
        public int getTaskNum() {
            return taskNum;
        }
        public int getUid() {
            return uid;
        }
        public String getName() {
            return name;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }
        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }
        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}

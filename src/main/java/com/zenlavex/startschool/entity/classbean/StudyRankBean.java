package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class StudyRankBean extends AppEntity implements java.io.Serializable {
    private String avartar;
    private int rankNum;
    private List<StudyRankListBean> studyRank;
    private StudyRankListBean userStudyRank;

    public String getAvartar() {
        return avartar;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public List<StudyRankListBean> getStudyRank() {
        return studyRank;
    }

    public void setStudyRank(List<StudyRankListBean> studyRank) {
        this.studyRank = studyRank;
    }

    public StudyRankListBean getUserStudyRank() {
        return userStudyRank;
    }

    public void setUserStudyRank(StudyRankListBean userStudyRank) {
        this.userStudyRank = userStudyRank;
    }

    public static class StudyRankListBean extends AppEntity implements java.io.Serializable {
        private String avartar;
        private String name;
        private int rankNum;
        private int taskNum;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRankNum() {
            return rankNum;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

    }
}

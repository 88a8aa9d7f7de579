/*
 * Carries one search result item of the kind that SearchSpecialListEntity collects in its records
 * list; the public fields and the getter/setter pairs reach the same storage, with no checks or
 * derived values.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.lib_base.entity.AppEntity;

public class SearchSpecialEntity extends AppEntity {


    public String coverUrl;
    /**
     * dummyStudyUserCount and studyUserCount are stored separately, and no method here adds or
     * compares them, so a display that needs a combined figure must compute it itself.
     */
    public int dummyStudyUserCount;
    /**
     * gradeScore is a double, unlike the int counters around it.
     */
    public double gradeScore;
    public int id;
    public String name;
    public int playType;
    public int studyUserCount;

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDummyStudyUserCount() {
        return dummyStudyUserCount;
    }

    public double getGradeScore() {
        return gradeScore;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPlayType() {
        return playType;
    }

    public int getStudyUserCount() {
        return studyUserCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDummyStudyUserCount(int dummyStudyUserCount) {
        this.dummyStudyUserCount = dummyStudyUserCount;
    }

    public void setGradeScore(double gradeScore) {
        this.gradeScore = gradeScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setStudyUserCount(int studyUserCount) {
        this.studyUserCount = studyUserCount;
    }
}

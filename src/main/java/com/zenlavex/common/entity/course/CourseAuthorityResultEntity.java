/*
 * Holds the result of a course playback-authorization lookup: the course and class-type ids, an
 * end time, a URL string, two booleans, and a nested block of course details with its own price
 * object. Every field is public and also has a getter and setter, so reading the field and calling
 * its accessor give the same value. No method validates or derives anything; each value stays as
 * assigned. Objects that are never set read as zero, false or null.
 */
package com.zenlavex.common.entity.course;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * @授权播放的EntityBean对象
 */

public class CourseAuthorityResultEntity extends AppEntity{

    /**
     * Plain int id with no range check; reads 0 until assigned.
     */
    public int classTypeId;
    /**
     * Kept as a long, while the time-like fields in CourseBaseInfoBean are ints, so only this one
     * can hold values beyond the int range.
     */
    public long performanceEndTime;
    public String legoUrl;
    /**
     * Null until set, and the getter returns that null, so callers reading course details must
     * check before dereferencing.
     */
    public CourseBaseInfoBean courseBaseInfo;
    /**
     * A primitive boolean, so it reads false unless it is explicitly set to true.
     */
    public boolean canWatch;
    /**
     * Also a primitive boolean that defaults to false; nothing here ties it to canWatch, so the
     * two can be set independently.
     */
    public boolean signUp;

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public long getPerformanceEndTime() {
        return performanceEndTime;
    }

    public void setPerformanceEndTime(long performanceEndTime) {
        this.performanceEndTime = performanceEndTime;
    }

    public String getLegoUrl() {
        return legoUrl;
    }

    public void setLegoUrl(String legoUrl) {
        this.legoUrl = legoUrl;
    }

    public CourseBaseInfoBean getCourseBaseInfo() {
        return courseBaseInfo;
    }

    public void setCourseBaseInfo(CourseBaseInfoBean courseBaseInfo) {
        this.courseBaseInfo = courseBaseInfo;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    /**
     * Static nested class, so it can be created without an enclosing CourseAuthorityResultEntity
     * and can be filled on its own before being passed to setCourseBaseInfo.
     */
    public static class CourseBaseInfoBean {

        /**
         * An int rather than a boolean, so any integer is accepted and stored unchanged.
         */
        public int isOpenQuotation;
        public String name;
        /**
         * An int here but a long in CourseBean, so a value copied from CourseBean must fit in the
         * int range or it will be truncated.
         */
        public int validityTime;
        /**
         * An int here, while CourseBean keeps its free end time as a long.
         */
        public int freeEndTimeInfo;
        public int beginVideoAdId;
        public int courseType;
        public String introduce;
        public int studyUserCount;
        public int totalDuration;
        public int courseSubType;
        public String tutorName;
        public String tutorTitle;
        public int endVideoAdId;
        public int id;
        /**
         * The score total and the user count are stored separately and no average is computed, so
         * a caller that divides score by users must handle a user count of 0.
         */
        public int gradeTotalScore;
        public int gradeTotalUser;
        public String coverUrl;
        /**
         * Stored next to studyUserCount; no code here adds the two, and each getter returns only
         * its own value.
         */
        public int dummyStudyUserCount;
        public String tutorDescription;
        public int playType;
        public int level;
        /**
         * Uses the same CoursePriceBean type as CourseBean, so one price object can be shared
         * between them; it is null until set.
         */
        public CoursePriceBean coursePrice;
        public String tutorAvatar;

        public int getIsOpenQuotation() {
            return isOpenQuotation;
        }

        public void setIsOpenQuotation(int isOpenQuotation) {
            this.isOpenQuotation = isOpenQuotation;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(int validityTime) {
            this.validityTime = validityTime;
        }

        public int getFreeEndTimeInfo() {
            return freeEndTimeInfo;
        }

        public void setFreeEndTimeInfo(int freeEndTimeInfo) {
            this.freeEndTimeInfo = freeEndTimeInfo;
        }

        public int getBeginVideoAdId() {
            return beginVideoAdId;
        }

        public void setBeginVideoAdId(int beginVideoAdId) {
            this.beginVideoAdId = beginVideoAdId;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getStudyUserCount() {
            return studyUserCount;
        }

        public void setStudyUserCount(int studyUserCount) {
            this.studyUserCount = studyUserCount;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public int getCourseSubType() {
            return courseSubType;
        }

        public void setCourseSubType(int courseSubType) {
            this.courseSubType = courseSubType;
        }

        public String getTutorName() {
            return tutorName;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public int getEndVideoAdId() {
            return endVideoAdId;
        }

        public void setEndVideoAdId(int endVideoAdId) {
            this.endVideoAdId = endVideoAdId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGradeTotalScore() {
            return gradeTotalScore;
        }

        public void setGradeTotalScore(int gradeTotalScore) {
            this.gradeTotalScore = gradeTotalScore;
        }

        public int getGradeTotalUser() {
            return gradeTotalUser;
        }

        public void setGradeTotalUser(int gradeTotalUser) {
            this.gradeTotalUser = gradeTotalUser;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getDummyStudyUserCount() {
            return dummyStudyUserCount;
        }

        public void setDummyStudyUserCount(int dummyStudyUserCount) {
            this.dummyStudyUserCount = dummyStudyUserCount;
        }

        public String getTutorDescription() {
            return tutorDescription;
        }

        public void setTutorDescription(String tutorDescription) {
            this.tutorDescription = tutorDescription;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public CoursePriceBean getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(CoursePriceBean coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getTutorAvatar() {
            return tutorAvatar;
        }

        public void setTutorAvatar(String tutorAvatar) {
            this.tutorAvatar = tutorAvatar;
        }
    }

}

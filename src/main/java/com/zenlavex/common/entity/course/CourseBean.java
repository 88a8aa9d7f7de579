package com.zenlavex.common.entity.course;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * @课程详情页面BeanEntity对象
 */

public class CourseBean extends AppEntity{

    public int id;
    public int totalDuration;
    /**
     * A long field whose setter accepts only an int.
     */
    public long freeEndTime;
    public String name;
    public int studyUserCount;
    public String tutorTitle;
    public String introduce;
    public String tutorDescription;
    public int courseSubType;
    public int courseType;
    /**
     * A long here, where the matching field in CourseBaseInfoBean is an int.
     */
    public long validityTime;
    /**
     * Free-form text stored exactly as given; no parsing into times or dates is done.
     */
    public String schedule;
    /**
     * Null until set; the getter hands back the same object, so changes made through it are seen
     * by every holder of this bean.
     */
    public CoursePriceBean coursePrice;

    public int isOpenQuotation;
    public String tutorAvatar;
    public int dummyStudyUserCount;
    public String tutorName;
    public int beginVideoAdId;
    public int endVideoAdId;
    public int level;
    /**
     * Kept apart from introduce; nothing here keeps the two in sync.
     */
    public String description;
    public String coverUrl;
    public int playType;
    /**
     * Holds the list reference as given, or null until set.
     */
    public List<Integer> courseTags;
    /**
     * Raw totals only; no average is derived, so a caller computing score per user must guard
     * against gradeTotalUser being 0.
     */
    public int gradeTotalScore;
    public int gradeTotalUser;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getFreeEndTime() {
        return freeEndTime;
    }

    /**
     * The int parameter is widened to the long field, so this setter can only store values in the
     * int range; larger values must be written to the public field directly.
     */
    public void setFreeEndTime(int freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStudyUserCount() {
        return studyUserCount;
    }

    public void setStudyUserCount(int studyUserCount) {
        this.studyUserCount = studyUserCount;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTutorDescription() {
        return tutorDescription;
    }

    public void setTutorDescription(String tutorDescription) {
        this.tutorDescription = tutorDescription;
    }

    public int getCourseSubType() {
        return courseSubType;
    }

    public void setCourseSubType(int courseSubType) {
        this.courseSubType = courseSubType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public CoursePriceBean getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(CoursePriceBean coursePrice) {
        this.coursePrice = coursePrice;
    }

    public int getIsOpenQuotation() {
        return isOpenQuotation;
    }

    public void setIsOpenQuotation(int isOpenQuotation) {
        this.isOpenQuotation = isOpenQuotation;
    }

    public String getTutorAvatar() {
        return tutorAvatar;
    }

    public void setTutorAvatar(String tutorAvatar) {
        this.tutorAvatar = tutorAvatar;
    }

    public int getDummyStudyUserCount() {
        return dummyStudyUserCount;
    }

    public void setDummyStudyUserCount(int dummyStudyUserCount) {
        this.dummyStudyUserCount = dummyStudyUserCount;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public int getBeginVideoAdId() {
        return beginVideoAdId;
    }

    public void setBeginVideoAdId(int beginVideoAdId) {
        this.beginVideoAdId = beginVideoAdId;
    }

    public int getEndVideoAdId() {
        return endVideoAdId;
    }

    public void setEndVideoAdId(int endVideoAdId) {
        this.endVideoAdId = endVideoAdId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    /**
     * Returns the stored reference itself, so adding or removing elements through it changes this
     * bean's list.
     */
    public List<Integer> getCourseTags() {
        return courseTags;
    }

    /**
     * Stores the caller's list without copying it, so later changes by the caller show up here
     * too.
     */
    public void setCourseTags(List<Integer> courseTags) {
        this.courseTags = courseTags;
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
}

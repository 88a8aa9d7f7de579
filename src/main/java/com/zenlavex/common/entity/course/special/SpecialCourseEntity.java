/*
 * Holds one course record as public fields with matching getters and setters, plus a nested price
 * holder reached through coursePrice. No method checks or converts a value: each setter stores its
 * argument as given and each getter returns the stored field. A null list or price object
 * therefore passes straight through, and unset fields read back as 0, 0L or null. Because the
 * fields are public, code may read or write them directly and skip the accessors entirely.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class SpecialCourseEntity extends AppEntity {

    public int id;
    public String name;
    public String tutorTitle;
    public String tutorName;
    public String coverUrl;
    public int playType;
    public int courseType;
    public int pcode1;
    public int totalStudyUserCount;
    public int gradeTotalScore;
    /**
     * Stored as a long and returned unchanged; nothing in this class compares it with a clock or
     * decides whether the free period is over.
     */
    public long freeEndTime;
    /**
     * The list reference is kept, not copied, so later changes to the caller's list show through
     * getCourseTags.
     */
    public List<Integer> courseTags;
    /**
     * Null until set, so readers must check it before reaching the nested prices.
     */
    public CoursePriceBean coursePrice;

    public CoursePriceBean getCoursePrice() {
        return coursePrice;
    }

    public List<Integer> getCourseTags() {
        return courseTags;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getFreeEndTime() {
        return freeEndTime;
    }

    public int getGradeTotalScore() {
        return gradeTotalScore;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPcode1() {
        return pcode1;
    }

    public int getPlayType() {
        return playType;
    }

    public int getTotalStudyUserCount() {
        return totalStudyUserCount;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setCoursePrice(CoursePriceBean coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setCourseTags(List<Integer> courseTags) {
        this.courseTags = courseTags;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFreeEndTime(long freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    public void setGradeTotalScore(int gradeTotalScore) {
        this.gradeTotalScore = gradeTotalScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPcode1(int pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setTotalStudyUserCount(int totalStudyUserCount) {
        this.totalStudyUserCount = totalStudyUserCount;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }

    /**
     * Static nested class, so an instance needs no enclosing course object; unlike its outer class
     * it does not extend AppEntity.
     */
    public static class CoursePriceBean {

        public double coursePrice;
        /**
         * Kept independent of coursePrice and discountEndTime: no method here picks between the
         * two prices or checks whether the discount has ended.
         */
        public double discountPrice;
        public long discountEndTime;

        public double getCoursePrice() {
            return coursePrice;
        }

        public long getDiscountEndTime() {
            return discountEndTime;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public void setDiscountEndTime(long discountEndTime) {
            this.discountEndTime = discountEndTime;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}

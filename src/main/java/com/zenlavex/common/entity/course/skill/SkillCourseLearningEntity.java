/*
 * Holds the data for a skill course the user is learning: a description, course details in a
 * nested ClassInfoBean, share and customer-service data, a sign-up flag, a learner count and video
 * info. The class has no logic. Every field is public and has a plain getter and setter, so
 * reading or writing a value either way has the same effect. Fields that are never set keep Java
 * defaults: null for objects and strings, 0 for ints and false for signUp.
 */
package com.zenlavex.common.entity.course.skill;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.common.entity.course.CoursePriceBean;
import com.zenlavex.common.entity.course.CustomerServiceBean;
import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 学习的技能课程接口
 */

public class SkillCourseLearningEntity extends AppEntity {

    /**
     * classDescription : string
     * classMethods : 0
     * signUp : true
     * studyUserCount : 0
     */

    public String classDescription;
    /**
     * Nested course details. It is null until set, so callers must check it before reading members
     * such as the price or cover.
     */
    public ClassInfoBean classInfo;
    /**
     * Stored as a raw int code. This class has no constants or checks for its values, so any int
     * is accepted.
     */
    public int classMethods;
    public CommonShareBean courseShare;
    public CustomerServiceBean customerService;
    /**
     * Read through isSignUp rather than getSignUp, following the JavaBean convention for boolean
     * properties.
     */
    public boolean signUp;
    /**
     * Separate from ClassInfoBean.studyUserCount. Nothing here keeps the two counts in step, so
     * they can differ.
     */
    public int studyUserCount;
    public VideoInfoBean videoInfo;

    public String getClassDescription() {
        return classDescription;
    }

    public ClassInfoBean getClassInfo() {
        return classInfo;
    }

    public int getClassMethods() {
        return classMethods;
    }

    public CommonShareBean getCourseShare() {
        return courseShare;
    }

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    public int getStudyUserCount() {
        return studyUserCount;
    }

    public VideoInfoBean getVideoInfo() {
        return videoInfo;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setClassDescription(String classDescription) {
        this.classDescription = classDescription;
    }

    public void setClassInfo(ClassInfoBean classInfo) {
        this.classInfo = classInfo;
    }

    public void setClassMethods(int classMethods) {
        this.classMethods = classMethods;
    }

    public void setCourseShare(CommonShareBean courseShare) {
        this.courseShare = courseShare;
    }

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public void setStudyUserCount(int studyUserCount) {
        this.studyUserCount = studyUserCount;
    }

    public void setVideoInfo(VideoInfoBean videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It is a plain holder
     * for the course's identity, cover, price and counts.
     */
    public static class ClassInfoBean {
        /**
         * classModelId : 0
         * courseType : 0
         * coverUrl : string
         * id : 0
         * kfUrl: string
         * name : string
         * periodNum : 0
         * playType : 0
         * studyUserCount : 0
         */

        public int classModelId;
        /**
         * Price details kept in a separate bean; like the other object fields, it is null when not
         * set.
         */
        public CoursePriceBean coursePrice;
        public int courseType;
        public String coverUrl;
        public int id;
        public String kfUrl;
        public String name;
        /**
         * periodNum, playType and courseType are raw int codes with no validation here. Because 0
         * is also what an unset field reads as, a stored 0 cannot be told apart from a missing
         * value.
         */
        public int periodNum;
        public int playType;
        public int studyUserCount;

        public int getClassModelId() {
            return classModelId;
        }

        public CoursePriceBean getCoursePrice() {
            return coursePrice;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        public String getKfUrl() {
            return kfUrl;
        }

        public String getName() {
            return name;
        }

        public int getPeriodNum() {
            return periodNum;
        }

        public int getPlayType() {
            return playType;
        }

        public int getStudyUserCount() {
            return studyUserCount;
        }

        public void setClassModelId(int classModelId) {
            this.classModelId = classModelId;
        }

        public void setCoursePrice(CoursePriceBean coursePrice) {
            this.coursePrice = coursePrice;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKfUrl(String kfUrl) {
            this.kfUrl = kfUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriodNum(int periodNum) {
            this.periodNum = periodNum;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setStudyUserCount(int studyUserCount) {
            this.studyUserCount = studyUserCount;
        }
    }
}

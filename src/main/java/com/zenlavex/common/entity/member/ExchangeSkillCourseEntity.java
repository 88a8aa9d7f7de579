/*
 * Carries one course record as eight independent fields with matching getters and setters and no
 * logic. Strings stay null and ints stay 0 until they are set.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 会员兑换技能进阶课实体类
 */

public class ExchangeSkillCourseEntity extends AppEntity {

    private String courseName;
    private String courseImage;
    private String tutorName;
    private String tutorTitle;
    /**
     * pageUrl and spuUrl are separate strings; neither is derived from the other, and either can
     * be null while the other is set.
     */
    private String pageUrl;
    private String spuUrl;
    /**
     * pcode1 and state are plain ints; nothing here limits their range or names their values, so
     * any int is accepted.
     */
    private int pcode1;
    private int state;

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getPcode1() {
        return pcode1;
    }

    public String getSpuUrl() {
        return spuUrl;
    }

    public int getState() {
        return state;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPcode1(int pcode1) {
        this.pcode1 = pcode1;
    }

    public void setSpuUrl(String spuUrl) {
        this.spuUrl = spuUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }
}

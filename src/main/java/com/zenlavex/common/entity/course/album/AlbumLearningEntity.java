/*
 * Carries the album learning payload: the same fields as the album detail record plus an int
 * studyTotalTime. It extends AppEntity directly rather than the detail class, so a field added to
 * or renamed in one is not picked up by the other. Fields are public with matching getters and
 * setters that only read or assign, and anything left unset keeps its Java default of false, 0 or
 * null.
 */
package com.zenlavex.common.entity.course.album;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.CustomerServiceBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class AlbumLearningEntity extends AppEntity {
    public boolean advancedMember;
    public boolean canWatch;
    public CourseBean course;
    /**
     * These counts are independent ints and nothing here checks them against each other, so a
     * studyFinishCount of 5 alongside a courseCount of 3 is kept exactly as stored.
     */
    public int courseCount;
    public CommonShareBean courseShare;
    /**
     * courseTotalTime is a String while studyTotalTime below is an int, so the two cannot be
     * compared without converting one of them first.
     */
    public String courseTotalTime;
    public String courseUrl;
    public CustomerServiceBean customerService;
    public boolean member;
    public List<ModuleListBean> moduleList;
    public int notStudyCount;
    public boolean signUp;
    public boolean star;
    public int studyFinishCount;
    public int studyIngCount;
    /**
     * This is the only field not shared with the detail record; it defaults to 0 when unset, which
     * reads the same as zero time studied.
     */
    public int studyTotalTime;

    public CourseBean getCourse() {
        return course;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public CommonShareBean getCourseShare() {
        return courseShare;
    }

    public String getCourseTotalTime() {
        return courseTotalTime;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    /**
     * Hands back the held list itself, not a copy, or null when none was set.
     */
    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public int getNotStudyCount() {
        return notStudyCount;
    }

    public int getStudyFinishCount() {
        return studyFinishCount;
    }

    public int getStudyIngCount() {
        return studyIngCount;
    }

    public int getStudyTotalTime() {
        return studyTotalTime;
    }

    public boolean isAdvancedMember() {
        return advancedMember;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public boolean isStar() {
        return star;
    }

    public void setAdvancedMember(boolean advancedMember) {
        this.advancedMember = advancedMember;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseShare(CommonShareBean courseShare) {
        this.courseShare = courseShare;
    }

    public void setCourseTotalTime(String courseTotalTime) {
        this.courseTotalTime = courseTotalTime;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setModuleList(List<ModuleListBean> moduleList) {
        this.moduleList = moduleList;
    }

    public void setNotStudyCount(int notStudyCount) {
        this.notStudyCount = notStudyCount;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setStudyFinishCount(int studyFinishCount) {
        this.studyFinishCount = studyFinishCount;
    }

    public void setStudyIngCount(int studyIngCount) {
        this.studyIngCount = studyIngCount;
    }

    public void setStudyTotalTime(int studyTotalTime) {
        this.studyTotalTime = studyTotalTime;
    }
}

/*
 * Groups the data for one course in a single object: the course itself, several boolean flags, an
 * average score, share and customer-service blocks, and lists of ads, slides and directory
 * entries. Every accessor is a plain field read or write with no checks. The fields are also
 * public, so direct field access and the accessors act on the same state. Unset booleans read
 * false, averageScore reads 0.0, and every object or list reads null, so callers must null-check
 * before iterating.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.CustomerServiceBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class SpecialCourseLearningEntity extends AppEntity {

    public CourseBean course;
    /**
     * These flags, like evaluated below, default to false, so a flag that was never set cannot be
     * told apart from an explicit false.
     */
    public boolean canWatch;
    public boolean member;
    public boolean advancedMember;
    public boolean star;
    public boolean signUp;
    /**
     * A double, so an average such as 4.5 keeps its fraction; when unset it reads 0.0, which looks
     * the same as a real score of zero.
     */
    public double averageScore;
    public String courseUrl;
    public FirstNotFinishBean firstNotFinish;
    public CommonShareBean courseShare;
    public boolean evaluated;
    public CustomerServiceBean customerService;
    /**
     * The list references are stored as passed, not copied; a caller that changes its list after
     * calling a setter changes what this object returns.
     */
    public List<CourseAdBean> courseAd;
    public List<PptListBean> pptList;
    public List<DirectoryBean> directory;

    public double getAverageScore() {
        return averageScore;
    }

    public CourseBean getCourse() {
        return course;
    }

    public List<CourseAdBean> getCourseAd() {
        return courseAd;
    }

    public CommonShareBean getCourseShare() {
        return courseShare;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    public List<DirectoryBean> getDirectory() {
        return directory;
    }

    public FirstNotFinishBean getFirstNotFinish() {
        return firstNotFinish;
    }

    public List<PptListBean> getPptList() {
        return pptList;
    }

    /**
     * Boolean properties use the is prefix while the others use get, following the JavaBean naming
     * convention for booleans.
     */
    public boolean isAdvancedMember() {
        return advancedMember;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public boolean isEvaluated() {
        return evaluated;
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

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCourseAd(List<CourseAdBean> courseAd) {
        this.courseAd = courseAd;
    }

    public void setCourseShare(CommonShareBean courseShare) {
        this.courseShare = courseShare;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    public void setDirectory(List<DirectoryBean> directory) {
        this.directory = directory;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public void setFirstNotFinish(FirstNotFinishBean firstNotFinish) {
        this.firstNotFinish = firstNotFinish;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setPptList(List<PptListBean> pptList) {
        this.pptList = pptList;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public void setStar(boolean star) {
        this.star = star;
    }
}

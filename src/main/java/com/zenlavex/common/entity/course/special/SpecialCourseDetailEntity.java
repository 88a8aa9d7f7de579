/*
 * Gathers in one object everything a special-course detail view reads: the course, ads, a
 * CourseFxResultBean, share and customer-service data, a URL, and the directory of entries with
 * their videos. It also holds the first unfinished video, a PptListBean list, a TuanGroupListBean
 * list, the average score and several user flags. The class contains no logic. Each field is
 * public with a plain accessor, so a change through either route has the same effect.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.CourseFxResultBean;
import com.zenlavex.common.entity.course.CustomerServiceBean;
import com.zenlavex.common.entity.course.TuanGroupListBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class SpecialCourseDetailEntity extends AppEntity {


    /**
     * advancedMember : true
     * averageScore : 0
     * courseShare : CommonShareBean
     * courseUrl : string
     * customerService : CustomerServiceBean
     * member : true
     * star : true
     */

    public boolean advancedMember;
    /**
     * A double, so fractional scores such as 4.5 are kept. The value is stored as given, not
     * computed from any evaluation list.
     */
    public double averageScore;
    /**
     * canWatch is a separate flag from member and signUp, and this class does not combine them
     * into a single answer.
     */
    public boolean canWatch;
    public CourseBean course;
    /**
     * courseAd, pptList and tuanGroupList, like every list here, get no default and stay null
     * until set.
     */
    public List<CourseAdBean> courseAd;
    public CourseFxResultBean courseFxResult;
    public CommonShareBean courseShare;
    public CustomerServiceBean customerService;
    public String courseUrl;
    /**
     * Each DirectoryBean holds its own videos list, so the videos here are reached entry by entry
     * through their lists. The field itself is null until set.
     */
    public List<DirectoryBean> directory;
    /**
     * Progress for one video in FirstNotFinishBean form, separate from the VideosBean objects
     * under directory; null when not set.
     */
    public FirstNotFinishBean firstNotFinish;
    public boolean member;
    public boolean signUp;  //true 表示已报名
    public List<PptListBean> pptList;
    public boolean star;
    public List<TuanGroupListBean> tuanGroupList;


    public double getAverageScore() {
        return averageScore;
    }

    public CourseBean getCourse() {
        return course;
    }

    public List<CourseAdBean> getCourseAd() {
        return courseAd;
    }

    public CourseFxResultBean getCourseFxResult() {
        return courseFxResult;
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

    public List<TuanGroupListBean> getTuanGroupList() {
        return tuanGroupList;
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


    public void setCourseFxResult(CourseFxResultBean courseFxResult) {
        this.courseFxResult = courseFxResult;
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

    public void setTuanGroupList(List<TuanGroupListBean> tuanGroupList) {
        this.tuanGroupList = tuanGroupList;
    }


}

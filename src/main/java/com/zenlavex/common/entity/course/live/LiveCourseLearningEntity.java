/*
 * Holds the learning-page data for one live course as public fields, with matching getters and
 * setters that read and write those same fields directly and do no checks. Its fields match those
 * of LiveCourseDetailEntity except that there is no tuanGroupList, so code copying data between
 * the two must leave that list out. Lists and nested beans are stored and returned by reference,
 * and unassigned fields stay false, 0 or null.
 */
package com.zenlavex.common.entity.course.live;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.CustomerServiceBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * Extends AppEntity, so the base type's members come with every instance.
 */
public class LiveCourseLearningEntity extends AppEntity {


    /**
     * course : 课程信息
     * advancedMember : 是否为高级会员
     * member : 是否为会员
     * star : 是否已收藏
     * customerService : 客服信息
     * recentLive : 最近一次直播信息
     * totalLiveCount : 直播总次数
     * stuAvatar : 学员头像url
     * signUp : true-用户已报名，false用户未报名
     * courseUrl ：webh5h地址
     * classNotes：讲义下载地址
     * chatRoomList：往期回顾
     * canWatch：是否有权限看往期精彩回顾
     */

    public CourseBean course;
    public boolean advancedMember;
    public boolean member;
    public boolean star;
    public CustomerServiceBean customerService;
    public ChatRoomBean recentLive;
    /**
     * totalLiveCount is set independently and nothing here derives it from chatRoomList, so a list
     * of 3 entries can sit beside a count of 0 if only the list was set.
     */
    public int totalLiveCount;
    public boolean signUp;
    public String courseUrl;
    public String classNotes;
    public List<ChatRoomBean> chatRoomList;
    public boolean canWatch;

    /**
     * courseShare is reachable both as a public field and through getCourseShare and
     * setCourseShare, and both paths touch the same storage.
     */
    public CommonShareBean courseShare;

    /**
     * Holds a mutable reference: setStuAvatar(list) followed by list.add(x) makes x visible
     * through getStuAvatar().
     */
    public List<String> stuAvatar;



    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public boolean isAdvancedMember() {
        return advancedMember;
    }

    public void setAdvancedMember(boolean advancedMember) {
        this.advancedMember = advancedMember;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    public ChatRoomBean getRecentLive() {
        return recentLive;
    }

    public void setRecentLive(ChatRoomBean recentLive) {
        this.recentLive = recentLive;
    }

    public int getTotalLiveCount() {
        return totalLiveCount;
    }

    public void setTotalLiveCount(int totalLiveCount) {
        this.totalLiveCount = totalLiveCount;
    }

    public List<String> getStuAvatar() {
        return stuAvatar;
    }

    public void setStuAvatar(List<String> stuAvatar) {
        this.stuAvatar = stuAvatar;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public CommonShareBean getCourseShare() {
        return courseShare;
    }

    public void setCourseShare(CommonShareBean courseShare) {
        this.courseShare = courseShare;
    }


    public String getClassNotes() {
        return classNotes;
    }

    public void setClassNotes(String classNotes) {
        this.classNotes = classNotes;
    }

    public List<ChatRoomBean> getChatRoomList() {
        return chatRoomList;
    }

    public void setChatRoomList(List<ChatRoomBean> chatRoomList) {
        this.chatRoomList = chatRoomList;
    }

    /**
     * Returns false both when the value was set to false and when it was never set, so the two
     * cases cannot be told apart here.
     */
    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }
}

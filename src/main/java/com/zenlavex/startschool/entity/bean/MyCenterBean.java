/*
 * Holds one user's profile and membership data: avartar, nick name, description, mobile, three
 * membership flags, remaining member days, a messageUdCount and a list of study tags. Everything
 * is a plain field behind a getter and setter. The three boolean flags are stored separately and
 * nothing ties them together, so for example isMember false with isAdvancedMember true can be
 * represented.
 */
package com.zenlavex.startschool.entity.bean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class MyCenterBean extends AppEntity {
    private String avartar;
    private String nickName;
    private String description;
    private String mobile;

    private boolean isMember; //是否是会员，false 不是会员，true 是会员
    /**
     * memRemainDay has no range check and reads 0 until it is set.
     */
    private int memRemainDay; //会员剩余天数

    /**
     * messageUdCount reads 0 until it is set.
     */
    private int messageUdCount;

    /**
     * studyTags is stored and returned by reference and is null until it is set.
     */
    private List<String> studyTags;

    private boolean isExpiredMember;
    private boolean isAdvancedMember;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The boolean getters use an isIs prefix because the fields themselves start with "is".
     */
    public boolean isIsAdvancedMember() {
        return isAdvancedMember;
    }

    public void setIsAdvancedMember(boolean isAdvancedMember) {
        this.isAdvancedMember = isAdvancedMember;
    }

    public boolean isIsExpiredMember() {
        return isExpiredMember;
    }

    public void setIsExpiredMember(boolean isExpiredMember) {
        this.isExpiredMember = isExpiredMember;
    }

    public String getAvartar() {
        return avartar;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public int getMemRemainDay() {
        return memRemainDay;
    }

    public void setMemRemainDay(int memRemainDay) {
        this.memRemainDay = memRemainDay;
    }

    public int getMessageUdCount() {
        return messageUdCount;
    }

    public void setMessageUdCount(int messageUdCount) {
        this.messageUdCount = messageUdCount;
    }

    public List<String> getStudyTags() {
        return studyTags;
    }

    public void setStudyTags(List<String> studyTags) {
        this.studyTags = studyTags;
    }
}

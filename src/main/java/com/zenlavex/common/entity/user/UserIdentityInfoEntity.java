/*
 * Holds one user's profile and membership snapshot: contact and display fields, a balance,
 * counters, study tags, coupon and gift-card texts, a nested MaimaiBean binding record and several
 * separate membership flags. Each getter returns its field and each setter overwrites it. No
 * method derives one flag from another, so member, experMember, advancedMember, expiredMember and
 * allSiteMember can hold any combination, and callers must combine them themselves.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class UserIdentityInfoEntity extends AppEntity {
    /**
     * A plain int counter; no lower bound is enforced.
     */
    private int messageUdCount;
    private String nickName;

    /**
     * The field and its accessors are spelled avartar, and callers must use that spelling.
     */
    private String avartar;
    private String mobile;

    /**
     * userMoney is a double, so amounts with cents are stored in binary floating point and may not
     * be exact; myStudyPrice and fxPrice below are ints.
     */
    private double userMoney;

    private int userType;

    /** 身份描述 */
    private String description;

    private String loginUser;

    /**
     * memRemainDay and remainingTime are separate ints; neither is computed from the other or from
     * memberEndTimeDesc.
     */
    private int memRemainDay;

    /**
     * Stays null until setStudyTags is called, and the getter returns the stored list itself.
     */
    private List<String> studyTags;

    private int myStudyPrice;

    /**
     * uid is an int and loginUser is a String; they are stored separately and never checked
     * against each other.
     */
    private int uid;

    /** 优惠券描述 */
    private String couponDesc;

    private MaimaiBean maimai;

    /** 兑换卡片图链接 */
    private String giftCardUrl;

    private boolean allSiteMember;

    /**
     * Display text only; no date is kept beside it, so it cannot be compared or used in
     * calculations.
     */
    private String memberEndTimeDesc;

    //当前用户是否为会员
    private boolean member;

    /**
     * Read through isOpenIdFlag and not tied to any other field.
     */
    private boolean openIdFlag;

    /** 是否为体验会员 */
    private boolean experMember;

    //是否为高级会员
    private boolean advancedMember;

    /** 会员是否已过期 */
    private boolean expiredMember;

    private int remainingTime;

    /** 分销价格 */
    private int fxPrice;

    //是否已绑定线下课 true是有线下课
    private boolean isOfflineCourse;

    public String getAvartar() {
        return avartar;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getDescription() {
        return description;
    }

    public int getFxPrice() {
        return fxPrice;
    }

    public String getGiftCardUrl() {
        return giftCardUrl;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public MaimaiBean getMaimai() {
        return maimai;
    }

    public int getMemRemainDay() {
        return memRemainDay;
    }

    public String getMemberEndTimeDesc() {
        return memberEndTimeDesc;
    }

    public int getMessageUdCount() {
        return messageUdCount;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMyStudyPrice() {
        return myStudyPrice;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public List<String> getStudyTags() {
        return studyTags;
    }

    public int getUid() {
        return uid;
    }

    public double getUserMoney() {
        return userMoney;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isAdvancedMember() {
        return advancedMember;
    }

    public boolean isAllSiteMember() {
        return allSiteMember;
    }

    public boolean isExperMember() {
        return experMember;
    }

    public boolean isExpiredMember() {
        return expiredMember;
    }

    public boolean isMember() {
        return member;
    }

    /**
     * The field is named isOfflineCourse, so the getter keeps that name while the setter drops the
     * prefix as setOfflineCourse.
     */
    public boolean isOfflineCourse() {
        return isOfflineCourse;
    }

    public boolean isOpenIdFlag() {
        return openIdFlag;
    }

    public void setAdvancedMember(boolean advancedMember) {
        this.advancedMember = advancedMember;
    }

    public void setAllSiteMember(boolean allSiteMember) {
        this.allSiteMember = allSiteMember;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExperMember(boolean experMember) {
        this.experMember = experMember;
    }

    public void setExpiredMember(boolean expiredMember) {
        this.expiredMember = expiredMember;
    }

    public void setFxPrice(int fxPrice) {
        this.fxPrice = fxPrice;
    }

    public void setGiftCardUrl(String giftCardUrl) {
        this.giftCardUrl = giftCardUrl;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public void setMaimai(MaimaiBean maimai) {
        this.maimai = maimai;
    }

    public void setMemRemainDay(int memRemainDay) {
        this.memRemainDay = memRemainDay;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setMemberEndTimeDesc(String memberEndTimeDesc) {
        this.memberEndTimeDesc = memberEndTimeDesc;
    }

    public void setMessageUdCount(int messageUdCount) {
        this.messageUdCount = messageUdCount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMyStudyPrice(int myStudyPrice) {
        this.myStudyPrice = myStudyPrice;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOfflineCourse(boolean offlineCourse) {
        isOfflineCourse = offlineCourse;
    }

    public void setOpenIdFlag(boolean openIdFlag) {
        this.openIdFlag = openIdFlag;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setStudyTags(List<String> studyTags) {
        this.studyTags = studyTags;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserMoney(double userMoney) {
        this.userMoney = userMoney;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Binding record for the user; isBind is an int code rather than a boolean, so callers compare
     * it with a number, and url stays null until set.
     */
    public static class MaimaiBean {
        private int isBind;
        private String url;

        public int getIsBind() {
            return isBind;
        }

        public String getUrl() {
            return url;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

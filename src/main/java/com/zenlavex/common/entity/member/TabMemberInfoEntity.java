/*
 * Holds member summary data for a tab: several display strings and URLs, a course count and a
 * total price. All members are plain getters and setters with no formatting or checks.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

public class TabMemberInfoEntity extends AppEntity {
    private String memberDetailUrl;
    private String memberIcon;
    private String memberTips;
    private String memberTypeDesc;
    private String recordPageH5Url;
    /**
     * studyCourseTotalCount is stored as given and is not computed from any list here.
     */
    private int studyCourseTotalCount;
    /**
     * totalPrice is a double and is returned unchanged. Any rounding or currency formatting
     * happens outside this class.
     */
    private double totalPrice;

    public String getMemberDetailUrl() {
        return memberDetailUrl;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getMemberTips() {
        return memberTips;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public String getRecordPageH5Url() {
        return recordPageH5Url;
    }

    public int getStudyCourseTotalCount() {
        return studyCourseTotalCount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setMemberDetailUrl(String memberDetailUrl) {
        this.memberDetailUrl = memberDetailUrl;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }

    public void setMemberTips(String memberTips) {
        this.memberTips = memberTips;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public void setRecordPageH5Url(String recordPageH5Url) {
        this.recordPageH5Url = recordPageH5Url;
    }

    public void setStudyCourseTotalCount(int studyCourseTotalCount) {
        this.studyCourseTotalCount = studyCourseTotalCount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}

/*
 * Describes one study plan, and it can sit in a list backed by BaseRecyclerViewAdapterHelper's
 * multi-type adapter because it implements MultiItemEntity. That adapter reads getItemType to pick
 * a layout, and here the type comes from planId alone: 1 when planId is positive, otherwise 0. All
 * other members are plain getters and setters with no checks.
 */
package com.zenlavex.common.entity.member;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.lib_base.entity.AppEntity;

public class MemberStudyPlanInfoEntity extends AppEntity implements MultiItemEntity {

    private String completedShareImageUrl;
    private int courseCount;
    /**
     * createTime is the only long field. It is stored and returned unchanged with no time-zone or
     * unit handling here.
     */
    private long createTime;
    private int modelCount;
    private String notCompleteShareImageUrl;
    private String planDesc;
    private int planId;
    private String planName;
    private int planType;
    private int recommendDays;
    private int schedule;
    private int state;
    private int studyCount;

    public String getCompletedShareImageUrl() {
        return completedShareImageUrl;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * The view type is derived only from planId. For example, planId 12 gives 1, and planId 0 or
     * -3 gives 0. A newly created instance has planId 0, so it reports type 0 until setPlanId
     * stores a positive value. No other field affects the result.
     */
    @Override
    public int getItemType() {
        return planId > 0 ? 1 : 0;
    }

    public int getModelCount() {
        return modelCount;
    }

    public String getNotCompleteShareImageUrl() {
        return notCompleteShareImageUrl;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPlanType() {
        return planType;
    }

    public int getRecommendDays() {
        return recommendDays;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getState() {
        return state;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setCompletedShareImageUrl(String completedShareImageUrl) {
        this.completedShareImageUrl = completedShareImageUrl;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setModelCount(int modelCount) {
        this.modelCount = modelCount;
    }

    public void setNotCompleteShareImageUrl(String notCompleteShareImageUrl) {
        this.notCompleteShareImageUrl = notCompleteShareImageUrl;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setRecommendDays(int recommendDays) {
        this.recommendDays = recommendDays;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }
}

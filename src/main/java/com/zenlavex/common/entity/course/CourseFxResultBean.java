/*
 * Holds a course record with ids, sale and power end times, two double totals, study display
 * settings, a remark and a nested FxInfoBean. Unlike the other course beans, it does not extend
 * AppEntity. Fields are public, and each getter and setter reads or writes the matching field with
 * no checks.
 */
package com.zenlavex.common.entity.course;

public class CourseFxResultBean {

    /**
     * Times are kept as longs and read as 0 until set; no unit or conversion is applied here.
     */
    public long courseSaleEndTime;
    public int courseId;
    /**
     * An int rather than a boolean, so any integer value is stored unchanged.
     */
    public int isStartFx;
    public long updateTime;
    public long coursePowerEndTime;
    /**
     * Stored as an int beside showStudyDay and showStudyCount; nothing here links the three or
     * checks their ranges.
     */
    public int isShowStudy;
    public int courseType;
    /**
     * A double, so sums built from it are subject to binary floating-point rounding; the field
     * name is spelled as it stands and its accessors use the same spelling.
     */
    public double firstFxTatal;
    public int showStudyDay;
    public int showStudyCount;
    public double secondFxTatal;
    public int id;
    public String remarks;
    public int type;
    /**
     * Null until set; callers must check it before reading the nested counts.
     */
    public FxInfoBean fxInfo;

    public long getCourseSaleEndTime() {
        return courseSaleEndTime;
    }

    public void setCourseSaleEndTime(long courseSaleEndTime) {
        this.courseSaleEndTime = courseSaleEndTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getIsStartFx() {
        return isStartFx;
    }

    public void setIsStartFx(int isStartFx) {
        this.isStartFx = isStartFx;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCoursePowerEndTime() {
        return coursePowerEndTime;
    }

    public void setCoursePowerEndTime(long coursePowerEndTime) {
        this.coursePowerEndTime = coursePowerEndTime;
    }

    public int getIsShowStudy() {
        return isShowStudy;
    }

    public void setIsShowStudy(int isShowStudy) {
        this.isShowStudy = isShowStudy;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public double getFirstFxTatal() {
        return firstFxTatal;
    }

    public void setFirstFxTatal(double firstFxTatal) {
        this.firstFxTatal = firstFxTatal;
    }

    public int getShowStudyDay() {
        return showStudyDay;
    }

    public void setShowStudyDay(int showStudyDay) {
        this.showStudyDay = showStudyDay;
    }

    public int getShowStudyCount() {
        return showStudyCount;
    }

    public void setShowStudyCount(int showStudyCount) {
        this.showStudyCount = showStudyCount;
    }

    public double getSecondFxTatal() {
        return secondFxTatal;
    }

    public void setSecondFxTatal(double secondFxTatal) {
        this.secondFxTatal = secondFxTatal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FxInfoBean getFxInfo() {
        return fxInfo;
    }

    public void setFxInfo(FxInfoBean fxInfo) {
        this.fxInfo = fxInfo;
    }

    /**
     * Static nested class that can be built and filled on its own before being passed to
     * setFxInfo.
     */
    public static class FxInfoBean {

        /**
         * The three counters are Strings, not numbers, so numeric use needs parsing, and an unset
         * counter is null rather than 0.
         */
        public String totalCallDay;
        public String totalCallPeople;
        /**
         * The only numeric field in this nested class; it reads 0 when unset.
         */
        public long endTime;
        public String totalCall;

        public String getTotalCallDay() {
            return totalCallDay;
        }

        public void setTotalCallDay(String totalCallDay) {
            this.totalCallDay = totalCallDay;
        }

        public String getTotalCallPeople() {
            return totalCallPeople;
        }

        public void setTotalCallPeople(String totalCallPeople) {
            this.totalCallPeople = totalCallPeople;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getTotalCall() {
            return totalCall;
        }

        public void setTotalCall(String totalCall) {
            this.totalCall = totalCall;
        }
    }
}

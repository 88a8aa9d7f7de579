/*
 * Carries the viewing, enrolment and preview flags for one class period in private fields, reached
 * only through accessors with no logic between them. Unset booleans read false and numbers read 0.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

public class CanWatchBean extends AppEntity {
    //是否可以观看上一期案例
    private boolean canWatch;
    //本期班级id
    private int classModelId;
    //是否报名
    private boolean isSignUp;
    //是否是班长
    private boolean isClassTeacher;
    //是否开启考试成绩预览
    private boolean isPerfect;
    //成绩预览到期时间
    private long performanceEndTime;
    //是否入班
    private boolean isEntry;

    public int getClassModelId() {
        return classModelId;
    }

    public long getPerformanceEndTime() {
        return performanceEndTime;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public boolean isClassTeacher() {
        return isClassTeacher;
    }

    /**
     * The boolean getters take their names from the fields as they stand, so the entry and sign-up
     * flags are read with isIsEntry() and isIsSignUp(). The teacher and preview flags are read
     * with isClassTeacher() and isPerfect() but written with setIsClassTeacher and setIsPerfect.
     */
    public boolean isIsEntry() {
        return isEntry;
    }

    public boolean isIsSignUp() {
        return isSignUp;
    }

    public boolean isPerfect() {
        return isPerfect;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public void setClassModelId(int classModelId) {
        this.classModelId = classModelId;
    }

    public void setIsClassTeacher(boolean isClassTeacher) {
        this.isClassTeacher = isClassTeacher;
    }

    public void setIsEntry(boolean isEntry) {
        this.isEntry = isEntry;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public void setIsSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    public void setPerformanceEndTime(long performanceEndTime) {
        this.performanceEndTime = performanceEndTime;
    }
}

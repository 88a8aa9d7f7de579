/*
 * Carries a course id and a flag saying whether to open the study page after the check.
 */
package com.zenlavex.common.event.course;

/**
 * @package com.zenlavex.common.event.course
 * @description 动态判断是否可以学习修改状态
 */

public class CheckSkillCourseWatchEvent {
    public int courseId;
    public boolean goStudyPage;//是否跳转至学习界面


    /**
     * This one-argument form sets goStudyPage to true; use the two-argument constructor below to
     * pass false.
     */
    public CheckSkillCourseWatchEvent(int courseId) {
        this.courseId = courseId;
        this.goStudyPage = true;
    }

    public int getCourseId() {
        return courseId;
    }

    public boolean isGoStudyPage() {
        return goStudyPage;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setGoStudyPage(boolean goStudyPage) {
        this.goStudyPage = goStudyPage;
    }

    public CheckSkillCourseWatchEvent(int courseId, boolean goStudyPage) {
        this.courseId = courseId;
        this.goStudyPage = goStudyPage;
    }
}

/*
 * Holds a study plan as a title, a description and a list of chapter entries, each a plain object
 * with one getter and one setter per field. Nothing is computed or checked, so values come back
 * exactly as stored.
 */
package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class StudyPlanListEntity extends AppEntity {


    private String title;
    private String desc;
    /**
     * chapterList is null until set. The getter returns the same list reference the setter
     * received, so changes made through it are seen by the entity.
     */
    private List<ChapterListBean> chapterList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    public static class ChapterListBean {

        private int id;
        private String name;
        private String chapterSumTimeStr;
        private int courseId;
        /**
         * requiredTaskCount and completeRequiredTaskCount are separate ints, and nothing keeps one
         * at or below the other. A chapter with 5 required and 3 complete simply holds 5 and 3,
         * with no ratio derived here. requireCompleteTime and requireCompleteTimeStr are likewise
         * not kept in step.
         */
        private int requireCompleteState;
        private int requiredTaskCount;
        private long requireCompleteTime;
        private String requireCompleteTimeStr;
        private int completeRequiredTaskCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChapterSumTimeStr() {
            return chapterSumTimeStr;
        }

        public void setChapterSumTimeStr(String chapterSumTimeStr) {
            this.chapterSumTimeStr = chapterSumTimeStr;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getRequireCompleteState() {
            return requireCompleteState;
        }

        public void setRequireCompleteState(int requireCompleteState) {
            this.requireCompleteState = requireCompleteState;
        }

        public int getRequiredTaskCount() {
            return requiredTaskCount;
        }

        public void setRequiredTaskCount(int requiredTaskCount) {
            this.requiredTaskCount = requiredTaskCount;
        }

        public long getRequireCompleteTime() {
            return requireCompleteTime;
        }

        public void setRequireCompleteTime(long requireCompleteTime) {
            this.requireCompleteTime = requireCompleteTime;
        }

        public String getRequireCompleteTimeStr() {
            return requireCompleteTimeStr;
        }

        public void setRequireCompleteTimeStr(String requireCompleteTimeStr) {
            this.requireCompleteTimeStr = requireCompleteTimeStr;
        }

        public int getCompleteRequiredTaskCount() {
            return completeRequiredTaskCount;
        }

        public void setCompleteRequiredTaskCount(int completeRequiredTaskCount) {
            this.completeRequiredTaskCount = completeRequiredTaskCount;
        }
    }
}

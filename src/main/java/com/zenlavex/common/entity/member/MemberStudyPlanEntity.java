/*
 * Holds one member study plan: two plan headers, a list of plan items with nested chapters, share
 * data and a set of study counters. Every member is a plain getter or setter with no checks,
 * copying or derived values. A setter stores the reference it is given, and the getter hands back
 * that same reference. Until a setter runs, each object or list getter returns null and each
 * number returns 0. Nesting goes plan, then ItemsBean, then ChaptersBean, and ends there because
 * ChaptersBean has no list of its own.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class MemberStudyPlanEntity extends AppEntity {
    /**
     * planDetail and learningPlanInfo have the same type but are set separately. Nothing here
     * copies one into the other or checks that they agree, so either can be null while the other
     * is filled.
     */
    private MemberStudyPlanInfoEntity planDetail;
    private MemberStudyPlanInfoEntity learningPlanInfo;
    /**
     * The list passed to setItems is kept as is. Adding or removing entries through getItems or
     * through the caller's own reference changes what this entity holds.
     */
    private List<ItemsBean> items;
    private CommonShareBean memberShare;
    /**
     * This stays null when no study counters were set, so code that reads
     * getStudyInfo().getCompleted() must check for null first.
     */
    private StudyInfoBean studyInfo;

    public List<ItemsBean> getItems() {
        return items;
    }

    public MemberStudyPlanInfoEntity getLearningPlanInfo() {
        return learningPlanInfo;
    }

    public CommonShareBean getMemberShare() {
        return memberShare;
    }

    public MemberStudyPlanInfoEntity getPlanDetail() {
        return planDetail;
    }

    public StudyInfoBean getStudyInfo() {
        return studyInfo;
    }

    /**
     * A null argument is stored too, so getItems can return null rather than an empty list.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setLearningPlanInfo(MemberStudyPlanInfoEntity learningPlanInfo) {
        this.learningPlanInfo = learningPlanInfo;
    }

    public void setMemberShare(CommonShareBean memberShare) {
        this.memberShare = memberShare;
    }

    public void setPlanDetail(MemberStudyPlanInfoEntity planDetail) {
        this.planDetail = planDetail;
    }

    public void setStudyInfo(StudyInfoBean studyInfo) {
        this.studyInfo = studyInfo;
    }

    /**
     * Study counters for the plan. Each int defaults to 0 and nothing here checks ranges or
     * relates the fields to one another. For example, completed, learning and notStart are not
     * forced to add up to anything.
     */
    public static class StudyInfoBean {
        private int completed;
        private int joinDays;
        /**
         * learned is the only double among the counters, so it can carry a fraction where the
         * others hold whole numbers.
         */
        private double learned;
        private int learning;
        private int learningSchedule;
        private int notStart;
        private int recommendSchedule;

        public int getCompleted() {
            return completed;
        }

        public int getJoinDays() {
            return joinDays;
        }

        public double getLearned() {
            return learned;
        }

        public int getLearning() {
            return learning;
        }

        public int getLearningSchedule() {
            return learningSchedule;
        }

        public int getNotStart() {
            return notStart;
        }

        public int getRecommendSchedule() {
            return recommendSchedule;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public void setJoinDays(int joinDays) {
            this.joinDays = joinDays;
        }

        public void setLearned(double learned) {
            this.learned = learned;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }

        public void setLearningSchedule(int learningSchedule) {
            this.learningSchedule = learningSchedule;
        }

        public void setNotStart(int notStart) {
            this.notStart = notStart;
        }

        public void setRecommendSchedule(int recommendSchedule) {
            this.recommendSchedule = recommendSchedule;
        }
    }

    /**
     * One entry of the plan's items list. Its id, parentId, planId, courseId and level fields are
     * all plain ints, and no code here links an item to its plan or parent by these numbers. Any
     * such matching is left to the caller.
     */
    public static class ItemsBean {
        private int courseCompleteState;
        private int courseCount;
        private int courseId;
        private String courseName;
        private String coverUrl;
        private int id;
        private int level;
        /**
         * modelTotalDuration is a double while totalDuration is an int. The two are stored
         * separately and neither is computed from the other.
         */
        private double modelTotalDuration;
        private String name;
        private int parentId;
        private int planId;
        private int recommendDays;
        /**
         * schedule is a raw int with no range check, so any value set is returned unchanged by
         * getSchedule.
         */
        private int schedule;
        private int studyUserCount;
        private int totalDuration;
        /**
         * Chapters for this item, or null if never set. ChaptersBean declares no chapters field,
         * so the tree is at most two levels deep below the plan.
         */
        private List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public int getCourseCompleteState() {
            return courseCompleteState;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public double getModelTotalDuration() {
            return modelTotalDuration;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public int getPlanId() {
            return planId;
        }

        public int getRecommendDays() {
            return recommendDays;
        }

        public int getSchedule() {
            return schedule;
        }

        public int getStudyUserCount() {
            return studyUserCount;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        /**
         * The list is stored by reference, so changes the caller makes to it afterwards show up in
         * getChapters.
         */
        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public void setCourseCompleteState(int courseCompleteState) {
            this.courseCompleteState = courseCompleteState;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setModelTotalDuration(double modelTotalDuration) {
            this.modelTotalDuration = modelTotalDuration;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public void setRecommendDays(int recommendDays) {
            this.recommendDays = recommendDays;
        }

        public void setSchedule(int schedule) {
            this.schedule = schedule;
        }

        public void setStudyUserCount(int studyUserCount) {
            this.studyUserCount = studyUserCount;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        /**
         * A nested entry under an item. It repeats most of ItemsBean's fields but lacks
         * courseCount, modelTotalDuration, name and recommendDays. Code that treats items and
         * chapters alike can only rely on the shared getters.
         */
        public static class ChaptersBean {
            private int courseCompleteState;
            private int courseId;
            private String courseName;
            private String coverUrl;
            private int id;
            private int level;
            private int parentId;
            private int planId;
            private int schedule;
            private int studyUserCount;
            /**
             * totalDuration here is an int like ItemsBean.totalDuration. Nothing sums chapter
             * durations into the parent item's value.
             */
            private int totalDuration;

            public int getCourseCompleteState() {
                return courseCompleteState;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getParentId() {
                return parentId;
            }

            public int getPlanId() {
                return planId;
            }

            public int getSchedule() {
                return schedule;
            }

            public int getStudyUserCount() {
                return studyUserCount;
            }

            public int getTotalDuration() {
                return totalDuration;
            }

            public void setCourseCompleteState(int courseCompleteState) {
                this.courseCompleteState = courseCompleteState;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setPlanId(int planId) {
                this.planId = planId;
            }

            public void setSchedule(int schedule) {
                this.schedule = schedule;
            }

            public void setStudyUserCount(int studyUserCount) {
                this.studyUserCount = studyUserCount;
            }

            public void setTotalDuration(int totalDuration) {
                this.totalDuration = totalDuration;
            }
        }
    }
}

/*
 * Holds a list of titled plan groups, each with its own list of plan summaries, plus one string at
 * the top level. All members are plain getters and setters that store and return references
 * unchanged, so lists are shared with whoever set them. Unset lists come back as null, not empty.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class MemberStudyPlanListEntity extends AppEntity {
    private String doubtUrl;
    /**
     * Each PlanListBean is one titled group. The order of groups and of plans inside them is
     * whatever order the list was given in, since nothing here sorts or filters.
     */
    private List<PlanListBean> planList;

    public String getDoubtUrl() {
        return doubtUrl;
    }

    public List<PlanListBean> getPlanList() {
        return planList;
    }

    public void setDoubtUrl(String doubtUrl) {
        this.doubtUrl = doubtUrl;
    }

    public void setPlanList(List<PlanListBean> planList) {
        this.planList = planList;
    }

    /**
     * A group has a title and a studyPlans list. Nothing requires the list to be non-empty, and a
     * group with a null list is accepted.
     */
    public static class PlanListBean {
        private String title;
        private List<StudyPlansBean> studyPlans;

        public List<StudyPlansBean> getStudyPlans() {
            return studyPlans;
        }

        public String getTitle() {
            return title;
        }

        public void setStudyPlans(List<StudyPlansBean> studyPlans) {
            this.studyPlans = studyPlans;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A plan summary whose fields share names with those of MemberStudyPlanInfoEntity. It does
         * not implement MultiItemEntity, and no code here converts between the two types.
         */
        public static class StudyPlansBean {
            private int courseCount;
            private int modelCount;
            private String planDesc;
            /**
             * planId is a plain int. Nothing checks that it is positive or unique across groups,
             * so the same plan may appear in more than one group.
             */
            private int planId;
            private String planName;
            private int planType;
            private int recommendDays;
            private int state;
            private int studyCount;

            public int getCourseCount() {
                return courseCount;
            }

            public int getModelCount() {
                return modelCount;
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

            public int getState() {
                return state;
            }

            public int getStudyCount() {
                return studyCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public void setModelCount(int modelCount) {
                this.modelCount = modelCount;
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

            public void setState(int state) {
                this.state = state;
            }

            public void setStudyCount(int studyCount) {
                this.studyCount = studyCount;
            }
        }
    }
}

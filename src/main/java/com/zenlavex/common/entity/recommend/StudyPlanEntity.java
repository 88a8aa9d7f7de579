/*
 * Holds the home page study plan: its status, title, the days left, and the plan's courses, each
 * with its own progress state. Values are read through getters only.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 首页学习计划. status: -2 hidden, -1/0 not customized, 1 running, 2 completed, 3 to continue.
 */
public class StudyPlanEntity extends AppEntity {

    /**
     * An unset int reads 0, which the class comment groups with -1 as not customized.
     */
    private int status;
    private String title;
    private int remainDays;
    /**
     * Reads null when unset; check it before listing the courses.
     */
    private List<CourseBean> courses;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    /**
     * A course of the plan. state: 0 not studied, 1 studying, 2 finished.
     */
    public static class CourseBean {

        private int id;
        private String name;
        private String coverUrl;
        /**
         * An unset int reads 0, which means not studied.
         */
        private int state;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getState() {
            return state;
        }
    }
}

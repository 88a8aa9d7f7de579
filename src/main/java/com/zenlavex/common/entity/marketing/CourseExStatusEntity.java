/*
 * The trial state of a course, in one reply: the course reduced to its curl string, the trial
 * users as avatar entries, and the two counts showStudyCount and showStudyDay. The list and the
 * strings read null, and the counts 0, when the reply omits them.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 课程体验状态: the course, who tried it (list), and how many may try it for how many days.
 */
public class CourseExStatusEntity extends AppEntity {

    private CourseBean course;
    private List<ListBean> list;
    /**
     * Both are plain ints, so an absent value can't be told apart from a real 0.
     */
    private int showStudyCount;
    private int showStudyDay;

    public CourseBean getCourse() {
        return course;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getShowStudyCount() {
        return showStudyCount;
    }

    public int getShowStudyDay() {
        return showStudyDay;
    }

    public static class CourseBean {

        private String curl;

        public String getCurl() {
            return curl;
        }
    }

    public static class ListBean {

        private String avartar;

        public String getAvartar() {
            return avartar;
        }
    }
}

/*
 * The state of a course collect-calls campaign, in one reply. CourseBean keeps only the course's
 * display strings. Each ListBean keeps one caller's avatar. The remaining fields give the target
 * count, the rule lines, a subject id and the share-card code URL and name. Every field is
 * read-only and stays null or 0 when the reply omits it.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 课程集赞状态: the course, the friends who called so far (list), how many calls are needed
 * (totalCall), the rules (tips) and the share code for the inviting card.
 */
public class CallCourseStatusEntity extends AppEntity {

    private CourseBean course;
    private List<ListBean> list;
    /**
     * The calls needed, as a count. It is separate from list, which holds only the calls made so
     * far, so the difference is what remains: 5 needed with 3 entries leaves 2.
     */
    private int totalCall;
    private List<String> tips;
    private int subjectId;
    private String codeUrl;
    private String codeName;

    public CourseBean getCourse() {
        return course;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCall() {
        return totalCall;
    }

    public List<String> getTips() {
        return tips;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * Four string fields, named as they stand. A missing one reads null, not an empty string.
     */
    public static class CourseBean {

        private String curl;
        private String cname;
        private String tname;
        private String title;

        public String getCurl() {
            return curl;
        }

        public String getCname() {
            return cname;
        }

        public String getTname() {
            return tname;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ListBean {

        /**
         * The caller's avatar, under this spelling.
         */
        private String avartar;

        public String getAvartar() {
            return avartar;
        }
    }
}

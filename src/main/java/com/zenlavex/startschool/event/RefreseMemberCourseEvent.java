/*
 * Event carrying one CourseSearchBean that groups three String criteria, firstClassify,
 * secondClassify and sortType, so the whole set travels together in one object.
 */
package com.zenlavex.startschool.event;

public class RefreseMemberCourseEvent {
    private CourseSearchBean courseSearchBeen;

    public RefreseMemberCourseEvent(CourseSearchBean courseSearchBeen) {
        this.courseSearchBeen = courseSearchBeen;
    }

    /**
     * Returns the CourseSearchBean passed to the constructor.
     */
    public CourseSearchBean getAdList() {
        return courseSearchBeen;
    }


    /**
     * Plain holder of three filter strings; all start null and change only through the setters.
     */
    public static class CourseSearchBean {


        private String firstClassify;
        private String sortType;
        private String secondClassify;

        public String getFirstClassify() {
            return firstClassify;
        }

        public String getSortType() {
            return sortType;
        }

        public String getSecondClassify() {
            return secondClassify;
        }

        public void setFirstClassify(String firstClassify) {
            this.firstClassify = firstClassify;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public void setSecondClassify(String secondClassify) {
            this.secondClassify = secondClassify;
        }
    }
}

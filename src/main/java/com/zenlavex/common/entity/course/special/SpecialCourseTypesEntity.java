/*
 * Pairs a title and a type string with a list of CourseTypesBean entries, all stored and returned
 * as plain fields without checks.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.common.entity.course.CourseTypesBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class SpecialCourseTypesEntity extends AppEntity {

    public String courseTypeTitle;
    /**
     * A free String rather than an enum or int, so any value is accepted and an unset one reads
     * null.
     */
    public String type;
    public List<CourseTypesBean> courseTypes;

    public String getCourseTypeTitle() {
        return courseTypeTitle;
    }

    public List<CourseTypesBean> getCourseTypes() {
        return courseTypes;
    }

    public String getType() {
        return type;
    }

    public void setCourseTypeTitle(String courseTypeTitle) {
        this.courseTypeTitle = courseTypeTitle;
    }

    public void setCourseTypes(List<CourseTypesBean> courseTypes) {
        this.courseTypes = courseTypes;
    }

    public void setType(String type) {
        this.type = type;
    }
}

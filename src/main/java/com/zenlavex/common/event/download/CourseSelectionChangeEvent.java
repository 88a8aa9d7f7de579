/*
 * Wraps the DownloadCourseInfo whose selection state changed. The reference is stored as given, so
 * a receiver sees any later changes made to that same object.
 */
package com.zenlavex.common.event.download;

import com.zenlavex.common.helper.polyvdownload.bean.DownloadCourseInfo;

/**
 * 状态   选中状态改变
 */

public class CourseSelectionChangeEvent {

    private DownloadCourseInfo courseInfo;

    public CourseSelectionChangeEvent(DownloadCourseInfo paramsCourseInfo) {
        courseInfo = paramsCourseInfo;
    }

    public DownloadCourseInfo getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(DownloadCourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }
}

package com.zenlavex.common.entity.course;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * One course filter label: its code (-1 means "all") and the title shown.
 */
public class CourseTypesBean extends AppEntity {

    private int code;
    private String title;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

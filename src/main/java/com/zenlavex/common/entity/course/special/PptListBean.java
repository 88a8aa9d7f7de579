package com.zenlavex.common.entity.course.special;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * One PPT page image of a special course.
 */
public class PptListBean extends AppEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}

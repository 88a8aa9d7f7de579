package com.zenlavex.common.entity.course;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 课程客服: the WeChat customer-service link opened from a course page.
 */
public class CustomerServiceBean extends AppEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}

/*
 * Read-only share details for a page: link, cover image, title, and the summary held in introduce.
 * Each field is null when the reply omits it.
 */
package com.zenlavex.common.entity.common;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 通用分享信息: link, cover, title and summary of a shared page.
 */
public class CommonShareBean extends AppEntity {

    private String url;
    private String image;
    private String title;
    private String introduce;

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }
}

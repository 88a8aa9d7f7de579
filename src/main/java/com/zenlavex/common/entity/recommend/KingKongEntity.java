/*
 * Holds an image address and a page address as two Strings, with public fields and matching
 * accessors. Either stays null if not set.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.lib_base.entity.AppEntity;

public class KingKongEntity extends AppEntity {

    public String imageURL;
    public String pageUrl;

    public String getImageURL() {
        return imageURL;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}

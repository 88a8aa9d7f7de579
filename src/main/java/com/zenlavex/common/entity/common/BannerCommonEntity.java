package com.zenlavex.common.entity.common;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 通用广告位: the image and the page a tap opens (checked by ScenesJumpHelper).
 */
public class BannerCommonEntity extends AppEntity {

    private String imgUrl;
    private String pageURL;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPageURL() {
        return pageURL;
    }
}

package com.zenlavex.common.entity.web;

/**
 * 网页标记: a highlight's id and where it lies on the page.
 */
public class MarkRectInfoBean {

    public String id;
    public WebSelectionRectBean.RectBean rect;

    public String getId() {
        return id;
    }
}

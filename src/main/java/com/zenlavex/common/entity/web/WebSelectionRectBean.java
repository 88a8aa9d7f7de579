package com.zenlavex.common.entity.web;

/**
 * 网页选区: the selected text and where it lies on the page (CSS pixels), as the page's
 * script reports it.
 */
public class WebSelectionRectBean {

    public String text;
    public RectBean rect;

    /**
     * A box on the page: left, top, width and height.
     */
    public static class RectBean {
        public double x;
        public double y;
        public double width;
        public double height;
    }
}

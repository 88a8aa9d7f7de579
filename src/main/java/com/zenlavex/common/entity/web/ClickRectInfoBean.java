package com.zenlavex.common.entity.web;

import com.google.gson.JsonElement;

/**
 * 网页内容点击: what was tapped (type "mark", "selection" or "other") and, for a mark, its
 * MarkRectInfoBean in data.
 */
public class ClickRectInfoBean {

    public String type;
    public JsonElement data;

    public String getType() {
        return type;
    }

    public JsonElement getData() {
        return data;
    }
}

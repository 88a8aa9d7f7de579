package com.zenlavex.common.widget.wheelpicker.entity;

/**
 * 区县（assets/city.json 的第三级）
 */
public class County {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}

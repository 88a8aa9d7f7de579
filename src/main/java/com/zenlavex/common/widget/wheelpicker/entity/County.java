/*
 * A county leaf in the address tree; only its name is stored.
 */
package com.zenlavex.common.widget.wheelpicker.entity;

/**
 * 区县（assets/city.json 的第三级）
 */
public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}

/*
 * A city entry in the address tree, holding its name and its list of counties.
 */
package com.zenlavex.common.widget.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市（assets/city.json 的第二级）
 */
public class City {
    private String areaName;
    private List<County> counties;

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        // A missing list yields a new empty list, so callers can iterate safely, but items added
        // to it are not kept.
        return counties == null ? new ArrayList<>() : counties;
    }
}

/*
 * The top node of the address tree: a province name and its cities, each with its own counties.
 */
package com.zenlavex.common.widget.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份（assets/city.json 的第一级）：{"areaName":"..","cities":[{"areaName":"..","counties":[{"areaName":".."}]}]}
 */
public class Province {
    private String areaName;
    private List<City> cities;

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        // Null becomes a fresh empty list, so the pickers can index and size it without null
        // checks.
        return cities == null ? new ArrayList<>() : cities;
    }
}

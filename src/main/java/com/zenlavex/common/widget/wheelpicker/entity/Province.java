package com.zenlavex.common.widget.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份（assets/city.json 的第一级）：{"areaId":"..","areaName":"..","cities":[{"areaId","areaName","counties":[..]}]}
 */
public class Province {
    private String areaId;
    private String areaName;
    private List<City> cities;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities == null ? new ArrayList<>() : cities;
    }
}

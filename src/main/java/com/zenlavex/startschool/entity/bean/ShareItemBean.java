/*
 * Describes one share target as a plat string, a display name and an int icon resource id, all
 * given at construction and changeable through setters.
 */
package com.zenlavex.startschool.entity.bean;

import com.zenlavex.lib_base.entity.AppEntity;

public class ShareItemBean extends AppEntity {
    private String plat;
    private String name;
    private int icResid;

    /**
     * The arguments go in the order plat, name, icResid, and this is the only constructor.
     */
    public ShareItemBean(String plat, String name, int icResid) {
        this.plat = plat;
        this.name = name;
        this.icResid = icResid;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcResid() {
        return icResid;
    }

    public void setIcResid(int icResid) {
        this.icResid = icResid;
    }
}

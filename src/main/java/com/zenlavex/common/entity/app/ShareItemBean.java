/*
 * Share option holding a platform string, a display name and an integer icon resource id.
 */
package com.zenlavex.common.entity.app;

import com.zenlavex.lib_base.entity.AppEntity;

public class ShareItemBean extends AppEntity {
    private String name;
    private String plat;
    private int icResId;

    /**
     * The argument order is plat, name, icon id, so swapping the two strings still compiles and
     * yields a mislabeled item.
     */
    public ShareItemBean(String plat, String name, int icid) {
        this.plat = plat;
        this.name = name;
        this.icResId = icid;
    }

    public int getIcResId() {
        return icResId;
    }

    public String getName() {
        return name;
    }

    public String getPlat() {
        return plat;
    }

    /**
     * This setter is spelled setIcResid, while the getter is getIcResId.
     */
    public void setIcResid(int icResid) {
        this.icResId = icResid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

}

/*
 * Holds one version string, curVersion, with a getter and setter and no parsing or comparison.
 */
package com.zenlavex.common.entity.app;

import com.zenlavex.lib_base.entity.AppEntity;

public class SettingUpdateBean extends AppEntity {

    private String curVersion;

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }
}

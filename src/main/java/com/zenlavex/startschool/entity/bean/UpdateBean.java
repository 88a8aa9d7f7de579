/*
 * Holds update info: a version string, a download link, a tip text and a force flag stored as an
 * int, which isForceUpdate turns into a boolean.
 */
package com.zenlavex.startschool.entity.bean;

import com.zenlavex.lib_base.entity.AppEntity;

public class UpdateBean extends AppEntity {
    private String curVersion; //最新版本
    private String downUrl; //下载链接
    private String tips; //升级提示信息
    private int isForceUpdate; //是否强制更新，1 强制更新

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    /**
     * Only 1 counts as true: a stored 1 gives true, while 0, 2 or an unset field give false.
     */
    public boolean isForceUpdate() {
        return 1 == isForceUpdate;
    }
}

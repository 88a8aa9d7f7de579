/*
 * Wraps one PayInfoBean, held as sysInfo.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;
import com.zenlavex.startschool.entity.bean.PayInfoBean;

public class PayInfoEntity extends AppEntity {
    private PayInfoBean sysInfo;

    public PayInfoBean getSysInfo() {
        return sysInfo;
    }

    /**
     * Though named setNews, this is the only setter of sysInfo, the field that getSysInfo returns.
     */
    public void setNews(PayInfoBean sysInfo) {
        this.sysInfo = sysInfo;
    }
}

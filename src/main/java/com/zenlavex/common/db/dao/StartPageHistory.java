package com.zenlavex.common.db.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 启动页面历史表:id,restartTime,pageName
 */
@Entity(nameInDb = "T_START_PAGE_HISTORY")
public class StartPageHistory {
    @Id(autoincrement = true)
    private Long id;
    @NotNull
    @Unique
    private String restartTime;//软件启动时间
    private String pageName;//软件启动的页面名，不是启动页面名

    @Generated(hash = 851607169)
    public StartPageHistory(Long id, String restartTime, String pageName) {
        this.id = id;
        this.restartTime = restartTime;
        this.pageName = pageName;
    }

    @Generated(hash = 1087331811)
    public StartPageHistory() {
    }

    public Long getId() {
        return id;
    }

    public String getPageName() {
        return pageName;
    }

    public String getRestartTime() {
        return restartTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setRestartTime(String restartTime) {
        this.restartTime = restartTime;
    }
}

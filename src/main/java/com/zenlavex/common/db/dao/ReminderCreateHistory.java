package com.zenlavex.common.db.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Entity(nameInDb = "REMINDER_CREATE_HISTORY")
public class ReminderCreateHistory {
    @Id(autoincrement = true)
    private Long id;
    @RemindType
    @NotNull
    private int type;   // 课程类型,详情查看@RemindType
    @NotNull @Unique
    private String reminderId;
    @NotNull
    private String createTime;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RemindType {
        int TYPE_LIVE_COURSE = 0xFF01;//直播提醒
        int TYPE_LIVE_TASK = 0xFF02;//直播作业提醒
        int TYPE_CHAPTER_AND_LIVE = 0xFF03;//周课和直播课停课提醒
        int TYPE_LIVE_QA = 0xFF04;//直播问答提醒
    }

    public ReminderCreateHistory(@RemindType int type, String reminderId, String createTime) {
        this.type = type;
        this.reminderId = reminderId;
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getReminderId() {
        return reminderId;
    }

    @RemindType
    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public void setType(@RemindType int type) {
        this.type = type;
    }

    @Generated(hash = 1131378063)
    public ReminderCreateHistory(Long id, @RemindType int type, String reminderId, String createTime) {
        this.id = id;
        this.type = type;
        this.reminderId = reminderId;
        this.createTime = createTime;
    }

    @Generated(hash = 318529149)
    public ReminderCreateHistory() { }
}

package com.zenlavex.common.db.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 插屏广告显示时间记录表，id adId popPage frequency lastShowTime endTime
 */

@Entity(nameInDb = "T_AD_POP_RECORD")
public class AdPopRecord {
    @Id(autoincrement = true)
    private Long id;
    //插屏的ID
    @NotNull @Unique
    private int adId;
    //该插屏需要在哪个页面显示
    private int popPage;
    //频次
    @NotNull
    private String frequency;
    //最后一次显示的时间
    @NotNull
    private long lastShowTime;
    //该插屏的有效结束时间
    @NotNull
    private long endTime;

    @Generated(hash = 1035032513)
    public AdPopRecord(Long id, int adId, int popPage, String frequency, long lastShowTime, long endTime) {
        this.id = id;
        this.adId = adId;
        this.popPage = popPage;
        this.frequency = frequency;
        this.lastShowTime = lastShowTime;
        this.endTime = endTime;
    }

    @Generated(hash = 1958654342)
    public AdPopRecord() {
    }

    public int getAdId() {
        return adId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFrequency() {
        return frequency;
    }

    public Long getId() {
        return id;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public int getPopPage() {
        return popPage;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setPopPage(int popPage) {
        this.popPage = popPage;
    }
}

/*
 * Stores one screen-image record as plain get/set fields plus one derived check. Only
 * isShowNewScreenImage reads across fields. Because it consults the file system and the clock on
 * every call, its answer can change between calls even when no setter is used. @JsonIgnore keeps
 * Jackson from treating that check as a property.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class ScreenImageEntity extends AppEntity implements java.io.Serializable {
    /**
     * Compared directly with System.currentTimeMillis(), so beginTime and endTime must be epoch
     * milliseconds; an unset endTime of 0 keeps the check false.
     */
    private long beginTime;
    private long endTime;
    private int id;
    private String image;
    private String liveCourseType;
    private String localPath;
    private String openInfo;
    private int openType;
    private int playerType;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLiveCourseType() {
        return liveCourseType;
    }

    public void setLiveCourseType(String liveCourseType) {
        this.liveCourseType = liveCourseType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getOpenInfo() {
        return openInfo;
    }

    public void setOpenInfo(String openInfo) {
        this.openInfo = openInfo;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /**
     * Whether the splash shows this ad: its picture is on the device (localPath, set once the
     * download ends) and now is within its beginTime..endTime.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    public boolean isShowNewScreenImage() {
        // The clock is read once so both bounds are tested against the same instant. The && chain
        // short-circuits: a null or empty localPath returns false before new File(localPath) runs,
        // and File throws NullPointerException on a null path. Both bounds are inclusive, so with
        // beginTime 1000 and endTime 2000, now 2000 passes and 2001 fails.
        long now = System.currentTimeMillis();
        return localPath != null && !localPath.isEmpty() && new java.io.File(localPath).exists()
                && beginTime <= now && now <= endTime;
    }

}

/*
 * Holds one video's data and playback progress: chapter id, own id, name, three file sizes, free
 * play time, two progress strings, sequence, total duration and vid. Its fields match
 * DirectoryBean.VideosBean except that it has no courseId, timeMark or videoUrl. No code here
 * converts between the two types. All fields are public with plain accessors and no logic.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 第一学习进度
 */

public class FirstNotFinishBean extends AppEntity {

    /**
     * chapterId : 0
     * cutFileSize : 0
     * fluentFileSize : 0
     * freePlayTime : 0
     * hdFileSize : 0
     * id : 0
     * name : string
     * playSchedule : 0
     * schedule : 0
     * sequence : 0
     * totalDuration : 0
     * vid : string
     */

    public int chapterId;
    public int cutFileSize;
    public int fluentFileSize;
    /**
     * Nothing ties freePlayTime to totalDuration; for example, freePlayTime 600 with totalDuration
     * 300 is stored as is.
     */
    public int freePlayTime;
    public int hdFileSize;
    public int id;
    public String name;
    /**
     * Strings despite the numeric sample above, so comparing or summing progress needs parsing
     * first. Integer.parseInt throws on a null or non-numeric value.
     */
    public String playSchedule;
    public String schedule;
    public int sequence;
    public int totalDuration;
    /**
     * The video identifier is kept as a String. With no videoUrl field, vid is the only thing this
     * class carries to locate the video.
     */
    public String vid;

    public int getChapterId() {
        return chapterId;
    }

    public int getCutFileSize() {
        return cutFileSize;
    }

    public int getFluentFileSize() {
        return fluentFileSize;
    }

    public int getFreePlayTime() {
        return freePlayTime;
    }

    public int getHdFileSize() {
        return hdFileSize;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlaySchedule() {
        return playSchedule;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getSequence() {
        return sequence;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public String getVid() {
        return vid;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setCutFileSize(int cutFileSize) {
        this.cutFileSize = cutFileSize;
    }

    public void setFluentFileSize(int fluentFileSize) {
        this.fluentFileSize = fluentFileSize;
    }

    public void setFreePlayTime(int freePlayTime) {
        this.freePlayTime = freePlayTime;
    }

    public void setHdFileSize(int hdFileSize) {
        this.hdFileSize = hdFileSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaySchedule(String playSchedule) {
        this.playSchedule = playSchedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}

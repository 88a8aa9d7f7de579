/*
 * Mutable holder for playback state (position, speed, bitrate, status, mode, type, duration) and
 * display details (ids, title, cover URL, course and tutor names). Every accessor reads or writes
 * its field directly with no checks. Status starts at PLAYER_STATUS_STOP and mode at VIDEO. Other
 * numbers start at zero and strings start at null until they are set.
 */
package com.zenlavex.common.helper.mediaplayer.bean;

import com.zenlavex.common.constants.Constant;
import com.zenlavex.lib_base.entity.AppEntity;

public class PlayInfo extends AppEntity {

    private long lastCurrentPosition;

    private double speed;
    private int bitrate;

    /**
     * Starts as PLAYER_STATUS_STOP (0), the same as the int default, so a new instance reads as
     * stopped.
     */
    private int playStatus = PlayStatus.PLAYER_STATUS_STOP;

    /**
     * Starts as VIDEO (1); without this initializer it would be 0, which matches no PlayMode
     * constant.
     */
    private int playMode = PlayMode.VIDEO;

    /**
     * Stays 0 until setPlayType is called.
     */
    @Constant.PLAY_TYPE
    private int playType;

    private long duration;

    private int id;

    private int videoId;

    private int courseId;

    private String title;

    private String coverUrl;

    private String courseName;

    private String tutorName;


    public int getBitrate() {
        return bitrate;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public long getLastCurrentPosition() {
        return lastCurrentPosition;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public int getPlayType() {
        return playType;
    }

    public double getSpeed() {
        return speed;
    }

    public String getTitle() {
        return title;
    }

    public String getTutorName() {
        return tutorName;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastCurrentPosition(long lastCurrentPosition) {
        this.lastCurrentPosition = lastCurrentPosition;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * Takes any int; nothing limits it to the PlayStatus constants.
     */
    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

}

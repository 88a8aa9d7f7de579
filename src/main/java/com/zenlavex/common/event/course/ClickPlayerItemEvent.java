package com.zenlavex.common.event.course;

import com.zenlavex.common.entity.course.special.DirectoryBean;

/**
 * 播放器菜单目录点击: play the chosen lesson of a special course.
 * The positions are the unit index and the lesson index within that unit.
 */
public class ClickPlayerItemEvent {

    private final int courseId;
    private final int lastPlayUnitPos;
    private final int lastPlayChapterPos;
    private final DirectoryBean.VideosBean videosBean;

    public ClickPlayerItemEvent(int courseId, int lastPlayUnitPos, int lastPlayChapterPos, DirectoryBean.VideosBean videosBean) {
        this.courseId = courseId;
        this.lastPlayUnitPos = lastPlayUnitPos;
        this.lastPlayChapterPos = lastPlayChapterPos;
        this.videosBean = videosBean;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getLastPlayUnitPos() {
        return lastPlayUnitPos;
    }

    public int getLastPlayChapterPos() {
        return lastPlayChapterPos;
    }

    public DirectoryBean.VideosBean getVideosBean() {
        return videosBean;
    }
}

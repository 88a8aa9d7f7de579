/*
 * Wraps one VideosBean from CourseDetailEntity's directory as an event payload; the getter returns
 * the same reference the constructor received.
 */
package com.zenlavex.startschool.event;

import com.zenlavex.startschool.entity.CourseDetailEntity;

public class ChangeVidEvent {
    private CourseDetailEntity.DirectoryBean.VideosBean videosBean;

    public ChangeVidEvent(CourseDetailEntity.DirectoryBean.VideosBean videosBean) {
        this.videosBean = videosBean;
    }

    public CourseDetailEntity.DirectoryBean.VideosBean getVideosBean() {
        return videosBean;
    }
}

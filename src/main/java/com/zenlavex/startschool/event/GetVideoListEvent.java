/*
 * Carries a list of VideosBean from a course detail directory; getVideoList returns the very list
 * passed in, so a receiver's changes are seen by the sender too.
 */
package com.zenlavex.startschool.event;

import com.zenlavex.startschool.entity.CourseDetailEntity;

import java.util.List;

public class GetVideoListEvent {
    private List<CourseDetailEntity.DirectoryBean.VideosBean> videosBeanList;

    public GetVideoListEvent(List<CourseDetailEntity.DirectoryBean.VideosBean> videosBeanList) {
        this.videosBeanList = videosBeanList;
    }

    public List<CourseDetailEntity.DirectoryBean.VideosBean> getVideoList() {
        return videosBeanList;
    }
}

package com.zenlavex.common.entity.course.skill;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * The tutorial video of a skill course class (a player vid).
 */
public class VideoInfoBean extends AppEntity {

    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}

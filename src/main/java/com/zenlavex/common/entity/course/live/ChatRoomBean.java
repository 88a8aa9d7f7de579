package com.zenlavex.common.entity.course.live;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 直播间: one live session of a live course.
 * liveState: -1 ended (replay), 0 not started, 1 live; canEnter tells whether the room is open.
 * startTime and endTime are in milliseconds.
 */
public class ChatRoomBean extends AppEntity {

    private int id;
    private String name;
    private String url;
    private long startTime;
    private long endTime;
    private String startTimeDes;
    private int liveState;
    private boolean canEnter;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStartTimeDes() {
        return startTimeDes;
    }

    public int getLiveState() {
        return liveState;
    }

    public boolean isCanEnter() {
        return canEnter;
    }
}

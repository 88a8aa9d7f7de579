/*
 * Carries which playback action a media button asked for, as an int.
 */
package com.zenlavex.common.event.course;

public class MediaButtonEvent {

    private int playType;

    public MediaButtonEvent(@PlayType int playType) {
        this.playType = playType;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    // 媒体按键对应的播放操作
    public @interface PlayType {
        /**
         * The annotation declares no Target or Retention and the constructor checks nothing, so
         * any int is stored; only 0 to 3 have names here.
         */
        int PAUSE = 0;
        int PLAY = 1;
        int PREVIOUS = 2;
        int NEXT = 3;
    }
}

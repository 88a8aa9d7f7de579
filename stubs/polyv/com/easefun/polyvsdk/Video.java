/*
 * Stand-in for the older Polyv VOD player API (com.easefun.polyvsdk), which no registry serves:
 * only what the older app calls.
 */
package com.easefun.polyvsdk;

public class Video {

    /** Playback speeds of HLS videos. */
    public enum HlsSpeedType {
        SPEED_1X, SPEED_1_5X;

        /** The speed of a stored name, or null.*/
        public static HlsSpeedType getHlsSpeedType(String name) {
            for (HlsSpeedType t : values()) {
                if (t.name().equals(name)) {
                    return t;
                }
            }
            return null;
        }
    }
}

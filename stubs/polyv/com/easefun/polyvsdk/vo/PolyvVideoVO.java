// Stand-in for the Polyv VOD SDK's video info PolyvVideoVO. A stand-in video is STAND_IN_LENGTH_MS
// long, has three bitrates and an audio track, and no title or file sizes (callers keep their own).
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    /** The length of every stand-in video: five minutes. */
    public static final long STAND_IN_LENGTH_MS = 5 * 60 * 1000L;

    public String getTitle() {
        return "";
    }

    /** Number of bitrates (fluent, high, super). */
    public int getDfNum() {
        return 3;
    }

    public boolean hasAudioPath() {
        return true;
    }

    /** Size in bytes of the file for a bitrate and file type: unknown here, so 0. */
    public long getFileSizeMatchVideoType(int bitrate, int fileType) {
        return 0;
    }

    public long getDuration() {
        return STAND_IN_LENGTH_MS;
    }
}

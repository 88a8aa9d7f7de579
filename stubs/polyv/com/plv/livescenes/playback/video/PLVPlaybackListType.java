// Stand-in for the Polyv live SDK's PLVPlaybackListType: which list a replay comes from.
package com.plv.livescenes.playback.video;

public enum PLVPlaybackListType {
    PLAYBACK
}

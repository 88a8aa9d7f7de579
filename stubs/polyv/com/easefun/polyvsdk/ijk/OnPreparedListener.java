/*
 * Stand-in for the older Polyv VOD player API (com.easefun.polyvsdk), which no registry serves:
 * only what the older app calls.
 */
package com.easefun.polyvsdk.ijk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface OnPreparedListener {
    void onPrepared(IMediaPlayer mp);
}

// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnPlayPauseListener: playback
// started, paused, or reached the end (when no IPolyvOnCompletionListener2 is set).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPlay();

    void onPause();

    void onCompletion();
}

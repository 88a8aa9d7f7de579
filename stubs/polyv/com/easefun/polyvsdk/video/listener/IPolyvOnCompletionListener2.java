// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnCompletionListener2: playback
// reached the end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}

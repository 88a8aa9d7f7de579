// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnGestureLeftUpListener: an upward
// drag on the left half (first move: start, finger lifted: end).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}

// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnGestureRightUpListener: an upward
// drag on the right half (first move: start, finger lifted: end).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}

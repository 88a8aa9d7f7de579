// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnGestureRightDownListener: a
// downward drag on the right half (first move: start, finger lifted: end).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}

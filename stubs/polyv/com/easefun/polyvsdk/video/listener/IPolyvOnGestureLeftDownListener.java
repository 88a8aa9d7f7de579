// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnGestureLeftDownListener: a
// downward drag on the left half (first move: start, finger lifted: end).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean start, boolean end);
}

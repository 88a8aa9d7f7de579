// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnGestureSwipeRightListener: a
// rightward drag: start on the first move, times counts the moves, end when the finger is
// lifted.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, int times, boolean end);
}

// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnGestureDoubleClickListener: a
// double tap on the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}

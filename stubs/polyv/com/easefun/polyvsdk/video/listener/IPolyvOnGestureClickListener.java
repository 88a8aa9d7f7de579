// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnGestureClickListener: a single
// tap on the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}

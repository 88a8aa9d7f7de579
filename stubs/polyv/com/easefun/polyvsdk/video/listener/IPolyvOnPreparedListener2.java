// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnPreparedListener2: the video is
// prepared (then it starts playing).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}

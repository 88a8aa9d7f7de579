// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnGetCurrentPositionListener: the
// position in ms of the playing vid, every interval while playing.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGetCurrentPositionListener {
    void onGet(String vid, int position);
}

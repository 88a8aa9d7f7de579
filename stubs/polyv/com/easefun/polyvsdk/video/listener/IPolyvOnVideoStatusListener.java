// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnVideoStatusListener: the loaded
// video's status (60 and above: playable).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}

// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnChangeModeListener: the play mode
// changed to "video" or "audio".
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnChangeModeListener {
    void onChangeMode(String changedMode);
}

// Stand-in for the Polyv VOD SDK's video view listener IPolyvOnVideoPlayErrorListener2: a play
// error with its code; returns whether it was handled.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int playErrorReason);
}

// Stand-in for the Polyv VOD SDK's IPolyvVideoView: the player type a media controller is handed
// (the app's controllers cast it to PolyvVideoView).
package com.easefun.polyvsdk.video;

public interface IPolyvVideoView {
}

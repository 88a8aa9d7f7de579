// Stand-in for the Polyv VOD SDK's downloader listener IPolyvDownloaderSpeedListener: the speed
// callback (bytes per second).
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {
    void onSpeed(int speed);
}

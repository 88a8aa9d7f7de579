// Stand-in for the Polyv VOD SDK's downloader listener IPolyvDownloaderStartListener2: the start
// callback.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener2 {
    void onStart();
}

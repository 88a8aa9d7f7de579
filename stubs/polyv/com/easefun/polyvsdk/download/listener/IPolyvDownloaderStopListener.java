// Stand-in for the Polyv VOD SDK's downloader listener IPolyvDownloaderStopListener: the
// callback for a task that was stopped.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStopListener {
    void onStop();
}

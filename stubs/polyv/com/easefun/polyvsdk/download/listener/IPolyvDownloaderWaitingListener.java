// Stand-in for the Polyv VOD SDK's downloader listener IPolyvDownloaderWaitingListener: the
// callback for a task that enters the queue.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderWaitingListener {
    void onEnterWaiting();
}

/*
 * Event holding a download page type. The no-argument constructor leaves the type at 0 until
 * setDownloadPageType is called.
 */
package com.zenlavex.common.event.download;

public class DeleteDownloadCacheEvent {


    public DeleteDownloadCacheEvent() {
    }


    private int downloadPageType;


    public int getDownloadPageType() {
        return downloadPageType;
    }

    public void setDownloadPageType(int downloadPageType) {
        this.downloadPageType = downloadPageType;
    }

    public DeleteDownloadCacheEvent(int paramsType) {
        downloadPageType = paramsType;
    }
}

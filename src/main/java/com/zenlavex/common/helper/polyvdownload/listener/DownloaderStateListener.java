/*
 * Implements five Polyv downloader callback interfaces with no-op bodies, so one object can be
 * registered for start, speed, progress, waiting and stop events.
 */
package com.zenlavex.common.helper.polyvdownload.listener;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;

import org.jetbrains.annotations.NotNull;

/**
 * Empty adapter for the Polyv downloader listeners; subclasses override only what they need.
 */
public class DownloaderStateListener implements IPolyvDownloaderStartListener2, IPolyvDownloaderSpeedListener,
        IPolyvDownloaderProgressListener2, IPolyvDownloaderWaitingListener,IPolyvDownloaderStopListener {
    @Override
    public void onDownloadSuccess(int bitRate) {

    }

    /**
     * Does nothing, so failures are silently dropped unless a subclass overrides this.
     */
    @Override
    public void onDownloadFail(@NonNull @NotNull PolyvDownloaderErrorReason polyvDownloaderErrorReason) {

    }

    /**
     * Reports the bytes done so far and the total; a subclass that turns these into a percentage
     * should check that total is above zero before dividing.
     */
    @Override
    public void onDownload(long current, long total) {

    }

    @Override
    public void onSpeed(int speed) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnterWaiting() {

    }

    /**
     * Likewise a no-op by default.
     */
    @Override
    public void onStop() {

    }
}

// Stand-in for the Polyv VOD SDK's downloader listener IPolyvDownloaderProgressListener2: progress
// in bytes, success with the bitrate that was saved, and failure with its reason.
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {
    void onDownload(long current, long total);

    void onDownloadSuccess(int bitRate);

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}

/*
 * Plain int constants for download status, where -1 means the item was never added.
 */
package com.zenlavex.common.helper.polyvdownload.constants;

public @interface DownloadState {

    int NO_DOWNLOAD_ADDED = -1;//没有添加
    int DOWNLOADING = 0;//正在下载
    int DOWNLOAD_COMPLETED = 1;//下载完成
}

/*
 * Callbacks for a file download: start, failure and success, each tied to the target file, plus
 * progress from the base listener.
 */
package com.zenlavex.base.net;

import java.io.File;

/**
 * 说明: 文件下载的回调
 */
public interface OnFileDownloadListener extends OnProgressListener {

    void onStart(File file);

    void onFailure(Exception ex);

    void onSuccess(File file);

    /**
     * Leaves onStart, onFailure and onProgress empty, so a subclass needs to implement only
     * onSuccess.
     */
    abstract class OnFileDownloadListenerSuccessWrapper implements OnFileDownloadListener{

        @Override
        public void onStart(File file) {

        }

        @Override
        public void onFailure(Exception ex) {

        }

        @Override
        public void onProgress(long pos, long total) {

        }

    }
}

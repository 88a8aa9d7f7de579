/*
 * Adds start, success and failure callbacks, each tagged or carrying an exception, to progress
 * reporting. The nested abstract wrapper gives empty failure, progress and start bodies, so a
 * subclass only needs to implement onSuccess.
 */
package com.zenlavex.lib_base.helper.httpfile;

    public interface OnFileDownloadListener extends OnProgressListener {
        void onSuccess(Object tag);//下载成功回调

        void onFailure(Exception e);//下载失败回调

        void onStart(Object tag);//下载开始回调

        public abstract class OnFileDownloadListenerSuccessWrapper implements OnFileDownloadListener {

            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onProgress(long myProgress, long max) {

            }

            @Override
            public void onStart(Object tag) {

            }
        }
    }

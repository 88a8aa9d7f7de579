/*
 * A single callback that passes the current progress value together with its maximum.
 */
package com.zenlavex.lib_base.helper.httpfile;

public interface OnProgressListener {
    void onProgress(long myProgress, long max);//进度回调
}

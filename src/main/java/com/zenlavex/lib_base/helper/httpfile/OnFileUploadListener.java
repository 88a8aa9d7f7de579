/*
 * Upload callbacks for start, success with a URL string, and failure, plus progress.
 */
package com.zenlavex.lib_base.helper.httpfile;

public interface OnFileUploadListener extends OnProgressListener {
    void onSuccess(String url);

    void onFailure(Exception e);

    void onStart();//开始上传回调
}

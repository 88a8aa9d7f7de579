/*
 * Upload callbacks; onSuccess receives the server's response body as text.
 */
package com.zenlavex.base.net;

/**
 * 说明: 文件上传的回调
 */
public interface OnFileUploadListener extends OnProgressListener {

    void onStart();

    void onFailure(Exception ex);

    void onSuccess(String msg);

}

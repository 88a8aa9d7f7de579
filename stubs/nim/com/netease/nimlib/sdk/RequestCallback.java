/*
 * Stand-in for the NetEase NIM SDK / UIKit (com.netease.nimlib), which no registry serves: only what the older
 * app calls. The result of a request.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}

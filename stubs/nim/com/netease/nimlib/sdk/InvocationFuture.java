/*
 * Stand-in for the NetEase NIM SDK / UIKit (com.netease.nimlib), which no registry serves: only what the older
 * app calls. A pending request whose callback runs on the main thread.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}

/*
 * Stand-in for the NetEase NIM SDK / UIKit (com.netease.nimlib), which no registry serves: only what the older
 * app calls. A pending request.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}

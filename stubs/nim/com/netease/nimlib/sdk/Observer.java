/*
 * Stand-in for the NetEase NIM SDK / UIKit (com.netease.nimlib), which no registry serves: only what the older
 * app calls. An event listener.
 */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}

/*
 * Stand-in for the NetEase NIM SDK / UIKit (com.netease.nimlib), which no registry serves: only what the older
 * app calls. Connection states.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED
}

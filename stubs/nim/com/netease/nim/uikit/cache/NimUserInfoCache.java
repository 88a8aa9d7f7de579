/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls.
 */
package com.netease.nim.uikit.cache;

public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /** The display name of an account (the account itself here). */
    public String getUserName(String account) {
        return account;
    }
}

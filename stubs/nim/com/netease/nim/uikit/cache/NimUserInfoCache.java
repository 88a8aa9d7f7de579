/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app calls.
 */
package com.netease.nim.uikit.cache;

public class NimUserInfoCache {
}

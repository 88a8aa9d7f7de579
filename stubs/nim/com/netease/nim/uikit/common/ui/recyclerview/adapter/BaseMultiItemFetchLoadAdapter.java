/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app calls.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

public class BaseMultiItemFetchLoadAdapter {
}

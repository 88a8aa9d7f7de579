/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app calls.
 */
package com.netease.nim.uikit.common.fragment;

public class TFragment extends android.support.v4.app.Fragment {
}

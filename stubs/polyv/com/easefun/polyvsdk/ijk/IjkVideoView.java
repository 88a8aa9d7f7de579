/*
 * Stand-in for the older Polyv VOD player API (com.easefun.polyvsdk.ijk): only what the older app calls.
 */
package com.easefun.polyvsdk.ijk;

public class IjkVideoView extends android.widget.FrameLayout {
}

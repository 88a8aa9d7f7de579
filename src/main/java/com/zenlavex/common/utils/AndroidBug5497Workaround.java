/*
 * Shrinks the activity's content view while the soft keyboard covers a large share of the screen,
 * and puts back its saved height when the keyboard goes away. The constructor, reached through
 * assistActivity, registers a global layout listener on the first child of the content frame. On
 * each layout pass the listener works out the usable height and acts only when that height has
 * changed since the last pass.
 */
package com.zenlavex.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * android 全屏模式沉浸式状态栏，底部布局上移的问题
 */
public class AndroidBug5497Workaround {

    private final boolean mIsFullScreen;

    public static void assistActivity(Activity activity, boolean isFullScreen) {
        // The instance is not stored here; the registered lambda captures it, so it lives as long
        // as that listener stays registered.
        new AndroidBug5497Workaround(activity, isFullScreen);
    }

    private final View mChildOfContent;
    /**
     * usableHeightPrevious starts at 0, so the first pass acts unless the usable height is 0;
     * frameLayoutHeight holds the original layout height, with 0 meaning not yet saved.
     */
    private int usableHeightPrevious, frameLayoutHeight = 0;
    private final FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity, boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> possiblyResizeChildOfContent());
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent
                .getLayoutParams();
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        if (mIsFullScreen) {
            // In full-screen mode the height is counted from the top of the screen, so the area
            // above r.top is included.
            return (r.bottom);
        }
        return (r.bottom - r.top);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter counts as the keyboard: root 2000, usable 1100 gives
            // 900 > 500, so height becomes 1100; usable 1900 gives 100, so the saved height is
            // restored.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (frameLayoutHeight == 0) {
                    // The height is saved only once, so a later keyboard opening does not
                    // overwrite the original with an already shrunk value.
                    frameLayoutHeight = frameLayoutParams.height;
                }
                frameLayoutParams.height = usableHeightSansKeyboard
                        - heightDifference;
            } else {
                // keyboard probably just became hidden
                if (frameLayoutHeight != 0) {
                    frameLayoutParams.height = frameLayoutHeight;
                }
            }
            // The changed params take effect only after a new layout; usableHeightPrevious is
            // updated next, so the pass this layout triggers sees no change and does nothing.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

}

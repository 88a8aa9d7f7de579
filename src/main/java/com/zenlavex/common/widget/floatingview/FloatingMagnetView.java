/*
 * Provides a FrameLayout that holds a listener for a floating window and tests whether a touch
 * lands outside its on-screen rectangle.
 */
package com.zenlavex.common.widget.floatingview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 悬浮窗的容器：保存点击/移除的监听，判断触摸点是否落在悬浮窗之外
 */
public class FloatingMagnetView extends FrameLayout {

    protected MagnetViewListener mMagnetViewListener;
    private final Rect mScreenRect = new Rect();
    private final int[] mLocation = new int[2];

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    /**
     * 触摸点（屏幕坐标）是否在悬浮窗之外；未显示时都算在外面
     */
    public boolean isOutOfBounds(MotionEvent event) {
        // A hidden or detached view has no on-screen area, so every touch counts as outside.
        if (getVisibility() != VISIBLE || !isAttachedToWindow()) {
            return true;
        }
        // Both the view's position and the event use screen coordinates, so the result does not
        // depend on which view received the event. The rect and array are reused for each call.
        getLocationOnScreen(mLocation);
        mScreenRect.set(mLocation[0], mLocation[1], mLocation[0] + getWidth(), mLocation[1] + getHeight());
        return !mScreenRect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}

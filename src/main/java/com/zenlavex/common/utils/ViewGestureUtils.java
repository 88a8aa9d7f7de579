/*
 * Turns raw touch events of one view into calls on a MyGestureCallBack. A GestureDetector handles
 * single-finger taps, long press and flings, and a ScaleGestureDetector handles two-finger zoom.
 * Both are fed from one OnTouchListener that replaces any listener the view had, so the last call
 * for a view wins.
 */
package com.zenlavex.common.utils;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 给View添加手势回调：单击、双击、长按、上下左右滑动、双指缩放
 */
public class ViewGestureUtils {

    /**
     * Minimum travel in pixels, along the dominant direction, before a fling counts as a swipe.
     */
    private static final int MIN_FLING_DISTANCE = 50;

    private static volatile ViewGestureUtils sInstance;

    public static ViewGestureUtils getInstance() {
        if (sInstance == null) {
            synchronized (ViewGestureUtils.class) {
                if (sInstance == null) {
                    sInstance = new ViewGestureUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 替换View原有的OnTouchListener
     */
    @SuppressLint("ClickableViewAccessibility")
    public void addTouchEventCallBack(View view, MyGestureCallBack callBack) {
        if (view == null || callBack == null) {
            return;
        }
        GestureDetector gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Consuming the down event keeps the rest of the gesture coming to this listener.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                callBack.onClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                callBack.doubleClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                callBack.onLongPress();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                // The larger of horizontal and vertical travel picks the axis, then the 50 px
                // threshold picks the side. For example, dx 80 with dy -30 calls scrollToRight,
                // while dx 40 with dy 20 calls nothing but is still consumed.
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > MIN_FLING_DISTANCE) {
                        callBack.scrollToRight();
                    } else if (dx < -MIN_FLING_DISTANCE) {
                        callBack.scrollToLeft();
                    }
                } else {
                    // Screen y grows downward, so a positive dy means a swipe toward the bottom.
                    if (dy > MIN_FLING_DISTANCE) {
                        callBack.scrollToBottom();
                    } else if (dy < -MIN_FLING_DISTANCE) {
                        callBack.scrollToTop();
                    }
                }
                return true;
            }
        });
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // The factor is relative to the previous scale event, so a pinch reports many
                // small steps, such as 1.03 to zoomToMax on each move while the fingers spread.
                if (scale > 1f) {
                    callBack.zoomToMax(scale);
                } else if (scale < 1f) {
                    callBack.zoomToMin(scale);
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                callBack.zoomStop();
            }
        });
        view.setOnTouchListener((v, event) -> {
            // The scale detector sees every event first. While a second finger is down, the event
            // stops here, so two-finger moves are not read as swipes.
            scaleDetector.onTouchEvent(event);
            if (event.getPointerCount() > 1) {
                return true;
            }
            return gestureDetector.onTouchEvent(event);
        });
    }

    /**
     * 只需实现关心的手势
     */
    public interface MyGestureCallBack {
        default void onClick() {
        }

        default void doubleClick() {
        }

        default void onLongPress() {
        }

        default void scrollToTop() {
        }

        default void scrollToBottom() {
        }

        default void scrollToLeft() {
        }

        default void scrollToRight() {
        }

        default void zoomToMin(float scale) {
        }

        default void zoomToMax(float scale) {
        }

        default void zoomStop() {
        }
    }
}

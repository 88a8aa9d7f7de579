// Stand-in for the Polyv VOD SDK's PolyvVideoViewListenerEvent: the base of PolyvVideoView that
// keeps the listeners the pages set. PolyvVideoView calls them.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

public abstract class PolyvVideoViewListenerEvent extends FrameLayout {
    IPolyvOnPreparedListener2 preparedListener;
    IPolyvOnPlayPauseListener playPauseListener;
    IPolyvOnCompletionListener2 completionListener;
    IPolyvOnVideoPlayErrorListener2 playErrorListener;
    IPolyvOnGestureClickListener gestureClickListener;
    IPolyvOnGestureDoubleClickListener gestureDoubleClickListener;
    IPolyvOnGestureLeftUpListener gestureLeftUpListener;
    IPolyvOnGestureLeftDownListener gestureLeftDownListener;
    IPolyvOnGestureRightUpListener gestureRightUpListener;
    IPolyvOnGestureRightDownListener gestureRightDownListener;
    IPolyvOnGestureSwipeLeftListener gestureSwipeLeftListener;
    IPolyvOnGestureSwipeRightListener gestureSwipeRightListener;
    IPolyvOnChangeModeListener changeModeListener;
    IPolyvOnVideoStatusListener videoStatusListener;
    IPolyvOnGetCurrentPositionListener positionListener;
    int positionInterval = 1000;

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        preparedListener = listener;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        playPauseListener = listener;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        completionListener = listener;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        playErrorListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        gestureClickListener = listener;
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener listener) {
        gestureDoubleClickListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        gestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        gestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        gestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        gestureRightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        gestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        gestureSwipeRightListener = listener;
    }

    public void setOnChangeModeListener(IPolyvOnChangeModeListener listener) {
        changeModeListener = listener;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
        videoStatusListener = listener;
    }

    public void setOnGetCurrentPositionListener(IPolyvOnGetCurrentPositionListener listener) {
        positionListener = listener;
    }

    /** The listener hears the position every intervalMs while playing. */
    public void setOnGetCurrentPositionListener(int intervalMs, IPolyvOnGetCurrentPositionListener listener) {
        positionInterval = intervalMs > 0 ? intervalMs : 1000;
        positionListener = listener;
    }
}

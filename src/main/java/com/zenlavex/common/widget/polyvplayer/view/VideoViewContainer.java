/*
 * A FrameLayout subclass with the two standard constructors and no added behaviour, giving the
 * player's container a distinct type.
 */
package com.zenlavex.common.widget.polyvplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 播放器的容器
 */
public class VideoViewContainer extends FrameLayout {

    public VideoViewContainer(Context context) {
        super(context);
    }

    public VideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

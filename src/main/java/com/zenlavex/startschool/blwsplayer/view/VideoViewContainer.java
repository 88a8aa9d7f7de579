package com.zenlavex.startschool.blwsplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The frame around the player of a study class video task.
 */
public class VideoViewContainer extends RelativeLayout {

    public VideoViewContainer(Context context) {
        super(context);
    }

    public VideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

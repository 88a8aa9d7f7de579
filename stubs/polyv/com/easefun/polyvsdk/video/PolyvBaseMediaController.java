// Stand-in for the Polyv VOD SDK's PolyvBaseMediaController: the base of the app's player
// controllers, a FrameLayout they inflate into, with the methods the video view and the pages call.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PolyvBaseMediaController extends FrameLayout {

    public PolyvBaseMediaController(Context context) {
        super(context);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by PolyvVideoView.setMediaController with the video view. */
    public abstract void setMediaPlayer(IPolyvVideoView player);

    /** Called by PolyvVideoView.setMediaController with the video view. */
    public abstract void setAnchorView(View view);

    public abstract boolean isShowing();

    public abstract void show();

    public abstract void show(int timeout);

    public abstract void hide();

    /** The base holds nothing to free. */
    public void release() {
    }

    /** The base holds nothing to free. */
    public void destroy() {
    }
}

package com.zenlavex.lib.widget.photoview;

import android.view.View;

/**
 * The tap callbacks of a PhotoView.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** A tap on the picture, x and y as fractions of its size. */
        void onPhotoTap(View view, float x, float y);

        /** A tap beside the picture. */
        void onOutsidePhotoTap();
    }
}

// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes.photoview): a tap on the photo.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * @param x where the tap fell across the shown picture, from 0 (left edge) to 1 (right edge)
     * @param y the same from top to bottom
     */
    void onPhotoTap(ImageView view, float x, float y);
}

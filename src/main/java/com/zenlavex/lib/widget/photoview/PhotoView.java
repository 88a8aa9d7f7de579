/*
 * An ImageView that fits its picture centred and turns a confirmed single tap into a callback: the
 * tap point is mapped onto the picture's displayed rectangle and reported as fractions of its
 * width and height, or reported as outside when it misses the picture. A GestureDetector fed from
 * onTouchEvent does the tap recognition.
 */
package com.zenlavex.lib.widget.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A full-size picture that tells taps on it (or beside it) to its OnPhotoTapListener.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher.OnPhotoTapListener mTapListener;
    private final GestureDetector mDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector consumes an event, ImageView's own handling of it is skipped.
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        if (mTapListener == null) {
            return;
        }
        Drawable d = getDrawable();
        // With no drawable the whole view counts as the picture.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (d != null) {
            // The intrinsic bounds are mapped through the image matrix to get where the picture
            // sits on screen, e.g. a 100x50 picture fitted into a 400x400 view covers 0,100 to
            // 400,300.
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
        }
        // The size checks keep the division away from zero; in that example a tap at (200, 150)
        // reports 0.5 and 0.25.
        if (rect.contains(x, y) && rect.width() > 0 && rect.height() > 0) {
            mTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        } else {
            mTapListener.onOutsidePhotoTap();
        }
    }
}

package com.zenlavex.base.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View background helpers.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Sets the view's background; null clears it. */
    public static void setImageViewBackgound(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}

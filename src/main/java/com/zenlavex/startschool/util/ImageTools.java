package com.zenlavex.startschool.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Local artwork for the course pages.
 */
public final class ImageTools {

    private ImageTools() {
    }

    /** The drawable of a resource id. */
    public static Drawable getBitMapDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}

package com.zenlavex.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Pictures from local resources and downloaded bytes.
 */
public final class ImageTools {

    private ImageTools() {
    }

    /** The drawable of a resource id. */
    public static Drawable getBitMapDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The picture the bytes hold, or null. */
    public static Bitmap byteToBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

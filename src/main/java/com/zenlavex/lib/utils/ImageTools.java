package com.zenlavex.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmaps from downloaded bytes.
 */
public final class ImageTools {

    private ImageTools() {
    }

    /** The picture the bytes hold, or null. */
    public static Bitmap byteToBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

package com.zenlavex.startschool.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Pictures from local resources and downloaded bytes (the same as lib.utils.ImageTools).
 */
public final class ImageTools {

    private ImageTools() {
    }

    public static Drawable getBitMapDrawable(Context context, int resId) {
        return com.zenlavex.lib.utils.ImageTools.getBitMapDrawable(context, resId);
    }

    public static Bitmap byteToBitmap(byte[] bytes) {
        return com.zenlavex.lib.utils.ImageTools.byteToBitmap(bytes);
    }
}

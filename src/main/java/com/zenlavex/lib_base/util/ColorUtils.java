/*
 * Scales the alpha channel of an ARGB color int.
 */
package com.zenlavex.lib_base.util;

import android.graphics.Color;

/**
 * 颜色透明度
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * 按 fraction（0..1，超出时截断）缩放颜色的透明度
     */
    public static int changeAlpha(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        // RGB is kept and alpha truncates. Alpha 255 at 0.5 gives 127; a fraction of 1.5 clamps to
        // 1, so alpha stays 255.
        return Color.argb((int) (Color.alpha(color) * f), Color.red(color), Color.green(color), Color.blue(color));
    }
}

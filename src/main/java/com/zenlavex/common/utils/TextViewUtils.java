/*
 * Measures how many characters of a string fit on the first line when it is laid out at a given
 * pixel width with a given paint.
 */
package com.zenlavex.common.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public class TextViewUtils {

    public static int getLineMaxNumber(String text, TextPaint textPaint, int textPaintWidth) {
        if (TextUtils.isEmpty(text) || textPaint == null) {
            return 0;
        }

        // 由于 api23 只能在该 api 下使用 StaticLayout
        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = StaticLayout.Builder
                    .obtain(text, 0, text.length(), textPaint, textPaintWidth)
                    .build();
        } else {
            // The line spacing arguments only change vertical layout, not where the first line
            // breaks.
            staticLayout = new StaticLayout(text, textPaint, textPaintWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 4.0F, false);
        }

        // 拿到一行的最后一个字符位置，可能异常抛给上一层。
        // staticLayout.getLineEnd(1); 可以拿到第二行的末尾
        // staticLayout.getLineEnd(2); 可以拿到第三行的末尾
        return staticLayout.getLineEnd(0);
    }
}

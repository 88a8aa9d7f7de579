/*
 * Scales a bitmap with filtering and can recycle the source, compresses a bitmap to a file after
 * creating missing parent directories, and recycles a bitmap only when it is not already recycled.
 */
package com.zenlavex.lib_base.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图缩放、保存与回收
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 缩放到 width x height；recycle 时回收原图
     */
    public static Bitmap zoomBitmap(Bitmap src, int width, int height, boolean recycle) {
        Bitmap zoomed = Bitmap.createScaledBitmap(src, width, height, true);
        // The scaled result can be the source object itself when the size is unchanged, and
        // recycling it then would destroy the bitmap being returned.
        if (recycle && zoomed != src && !src.isRecycled()) {
            src.recycle();
        }
        return zoomed;
    }

    /**
     * 保存到 filePath（上级目录不存在时创建）
     */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the maximum for lossy formats; PNG ignores the quality value.
            return src.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void releaseBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}

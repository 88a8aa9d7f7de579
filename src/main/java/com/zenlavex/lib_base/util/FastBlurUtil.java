/*
 * Fetches an image over HttpURLConnection, shrinks it by an integer factor, and blurs the small
 * copy with a sampled box filter. The work runs synchronously on the calling thread, and any
 * failure along the way returns null.
 */
package com.zenlavex.lib_base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片的模糊背景（同步下载，须在子线程调用）
 */
public final class FastBlurUtil {

    private FastBlurUtil() {
    }

    /**
     * 下载图片，缩小 scaleRatio 倍后做盒式模糊；失败时返回 null
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 10 s for connecting and another 10 s for reading.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            Bitmap origin;
            try (InputStream in = connection.getInputStream()) {
                origin = BitmapFactory.decodeStream(in);
            } finally {
                // Disconnects even when reading or decoding throws.
                connection.disconnect();
            }
            if (origin == null) {
                return null;
            }
            // Ratios below 1 act as 1, and each side keeps at least 1 pixel: 100x30 at ratio 8
            // gives 12x3.
            int ratio = Math.max(1, scaleRatio);
            Bitmap small = Bitmap.createScaledBitmap(origin, Math.max(1, origin.getWidth() / ratio),
                    Math.max(1, origin.getHeight() / ratio), false);
            // Radius 8 applies to the reduced image, so the visible blur grows with scaleRatio.
            return blur(small, 8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap blur(Bitmap source, int radius) {
        // Copying into a mutable ARGB_8888 bitmap allows pixels to be written back and leaves the
        // source unchanged.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // A separate output array means every average reads unblurred neighbours.
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Steps of 2 sample every other pixel: offsets -8, -6 ... 8 give 9 per axis, so 81
                // samples per pixel at radius 8.
                for (int dy = -radius; dy <= radius; dy += 2) {
                    for (int dx = -radius; dx <= radius; dx += 2) {
                        // Coordinates outside the bitmap clamp to the nearest edge pixel, so n
                        // stays 81 at the borders too.
                        int px = Math.min(w - 1, Math.max(0, x + dx));
                        int py = Math.min(h - 1, Math.max(0, y + dy));
                        int c = pixels[py * w + px];
                        // The unsigned shift keeps alpha non-negative; the other channels use a
                        // signed shift plus a mask.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                // Each channel becomes the integer mean of the n samples, packed back into ARGB.
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        return bitmap;
    }
}

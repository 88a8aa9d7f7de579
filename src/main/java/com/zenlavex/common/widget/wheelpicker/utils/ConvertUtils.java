/*
 * Reads an entire input stream into one UTF-8 string and closes the stream afterwards.
 */
package com.zenlavex.common.widget.wheelpicker.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 数据转换
 */
public class ConvertUtils {

    /**
     * 把输入流按 UTF-8 读成字符串，读完关闭流
     */
    public static String toString(InputStream is) throws IOException {
        // try-with-resources closes the caller's stream even if a read throws; the IOException
        // still propagates.
        try (InputStream in = is; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens once over all the bytes, so multi-byte characters split across
            // 4096-byte reads stay intact.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}

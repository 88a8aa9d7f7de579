/*
 * Closes any Closeable without throwing: null is skipped and an IOException from close is only
 * printed.
 */
package com.zenlavex.lib_base.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流操作
 */
public final class IoUtils {

    private IoUtils() {
    }

    /**
     * 关闭流，null 与关闭时的异常都忽略
     */
    public static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Recursively empties a directory, deleting each child's contents before the child itself because
 * File.delete cannot remove a non-empty directory.
 */
package com.zenlavex.lib_base.util;

import java.io.File;

/**
 * 文件删除
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 删除目录里的全部内容（目录本身保留），全部删掉时为 true
     */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // ok is combined with &= so one failed delete does not stop the rest; it only
                    // makes the final result false.
                    ok &= deleteAllInDir(file);
                }
                ok &= file.delete();
            }
        }
        return ok;
    }
}

/*
 * Picks an app cache directory and reads a whole file into a byte array through a read-only memory
 * map. Any I/O failure ends in null rather than an exception.
 */
package com.zenlavex.lib_base.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 文件读取与缓存目录
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * 外部缓存目录，没有时为内部缓存目录
     */
    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when shared storage is unavailable, so the internal cache
        // directory is used instead.
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /**
     * 以内存映射读出整个文件，失败时返回 null
     */
    public static byte[] readFile2BytesByMap(File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            // load() pages the mapping in before the copy. An empty file yields an empty array,
            // and a missing file ends in the catch.
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size()).load();
            byte[] bytes = new byte[(int) channel.size()];
            buffer.get(bytes, 0, bytes.length);
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

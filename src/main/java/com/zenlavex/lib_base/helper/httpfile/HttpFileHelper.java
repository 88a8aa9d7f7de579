/*
 * Downloads a URL to a file asynchronously and reports each step to a listener on the main thread.
 * The four public entry points only pick the target file, from a Context directory or a given
 * path, and hand it to the private download method. That method posts onStart, builds the request
 * and enqueues it on a shared OkHttp client. The response callback then streams the body to disk
 * on an OkHttp worker thread, posting progress per chunk and then success or failure. All posts go
 * through one main-thread Handler, so listener calls arrive in the order they were posted.
 */
package com.zenlavex.lib_base.helper.httpfile;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（OkHttp，异步），回调都在主线程：onStart(目标 File) → onProgress → onSuccess(File) 或 onFailure
 */
public final class HttpFileHelper {

    /**
     * One client shared by every download, so its connection pool and the 30 s connect and 40 s
     * read limits apply to all of them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .build();
    /**
     * Every listener call goes through this main-looper Handler, whatever thread the call starts
     * on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpFileHelper() {
    }

    /**
     * 下载到公共目录，如 Environment.DIRECTORY_PICTURES
     */
    public static void downFileToPublicDir(Context context, String url, String fileName, String dirType, OnFileDownloadListener listener) {
        download(url, new File(Environment.getExternalStoragePublicDirectory(dirType), fileName), listener);
    }

    /**
     * 下载到应用自己的外部文件目录（dirType 同上）
     */
    public static void downFileToLocalCacheDir(Context context, String url, String fileName, String dirType, OnFileDownloadListener listener) {
        // Null when external storage is unavailable; the path then falls back to a dirType-named
        // folder under the internal files directory.
        File dir = context.getExternalFilesDir(dirType);
        download(url, new File(dir != null ? dir : new File(context.getFilesDir(), dirType), fileName), listener);
    }

    /**
     * 下载到应用缓存目录
     */
    public static void download(Context context, String url, String fileName, OnFileDownloadListener listener) {
        // Falls back to the internal cache directory when the external one is null.
        File dir = context.getExternalCacheDir();
        download(url, new File(dir != null ? dir : context.getCacheDir(), fileName), listener);
    }

    /**
     * 下载到 dirPath 目录
     */
    public static void download(Context context, String dirPath, String url, String fileName, OnFileDownloadListener listener) {
        download(url, new File(dirPath, fileName), listener);
    }

    private static void download(String url, File file, OnFileDownloadListener listener) {
        // Posted before the URL is parsed, so a listener sees onStart even for a request that then
        // fails at once.
        MAIN.post(() -> listener.onStart(file));
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; it is
            // reported through onFailure and does not reach the caller.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> listener.onFailure(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The try-with-resources closes the body, which releases the connection whether
                // the copy succeeds or throws.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status such as 404 becomes an IOException, so it takes the same
                    // onFailure path as I/O errors.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("下载失败：HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    // mkdirs runs only when the parent is missing, and a failed create stops
                    // before any file is opened.
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("无法创建目录：" + parent);
                    }
                    // OkHttp reports -1 when the length is unknown, so listeners then receive
                    // total = -1.
                    long total = body.contentLength();
                    long written = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            written += count;
                            // The lambda captures this effectively final copy and not the running
                            // total that keeps changing. After chunks of 8192 and 1000 bytes, the
                            // two posts carry 8192 and 9192.
                            long progress = written;
                            MAIN.post(() -> listener.onProgress(progress, total));
                        }
                    }
                    // Reached only after the output stream is closed, so the file is complete when
                    // onSuccess runs.
                    MAIN.post(() -> listener.onSuccess(file));
                } catch (IOException e) {
                    MAIN.post(() -> listener.onFailure(e));
                }
            }
        });
    }
}

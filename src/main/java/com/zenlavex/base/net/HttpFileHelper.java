/*
 * Wraps the HttpRequest library for blocking transfers: downloading a URL into a local file,
 * multipart-uploading a file with optional headers and form fields, and reading a URL into a byte
 * array. Every public path first calls httpRequestInit, which lazily installs a process-wide
 * connection factory with fixed timeouts and creates a Handler on the main looper. Transfers run
 * on the calling thread, while listener callbacks (start, progress, success, failure) are posted
 * to that Handler, so they run later, in posting order, on the UI thread. Progress reaches the
 * listener through a reusable ProgressRunnable that holds the latest counts.
 */
package com.zenlavex.base.net;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.github.kevinsawicki.http.HttpRequest;
import com.zenlavex.base.utils.IoUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.Set;

/**
 * 说明: HttpRequest操作管理类，进行下载、上传操作
 * 内部则进行封装，细化一些操作
 */
public class HttpFileHelper {
    final static boolean IS_GZIP = true;
    final static boolean IS_ENCODE = true;
    /**
     * Connect and read timeouts in milliseconds, applied by the factory in httpRequestInit to
     * every connection it opens: 30 s to connect, 40 s between reads.
     */
    final static int CONNECT_TIME_OUT = 30000;
    final static int READ_TIME_OUT = 40000;

    /**
     * Built once by httpRequestInit and registered globally with HttpRequest, so the timeouts
     * reach every HttpRequest created afterwards in the process, not only those made here.
     */
    private static HttpRequest.ConnectionFactory sConnectionFactory;
    /**
     * Main-looper Handler that every listener callback is posted through; it stays null until
     * httpRequestInit runs, which is why each transfer calls that first.
     */
    private static Handler mRefreshHandler;

    /**
     * Running byte count. Each download keeps its own count instead of using this field.
     */
    private static long totalWritten = 0;

    /**
     * 说明: HttpRequest下载资源,并以文件的格式存储在本地,底层使用IO流实现
     *
     * @param context  context
     * @param url      需要下载的资源路径
     * @param fileName 下载到保存的本地路径
     * @return 本地文件
     */
    public static File download(Context context, String url, String fileName) {
        return download(context, url, fileName, null);
    }

    /**
     * 说明: HttpRequest下载资源,并以文件的格式存储在本地,底层使用IO流实现
     *
     * @param context  context
     * @param url      需要下载的资源路径
     * @param fileName 下载到保存的本地路径
     * @param handle   进度条反馈
     * @return 本地文件
     */
    public static File download(Context context, String url, String fileName, final OnFileDownloadListener handle) {
        // Resolves fileName against the cache root from IoUtils and hands off to the file-based
        // overload.
        File file = new File(IoUtils.getCacheRootPath(context), fileName);
        return download(url, file, handle);
    }

    /**
     * 说明: HttpRequest下载资源,并以文件的格式存储在本地,底层使用IO流实现
     *
     * @param context  context
     * @param url      需要下载的资源路径
     * @param fileName 下载到保存的本地路径
     * @param handle   进度条反馈
     * @return 本地文件
     */
    public static File downloadFile(Context context, String url, String fileName, final OnFileDownloadListener handle) {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName() + File.separator + "audio" + File.separator;
        // The target also lives under IoUtils' cache root, the same place download(Context,
        // String, String, ...) uses.
        File file = new File(IoUtils.getCacheRootPath(context), fileName);
        return download(url, file, handle);
    }

    /**
     * 说明: HttpRequest下载资源,并以文件的格式存储在本地,底层使用IO流实现
     *
     * @param url  需要下载的资源路径
     * @param file file 下载到保存的本地路径
     * @return 本地文件
     */
    public static File download(String url, File file) {
        return download(url, file, null);
    }

    /**
     * 说明: HttpRequest下载资源,并以文件的格式存储在本地,底层使用IO流实现
     *
     * @param url  需要下载的资源路径
     * @param file file 下载到保存的本地路径
     * @return 本地文件
     */
    public static File download(String url, final File file, final OnFileDownloadListener handle) {
        // Must come first: it creates mRefreshHandler, which every post below dereferences.
        httpRequestInit();

        // Only builds the request; the connection is made by ok() below, so onStart is posted
        // before any network traffic.
        HttpRequest request = HttpRequest.get(url);
        FileOutputStream output = null;
        try {
            if (handle != null) {
                mRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handle.onStart(file);
                    }
                });
            }
            // Only a 200 response is written to disk; any other status posts neither onSuccess nor
            // onFailure, and the file is still returned.
            if (request.ok()) {
                // A one-element array lets the anonymous stream subclass add to a counter declared
                // in this method.
                final long[] written = {0};
                // Content-Length as an int, or -1 when the server omits it; it is passed on
                // unchanged as the progress total.
                long length = request.getConnection().getContentLength();

                final ProgressRunnable progressRunnable = new ProgressRunnable(length, handle);
                // Counts only bytes passed to write(byte[], int, int); writes made through the
                // other overloads would bypass the count.
                output = new FileOutputStream(file) {

                    @Override
                    public void write(byte[] buffer, int offset, int count) throws IOException {
                        super.write(buffer, offset, count);
                        written[0] += count;
                        if (handle != null) {
                            progressRunnable.updateProgress(written[0]);
                            // The same runnable is posted after every write and reads
                            // handledLength only when it runs, so several queued posts can report
                            // the same latest count.
                            mRefreshHandler.post(progressRunnable);
                        }
                    }

                };
                // Blocks until the whole response body has been copied into output.
                request.receive(output);
                if (handle != null) {
                    mRefreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handle.onSuccess(file);
                        }
                    });
                }
            }
        } catch (HttpRequest.HttpRequestException e) {
            // Failures are logged and sent to onFailure, and the method still returns file with
            // whatever was written to it.
            e.printStackTrace();
            if (handle != null) {
                mRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handle.onFailure(e);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (handle != null) {
                mRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handle.onFailure(e);
                    }
                });
            }
        } finally {
            // This close covers both success and failure; output stays null when the status was
            // not 200 or the exception came before the stream was opened.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file;
    }

    /**
     * Carries the latest done/total pair to the main thread; run() forwards whatever values are
     * set when the Handler executes it, and a null listener makes it do nothing.
     */
    private static class ProgressRunnable implements Runnable {

        private long handledLength;
        private long totalLength;
        private OnProgressListener listener;

        public ProgressRunnable(long totalLength, OnProgressListener listener) {
            this.totalLength = totalLength;
            this.listener = listener;
        }

        public void updateProgress(long handledLength) {
            this.handledLength = handledLength;
        }

        /**
         * Used by upload, whose total is only known from each progress callback.
         */
        public void updateProgress(long handledLength, long totalLength) {
            this.handledLength = handledLength;
            this.totalLength = totalLength;
        }

        @Override
        public void run() {
            if (listener != null) {
                listener.onProgress(handledLength, totalLength);
            }
        }
    }

    /**
     * 说明: 上传文件到部署的服务器
     *
     * @param path    目标服务器上传路径
     * @param fileKey 文件标识
     * @param file    文件
     */
    public static String upload(String path, String fileKey, File file) {
        return upload(path, fileKey, file, null, null, null);
    }

    /**
     * 说明: 上传文件到部署的服务器
     *
     * @param path    目标服务器上传路径
     * @param fileKey 文件标识
     * @param file    文件
     * @param handle  进度条反馈
     */
    public static String upload(String path, String fileKey, File file, OnFileUploadListener handle) {
        return upload(path, fileKey, file, null, null, handle);
    }

    /**
     * 说明: 上传文件到部署的服务器
     *
     * @param path    目标服务器上传路径
     * @param fileKey 文件标识
     * @param file    文件
     * @param header  headList
     * @param body    表单字段
     */
    public static String upload(String path, String fileKey, File file, Map<String, String> header, Map<String, String> body, final OnFileUploadListener handle) {
        String result = null;
        httpRequestInit();
        HttpRequest request = HttpRequest.post(path);
        try {
            // Each entry becomes a request header; a null or empty map adds none.
            if (header != null && header.size() > 0) {
                Set<Map.Entry<String, String>> entries = header.entrySet();
                for (Map.Entry<String, String> temp : entries) {
                    request.header(temp);
                }
            }

            if (handle != null) {
                mRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handle.onStart();
                    }
                });

                // Starts with total 0; every onUpload call below replaces both counts before
                // reposting.
                final ProgressRunnable progressRunnable = new ProgressRunnable(0, handle);
                request.progress(new HttpRequest.UploadProgress() {
                    @Override
                    public void onUpload(long uploaded, long total) {
                        if (handle != null) {
                            progressRunnable.updateProgress(uploaded, total);
                            mRefreshHandler.post(progressRunnable);
                        }
                    }
                });
            }
            // The file is added first as a multipart part named fileKey, with the file's own name
            // as filename, followed by the form fields.
            request.part(fileKey, file.getName(), file);
            if (body != null && body.size() > 0) {
                Set<String> entries = body.keySet();
                for (String temp : entries) {
                    String value = body.get(temp);
                    // Null form values are sent as empty strings rather than skipped.
                    if (value == null) {
                        value = "";
                    }
                    request.part(temp, value);
                }
            }
            // ok() finishes the multipart body, sends it and reads the status; only a 200 reply
            // reads the response body as the result, otherwise result stays null.
            if (request.ok()) {
                result = request.body();

                final String retFinal = result;
                if (handle != null) {
                    mRefreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handle.onSuccess(retFinal);
                        }
                    });
                }
            }
        } catch (HttpRequest.HttpRequestException exception) {
            // Only HttpRequestException is caught; the listener receives its cause rather than the
            // wrapper, and the method returns null.
            exception.printStackTrace();
            if (handle != null) {
                mRefreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handle.onFailure(exception.getCause());
                    }
                });
            }
        }
        return result;
    }

    /**
     * 说明: 加载HTTP资源文件到ByteArrayOutputStream中，以二进制的方式存储
     *
     * @param uri 资源路径
     * @return 资源内容，请求失败时为null
     * @throws IOException 读取失败
     */
    public static byte[] loadByteFromNetwork(String uri) throws IOException {
        // Returns null for any status other than 200; connection and read errors propagate as
        // IOException or as HttpRequest's unchecked exception.
        byte[] res = null;
        httpRequestInit();
        HttpRequest request = HttpRequest.get(uri);
        if (request.ok()) {
            BufferedInputStream bufferedInput = new BufferedInputStream(request.getConnection().getInputStream());
            ByteArrayOutputStream bufferedOutput = new ByteArrayOutputStream();
            try {
                // Copies in 8192-byte chunks until read returns -1; the finally closes the input
                // even when a read throws.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = bufferedInput.read(buffer)) >= 0) {
                    bufferedOutput.write(buffer, 0, len);
                }
            } finally {
                bufferedInput.close();
            }

            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns every
            // byte written.
            bufferedOutput.close();
            res = bufferedOutput.toByteArray();
            return res;
        }

        return res;
    }

    /**
     * Lazy setup that is repeatable: the first call builds the factory and the Handler, and later
     * calls find both set and change nothing.
     */
    private static void httpRequestInit() {
        if (sConnectionFactory == null) {
            // Both create variants set the same timeouts, so direct and proxied connections behave
            // alike.
            sConnectionFactory = new HttpRequest.ConnectionFactory() {
                @Override
                public HttpURLConnection create(URL url) throws IOException {
                    HttpURLConnection res = (HttpURLConnection) url.openConnection();
                    res.setConnectTimeout(CONNECT_TIME_OUT);
                    res.setReadTimeout(READ_TIME_OUT);
                    return res;
                }

                @Override
                public HttpURLConnection create(URL url, Proxy proxy) throws IOException {
                    HttpURLConnection res = (HttpURLConnection) url.openConnection(proxy);
                    res.setConnectTimeout(CONNECT_TIME_OUT);
                    res.setReadTimeout(READ_TIME_OUT);
                    return res;
                }
            };

            HttpRequest.setConnectionFactory(sConnectionFactory);
        }

        if (mRefreshHandler == null) {
            // Bound to the main looper whichever thread calls this, so posted callbacks always run
            // on the UI thread.
            mRefreshHandler = new Handler(Looper.getMainLooper());
        }
    }
}

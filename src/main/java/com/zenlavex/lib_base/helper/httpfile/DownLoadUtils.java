/*
 * Downloads a file into a public external-storage directory through Android's DownloadManager and
 * reports progress by watching the downloads content provider. Callers use the one shared instance
 * from getInstance, then call downFileFromServiceToPublicDir, which sets the busy flag, registers
 * the observer on first use, stores the listener and enqueues the request. On each change
 * notification the observer reads bytes and status for the stored id through getBytesAndStatus and
 * forwards them to the listener. Only one download is tracked at a time: a second call while busy
 * returns false.
 */
package com.zenlavex.lib_base.helper.httpfile;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

/**
 * 文件下载类
 */
public class DownLoadUtils {

    private static final String TAG = "DownLoadUtils";

    /**
     * Set when a request is queued; the observer clears it on success or failure, and it is also
     * cleared when no DownloadManager can be obtained.
     */
    private boolean downloading = false;//是否正在下载
    /**
     * Fetched from the first context passed to the download method; getBytesAndStatus and queryUri
     * use it directly, so a download call must come first.
     */
    private DownloadManager downloadManager;
    /**
     * Created and registered only once, then reused for every later download.
     */
    private DownloadStatusObserver statusObserver;//下载状态
    /**
     * -1 means nothing is queued; the observer ignores notifications while it holds -1.
     */
    private long downloadId = -1;//下载任务ID
    /**
     * Replaced on each download call, so only the latest caller is notified.
     */
    private DownResultListener resultListener;

    private static DownLoadUtils mDownLoadUtils;

    /**
     * The returned URI comes from getUriForDownloadedFile; the cursor query only logs the local
     * URI and status and does not change the result.
     */
    private Uri queryUri(long downloadId) {
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        Log.e(TAG, "queryUri: uri--------" + uri);

        DownloadManager.Query query = new DownloadManager.Query().
                setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            if (c.moveToFirst()) {
                String fileUri = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                Log.e(TAG, "queryUri: fileUri ---------" + fileUri);
                int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                Log.e(TAG, "queryUri: " + status);
            }
            c.close();
        }
        return uri;
    }

    /**
     * 单例模式
     */
    public static DownLoadUtils getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads from each creating one.
        if (mDownLoadUtils == null) {
            synchronized (DownLoadUtils.class) {
                if (mDownLoadUtils == null) {
                    mDownLoadUtils = new DownLoadUtils();
                }
            }
        }
        return mDownLoadUtils;
    }

    /**
     * status is a DownloadManager STATUS_ value, or 0 with both sizes -1 when no row matched the
     * id.
     */
    public interface DownResultListener {
        /**
         * 下载进度监听
         */
        void onDownLoadStatus(int status, int currentSize, int totalByte, long downloadId);
    }

    /**
     * 网络文件下载到SD指定目录
     *
     * @param context:Activity
     * @param downLoadUrl:文件的下载链接
     * @param filename:文件的名称
     * @param subPath::Download/10011/application/
     * @param isShowNoti:下载过程中通知栏是是否显示
     */

    public boolean downFileFromServiceToPublicDir(Context context, String downLoadUrl, String filename, String subPath, boolean isShowNoti, String notificationTitle, String notificationDescription, DownResultListener listener) {
        // A paused, pending or running task keeps the flag set, so the call is refused until that
        // task succeeds or fails.
        if (downloading) {
            return false;
        } else {
            downloading = true;
            // Cleared before enqueue, so the observer skips any notifications that arrive before
            // the new id is stored.
            downloadId = -1;

            if (statusObserver == null) {
                // With a null handler, onChange runs on a binder thread, so the listener is not
                // called on the main thread.
                statusObserver = new DownloadStatusObserver(null);
                context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, statusObserver);
            }

            resultListener = listener;
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downLoadUrl));
            request.setAllowedOverRoaming(false);// 漫游网络下不下载

            if (isShowNoti) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //下载过程中及完成后通知栏都显示
            } else {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN); //直接隐藏通知栏
            }

            request.setTitle(notificationTitle);//通知栏显示的文件下载的名称
            request.setDescription(notificationDescription);
            request.setVisibleInDownloadsUi(true);//在系统的下载界面是否显示
            // 只有WIFI网络下才下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

            // For example, subPath "Download/x" and filename "a.apk" place the file at
            // Download/x/a.apk under external storage.
            request.setDestinationInExternalPublicDir(subPath, filename);

            if (downloadManager == null)
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                // The id returned here is the key that the observer and getBytesAndStatus use.
                downloadId = downloadManager.enqueue(request);
            } else {
                downloading = false;
                return false;
            }
            return true;
        }
    }

    /**
     * 根据下载ID获取文件大小和已下载大小和下载状态
     */
    public int[] getBytesAndStatus(long downloadId) {
        // These defaults are returned unchanged when no row matches the id.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                //已下载文件大小
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //文件总大小
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //下载状态
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Runs even if a column lookup throws, so the cursor is always closed.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 下载状态监听
     */
    class DownloadStatusObserver extends ContentObserver {

        DownloadStatusObserver(Handler handler) {
            super(handler);
        }

        /**
         * Fires for changes to any row under the downloads URI, but only the stored id is queried.
         */
        @Override
        public void onChange(boolean selfChange) {
            try {
                if (downloadId != -1) {
                    int[] bytesAndStatus = getBytesAndStatus(downloadId);
                    int current = bytesAndStatus[0];
                    int total = bytesAndStatus[1];
                    int status = bytesAndStatus[2];
                    Log.d(TAG, "当前大小=" + current + ",总大小=" + total + ",status=" + status);
                    // Only these two terminal states release the busy flag.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }
                    if (resultListener != null) {
                        resultListener.onDownLoadStatus(status, current, total, downloadId);
                    }
                }
            } catch (Exception e) {
                // Query failures are caught and logged here, so they never escape the observer
                // callback.
                e.printStackTrace();
            }
        }
    }
}

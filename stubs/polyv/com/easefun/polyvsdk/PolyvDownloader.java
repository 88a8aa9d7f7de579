// Stand-in for the Polyv VOD SDK's PolyvDownloader: one download task for a vid and bitrate, under
// the listener setters the app calls (setPolyvDownload*). A started task "downloads" a small
// placeholder file, download dir/<vid>/<vid>_<bitrate>.mp4, in four steps of 250 ms on the main
// looper, reporting start, speed and progress, then success with its bitrate. One task runs at a
// time; a task started while another runs enters the queue (waiting) and starts when it ends.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The fixed sizes mean progress always reads 512, 1024, 1536, then 2048 of 2048 bytes, and speed
 * always reads 2048 bytes per second, whatever video is asked for, where the SDK reports the real
 * file.
 */
public class PolyvDownloader {
    private static final int TOTAL_BYTES = 2048;
    private static final int STEPS = 4;
    private static final long STEP_MS = 250;

    private final String vid;
    private final int bitrate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stepTask = this::nextStep;

    private IPolyvDownloaderStartListener2 startListener;
    private IPolyvDownloaderSpeedListener speedListener;
    private IPolyvDownloaderProgressListener2 progressListener;
    private IPolyvDownloaderWaitingListener waitingListener;
    private IPolyvDownloaderStopListener stopListener;

    private boolean downloading;
    private boolean waiting;
    private boolean finished;
    private int step;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    /**
     * Starts the task, or queues it while another one runs. A running or queued task is left as
     * it is; a finished one downloads again.
     */
    public void start(Context context) {
        if (downloading || waiting) {
            return;
        }
        if (PolyvDownloaderManager.isBusy()) {
            waiting = true;
            PolyvDownloaderManager.enqueue(this);
            if (waitingListener != null) {
                waitingListener.onEnterWaiting();
            }
            return;
        }
        begin();
    }

    /**
     * Stops a running or queued task; what was written so far stays as a partial file.
     */
    public void stop() {
        if (waiting) {
            waiting = false;
            PolyvDownloaderManager.dequeue(this);
        } else if (downloading) {
            downloading = false;
            handler.removeCallbacks(stepTask);
            PolyvDownloaderManager.ended(this);
        } else {
            return;
        }
        if (stopListener != null) {
            stopListener.onStop();
        }
        PolyvDownloaderManager.startNext();
    }

    public boolean isDownloading() {
        return downloading;
    }

    boolean isWaiting() {
        return waiting;
    }

    boolean isFinished() {
        return finished;
    }

    void begin() {
        waiting = false;
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (TextUtils.isEmpty(vid)) {
            fail(PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL);
            return;
        }
        if (dir == null) {
            fail(PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NUll);
            return;
        }
        File videoDir = new File(dir, vid);
        if (!videoDir.isDirectory() && !videoDir.mkdirs()) {
            fail(PolyvDownloaderErrorReason.ErrorType.CAN_NOT_MKDIR);
            return;
        }
        if (!write(partFile(), 0)) {
            fail(PolyvDownloaderErrorReason.ErrorType.CREATE_VIDEO_TMP_FILE_ERROR);
            return;
        }
        downloading = true;
        finished = false;
        step = 0;
        PolyvDownloaderManager.began(this);
        if (startListener != null) {
            startListener.onStart();
        }
        handler.postDelayed(stepTask, STEP_MS);
    }

    private void nextStep() {
        if (!downloading) {
            return;
        }
        step++;
        long current = (long) TOTAL_BYTES * step / STEPS;
        if (speedListener != null) {
            speedListener.onSpeed((int) (TOTAL_BYTES / STEPS * 1000 / STEP_MS));
        }
        if (step < STEPS) {
            write(partFile(), (int) current);
            if (progressListener != null) {
                progressListener.onDownload(current, TOTAL_BYTES);
            }
            handler.postDelayed(stepTask, STEP_MS);
            return;
        }
        downloading = false;
        // The finished file is written fresh rather than renamed from the .part file, yet a failed
        // write still reports VIDEO_RENAME_ERROR.
        if (!write(videoFile(), TOTAL_BYTES)) {
            fail(PolyvDownloaderErrorReason.ErrorType.VIDEO_RENAME_ERROR);
            return;
        }
        partFile().delete();
        finished = true;
        PolyvDownloaderManager.ended(this);
        if (progressListener != null) {
            progressListener.onDownload(current, TOTAL_BYTES);
            progressListener.onDownloadSuccess(bitrate);
        }
        PolyvDownloaderManager.startNext();
    }

    private void fail(PolyvDownloaderErrorReason.ErrorType type) {
        downloading = false;
        PolyvDownloaderManager.ended(this);
        if (progressListener != null) {
            progressListener.onDownloadFail(new PolyvDownloaderErrorReason(type));
        }
        PolyvDownloaderManager.startNext();
    }

    /** The finished file; PolyvVideoUtil.validateLocalVideo looks for the same name. */
    private File videoFile() {
        return new File(new File(PolyvSDKClient.getInstance().getDownloadDir(), vid), vid + "_" + bitrate + ".mp4");
    }

    private File partFile() {
        return new File(new File(PolyvSDKClient.getInstance().getDownloadDir(), vid), vid + "_" + bitrate + ".part");
    }

    /**
     * Files hold repeated 'v' bytes rather than video data, so the finished .mp4 cannot be played.
     */
    private static boolean write(File file, int length) {
        byte[] bytes = new byte[length];
        Arrays.fill(bytes, (byte) 'v');
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void setPolyvDownloadStartListener2(IPolyvDownloaderStartListener2 listener) {
        startListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        speedListener = listener;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        progressListener = listener;
    }

    public void setPolyvDownloadWaitingListener(IPolyvDownloaderWaitingListener listener) {
        waitingListener = listener;
    }

    public void setPolyvDownloadStopListener(IPolyvDownloaderStopListener listener) {
        stopListener = listener;
    }
}

// Stand-in for the Polyv VOD SDK's PolyvDownloaderManager: keeps one PolyvDownloader per vid and
// bitrate (getPolyvDownloader, the name the app calls), the queue of waiting tasks, and starts,
// stops and releases them all.
package com.easefun.polyvsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> downloaders = new LinkedHashMap<>();
    private static final LinkedList<PolyvDownloader> queue = new LinkedList<>();
    private static PolyvDownloader running;

    public static String getKey(String vid, int bitrate) {
        return vid + "_" + bitrate;
    }

    public static PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = getKey(vid, bitrate);
        PolyvDownloader downloader = downloaders.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            downloaders.put(key, downloader);
        }
        return downloader;
    }

    /**
     * Whether the task for this vid and bitrate is queued. The stand-in keeps one file per vid and
     * bitrate, whatever the file type.
     */
    public static boolean isWaitingDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = downloaders.get(getKey(vid, bitrate));
        return downloader != null && downloader.isWaiting();
    }

    /** Starts (or queues) every task that has not finished. */
    public static void startAll(Context context) {
        for (PolyvDownloader downloader : new ArrayList<>(downloaders.values())) {
            if (!downloader.isFinished()) {
                downloader.start(context);
            }
        }
    }

    /** Stops the queued tasks, then the running one. */
    public static void stopAll() {
        for (PolyvDownloader downloader : new ArrayList<>(queue)) {
            downloader.stop();
        }
        if (running != null) {
            running.stop();
        }
    }

    /** Stops every task and forgets them all. */
    public static void releaseDownload() {
        stopAll();
        downloaders.clear();
    }

    static boolean isBusy() {
        return running != null;
    }

    static void enqueue(PolyvDownloader downloader) {
        queue.add(downloader);
    }

    static void dequeue(PolyvDownloader downloader) {
        queue.remove(downloader);
    }

    /** Called when the running task ends in any way, before its listener hears of it. */
    static void ended(PolyvDownloader downloader) {
        if (running == downloader) {
            running = null;
        }
    }

    /** Starts the next queued task when none runs. */
    static void startNext() {
        PolyvDownloader next = running == null ? queue.poll() : null;
        if (next != null) {
            next.begin();
        }
    }

    static void began(PolyvDownloader downloader) {
        running = downloader;
    }
}

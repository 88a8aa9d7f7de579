/*
 * Downloads one file from a URL on whatever thread runs it, saving it under a freshly generated
 * name through HttpFileHelper with the application instance and reporting progress to the given
 * listener.
 */
package com.zenlavex.startschool.runnable;

import com.zenlavex.base.net.HttpFileHelper;
import com.zenlavex.base.net.OnFileDownloadListener;
import com.zenlavex.startschool.StartSchoolApplication;

import java.util.concurrent.atomic.AtomicLong;

/**
 * @Package: com.zenlavex.startschool.runnable
 * @Description: 文件下载的线程
 */
public class FileDownLoadRunnable implements Runnable {

    private String imageUrl;
    private OnFileDownloadListener listener;

    /**
     * Shared by all instances, so runs that start at the same time each get a distinct suffix.
     */
    private static final AtomicLong sNameCounter = new AtomicLong();

    /**
     * Kept as the extension when the two-argument constructor is used.
     */
    String mFileType = ".jpg";

    public FileDownLoadRunnable(String imageUrl, OnFileDownloadListener listener) {
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    /**
     * fileType is appended verbatim, so it needs its leading dot, e.g. ".png".
     */
    public FileDownLoadRunnable(String imageUrl, OnFileDownloadListener listener, String fileType) {
        this.imageUrl = imageUrl;
        this.listener = listener;

        mFileType = fileType;
    }

    @Override
    public void run() {
        // A millisecond timestamp plus a process-wide counter keeps names apart, e.g.
        // "startSchool_1500000000000_0.jpg", even for runs in the same millisecond.
        String fileName = "startSchool_" + System.currentTimeMillis() + "_" + sNameCounter.getAndIncrement() + mFileType;
        HttpFileHelper.download(StartSchoolApplication.getStartSchoolInstance(), imageUrl, fileName, listener);
    }
}

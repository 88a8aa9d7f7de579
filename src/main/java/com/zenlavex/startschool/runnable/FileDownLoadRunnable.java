package com.zenlavex.startschool.runnable;

import com.zenlavex.base.net.HttpFileHelper;
import com.zenlavex.base.net.OnFileDownloadListener;
import com.zenlavex.startschool.StartSchoolApplication;

/**
 * @Package: com.zenlavex.startschool.runnable
 * @Description: 文件下载的线程
 */
public class FileDownLoadRunnable implements Runnable {

    private String imageUrl;
    private OnFileDownloadListener listener;

    /**
     * Used as the file name suffix, so it should include the leading dot.
     */
    String mFileType = ".jpg";

    public FileDownLoadRunnable(String imageUrl, OnFileDownloadListener listener) {
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    /**
     * A null fileType ends the name in "null".
     */
    public FileDownLoadRunnable(String imageUrl, OnFileDownloadListener listener, String fileType) {
        this.imageUrl = imageUrl;
        this.listener = listener;

        mFileType = fileType;
    }

    @Override
    public void run() {
        // A millisecond timestamp keeps names apart, e.g. "startSchool_1500000000000.jpg"; two
        // runs in the same millisecond with the same type share a name.
        String fileName = "startSchool_" + System.currentTimeMillis() + mFileType;
        HttpFileHelper.download(StartSchoolApplication.getStartSchoolInstance(), imageUrl, fileName, listener);
    }
}

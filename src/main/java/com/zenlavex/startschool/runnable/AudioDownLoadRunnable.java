package com.zenlavex.startschool.runnable;

import com.zenlavex.base.net.HttpFileHelper;
import com.zenlavex.base.net.OnFileDownloadListener;
import com.zenlavex.startschool.StartSchoolApplication;

/**
 * @Package: com.zenlavex.startschool.runnable
 * @Description: 音频下载Runnable
 */
public class AudioDownLoadRunnable implements Runnable {

    private String audioUrl;
    private OnFileDownloadListener listener;

    public AudioDownLoadRunnable(String audioUrl, OnFileDownloadListener listener) {
        this.audioUrl = audioUrl;
        this.listener = listener;
    }

    @Override
    public void run() {
        // ".aac" is the default; it is replaced by the extension taken from audioUrl when one can
        // be extracted.
        String fileType = ".aac";
        //默认用aac格式
        try {
            // A null audioUrl throws here, the exception is swallowed, and the download call below
            // still runs with null.
            fileType = audioUrl.substring(audioUrl.lastIndexOf("."), audioUrl.length());
        } catch (Exception e) {
            // 忽略异常，保持默认格式
        }
        // The whole URL goes into the name, e.g. "a.mp3" becomes "startingSchool_a.mp3.mp3".
        String fileName = "startingSchool_" + audioUrl + fileType;
        HttpFileHelper.download(StartSchoolApplication.getStartSchoolInstance(), audioUrl, fileName, listener);
    }
}

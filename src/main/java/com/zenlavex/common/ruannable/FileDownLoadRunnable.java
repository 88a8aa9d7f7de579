/*
 * Downloads one file from a URL via HttpFileHelper on whichever thread runs it. The file name is
 * built from the URL's encryptMD5ToString value, a fixed prefix and the .jpg extension. When a
 * directory path was given, the file goes there; otherwise the path-less HttpFileHelper download
 * is used.
 */
package com.zenlavex.common.ruannable;

import android.text.TextUtils;

import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.httpfile.HttpFileHelper;
import com.zenlavex.lib_base.helper.httpfile.OnFileDownloadListener;
import com.zenlavex.lib_base.util.EncryptUtils;

import java.io.File;

/**
 * className：FileDownLoadRunnable
 */
public class FileDownLoadRunnable implements Runnable {
    private String mImageUrl;
    private String mFileType = ".jpg";
    private OnFileDownloadListener mFileDownloadListener;
    private String mPath;

    public FileDownLoadRunnable(String path, String imageUrl, OnFileDownloadListener fileDownloadListener) {
        mPath = path;
        mImageUrl = imageUrl;
        mFileDownloadListener = fileDownloadListener;
    }

    /**
     * Leaves mPath null, which run() treats the same as an empty path, so no directory is used.
     */
    public FileDownLoadRunnable(String imageUrl, OnFileDownloadListener fileDownloadListener) {
        mImageUrl = imageUrl;
        mFileDownloadListener = fileDownloadListener;
    }

    @Override
    public void run() {
        String fileName = "StartSchool_" + EncryptUtils.encryptMD5ToString(mImageUrl) + mFileType;
        if (!TextUtils.isEmpty(mPath)) {
            File cacheImgFile = new File(mPath);
            // mkdir creates only the last directory level, so the parent of mPath must already
            // exist for the directory to be made.
            if (!cacheImgFile.exists()) {
                cacheImgFile.mkdir();
            }
            HttpFileHelper.download(BaseApp.getInstance(), mPath, mImageUrl, fileName, mFileDownloadListener);
        } else {
            HttpFileHelper.download(BaseApp.getInstance(), mImageUrl, fileName, mFileDownloadListener);
        }
    }
}

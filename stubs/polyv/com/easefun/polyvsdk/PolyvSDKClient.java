// Stand-in for the Polyv VOD SDK's client PolyvSDKClient: it accepts the account settings and,
// once initSetting has run, names the download directory (polyvdownload under the app's files).
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private String configString;
    private String aesKey;
    private String aesIv;
    private File downloadDir;

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the account settings; the stand-in has no server to check them against.
     */
    public void settingsWithConfigString(String configString, String aesKey, String aesIv) {
        this.configString = configString;
        this.aesKey = aesKey;
        this.aesIv = aesIv;
    }

    /**
     * Sets the download directory. Until this runs it is null and downloads fail with
     * DOWNLOAD_DIR_IS_NUll.
     */
    public void initSetting(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        downloadDir = new File(base, "polyvdownload");
        downloadDir.mkdirs();
    }

    public File getDownloadDir() {
        return downloadDir;
    }
}

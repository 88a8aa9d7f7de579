package com.zenlavex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.zenlavex.base.ui.BaseActivity;
import com.zenlavex.lib_base.util.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for launching browsers, other apps and APK installs, plus current-time formatting.
 */
public class SomeUtils {

    /**
     * 使用系统浏览器打开
     * @param activity
     * @param url
     */
    public static void openUrlWithOuterBrowser(Activity activity, String url) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse(url));
        activity.startActivity(it);
    }

    /**
     * 通过包名打开 app
     * @param activity
     * @param packageName
     */
    public static void openApp(BaseActivity activity, String packageName) {
        // A null or finishing activity makes this a no-op: no launch and no toast.
        if (activity != null && !activity.isFinishing()) {
            boolean isInstall = SdkUtils.isAppInstalled(activity, packageName);
            if (isInstall) {
                try {
                    // A failed launch is only logged.
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(packageName));
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }

                // Returning here means the "not installed" toast appears only when the package is
                // absent, even if the launch threw.
                return;
            }
            Toast.makeText(activity, packageName + "未安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 自动安装 apk
     * @param apkFile
     */
    public static void installApp(Context context, File apkFile) {
        // A null file is ignored silently.
        if (apkFile != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the context may not be an Activity, and starting an
            // activity from a non-Activity context without it throws. From Android 7.0 on a file
            // uri may not leave the app, so the installer gets the FileProvider's content uri and
            // the right to read it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile)
                    : Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * One formatter per distinct pattern string, created on first request and reused afterwards.
     */
    private static Map<String, SimpleDateFormat> cacheFormat;

    public static String getDateString(String parttern) {
        if (cacheFormat == null) {
            cacheFormat = new HashMap<>();
        }
        SimpleDateFormat sdf = cacheFormat.get(parttern);
        if (sdf == null) {
            sdf = new SimpleDateFormat(parttern);
            cacheFormat.put(parttern, sdf);
        }
        // Formats the current time with the device's default locale and time zone.
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}

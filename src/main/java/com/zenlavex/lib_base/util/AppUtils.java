/*
 * Asks the package manager and activity manager about this and other installed apps, and starts
 * activities to launch apps, open settings, compose mail and install APKs. Every installed check
 * goes through isAppInstalled, which treats NameNotFoundException as not installed. The launch
 * helpers add FLAG_ACTIVITY_NEW_TASK so a non-Activity Context can start them.
 */
package com.zenlavex.lib_base.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * 应用信息、已安装应用与启动
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppVersionName(Context context) {
        return getAppVersionName(context, context.getPackageName());
    }

    public static String getAppVersionName(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // An unknown package and a package with no versionName both yield "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isQQOrTIMInstalled(Context context) {
        // True if either package is installed; the second lookup runs only when the first finds
        // nothing.
        return isAppInstalled(context, "com.tencent.mobileqq") || isAppInstalled(context, "com.tencent.tim");
    }

    public static boolean isQQDownloaderInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.android.qqdownloader");
    }

    /**
     * 打开该应用的启动页，没有启动页时返回 false
     */
    public static boolean doStartApplicationWithPackageName(Context context, String packageName) {
        // Null when the package is missing or declares no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void runApp(Context context, String packageName) {
        // Discards the boolean result of the launch attempt.
        doStartApplicationWithPackageName(context, packageName);
    }

    /**
     * 该应用是否有进程在运行
     */
    public static boolean isRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null manager or a null process list both count as not running.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Requires an exact match, so a secondary process whose name has a suffix such as
                // ":push" does not count.
                if (process.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 把本应用的任务栈移到前台
     */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        // Only the first task is moved because the return ends the loop; an empty list does
        // nothing.
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            task.moveToFront();
            return;
        }
    }

    public static void launchAppDetailsSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void sendEmail(Context context, String mailto, String subject, String content) {
        // The scheme is added only when missing, so "x" and "mailto:x" give the same URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailto.startsWith("mailto:") ? mailto : "mailto:" + mailto));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Having no mail app is only logged; the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 安装 apk（应用的 FileProvider：包名 + ".fileprovider"）
     */
    public static void installApp(Context context, File apk) {
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the paths
        // the provider shares; the authority must match the provider declared for this package.
        installApk(context, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk));
    }

    public static void installApk(Context context, Uri apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK lets a non-Activity
        // Context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

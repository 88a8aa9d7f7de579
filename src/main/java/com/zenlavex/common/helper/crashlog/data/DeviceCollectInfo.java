/*
 * Builds a plain-text crash report block describing the device and the app. It fills the app
 * version fields from the package manager, then reads build, CPU, ABI and SDK values from the
 * Android Build class. It asks HttpConnectionUtil for the network type and joins everything into
 * fixed-width labelled lines between start and end banner lines.
 */
package com.zenlavex.common.helper.crashlog.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenlavex.common.helper.crashlog.utils.HttpConnectionUtil;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceCollectInfo implements ICollector {
    /**
     * One static formatter shared by every call; it prints a two-digit year down to seconds.
     */
    @SuppressLint({"SimpleDateFormat"})
    private static final Format FORMAT = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    /**
     * The version fields are static, so a call with a null context or a failed lookup reports the
     * values from an earlier call, or 0 and null if none succeeded.
     */
    private static long versionCode;
    private static String versionName;

    @Override // com.zenlavex.common.helper.crashlog.data.ICollector
    public String collectInfo(Context context) {
        String abi;
        // Empties the collector map shared through ICollector before this report is built.
        if (CRASH_INFO_MAP.size() > 0) {
            CRASH_INFO_MAP.clear();
        }
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                    // From API 28 the long version code is read; older releases only have the int
                    // field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        versionCode = packageInfo.getLongVersionCode();
                    } else {
                        versionCode = packageInfo.versionCode;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        String cpuInfo = Build.HARDWARE + "\t" + Build.CPU_ABI;
        int sdkInt = Build.VERSION.SDK_INT;
        // Uses the device's first supported ABI, falling back to Build.CPU_ABI when that entry is
        // an empty string.
        if (Build.SUPPORTED_ABIS[0].length() > 0) {
            abi = Build.SUPPORTED_ABIS[0];
        } else {
            abi = Build.CPU_ABI;
        }
        cpuInfo = Build.HARDWARE + "\t" + abi;
        return "************* 异常设备信息start：CrashLog Device ****************\nTime Of Crash      : " + FORMAT.format(new Date(System.currentTimeMillis())) + "\nDevice Manufacturer: " + Build.MANUFACTURER + "\nDevice Model       : " + Build.BRAND + " - " + Build.MODEL + "\nAndroid Version    : " + Build.VERSION.RELEASE + "\nAndroid SDK        : " + sdkInt + "\nAndroid SysVersion : " + Build.DISPLAY + "\nAndroid CPU        : " + cpuInfo + "\nAndroid NetType    : " + HttpConnectionUtil.strNetworkType(context) + "\nApp VersionName    : " + versionName + "\nApp VersionCode    : " + versionCode + "\n************* 异常设备信息 end：CrashLog Device ****************\n";
    }
}

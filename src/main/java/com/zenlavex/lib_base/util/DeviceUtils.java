/*
 * Offers static getters for device facts: build fields, storage from StatFs on the data directory,
 * RAM from ActivityManager, display metrics, sensors, and CPU details read from /proc and /sys.
 * The file-reading helpers swallow every exception and return "", so callers get text rather than
 * errors. Byte counts are turned into readable strings with Formatter.
 */
package com.zenlavex.lib_base.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;

/**
 * 设备信息（机型、存储、内存、处理器、传感器）
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 厂商的中文名（华为、小米、OPPO、vivo），其它厂商为 Build.MANUFACTURER，不为 null
     */
    public static String getManufacturerStr() {
        // A null manufacturer becomes "" so toLowerCase cannot throw; it then reaches the default
        // case and "" is returned.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        // Matching uses the lowercased string and pairs of names share one result; unmatched names
        // come back in their original case.
        switch (manufacturer.toLowerCase()) {
            case "huawei":
            case "honor":
                return "华为";
            case "xiaomi":
            case "redmi":
                return "小米";
            case "oppo":
                return "OPPO";
            case "vivo":
                return "vivo";
            default:
                return manufacturer;
        }
    }

    /**
     * 用户可改的设备名称
     */
    public static String getDeviceName() {
        return Build.DEVICE;
    }

    @SuppressLint("HardwareIds")
    public static String getUniqueID(Context context) {
        // A null ANDROID_ID is returned as "".
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static long getROMAvailableLongSize(Context context) {
        // Counts the bytes available to the app on the partition holding the data directory.
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public static String getROMAvailableSize(Context context) {
        return Formatter.formatFileSize(context, getROMAvailableLongSize(context));
    }

    public static String getROMTotalSize(Context context) {
        return Formatter.formatFileSize(context, new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes());
    }

    /**
     * If the service is unavailable, MemoryInfo keeps its default zero fields, so both memory
     * getters then format 0.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }

    public static String getTotalInternalMemorySize(Context context) {
        return Formatter.formatFileSize(context, memoryInfo(context).totalMem);
    }

    public static String getRAMAvailableMemorySize(Context context) {
        return Formatter.formatFileSize(context, memoryInfo(context).availMem);
    }

    public static int getScreenDensityDpi() {
        // Reads system resources, so no Context is needed.
        return android.content.res.Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Reflects the context's current configuration, for example "1080x2400"; the two numbers
        // swap with orientation.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getCpuSupportedABI() {
        // Arrays.toString gives text such as "[arm64-v8a, armeabi-v7a]".
        return Arrays.toString(Build.SUPPORTED_ABIS);
    }

    public static String getCpuName() {
        String hardware = readLineStartingWith("/proc/cpuinfo", "Hardware");
        // Falls back to Build.HARDWARE when the file cannot be read or has no matching line.
        return hardware.isEmpty() ? Build.HARDWARE : hardware;
    }

    /**
     * 最大频率（kHz 的文字），读不到时为空串
     */
    public static String getMaxCpuFreq() {
        return readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    /**
     * 各传感器名称，每行一个
     */
    public static String showSensorInfo(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        StringBuilder sb = new StringBuilder();
        if (sm != null) {
            for (Sensor sensor : sm.getSensorList(Sensor.TYPE_ALL)) {
                sb.append(sensor.getName()).append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 目录（含子目录）中文件的总字节数
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        // listFiles returns null for a null, missing or non-directory path, which counts as size
        // 0.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Recurses into subdirectories; only file lengths add to the total, never the
                // directory entries themselves.
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            // The first line is trimmed, and an empty file yields "".
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }

    private static String readLineStartingWith(String path, String prefix) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines without a colon are skipped even when they start with the prefix. For
                // "Hardware\t: X", the text after the first colon, trimmed, gives "X".
                if (line.startsWith(prefix) && line.contains(":")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            // 读不到时返回空串
        }
        return "";
    }
}

/*
 * Holds process-wide static app data: cache paths, version and channel info, and a signing hash.
 * init checks the signing certificates first, which also decides whether logging is on and stops
 * start-up when no certificate matches. It then fills the package and version fields from SdkUtils
 * and reads two manifest meta-data values. initCachePath is a separate call that sets the
 * directories, and the crash handler writes under PATH_DEF_CACHE, so it must run before a crash is
 * logged.
 */
package com.zenlavex.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.zenlavex.base.utils.IoUtils;
import com.zenlavex.base.utils.SdkUtils;
import com.zenlavex.lib_base.util.LogUtils;

import java.io.File;

/**
 * 包含许多APP运行中需要的数据
 * <p/>
 */
public class AppRuntime {

    public static String PATH_ROOT;

    public static String PATH_DEF_CACHE;

    public static String PATH_IMAGE_CACHE;

    /**
     * 应用包名
     */
    public static String package_name;

    /**
     * 应用版本名
     */
    public static String ver_name;
    /**
     * 应用版本编号
     */
    public static int ver_code;
    /**
     * 版本的git 提交记录 hash值
     */
    public static String git_ver;

    /**
     * 应用渠道号
     */
    public static String channel_id;

    /**
     * 应用的签名
     */
    public static String signatures;

    /**
     * 设备的分辨率信息
     */
    public static String resolution;

    /**
     * 是否是大端模式 ...
     */
    public static boolean isBigARM = false;

    /**
     * 初始化应用信息
     *
     */
    public static void init(Context context) {

        // 初始化日志输出控制
        debugAccess(context);

        package_name = SdkUtils.getPackageName(context);
        ver_name = SdkUtils.getAppVersionName(context);
        ver_code = SdkUtils.getAppVersionCode(context);

		/* 获取渠道信息 */
        try {
            PackageManager pm = context.getPackageManager();
            // If the application has no meta-data, info.metaData is null and the catch leaves
            // channel_id and git_ver unset; if only a key is missing, String.valueOf turns the
            // null into the text "null".
            ApplicationInfo info = pm.getApplicationInfo(package_name, PackageManager.GET_META_DATA);
            channel_id = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            git_ver = String.valueOf(info.metaData.get("GIT_HASH"));
        } catch (Exception e) {
        }

    }

    /**
     * PATH_DEF_CACHE is the same directory as PATH_ROOT; images go in an "image" subfolder,
     * created here with any missing parents.
     */
    public static void initCachePath(Context context) {
        PATH_ROOT = IoUtils.getCacheRootPath(context);
        PATH_DEF_CACHE = PATH_ROOT;
        PATH_IMAGE_CACHE = PATH_DEF_CACHE + File.separator + "image";

        new File(PATH_IMAGE_CACHE).mkdirs();
    }

    private static void debugAccess(Context mContext) {
        boolean isDebug = false;
        boolean isAllowedKey = false;
        PackageManager pm = mContext.getPackageManager();
        try {
            // If reading the signatures fails, isAllowedKey stays false and the check below
            // throws, so start-up stops.
            Signature[] signs = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // 允许的签名: 第一个同时开启日志, 第二个只允许运行
            for (Signature sign : signs) {
                // Each certificate's hashCode is compared with two fixed values: a match on the
                // first turns logging on and allows start-up, a match on the second only allows
                // start-up.
                int i = sign.hashCode();
                if (i == 531862596) {
                    isDebug = true;
                    isAllowedKey = true;
                }
                if (i == -1666657393) {
                    isAllowedKey = true;
                }
                // Overwritten on each pass, so with several certificates this keeps the last one's
                // hash.
                signatures = String.valueOf(i);
            }
        } catch (Exception e) {
            isDebug = false;
        }

        LogUtils.updateLogStatus(isDebug);

        if (!isAllowedKey) {
            throw new RuntimeException("Sorry, u used a invalid keystore !!!");
        }

    }

}

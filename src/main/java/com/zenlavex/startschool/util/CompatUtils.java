/*
 * Helpers for the main tab screens and for install checks. They size the status-bar spacer on
 * Android 5.0 and above, scan installed packages for two specific package names, and look up list
 * positions from fixed string course codes.
 */
package com.zenlavex.startschool.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.zenlavex.base.utils.SdkUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import java.util.List;

public class CompatUtils {
    /**
     * 只改变TAB页的状态栏
     * 5.0以上需要为systemBar预留空间。
     */
    public static void compatMainTabStatusBar(AppBaseActivity activity, View v21StatusBar) {
        // Defaults the spacer background to white.
        compatMainTabStatusBar(activity, v21StatusBar, R.color.white);
    }

    /**
     * 只改变TAB页的状态栏
     * 5.0以上需要为systemBar预留空间。
     *
     * @param bgColorResource 只用来修改5.0及以上的背景色
     */
    public static void compatMainTabStatusBar(AppBaseActivity activity, View v21StatusBar, int bgColorResource) {
        // On 5.0 and above the spacer is shown and given the system status bar height, so tab
        // content starts below the bar. Earlier versions hide it.
        if (SdkUtils.hasLollipop_5_0()) {
            v21StatusBar.setVisibility(View.VISIBLE);
            // 设置TAB页状态栏高度
            v21StatusBar.getLayoutParams().height = UiUtils.getStatusBarHeight(activity);

            // The requested color is used only when
            // AppBaseActivity.getIsNeedChangeStatusBarTextModel() is true; otherwise the spacer is
            // black.
            v21StatusBar.setBackgroundResource(AppBaseActivity.getIsNeedChangeStatusBarTextModel() ? bgColorResource : R.color.black);
        } else {
            v21StatusBar.setVisibility(View.GONE);
        }
    }

    /**
     * 判断qq是否可用
     * 
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Lists every installed package and returns true on the first exact package-name match. A
        // null list gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isQQClientAvailable, for a different package name.
     */
    public static boolean isTIMClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.tim")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**找到课程位置，根据showOpenInfo 查询
     * @param showOpenInfo
     * @return
     */
    public static int getCoursePosById(String showOpenInfo) {
        // Fixed code strings map to positions 1 to 11: for example "14" gives 1 and "4" gives 11.
        // "-1" and any unknown code give 0. showOpenInfo must not be null, because a switch on a
        // null String throws NullPointerException.
        int pos = 0;
        switch (showOpenInfo) {
            case "14":
                pos = 1;
                break;
            case "19":
                pos = 2;
                break;
            case "20":
                pos = 3;
                break;
            case "41":
                pos = 4;
                break;
            case "45":
                pos = 5;
                break;
            case "56":
                pos = 6;
                break;
            case "58":
                pos = 7;
                break;
            case "60":
                pos = 8;
                break;
            case "54":
                pos = 9;
                break;
            case "6":
                pos = 10;
                break;
            case "4":
                pos = 11;
                break;
            case "-1":
                pos = 0;
                break;
            default:
                pos = 0;
                break;
        }
        return pos;
    }

}

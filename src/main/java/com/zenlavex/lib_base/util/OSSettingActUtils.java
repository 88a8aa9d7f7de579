/*
 * Opens a vendor auto-start management screen by trying a fixed list of explicit components in
 * order. When none of them can be started, it falls back to this app's system details page.
 */
package com.zenlavex.lib_base.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开系统设置页
 */
public final class OSSettingActUtils {

    private OSSettingActUtils() {
    }

    /**
     * 打开厂商的自启动管理页，找不到时打开本应用的详情页
     */
    public static void startToAutoStartSetting(Context context) {
        // Four vendor security-center activities, tried in this order; the first one that starts
        // ends the search.
        ComponentName[] components = {
                new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
                new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        };
        for (ComponentName component : components) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start these screens.
            Intent intent = new Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // ActivityNotFoundException means the component is absent on this device;
                // SecurityException means it exists but this app may not launch it.
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException | SecurityException e) {
                // 换下一个厂商
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This last start is not guarded, so any exception it throws reaches the caller.
        context.startActivity(intent);
    }
}

/*
 * Checks runtime permissions through ContextCompat, treating only PERMISSION_DENIED as lacking.
 * The varargs check stops at the first denied permission.
 */
package com.zenlavex.lib_base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public final class PermissionsUtils {

    private PermissionsUtils() {
    }

    /**
     * 是否缺少该权限
     */
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 是否缺少其中任一权限
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // An empty list lacks nothing, so the result is false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }
}

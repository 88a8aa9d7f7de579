/*
 * Identifies the device vendor from Build.MANUFACTURER, lower-cased with Locale.ROOT, and maps a
 * few known manufacturer strings to system names.
 */
package com.zenlavex.lib_base.util;

import android.os.Build;

import java.util.Locale;

/**
 * 厂商系统
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isMiui() {
        // Locale.ROOT keeps the lower-casing independent of the user's locale. A null manufacturer
        // becomes the empty string and matches nothing.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return manufacturer.equals("xiaomi") || manufacturer.equals("redmi");
    }

    /**
     * 厂商系统名称，如 MIUI、EMUI；其它为 Build.MANUFACTURER
     */
    public static String getName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        switch (manufacturer) {
            case "xiaomi":
            case "redmi":
                return "MIUI";
            case "huawei":
            case "honor":
                return "EMUI";
            case "oppo":
                return "ColorOS";
            case "vivo":
                return "FuntouchOS";
            case "meizu":
                return "Flyme";
            default:
                // Unknown vendors get the raw value without lower-casing, which can be null.
                return Build.MANUFACTURER;
        }
    }

    public static String getSystemLanguage() {
        // Gives a language code such as zh, without the region.
        return Locale.getDefault().getLanguage();
    }
}

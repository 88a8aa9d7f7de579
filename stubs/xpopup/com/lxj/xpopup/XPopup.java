// Stand-in for XPopup (com.lxj.xpopup.XPopup), written from the app's calls: the shared colours
// every popup reads.
package com.lxj.xpopup;

import android.graphics.Color;

public class XPopup {
    private static int primaryColor = Color.parseColor("#121212");
    private static int shadowBgColor = Color.parseColor("#7F000000");

    private XPopup() {
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    /** The shade drawn behind a popup whose info has hasShadowBg set. */
    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }
}

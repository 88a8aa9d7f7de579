/*
 * Stand-in for ShareSDK's MobSDK (com.mob): start-up, nothing to do here.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}

/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat), which no registry serves: only what the
 * older app calls. Nothing is collected or sent.
 */
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    /** Starts the statistics for the app key; without a key it refuses. */
    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        if (appKey == null || appKey.isEmpty()) {
            throw new MtaSDkException("no app key");
        }
        return true;
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }
}

/*
 * The caller passes an AppIdsUpdater to the constructor and then calls getDeviceIds. The answer
 * comes back on that callback during the same call, with code -1.
 */
package com.zenlavex.common.helper;

import android.content.Context;

/**
 * 补充设备标识（OAID/VAID/AAID）的获取。应用没有接入移动安全联盟的SDK，
 * 所以这里拿不到这些标识，总是回调失败，调用方改用自己的设备ID。
 */
public class MsaDeviceIdHelper {
    /**
     * 设备不支持获取补充设备标识
     */
    public static final int CODE_NOT_SUPPORTED = -1;

    private final AppIdsUpdater mAppIdsUpdater;

    public MsaDeviceIdHelper(AppIdsUpdater appIdsUpdater) {
        mAppIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        // With a null updater there is nowhere to deliver the result, so the call does nothing.
        if (mAppIdsUpdater != null) {
            mAppIdsUpdater.onGetIdsFail(CODE_NOT_SUPPORTED, "no device id provider");
        }
    }

    public interface AppIdsUpdater {
        void onGetIdsSuccess(boolean isSupported, String oaid, String vaid, String aaid);

        void onGetIdsFail(int code, String error);
    }
}

/*
 * Builds the user-facing playback error text, with the numeric player error code appended in
 * full-width parentheses.
 */
package com.zenlavex.common.widget.polyvplayer.util;

import androidx.annotation.NonNull;

/**
 * 播放器出错时给用户的提示
 */
public class PolyvErrorMessageUtils {

    /**
     * @param playErrorCode 播放器回调的错误码
     */
    @NonNull
    public static String getPlayErrorMessage(int playErrorCode) {
        return "视频播放出错，请切换网络重新播放或者向管理员反馈（" + playErrorCode + "）";
    }
}

/*
 * Logs the moment a share begins; it does not report a result.
 */
package com.zenlavex.common.helper.share;

import com.zenlavex.lib_base.util.LogUtils;

/**
 * 分享开始时的通知。调用时分享还没有结果（之后可能成功、失败或取消），
 * 所以这里只记录，成功与否由 {@link ShareHelper.OnShareResultListener#onResult} 报告。
 */
public class ShareResultNotifier {

    /**
     * Only writes a debug log with the platform name. The listener is not invoked here.
     */
    public static void notifyShareSuccess(ShareHelper.OnShareResultListener listener, String plat) {
        LogUtils.logD("分享--开始分享：" + plat);
    }
}

/*
 * Holds the static retry entry point that fragments call from retryLoad.
 */
package com.zenlavex.lib_base.base;

/**
 * 描述：点击异常布局重新加载（retryLoad()）帮助类
 *
 */
public final class ViewRetryHelper {
    public static void retryLoad(BaseView view) {
    }
}

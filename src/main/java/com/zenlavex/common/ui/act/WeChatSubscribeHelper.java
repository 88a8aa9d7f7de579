/*
 * Offers two static WeChat subscription hooks whose bodies are empty, so the listener passed in is
 * never called.
 */
package com.zenlavex.common.ui.act;

/**
 * 微信公众号订阅工具类（空实现）
 */
public final class WeChatSubscribeHelper {

    public static void requestSubscribe(BaseAttentionWeChatActivity.SubWeChatServiceListener l) {
    }

    public static void notifySubscribeResult(BaseAttentionWeChatActivity.SubWeChatServiceListener l, boolean subSuccess) {
    }
}

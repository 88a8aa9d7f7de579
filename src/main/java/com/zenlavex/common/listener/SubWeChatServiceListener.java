package com.zenlavex.common.listener;

/**
 * Two callbacks: one for sharing and one reporting the boolean isSub state.
 */
public interface SubWeChatServiceListener {
    void onShare();
    void changeSubWeChatService(boolean isSub);
}

/*
 * One no-argument reward callback; same shape as OnChatRoomRewardAli but a separate type.
 */
package com.zenlavex.startschool.listener;

/**
 * 描述: 发送微信赞赏码
 */
public interface OnChatRoomRewardWechat {
    void reward();
}

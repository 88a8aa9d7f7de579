/*
 * Single no-argument callback, reward, with no data passed to implementers.
 */
package com.zenlavex.startschool.listener;

public interface OnChatRoomRewardAli {
    void reward();
}

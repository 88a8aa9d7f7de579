/*
 * Carries a single boolean, isShow, in a public field set by the constructor.
 */
package com.zenlavex.startschool.event;

/**
 * 描述: 是否显示课程提问
 */
public class ShowChatRoomQusEvent {

    public boolean isShow;

    public ShowChatRoomQusEvent(boolean isShow) {
        this.isShow = isShow;
    }
}

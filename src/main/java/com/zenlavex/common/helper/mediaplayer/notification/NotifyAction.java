/*
 * String constants for notification click actions: play/pause, previous/next, seek
 * forward/backward, close and root view, plus a key for passing a media ID.
 */
package com.zenlavex.common.helper.mediaplayer.notification;

public @interface NotifyAction {

    String QD_MEDIA_BUTTON = "QD_MEDIA_BUTTON";
    /**
     * 点击按钮的action
     */
    String INTENT_ACTION_CLICK_PAUSE = "QD_INTENT_ACTION_CLICK_PAUSE";
    /**
     * 往前和往后的action
     */
    String INTENT_ACTION_CLICK_LAST = "QD_INTENT_ACTION_CLICK_LAST";
    String INTENT_ACTION_CLICK_NEXT = "QD_INTENT_ACTION_CLICK_NEXT";
    String INTENT_ACTION_CLICK_FORWARD = "QD_INTENT_ACTION_CLICK_FORWARD";
    String INTENT_ACTION_CLICK_BACKWARD = "QD_INTENT_ACTION_CLICK_BACKWARD";
    /**
     * 点击关闭的action
     */
    String INTENT_ACTION_CLICK_CLOSE = "QD_INTENT_ACTION_CLICK_CLOSE";

    /**
     * The name omits CLICK but the value includes it, so match against this constant rather than a
     * typed string.
     */
    String INTENT_ACTION_ROOT_VIEW = "QD_INTENT_ACTION_CLICK_ROOT_VIEW";

    /**
     * 媒体ID的key
     */
    String AUDIO_KEY_MEDIA_ID = "MUSIC_KEY_MEDIA_ID";

}

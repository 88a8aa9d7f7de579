/*
 * Source-only int constants naming the player's two modes; PlayInfo defaults to VIDEO.
 */
package com.zenlavex.common.helper.mediaplayer.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayMode {
    //播放音频
    int AUDIO = 2;
    //正常的播放器界面
    int VIDEO = 1;
}

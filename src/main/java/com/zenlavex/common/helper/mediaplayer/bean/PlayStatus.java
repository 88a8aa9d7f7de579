/*
 * Source-only int constants for player states; PlayInfo starts at STOP (0), and only the
 * released/destroyed state is negative (-1).
 */
package com.zenlavex.common.helper.mediaplayer.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayStatus {

    //播放器默认状态
    int PLAYER_STATUS_STOP = 0;
    //播放器暂停状态
    int PLAYER_STATUS_PAUSE = 1;
    //播放器播放状态
    int PLAYER_STATUS_PLAY = 2;
    //播放器准备好
    int PLAYER_STATUS_PREPARED = 3;
    //播放器错误
    int PLAYER_STATUS_ERROR = 4;
    //播放器释放 销毁
    int PLAYER_STATUS_DESTROY = -1;

}

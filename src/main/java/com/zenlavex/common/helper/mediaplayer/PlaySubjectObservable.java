/*
 * Broadcasts playback progress (as a float) or any other object to registered java.util.Observer
 * instances. setChanged runs first, so each call notifies them.
 */
package com.zenlavex.common.helper.mediaplayer;

import java.util.Observable;

/**
 * 视频播放的消息中心，实现播放器跟其他页面的消息传递
 */
public class PlaySubjectObservable extends Observable {
    public void updateProgressObservable(float progress) {
        setChanged();
        notifyObservers(progress);
    }

    public void updateSubjectObservable(Object o) {
        setChanged();
        notifyObservers(o);
    }
}

/*
 * Holds the single floating-window player and its PlayInfo in static fields and drives them. Play,
 * pause, stop and seek act on the player, set the status on PlayInfo and push PlayInfo to
 * observers through PlaySubjectObservable. updateMediaPlayer takes over a new IjkMediaPlayer: it
 * releases the old one, hooks completion handling and starts a once-per-second TickTask. That task
 * refreshes the position and notification each tick, saves a play record about every 30 seconds,
 * caches PlayInfo every 15 seconds and publishes percent progress. clearPlayAndData and destroy
 * tear this down by removing the floating view, stopping the player, dropping observers and
 * clearing cached info.
 */
package com.zenlavex.common.helper.mediaplayer;

import com.easefun.polyv.mediasdk.player.IjkMediaPlayer;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.mediaplayer.bean.PlayStatus;
import com.zenlavex.common.helper.mediaplayer.notification.PlayNotificationHelper;
import com.zenlavex.common.helper.mediaplayer.receiver.MediaButtonReceiverUtils;
import com.zenlavex.common.helper.task.TickTask;
import com.zenlavex.common.widget.floatingview.FloatingViewManager;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.Observer;

public class FloatPlayManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile com.zenlavex.common.helper.mediaplayer.FloatPlayManager mInstance;

    /**
     * Static, so the package-level getters, the tick task and every instance method share one
     * player.
     */
    private static IjkMediaPlayer sMediaPlayer;
    private static PlayInfo sPlayInfo;
    /**
     * Created only in the private constructor, so it stays null until getInstance has run once;
     * each observer method checks for that null.
     */
    private static PlaySubjectObservable sPlaySubjectObservable;

    /**
     * At most one task runs, because every path that starts a task first stops and nulls the
     * previous one.
     */
    private static TickTask mTickTask;
    /**
     * Ticks since the current task started; startUpdateTickTask resets it to 0, so the 15 and 30
     * second marks count from each restart.
     */
    private long mLoopCount;//计数
    /**
     * Start position of the current record window, which the next 30-second record passes on; it
     * is not the live position.
     */
    private long mLastUpdateRecordPlayPosition;//上一次更新播放记录时的播放位置

    private FloatPlayManager() {
        sPlaySubjectObservable = new PlaySubjectObservable();
    }

    static IjkMediaPlayer getSharedMediaPlayer() {
        return sMediaPlayer;
    }

    static PlayInfo getSharedPlayInfo() {
        return sPlayInfo;
    }

    public static com.zenlavex.common.helper.mediaplayer.FloatPlayManager getInstance() {
        if (mInstance == null) {
            synchronized (FloatPlayManager.class) {
                if (mInstance == null) {
                    mInstance = new com.zenlavex.common.helper.mediaplayer.FloatPlayManager();
                }
            }
        }
        return mInstance;
    }

    static PlaySubjectObservable getPlaySubjectObservable() {
        return sPlaySubjectObservable;
    }

    public com.zenlavex.common.helper.mediaplayer.FloatPlayManager destroy() {
        // Passing true stops and releases the player, removes the floating view and notification,
        // and clears PlayInfo and observers before the cache and MediaSession are cleared.
        clearPlayAndData(true);
        if (BaseApp.getInstance() != null) {
            //清除缓存的播放信息并释放MediaSession
            PmCacheHelper.getInstance().updateLastFloatingPlayInfo(null);
            MediaButtonReceiverUtils.getInstance(BaseApp.getInstance()).releaseMediaSession();
        }
        return this;
    }

    public IjkMediaPlayer getMediaPlayer() {
        return sMediaPlayer;
    }

    public PlayInfo getNowPlayInfo() {
        return sPlayInfo;
    }

    public void playOrPause() {
        if (sPlayInfo != null) {
            LogUtils.logD("悬浮窗2------update，切换播放/暂停:" + sPlayInfo.getPlayStatus());
            // STOP counts as resumable: after a completion the player is still set, so play() can
            // start it again. Any status other than these four does nothing.
            if (PlayStatus.PLAYER_STATUS_PAUSE == sPlayInfo.getPlayStatus() || sPlayInfo.getPlayStatus() == PlayStatus.PLAYER_STATUS_STOP) {
                play();
            } else if (PlayStatus.PLAYER_STATUS_PLAY == sPlayInfo.getPlayStatus() || PlayStatus.PLAYER_STATUS_PREPARED == sPlayInfo.getPlayStatus()) {
                pause();
            }
        }
    }

    public com.zenlavex.common.helper.mediaplayer.FloatPlayManager updateMediaPlayer(IjkMediaPlayer mediaPlayer) {

        // The previous player is stopped and released here, so a caller must not keep using it
        // after handing in a new one.
        if (sMediaPlayer != null) {
            sMediaPlayer.stop();
            sMediaPlayer.release();
        }
        // mediaPlayer must be non-null, since the completion listener is set on it right away.
        sMediaPlayer = mediaPlayer;
        sMediaPlayer.setOnCompletionListener(iMediaPlayer -> {
            LogUtils.logD("悬浮窗------MediaPlayer播放完成");
            if (sPlayInfo != null) {
                sPlayInfo.setPlayStatus(PlayStatus.PLAYER_STATUS_STOP);
                // On completion the position is set to the full duration so progress reads as
                // finished, while the record is written with PlayInfo's own duration.
                sPlayInfo.setLastCurrentPosition(sMediaPlayer.getDuration());
                PlayRecordHelper.getInstance().updateRecord(sPlayInfo, sPlayInfo.getDuration());
            }
            if (mTickTask != null) {
                mTickTask.stop();
                mTickTask = null;
            }
            // Completion gives up focus just as pause and stop do, then observers receive PlayInfo
            // with status STOP.
            AudioFocusManager.getInstance().releaseTheAudioFocus();
            //播放完成发布观察者
            observerUpdate(sPlayInfo);
        });
        // The tick task starts before play() is called, so position and notification updates begin
        // as soon as a player is set.
        startUpdateTickTask();
        return this;
    }

    public com.zenlavex.common.helper.mediaplayer.FloatPlayManager updatePlayInfo(PlayInfo playInfo) {
        // The same object is cached and shown in the notification, so later setters for status,
        // position and mode change that shared instance.
        sPlayInfo = playInfo;//使用最新的sPlayInfo
        PmCacheHelper.getInstance().updateLastFloatingPlayInfo(sPlayInfo);
        PlayNotificationHelper.getInstance().updatePlayInfo(sPlayInfo);//更新通知栏播放信息
        return this;
    }

    public com.zenlavex.common.helper.mediaplayer.FloatPlayManager updatePlayInfoMode(int mode) {
        if (sPlayInfo != null) {
            sPlayInfo.setPlayMode(mode);
        }
        return this;
    }

    public void play() {
        LogUtils.logD("悬浮窗2------update，开始播放");
        if (sMediaPlayer != null) {
            sMediaPlayer.start();

            // Restarting the task resets mLoopCount, so the 15 and 30 second marks count from this
            // play.
            startUpdateTickTask();
        }
        if (sPlayInfo != null) {
            sPlayInfo.setPlayStatus(PlayStatus.PLAYER_STATUS_PLAY);
        }
        // Observers are notified even when nothing is loaded, in which case they receive null.
        observerUpdate(sPlayInfo);
    }

    public void pause() {
        pause(true);
    }

    /**
     * With false the player pauses but audio focus is kept.
     */
    public void pause(boolean unregisterAudioFocus) {
        if (sMediaPlayer != null) {
            // The isPlaying check skips pausing a player that is not running; the status still
            // becomes PAUSE either way.
            if (sMediaPlayer.isPlaying()) {
                sMediaPlayer.pause();
            }
            if (unregisterAudioFocus) {
                AudioFocusManager.getInstance().releaseTheAudioFocus();//释放音频焦点
            }
        }
        // Stopping the task halts record and cache updates while paused; the next play() starts a
        // new task.
        if (mTickTask != null) {
            mTickTask.stop();
            mTickTask = null;
        }
        if (sPlayInfo != null) {
            sPlayInfo.setPlayStatus(PlayStatus.PLAYER_STATUS_PAUSE);
        }
        observerUpdate(sPlayInfo);
    }

    public com.zenlavex.common.helper.mediaplayer.FloatPlayManager onStop() {
        if (mTickTask != null) {
            mTickTask.stop();
            mTickTask = null;
        }
        if (sMediaPlayer != null) {
            try {
                // stop() can throw IllegalStateException in some player states, and finally releases
                // the player and clears the reference either way.
                sMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                sMediaPlayer.release();
                // With the player nulled, play(), seekTo and the tick task skip player work until
                // updateMediaPlayer supplies a new one.
                sMediaPlayer = null;
            }
            // Focus is released only if a player existed.
            AudioFocusManager.getInstance().releaseTheAudioFocus();//释放音频焦点
        }
        if (sPlayInfo != null) {
            sPlayInfo.setPlayStatus(PlayStatus.PLAYER_STATUS_STOP);
        }
        LogUtils.logD("悬浮窗------停止播放");
        return this;
    }

    public com.zenlavex.common.helper.mediaplayer.FloatPlayManager clearPlayAndData(boolean clearData) {
        // The floating view is removed first, then the player stops; with clearData false,
        // PlayInfo and observers are kept.
        FloatingViewManager.get().remove();
        onStop();
        if (clearData) {
            clearPlayData();
        }
        PlayNotificationHelper.getInstance().cleanNotification();
        return this;
    }

    public com.zenlavex.common.helper.mediaplayer.FloatPlayManager clearPlayData() {
        if (sPlayInfo != null) {
            sPlayInfo = null;
        }
        removeObservers();
        if (BaseApp.getInstance() != null) {
            PmCacheHelper.getInstance().updateLastFloatingPlayInfo(null);
            MediaButtonReceiverUtils.getInstance(BaseApp.getInstance()).releaseMediaSession();
        }
        LogUtils.logD("悬浮窗------清空播放");
        return this;
    }

    public com.zenlavex.common.helper.mediaplayer.FloatPlayManager seekTo(long msec) {
        if (sMediaPlayer != null) {
            // Observers get PlayInfo with its old stored position; the position is refreshed only
            // on the next tick.
            sMediaPlayer.seekTo(msec);
            observerUpdate(sPlayInfo);
        }
        return this;
    }

    public boolean checkPlayCourse(int courseId) {
        // Returns false when no PlayInfo is loaded.
        if (sPlayInfo != null && courseId == sPlayInfo.getCourseId()) {
            return true;
        }
        return false;
    }

    public void observerUpdate(Object data) {
        if (sPlaySubjectObservable != null) {
            sPlaySubjectObservable.updateSubjectObservable(data);
        }
    }

    public void addObservable(Observer observer) {
        if (sPlaySubjectObservable != null) {
            sPlaySubjectObservable.addObserver(observer);
        }
    }

    public void removeObserver(Observer observer) {
        if (sPlaySubjectObservable != null) {
            sPlaySubjectObservable.deleteObserver(observer);
        }
    }

    public void removeObservers() {
        if (sPlaySubjectObservable != null) {
            sPlaySubjectObservable.deleteObservers();
        }
    }

    private void startUpdateTickTask() {

        // Any running task is torn down and mLoopCount reset before the null check, so a null
        // player leaves no task running.
        if (mTickTask != null) {
            mTickTask.stop();
            mTickTask = null;
        }
        mLoopCount = 0;
        if (sMediaPlayer == null) {
            return;
        }

        if (sPlayInfo != null) {
            sPlayInfo.setLastCurrentPosition(sMediaPlayer.getCurrentPosition());
        }

        // Captured at start so the first 30-second record covers the span from here.
        mLastUpdateRecordPlayPosition = sMediaPlayer.getCurrentPosition();
        // Each tick reads state through the static getters, so it follows a player or PlayInfo
        // swapped in or cleared after the task started.
        mTickTask = new TickTask("UpdatePlayRecord") {
            @Override
            public void onTick(int index) {
                mLoopCount++;
                if (BaseApp.getInstance() != null && getSharedPlayInfo() != null) {
                    //更新播放信息
                    if (getSharedMediaPlayer() != null) {
                        getSharedPlayInfo().setLastCurrentPosition(getSharedMediaPlayer().getCurrentPosition());
                        PlayNotificationHelper.getInstance().updatePlaybackState();
                    }

                    // mLoopCount is incremented first, so it is at least 1 here: the first cache
                    // write happens on tick 15, and tick 30 writes both the cache and a record.
                    if (mLoopCount > 0) {
                        //1秒1次循环判断,约30秒记录一次
                        if (mLoopCount % 30 == 0) {
                            if (getSharedMediaPlayer() != null) {
                                // The record uses the position saved at the previous mark, then
                                // the mark moves to now; for example tick 30 records the start
                                // position and tick 60 records the position from tick 30.
                                PlayRecordHelper.getInstance().updateRecord(getSharedPlayInfo(), mLastUpdateRecordPlayPosition);
                                mLastUpdateRecordPlayPosition = getSharedMediaPlayer().getCurrentPosition();
                            }
                        }
                        //15秒缓存播放信息
                        if (mLoopCount % 15 == 0) {
                            PmCacheHelper.getInstance().updateLastFloatingPlayInfo(getSharedPlayInfo());
                            LogUtils.logD("悬浮窗------缓存播放:" + getSharedPlayInfo().getCourseName() + ">>--" + getSharedPlayInfo().getTitle());
                        }
                    }

                    //更新进度
                    if (getPlaySubjectObservable() != null && getSharedMediaPlayer() != null && getSharedMediaPlayer().getDuration() > 0) {
                        // Integer percent from 0 to 100, guarded against a zero duration; for
                        // example 45000 of 180000 ms gives 4500000 / 180000 = 25.
                        getPlaySubjectObservable().updateProgressObservable((getSharedMediaPlayer().getCurrentPosition() * 100) / getSharedMediaPlayer().getDuration());
                    }
                }
            }
        }.setMaxLoopTime(30000).setIntervalWithFixedDelay(1000);
        mTickTask.postAsync();
    }
}

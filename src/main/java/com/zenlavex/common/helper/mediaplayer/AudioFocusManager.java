/*
 * Requests and abandons transient audio focus for media playback through one shared AudioManager,
 * and turns focus changes reported by the system into PLAY or PAUSE MediaButtonEvents posted on
 * RxBus. requestTheAudioFocus must run before releaseTheAudioFocus can do anything, because it is
 * the only place that fetches the AudioManager and, on API 26 and up, builds the AudioFocusRequest
 * that release later abandons. The request and the listener are both kept in fields, so the
 * abandon call receives the same objects that were used to request focus.
 */
package com.zenlavex.common.helper.mediaplayer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.zenlavex.common.event.course.MediaButtonEvent;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.LogUtils;

/**
 * 音频焦点控制类
 */

public class AudioFocusManager {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance hands other
     * threads a fully built object.
     */
    private static volatile AudioFocusManager mInstance;

    /**
     * Null until the first requestTheAudioFocus call, so a release before any request does
     * nothing.
     */
    private AudioManager mAudioManager;
    /**
     * Rebuilt on every request on API 26 and up; only the most recent request is abandoned on
     * release.
     */
    private AudioFocusRequest mFocusRequest;

    public static AudioFocusManager getInstance() {

        if (mInstance == null) {
            synchronized (AudioFocusManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioFocusManager();
                }

            }

        }
        return mInstance;
    }

    /**
     * 释放音频焦点
     */
    public void releaseTheAudioFocus() {
        if (mAudioManager != null) {
            LogUtils.logD("AudioFocusChange:--------------------->>释放音频焦点");
            // API 26 and up abandons by the stored request object, while older releases abandon by
            // the listener given to the older requestAudioFocus call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (null != mFocusRequest) {
                    mAudioManager.abandonAudioFocusRequest(mFocusRequest);
                }
            } else {
                mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            }
        }
    }

    /**
     * 申请音频焦点
     *
     * @param context 上下文
     * @return 焦点申请状态，成功返回1，失败返回0，延迟获取返回2
     */
    public int requestTheAudioFocus(Context context) {
        // The Context is read only on the first call; later calls reuse the cached manager.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AudioAttributes mPlaybackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            // Delayed gain lets the system answer AUDIOFOCUS_REQUEST_DELAYED (2) and grant focus
            // later through the listener, which then posts PLAY. setWillPauseWhenDucked(true)
            // makes the system report a duck loss to the listener instead of lowering the volume
            // itself, so that loss posts PAUSE too.
            mFocusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setFocusGain(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(mPlaybackAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setWillPauseWhenDucked(true)
                            .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
                            .build();
            return mAudioManager.requestAudioFocus(mFocusRequest);

        } else {
            // The older call works on the music stream and has no delayed-gain option, so only 1
            // or 0 comes back here.
            return mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * 音频焦点状态监听
     */
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        // 获得焦点时发送事件1，失去焦点时发送事件0，其余状态不处理
        LogUtils.logD("AudioFocusChange:--------------------->>" + focusChange);
        switch (focusChange) {
            // Any kind of gain posts 1, and full, transient or duckable transient loss posts 0.
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                // Focus handling stops at posting the event; subscribers of MediaButtonEvent
                // decide what to do with the player.
                RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PLAY));
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                RxBus.getInstance().post(new MediaButtonEvent(MediaButtonEvent.PlayType.PAUSE));
                break;

            default:
                break;
        }
    };
}

/*
 * Plays one audio file or URL at a time through a single MediaPlayer held in a static field, with
 * the playing flag shared the same way. getInstance returns one instance whose Handler polls
 * progress every 400 ms while the flag is set and reports it to the current listener. playAudio
 * prepares a local file on a background thread, playToUrl prepares a URL on the calling thread,
 * and playEndOrFail tears the player down. Each play call replaces the stored listener that the
 * handler and the file path's callbacks read.
 */
package com.zenlavex.common.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenlavex.lib_base.widget.CustomToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayAudioUtils {

    /**
     * Audio playback callbacks
     */
    public interface AudioControlListener {
        /**
         * Initialize when audio controller is ready
         */
        void onAudioControllerReady(MediaPlayer mediaPlayer);

        /**
         * Update playback progress
         *
         * @param percent         Percentage value
         * @param currentPosition Current position
         * @param duration        playback duration
         */
        void updatePlayingProgress(int percent, int currentPosition, int duration);

        /**
         * Play error
         */
        void onPlayError();

        /**
         * Exit playing state
         */
        void onEndPlay();
    }

    /**
     * Set by playAudio before the player is ready, and cleared by completion, errors and
     * playEndOrFail; the progress loop stops once it is false.
     */
    private static volatile boolean sIsPlaying;
    private static PlayAudioUtils mPlayAudioUtil;
    private static volatile MediaPlayer sMediaPlayer;
    private AudioControlListener mAudioControlListener;
    /**
     * Built without a Looper argument, so it binds to the thread of the first getInstance call,
     * and that thread must have a Looper.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 is the progress tick; it reschedules itself only while playing, so a
            // cleared flag ends the loop. With a position of 30000 ms and a duration of 120000 ms,
            // the percent is 100 * 30000 / 120000 = 25.
            if (msg.what == 1 && isPlaying()) {
                if (null != getAudioControlListener(PlayAudioUtils.this) && null != getMediaPlayer()) {
                    getAudioControlListener(PlayAudioUtils.this).updatePlayingProgress(100 * getMediaPlayer().getCurrentPosition() / getMediaPlayer().getDuration(), getMediaPlayer().getCurrentPosition(), getMediaPlayer().getDuration());
                }
                getHandler(PlayAudioUtils.this).sendEmptyMessageDelayed(1, 400);
            }
            return false;
        }
    });

    public static PlayAudioUtils getInstance() {
        if (null == mPlayAudioUtil) {
            synchronized (PlayAudioUtils.class) {
                if (null == mPlayAudioUtil) {
                    mPlayAudioUtil = new PlayAudioUtils();
                }
            }
        }
        return mPlayAudioUtil;
    }


    private synchronized void startPlay(File audio_path, int startPosition) {
        try {
            // Any earlier player is released first, so only one plays at a time.
            if (null != sMediaPlayer) {
                sMediaPlayer.release();
            }
            sMediaPlayer = new MediaPlayer();
            sMediaPlayer.setDataSource(audio_path.getAbsolutePath());
            sMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                sMediaPlayer.start();
                // startPosition is a percent of the duration: 30 on a 200000 ms track seeks to
                // 60000 ms.
                if (startPosition > 0 && startPosition < sMediaPlayer.getDuration()) {
                    sMediaPlayer.seekTo(sMediaPlayer.getDuration() * startPosition / 100);
                }
                sMediaPlayer.setVolume(1, 1);
                sIsPlaying = true;
                if (null != mAudioControlListener) {
                    mAudioControlListener.onAudioControllerReady(sMediaPlayer);
                }
                handler.sendEmptyMessage(1);
            });
            sMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                sIsPlaying = false;
                if (null != mAudioControlListener) {
                    mAudioControlListener.onEndPlay();
                }
            });
            // Returning true marks the error as handled, so the completion listener does not also
            // fire.
            sMediaPlayer.setOnErrorListener((mediaPlayer, i, i1) -> {
                sIsPlaying = false;
                if (null != mAudioControlListener) {
                    mAudioControlListener.onEndPlay();
                }
                playEndOrFail();
                return true;
            });
            sMediaPlayer.setVolume(1, 1);
            sMediaPlayer.setLooping(false);
            // prepare() blocks, which is why playAudio runs this method off the calling thread.
            sMediaPlayer.prepare();
            sMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be opened or prepared ends play the same way as a player error.
            sIsPlaying = false;
            if (null != mAudioControlListener) {
                mAudioControlListener.onEndPlay();
            }
            playEndOrFail();
        }
    }

    /**
     * Get Audio Duration in Seconds
     */
    public int getAudioDuration(String path) {
        // Uses a throwaway player so the shared one is untouched.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            // Milliseconds are truncated to whole seconds, so 95500 ms gives 95. The finally block
            // releases the player before the value is returned, and -1 means the file could not be
            // read.
            return player.getDuration() / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return -1;
    }

    /**
     * Play an audio
     */
    public void playAudio(String audio_path, int saveLastPlayPercent, AudioControlListener controlListener) {
        mAudioControlListener = controlListener;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        if (null != audio_path) {
            // A second call while the flag is set is ignored, but its listener has already
            // replaced the stored one.
            if (sIsPlaying) {
                return;
            }
            // Set before handing off, so a call that arrives during the background setup also
            // returns early.
            sIsPlaying = true;
            executor.submit(() -> startPlay(new File(audio_path), saveLastPlayPercent));
            // shutdown lets the submitted task finish and then ends the executor's thread.
            executor.shutdown();
        }
    }

    public synchronized void playEndOrFail() {
        sIsPlaying = false;
        if (sMediaPlayer != null) {
            // Listeners are cleared first so that stopping and resetting the player cannot call
            // back into this class.
            sMediaPlayer.setOnCompletionListener(null);
            sMediaPlayer.setOnErrorListener(null);
            try {
                sMediaPlayer.stop();
            } catch (IllegalStateException e) {
                // After an error, or a setup that never prepared, the player is in a state stop()
                // does not accept; reset() below accepts any state.
            }
            sMediaPlayer.reset();
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }

    public void playToUrl(String url, int saveLastPlayPercent, AudioControlListener controlListener) {
        if (TextUtils.isEmpty(url)) {
            CustomToast.showShort("未知音频数据");
            return;
        }
        mAudioControlListener = controlListener;
        try {
            if (null != sMediaPlayer) {
                sMediaPlayer.reset();
                sMediaPlayer.release();
                sMediaPlayer = new MediaPlayer();
            } else {
                sMediaPlayer = new MediaPlayer();
            }
            sMediaPlayer.setDataSource(url);
            // Prepares synchronously on the calling thread, which blocks it while the URL loads.
            sMediaPlayer.prepare();
            sMediaPlayer.setOnPreparedListener(mp -> {
                sMediaPlayer.start();
                if (saveLastPlayPercent > 0) {
                    sMediaPlayer.seekTo(sMediaPlayer.getDuration() * saveLastPlayPercent / 100);
                }
                sMediaPlayer.setVolume(1, 1);
                sIsPlaying = true;
                // These callbacks use the listener passed to this call, not the stored field.
                controlListener.onAudioControllerReady(sMediaPlayer);
                handler.sendEmptyMessage(1);
            });
            sMediaPlayer.setOnCompletionListener(mp -> {
                sIsPlaying = false;
                controlListener.onEndPlay();
            });
            sMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // An unknown error with a system extra shows the first toast; any other pair is
                // shown with its two codes.
                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == MediaPlayer.MEDIA_ERROR_SYSTEM) {
                    CustomToast.showShort("播放初始化失败");
                } else {
                    CustomToast.showShort("播放错误:" + what + "-" + extra);
                }
                sIsPlaying = false;
                controlListener.onPlayError();
                // Returning false lets the completion listener run too, so onEndPlay follows
                // onPlayError.
                return false;
            });
        } catch (IOException e) {
            sIsPlaying = false;
            controlListener.onPlayError();
            e.printStackTrace();
        }
    }

    static boolean isPlaying() {
        return sIsPlaying;
    }

    static AudioControlListener getAudioControlListener(PlayAudioUtils playAudioUtils) {
        return playAudioUtils.mAudioControlListener;
    }

    static MediaPlayer getMediaPlayer() {
        return sMediaPlayer;
    }

    static Handler getHandler(PlayAudioUtils playAudioUtils) {
        return playAudioUtils.handler;
    }
}

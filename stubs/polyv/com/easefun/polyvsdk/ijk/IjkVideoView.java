/*
 * Stand-in for the older Polyv VOD player API (com.easefun.polyvsdk.ijk), which no registry serves:
 * only what the older app calls. A video view with no picture that "plays" a fixed-length video on
 * the main looper's clock: setVid prepares it (onPrepared; a start before that plays once prepared), start/pause/seekTo move the position,
 * and the end is told to the play/pause listener (onCompletion).
 */
package com.easefun.polyvsdk.ijk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Timing runs off SystemClock.uptimeMillis: start stores mStartedAt and posts mEnd after DURATION
 * minus the position, pause adds the elapsed time to mPosition and mWatched and cancels mEnd, and
 * getCurrentPosition adds the running time while playing, so pausing at 4 minutes and starting
 * again posts mEnd 6 minutes out. seekTo on a playing video runs pause then start, so the
 * play/pause listener hears onPause then onPlay. A null or empty vid only reports VID_ERROR to the
 * error listener. The status, error, gesture, controller and layout setters ignore their
 * arguments.
 */
public class IjkVideoView extends FrameLayout {

    /** Length of every video here. */
    private static final int DURATION = 10 * 60 * 1000;

    public interface OnVideoStatusListener {
        void onStatus(int status);
    }

    public interface OnVideoPlayErrorLisener {
        boolean onVideoPlayError(ErrorReason errorReason);
    }

    public interface OnPlayPauseListener {
        void onPlay();

        void onPause();

        void onCompletion();
    }

    /** A tap, and the four gesture directions on either half of the view. */
    public interface Click {
        void callback(boolean start, boolean end);
    }

    public interface LeftUp {
        void callback(boolean start, boolean end);
    }

    public interface LeftDown {
        void callback(boolean start, boolean end);
    }

    public interface RightUp {
        void callback(boolean start, boolean end);
    }

    public interface RightDown {
        void callback(boolean start, boolean end);
    }

    public interface SwipeLeft {
        void callback(boolean start, boolean end);
    }

    public interface SwipeRight {
        void callback(boolean start, boolean end);
    }

    public static class ErrorReason {
        public enum ErrorType {
            BITRATE_ERROR, CAN_NOT_CHANGE_BITRATE, CAN_NOT_CHANGE_HLS_SPEED, CHANGE_EQUAL_BITRATE, CHANGE_EQUAL_HLS_SPEED,
            HLS_15X_URL_ERROR, HLS_15X_ERROR, HLS_15X_INDEX_EMPTY, HLS_SPEED_TYPE_NULL, LOCAL_VIEWO_ERROR,
            M3U8_15X_LINK_NUM_ERROR, M3U8_LINK_NUM_ERROR, MP4_LINK_NUM_ERROR, NETWORK_DENIED, NOT_LOCAL_VIDEO,
            NOT_PERMISSION, OUT_FLOW, QUESTION_JSON_ERROR, QUESTION_JSON_PARSE_ERROR, LOADING_VIDEO_ERROR, START_ERROR,
            TIMEOUT_FLOW, USER_TOKEN_ERROR, VIDEO_NULL, VIDEO_STATUS_ERROR, VID_ERROR
        }

        private final ErrorType type;

        public ErrorReason(ErrorType type) {
            this.type = type;
        }

        public ErrorType getType() {
            return type;
        }
    }

    /** The player handed to the listeners. */
    private final IMediaPlayer mPlayer = new IMediaPlayer() {
        @Override
        public long getCurrentPosition() {
            return IjkVideoView.this.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return IjkVideoView.this.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return mPlaying;
        }
    };
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private OnPlayPauseListener mOnPlayPauseListener;
    private OnVideoPlayErrorLisener mOnVideoPlayErrorLisener;
    private String mVid;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mStartWhenPrepared;
    private long mPosition;
    private long mStartedAt;
    private long mWatched;
    private int mVolume = 50;
    private int mBrightness = 50;
    private final Runnable mEnd = () -> {
        mPlaying = false;
        mPosition = DURATION;
        if (mOnPlayPauseListener != null) {
            mOnPlayPauseListener.onCompletion();
        }
    };

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(String vid) {
        if (vid == null || vid.isEmpty()) {
            if (mOnVideoPlayErrorLisener != null) {
                mOnVideoPlayErrorLisener.onVideoPlayError(new ErrorReason(ErrorReason.ErrorType.VID_ERROR));
            }
            return;
        }
        mVid = vid;
        mPosition = 0;
        mPrepared = false;
        mHandler.post(() -> {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mPlayer);
            }
            if (mStartWhenPrepared) {
                start();
            }
        });
    }

    public void start() {
        mStartWhenPrepared = !mPrepared;
        if (!mPrepared || mPlaying) {
            return;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        mHandler.postDelayed(mEnd, DURATION - mPosition);
        if (mOnPlayPauseListener != null) {
            mOnPlayPauseListener.onPlay();
        }
    }

    public void resume() {
        start();
    }

    /** Pauses; fromUser tells whether the user paused (the stand-in treats both alike). */
    public void pause(boolean fromUser) {
        pause();
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (!mPlaying) {
            return;
        }
        long played = SystemClock.uptimeMillis() - mStartedAt;
        mPosition = Math.min(DURATION, mPosition + played);
        mWatched += played;
        mPlaying = false;
        mHandler.removeCallbacks(mEnd);
        if (mOnPlayPauseListener != null) {
            mOnPlayPauseListener.onPause();
        }
    }

    public void seekTo(long msec) {
        boolean playing = mPlaying;
        if (playing) {
            pause();
        }
        mPosition = Math.max(0, Math.min(DURATION, msec));
        if (playing) {
            start();
        }
    }

    public void stopPlayback() {
        pause();
        mPrepared = false;
    }

    public void release() {
        stopPlayback();
    }

    public void release(boolean clearState) {
        release();
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mPrepared = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPlayState() {
        return mPlaying;
    }

    public int getCurrentPosition() {
        return (int) (mPlaying ? Math.min(DURATION, mPosition + SystemClock.uptimeMillis() - mStartedAt) : mPosition);
    }

    public int getDuration() {
        return mPrepared ? DURATION : 0;
    }

    /** Seconds watched since the video was set. */
    public int getWatchTimeDuration() {
        long watched = mWatched + (mPlaying ? SystemClock.uptimeMillis() - mStartedAt : 0);
        return (int) (watched / 1000);
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        mVolume = volume;
    }

    public int getBrightness() {
        return mBrightness;
    }

    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnPlayPauseListener(OnPlayPauseListener l) {
        mOnPlayPauseListener = l;
    }

    public void setOnVideoPlayErrorLisener(OnVideoPlayErrorLisener l) {
        mOnVideoPlayErrorLisener = l;
    }

    public void setOnVideoStatusListener(OnVideoStatusListener l) {
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
    }

    public void setMediaController(View controller) {
    }

    public void setMediaBufferingIndicator(View indicator) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setNeedGestureDetector(boolean need) {
    }

    public void setVideoLayout(int layout) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setClick(Click l) {
    }

    public void setLeftUp(LeftUp l) {
    }

    public void setLeftDown(LeftDown l) {
    }

    public void setRightUp(RightUp l) {
    }

    public void setRightDown(RightDown l) {
    }

    public void setSwipeLeft(SwipeLeft l) {
    }

    public void setSwipeRight(SwipeRight l) {
    }
}

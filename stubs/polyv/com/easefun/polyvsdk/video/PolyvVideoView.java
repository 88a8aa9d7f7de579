// Stand-in for the Polyv VOD SDK's PolyvVideoView. It shows no picture. Given a vid (or a path) it
// prepares on the next main-looper turn, calls the prepared listener and starts playing; its
// position moves with the main looper's clock in an IjkMediaPlayer stand-in of the video's stored
// length, and at the end it reports completion once: to the IPolyvOnCompletionListener2 when one is
// set, else to IPolyvOnPlayPauseListener.onCompletion. Play and pause report onPlay / onPause. With
// the gesture detector on, taps and drags call the gesture listeners. Nothing here fails, so the
// play error listener is kept but never called. Listeners hear the end of a video only while the
// view is attached to a window (a player kept for the floating window plays on without its page).
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyv.mediasdk.player.IjkMediaPlayer;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(PolyvVideoView view, int focusChange);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_COMPLETED = 3;
    /** Status reported for a loaded video; the pages read 60 and above as playable. */
    private static final int STATUS_PLAYABLE = 60;

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_SWIPE = 1;
    private static final int GESTURE_LEFT = 2;
    private static final int GESTURE_RIGHT = 3;

    private OnAudioFocusChangeListener audioFocusListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepareTask = this::onPrepared;
    private final Runnable positionTask = this::onPositionTick;
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        if (audioFocusListener != null) {
            audioFocusListener.onAudioFocusChange(this, focusChange);
        }
    };
    private final GestureDetector gestureDetector;

    private IjkMediaPlayer player;
    private PolyvVideoVO video;
    private String vid;
    private int bitRate;
    private float speed = 1f;
    private String mode = "video";
    private int state = STATE_IDLE;
    private boolean startWhenPrepared;
    private long seekWhenPrepared = -1;
    private boolean pausedByStop;
    private boolean needGestureDetector;
    private PolyvBaseMediaController mediaController;
    private View bufferingIndicator;

    private int gesture = GESTURE_NONE;
    private int gestureMoves;
    private boolean gestureForward;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                gesture = GESTURE_NONE;
                gestureMoves = 0;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (gestureClickListener != null) {
                    gestureClickListener.callback(true, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureDoubleClickListener != null) {
                    gestureDoubleClickListener.callback();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                boolean start = gesture == GESTURE_NONE;
                if (start) {
                    float x = e1 != null ? e1.getX() : e2.getX();
                    gesture = Math.abs(distanceX) > Math.abs(distanceY) ? GESTURE_SWIPE
                            : x < getWidth() / 2f ? GESTURE_LEFT : GESTURE_RIGHT;
                }
                gestureMoves++;
                if (gesture == GESTURE_SWIPE) {
                    // A positive distance means the finger moved left.
                    gestureForward = distanceX < 0;
                } else {
                    gestureForward = distanceY > 0;
                }
                dispatchGesture(start, false);
                return true;
            }
        });
    }

    // ---- source and playback ----

    public void setVid(String vid) {
        setVid(vid, bitRate, false);
    }

    /**
     * Loads the video; it prepares on the next main-looper turn and then plays. The stand-in plays
     * a downloaded and an online video alike, so mustFromLocal changes nothing.
     */
    public void setVid(String vid, int bitRate, boolean mustFromLocal) {
        open(vid, bitRate);
    }

    public void setVideoPath(String path) {
        open(null, bitRate);
    }

    private void open(String vid, int bitRate) {
        dropPlayer();
        this.vid = vid;
        this.bitRate = bitRate;
        video = null;
        state = STATE_PREPARING;
        startWhenPrepared = true;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        handler.post(prepareTask);
    }

    private void onPrepared() {
        if (state != STATE_PREPARING) {
            return;
        }
        video = PolyvSDKUtil.loadVideoJSON2Video(vid);
        long length = video != null ? video.getDuration() : PolyvVideoVO.STAND_IN_LENGTH_MS;
        IjkMediaPlayer prepared = new IjkMediaPlayer(length, this::onPlayerEnd);
        player = prepared;
        player.setSpeed(speed);
        state = STATE_PREPARED;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
        if (seekWhenPrepared >= 0) {
            player.seekTo(seekWhenPrepared);
            seekWhenPrepared = -1;
        }
        if (video != null && videoStatusListener != null) {
            videoStatusListener.onStatus(STATUS_PLAYABLE);
        }
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        // The listener may have loaded another source or paused.
        if (player == prepared && startWhenPrepared) {
            play();
        }
    }

    public void start() {
        if (state == STATE_PREPARING) {
            startWhenPrepared = true;
        } else if (player != null && !player.isPlaying()) {
            play();
        }
    }

    private void play() {
        if (state == STATE_COMPLETED) {
            state = STATE_PREPARED;
        }
        player.start();
        if (!player.isPlaying()) {
            return;
        }
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        handler.removeCallbacks(positionTask);
        handler.postDelayed(positionTask, positionInterval);
        if (playPauseListener != null) {
            playPauseListener.onPlay();
        }
    }

    public void pause() {
        if (state == STATE_PREPARING) {
            startWhenPrepared = false;
        } else if (player != null && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(positionTask);
            if (playPauseListener != null) {
                playPauseListener.onPause();
            }
        }
    }

    /** Before the video is prepared, the position is kept and applied when it is. */
    public void seekTo(long msec) {
        if (player != null) {
            player.seekTo(msec);
            if (state == STATE_COMPLETED && msec < player.getDuration()) {
                state = STATE_PREPARED;
            }
        } else {
            seekWhenPrepared = Math.max(0, msec);
        }
    }

    /** Stops and drops the player but keeps its position for the next source. */
    public void stopPlayback() {
        if (player != null) {
            seekWhenPrepared = player.getCurrentPosition();
        }
        dropPlayer();
        state = STATE_IDLE;
    }

    public void release() {
        dropPlayer();
        state = STATE_IDLE;
        seekWhenPrepared = -1;
        vid = null;
        video = null;
    }

    public void release(boolean isFromMediaController) {
        release();
    }

    /** Releases and drops every listener. */
    public void destroy() {
        release();
        preparedListener = null;
        playPauseListener = null;
        completionListener = null;
        playErrorListener = null;
        positionListener = null;
        videoStatusListener = null;
        changeModeListener = null;
        audioFocusListener = null;
    }

    private void dropPlayer() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(positionTask);
        if (player != null) {
            player.release();
            player = null;
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
        }
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
    }

    private void onPlayerEnd() {
        handler.removeCallbacks(positionTask);
        state = STATE_COMPLETED;
        if (!isAttachedToWindow()) {
            return;
        }
        if (completionListener != null) {
            completionListener.onCompletion();
        } else if (playPauseListener != null) {
            playPauseListener.onCompletion();
        }
    }

    private void onPositionTick() {
        if (player == null || !player.isPlaying() || !isAttachedToWindow()) {
            return;
        }
        if (positionListener != null) {
            positionListener.onGet(vid, getCurrentPosition());
        }
        handler.postDelayed(positionTask, positionInterval);
    }

    /** Pauses a playing video; onActivityResume plays it again. */
    public void onActivityStop() {
        if (isPlaying()) {
            pause();
            pausedByStop = true;
        }
    }

    public void onActivityResume() {
        if (pausedByStop) {
            pausedByStop = false;
            start();
        }
    }

    // ---- state ----

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isPlayState() {
        return isPlaying();
    }

    public boolean isPauseState() {
        return player != null && state == STATE_PREPARED && !player.isPlaying();
    }

    public boolean isInPlaybackState() {
        return player != null && (state == STATE_PREPARED || state == STATE_COMPLETED);
    }

    public boolean isCompletedState() {
        return state == STATE_COMPLETED;
    }

    /** The stand-in never ends a video early. */
    public boolean isExceptionCompleted() {
        return false;
    }

    /** The stand-in plays no teaser or ad, only the main video. */
    public boolean isPlayStageMain() {
        return true;
    }

    public boolean canPause() {
        return true;
    }

    public int getBufferPercentage() {
        return player != null ? 100 : 0;
    }

    public int getCurrentPosition() {
        if (player != null) {
            return (int) player.getCurrentPosition();
        }
        return seekWhenPrepared >= 0 ? (int) seekWhenPrepared : 0;
    }

    public int getDuration() {
        return player != null ? (int) player.getDuration() : 0;
    }

    public String getCurrentVid() {
        return vid;
    }

    /** Info of the loaded vid; null before it is prepared and for a path. */
    public PolyvVideoVO getVideo() {
        return video;
    }

    public IjkMediaPlayer getIjkMediaPlayer() {
        return player;
    }

    // ---- settings ----

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return speed;
    }

    /** Switches the bitrate of a loaded vid, keeping position and state. */
    public boolean changeBitRate(int bitRate) {
        if (player == null || vid == null) {
            return false;
        }
        this.bitRate = bitRate;
        return true;
    }

    public int getBitRate() {
        return bitRate;
    }

    /** "video" or "audio"; the listener hears a change. */
    public void changeMode(String mode) {
        if (mode == null || mode.equals(this.mode)) {
            return;
        }
        this.mode = mode;
        if (changeModeListener != null) {
            changeModeListener.onChangeMode(mode);
        }
    }

    public String getCurrentMode() {
        return mode;
    }

    /** The mode last chosen, which is the one playing. */
    public String getPriorityMode() {
        return mode;
    }

    /** Music volume, 0 to 100. */
    public int getVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max > 0 ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max : 0;
    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(100, volume)) * max / 100, 0);
    }

    /** Window brightness, 0 to 100 (the system setting while the window has none of its own). */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0) {
            return (int) (brightness * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(1, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(params);
    }

    /** The listener hears audio focus changes while this view plays. */
    public void setOnAudioFocusChangeListener(OnAudioFocusChangeListener listener) {
        audioFocusListener = listener;
    }

    /** Hands the controller this view. */
    public void setMediaController(PolyvBaseMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    public PolyvBaseMediaController getMediaController() {
        return mediaController;
    }

    /** Shown while a video prepares. */
    public void setPlayerBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setMediaBufferingIndicator(View view) {
        setPlayerBufferingIndicator(view);
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    /** Keeps screenshots and recordings off the window. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** Accepted; the stand-in plays no teaser. */
    public void setOpenTeaser(boolean open) {
    }

    /** Accepted; the stand-in does not resume from a stored position by itself. */
    public void setAutoContinue(boolean autoContinue) {
    }

    /** Accepted; seeks always land on the exact position. */
    public void setSeekType(int seekType) {
    }

    /** Accepted; there is no picture to scale. */
    public void setAspectRatio(int aspectRatio) {
    }

    // ---- gestures ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gesture != GESTURE_NONE) {
            dispatchGesture(false, true);
            gesture = GESTURE_NONE;
        }
        return true;
    }

    private void dispatchGesture(boolean start, boolean end) {
        switch (gesture) {
            case GESTURE_SWIPE:
                if (gestureForward) {
                    if (gestureSwipeRightListener != null) {
                        gestureSwipeRightListener.callback(start, gestureMoves, end);
                    }
                } else if (gestureSwipeLeftListener != null) {
                    gestureSwipeLeftListener.callback(start, gestureMoves, end);
                }
                break;
            case GESTURE_LEFT:
                if (gestureForward) {
                    if (gestureLeftUpListener != null) {
                        gestureLeftUpListener.callback(start, end);
                    }
                } else if (gestureLeftDownListener != null) {
                    gestureLeftDownListener.callback(start, end);
                }
                break;
            case GESTURE_RIGHT:
                if (gestureForward) {
                    if (gestureRightUpListener != null) {
                        gestureRightUpListener.callback(start, end);
                    }
                } else if (gestureRightDownListener != null) {
                    gestureRightDownListener.callback(start, end);
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Overlay controller for a PolyvVideoView with a play/pause icon button, current and total time
 * labels and a seek bar whose progress runs from 0 to 1000. Built with a video view, it inflates
 * its layout into a PopupWindow placed over the video. Built from XML, it inflates nothing and
 * shows or hides by changing its own visibility. A Handler drives timed work: HIDE after a
 * timeout, and SHOW_PROGRESS about once a second while shown. preparedView must run once the video
 * is prepared, because it stores the duration that maps seek bar progress to a position and
 * enables the seek bar.
 */
package com.zenlavex.common.widget.polyvplayer;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;
import java.util.Locale;

public class PolyPlayerLiteController extends PolyvBaseMediaController {
    private static final String TAG = "PolyPlayerLiteController";
    /**
     * Gate checked by show(int): while false, show does nothing. setCanShow does not hide a
     * controller that is already showing.
     */
    private boolean mIsCanShow = true;
    // 是否是第一次开始播放
    private boolean mFirstPlay = true;
    private LinearLayout mLlyBottomControl;
    private IconTextView mItvPlayPause;
    private TextView mTvTimeCurrent;
    private TextView mTvTimeTotal;
    private SeekBar mSeekbarProgress;
    private PopupWindow mWindow;
    private Context mContext;
    private OnPlayTimeListener mPlayTimeListener;
    private OnSeekChangeListener mSeekChangeListener;
    private OnPausePlayListener mPausePlayListener;
    private boolean mInstantSeeking = true;
    private AudioManager mAudioManager;
    private PolyvVideoView mVideoView;
    private PolyvVideoVO mPolyVideoVO;
    private boolean mShowing;
    /**
     * Auto-hide delay in milliseconds, used by show() and after a seek bar drag ends.
     */
    private final int DEFAULT_TIMEOUT = 4000;
    private View mRootView;
    /**
     * Message codes for mHandler; the values only need to differ from each other.
     */
    private static final int SAVE_PROGRESS = 30;
    private static final int SHOW_PROGRESS = 13;
    private static final int HIDE = 12;
    /**
     * Video duration in milliseconds, set by preparedView or setProgressMax. Seek bar progress is
     * turned back into a position as mDuration * progress / 1000, so it stays 0 until one of them
     * runs.
     */
    private long mDuration;
    private int mAnimStyle;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; while set, showProgress leaves the
     * seek bar and current time label to the user's drag.
     */
    private boolean mDragging;
    private boolean mIsPlayResourceByUrl;//true表示播放网络url,否则是播放本地视频
    /**
     * Chooses how show and hide work: visibility changes when true, the popup window when false.
     */
    private boolean mFromXml = false;
    private OnControllerShowChangeListener mControllerShowChangeListener;
    private List<String> mPlayUrlList;

    /**
     * Bound to the looper of the thread that builds the controller. Every timer is a message on
     * it, so removeMessages can cancel a pending hide or progress tick.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    showProgress();
                    break;
                case SAVE_PROGRESS:
                    saveProgress();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Disables play/pause when the video cannot pause. An IncompatibleClassChangeError raised by
     * the canPause call is caught and printed, so show() and setEnabled() keep working.
     */
    private void disableUnsupportedButtons() {
        if (mVideoView == null) {
            return;
        }
        try {
            if (!mVideoView.canPause() && mItvPlayPause != null) {
                mItvPlayPause.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Truncates to whole seconds. 3725000 ms gives 3725 s, then 1 h, 2 min, 5 s, so "01:02:05".
     * 65000 ms has no hours and gives "01:05". Locale.US keeps the digits ASCII.
     */
    private static String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Duration is rounded down to whole seconds, e.g. 125480 becomes 125000. After a normal
     * completion, or when the position runs past that value, the position is clamped to it so the
     * label ends exactly on the total. After an exception completion the raw position is kept.
     */
    private int getPosition() {
        if (mVideoView != null) {
            int position = mVideoView.getCurrentPosition();
            int duration = mVideoView.getDuration() / 1000 * 1000;
            if (!mVideoView.isExceptionCompleted() && (mVideoView.isCompletedState() || position > duration)) {
                position = duration;
            }
            return position;
        }
        return 0;
    }

    private void saveProgress() {
        if (mVideoView == null || mVideoView.getCurrentVid() == null) {
            return;
        }
        getPosition();
        mHandler.sendEmptyMessageDelayed(SAVE_PROGRESS, 3000);
    }

    /**
     * Returns without rescheduling when hidden, which ends the one-second loop. show() starts it
     * again.
     */
    private void showProgress() {
        if (!mShowing || mVideoView == null) {
            return;
        }
        int position = getPosition();
        int duration = mVideoView.getDuration() / 1000 * 1000;
        int percent = mVideoView.getBufferPercentage();
        // 如果不是在拖动状态，则加载进度
        if (!mDragging) {
            mTvTimeCurrent.setText(generateTime(position));
            if (duration > 0) {
                // Casts to long before multiplying so max * position cannot overflow int. With max
                // 1000, position 62500 and duration 125000, progress is 500.
                mSeekbarProgress.setProgress((int) (mSeekbarProgress.getMax() * (long) position / duration));
            } else {
                mSeekbarProgress.setProgress(0);
            }
        }
        // Buffer percent maps onto the same 0..1000 scale: 40% gives secondary progress 400.
        mSeekbarProgress.setSecondaryProgress(mSeekbarProgress.getMax()*percent/100);

        if (mVideoView.isPlaying()) {
            mItvPlayPause.setText(getResources().getString(R.string.ic_course_play_rectangle));
        } else {
            mItvPlayPause.setText(getResources().getString(R.string.ic_course_stop_triangle));
        }
        // Aligns the next tick to the next whole second: at position 62300 the delay is 700 ms.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(SHOW_PROGRESS), 1000 - (position % 1000));
        if (mPlayTimeListener != null) {
            mPlayTimeListener.onPlayTimeMask(getPosition());
        }
    }

    public void setOnPlayTimeListener(OnPlayTimeListener listener) {
        this.mPlayTimeListener = listener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.mSeekChangeListener = listener;
    }

    public void setOnPausePlayListener(OnPausePlayListener listener) {
        this.mPausePlayListener = listener;
    }

    public void setInstantSeeking(boolean isEnable) {
        mInstantSeeking = isEnable;
    }

    /**
     * Icon follows the real playing state. The pause/play listener is skipped on the first call
     * that gets past the null check, the one from init or setMediaPlayer, so only later changes
     * are reported. mFirstPlay stays true while that check returns early.
     */
    private void updatePausePlay() {
        if (mRootView == null || mItvPlayPause == null || mVideoView == null) {
            return;
        }
        if (mVideoView.isPlaying()) {
            mItvPlayPause.setText(getResources().getString(R.string.ic_course_play_rectangle));
        } else {
            mItvPlayPause.setText(getResources().getString(R.string.ic_course_stop_triangle));
        }
        if (!mFirstPlay) {
            if (mPausePlayListener != null) {
                mPausePlayListener.pausePlay(mVideoView.isPlaying());
            }
        }
        mFirstPlay = false;
    }

    /**
     * Handles drags on the seek bar. With instant seeking on, every move seeks. With it off, a
     * single seek happens on release.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            // If the controller is hidden, this shows it. Any pending hide is dropped so it stays up
            // while the thumb is dragged.
            show(3600000);
            mHandler.removeMessages(HIDE);

            // By removing these pending progress messages we make sure
            // that a) we won't update the progress while the user adjusts
            // the seekbar and b) once the user is done dragging the thumb
            // we will post one of these messages to the queue again and
            // this ensures that there will be exactly one message queued up.
            mHandler.removeMessages(SHOW_PROGRESS);

            // Check if INSTANT_SEEKING feature is enabled
            if (mInstantSeeking) {
                // Mutes the music stream while the thumb moves, so the many seeks are not heard.
                // API 23 and up use ADJUST_MUTE; older versions use setStreamMute.
                // onStopTrackingTouch undoes this.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE,
                            0);
                } else {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                // We're not interested in programmatically generated
                // changes to the progress bar's position.  主动设置进度条时，这里就会调用
                return;
            }
            // Progress is in thousandths of mDuration: 500 of 125000 ms gives 62500 ms, shown as
            // "01:02".
            long newposition = (mDuration * progress) / 1000;
            String time = generateTime(newposition);
            // Check if INSTANT_SEEKING feature is enabled
            if (mInstantSeeking) {
                mVideoView.seekTo(newposition);
            }
            if (mTvTimeCurrent != null) {
                mTvTimeCurrent.setText(time);
            }
        }

        public void onStopTrackingTouch(SeekBar bar) {
            // Without instant seeking, the listener receives the same target position before the
            // single seek is made.
            if (!mInstantSeeking) {
                if (mSeekChangeListener != null) {
                    mSeekChangeListener.seekChange((mDuration * bar.getProgress()) / 1000);
                }
                mVideoView.seekTo((mDuration * bar.getProgress()) / 1000);
            }

            // show() does nothing when the controller is already visible, so the HIDE timer is
            // cleared and armed again here to give a fresh 4 s.
            show(DEFAULT_TIMEOUT);
            mHandler.removeMessages(HIDE);
            mHandler.sendEmptyMessageDelayed(HIDE, DEFAULT_TIMEOUT);

            // Ensure that progress is properly updated in the future,
            // the call to show() does not guarantee this because it is a
            // no-op if we are already showing.
            mHandler.removeMessages(SHOW_PROGRESS);

            if (mInstantSeeking) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE,
                            0);
                } else {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
            }

            // Cleared before the tick posted one second later, so that tick updates the seek bar
            // again.
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    /**
     * Creates the popup window and then inflates the layout into it through init.
     */
    public PolyPlayerLiteController(Context context, PolyvVideoView vv) {
        super(context);
        init(context, vv);
    }

    /**
     * Makes this view the root and only gets the audio service. No layout is inflated here and no
     * popup is made; show and hide then toggle this view's visibility.
     */
    public PolyPlayerLiteController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootView = this;
        mFromXml = true;
        initController(context);
    }


    /**
     * 初始化控制器
     * @param context 上下文
     * @return true表示初始化成功
     */
    private boolean initController(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    /**
     * Needs mWindow to exist already, because the inflated root becomes its content. The seek bar
     * starts disabled until preparedView, and its max of 1000 makes progress a share of the
     * duration in thousandths.
     */
    protected void initView(PolyvVideoView videoView) {
        mVideoView = videoView;
        mPolyVideoVO = mVideoView.getVideo();
        mRootView = LayoutInflater.from(getContext()).inflate(
                com.zenlavex.common.R.layout.poly_player_lite_controller, this);
        mWindow.setContentView(mRootView);
        if (mVideoView != null) {
            mWindow.setWidth(mVideoView.getWidth());
            mWindow.setHeight(mVideoView.getHeight());
        }

        mLlyBottomControl = (LinearLayout) mRootView.findViewById(com.zenlavex.common.R.id.lly_bottom_control);
        mItvPlayPause = (IconTextView) mRootView.findViewById(com.zenlavex.common.R.id.itv_play_pause);
        mTvTimeCurrent = (TextView) mRootView.findViewById(com.zenlavex.common.R.id.tv_time_current);
        mTvTimeTotal = (TextView) mRootView.findViewById(com.zenlavex.common.R.id.tv_time_total);
        mSeekbarProgress = (SeekBar) mRootView.findViewById(com.zenlavex.common.R.id.seekbar_progress);
        mSeekbarProgress.setOnSeekBarChangeListener(mSeekListener);
        mSeekbarProgress.setEnabled(false);
        mSeekbarProgress.setThumbOffset(1);
        mSeekbarProgress.setMax(1000);

        mItvPlayPause.setOnClickListener(v -> {
            doPauseResume();
            show(DEFAULT_TIMEOUT);
        });
    }

    /**
     * Toggles playback and refreshes the icon. After the first call, this also reports the new
     * state to the pause/play listener.
     */
    public void doPauseResume() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
        updatePausePlay();
    }

    /**
     * The player is cast to PolyvVideoView; any other IPolyvVideoView implementation throws
     * ClassCastException.
     */
    @Override
    public void setMediaPlayer(IPolyvVideoView player) {
        mVideoView = (PolyvVideoView) player;
        mPolyVideoVO = mVideoView.getVideo();
        updatePausePlay();
    }

    /**
     * Not focusable, so key focus stays with the window beneath. Outside touches are allowed and
     * there is no background drawable.
     */
    private void initFloatingWindow() {
        mWindow = new PopupWindow(mContext);
        mWindow.setFocusable(false);
        mWindow.setTouchable(true);
        mWindow.setBackgroundDrawable(null);
        mWindow.setOutsideTouchable(true);
        mAnimStyle = android.R.style.Animation;
    }

    /**
     * Left empty: show(int) places the popup from mVideoView's location instead of an anchor.
     */
    @Override
    public void setAnchorView(View view) {
    }

    public void setBitrateList(List<String> playBitrateList) {
        mPlayUrlList = playBitrateList;
        // A null or empty list means local playback.
        mIsPlayResourceByUrl = !ArrayUtils.isEmpty(mPlayUrlList);
    }

    /**
     * 设置是否使用网络地址播放
     * @param resourceType true表示网络播放，otherwise表示本地视频播放
     */
    public void setPlayResourceType(boolean resourceType) {
        this.mIsPlayResourceByUrl = resourceType;
    }

    /**
     * 释放真实视频显示的mWindow
     */
    public void dismissPopupWindow() {
        if (mWindow != null) {
            mWindow.dismiss();
            mWindow = null;
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    /**
     * initController always returns true, so the popup is always created before initView uses it.
     */
    public void init(Context context, PolyvVideoView vv) {
        if (initController(context)) {
            initFloatingWindow();
        }
        initView(vv);
        updatePausePlay();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mItvPlayPause != null) {
            mItvPlayPause.setEnabled(enabled);
        }
        if (mSeekbarProgress != null) {
            mSeekbarProgress.setEnabled(enabled);
        }
        // Runs after enabling, so play/pause can be turned back off when the video cannot pause.
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Passes every touch to the video view, so its gestures work through the overlay.
        return mVideoView.dispatchTouchEvent(event);
    }

    public boolean onTrackballEvent(MotionEvent ev) {
        show(DEFAULT_TIMEOUT);
        // Shows the controller but returns false, leaving the event unconsumed.
        return false;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys are ignored entirely unless the main video stage is playing.
        if (mVideoView == null) {
            return false;
        } else if (!mVideoView.isPlayStageMain()) {//只在播放主视频时，才能暂停
            return false;
        }
        int keyCode = event.getKeyCode();
        // A repeated headset, play/pause or space key fails this test and falls to the last
        // branch, which only shows the controller.
        final boolean uniqueDown = event.getRepeatCount() == 0;

        if (uniqueDown && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            // Toggles on ACTION_DOWN only, but the matching ACTION_UP is consumed too.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
                if (mItvPlayPause != null) {
                    mItvPlayPause.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                updatePausePlay();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) {
                hide();
                return true;
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            show(DEFAULT_TIMEOUT);
        } else {
            show(DEFAULT_TIMEOUT);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    public void toggleVisibility() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    /**
     * A timeout of 0 keeps the controller up until hide(). It returns early before the video view
     * is attached to a window. In popup mode the window is placed 14 dp from the left, at the
     * video's top in window coordinates.
     */
    public void show(int timeout) {
        if (mIsCanShow && !mShowing && mVideoView != null) {
            if (mVideoView.getWindowToken() == null) {
                return;
            }
            if (mItvPlayPause != null) {
                mItvPlayPause.requestFocus();
            }
            disableUnsupportedButtons();
            if (mFromXml) {
                setVisibility(View.VISIBLE);
            } else {
                int[] location = new int[2];

                mVideoView.getLocationInWindow(location);
                Rect anchorRect = new Rect(location[0], location[1], location[0] + mVideoView.getWidth(), location[1]
                        + mVideoView.getHeight());

                if (mWindow != null) {
                    mWindow.setWidth(mVideoView.getWidth());
                    mWindow.setHeight(mVideoView.getHeight());
                    mWindow.setAnimationStyle(mAnimStyle);
                    mWindow.showAtLocation(mVideoView, Gravity.NO_GRAVITY, UiUtils.dip2px(mContext, 14.0F),
                            anchorRect.top);
                }
            }
            mShowing = true;
            updatePausePlay();
            // Removing first keeps a single progress loop running.
            mHandler.removeMessages(SHOW_PROGRESS);
            mHandler.sendEmptyMessage(SHOW_PROGRESS);

            // 在指定的时间后隐藏控制器
            if (timeout != 0) {
                mHandler.removeMessages(HIDE);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), timeout);
            }
            if (mControllerShowChangeListener != null) {
                mControllerShowChangeListener.showChange(true);
            }
        }
    }

    /**
     * Pending HIDE and SHOW_PROGRESS messages are left queued. The progress loop ends on its next
     * tick because mShowing is false.
     */
    public void hide() {
        if (mVideoView == null || !mShowing) {
            return;
        }
        if (mFromXml) {
            setVisibility(GONE);
        } else {
            if (mWindow != null) {
                mWindow.dismiss();
            }
        }
        mShowing = false;
        if (mControllerShowChangeListener != null) {
            mControllerShowChangeListener.showChange(false);
        }
    }

    /**
     * Fills the seek bar and sets both time labels to the full duration, e.g. "02:05" for 125000
     * ms.
     */
    public void setProgressMax() {
        if (mSeekbarProgress != null) {
            mSeekbarProgress.setProgress(mSeekbarProgress.getMax());
        }
        mDuration = mVideoView.getDuration();
        if (mTvTimeTotal != null) {
            mTvTimeTotal.setText(generateTime(mDuration));
        }
        if (mTvTimeCurrent != null) {
            mTvTimeCurrent.setText(generateTime(mDuration));
        }
    }

    public void setOnControllerShowChangeListener(OnControllerShowChangeListener listener) {
        this.mControllerShowChangeListener = listener;
    }

    /**
     * Ignored for null. Otherwise it reads the duration, fills the labels, enables seeking and
     * shows the controller with the default timeout.
     */
    public void preparedView(PolyvVideoView videoView) {
        if (videoView != null) {
            mVideoView = videoView;
            mPolyVideoVO = mVideoView.getVideo();
            mDuration = mVideoView.getDuration();
            if (mTvTimeTotal != null) {
                mTvTimeTotal.setText(generateTime(mDuration));
            }
            if (mTvTimeCurrent != null) {
                mTvTimeCurrent.setText(generateTime(mVideoView.getCurrentPosition()));
            }
            mSeekbarProgress.setEnabled(true);
            updatePausePlay();
            show();
        }
    }

    public interface OnPlayTimeListener {
        /**
         * Receives getPosition() in milliseconds on each progress tick while the controller is
         * shown.
         */
        void onPlayTimeMask(long time);
    }

    public interface OnSeekChangeListener {
        /**
         * Receives the target position in milliseconds, only when instant seeking is off.
         */
        void seekChange(long newPosition);
    }

    public interface OnPausePlayListener {
        /**
         * Receives the playing state after each toggle except the first.
         */
        void pausePlay(boolean playing);
    }

    public interface OnControllerShowChangeListener {
        /**
         * Receives true from show(int) and false from hide(), only when the state actually
         * changes.
         */
        void showChange(boolean isShow);
    }

    public void setCanShow(boolean isCanShow) {
        mIsCanShow = isCanShow;
    }
}

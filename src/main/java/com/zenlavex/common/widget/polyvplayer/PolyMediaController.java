/*
 * Drives a playback control overlay for a Polyv video view: it shows and hides the controls, keeps
 * the seek bar and time labels current, toggles play and pause, cycles playback speed, switches
 * between video and audio modes, and switches quality levels. The controls live either in this
 * view inflated from XML, which show and hide by visibility, or in a PopupWindow laid over the
 * anchor video view, built by the two programmatic constructors. A main-thread Handler runs the
 * once-a-second progress refresh and the delayed auto-hide, and show, hide and the seek listener
 * start or stop those messages. Quality switching either swaps between URLs from a supplied list
 * or asks the SDK to change the bit rate, and callers hear about user actions through the nested
 * listener interfaces. The video view must be set before the layout is inflated, because initView
 * reads its bit rate.
 */
package com.zenlavex.common.widget.polyvplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.zenlavex.common.R;
import com.zenlavex.common.helper.polyvdownload.constants.BitRate;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;
import java.util.Locale;

/**
 * 保利威视播放控制器
 */
public class PolyMediaController extends PolyvBaseMediaController implements View.OnClickListener {
    private static final String TAG = "PolyMediaController";
    private Context mContext;
    /**
     * Cleared by the first updatePausePlay call that gets past its null checks, so the pause/play
     * listener is skipped on that call and notified on every later one.
     */
    boolean firstPlay = true;

    // ===== 播放控制界面 =====
    private View mRootView;
    /**
     * View the popup is sized to and placed over; hide returns at once while it is null, and show
     * only displays the controls once it is attached to a window.
     */
    private View mAnchor;
    private LinearLayout mLlyPlayTitle, mLlyBottomControl;
    private LinearLayout mLlyRightLandscape, mLlyRightPortrait;
    /**
     * Runs from 0 to 1000 (set in initView), so progress is per-mille of the duration rather than
     * milliseconds.
     */
    private SeekBar mProgress;
    private TextView mEndTime, mCurrentTime, mTvTitle, mTvSpeedType, mTvBitrate;
    private IconTextView mItvBack, mItvPlayPause, mItvCurrentMode, mItvChangeScreen, mItvDownload, mItvCollect, mItvShare;
    // ===== 播放控制界面 =====

    // ===== 画质切换 =====
    private LinearLayout mLlyBitrate;
    private TextView mTvBitrateAuto, mTvBitrateFlu, mTvBitrateHd, mTvBitrateSc;
    // ===== 画质切换 =====

    private boolean mShowing;// 控制条是否显示

    /**
     * While true, setProgress and changeProgressView leave the bar alone so the periodic refresh
     * does not pull the thumb back under the user's finger.
     */
    private boolean mDragging; // 是否正在拖动
    /**
     * True: seek on every drag step and mute the music stream during the drag. False: seek once on
     * release and notify the seek listener.
     */
    private boolean mInstantSeeking = true;// 立即执行seek
    private AudioManager mAudioManager;// 声音管理
    private PopupWindow mWindow;// 弹出窗口
    /**
     * Last duration read from the video view, in milliseconds. The seek math multiplies by it, so
     * while it is still 0 every drag seeks to 0.
     */
    private long mDuration;// 视频长度

	private int mAnimStyle;// 窗口进入退出动画
    /**
     * Set only by the XML constructor; show and hide then toggle this view's visibility instead of
     * the popup.
     */
    private boolean mFromXml = false;// 控制器是否通过xml 的方式添加的控制器
    private boolean mCanShowChangeMode = true;// 能否显示视频 音频切换按钮
    /**
     * Chooses URL-list quality switching over SDK bit-rate switching, but only together with a
     * non-empty mPlayUrlList.
     */
    private boolean mIsPlayResourceByUrl;// 是否通过url播放资源
    private boolean mIsHideLandScape;
    /**
     * mFlag is read by show only when mIsNormalUrl is false; both are written by toggleVisibility
     * just before it calls show.
     */
    private String mTitle, mFlag;
    private boolean mIsNormalUrl = true;
    /**
     * When false, show returns at once; setCanShow does not hide controls already on screen.
     */
    private boolean mIsCanShow = true;
    private PolyvVideoVO mPolyVideoVO;//获取码率数量判断流畅、高清、超清是否能显示
    private final int DEFAULT_TIMEOUT = 3000;
    private final int HIDE = 1;
    private final int SHOW_PROGRESS = 2;
    private PolyvVideoView mVideoView;
    /**
     * BitRate constant in effect; in URL mode resetBitRateView compares against it to skip
     * reloading the same quality.
     */
    public int mNowBitRate = BitRate.AUTO;// 当前码率
    private List<String> mPlayUrlList;// url地址

    private OnBackListener mOnBackListener;
    private OnShareListener mOnShareListener;
    private OnSeekChangeListener mSeekChangeListener;
    private OnPausePlayListener mPausePlayListener;
    private OnPreNextListener mOnPreNextListener;
    private OnCollectListener mOnCollectListener;
    private OnChangeModeListener mChangeModeListener;
    private OnBoardChangeListener mOnBoardChangeListener;
    private OnChangeBitRateListener mOnChangeBitRateListener;
    private OnSynCurrentTimeListener mSynCurrentTimeListener;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the controller, so
     * messages run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case HIDE:
                    hide();
                    break;
                // Refreshes the bar, then schedules the next refresh on the next whole second of
                // playback: at position 12345 ms the delay is 1000 - 345 = 655 ms, landing near
                // 13000. The loop ends once dragging starts or the controls hide; show and
                // onStopTrackingTouch restart it.
                case SHOW_PROGRESS:
                    pos = setProgress();
                    if (!mDragging && mShowing) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        updatePausePlay();
                    }
                    break;
            }
        }
    };

    private View.OnClickListener mPreListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (mOnPreNextListener != null) {
                mOnPreNextListener.onPreview();
            }
        }
    };

    private View.OnClickListener mNextListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (mOnPreNextListener != null) {
                mOnPreNextListener.onNext();
            }
        }
    };

    /**
     * Toggles playback, then restarts the three-second auto-hide so the controls stay up after the
     * tap.
     */
    private View.OnClickListener mPauseListener = new View.OnClickListener() {
        public void onClick(View v) {
            doPauseResume();
            show(DEFAULT_TIMEOUT);
        }
    };

    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        // Only user drags count, so the handler's own setProgress calls never trigger seeks.
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                return;
            }
            // Maps per-mille back to milliseconds: duration 200000 and progress 250 give 50000,
            // shown as "00:50". The label follows the thumb in both seek modes.
            long newposition = (mDuration * progress) / 1000L;
            String time = generateTime(newposition);
            if (mInstantSeeking)
                mVideoView.seekTo(newposition);
            if (mCurrentTime != null)
                mCurrentTime.setText(time);
        }

        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour timeout keeps the controls from auto-hiding mid-drag, and stopping the
            // refresh loop keeps it from moving the thumb.
            mDragging = true;
            show(3600000);
            mHandler.removeMessages(SHOW_PROGRESS);
            if (mInstantSeeking) {
                // Silences the stream while each drag step seeks; from Android M the mute goes
                // through adjustStreamVolume instead of setStreamMute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }
        }

        public void onStopTrackingTouch(SeekBar bar) {
            // In deferred mode the listener is told the target before the single seek is made.
            if (!mInstantSeeking) {
                if (mSeekChangeListener != null) {
                    mSeekChangeListener.seekChange(mDuration * bar.getProgress() / 1000);
                }
                mVideoView.seekTo((mDuration * bar.getProgress()) / 1000L);
            }
            // show queues an immediate refresh while mDragging is still true; the removeMessages
            // just below drops it, and the delayed message restarts the loop after mDragging is
            // cleared.
            show(DEFAULT_TIMEOUT);

            mHandler.removeMessages(SHOW_PROGRESS);
            // Unmutes on every release, including in deferred mode where nothing was muted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    /**
     * XML path: the controller is its own root and no popup is created; the video view arrives
     * later through setMediaPlayer.
     */
    public PolyMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootView = this;
        mFromXml = true;
        initController(context);
    }

    @Override
    public void setMediaPlayer(IPolyvVideoView player) {
        // The cast means only a PolyvVideoView can be used here; any other IPolyvVideoView throws
        // ClassCastException.
        mVideoView = (PolyvVideoView) player;
        mPolyVideoVO = mVideoView.getVideo();
        updatePausePlay();
    }

    /**
     * 创建PopupWindow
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
     * 加载控制器布局并放入PopupWindow
     *
     * @param anchor 锚点View
     */
    public void setView(View anchor) {
        mAnchor = anchor;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(R.layout.poly_player_media_controller, this);
        mWindow.setContentView(mRootView);
        mWindow.setWidth(mAnchor.getWidth());
        mWindow.setHeight(mAnchor.getHeight());
        initView(mRootView);
    }

    /**
     * 初始化视频播放控制器View
     *
     * @param view 控制器
     */
    protected void initView(View view) {
        mLlyPlayTitle = (LinearLayout) view.findViewById(R.id.lly_play_title);
        mLlyBottomControl = (LinearLayout) view.findViewById(R.id.lly_bottom_control);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mLlyRightLandscape = (LinearLayout) view.findViewById(R.id.lly_right_landscape);
        mLlyRightPortrait = (LinearLayout) view.findViewById(R.id.lly_right_portrait);
        mTvSpeedType = (TextView) view.findViewById(R.id.tv_poly_player_speed_type);
        mTvBitrate = (TextView) view.findViewById(R.id.tv_poly_player_bitrate);
        mItvBack = (IconTextView) view.findViewById(R.id.itv_poly_player_back);
        mItvCurrentMode = (IconTextView) view.findViewById(R.id.itv_poly_player_current_mode);
        mItvDownload = (IconTextView) view.findViewById(R.id.itv_poly_player_download);
        mItvCollect = (IconTextView) view.findViewById(R.id.itv_poly_player_collect);
        mItvShare = (IconTextView) view.findViewById(R.id.itv_poly_player_share);
        mItvPlayPause = (IconTextView) view.findViewById(R.id.itv_play_pause);
        if (mItvPlayPause != null) {
            mItvPlayPause.requestFocus();
            mItvPlayPause.setOnClickListener(mPauseListener);
        }
        mItvChangeScreen = (IconTextView) view.findViewById(R.id.itv_change_screen);
        mItvChangeScreen.setOnClickListener(this);
        mProgress = (SeekBar) view.findViewById(R.id.media_progress);
        mProgress.setOnSeekBarChangeListener(mSeekListener);
        mProgress.setClickable(false);
        mProgress.setThumbOffset(1);
        mProgress.setMax(1000);
        mEndTime = (TextView) view.findViewById(R.id.time_total);
        mCurrentTime = (TextView) view.findViewById(R.id.time_current);

        mLlyBitrate = mRootView.findViewById(R.id.lly_bitrate);
        mTvBitrateAuto = (TextView) mRootView.findViewById(R.id.tv_bitrate_auto);
        mTvBitrateFlu = (TextView) mRootView.findViewById(R.id.tv_bitrate_flu);
        mTvBitrateHd = (TextView) mRootView.findViewById(R.id.tv_bitrate_hd);
        mTvBitrateSc = (TextView) mRootView.findViewById(R.id.tv_bitrate_sc);
        // Reads the SDK's current bit rate, so this call throws if mVideoView is still null.
        mNowBitRate = mVideoView.getBitRate();
        initBitRateView(mNowBitRate);
        initBitRateViewVisible(mNowBitRate);

        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }

        if (mIsHideLandScape) {
            mItvChangeScreen.setVisibility(View.GONE);
        }

        setListener();
    }

    /**
     * Routes every remaining control to onClick, which dispatches on the view id.
     */
    private void setListener() {
        mItvBack.setOnClickListener(this);
        mTvSpeedType.setOnClickListener(this);
        mTvBitrate.setOnClickListener(this);
        mItvCurrentMode.setOnClickListener(this);
        mItvDownload.setOnClickListener(this);
        mItvCollect.setOnClickListener(this);
        mItvShare.setOnClickListener(this);
        mTvBitrateAuto.setOnClickListener(this);
        mTvBitrateFlu.setOnClickListener(this);
        mTvBitrateHd.setOnClickListener(this);
        mTvBitrateSc.setOnClickListener(this);
    }

    /**
     * 设置视频录播
     *
     * @param polyVideoView polyVideoView
     */
    public PolyMediaController(Context context, PolyvVideoView polyVideoView) {
        super(context);
        if (!mFromXml && initController(context))
            initFloatingWindow();
        mVideoView = polyVideoView;
        mPolyVideoVO = polyVideoView.getVideo();
        setView(polyVideoView);
        updatePausePlay();
    }

    /**
     * @param polyVideoView   polyVideoView
     * @param isHideLandScape 是否隐藏横竖屏切换按钮
     * @param title           标题
     */
    public PolyMediaController(Context context, PolyvVideoView polyVideoView, boolean isHideLandScape, String title) {
        super(context);
        mTitle = title;
        if (!mFromXml && initController(context))
            initFloatingWindow();
        mIsHideLandScape = isHideLandScape;
        mVideoView = polyVideoView;
        mPolyVideoVO = polyVideoView.getVideo();
        setView(polyVideoView);
        updatePausePlay();
    }

    /**
     * The mode button appears only when flag is -1 and the video has an audio path; setModeView
     * also fires the mode listener. An explicit title wins; otherwise the video's own title fills
     * the label and an Activity's title. Speed and quality views are then reapplied for the new
     * video.
     */
    public void preparedView(PolyvVideoView polyVideoView, String title, int flag) {
        if (polyVideoView == null) {
            return;
        }
        mVideoView = polyVideoView;
        mPolyVideoVO = polyVideoView.getVideo();

        if (flag != -1 || !canShowModeView()) {
            //不显示视频、音频切换
            mItvCurrentMode.setVisibility(GONE);
        } else {
            if ("video".equals(polyVideoView.getCurrentMode())) {// 判断当前是否是视频模式
                setModeView(true);
            } else {
                setModeView(false);
            }

            if (mCanShowChangeMode){
                mItvCurrentMode.setVisibility(View.VISIBLE);
            }
        }

        if (mTvTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            } else if (mPolyVideoVO != null) {
                mTvTitle.setText(mPolyVideoVO.getTitle());
                if (mContext instanceof Activity) {
                    ((Activity) mContext).setTitle(mPolyVideoVO.getTitle());
                }
            }
            mTvTitle.setVisibility(View.VISIBLE);
        }

        resetSpeed();
        initBitRateView(mNowBitRate);
        initBitRateViewVisible(mNowBitRate);
    }

    /**
     * 是否可以显示视频、音频切换View
     *
     * @return true to can show, false to not show
     */
    private boolean canShowModeView() {
        // A video without an audio path offers no audio mode, so the mode switch is hidden.
        return mPolyVideoVO != null && mPolyVideoVO.hasAudioPath();
    }

    /**
     * True when the video has more definitions than the index: with getDfNum 2, indices 0 and 1
     * pass and 2 fails.
     */
    private boolean checkLastSelectBitRate(int itemIndex) {
        return mPolyVideoVO != null && mPolyVideoVO.getDfNum() > itemIndex;
    }

    /**
     * 初始化控制器的各项参数
     *
     * @param context 上下文
     */
    private boolean initController(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    /**
     * Judged from the resource configuration; any orientation other than portrait counts as
     * landscape in show and onClick.
     */
    public boolean isScreenPortrait() {
        return (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public void setAnimationStyle(int animationStyle) {
        mAnimStyle = animationStyle;
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Truncates to whole seconds and adds the hours field only from one hour on: 3725000 ms gives
     * "01:02:05", while 65000 ms gives "01:05".
     */
    private static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString() : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Clearing the field makes later show and hide skip the popup; nothing in this class builds a
     * new one afterwards.
     */
    public void dismissPopupWindow() {
        if (mWindow != null) {
            mWindow.dismiss();
            mWindow = null;
        }
    }

    public void setPopupWindowStatus() {
        if (mWindow != null && !mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    /**
     * Maps playback position to per-mille: 30000 ms of 120000 ms gives 250. The buffer percentage
     * (0 to 100) is scaled by 10 onto the same range. While duration is 0 the thumb stays put.
     * Returns the position for the handler's second alignment, or 0 when skipped.
     */
    private long setProgress() {
        if (mVideoView == null || mDragging)
            return 0;
        int position = mVideoView.getCurrentPosition();
        int duration = mVideoView.getDuration();
        if (mProgress != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                mProgress.setProgress((int) pos);
            }
            mProgress.setSecondaryProgress(mVideoView.getBufferPercentage() * 10);
        }

        mDuration = duration;

        if (mEndTime != null)
            mEndTime.setText(generateTime(mDuration));
        if (mCurrentTime != null)
            mCurrentTime.setText(generateTime(position));

        return position;
    }

    /**
     * Same update as setProgress, but the position comes from the caller; a negative position
     * still reaches the bar but not the current-time label.
     */
    public void changeProgressView(int currentPosition) {
        if (mVideoView == null || mDragging)
            return;
        int position = currentPosition;
        int duration = mVideoView.getDuration();
        if (mProgress != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mProgress.setProgress((int) pos);
            }
            mProgress.setSecondaryProgress(mVideoView.getBufferPercentage() * 10);
        }

        mDuration = duration;

        if (mEndTime != null)
            mEndTime.setText(generateTime(mDuration));
        if (mCurrentTime != null && position >= 0)
            mCurrentTime.setText(generateTime(position));
    }

    @Override
    public void show(int timeout) {
        // Each call refreshes the icon and restarts the timers; the display block runs only on a
        // hidden-to-shown change and only once the anchor has a window token.
        if (!mIsCanShow)
            return;
        if (!mShowing && mAnchor != null && mAnchor.getWindowToken() != null) {
            if (mItvPlayPause != null)
                mItvPlayPause.requestFocus();
            disableUnsupportedButtons();

            if (mFromXml) {
                setVisibility(View.VISIBLE);
            } else {
                // The popup is re-sized to the anchor on every show and placed at x 0 and the
                // anchor's top in window coordinates, so it covers the video.
                int[] location = new int[2];
                mAnchor.getLocationInWindow(location);
                Rect anchorRect = new Rect(location[0], location[1], location[0] + mAnchor.getWidth(), location[1] + mAnchor.getHeight());
                if (mWindow != null) {
                    mWindow.setWidth(mAnchor.getWidth());
                    mWindow.setHeight(mAnchor.getHeight());
                    mWindow.setAnimationStyle(mAnimStyle);
                    mWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, 0, anchorRect.top);
                }


                //控制回放视频时全屏界面收藏和分享的显示
                if (mIsNormalUrl) {
                    if (mCanShowShare) {
                        mItvShare.setVisibility(View.VISIBLE);
                        mItvCollect.setVisibility(View.VISIBLE);
                    } else {
                        mItvShare.setVisibility(View.GONE);
                        mItvCollect.setVisibility(View.GONE);
                    }
                } else if (mFlag.equals("liveAd")) {
                    mLlyBottomControl.findViewById(R.id.media_progress).setVisibility(View.GONE);
                    mLlyBottomControl.findViewById(R.id.time_total).setVisibility(View.GONE);
                    mLlyBottomControl.findViewById(R.id.itv_play_pause).setVisibility(View.GONE);
                } else if (mFlag.equals("living")) {
                    mLlyBottomControl.findViewById(R.id.media_progress).setVisibility(View.GONE);
                    mLlyBottomControl.findViewById(R.id.time_current).setVisibility(View.GONE);
                    mLlyBottomControl.findViewById(R.id.tv_slant_line).setVisibility(View.GONE);
                    mLlyBottomControl.findViewById(R.id.time_total).setVisibility(View.GONE);
                    mLlyBottomControl.findViewById(R.id.itv_play_pause).setVisibility(View.GONE);
                    findViewById(R.id.itv_poly_player_collect).setVisibility(View.GONE);
                    findViewById(R.id.itv_poly_player_share).setVisibility(View.GONE);
                } else if (mFlag.equals("liveEnd")) {
                    mLlyBottomControl.findViewById(R.id.media_progress).setVisibility(View.VISIBLE);
                    mLlyBottomControl.findViewById(R.id.time_current).setVisibility(View.VISIBLE);
                    mLlyBottomControl.findViewById(R.id.time_total).setVisibility(View.VISIBLE);
                    mLlyBottomControl.findViewById(R.id.itv_play_pause).setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mTitle)) {
                        TextView tvTitle = findViewById(R.id.tv_title);
                        tvTitle.setText(mTitle);
                    }
                    if (mCanShowShare) {
                        mItvShare.setVisibility(View.VISIBLE);
                        mItvCollect.setVisibility(View.VISIBLE);
                    } else {
                        mItvShare.setVisibility(View.GONE);
                        mItvCollect.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.itv_poly_player_collect).setVisibility(View.VISIBLE);
                    findViewById(R.id.itv_poly_player_share).setVisibility(View.VISIBLE);
                }
            }
            mShowing = true;
        }

        // Runs on every call, even when already showing: the refresh fires at once and a non-zero
        // timeout replaces any pending hide; timeout 0 keeps the controls until hide is called.
        updatePausePlay();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        if (timeout != 0) {
            mHandler.removeMessages(HIDE);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), timeout);
        }

        // The full-screen icon shows the action available: shrink while in landscape, expand while
        // in portrait.
        boolean isLandscape = !isScreenPortrait();
        boolean isPortrait = !isLandscape;
        if (isLandscape) {
            mItvChangeScreen.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_shrink_screen));
        } else if (isPortrait) {
            mItvChangeScreen.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_full_screen));
        }
    }

    @Override
    public void hide() {
        if (mAnchor == null) {
            return;
        }

        if (mShowing) {
            // The quality panel is closed on every hide, so it never reappears open on the next
            // show.
            mLlyBitrate.setVisibility(View.INVISIBLE);
            try {
                mHandler.removeMessages(SHOW_PROGRESS);
                if (mFromXml) {
                    setVisibility(View.GONE);
                } else {
                    if (mWindow != null) {
                        mWindow.dismiss();
                    }
                }
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "MediaController already removed");
            }
            mShowing = false;
        }
    }

    public LinearLayout getTopParentView() {
        return mLlyPlayTitle;
    }

    public LinearLayout getBottomParentView() {
        return mLlyBottomControl;
    }

    public TextView getTvTitle() {
        return mTvTitle;// 当前播放视频title
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        mSeekChangeListener = onSeekChangeListener;
    }

    public void setOnChangeBitRateListener(OnChangeBitRateListener onChangeBitRateListener) {
        mOnChangeBitRateListener = onChangeBitRateListener;
    }

    public void setOnCollectListener(OnCollectListener onCollectListener) {
        mOnCollectListener = onCollectListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        mOnBackListener = onBackListener;
    }

    public void setOnChangeModeListener(OnChangeModeListener changeModeListener) {
        mChangeModeListener = changeModeListener;
    }

    public void setOnBoardChangeListener(OnBoardChangeListener onBoardChangeListener) {
        mOnBoardChangeListener = onBoardChangeListener;
    }

    public void setOnPausePlayListener(OnPausePlayListener pausePlayListener) {
        mPausePlayListener = pausePlayListener;
    }

    public void setOnPreNextListener(OnPreNextListener onPreNextListener) {
        mOnPreNextListener = onPreNextListener;
    }

    /**
     * setBitrateList overwrites this flag from whether its list is empty.
     */
    public void setPlayResourceType(boolean isPlayResourceByUrl) {
        mIsPlayResourceByUrl = isPlayResourceByUrl;
    }

    /**
     * 同步视频与音频进度
     */
    public void setOnSynCurrentTimeListener(OnSynCurrentTimeListener synCurrentTimeListener) {
        mSynCurrentTimeListener = synCurrentTimeListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no video view, or outside the main play stage, keys are neither handled nor passed
        // to super.
        if (mVideoView == null) {
            return false;
        }

        if (!mVideoView.isPlayStageMain()) {
            return false;
        }

        int keyCode = event.getKeyCode();

        // Only the first press of a held play/pause key toggles, on ACTION_DOWN; ACTION_UP is
        // consumed too so it goes nowhere else.
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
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
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {// 按返回键，退出横屏
            if (isShowing()) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    hide();
                }
                return true;
            } else {
                if (!isScreenPortrait()) {
                    if (mOnBoardChangeListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        mOnBoardChangeListener.onLandscape();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Any other key shows the controls for three seconds and still goes to the default
            // dispatch.
            show(DEFAULT_TIMEOUT);
        } else {
            show(DEFAULT_TIMEOUT);
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * The icon tracks isPlaying, so call this after every start or pause; early returns skip the
     * listener and leave firstPlay unchanged.
     */
    private void updatePausePlay() {
        if (mRootView == null || mItvPlayPause == null || mVideoView == null) {
            return;
        }

        if (mVideoView.isPlaying()) {
            mItvPlayPause.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_player_pause));
        } else {
            mItvPlayPause.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_player_play));
        }

        if (!firstPlay) {
            if (mPausePlayListener != null) {
                mPausePlayListener.pausePlay(mVideoView.isPlaying());
            }
        }
        firstPlay = false;
    }

    /**
     * Needs mVideoView set; there is no null check here.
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
     * 视频不支持暂停时禁用播放/暂停按钮
     */
    private void disableUnsupportedButtons() {
        try {
            if (mItvPlayPause != null && mVideoView != null && !mVideoView.canPause()) {
                mItvPlayPause.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Play/pause and the bar follow the flag, then play/pause is disabled again if the video
        // cannot pause.
        if (mItvPlayPause != null)
            mItvPlayPause.setEnabled(enabled);
        if (mProgress != null)
            mProgress.setEnabled(enabled);
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    public interface OnSeekChangeListener {
        void seekChange(long seek);
    }

    public interface OnPreNextListener {
        void onPreview();

        void onNext();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * 设置左上角是否显示返回icon
     *
     * @param isShow 是否显示
     */
    public void setShowIconBack(boolean isShow) {
        if (mItvBack != null) {
            mItvBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置右上角是否显示视频、音频切换模式View
     *
     * @param isShow 是否显示
     */
    public void setShowChangeMode(boolean isShow) {
        mCanShowChangeMode = isShow;
        if (mCanShowChangeMode) {
            if (canShowModeView()) {
                if ("video".equals(mVideoView.getCurrentMode())) {// 判断当前是否是视频模式
                    setModeView(true);
                } else {
                    setModeView(false);
                }
                mItvCurrentMode.setVisibility(View.VISIBLE);
            } else {
                mItvCurrentMode.setVisibility(View.GONE);
            }
        } else {
            mItvCurrentMode.setVisibility(View.GONE);
        }
    }

    /**
     * 显示观看码率和播放速度
     *
     * @param isShow 是否显示
     */
    public void setShowFull(boolean isShow, int isBack) {
        if (isShow) {
            if (-1 == isBack) {
                mLlyRightLandscape.setVisibility(View.VISIBLE);
            } else {
                mLlyRightLandscape.setVisibility(View.GONE);
            }
            mLlyRightPortrait.setVisibility(View.GONE);
            mItvPlayPause.setPadding(UiUtils.dip2px(mContext, 20), 0, 10, 0);
        } else {
            mLlyRightLandscape.setVisibility(View.GONE);
            mLlyRightPortrait.setVisibility(View.VISIBLE);
            mItvPlayPause.setPadding(UiUtils.dip2px(mContext, 10), 0, 10, 0);
        }
    }

    /**
     * 设置是否在拖动播放处理进度
     *
     * @param isInstantSeeking 是否在拖动
     */
    public void setInstantSeeking(boolean isInstantSeeking) {
        mInstantSeeking = isInstantSeeking;
    }

    public void setCanShow(boolean isCanShow) {
        mIsCanShow = isCanShow;
    }

    /**
     * A "living" flag hides the bar at once, even on a call that ends up hiding. The flags are
     * stored only before showing, because show reads them.
     */
    public void toggleVisibility(boolean isNormalUrl, String flag) {
        if (flag.equals("living")) {
            mProgress.setVisibility(View.GONE);
        }
        if (isShowing()) {
            hide();
        } else {
            mIsNormalUrl = isNormalUrl;
            mFlag = flag;
            show();
        }
    }

    /**
     * 设置是否显示播放速度
     *
     * @param isShow 是否显示
     */
    public void setShowSpeedType(boolean isShow) {
        if (mTvSpeedType != null)
            mTvSpeedType.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        mTitle = title;
        if (!TextUtils.isEmpty(mTitle) && mTvTitle != null) {
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-null listener replaces onClick for this button; the download branch in onClick does
     * nothing, so without one a tap has no effect.
     */
    public void setCanShowDownload(boolean isShow, View.OnClickListener onDownClickListener) {
        if (mItvDownload != null) {
            mItvDownload.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (onDownClickListener != null) {
                mItvDownload.setOnClickListener(onDownClickListener);
            }
        }
    }

    /**
     * Share and collect always change together; show reads the flag again for normal URLs and
     * "liveEnd".
     */
    public void setCanShowShare(boolean canShowShare) {
        mCanShowShare = canShowShare;
        if (canShowShare) {
            mItvShare.setVisibility(VISIBLE);
            mItvCollect.setVisibility(VISIBLE);
        } else {
            mItvShare.setVisibility(GONE);
            mItvCollect.setVisibility(GONE);
        }
    }

    private boolean mCanShowShare;

    /**
     * 设置收藏状态
     *
     * @param isCollect 是否已收藏
     */
    public void setCollect(boolean isCollect) {
        // Collected: red text and the collected icon; otherwise white text and the uncollected
        // icon.
        mItvCollect.setTextColor(!isCollect ? Color.WHITE : ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_fc4825));
        mItvCollect.setText(!isCollect ? getResources().getString(com.zenlavex.lib_base.R.string.ic_un_collect)
                : getResources().getString(com.zenlavex.lib_base.R.string.ic_collect));
    }

    /**
     * Clears every option's selection, then marks the one matching itemSelected and copies its
     * label to the main quality button; an unknown value leaves none selected and the button text
     * unchanged.
     */
    private void initBitRateView(int itemSelected) {
        mTvBitrateAuto.setSelected(false);
        mTvBitrateFlu.setSelected(false);
        mTvBitrateHd.setSelected(false);
        mTvBitrateSc.setSelected(false);
        switch (itemSelected) {
            case BitRate.AUTO:
                mTvBitrate.setText("自动");
                mTvBitrateAuto.setText("自动");
                mTvBitrateAuto.setSelected(true);
                break;
            case BitRate.FLU:
                mTvBitrate.setText("流畅");
                mTvBitrateFlu.setText("流畅");
                mTvBitrateFlu.setSelected(true);
                break;
            case BitRate.HD:
                mTvBitrate.setText("高清");
                mTvBitrateHd.setText("高清");
                mTvBitrateHd.setSelected(true);
                break;
            case BitRate.SC:
                mTvBitrate.setText("超清");
                mTvBitrateSc.setText("超清");
                mTvBitrateSc.setSelected(true);
                break;
        }
    }

    private void initBitRateViewVisible(int itemSelected) {
        mTvBitrateAuto.setVisibility(View.GONE);
        mTvBitrateFlu.setVisibility(View.GONE);
        mTvBitrateHd.setVisibility(View.GONE);
        mTvBitrateSc.setVisibility(View.GONE);

        // In URL mode each URL adds an option by its file suffix: "_720P.mp4" gives HD,
        // "_480P.mp4" gives fluent, and any other URL gives auto, so [a.mp4, a_480P.mp4] shows
        // auto and fluent.
        if (mIsPlayResourceByUrl && !ArrayUtils.isEmpty(mPlayUrlList)) {
            for (String url : mPlayUrlList) {
                if (url.contains("_720P.mp4")) {
                    mTvBitrateHd.setText("高清");
                    mTvBitrateHd.setVisibility(View.VISIBLE);
                } else if (url.contains("_480P.mp4")) {
                    mTvBitrateFlu.setText("流畅");
                    mTvBitrateFlu.setVisibility(View.VISIBLE);
                } else {
                    mTvBitrateAuto.setText("自动");
                    mTvBitrateAuto.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mPolyVideoVO != null) {
                // Auto is shown with the first n definitions: 1 adds fluent, 2 adds HD, 3 adds
                // super-clear. Counts of 0 or above 3 leave every option hidden.
                int bitrateCount = mPolyVideoVO.getDfNum();// 通过视频id请求到的码率个数
                if (bitrateCount == 1) {
                    mTvBitrateAuto.setVisibility(View.VISIBLE);
                    mTvBitrateFlu.setVisibility(View.VISIBLE);
                } else if (bitrateCount == 2) {
                    mTvBitrateAuto.setVisibility(View.VISIBLE);
                    mTvBitrateFlu.setVisibility(View.VISIBLE);
                    mTvBitrateHd.setVisibility(View.VISIBLE);
                } else if (bitrateCount == 3) {
                    mTvBitrateAuto.setVisibility(View.VISIBLE);
                    mTvBitrateFlu.setVisibility(View.VISIBLE);
                    mTvBitrateHd.setVisibility(View.VISIBLE);
                    mTvBitrateSc.setVisibility(View.VISIBLE);
                }
            } else {
                // With no video info only the current selection is offered.
                if (itemSelected == BitRate.AUTO) {
                    mTvBitrateAuto.setVisibility(View.VISIBLE);
                } else if (itemSelected == BitRate.FLU) {
                    mTvBitrateFlu.setVisibility(View.VISIBLE);
                } else if (itemSelected == BitRate.HD) {
                    mTvBitrateHd.setVisibility(View.VISIBLE);
                } else if (itemSelected == BitRate.SC) {
                    mTvBitrateSc.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 设置码率
     *
     * @param playUrlList url地址
     */
    public void setBitrateList(List<String> playUrlList, int itemSelected) {
        mPlayUrlList = playUrlList;
        mNowBitRate = itemSelected;
        // URL mode turns on exactly when the list is non-empty, replacing any earlier
        // setPlayResourceType value.
        mIsPlayResourceByUrl = !ArrayUtils.isEmpty(playUrlList);
        initBitRateView(mNowBitRate);
        initBitRateViewVisible(mNowBitRate);
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnShareListener {
        void onShare();
    }

    /**
     * Receives the collect icon itself rather than a collected state.
     */
    public interface OnCollectListener {
        void onStar(IconTextView itvCollent);
    }

    public interface OnChangeModeListener {
        void onChangeMode(String mode);
    }

    public interface OnChangeBitRateListener {
        void onChangeBitRate(int itemSelect);
    }

    public interface OnBoardChangeListener {
        void onLandscape();

        void onPortrait();
    }

    public interface OnPausePlayListener {
        void pausePlay(boolean iconStatus);
    }

    /**
     * Gets the position in milliseconds just before a mode switch or an SDK quality switch.
     */
    public interface OnSynCurrentTimeListener {
        void onSynCurrentTimeMask(long seek);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch on the overlay goes to the video view, so its gestures still work under the
        // controls; mVideoView must be non-null.
        return mVideoView.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(DEFAULT_TIMEOUT);
        return false;
    }

    /**
     * Anchoring is done through setView, so calls through the base-class API change nothing.
     */
    @Override
    public void setAnchorView(View view) {
    }

    /**
     * Fills the bar and sets both labels to the full duration read now from the video view.
     */
    public void setProgressMax() {
        if (mProgress != null)
            mProgress.setProgress(mProgress.getMax());

        mDuration = mVideoView.getDuration();
        if (mEndTime != null)
            mEndTime.setText(generateTime(mDuration));
        if (mCurrentTime != null)
            mCurrentTime.setText(generateTime(mDuration));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.itv_poly_player_back == id) {// 返回
            if (mOnBackListener != null) {
                // The icon is reset to the expand state before the back callback runs.
                mItvChangeScreen.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_full_screen));
                mOnBackListener.onBack();
            }
        } else if (R.id.itv_poly_player_current_mode == id) {// 切换视频、音频
            // Dispatch uses the priority mode; the sync listener gets the position before
            // changeMode so the other mode can resume at the same point.
            if (mVideoView != null && "video".equals(mVideoView.getPriorityMode())) {
                if (mSynCurrentTimeListener != null) {
                    mSynCurrentTimeListener.onSynCurrentTimeMask(mVideoView.getCurrentPosition());
                }

                mVideoView.changeMode("audio");
                setModeView(false);
            } else if (mVideoView != null && "audio".equals(mVideoView.getPriorityMode())) {
                if (mSynCurrentTimeListener != null) {
                    mSynCurrentTimeListener.onSynCurrentTimeMask(mVideoView.getCurrentPosition());
                }

                mVideoView.changeMode("video"); // 切换到视频模式
                setModeView(true);
            }
        } else if (R.id.tv_poly_player_speed_type == id) {//速度
            // Speed steps 1.0, 1.2, 1.5, 2.0, 0.5 and back to 1.0, keyed on the label text; any
            // other text, including "1.75X", leaves the speed alone.
            if (mTvSpeedType.getText().toString().equals("1.0X")) {
                mVideoView.setSpeed(1.2f);
                mTvSpeedType.setText("1.2X");
            } else if (mTvSpeedType.getText().toString().equals("1.2X")) {
                mVideoView.setSpeed(1.5f);
                mTvSpeedType.setText("1.5X");
            } else if (mTvSpeedType.getText().toString().equals("1.5X")) {
                mVideoView.setSpeed(2f);
                mTvSpeedType.setText("2.0X");
            } else if (mTvSpeedType.getText().toString().equals("2.0X")) {
                mVideoView.setSpeed(0.5f);
                mTvSpeedType.setText("0.5X");
            } else if (mTvSpeedType.getText().toString().equals("0.5X")) {
                mVideoView.setSpeed(1.0f);
                mTvSpeedType.setText("1.0X");
            }
        } else if (R.id.tv_poly_player_bitrate == id) {//码率选择
            if (mLlyBitrate.getVisibility() == VISIBLE) {
                mLlyBitrate.setVisibility(View.GONE);
            } else {
                mLlyBitrate.setVisibility(VISIBLE);
            }
        } else if (R.id.itv_poly_player_download == id) {//下载
        } else if (R.id.itv_poly_player_collect == id) {
            if (mOnCollectListener != null) {
                mOnCollectListener.onStar(mItvCollect);
            }
        } else if (R.id.itv_poly_player_share == id) {
            if (mOnShareListener != null) {
                mOnShareListener.onShare();
            }
        } else if (R.id.itv_change_screen == id) {
            // The listener hears the orientation the device is in now, while the icon switches to
            // the action available afterwards.
            if (isScreenPortrait()) {
                mItvChangeScreen.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_shrink_screen));
                if (mOnBoardChangeListener != null) {
                    mOnBoardChangeListener.onPortrait();
                }
            } else {
                mItvChangeScreen.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_full_screen));
                if (mOnBoardChangeListener != null) {
                    mOnBoardChangeListener.onLandscape();
                }
            }
        } else if (R.id.tv_bitrate_auto == id) {//自动码率
            resetBitRateView(BitRate.AUTO);
        } else if (R.id.tv_bitrate_flu == id) {//流畅
            resetBitRateView(BitRate.FLU);
        } else if (R.id.tv_bitrate_hd == id) {//高清
            resetBitRateView(BitRate.HD);
        } else if (R.id.tv_bitrate_sc == id) {//超清
            resetBitRateView(BitRate.SC);
        }
    }

    /**
     * 设置视频、音频view
     *
     * @param isVideoMode true:视频模式，false:音频模式
     */
    private void setModeView(boolean isVideoMode) {
        // Video mode uses a white icon and shows the quality button; audio mode turns it green and
        // hides the quality button. The mode listener is told either way.
        if (isVideoMode) {
            mItvCurrentMode.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white));
            mTvBitrate.setVisibility(View.VISIBLE);

            if (mChangeModeListener != null) {
                mChangeModeListener.onChangeMode("video");
            }
        } else {
            mItvCurrentMode.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_61bc51));
            mTvBitrate.setVisibility(View.GONE);

            if (mChangeModeListener != null) {
                mChangeModeListener.onChangeMode("audio");
            }
        }
    }

    /**
     * 重新给码率view赋值
     *
     * @param itemIndex 0(自动),1(流畅),2(高清)或者3(超清)
     */
    private void resetBitRateView(int itemIndex) {
        boolean result = false;
        // In URL mode result is true whether or not a URL matched, so the labels follow the
        // request. HD needs "_720P.mp4" and fluent needs "_480P.mp4", while auto takes the first
        // URL in the list. Choosing the current quality reloads nothing.
        if (mIsPlayResourceByUrl && !ArrayUtils.isEmpty(mPlayUrlList)) {
            result = true;
            if (mNowBitRate != itemIndex) {
                CustomToast.showShort(mContext.getString(R.string.toast_handover));
                for (String url : mPlayUrlList) {
                    if (BitRate.HD == itemIndex && url.contains("_720P.mp4")) {
                        // Position is read before stopPlayback, and the new path is seeked to it
                        // and started, so playback continues at the same point.
                        int position = mVideoView.getCurrentPosition();
                        mVideoView.stopPlayback();
                        mVideoView.setVideoPath(url);
                        mVideoView.seekTo(position);
                        mVideoView.start();
                        mNowBitRate = itemIndex;
                        break;
                    } else if (BitRate.FLU == itemIndex && url.contains("_480P.mp4")) {
                        int position = mVideoView.getCurrentPosition();
                        mVideoView.stopPlayback();
                        mVideoView.setVideoPath(url);
                        mVideoView.seekTo(position);
                        mVideoView.start();
                        mNowBitRate = itemIndex;
                        break;
                    } else if (BitRate.AUTO == itemIndex) {
                        int position = mVideoView.getCurrentPosition();
                        mVideoView.stopPlayback();
                        mVideoView.setVideoPath(url);
                        mVideoView.seekTo(position);
                        mVideoView.start();
                        mNowBitRate = itemIndex;
                        break;
                    }
                }
            }
        } else {
            if (mVideoView != null) {
                if (mSynCurrentTimeListener != null) {
                    mSynCurrentTimeListener.onSynCurrentTimeMask(mVideoView.getCurrentPosition());
                }

                // SDK mode: the returned flag decides whether the labels and speed are updated.
                result = mVideoView.changeBitRate(itemIndex);
            }
        }

        if (result) {
            mNowBitRate = itemIndex;
            initBitRateView(mNowBitRate);
            resetSpeed();
        }
        // Runs on success or failure: the controls hide and the listener gets mNowBitRate, which
        // is the previous value when the switch failed.
        hide();

        if (mOnChangeBitRateListener != null) {
            mOnChangeBitRateListener.onChangeBitRate(mNowBitRate);
        }
    }

    /**
     * Sends the speed on the label to the video view again; text outside this list leaves the
     * speed unchanged.
     */
    private void resetSpeed() {
        //码率变化后需要重新设置一遍播放速度
        if (mTvSpeedType.getText().toString().equals("1.0X")) {
            mVideoView.setSpeed(1.0f);
        } else if (mTvSpeedType.getText().toString().equals("1.2X")) {
            mVideoView.setSpeed(1.2f);
        } else if (mTvSpeedType.getText().toString().equals("1.5X")) {
            mVideoView.setSpeed(1.5f);
        } else if (mTvSpeedType.getText().toString().equals("1.75X")) {
            mVideoView.setSpeed(1.75f);
        } else if (mTvSpeedType.getText().toString().equals("2.0X")) {
            mVideoView.setSpeed(2.0f);
        } else if (mTvSpeedType.getText().toString().equals("0.5X")) {
            mVideoView.setSpeed(0.5f);
        }
    }
}

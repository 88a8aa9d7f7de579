/*
 * Drives an on-screen control overlay for a PolyvVideoView. It inflates a top bar (back, title,
 * download, audio/video switch, speed, bitrate, share), a bottom bar (play/pause, times, seek bar,
 * screen switch), a lock button, a chapter button, and side panels for speed, bitrate and
 * chapters; clicks go either straight to the video view or out to the host through the listener
 * interfaces at the end. One Handler runs the timed work: auto-hide, a progress tick about once a
 * second, and a self-repeating save pass. Views exist only after init (run by the two video-view
 * constructors), preparedView is expected once the video is ready, and setShowFull switches
 * between the small and full layouts. State shared across these paths is mShowing, mDragging,
 * mNowLocked, mIsFull, mNowBitRate and mNowSpeed.
 */
package com.zenlavex.common.widget.polyvplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.zenlavex.common.R;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;
import java.util.Locale;

/**
 * 视频播放控制器
 */
public class PolyPlayerController extends PolyvBaseMediaController implements View.OnClickListener {

    private static final String TAG = "PolyPlayerController";

    /**
     * Message codes handled by mHandler: HIDE runs hide(), SHOW_PROGRESS runs one progress tick,
     * and SAVE_PROGRESS runs a pass that re-posts itself every 3000 ms.
     */
    private static final int HIDE = 12;
    private static final int SHOW_PROGRESS = 13;
    private static final int SAVE_PROGRESS = 30;
    /**
     * Auto-hide delay in milliseconds, used by show() and re-armed after the speed, bitrate and
     * chapter buttons and after a seek drag ends.
     */
    private final int DEFAULT_TIMEOUT = 4000;
    /**
     * Used only to mute the music stream while the seek bar is dragged in instant mode, and to
     * unmute it on release.
     */
    private AudioManager mAudioManager;
    private Context mContext;

    /**
     * Set by init, setMediaPlayer and preparedView; most methods read it without a null check, so
     * it must be set before clicks, key events or touches arrive.
     */
    private PolyvVideoView mVideoView;
    /**
     * Video metadata read from mVideoView whenever the view is assigned; it supplies audio
     * availability, the definition count and a fallback title.
     */
    private PolyvVideoVO mPolyVideoVO;
    private View mRootView;
    /**
     * True from a successful show(int) until hide(); showProgress uses it to choose between a full
     * refresh and the listener-only tick.
     */
    private boolean mShowing;
    /**
     * True while the user holds the seek-bar thumb; it stops showProgress and changeProgressView
     * from moving the thumb under the finger.
     */
    private boolean mDragging;
    /**
     * When false, show(int) returns at once; it does not hide a controller that is already
     * visible.
     */
    private boolean mIsCanShow = true;
    private String mTitle;
    /** 视频最大时长 */
    private long mDuration;
    private TextView mTvTimeTotal, mTvTimeCurrent;
    private IconTextView mItvScreenSwitch, mItvMenuChapter;
    private LinearLayout mLlyChapter;
    private RecyclerView mRcyChapter;
    private IconTextView mItvScreenLock;

    /**
     * Written only by setShowFull; it picks the bar heights, the UI scale and whether the lock and
     * chapter buttons can appear.
     */
    public boolean mIsFull;//是否大屏
    /**
     * Flipped only by the lock button; while true, show(int) reveals just the lock button and
     * setShowFull leaves the chapter button alone.
     */
    public boolean mNowLocked;//是否全屏锁屏
    /**
     * The first updatePausePlay call that sees a video view skips mPausePlayListener, so setting
     * the initial icon is not reported as a user pause or play.
     */
    private boolean mFirstPlay = true;
    /**
     * With a non-empty mPlayUrlList this makes bitrate changes swap URLs instead of asking the SDK
     * view; setBitrateList overwrites it from the list.
     */
    private boolean mIsPlayResourceByUrl;
    private boolean mCanShowChangeMode = true;//是否允许显示音频视频切换
    private boolean mInstantSeeking = true;//拖动进度条时是否即时跳转并静音
    /**
     * URLs are matched by substring: one containing "_720P.mp4" stands for index 2, "_480P.mp4"
     * for index 1, and any other URL for index 0.
     */
    private List<String> mPlayUrlList;

    private TextView mTvTitle;
    private LinearLayout mLlyPlayerTitle;//顶部信息布局
    private IconTextView mItvPlayerBack;//返回键
    private IconTextView mItvDownload;//下载
    private IconTextView mItvSwitchPlayMode;//切换音视频模式
    private TextView mTvSpeed;//倍速显示
    private IconTextView mItvShare;//分享

    private LinearLayout mLlyBottomControl;//底部播放控制布局
    private IconTextView mItvPlayPause;//播放暂停
    private SeekBar mSeekbarProgress;//播放进度

    private LinearLayout mLlyBitrate;//视频比特率布局
    private TextView
            mTvBitrate,//比特率显示
            mTvBitrateAuto,//自动
            mTvBitrateFlu,//流畅
            mTvBitrateHd,//高清
            mTvBitrateSc;//超清

    private LinearLayout mLlySpeed;//播放速度布局
    private TextView
            mTvSpeed05,//0.5倍速
            mTvSpeed10,//1.0倍速
            mTvSpeed12,//1.2倍速
            mTvSpeed15,//1.5倍速
            mTvSpeed20;//2.0倍速

    private OnPreNextListener mOnPreNextListener;
    private OnBoardChangeListener mOnBoardChangeListener;
    private OnChangeModeListener mChangeModeListener;
    private OnPausePlayListener mPausePlayListener;
    private OnChangeBitRateListener mOnChangeBitRateListener;
    private OnSynCurrentTimeListener mSynCurrentTimeListener;
    private OnPlayTimeListener mPlayTimeListener;
    private OnSeekChangeListener mSeekChangeListener;
    private OnBackListener mOnBackListener;
    private OnDownloadListener mOnDownloadListener;
    private OnShareListener mOnShareListener;
    private OnControllerShowChangeListener mControllerShowChangeListener;
    //视频比特率 0为自动 1为流畅 2为高清 3为超清
    public int mNowBitRate = 0;
    //视频播放速率 1.0为标准速率 速率 0.5 1.0 1.2 1.5 2.0
    public float mNowSpeed = 1.0f;
    //是否增加状态栏高度
    public boolean mExtendStatusBar = true;
    /**
     * Display density seen by the first setTitleAndBottomControlSize call; zero until then, and
     * written back into the shared metrics on later calls.
     */
    private float mInitDensity;
    /**
     * Chapter button is shown only when this is true, the layout is full and the controller is
     * unlocked; setting it takes effect on the next show, setShowFull or unlock.
     */
    public boolean mCanShowMenu;

    /**
     * Builds the controller for an existing video view and inflates its views immediately through
     * init.
     */
    public PolyPlayerController(Context context, PolyvVideoView videoView) {
        super(context);
        init(context, videoView);
    }

    public PolyPlayerController(Context context, PolyvVideoView videoView, String title) {
        super(context);
        mTitle = title;
        init(context, videoView);
    }

    /**
     * The XML path only calls the superclass, so mContext and every view field stay null until
     * init is called by the host.
     */
    public PolyPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the context used for strings, colors, dp conversion and orientation checks; the
     * boolean result is not read by init.
     */
    private boolean initController(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    /**
     * Left empty: initView inflates the controls into this view itself, so no anchor is used for
     * placement.
     */
    @Override
    public void setAnchorView(View view) {

    }

    /**
     * 设置是否可以点击 以及ui显示
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Both views are null-checked because this can be called before initView has run.
        if (mItvPlayPause != null) {
            mItvPlayPause.setEnabled(enabled);
        }
        if (mSeekbarProgress != null) {
            mSeekbarProgress.setEnabled(enabled);
        }
        // Runs after the enable calls so a video that cannot pause keeps its play button disabled
        // even when enabled is true.
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    /**
     * 找到按键所在视图 并设置点击监听事件
     */
    public void initView() {
        // Inflating with this as root attaches the layout to the controller and returns the
        // controller itself, so mRootView is this view.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.poly_player_controller, this);
        mLlyPlayerTitle = mRootView.findViewById(R.id.lly_player_title);
        mItvPlayerBack = mRootView.findViewById(R.id.itv_player_back);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mItvDownload = mRootView.findViewById(R.id.itv_download);
        mItvSwitchPlayMode = mRootView.findViewById(R.id.itv_switch_play_mode);
        mTvSpeed = mRootView.findViewById(R.id.tv_speed);
        mTvBitrate = mRootView.findViewById(R.id.tv_bitrate);
        mItvShare = mRootView.findViewById(R.id.itv_share);

        mLlyBottomControl = mRootView.findViewById(R.id.lly_bottom_control);
        mItvPlayPause = mRootView.findViewById(R.id.itv_play_pause);
        mTvTimeCurrent = mRootView.findViewById(R.id.tv_time_current);
        mTvTimeTotal = mRootView.findViewById(R.id.tv_time_total);
        mSeekbarProgress = mRootView.findViewById(R.id.seekbar_progress);
        // The bar starts disabled until preparedView enables it, and its max of 1000 makes
        // progress per-mille: position = duration * progress / 1000.
        mSeekbarProgress.setOnSeekBarChangeListener(mSeekListener);
        mSeekbarProgress.setEnabled(false);
        mSeekbarProgress.setThumbOffset(1);
        mSeekbarProgress.setMax(1000);
        mItvScreenSwitch = mRootView.findViewById(R.id.itv_screen_switch);
        mItvScreenLock = mRootView.findViewById(R.id.itv_screen_lock);
        mItvMenuChapter = mRootView.findViewById(R.id.itv_menu_chapter);

        mLlyBitrate = mRootView.findViewById(R.id.lly_bitrate);
        mTvBitrateAuto = mRootView.findViewById(R.id.tv_bitrate_auto);
        mTvBitrateFlu = mRootView.findViewById(R.id.tv_bitrate_flu);
        mTvBitrateHd = mRootView.findViewById(R.id.tv_bitrate_hd);
        mTvBitrateSc = mRootView.findViewById(R.id.tv_bitrate_sc);

        mLlySpeed = mRootView.findViewById(R.id.lly_speed);
        mTvSpeed05 = mRootView.findViewById(R.id.tv_speed_05);
        mTvSpeed10 = mRootView.findViewById(R.id.tv_speed_10);
        mTvSpeed12 = mRootView.findViewById(R.id.tv_speed_12);
        mTvSpeed15 = mRootView.findViewById(R.id.tv_speed_15);
        mTvSpeed20 = mRootView.findViewById(R.id.tv_speed_20);
        // Matches the default mNowSpeed of 1.0 before any speed is chosen.
        mTvSpeed10.setSelected(true);

        mLlyChapter = mRootView.findViewById(R.id.lly_chapter);
        mRcyChapter = mRootView.findViewById(R.id.rcy_chapter);

        // Must follow every lookup above, since setListener dereferences each of these views.
        setListener();
    }

    /**
     * 设置点击监听
     */
    private void setListener() {
        mItvPlayerBack.setOnClickListener(this);
        mItvDownload.setOnClickListener(this);
        mItvSwitchPlayMode.setOnClickListener(this);
        mTvSpeed.setOnClickListener(this);
        mTvBitrate.setOnClickListener(this);
        mItvShare.setOnClickListener(this);

        mItvPlayPause.setOnClickListener(this);
        mItvScreenSwitch.setOnClickListener(this);
        mItvScreenLock.setOnClickListener(this);
        mItvMenuChapter.setOnClickListener(this);

        mTvSpeed05.setOnClickListener(this);
        mTvSpeed10.setOnClickListener(this);
        mTvSpeed12.setOnClickListener(this);
        mTvSpeed15.setOnClickListener(this);
        mTvSpeed20.setOnClickListener(this);

        mTvBitrateAuto.setOnClickListener(this);
        mTvBitrateFlu.setOnClickListener(this);
        mTvBitrateHd.setOnClickListener(this);
        mTvBitrateSc.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id through a single if/else chain; each id maps to exactly one branch
        // and unknown ids do nothing.
        int id = v.getId();
        //返回键
        if (id == R.id.itv_player_back) {
            if (mOnBackListener != null) {
                mOnBackListener.onBack();
            }
        } else if (R.id.itv_download == id) {
            if (mOnDownloadListener != null) {
                mOnDownloadListener.onDownload();
            }
        }//切换音频播放模式
        else if (R.id.itv_switch_play_mode == id) {
            // The current position is passed to the sync listener before changeMode so the host
            // can restore it; setModeView then recolors the button, sets the bitrate label and
            // notifies the mode listener. A priority mode other than "video" or "audio" does
            // nothing.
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
                mVideoView.changeMode("video");
                setModeView(true);
            }
        }//视频倍速切换
        else if (R.id.tv_speed == id) {
            // The panel toggles open or closed, but in both cases the bars, lock and chapter
            // buttons are hidden and a fresh HIDE is queued, so the whole controller disappears
            // 4000 ms after the last tap.
            if (mLlySpeed.getVisibility() == VISIBLE) {
                mLlySpeed.setVisibility(GONE);
            } else {
                mLlySpeed.setVisibility(VISIBLE);
                mLlySpeed.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
            }
            mLlyPlayerTitle.setVisibility(GONE);
            mLlyBottomControl.setVisibility(GONE);
            mItvScreenLock.setVisibility(GONE);
            mItvMenuChapter.setVisibility(GONE);
            mHandler.removeMessages(HIDE);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), DEFAULT_TIMEOUT);
        }//视频比特率切换
        else if (R.id.tv_bitrate == id) {
            // Same pattern as the speed button: toggle the bitrate panel, hide everything else and
            // restart the 4000 ms hide timer.
            if (mLlyBitrate.getVisibility() == VISIBLE) {
                mLlyBitrate.setVisibility(GONE);
            } else {
                mLlyBitrate.setVisibility(VISIBLE);
                mLlyBitrate.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
            }
            mLlyPlayerTitle.setVisibility(GONE);
            mLlyBottomControl.setVisibility(GONE);
            mItvScreenLock.setVisibility(GONE);
            mItvMenuChapter.setVisibility(GONE);
            mHandler.removeMessages(HIDE);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), DEFAULT_TIMEOUT);
        }
        //分享
        else if (R.id.itv_share == id) {
            if (mOnShareListener != null) {
                mOnShareListener.onShare();
            }
        }
        //播放暂停
        else if (R.id.itv_play_pause == id) {
            // show(int) acts only when the controller is hidden, so while it is already visible
            // this click does not restart the hide timer.
            doPauseResume();
            show(DEFAULT_TIMEOUT);
        }
        //全屏控制
        else if (R.id.itv_screen_switch == id) {
            // Orientation is read from the context's current configuration; the host listener
            // performs the actual rotation, and nothing happens without a listener.
            if (isScreenPortrait()) {
                if (mOnBoardChangeListener != null) {
                    mOnBoardChangeListener.onPortrait();
                }
            } else {
                if (mOnBoardChangeListener != null) {
                    mOnBoardChangeListener.onLandscape();
                }
            }
        }
        //锁屏
        else if (R.id.itv_screen_lock == id) {
            // Locking leaves only the lock button; unlocking restores both bars and re-applies the
            // chapter rule, but does not reopen the speed or bitrate panels. The icon is set
            // before the flag flips, so the test reads the old state.
            if (!mNowLocked) {
                mItvScreenLock.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_course_locked));
                mLlyPlayerTitle.setVisibility(GONE);
                mLlyBottomControl.setVisibility(GONE);
                mItvMenuChapter.setVisibility(GONE);
                mLlyBitrate.setVisibility(GONE);
                mLlySpeed.setVisibility(GONE);
            } else {
                mItvScreenLock.setText(mContext.getString(com.zenlavex.lib_base.R.string.ic_common_unlock));
                mLlyPlayerTitle.setVisibility(VISIBLE);
                mLlyBottomControl.setVisibility(VISIBLE);
                mItvMenuChapter.setVisibility(mIsFull && mCanShowMenu ? VISIBLE : GONE);
            }
            mNowLocked = !mNowLocked;
        }
        //章节目录
        else if (R.id.itv_menu_chapter == id) {

            // With the menu disabled the tap is ignored; otherwise the chapter list replaces the
            // bars and the controller hides itself after 4000 ms.
            if (mCanShowMenu) {
                mLlyPlayerTitle.setVisibility(GONE);
                mLlyBottomControl.setVisibility(GONE);
                mItvScreenLock.setVisibility(GONE);
                mItvMenuChapter.setVisibility(GONE);

                mLlyChapter.setVisibility(VISIBLE);
                mLlyChapter.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));

                mHandler.removeMessages(HIDE);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), DEFAULT_TIMEOUT);
            }
        }
        //0.5倍速
        else if (R.id.tv_speed_05 == id) {
            // Each speed option passes its own value to changeSpeed, which also closes the speed
            // panel.
            changeSpeed(0.5f);
        }
        //1.0倍速
        else if (R.id.tv_speed_10 == id) {
            changeSpeed(1.0f);
        }
        //1.2倍速
        else if (R.id.tv_speed_12 == id) {
            changeSpeed(1.2f);
        }
        //1.5倍速
        else if (R.id.tv_speed_15 == id) {
            changeSpeed(1.5f);
        }
        //2.0倍速
        else if (R.id.tv_speed_20 == id) {
            changeSpeed(2.0f);
        }
        //自动比特率
        else if (R.id.tv_bitrate_auto == id) {
            // Bitrate options pass indices 0 to 3 (auto, smooth, HD, super-clear) to
            // resetBitRateView.
            resetBitRateView(0);
        }
        //流畅比特率
        else if (R.id.tv_bitrate_flu == id) {
            resetBitRateView(1);
        }
        //高清比特率
        else if (R.id.tv_bitrate_hd == id) {
            resetBitRateView(2);
        }
        //超清比特率
        else if (R.id.tv_bitrate_sc == id) {
            resetBitRateView(3);
        }
    }

    /**
     * 倍速设置
     */
    private void changeSpeed(float nowSpeed) {
        // Clears all five selections, then buckets the value by thresholds: above 1.75 plays 2.0,
        // above 1.30 plays 1.5, above 1.10 plays 1.2, above 0.75 plays 1.0, above 0.10 plays 0.5.
        // For example 1.4 lands on 1.5 and stores 1.4, while 0.9 plays and stores 1.0; replaying a
        // stored value always hits the same bucket. A value of 0.10 or less leaves everything
        // unselected and the speed unchanged. Needs mVideoView set.
        mTvSpeed05.setSelected(false);
        mTvSpeed10.setSelected(false);
        mTvSpeed12.setSelected(false);
        mTvSpeed15.setSelected(false);
        mTvSpeed20.setSelected(false);
        if (nowSpeed > 1.75f) {
            mTvSpeed20.setSelected(true);
            mVideoView.setSpeed(2.0f);
            mTvSpeed.setText("2.0x");
            mNowSpeed = nowSpeed;
        } else if (nowSpeed > 1.30f) {
            mTvSpeed15.setSelected(true);
            mVideoView.setSpeed(1.5f);
            mTvSpeed.setText("1.5x");
            mNowSpeed = nowSpeed;
        } else if (nowSpeed > 1.10f) {
            mTvSpeed12.setSelected(true);
            mVideoView.setSpeed(1.2f);
            mTvSpeed.setText("1.2x");
            mNowSpeed = nowSpeed;
        } else if (nowSpeed > 0.75f) {
            mTvSpeed10.setSelected(true);
            mVideoView.setSpeed(1.0f);
            mTvSpeed.setText("1.0x");
            mNowSpeed = 1.0f;
        } else if (nowSpeed > 0.10f) {
            mTvSpeed05.setSelected(true);
            mVideoView.setSpeed(0.5f);
            mTvSpeed.setText("0.5x");
            mNowSpeed = nowSpeed;
        }
        // The panel is closed after every call, including the calls made from preparedView and
        // resetBitRateView.
        mLlySpeed.setVisibility(GONE);
    }

    /**
     * ui设置
     *
     * @param scale 缩放比例
     */
    public void changeUiSize(float scale) {
        // Multiplies each control's base dp size by the scale; with 1.2 the title becomes 14 * 1.2
        // = 16.8 dp and the times 12 dp. The speed options only switch between 12 and 14 dp.
        LogUtils.logD("播放控制器---------》缩放比例：" + scale);
        mItvPlayerBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17 * scale);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * scale);
        mItvDownload.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18 * scale);

        mItvSwitchPlayMode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18 * scale);
        mTvBitrate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * scale);
        mItvShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18 * scale);

        mTvSpeed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * scale);

        mItvPlayPause.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * scale);
        mTvTimeCurrent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * scale);
        mTvTimeTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * scale);

        mItvScreenSwitch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * scale);

        mTvSpeed05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1f ? 12 : 14);
        mTvSpeed10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1f ? 12 : 14);
        mTvSpeed12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1f ? 12 : 14);
        mTvSpeed15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1f ? 12 : 14);
        mTvSpeed20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1f ? 12 : 14);
    }

    @Override
    public void setMediaPlayer(IPolyvVideoView player) {
        // The cast requires a PolyvVideoView; any other IPolyvVideoView implementation throws
        // ClassCastException here.
        mVideoView = (PolyvVideoView) player;
        mPolyVideoVO = mVideoView.getVideo();
        updatePausePlay();
    }

    /**
     * ui样式大小判断
     */
    public void setShowFull(boolean isFull) {
        // mIsFull must be set first because setTitleAndBottomControlSize reads it. The full branch
        // calls getPriorityMode, so mVideoView must already be set.
        mIsFull = isFull;
        if (isFull) {
            mItvShare.setVisibility(GONE);
            mTvTitle.setVisibility(VISIBLE);
            // In full layout the bitrate label appears only while the video plays in video mode,
            // matching setModeView.
            mTvBitrate.setVisibility("video".equals(mVideoView.getPriorityMode()) ? VISIBLE : GONE);
            mItvScreenLock.setVisibility(VISIBLE);
            // While locked the chapter button stays as the lock handler left it.
            if (!isNowLocked()) {
                mItvMenuChapter.setVisibility(mCanShowMenu ? VISIBLE : GONE);
            }

            // Bars are resized before the UI is scaled to 1.2 and the speed panel is enlarged to
            // 120 dp wide with 30 dp options and 8 dp margins.
            setTitleAndBottomControlSize();
            changeUiSize(1.2f);
            mItvPlayPause.setPadding(UiUtils.dip2px(mContext, 19f), 0, UiUtils.dip2px(mContext, 19f), 0);
            mTvSpeed.getLayoutParams().height = UiUtils.dip2px(mContext, 29f);
            mTvSpeed.setPadding(UiUtils.dip2px(mContext, 7f), 0, UiUtils.dip2px(mContext, 7f), 0);
            mLlySpeed.setPadding(UiUtils.dip2px(mContext, 25f), 0, UiUtils.dip2px(mContext, 24f), 0);

            mLlySpeed.getLayoutParams().width = UiUtils.dip2px(mContext, 120f);
            mTvSpeed05.getLayoutParams().height = UiUtils.dip2px(mContext, 30f);
            mTvSpeed10.getLayoutParams().height = UiUtils.dip2px(mContext, 30f);
            mTvSpeed12.getLayoutParams().height = UiUtils.dip2px(mContext, 30f);
            mTvSpeed15.getLayoutParams().height = UiUtils.dip2px(mContext, 30f);
            mTvSpeed20.getLayoutParams().height = UiUtils.dip2px(mContext, 30f);

            ((LinearLayout.LayoutParams) mTvSpeed05.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed05.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed10.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed10.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed12.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed12.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed15.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed15.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed20.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 8f);
            ((LinearLayout.LayoutParams) mTvSpeed20.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 8f);

            mTvSpeed05.setBackgroundResource(R.drawable.select_black_3e413e_radius21);
            mTvSpeed10.setBackgroundResource(R.drawable.select_black_3e413e_radius21);
            mTvSpeed12.setBackgroundResource(R.drawable.select_black_3e413e_radius21);
            mTvSpeed15.setBackgroundResource(R.drawable.select_black_3e413e_radius21);
            mTvSpeed20.setBackgroundResource(R.drawable.select_black_3e413e_radius21);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the top bar while hiding the
            // text.
            mTvTitle.setVisibility(View.INVISIBLE);
            mTvBitrate.setVisibility(GONE);
            mItvShare.setVisibility(VISIBLE);
            mItvScreenLock.setVisibility(GONE);
            mItvMenuChapter.setVisibility(GONE);

            // Small layout: base scale 1, a 107 dp speed panel and 24 dp options with 4 dp
            // margins, mirroring the full branch.
            setTitleAndBottomControlSize();
            changeUiSize(1);
            mItvPlayPause.setPadding(UiUtils.dip2px(mContext, 11f), 0, UiUtils.dip2px(mContext, 11f), 0);
            mTvSpeed.getLayoutParams().height = UiUtils.dip2px(mContext, 17f);
            mTvSpeed.setPadding(UiUtils.dip2px(mContext, 5f), 0, UiUtils.dip2px(mContext, 5f), 0);
            mLlySpeed.setPadding(UiUtils.dip2px(mContext, 27f), 0, UiUtils.dip2px(mContext, 23f), 0);

            mLlySpeed.getLayoutParams().width = UiUtils.dip2px(mContext, 107f);
            mTvSpeed05.getLayoutParams().height = UiUtils.dip2px(mContext, 24f);
            mTvSpeed10.getLayoutParams().height = UiUtils.dip2px(mContext, 24f);
            mTvSpeed12.getLayoutParams().height = UiUtils.dip2px(mContext, 24f);
            mTvSpeed15.getLayoutParams().height = UiUtils.dip2px(mContext, 24f);
            mTvSpeed20.getLayoutParams().height = UiUtils.dip2px(mContext, 24f);

            ((LinearLayout.LayoutParams) mTvSpeed05.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed05.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed10.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed10.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed12.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed12.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed15.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed15.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed20.getLayoutParams()).topMargin = UiUtils.dip2px(mContext, 4f);
            ((LinearLayout.LayoutParams) mTvSpeed20.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 4f);

            mTvSpeed05.setBackgroundResource(R.drawable.select_black_3e413e_radius13);
            mTvSpeed10.setBackgroundResource(R.drawable.select_black_3e413e_radius13);
            mTvSpeed12.setBackgroundResource(R.drawable.select_black_3e413e_radius13);
            mTvSpeed15.setBackgroundResource(R.drawable.select_black_3e413e_radius13);
            mTvSpeed20.setBackgroundResource(R.drawable.select_black_3e413e_radius13);
        }
    }

    public RecyclerView getRcyChapter(){
        return mRcyChapter;
    }

    public TextView getTvTitle(){
        return mTvTitle;
    }

    /**
     * 判断当前是否竖屏
     */
    public boolean isScreenPortrait() {
        // Uses the stored context's configuration, so it reflects the orientation of that
        // context's resources.
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public boolean isNowLocked() {
        return mNowLocked;
    }

    /**
     * 设置顶部信息栏和底部控制栏的高度
     * 若视频全屏则较大 若竖屏则较小
     */
    public void setTitleAndBottomControlSize() {

        LogUtils.logD("播放控制器---------》density：" + mContext.getResources().getDisplayMetrics().density);
        // The first call records the density; later calls write the recorded value back into the
        // shared DisplayMetrics if it has changed, so the dp conversions below use the original
        // density.
        if (mInitDensity <= 0) {
            mInitDensity = mContext.getResources().getDisplayMetrics().density;
        } else {
            if (mContext.getResources().getDisplayMetrics().density != mInitDensity) {
                mContext.getResources().getDisplayMetrics().density = mInitDensity;
                LogUtils.logD("播放控制器---------》重置density：" + mContext.getResources().getDisplayMetrics().density);
            }
        }

        if (null != mLlyPlayerTitle) {
            // Both layout params casts require these bars to be direct children of a
            // ConstraintLayout.
            mLlyPlayerTitle.setPadding(0, mIsFull ? 0 : StatusBarUtils.getStatusBarHeight(), 0, 0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlyPlayerTitle.getLayoutParams();
            // Full layout gives 65 dp; otherwise 37 dp plus the status-bar height when
            // mExtendStatusBar is true.
            layoutParams.height = mIsFull ? UiUtils.dip2px(mContext, 65f) : UiUtils.dip2px(mContext, 37f) + (mExtendStatusBar ? StatusBarUtils.getStatusBarHeight() : 0);
            mLlyPlayerTitle.setLayoutParams(layoutParams);
            // This top padding (26 dp or 0, set by mExtendStatusBar alone) is what remains after
            // this block, since it replaces the padding set above.
            mLlyPlayerTitle.setPadding(0, mExtendStatusBar ? UiUtils.dip2px(mContext, 26f) : 0, 0, 0);
        }
        if (null != mLlyBottomControl) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlyBottomControl.getLayoutParams();
            // Bottom bar height depends only on mIsFull: 65 dp full, 37 dp otherwise.
            layoutParams.height = UiUtils.dip2px(mContext, mIsFull ? 65f : 37f);
            mLlyBottomControl.setLayoutParams(layoutParams);
        }
    }

    /**
     * 播放进度条拖动
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

        // Stopping the HIDE and SHOW_PROGRESS messages keeps the controller up and the thumb still
        // during the drag; the one-hour show covers a controller that was hidden.
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            show(3600000);
            mHandler.removeMessages(HIDE);
            mHandler.removeMessages(SHOW_PROGRESS);
            if (mInstantSeeking) {
                // API 23 and above mute through adjustStreamVolume; older versions use
                // setStreamMute. Only instant mode mutes, since only it seeks while dragging.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Only user drags are handled; progress set by showProgress or changeProgressView
            // arrives here with fromuser false and is ignored.
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }
            // Per-mille to milliseconds in long arithmetic: mDuration 600000 and progress 250 give
            // 150000, shown as "02:30".
            long newposition = (mDuration * progress) / 1000;
            String time = generateTime(newposition);
            if (mInstantSeeking) {
                mVideoView.seekTo(newposition);
            }
            if (null != mTvTimeCurrent) {
                mTvTimeCurrent.setText(time);
            }
        }

        public void onStopTrackingTouch(SeekBar bar) {
            // Without instant seeking the only seek happens here, once on release, and the seek
            // listener hears the target first.
            if (!mInstantSeeking){
                if (mSeekChangeListener != null) {
                    mSeekChangeListener.seekChange(mDuration * bar.getProgress() / 1000);
                }
                mVideoView.seekTo(mDuration * bar.getProgress() / 1000);
            }
            show(DEFAULT_TIMEOUT);
            mHandler.removeMessages(HIDE);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), DEFAULT_TIMEOUT);
            mHandler.removeMessages(SHOW_PROGRESS);
            // The stream is unmuted on every release, whether or not the drag muted it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            // mDragging is cleared before the tick is re-posted so the next tick, one second
            // later, moves the thumb again.
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    /**
     * 播放时间显示处理
     *
     * @param milli 毫秒
     */
    public static String generateTime(long milli) {
        // Truncates to whole seconds: 3725000 ms is 3725 s, giving 1 h, 2 min, 5 s and "01:02:05";
        // 59999 ms gives "00:59". Hours appear only when nonzero, and Locale.US keeps ASCII
        // digits.
        int totalSeconds = (int) (milli / 1000);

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
     * 获取当前播放位置
     */
    private int getPosition() {
        // Duration is floored to whole seconds (125400 becomes 125000). After a normal completion,
        // or when the position runs past that floor, the floor is returned so the display ends
        // exactly on the total; exceptional completion returns the raw position.
        if (mVideoView != null) {
            int position = mVideoView.getCurrentPosition();
            int duration = (mVideoView.getDuration() / 1000) * 1000;
            if (!mVideoView.isExceptionCompleted()
                    && (mVideoView.isCompletedState() || position > duration)) {
                return duration;
            } else {
                return position;
            }
        }
        return 0;
    }

    @Override
    public void hide() {
        // Nothing happens without a video view, and the show-change listener is told only when the
        // state actually changes from showing to hidden.
        if (mVideoView == null) {
            return;
        }
        if (mShowing) {
            // The bitrate panel is made INVISIBLE here; show(int) sets it GONE again before the
            // next display.
            mLlyBitrate.setVisibility(INVISIBLE);
            try {
                this.setVisibility(GONE);
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "MediaController already removed");
            }
            mShowing = false;
            if (null != mControllerShowChangeListener) {
                mControllerShowChangeListener.showChange(false, mIsFull);
            }
        }
    }

    /**
     * Bound to the looper of the constructing thread, so hide, ticks and saves run on that thread
     * alongside the view code.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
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
     * 保存播放进度
     */
    private void saveProgress() {
        // Reads the position and re-posts itself 3000 ms later; the chain ends once the view or
        // its current vid is null.
        if (mVideoView != null && mVideoView.getCurrentVid() != null) {
            getPosition();
            mHandler.sendEmptyMessageDelayed(SAVE_PROGRESS, 3000);
        }
    }

    /**
     * 进度条缓存等实时显示
     */
    private void showProgress() {
        // The tick chain ends here once the controller has no video view. Hidden, it goes on
        // only while playing, and only for the play-time listener (the trial limit); the next
        // show() restarts the full ticks.
        if (mVideoView == null) {
            return;
        }
        if (!mShowing) {
            if (mPlayTimeListener != null && mVideoView.isPlaying()) {
                mPlayTimeListener.onPlayTimeMask(getPosition());
                mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
            }
            return;
        }
        // Uses the same rounded duration as getPosition, so the thumb reaches 1000 at the end.
        int position = getPosition();
        int duration = (mVideoView.getDuration() / 1000) * 1000;
        int bufferPercent = mVideoView.getBufferPercentage();
        if (!mDragging) {
            mTvTimeCurrent.setText(generateTime(position));
            if (duration > 0) {
                // Long math avoids int overflow: 1000 * 30000 / 120000 gives progress 250. A zero
                // duration resets the bar to 0.
                mSeekbarProgress.setProgress((int) (mSeekbarProgress.getMax() * (long) position / duration));
            } else {
                mSeekbarProgress.setProgress(0);
            }
        }
        // Buffer percent scaled to per-mille: 45% becomes 450.
        mSeekbarProgress.setSecondaryProgress(mSeekbarProgress.getMax() * bufferPercent / 100);
        if (mVideoView.isPlaying()) {
            mItvPlayPause.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_course_play_rectangle));
        } else {
            mItvPlayPause.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_course_stop_triangle));
        }

        // The next tick lands on the next whole second of playback: position 12340 waits 660 ms,
        // so the seconds label changes close to the boundary.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(SHOW_PROGRESS), 1000 - (position % 1000));
        if (mPlayTimeListener != null) {
            mPlayTimeListener.onPlayTimeMask(getPosition());
        }
    }

    /**
     * 播放或暂停
     */
    public void doPauseResume() {
        // Needs mVideoView set; updatePausePlay then refreshes the icon and notifies the
        // pause/play listener.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
        updatePausePlay();
    }

    /**
     * 展示控制面板
     */
    @Override
    public void show() {
        // Shows with the default 4000 ms hide delay.
        show(DEFAULT_TIMEOUT);
    }

    /**
     * 显示或隐藏
     */
    public void toggleVisibility() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void show(int timeout) {
        // Does nothing when showing is disallowed, already visible, there is no video view, or the
        // view is not attached to a window (null token).
        if (!mIsCanShow) {
            return;
        }
        if (!mShowing && mVideoView != null && mVideoView.getWindowToken() != null) {
            if (mItvPlayPause != null) {
                mItvPlayPause.requestFocus();
            }
            disableUnsupportedButtons();

            // Locked: only the lock button appears. Unlocked: both bars, with the lock button only
            // in full layout and the chapter button only when full and allowed.
            if (mNowLocked) {
                mLlyPlayerTitle.setVisibility(GONE);
                mLlyBottomControl.setVisibility(GONE);
                mItvMenuChapter.setVisibility(GONE);
                mItvScreenLock.setVisibility(VISIBLE);
            } else {
                mLlyPlayerTitle.setVisibility(VISIBLE);
                mLlyBottomControl.setVisibility(VISIBLE);
                mItvScreenLock.setVisibility(mIsFull ? VISIBLE : GONE);
                mItvMenuChapter.setVisibility(mIsFull && mCanShowMenu ? VISIBLE : GONE);
            }
            // Every show starts with all three side panels closed.
            mLlyBitrate.setVisibility(GONE);
            mLlySpeed.setVisibility(GONE);
            mLlyChapter.setVisibility(GONE);
            this.setVisibility(VISIBLE);
            mShowing = true;
            updatePausePlay();
            // Starts the tick chain at once so times and the thumb are correct on first display.
            mHandler.sendEmptyMessage(SHOW_PROGRESS);

            // A timeout of zero or less leaves any queued HIDE untouched, so show(0) stays up
            // until something hides it.
            if (timeout > 0) {
                mHandler.removeMessages(HIDE);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), timeout);
            }
            if (null != mControllerShowChangeListener) {
                mControllerShowChangeListener.showChange(true, mIsFull);
            }
        }
    }

    /**
     * 重置清晰度
     */
    private void resetBitRateView(int clarityIndex) {
        // Choosing the current index just hides the controller and returns without notifying the
        // bitrate listener.
        if (clarityIndex == mNowBitRate) {
            hide();
            return;
        }
        boolean result = false;
        // URL mode: result is true whenever this branch runs, and the loop switches to the first
        // URL matching the index's suffix; index 0 takes the first URL in the list, and index 3
        // matches no branch, so playback keeps its source.
        if (mIsPlayResourceByUrl && !ArrayUtils.isEmpty(mPlayUrlList)) {
            if (mNowBitRate != clarityIndex) {
                result = true;
                CustomToast.showShort(mContext.getString(R.string.toast_handover));
                for (String url : mPlayUrlList) {
                    if (2 == clarityIndex && url.contains("_720P.mp4")) {
                        // Order per switch: stop, seek to the position read after stopping, load
                        // the new path, start.
                        mVideoView.stopPlayback();
                        mVideoView.seekTo(mVideoView.getCurrentPosition());
                        mVideoView.setVideoPath(url);
                        mVideoView.start();
                        mNowBitRate = clarityIndex;
                        break;
                    } else if (1 == clarityIndex && url.contains("_480P.mp4")) {
                        mVideoView.stopPlayback();
                        mVideoView.seekTo(mVideoView.getCurrentPosition());
                        mVideoView.setVideoPath(url);
                        mVideoView.start();
                        mNowBitRate = clarityIndex;
                        break;
                    } else if (0 == clarityIndex) {
                        mVideoView.stopPlayback();
                        mVideoView.seekTo(mVideoView.getCurrentPosition());
                        mVideoView.setVideoPath(url);
                        mVideoView.start();
                        mNowBitRate = clarityIndex;
                        break;
                    }
                }
            }
        } else {
            // SDK mode: the position goes to the sync listener before changeBitRate, and result is
            // whatever the SDK call returns.
            if (mVideoView != null) {
                if (mSynCurrentTimeListener != null) {
                    mSynCurrentTimeListener.onSynCurrentTimeMask(mVideoView.getCurrentPosition());
                }
                result = mVideoView.changeBitRate(clarityIndex);
            }
        }

        // On success the labels follow the new index and the stored speed is applied again through
        // changeSpeed, which also closes the speed panel.
        if (result) {
            mNowBitRate = clarityIndex;
            initBitRateView(clarityIndex);
            changeSpeed(mNowSpeed);
        }
        // Hides and notifies on every switch attempt; after a failed SDK switch the listener
        // receives the unchanged index.
        hide();
        if (null != mOnChangeBitRateListener) {
            mOnChangeBitRateListener.onChangeBitRate(mNowBitRate);
        }
    }

    /**
     * 设置比特率文字 及相应的选中
     */
    private void initBitRateView(int clarityIndex) {
        // Clears all four selections first, so an index outside 0 to 3 leaves none selected and
        // the top label unchanged.
        mTvBitrateAuto.setSelected(false);
        mTvBitrateFlu.setSelected(false);
        mTvBitrateHd.setSelected(false);
        mTvBitrateSc.setSelected(false);
        switch (clarityIndex) {
            case 0:
                mTvBitrate.setText("自动");
                mTvBitrateAuto.setText("自动");
                mTvBitrateAuto.setSelected(true);
                break;
            case 1:
                mTvBitrate.setText("流畅");
                mTvBitrateFlu.setText("流畅");
                mTvBitrateFlu.setSelected(true);
                break;
            case 2:
                mTvBitrate.setText("高清");
                mTvBitrateHd.setText("高清");
                mTvBitrateHd.setSelected(true);
                break;
            case 3:
                mTvBitrate.setText("超清");
                mTvBitrateSc.setText("超清");
                mTvBitrateSc.setSelected(true);
                break;
        }
    }

    private void initBitRateViewVisible(int bitRate) {
        // All four options start hidden. In URL mode each URL reveals one option: a list with
        // "_480P.mp4" and "_720P.mp4" URLs shows smooth and HD only, and super-clear never
        // appears.
        mTvBitrateAuto.setVisibility(GONE);
        mTvBitrateFlu.setVisibility(GONE);
        mTvBitrateHd.setVisibility(GONE);
        mTvBitrateSc.setVisibility(GONE);
        if (mIsPlayResourceByUrl && !ArrayUtils.isEmpty(mPlayUrlList)) {
            for (String url : mPlayUrlList) {
                if (url.contains("_720P.mp4")) {
                    mTvBitrateHd.setText("高清");
                    mTvBitrateHd.setVisibility(VISIBLE);
                } else if (url.contains("_480P.mp4")) {
                    mTvBitrateFlu.setText("流畅");
                    mTvBitrateFlu.setVisibility(VISIBLE);
                } else {
                    mTvBitrateAuto.setText("自动");
                    mTvBitrateAuto.setVisibility(VISIBLE);
                }
            }
        } else {
            if (null != mPolyVideoVO) {
                // The definition count reveals options cumulatively: 1 shows auto and smooth, 2
                // adds HD, 3 adds super-clear; any other count leaves all hidden.
                int newDfNum = mPolyVideoVO.getDfNum();
                switch (newDfNum) {
                    case 1:
                        mTvBitrateAuto.setVisibility(VISIBLE);
                        mTvBitrateFlu.setVisibility(VISIBLE);
                        break;
                    case 2:
                        mTvBitrateAuto.setVisibility(VISIBLE);
                        mTvBitrateFlu.setVisibility(VISIBLE);
                        mTvBitrateHd.setVisibility(VISIBLE);
                        break;
                    case 3:
                        mTvBitrateAuto.setVisibility(VISIBLE);
                        mTvBitrateFlu.setVisibility(VISIBLE);
                        mTvBitrateHd.setVisibility(VISIBLE);
                        mTvBitrateSc.setVisibility(VISIBLE);
                        break;
                }
            } else {
                // Without metadata only the option for the current index is shown.
                switch (bitRate) {
                    case 0:
                        mTvBitrateAuto.setVisibility(VISIBLE);
                        break;
                    case 1:
                        mTvBitrateFlu.setVisibility(VISIBLE);
                        break;
                    case 2:
                        mTvBitrateHd.setVisibility(VISIBLE);
                        break;
                    case 3:
                        mTvBitrateSc.setVisibility(VISIBLE);
                        break;
                }
            }
        }
    }

    private void updatePausePlay() {
        // Before initView there is nothing to update, so calls from constructors or setMediaPlayer
        // are safe to make early.
        if (null == mRootView || null == mItvPlayPause) {
            return;
        }
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mItvPlayPause.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_course_play_rectangle));
            } else {
                mItvPlayPause.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_course_stop_triangle));
            }
            // The listener gets the playing state on every call after the first one that saw a
            // video view.
            if (!mFirstPlay && null != mPausePlayListener) {
                mPausePlayListener.pausePlay(mVideoView.isPlaying());
            }
            mFirstPlay = false;
        }
    }

    /**
     * Fills the bar and shows the full duration in both time labels; needs mVideoView set and
     * refreshes mDuration from it.
     */
    public void setProgressMax() {
        if (null != mSeekbarProgress) {
            mSeekbarProgress.setProgress(mSeekbarProgress.getMax());
        }
        mDuration = mVideoView.getDuration();
        if (null != mTvTimeTotal) {
            mTvTimeTotal.setText(generateTime(mDuration));
        }
        if (null != mTvTimeCurrent) {
            mTvTimeCurrent.setText(generateTime(mDuration));
        }
    }

    /**
     * Host-fed progress in milliseconds, skipped entirely while dragging. Position 45000 of 180000
     * gives 45000 * 1000 / 180000 = 250; a duration of zero or less leaves the thumb where it is.
     */
    public void changeProgressView(int mCurrentProgress) {

        if (mVideoView != null && !mDragging) {
            int duration = mVideoView.getDuration();
            if (mSeekbarProgress != null) {
                if (duration > 0) {
                    mSeekbarProgress.setProgress((int) (mCurrentProgress * 1000L / duration));
                }
                int percent = mVideoView.getBufferPercentage();
                // percent * 10 is the same per-mille scale showProgress uses for the buffer bar.
                mSeekbarProgress.setSecondaryProgress(percent * 10);
            }
            mDuration = duration;
            if (null != mTvTimeTotal) {
                mTvTimeTotal.setText(generateTime(mDuration));
            }
            // A negative position leaves the current-time label as it was.
            if (null != mTvTimeCurrent && mCurrentProgress >= 0) {
                mTvTimeCurrent.setText(generateTime(mCurrentProgress));
            }
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys are ignored unless a video view is set and it reports the main play stage.
        if (mVideoView == null) {
            return false;
        }
        if (!mVideoView.isPlayStageMain()) {
            return false;
        }
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            // Only the first ACTION_DOWN (repeat count 0) toggles playback, but every event for
            // these keys is consumed.
            if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
                if (null != mItvPlayPause) {
                    mItvPlayPause.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Stop only pauses, and only when playing; the key is consumed either way.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                updatePausePlay();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed while the controller is visible (hiding on ACTION_UP) and in
            // landscape (calling onLandscape on ACTION_UP); in portrait with the controller hidden
            // it passes on.
            if (isShowing()) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    hide();
                }
                return true;
            } else if (!isScreenPortrait()) {
                if (null != mOnBoardChangeListener && event.getAction() == KeyEvent.ACTION_UP) {
                    mOnBoardChangeListener.onLandscape();
                }
                return true;
            } else {
                return false;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Any other key re-shows the controller and is then dispatched normally.
            show(DEFAULT_TIMEOUT);
        } else {
            show(DEFAULT_TIMEOUT);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Returning false leaves the trackball event unconsumed after showing the controls.
        show(DEFAULT_TIMEOUT);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the controller are forwarded to the video view, whose result decides whether
        // they are consumed; needs mVideoView set.
        return mVideoView.dispatchTouchEvent(event);
    }

    /**
     * 根据不同操作权限设置可点击状态或其状态显示
     */
    private void disableUnsupportedButtons() {
        // Only ever disables the play button; re-enabling happens through setEnabled. A linkage
        // error from canPause is printed and the button is left as it was.
        try {
            if (mItvPlayPause != null
                    && mVideoView != null
                    && !mVideoView.canPause()) {
                mItvPlayPause.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters: the context and video view must be set before initView, and updatePausePlay
     * needs the inflated views. videoView must be non-null.
     */
    public void init(Context context, PolyvVideoView videoView) {
        initController(context);
        mVideoView = videoView;
        mPolyVideoVO = videoView.getVideo();

        initView();
        updatePausePlay();
    }

    public void init(Context context, PolyvVideoView videoView, String title) {
        // The title is stored but not shown here; setTitle or preparedView puts text into
        // mTvTitle.
        mTitle = title;
        initController(context);
        mVideoView = videoView;
        mPolyVideoVO = videoView.getVideo();

        initView();
        updatePausePlay();
    }

    public void setCanShow(boolean isCanShow) {
        mIsCanShow = isCanShow;
    }

    public void setPlayResourceType(boolean isPlayResourceByUrl) {
        mIsPlayResourceByUrl = isPlayResourceByUrl;
    }

    public void setCanShowSpeedSwitch(boolean canShowSpeedSwitch) {
        // The visibility setters below are no-ops before initView because their views are still
        // null.
        if (mTvSpeed != null) {
            mTvSpeed.setVisibility(canShowSpeedSwitch ? VISIBLE : GONE);
        }
    }

    public void setCanShowDownload(boolean canShowDownload) {
        if (mItvDownload != null) {
            mItvDownload.setVisibility(canShowDownload ? VISIBLE : GONE);
        }
    }

    public void setCanShowShare(boolean canShowShare) {
        if (mItvShare != null) {
            mItvShare.setVisibility(canShowShare ? VISIBLE : GONE);
        }
    }

    public void setCanShowMenu(boolean canShowMenu){
        mCanShowMenu = canShowMenu;
    }

    public void setShowIconBack(boolean isShow) {
        if (mItvPlayerBack != null) {
            mItvPlayerBack.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        // mTitle is always updated, but an empty title keeps the old text; the title is made
        // visible only in full layout.
        if (!TextUtils.isEmpty(mTitle) && null != mTvTitle) {
            mTvTitle.setText(mTitle);
            if (mIsFull) {
                mTvTitle.setVisibility(VISIBLE);
            }
        }
    }

    private boolean canShowModeView() {
        // The audio/video switch is offered only when the metadata has an audio path.
        return mPolyVideoVO != null && mPolyVideoVO.hasAudioPath();
    }

    public void setShowChangeMode(boolean showChangeMode) {
        mCanShowChangeMode = showChangeMode;
        if (mCanShowChangeMode) {
            if (canShowModeView()) {
                // Chooses the button state from getCurrentMode, while the click handler toggles
                // using getPriorityMode; each setModeView call notifies the mode listener.
                if ("video".equals(mVideoView.getCurrentMode())) {
                    setModeView(true);
                } else {
                    setModeView(false);
                }
                mItvSwitchPlayMode.setVisibility(VISIBLE);
            } else {
                mItvSwitchPlayMode.setVisibility(GONE);
            }
        } else {
            mItvSwitchPlayMode.setVisibility(GONE);
        }
    }

    /**
     * 设置拖动进度条时是否即时跳转
     * @param instantSeeking 为true时拖动中即时跳转并静音，为false时松手后才跳转
     */
    public void setInstantSeeking(boolean instantSeeking) {
        mInstantSeeking = instantSeeking;
    }

    public void setModeView(boolean isNowVideoMode) {
        if (isNowVideoMode) {
            // White marks video mode, green audio mode; the bitrate label shows only in full video
            // mode.
            mItvSwitchPlayMode.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white));
            mTvBitrate.setVisibility(mIsFull ? VISIBLE : GONE);
            if (mChangeModeListener != null) {
                mChangeModeListener.onChangeMode("video");
            }
        } else {
            mItvSwitchPlayMode.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_61bc51));
            mTvBitrate.setVisibility(GONE);
            if (mChangeModeListener != null) {
                mChangeModeListener.onChangeMode("audio");
            }
        }
    }

    public void setBitrateList(List<String> playUrlList, int bitRate) {
        mPlayUrlList = playUrlList;
        mNowBitRate = bitRate;
        // URL mode is derived from the list, replacing any earlier setPlayResourceType value;
        // labels are set before option visibility.
        mIsPlayResourceByUrl = !ArrayUtils.isEmpty(mPlayUrlList);
        initBitRateView(mNowBitRate);
        initBitRateViewVisible(mNowBitRate);
    }

    /**
     * 视频加载就绪后调用
     * @param title 标题名称，为空时使用视频自带标题
     */
    public void preparedView(PolyvVideoView polyvVideoVideo, String title) {
        // A null view is ignored. The duration is read before the time labels are written.
        if (null != polyvVideoVideo) {
            mVideoView = polyvVideoVideo;
            mPolyVideoVO = polyvVideoVideo.getVideo();
            mDuration = polyvVideoVideo.getDuration();
            //音频
            if (canShowModeView()) {
                if ("video".equals(polyvVideoVideo.getCurrentMode())) {
                    setModeView(true);
                } else {
                    setModeView(false);
                }
                // With an audio path the button appears only if mCanShowChangeMode allows it;
                // without one it is hidden regardless.
                if (mCanShowChangeMode) {
                    mItvSwitchPlayMode.setVisibility(VISIBLE);
                }
            } else {
                mItvSwitchPlayMode.setVisibility(GONE);
            }
            //视频标题名称
            if (null != mTvTitle) {
                // A non-empty argument wins; otherwise the metadata title is used and, when the
                // context is an Activity, also set as its title.
                if (!TextUtils.isEmpty(title)) {
                    mTvTitle.setText(title);
                } else if (null != mPolyVideoVO) {
                    mTvTitle.setText(mPolyVideoVO.getTitle());
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).setTitle(mPolyVideoVO.getTitle());
                    }
                }
                if (mIsFull) {
                    //横屏状态则显示标题名称
                    mTvTitle.setVisibility(VISIBLE);
                }
            }

            //视频最大时长
            if (null != mTvTimeTotal) {
                mTvTimeTotal.setText(generateTime(mDuration));
            }
            //当前视频进度
            if (null != mTvTimeCurrent) {
                mTvTimeCurrent.setText(generateTime(polyvVideoVideo.getCurrentPosition()));
            }
            // Seek bar and screen switch become usable only from here; speed and bitrate settings
            // are re-applied to the new source.
            mSeekbarProgress.setEnabled(true);
            mItvScreenSwitch.setEnabled(true);
            updatePausePlay();
            changeSpeed(mNowSpeed);
            initBitRateView(mNowBitRate);
            initBitRateViewVisible(mNowBitRate);

            // Shown last so panels are reset and the tick chain starts with everything above in
            // place.
            show();
        }
    }

    public void setOnPreNextListener(OnPreNextListener onPreNextListener) {
        mOnPreNextListener = onPreNextListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        mOnBackListener = onBackListener;
    }

    public void setOnBoardChangeListener(OnBoardChangeListener onBoardChangeListener) {
        mOnBoardChangeListener = onBoardChangeListener;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    public void setOnControllerShowChangeListener(OnControllerShowChangeListener onControllerShowChangeListener) {
        mControllerShowChangeListener = onControllerShowChangeListener;
    }

    public void setOnChangeModeListener(OnChangeModeListener changeModeListener) {
        mChangeModeListener = changeModeListener;
    }

    public void setOnChangeBitRateListener(OnChangeBitRateListener onChangeBitRateListener) {
        mOnChangeBitRateListener = onChangeBitRateListener;
    }

    public void setOnPausePlayListener(OnPausePlayListener pausePlayListener) {
        mPausePlayListener = pausePlayListener;
    }

    public void setOnSynCurrentTimeListener(OnSynCurrentTimeListener synCurrentTimeListener) {
        mSynCurrentTimeListener = synCurrentTimeListener;
    }

    public void setOnPlayTimeListener(OnPlayTimeListener playTimeListener) {
        mPlayTimeListener = playTimeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener seekChangeListener) {
        mSeekChangeListener = seekChangeListener;
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnDownloadListener {
        void onDownload();
    }

    public interface OnShareListener {
        void onShare();
    }

    /**
     * Called by the screen-switch button according to the current orientation, and by the back key
     * in landscape while the controller is hidden.
     */
    public interface OnBoardChangeListener {
        void onLandscape();

        void onPortrait();
    }

    public interface OnPreNextListener {
        //下一个
        void onNext();

        //上一个
        void onPreview();
    }

    /**
     * Receives "video" or "audio" each time setModeView runs.
     */
    public interface OnChangeModeListener {
        void onChangeMode(String mode);
    }

    /**
     * Receives the playing state after each updatePausePlay call except the first one that saw a
     * video view.
     */
    public interface OnPausePlayListener {
        void pausePlay(boolean isPlaying);
    }

    /**
     * Receives the resulting index after each bitrate option that differs from the current one,
     * including failed SDK switches.
     */
    public interface OnChangeBitRateListener {
        void onChangeBitRate(int newBitRate);
    }

    /**
     * Receives the current position in milliseconds before a mode or SDK bitrate switch.
     */
    public interface OnSynCurrentTimeListener {
        void onSynCurrentTimeMask(long currentTime);
    }

    /**
     * Called on every tick with getPosition, and also while hidden as long as the video is
     * playing.
     */
    public interface OnPlayTimeListener {
        void onPlayTimeMask(long currentTime);
    }

    /**
     * Called only when instant seeking is off, once on release, with the target in milliseconds.
     */
    public interface OnSeekChangeListener {
        void seekChange(long currentTime);
    }

    /**
     * isLand carries mIsFull at the time of the change.
     */
    public interface OnControllerShowChangeListener {
        void showChange(boolean isShow, boolean isLand);
    }

}

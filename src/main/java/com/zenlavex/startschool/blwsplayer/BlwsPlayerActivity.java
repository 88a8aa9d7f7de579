/*
 * Plays the lessons of one course in an embedded video player and shows the course's tabs, bottom
 * action bar and cover overlay around it. The course id comes in through the launch intent. The
 * course detail arrives through getCourseDetailSuccess, and the lesson list arrives through
 * GetVideoListEvent; together they decide which page, bar buttons and overlay text are shown.
 * Starting a lesson goes from getVideoInfoById to handlerNetDialog to play(). play() runs a
 * three-slot clip cycle (value[] indexed by vauleIndex) that onCompletion advances. Two timers
 * post to main-thread handlers: one reports progress every 60 s, one enforces trial limits each
 * second. Two accelerometer listeners share sensor_flag and stretch_flag to switch between
 * portrait and landscape.
 */
package com.zenlavex.startschool.blwsplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.util.ScreenTool;
import com.squareup.otto.Subscribe;
import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib.widget.LocalViewPager;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.PlayerSourceAdapter;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.entity.VideoInfoEntity;
import com.zenlavex.startschool.event.ChangeVidEvent;
import com.zenlavex.startschool.event.GetVideoListEvent;
import com.zenlavex.startschool.event.StudyRightNowEvent;
import com.zenlavex.startschool.listener.OnChangeCurrentPlayPos;
import com.zenlavex.startschool.listener.OnGetCourseDetailListener;
import com.zenlavex.startschool.listener.OnStudyRightNowListener;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.frag.CourseDetailIntroFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.BlwsPlayerUtils;
import com.zenlavex.startschool.util.CompatUtils;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.NetReceiver;
import com.zenlavex.startschool.util.NetUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the player, network, click and course-detail callbacks itself, so initView and
 * initListener can register this activity directly as each of those listeners.
 */
public class BlwsPlayerActivity extends AppBaseActivity implements OnPreparedListener,
        IjkVideoView.OnVideoStatusListener, IjkVideoView.OnVideoPlayErrorLisener, IMediaPlayer.OnErrorListener, NetReceiver.NetEvent, View.OnClickListener, OnGetCourseDetailListener {

    /**
     * Message id for the pause-and-offer-membership path in handler. It is distinct from 1, which
     * sendMessage uses for error dialogs.
     */
    private static final int MESSAGE_OPENMEMBER_DIALOG = 0x000008;

    /**
     * The Ijk video view.
     */
    private IjkVideoView videoView = null;
    /**
     * Buffering spinner handed to the player in initView. play() shows it, and
     * showBackgroundDataMask and controlEndTryWatch hide it.
     */
    private ProgressBar progressBar;


    /**
     * Slot of value[] that is playing: 0 is filled from the list's begin URL, 1 from the fetched
     * lesson's video id, 2 from the end URL. Gestures, member prompts, seeking to the saved mark
     * and the timers only act while it is 1.
     */
    private int vauleIndex;

    private TabLayout tabLayout;
    private LocalViewPager localViewPager;
    private TextView tipTv, btn;
    private IconTextView startPlyItv;
    private IconTextView collectTv;

    private RelativeLayout backgroundLayout;


    private MyMediaController mediaController = null;

    private TextView openvipTv, studyTv, buyTv;
    private RelativeLayout topViewLayout;

    private PowerManager.WakeLock mWakeLock = null;


    /**
     * Main-thread handler for two messages. what == 1 carries an error text from sendMessage.
     * MESSAGE_OPENMEMBER_DIALOG pauses the player and shows the membership dialog.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Both dialog buttons dismiss and finish(), so every player error routed
                    // through sendMessage ends this screen.
                    CustomDialogShowMsg.showTitleMsg(mContext, BlwsPlayerActivity.this, null, msg.getData().getString("msg"), null, "确定", new CustomDialogShowMsg.CallBackDialog() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });

                    break;

                // Pauses before showing the dialog so the video does not keep running behind it;
                // onPause and onCompletion post this message.
                case MESSAGE_OPENMEMBER_DIALOG:
                    videoView.pause();
                    CustomDialogShowMsg.showOpenMemberDialog(BlwsPlayerActivity.this, BlwsPlayerActivity.this);
                    break;

            }
        }
    };

    /**
     * Runs on the main thread for each tick of timeTongji. It reports progress only for a
     * logged-in user, and records lastSeekPos in the response callback whatever the result.
     */
    private Handler handlerTongji = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PMNewsSpf.getInstance().isUserLogin()) {
                // Player positions are in milliseconds and the report is in whole seconds, e.g.
                // 125300 ms becomes 125.
                final long nowSeekPos = videoView.getCurrentPosition() / 1000;
                // Sends the lesson id (not the player vid), the position in seconds and the
                // player's watch duration for this course.
                CourseApis.getInstance(mContext, BlwsPlayerActivity.this).playerInfoCommit(TAG, videoId, String.valueOf(nowSeekPos), String.valueOf(videoView.getWatchTimeDuration()), new BaseApi.OnApiResponseListener<String>() {
                    @Override
                    public void onApiResponse(ApiEntity<String> result) {
                        LogUtils.d("保利播放进度记录：" + videoId + "----->" + nowSeekPos + ":" + videoView.getWatchTimeDuration());
                        //记录本次提交的进度
                        lastSeekPos = nowSeekPos;
                    }
                });
            }
        }
    };


    /**
     * Runs once a second while timeTryWatch is active. It compares the position in milliseconds
     * with the trial allowance in seconds.
     */
    private Handler handlerTryWatchFinish = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            newTIME = videoView.getCurrentPosition();
            // For a 300 s allowance, the trial ends at the first tick where the position reaches
            // 300000 ms. A permitTryTime of 0 never ends the trial here.
            if (newTIME >= permitTryTime * 1000 && permitTryTime > 0) {
                //结束试看
                controlEndTryWatch();
            }
        }
    };

    /**
     * Created and registered in onCreate and unregistered in onDestroy; it calls onNetChange on
     * connectivity broadcasts.
     */
    private NetReceiver netReceiver;

    /**
     * Receives the network state from getVideoInfoById as msg.what and decides whether playback of
     * the just-fetched lesson may start.
     */
    private Handler handlerNetDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NetUtils.NETWORK_MOBILE://手机网络
                    // On mobile data, asks first unless the stored preference allows mobile
                    // playback; confirming plays, cancelling puts the cover back.
                    if (!PMNewsSpf.getInstance().isEnableNetMobile()) {
                        CustomDialogShowMsg.showTitleMsg(BlwsPlayerActivity.this, BlwsPlayerActivity.this, "网络提醒", "使用2G/3G/4G网络观看视频会消耗较多流量。确定要观看吗?", "取消", "确定", new CustomDialogShowMsg.CallBackDialog() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                play();
                            }

                            // On cancel the cover is restored. The start button is shown when no
                            // tip is displayed, or when a tip is displayed and a lesson other than
                            // the first has been chosen.
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                backgroundLayout.setVisibility(View.VISIBLE);
                                if (tipLayout.getVisibility() == View.GONE) {
                                    startPlyItv.setVisibility(View.VISIBLE);
                                } else {
                                    if (currentPos > 0) {
                                        tipLayout.setVisibility(View.GONE);
                                        startPlyItv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    } else {
                        play();
                    }

                    break;

                case NetUtils.NETWORK_WIFI://WIFI
                    play();
                    break;

                // Without a network nothing plays. The cover and start button are restored with
                // the same rules as the cancel path above.
                case NetUtils.NETWORK_NONE://当前没网络
                    CustomToastDialog.showCustomToastDialogError("当前没有网络", BlwsPlayerActivity.this);
                    backgroundLayout.setVisibility(View.VISIBLE);
                    if (tipLayout.getVisibility() == View.GONE) {
                        startPlyItv.setVisibility(View.VISIBLE);
                    } else {
                        if (currentPos > 0) {
                            tipLayout.setVisibility(View.GONE);
                            startPlyItv.setVisibility(View.VISIBLE);
                        }

                    }
                    break;

            }
        }
    };

    /**
     * Entry point for other screens. The course id goes under "key_courseId", which initData reads
     * back. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. An analytics
     * event is also logged.
     */
    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, BlwsPlayerActivity.class);
        intent.putExtra("key_courseId", courseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        StatService.trackCustomKVEvent(context, "homepage_courseDetail_special", null);
    }

    /**
     * Reacts to connectivity changes during playback, unlike handlerNetDialog, which only gates
     * the first start of a lesson.
     */
    @Override
    public void onNetChange(int netWorkState) {
        switch (netWorkState) {
            // Unlike the handlerNetDialog case, a visible tip layout is left as it is here.
            case NetUtils.NETWORK_NONE:
                CustomToastDialog.showCustomToastDialogError("当前没有网络", BlwsPlayerActivity.this);
                backgroundLayout.setVisibility(View.VISIBLE);
                if (tipLayout.getVisibility() == View.GONE) {
                    startPlyItv.setVisibility(View.VISIBLE);
                }
                break;

            case NetUtils.NETWORK_MOBILE:
                // Only asks about mobile data when the pager is off its first page and mobile
                // playback has not been allowed in preferences.
                if (localViewPager.getCurrentItem() != 0 && !PMNewsSpf.getInstance().isEnableNetMobile()) {
                    //当前正在播放
                    if (videoView.isPlaying()) {
                        // Pauses before asking; onConfirm leaves the video paused and onCancel
                        // resumes it.
                        videoView.pause();
                        // 确认暂停
                        CustomDialogShowMsg.showTitleMsg(BlwsPlayerActivity.this, this, "网络提醒", "您目前使用2G/3G/4G网络观看视频。确定要继续观看吗?", "确定", "取消", new CustomDialogShowMsg.CallBackDialog() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                if (!videoView.isPlaying()) {
                                    videoView.resume();
                                }
                            }
                        });
                    }
                    //暂停状态
                    else {
                        //未在播放则恢复播放
                        if (!videoView.isPlaying()) {
                            // Already paused on mobile data: resumes without asking.
                            videoView.resume();
                        }
                    }
                }

                break;

            case NetUtils.NETWORK_WIFI:
                // Back on Wi-Fi, resumes anything that is not playing.
                if (!videoView.isPlaying()) {
                    videoView.resume();
                }
                break;

        }
    }

    private TextView fastForwardTv;

    /**
     * Static, so another screen can register it before this activity exists. It receives
     * (lastPlayPos, currentPos) from getVideoInfoById and ChangeVidEvent. Both call it without a
     * null check, so it must be set before a lesson is chosen.
     */
    private static OnChangeCurrentPlayPos onChangeCurrentPlayPos;

    /**
     * Stores the shared position listener; the latest caller replaces any earlier one.
     */
    public static void setOnChangeCurrentPlayPos(OnChangeCurrentPlayPos onChangeCurrentPlayPos) {
        BlwsPlayerActivity.onChangeCurrentPlayPos = onChangeCurrentPlayPos;
    }

    /**
     * Player container. It is 200 dp high at full width in portrait, and the full screen size in
     * landscape.
     */
    private RelativeLayout rl;
    /**
     * The Width.
     */
    int w = 0;
    /**
     * The Height.
     */
    int h = 0;
    /**
     * The Adjusted h.
     */
    int adjusted_h = 0;
    private LinearLayout qqLayout;
    private LinearLayout phoneLayout;
    /**
     * Bottom action bar. Its buttons are chosen by refreshBottom, and controlShowBottom and
     * several clicks hide it and remove the pager padding.
     */
    private LinearLayout bottomLayout;
    /**
     * Overlay on the cover holding tipTv and btn. Its text decides what the tip button does in
     * onClick.
     */
    private LinearLayout tipLayout;


    /**
     * Called through the static listener registered on CourseDetailIntroFragment. It rebuilds the
     * pager adapter with the course's freePlayType, copies the access flags, then lays out the
     * pager and bar. The flags must be assigned before controlShowViewPager and refreshBottom read
     * them.
     */
    @Override
    public void getCourseDetailSuccess(CourseDetailEntity courseDetail) {
        courseDetailEntity = courseDetail;
        freePlayType = courseDetailEntity.getFreePlayType();
        // Replaces the adapter built in initView with free-play type 0, now that the real type is
        // known.
        PlayerSourceAdapter playerSourceAdapter = new PlayerSourceAdapter(getSupportFragmentManager(), 1, freePlayType);
        localViewPager.setAdapter(playerSourceAdapter);
        tabLayout.setupWithViewPager(localViewPager);

        isSignUp = courseDetailEntity.isIsSignUp();
        isBuy = courseDetailEntity.isIsBuy();
        isOpenPermission = courseDetailEntity.isIsOpenPermission();
        isStar = courseDetailEntity.isIsStar();
        isStudyOver = courseDetailEntity.isIsStudyOver();
        firstNotFinishBean = courseDetailEntity.getFirstNotFinish();
        introBean = courseDetailEntity.getCourse();
        courseType = introBean.getCourseType();
        coverUrl = introBean.getCoverUrl();
        ImageLoaderHelper.showImageNoRadius(mContext, coverImageView,
                coverUrl, R.drawable.loading_bg);
        directoryBeanList = courseDetailEntity.getDirectory();
        // Collected courses show the icon in the accent colour with the "collected" glyph; others
        // show it white.
        collectTv.setTextColor(!isStar ? Color.WHITE : Color.parseColor("#fc4825"));
        collectTv.setText(!isStar ? getResources().getString(R.string.ic_notcollect)
                : getResources().getString(R.string.ic_havecollect));
        // Keeps the controller's star in step with the top-bar icon.
        mediaController.updateStarTv(isStar);
        // The pager page is chosen first; it may already start a lesson through
        // showBackgroundDataMask before the bar buttons are refreshed.
        controlShowViewPager();
        refreshBottom();
    }


    private ImageView coverImageView;

    /**
     * Gesture overlay views: showBrightnessUi, showVolumeUi and showFastForwardUi each show one
     * box inside gestureLayout and hide the other two.
     */
    private ImageView brightnessImg;
    private TextView brightnessTv;
    private LinearLayout brightnessLayout;

    private ImageView volumeImg;
    private TextView volumeTv;
    private LinearLayout volumeLayout;

    private LinearLayout fastForwardLayout;
    private TextView fastForwardAllTv, fastForwardTargetTv;


    /**
     * The On study right now listener.
     */
    private static OnStudyRightNowListener onStudyRightNowListener;

    /**
     * Notified at the end of the StudyRightNowEvent handler; static, so one listener serves every
     * instance.
     */
    public static void setRightNowListener(OnStudyRightNowListener listener) {
        onStudyRightNowListener = listener;
    }

    /**
     * The Current time mask.
     */
    private long currentTimeMask;
    /**
     * The New pos.
     */
    private int newPOS;
    private ImageView fullImg;
    private boolean isMustFromLocal;
    private int playModeCode;
    private int playTypeCode;

    private BlwsPlayerUtils.PlayMode playMode;
    private BlwsPlayerUtils.PlayType playType;

    private Video.HlsSpeedType hlsSpeedType;
    /**
     * Set true in initData; onPrepared pauses a prepared clip only when this is false.
     */
    private boolean startNow;

    /**
     * Server id of the lesson last loaded by getVideoInfoById. It is reported by the progress
     * timer and compared with the list's last id in playNextVideo.
     */
    private String videoId;
    private String courseId;
    private String coverUrl;
    /**
     * PermitTryTime单位为 秒
     */
    private long permitTryTime = 0;
    /**
     * Last position in milliseconds read by the trial check; onDestroy resets it to 0.
     */
    private long newTIME = 0;
    /**
     * When true, onPrepared starts the one-second trial timer and controlEndTryWatch is allowed to
     * end playback.
     */
    private boolean isTryWatch;
    /**
     * When true, onPrepared skips the progress timer, and pausing or finishing the main clip does
     * not offer membership.
     */
    private boolean isTryWatchSource;


    /**
     * Fills playback defaults and reads the course id from the intent. onCreate calls it before
     * initView.
     */
    private void initData() {
        playModeCode = BlwsPlayerUtils.PlayMode.portrait.getCode();
        playMode = BlwsPlayerUtils.PlayMode.portrait;

        playTypeCode = BlwsPlayerUtils.PlayType.vid.getCode();
        playType = BlwsPlayerUtils.PlayType.getPlayType(playTypeCode);
        isMustFromLocal = false;
        //set play speed
        hlsSpeedType = Video.HlsSpeedType.getHlsSpeedType(getIntent().getStringExtra("hlsSpeedType"));
        // A missing or unknown "hlsSpeedType" extra falls back to normal speed.
        if (hlsSpeedType == null) {
            hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
        }

        //play when create
        startNow = true;

        courseId = getIntent().getStringExtra("key_courseId");

    }

    /**
     * sm, sensor and listener drive automatic rotation through handlerBoard. sm1, sensor1 and
     * listener1 stay registered until onDestroy and re-register listener when posture and screen
     * mode agree.
     */
    private Sensor sensor;

    private Sensor sensor1;
    /**
     * The Sm.
     */
    private SensorManager sm;

    private SensorManager sm1;
    /**
     * The Listener.
     */
    private OrientationSensorListener listener;

    private OrientationSensorListener2 listener1;
    /**
     * The Sensor flag.
     */
    private boolean sensor_flag = true;
    /**
     * The Stretch flag.
     */
    private boolean stretch_flag = true;
    private boolean isBuy;
    private boolean isOpenPermission;
    private boolean isStar;
    private CourseDetailEntity courseDetailEntity;
    /**
     * Free-play mode from the course detail. Only -1 and 1 are branched on: -1 plays lessons in
     * order, and 1 looks at each lesson's free-play time. Any other value makes
     * playNextEnableVideo and ChangeVidEvent do nothing.
     */
    private int freePlayType;
    private FrameLayout gestureLayout;

    private boolean isSignUp;
    private CourseDetailEntity.FirstNotFinishBean firstNotFinishBean;
    private CourseDetailEntity.CourseBean introBean;
    /**
     * Course kind from the detail; controlShowBottom, controlShowViewPager and refreshBottom
     * handle only 1 and 2 and leave the UI unchanged otherwise.
     */
    private int courseType;
    private List<CourseDetailEntity.DirectoryBean> directoryBeanList;
    /**
     * Lessons delivered by GetVideoListEvent; currentPos and lastPlayPos index into this list.
     */
    private List<CourseDetailEntity.DirectoryBean.VideosBean> videosBeanList;
    private String shareUrl;
    private String shareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

                /*设置不可旋转*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registers on the event bus so the @Subscribe methods below receive StudyRightNowEvent,
        // ChangeVidEvent and GetVideoListEvent.
        BusHelper.getInstance().register(this);

        // Connectivity broadcasts reach onNetChange through NetReceiver.
        IntentFilter netIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        netReceiver = new NetReceiver(this);
        mContext.registerReceiver(netReceiver, netIntentFilter);

        setContentView(R.layout.act_blwsplayer);
        setSwipeBackEnable(false);

        // initListener needs the video view and controller that initView creates, so these calls
        // must stay in this order.
        initData();
        initView();
        initListener();

        //获得系统传感器管理其对象
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);

        //获得系统传感器类型对象
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册监听器
        listener = new OrientationSensorListener(handlerBoard);
        // This listener reports angles to handlerBoard, but only while sensor_flag and
        // stretch_flag differ.
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);


        //获得系统传感器管理其对象
        sm1 = (SensorManager) getSystemService(SENSOR_SERVICE);

        //获得系统传感器类型对象
        sensor1 = sm1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册监听器
        listener1 = new OrientationSensorListener2();
        // The second listener has no handler; it only updates sensor_flag and restores the first
        // listener.
        sm1.registerListener(listener1, sensor1, SensorManager.SENSOR_DELAY_UI);

    }

    /**
     * Looks up views, wires clicks, attaches the media controller and buffering indicator,
     * prepares the wake lock and sizes the player for portrait.
     */
    private void initView() {
        rl = (RelativeLayout) findViewById(R.id.container);
        bottomLayout = (LinearLayout) findViewById(R.id.lly_bottom);
        qqLayout = (LinearLayout) findViewById(R.id.lly_bottom_qq);
        phoneLayout = (LinearLayout) findViewById(R.id.lly_bottom_phone);

        studyTv = (TextView) findViewById(R.id.tv_study_course);
        buyTv = (TextView) findViewById(R.id.tv_buy_course);
        openvipTv = (TextView) findViewById(R.id.tv_open_member);
        qqLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        studyTv.setOnClickListener(this);
        buyTv.setOnClickListener(this);
        openvipTv.setOnClickListener(this);

        backgroundLayout = (RelativeLayout) findViewById(R.id.layout_blwsplayer_bg);
        coverImageView = (ImageView) backgroundLayout.findViewById(R.id.iv_player_cover);
        backgroundLayout.setVisibility(View.VISIBLE);
        tipLayout = (LinearLayout) findViewById(R.id.lly_player_tips);

        tipTv = (TextView) backgroundLayout.findViewById(R.id.tv_bg_tip);
        btn = (TextView) backgroundLayout.findViewById(R.id.tv_function_tips);
        btn.setOnClickListener(this);
        startPlyItv = (IconTextView) backgroundLayout.findViewById(R.id.itv_start_play);
        startPlyItv.setOnClickListener(this);
        backgroundLayout.findViewById(R.id.itv_player_back).setOnClickListener(this);
        collectTv = (IconTextView) backgroundLayout.findViewById(R.id.itv_player_collect);
        collectTv.setOnClickListener(this);
        topViewLayout = (RelativeLayout) backgroundLayout.findViewById(R.id.rly_control_bg);
        backgroundLayout.findViewById(R.id.itv_player_share).setOnClickListener(this);
        //隐藏直播相关
        tipLayout.findViewById(R.id.lly_not_start_live).setVisibility(View.GONE);
        tipLayout.findViewById(R.id.tv_video_live_over).setVisibility(View.GONE);

        //章节信息
        tabLayout = (TabLayout) findViewById(R.id.blwsplayer_tablayout);

        localViewPager = (LocalViewPager) findViewById(R.id.blwsplayer_viewpager);
        // Temporary adapter with free-play type 0; getCourseDetailSuccess replaces it once the
        // detail arrives.
        PlayerSourceAdapter playerSourceAdapter = new PlayerSourceAdapter(getSupportFragmentManager(), 1, 0);
        localViewPager.setAdapter(playerSourceAdapter);
        tabLayout.setupWithViewPager(localViewPager);

        videoView = (IjkVideoView) findViewById(R.id.videoview);
        progressBar = (ProgressBar) findViewById(R.id.progress_loading);
        progressBar.setVisibility(View.GONE);

        // The controller and the player are linked in both directions: the controller drives the
        // player, and the player hosts the controller.
        mediaController = new MyMediaController(this, false, true, false, "");
        mediaController.setIjkVideoView(videoView);
        mediaController.setAnchorView(videoView);
        mediaController.setInstantSeeking(false);
        videoView.setMediaController(mediaController);
        //得到全局进度条
        seekBar = (SeekBar) mediaController.findViewById(R.id.media_progress);
        //得到全屏按钮
        fullImg = (ImageView) mediaController.findViewById(R.id.landscape);

        /**
         * set MediaBufferingIndicator for IjkVideoView
         */
        videoView.setMediaBufferingIndicator(progressBar);

        /**
         * Get the permission of include teaser
         */
        videoView.setOpenTeaser(true);
        /**
         * control center gesture.
         */
        videoView.setNeedGestureDetector(true);

        /**
         * Set the screem mode to be normal screem or full screem
         */
        videoView.setVideoLayout(0);
        // Passed to the player library before any vid is set.
        videoView.setAutoContinue(false);


        // The full wake lock is only created here. onResume acquires it, and onPause and onDestroy
        // release it if it is held. FLAG_KEEP_SCREEN_ON also keeps the window lit.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ON_AFTER_RELEASE, TAG);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        int[] wh = ScreenTool.getNormalWH(this);
        w = wh[0];//得到宽
        h = wh[1];
        // The portrait player height is fixed at 200 dp; changeToPortrait applies the same value
        // again.
        adjusted_h = UiUtils.dip2px(mContext, 200);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, adjusted_h);
        rl.setLayoutParams(layoutParams);


        //手势部分
        gestureLayout = (FrameLayout) findViewById(R.id.app_video_center_box);
        // Boxes inside the gesture overlay, updated by the show*Ui methods.
        volumeLayout = (LinearLayout) findViewById(R.id.app_video_volume_box);
        volumeImg = (ImageView) findViewById(R.id.app_video_volume_icon);
        volumeTv = (TextView) findViewById(R.id.app_video_volume);
        brightnessLayout = (LinearLayout) findViewById(R.id.app_video_brightness_box);
        brightnessImg = (ImageView) findViewById(R.id.app_video_brightness_icon);
        brightnessTv = (TextView) findViewById(R.id.app_video_brightness);
        fastForwardLayout = (LinearLayout) findViewById(R.id.app_video_fastForward_box);
        fastForwardTv = (TextView) findViewById(R.id.app_video_fastForward);
        fastForwardTargetTv = (TextView) findViewById(R.id.app_video_fastForward_target);
        fastForwardAllTv = (TextView) findViewById(R.id.app_video_fastForward_all);

    }


    /**
     * Decides whether the bottom bar is shown for the course's type and subtype. When it is
     * visible, refreshBottom is posted to the main looper rather than called directly. When it is
     * hidden, the pager padding reserved for it is removed. Subtypes not listed leave the bar as
     * it was.
     */
    private void controlShowBottom() {
        switch (courseType) {
            case 1:
                switch (introBean.getCourseSubType()) {
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        // A free-play type of -1 hides the bar for these subtypes; any other value
                        // shows it.
                        bottomLayout.setVisibility(freePlayType == -1 ? View.GONE : View.VISIBLE);
                        if (bottomLayout.getVisibility() == View.VISIBLE) {
                            handlerRefreshBottom.obtainMessage().sendToTarget();
                        } else {
                            localViewPager.setPadding(0, 0, 0, 0);
                        }

                        break;
                    case 3:
                    case 4:
                        // Subtypes 3 and 4 hide the bar only for a signed-up user in free-play
                        // mode -1.
                        if (isSignUp && freePlayType == -1) {
                            bottomLayout.setVisibility(View.GONE);
                            localViewPager.setPadding(0, 0, 0, 0);
                        } else {
                            bottomLayout.setVisibility(View.VISIBLE);
                            handlerRefreshBottom.obtainMessage().sendToTarget();
                        }
                        break;
                }
                // 底栏判断已在各子类型中完成
                break;
            case 2:

                // Course type 2 follows the same free-play rule as the first group of subtypes.
                bottomLayout.setVisibility(freePlayType == -1 ? View.GONE : View.VISIBLE);
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    handlerRefreshBottom.obtainMessage().sendToTarget();
                } else {
                    localViewPager.setPadding(0, 0, 0, 0);
                }
                break;
        }
    }


    /**
     * Lets controlShowBottom queue refreshBottom to run after the current call finishes.
     */
    private Handler handlerRefreshBottom = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshBottom();
        }
    };

    /**
     * Picks the first or second pager page from membership, purchase and sign-up. On the second
     * page it hides the start button and calls showBackgroundDataMask, which shows a tip or starts
     * the next lesson.
     */
    private void controlShowViewPager() {
        switch (courseType) {
            case 1:
                //会员
                if (PMNewsSpf.getInstance().isMember()) {
                    // Members land on the second page only when signed up in free-play mode -1.
                    localViewPager.setCurrentItem(isSignUp && freePlayType == -1 ? 1 : 0);
                    if (localViewPager.getCurrentItem() == 1) {
                        bottomLayout.setVisibility(View.GONE);
                        localViewPager.setPadding(0, 0, 0, 0);
                        startPlyItv.setVisibility(View.GONE);
                        showBackgroundDataMask();
                    }
                }
                //无会员
                else {
                    // Non-member subtypes 6 to 9 match no case here, so the pager page is not
                    // changed for them.
                    switch (introBean.getCourseSubType()) {
                        case 1:
                        case 2:
                        case 5:
                            // These subtypes open the second page once the course is bought.
                            localViewPager.setCurrentItem(!isBuy ? 0 : 1);
                            if (localViewPager.getCurrentItem() == 1) {
                                // Reads the study button as the layout or an earlier refreshBottom
                                // left it. controlShowBottom then applies its own rule and may
                                // show the bar again.
                                if (studyTv.getVisibility() == View.VISIBLE) {
                                    bottomLayout.setVisibility(View.GONE);
                                    localViewPager.setPadding(0, 0, 0, 0);
                                    startPlyItv.setVisibility(View.GONE);
                                }
                                controlShowBottom();
                                startPlyItv.setVisibility(View.GONE);
                                showBackgroundDataMask();

                            }
                            break;
                        case 3:
                        case 4:
                            localViewPager.setCurrentItem(isSignUp && freePlayType == -1 ? 1 : 0);
                            if (localViewPager.getCurrentItem() == 1) {
                                bottomLayout.setVisibility(View.GONE);
                                localViewPager.setPadding(0, 0, 0, 0);
                                startPlyItv.setVisibility(View.GONE);
                                showBackgroundDataMask();
                            }
                            break;
                    }

                }

                break;
            case 2:
                // Advanced members of course type 2 always go to the second page, whether or not
                // the course is bought.
                if (PMNewsSpf.getInstance().isAdVanceMember()) {
                    localViewPager.setCurrentItem(1);
                } else {
                    localViewPager.setCurrentItem(!isBuy ? 0 : 1);
                }

                // Same follow-up as the non-member branch above, here for type 2 courses.
                if (localViewPager.getCurrentItem() == 1) {
                    if (studyTv.getVisibility() == View.VISIBLE) {
                        bottomLayout.setVisibility(View.GONE);
                        localViewPager.setPadding(0, 0, 0, 0);
                    }
                    controlShowBottom();
                    startPlyItv.setVisibility(View.GONE);
                    showBackgroundDataMask();
                }
                break;
        }

    }


    private void playNextVideo() {
        // The progress timer stops between lessons; onPrepared starts a new one for the next main
        // clip.
        stopTimeTongji();
        // This only starts an asynchronous fetch, so videoId still holds the lesson that just
        // ended when it is compared below.
        if (!ArrayUtils.isEmpty(videosBeanList) && currentPos < videosBeanList.size()) {
            playNextEnableVideo();
        }
        //最后一个视频播放完
        if (videoId.equals(videosBeanList.get(videosBeanList.size() - 1).getId())) {
            // After the last lesson ends, a list of 3 with currentPos 2 finds no later entry. The
            // last id matches, so playback stops and the "finished" tip with the restart button is
            // shown.
            videoView.stopPlayback();
            backgroundLayout.setVisibility(View.VISIBLE);
            startPlyItv.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
            tipTv.setText("已全部学习完");
            btn.setText("重新学习");
            // Resetting to -1 makes the restart button begin again at index 0, because
            // playNextEnableVideo scans from currentPos + 1.
            currentPos = -1;
        }
    }


    /**
     * Registers this activity with the intro fragment and the player. It also installs the pause,
     * completion, tap, swipe, orientation, back, share and star handlers.
     */
    private void initListener() {

        CourseDetailIntroFragment.setOnGetCourseDetailListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnVideoStatusListener(this);
        videoView.setOnVideoPlayErrorLisener(this);
        videoView.setOnErrorListener(this);
        // onPlay is left empty; only pause and completion carry logic.
        videoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {
                // Only for the main clip of a non-trial source: a bought course prompts
                // non-members when isOpenPermission is set, and an unbought course prompts every
                // non-member.
                if (vauleIndex == 1 && !isTryWatchSource) {
                    if (isBuy) {
                        if (!PMNewsSpf.getInstance().isMember() && isOpenPermission) {
                            handler.sendEmptyMessage(MESSAGE_OPENMEMBER_DIALOG);
                        }
                    } else {
                        if (!PMNewsSpf.getInstance().isMember()) {
                            handler.sendEmptyMessage(MESSAGE_OPENMEMBER_DIALOG);
                        }
                    }

                }
            }

            @Override
            public void onCompletion() {
                // Clip cycle for one lesson. Slot 0 ends and the main clip plays. Slot 1 ends:
                // prompt if needed, then the end clip or the next lesson. Slot 2 ends: back to 0,
                // then the next lesson. With all three vids set, a lesson runs 0, 1, 2 and then
                // moves on.
                switch (vauleIndex) {
                    case 0:
                        vauleIndex = 1;
                        play();
                        break;
                    case 1:
                        // Pauses the finished main clip before deciding whether to prompt and what
                        // plays next.
                        videoView.pause();
                        if (vauleIndex == 1 && !isTryWatchSource) {
                            if (isBuy) {
                                if (!PMNewsSpf.getInstance().isMember() && isOpenPermission) {
                                    handler.sendEmptyMessage(MESSAGE_OPENMEMBER_DIALOG);
                                }
                            } else {
                                if (!PMNewsSpf.getInstance().isMember()) {
                                    handler.sendEmptyMessage(MESSAGE_OPENMEMBER_DIALOG);
                                }
                            }

                        }

                        vauleIndex = 2;
                        // Without an end clip, the index goes back to 0 and the next lesson starts
                        // directly.
                        if (value[2] != null) {
                            play();
                        } else {
                            vauleIndex = 0;
                            playNextVideo();
                        }
                        break;
                    case 2:
                        vauleIndex = 0;
                        // Fills the progress bar and seeks to the end before moving on.
                        mediaController.setProgressMax();
                        videoView.seekTo(videoView.getDuration());
                        playNextVideo();
                        break;
                    default:
                        break;
                }
            }
        });

        videoView.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean leftTop, boolean rightBottom) {

                // A tap toggles the controller; the main clip and the other clips pass different
                // modes.
                if (vauleIndex == 1) {
                    mediaController.toggleVisibility(true, "not");
                } else {
                    mediaController.toggleVisibility(false, "ad");
                }
            }
        });

        videoView.setLeftUp(new IjkVideoView.LeftUp() {
            @Override
            public void callback(boolean leftTop, boolean rightBottom) {
                //上滑左侧调整亮度
                int brightness = videoView.getBrightness() + 5;
                // Each step raises brightness by 5, capped at 100: 98 becomes 100.
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(brightness);
                // When the callback's second flag is set the overlay is hidden rather than
                // updated; the swipe handlers treat the same flag as the end of a gesture and seek
                // then.
                if (!rightBottom) {
                    showBrightnessUi(brightness);

                } else {
                    gestureLayout.setVisibility(View.GONE);
                }

            }
        });

        videoView.setLeftDown(new IjkVideoView.LeftDown() {
            @Override
            public void callback(boolean leftTop, boolean rightBottom) {
                //下滑左侧调整亮度
                int brightness = videoView.getBrightness() - 5;
                // Each downward step lowers brightness by 5, with a floor of 0.
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(brightness);
                if (!rightBottom) {
                    showBrightnessUi(brightness);

                } else {
                    gestureLayout.setVisibility(View.GONE);
                }
            }
        });

        videoView.setRightUp(new IjkVideoView.RightUp() {
            @Override
            public void callback(boolean leftTop, boolean rightBottom) {
                //上滑右侧调整声音

                int volume = videoView.getVolume() + 10;
                // Volume moves in steps of 10 and is capped at 100.
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                if (!rightBottom) {
                    showVolumeUi(volume);
                } else {
                    gestureLayout.setVisibility(View.GONE);
                }
            }
        });

        videoView.setRightDown(new IjkVideoView.RightDown() {
            @Override
            public void callback(boolean leftTop, boolean rightBottom) {
                //下滑右侧调整声音
                int volume = videoView.getVolume() - 10;
                // Volume never goes below 0; showVolumeUi switches to the muted icon at 0.
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                if (!rightBottom) {
                    showVolumeUi(volume);
                } else {
                    gestureLayout.setVisibility(View.GONE);
                }
            }
        });

        videoView.setSwipeLeft(new IjkVideoView.SwipeLeft() {
            @Override
            public void callback(boolean leftTop, boolean rightBottom) {
                // Seeking by gesture works only on the main clip.
                if (vauleIndex == 1) {
                    // 0 means no gesture in progress, so the first callback captures the current
                    // position as the starting point.
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    // At gesture end the target is clamped at 0, applied with seekTo, and the
                    // sentinel is reset.
                    if (rightBottom) {
                        if (fastForwardPos < 0) {
                            fastForwardPos = 0;
                        }
                        videoView.seekTo(fastForwardPos);
                        fastForwardPos = 0;
                    } else {
                        // Each step moves the target back 10 s: from 65000 ms, three steps give
                        // 35000 ms.
                        fastForwardPos = fastForwardPos - 10000;
                    }

                    // While the gesture runs, the overlay shows the pending target instead of
                    // seeking.
                    if (!rightBottom) {

                        showFastForwardUi(fastForwardPos);

                    } else {
                        gestureLayout.setVisibility(View.GONE);
                    }
                }
            }
        });


        videoView.setSwipeRight(new IjkVideoView.SwipeRight() {
            @Override
            public void callback(boolean leftTop, boolean rightBottom) {
                if (vauleIndex == 1) {
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    if (rightBottom) {
                        // At gesture end a target past the duration is clamped to the duration.
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                        videoView.seekTo(fastForwardPos);
                        fastForwardPos = 0;
                    } else {
                        // Each step moves the target forward 10 s.
                        fastForwardPos = fastForwardPos + 10000;
                    }

                    if (!rightBottom) {
                        showFastForwardUi(fastForwardPos);
                    } else {
                        gestureLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        // A manual rotation switches off the automatic listener. listener1 turns it back on once
        // the device posture matches the chosen mode, so the sensor does not undo the user's
        // choice.
        mediaController.setOnBoardChangeListener(new MyMediaController.OnBoardChangeListener() {
            @Override
            public void onPortrait() {
                //注销监听器
                sm.unregisterListener(listener);
                // onPortrait is raised while in portrait, so it switches to landscape and records
                // landscape in stretch_flag.
                stretch_flag = false;
                changeToLandscape();
            }

            @Override
            public void onLandscape() {
                //注销监听器
                sm.unregisterListener(listener);
                stretch_flag = true;
                changeToPortrait();
            }
        });

        mediaController.setOnBackListener(new MyMediaController.OnBackListener() {
            @Override
            public void onBack() {
                //注销监听器
                sm.unregisterListener(listener);
                // Back in landscape returns to portrait; back in portrait closes the screen.
                switch (getRequestedOrientation()) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        stretch_flag = true;
                        changeToPortrait();
                        break;

                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        finish();
                        break;

                }
            }
        });

        // Shares the course name, trimmed introduction, link and cover. It uses
        // courseDetailEntity, so it relies on the detail having arrived.
        mediaController.setOnShareListener(new MyMediaController.OnShareListener() {
            @Override
            public void onShare() {
                //分享
                String[] plats = null;
                share(courseDetailEntity.getCourse().getName(), courseDetailEntity.getCourse().getIntroduce().trim(), courseDetailEntity.getCourse().getCourseUrl(), courseDetailEntity.getCourse().getCoverUrl(), plats);
            }
        });

        mediaController.setOnStarListener(new MyMediaController.OnStarListener() {
            @Override
            public void onStar(IconTextView starTv) {
                //收藏
                star(starTv);
            }
        });
    }

    /**
     * Toggles the course's collected state for a logged-in user. Only on a successful response
     * does it update isStar and the icon that was passed in, either the top-bar icon or the
     * controller's star.
     */
    private void star(final IconTextView collectTv) {
        if (BizUtils.checkLogin(BlwsPlayerActivity.this)) {
            // isStar selects the call: 0 collects, 1 removes the collection.
            switch (isStar ? 1 : 0) {
                case 0:
                    //收藏
                    CourseApis.getInstance(mContext, BlwsPlayerActivity.this).courseCollect(TAG, courseId, new BaseApi.OnApiResponseListener<String>() {
                        @Override
                        public void onApiResponse(ApiEntity<String> result) {
                            if (result.isOk()) {
                                collectTv.setTextColor(Color.parseColor("#fc4825"));
                                collectTv.setText(getResources().getString(R.string.ic_havecollect));
                                isStar = true;
                                showToast("收藏成功");
                            }
                        }
                    });
                    break;
                case 1:
                    //取消收藏
                    CourseApis.getInstance(mContext, BlwsPlayerActivity.this).courseCancelCollect(TAG, courseId, new BaseApi.OnApiResponseListener<String>() {
                        @Override
                        public void onApiResponse(ApiEntity<String> result) {
                            if (result.isOk()) {
                                collectTv.setTextColor(Color.WHITE);
                                collectTv.setText(getResources().getString(R.string.ic_notcollect));
                                isStar = false;
                                showToast("取消收藏成功");
                            }
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up. For example, 65000 gives 01:05
     * and 3725000 gives 01:02:05.
     */
    private static String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Locale.US keeps the digits ASCII whatever the device locale.
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString() : String
                .format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }


    /**
     * The Is play.
     */
    private boolean isPlay = false;

    /**
     * Player vids for the current lesson, indexed by vauleIndex as described above; a null slot is
     * skipped by play().
     */
    private String value[] = new String[3];


    /**
     * Starts the clip in slot vauleIndex. It shows the spinner, re-enables seeking and gestures
     * (disabled when a trial ends), hides the cover and releases the previous player first.
     */
    private void play() {
        progressBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        videoView.setNeedGestureDetector(true);
        backgroundLayout.setVisibility(View.GONE);
        videoView.release(true);
        if (value[vauleIndex] != null) {
            videoView.setVid(value[vauleIndex]);
            videoView.start();
        } else {
            // An empty slot moves the index forward once. If slot 0 is null, the main clip in slot
            // 1 plays. If slot 2 is null, nothing starts.
            if (vauleIndex < 2) {
                vauleIndex++;
            }
            if (value[vauleIndex] != null) {
                videoView.setVid(value[vauleIndex]);
                videoView.start();
            }
        }
    }

    /**
     * Puts the error text in the message bundle under "msg" with what = 1, so handler shows it and
     * then finishes.
     */
    private void sendMessage(String info) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("msg", info);
        msg.setData(data);
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Saves the playback position so onResume can seek back to it, and releases the wake lock
     * while not visible.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }

        currentTimeMask = videoView.getCurrentPosition();
    }

    /**
     * Re-acquires the wake lock and, if the player is not running, resumes it at the saved
     * position; currentTimeMask is 0 before anything has played.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // on resume,acquire wakelock
        if (mWakeLock != null) {
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
        }

        if (!videoView.isPlaying()) {
            videoView.resume();
            videoView.seekTo(currentTimeMask);
        }
    }

    /**
     * Keys go to the media controller first; only keys it does not consume reach the default
     * handling.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // let some event pass to system to deal with,such as voice control
        return mediaController.dispatchKeyEvent(event) ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * super.onBackPressed runs first, so both timers are cancelled as the activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopTimeTongji();
        stopTimeTryWatch();
    }


    /**
     * Pauses playback when the screen is no longer visible and records in isPlay whether it was
     * playing.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (videoView != null && videoView.isPlayState()) {
            isPlay = true;
            videoView.pause();
        } else {
            isPlay = false;
        }
    }

    /**
     * Cancels everything that could call back into a destroyed player: bus, receiver, both timers,
     * the pending network message, the wake lock and both sensor listeners. The player is
     * destroyed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        BusHelper.getInstance().unregister(this);

        mContext.unregisterReceiver(netReceiver);
        newTIME = 0;
        stopTimeTongji();
        stopTimeTryWatch();
        if (videoView != null) {
            videoView.destroy();
        }

        // Removes any network-check message still queued under the state last sent by
        // getVideoInfoById.
        handlerNetDialog.removeMessages(netState);
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        sm.unregisterListener(listener);
        sm1.unregisterListener(listener1);
        super.onDestroy();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        videoView.setVideoLayout(0);
        if (vauleIndex == 1) {
            // Only the main clip resumes at the saved mark and starts timers. Both start methods
            // do nothing if their timer already runs.
            videoView.seekTo(currentTimeMask);

            //需要试看时开启试看计时

            if (isTryWatch) {
                startTimeTryWatch();
            }
            // Progress reporting starts only for non-trial sources.
            if (!isTryWatchSource) {
                //开启播放进度提交定时器
                startTimeTongji();

            }
        }

        // Re-enables the landscape button that onVideoPlayError disables.
        mediaController.findViewById(R.id.landscape).setEnabled(true);
        if (!startNow) {
            videoView.pause(true);
        }

    }


    /**
     * Maps each known error reason to a message. Every message goes through sendMessage, so any
     * listed reason ends in the error dialog and closes the screen. Returning true reports the
     * error as handled.
     */
    @Override
    public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {
        // 播放错误的回调
        mediaController.findViewById(R.id.landscape).setEnabled(false);
        switch (errorReason.getType()) {
            case BITRATE_ERROR:
                sendMessage("设置的码率错误");
                break;

            case CAN_NOT_CHANGE_BITRATE:
                sendMessage("未开始播放视频不能切换码率");
                break;

            case CAN_NOT_CHANGE_HLS_SPEED:
                sendMessage("未开始播放视频不能切换播放速度");
                break;

            case CHANGE_EQUAL_BITRATE:
                sendMessage("切换码率相同");
                break;

            case CHANGE_EQUAL_HLS_SPEED:
                sendMessage("切换播放速度相同");
                break;

            case HLS_15X_URL_ERROR:
                sendMessage("1.5倍当前码率视频正在编码中");
                break;

            case HLS_15X_ERROR:
                sendMessage("视频不支持1.5倍当前码率播放");
                break;

            case HLS_15X_INDEX_EMPTY:
                sendMessage("视频不支持1.5倍自动码率播放");
                break;

            case HLS_SPEED_TYPE_NULL:
                sendMessage("请设置播放速度");
                break;

            case LOCAL_VIEWO_ERROR:
                sendMessage("本地视频文件损坏");
                break;

            case M3U8_15X_LINK_NUM_ERROR:
                sendMessage("HLS 1.5倍播放地址服务器数据错误");
                break;

            case M3U8_LINK_NUM_ERROR:
                sendMessage("HLS 播放地址服务器数据错误");
                break;

            case MP4_LINK_NUM_ERROR:
                sendMessage("MP4 播放地址服务器数据错误");
                break;

            case NETWORK_DENIED:
                sendMessage("无法连接网络");
                break;

            case NOT_LOCAL_VIDEO:
                sendMessage("找不到本地下载的视频文件，请连网后重新下载或播放");
                break;

            case NOT_PERMISSION:
                sendMessage("没有权限，不能播放该视频");
                break;

            case OUT_FLOW:
                sendMessage("流量超标");
                break;

            case QUESTION_JSON_ERROR:
                sendMessage("问答数据加载为空");
                break;

            case QUESTION_JSON_PARSE_ERROR:
                sendMessage("问答数据格式化错误");
                break;

            case LOADING_VIDEO_ERROR:
                sendMessage("视频信息加载过程中出错");
                break;

            case START_ERROR:
                sendMessage("开始播放视频错误，请重试");
                break;

            case TIMEOUT_FLOW:
                sendMessage("账号过期");
                break;

            case USER_TOKEN_ERROR:
                sendMessage("没有设置用户数据");
                break;

            case VIDEO_NULL:
                sendMessage("视频信息为空");
                break;

            case VIDEO_STATUS_ERROR:
                sendMessage("视频状态错误");
                break;

            case VID_ERROR:
                sendMessage("设置的vid错误");
                break;

        }

        // Reasons without a case get no message but still leave the landscape button disabled.
        return true;
    }

    @Override
    public void onStatus(int status) {

    }

    /**
     * Any low-level player error shows one generic message and closes the screen through
     * sendMessage.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        sendMessage("播放异常，请稍后再试");
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itv_player_back:
                //注销监听器
                sm.unregisterListener(listener);
                switch (getRequestedOrientation()) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        stretch_flag = true;
                        changeToPortrait();
                        break;

                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        finish();
                        break;

                }
                break;
            case R.id.itv_player_collect:
                //收藏
                star(collectTv);
                break;
            case R.id.itv_player_share:
                //分享
                if (courseDetailEntity != null) {
                    String[] plats = null;
                    share(courseDetailEntity.getCourse().getName(), courseDetailEntity.getCourse().getIntroduce().trim(), courseDetailEntity.getCourse().getCourseUrl(), courseDetailEntity.getCourse().getCoverUrl(), plats);
                }
                break;
            case R.id.tv_function_tips:
                //重新学习、继续学习、开通
                if (!ArrayUtils.isEmpty(directoryBeanList)) {
                    // The tip button's action is chosen by its current text, which
                    // showBackgroundDataMask, playNextVideo and controlEndTryWatch set; restart
                    // relies on currentPos being -1 so that playback starts at index 0.
                    if (btn.getText().equals("重新学习")) {

                        playNextEnableVideo();
                    }
                    if (btn.getText().equals("继续学习") && !ArrayUtils.isEmpty(videosBeanList)) {

                        // Finds the first unfinished lesson in the list, moves currentPos there
                        // and fetches it.
                        for (int ii = 0; ii < videosBeanList.size(); ++ii) {

                            if (String.valueOf(videosBeanList.get(ii).getId()).equals(String.valueOf(firstNotFinishBean.getId()))) {
                                currentPos = ii;
                                getVideoInfoById(String.valueOf(firstNotFinishBean.getId()));
                            }
                        }
                    }
                    // Current and expired members open the purchase page with true, users who were
                    // never members with false; the analytics event is logged whether or not the
                    // user is logged in.
                    if (btn.getText().equals("开通社员观看全部")) {
                        //判断是否登陆
                        if (BizUtils.checkLogin(this, true)) {
                            //已经是会员、会员过期、从未做过会员
                            if (PMNewsSpf.getInstance().isMember()) {
                                BuyMemberActivity.showPage(mContext, true);
                            } else if (!PMNewsSpf.getInstance().isMember() && PMNewsSpf.getInstance().isExpiredMember()) {
                                BuyMemberActivity.showPage(mContext, true);
                            } else if (!PMNewsSpf.getInstance().isMember() && !PMNewsSpf.getInstance().isExpiredMember()) {
                                BuyMemberActivity.showPage(mContext, false);
                            }
                        }
                        StatService.trackCustomKVEvent(mContext, "member_open_courseDetail", null);
                    }
                    if (btn.getText().equals("购买课程观看全部")) {
                        BuyCourseActivity.showPage(this, courseId, -1);
                    }
                }

                break;
            case R.id.itv_start_play:
                if (!ArrayUtils.isEmpty(directoryBeanList)) {
                    // From the first or third page, switches to the second page and updates the
                    // bar before starting. Starting needs a login.
                    int currentViewPagerIndex = localViewPager.getCurrentItem();
                    switch (currentViewPagerIndex) {
                        case 0:
                        case 2:
                            localViewPager.setCurrentItem(1);
                            controlShowBottom();
                            if (BizUtils.checkLogin(this, true)) {
                                playNextEnableVideo();
                            }

                            break;

                        case 1:
                            //直接播放
                            if (BizUtils.checkLogin(this, true)) {
                                playNextEnableVideo();
                            }

                            break;
                    }

                    // Once learning starts and the study button is showing, the bottom bar is
                    // hidden and its padding removed.
                    if (studyTv.getVisibility() == View.VISIBLE) {
                        bottomLayout.setVisibility(View.GONE);
                        localViewPager.setPadding(0, 0, 0, 0);
                    }
                }
                break;
            case R.id.lly_bottom_qq:
                // Opens the chat client when it is installed, otherwise a web page built from the
                // same contact.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    String qqUrl = Configs.QQ_URL + Configs.QQ_CONTACT + Configs.QQ_URL_VERSION;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                } else {
                    String href = Configs.QQ_HREF + Configs.QQ_CONTACT + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(this, "", href);
                }
                break;
            case R.id.lly_bottom_phone:
                //拨号
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call.
                Uri data = Uri.parse("tel:" + Configs.PHONE_CONTACT);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_buy_course:
                if (BizUtils.checkLogin(this, true)) {
                    BuyCourseActivity.showPage(this, courseId, -1);
                }
                break;
            case R.id.tv_study_course:
                // This activity subscribes to the same event, so the post switches the page and
                // starts playback here too.
                BusHelper.getInstance().post(new StudyRightNowEvent());
                if (studyTv.getVisibility() == View.VISIBLE) {
                    bottomLayout.setVisibility(View.GONE);
                    localViewPager.setPadding(0, 0, 0, 0);
                }
                break;

            case R.id.tv_open_member:
                if (BizUtils.checkLogin(this, true)) {
                    // The button's text decides the action: "开通社员" opens membership purchase and
                    // "立即预约" books the course. After a successful booking the text changes, so
                    // neither branch matches a second tap.
                    if (openvipTv.getText().toString().equals("开通社员")) {
                        //已经是会员
                        if (PMNewsSpf.getInstance().isMember()) {
                            BuyMemberActivity.showPage(mContext, true);
                        } else if (!PMNewsSpf.getInstance().isMember() && PMNewsSpf.getInstance().isExpiredMember()) {//会员过期
                            BuyMemberActivity.showPage(mContext, true);
                        } else if (!PMNewsSpf.getInstance().isMember() && !PMNewsSpf.getInstance().isExpiredMember()) {//从未做过会员
                            BuyMemberActivity.showPage(mContext, false);
                        }
                        StatService.trackCustomKVEvent(mContext, "member_open_courseDetail", null);
                    } else if (openvipTv.getText().toString().equals("立即预约")) {
                        CourseApis.getInstance(mContext, this).appointMentCourse(TAG, courseId, new BaseApi.OnApiResponseListener<String>() {
                            @Override
                            public void onApiResponse(ApiEntity<String> result) {
                                if (result.isOk()) {
                                    openvipTv.setBackgroundColor(Color.parseColor("#f2f2f2"));
                                    openvipTv.setText("您已预约成功,记得准时来学习哟!");
                                    openvipTv.setTextColor(Color.parseColor("#2eab23"));
                                }
                            }
                        });
                    }

                }
                break;
        }
    }

    private boolean isStudyOver;
    private boolean isClickPlay;


    private void showBackgroundDataMask() {
        progressBar.setVisibility(View.GONE);
        // Chooses what the cover shows: a finished course offers a restart, a course with an
        // unfinished lesson offers to continue from it, and otherwise the next lesson starts at
        // once.
        if (isStudyOver) {
            startPlyItv.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
            tipTv.setVisibility(View.VISIBLE);
            tipTv.setText("已全部学习完");
            btn.setVisibility(View.VISIBLE);
            btn.setText("重新学习");
        }
        //上次学到..需要判断firstNotFinishBean是否为null
        else {
            if (firstNotFinishBean != null) {
                startPlyItv.setVisibility(View.GONE);
                tipLayout.setVisibility(View.VISIBLE);
                tipTv.setVisibility(View.VISIBLE);
                tipTv.setText("上次学到:" + firstNotFinishBean.getName());
                btn.setVisibility(View.VISIBLE);
                btn.setText("继续学习");
            } else {
                // With no unfinished lesson recorded, playback moves straight on from currentPos.
                playNextEnableVideo();
            }

        }

    }

    /**
     * Fetches a lesson's player data and starts playback through the network check. On success it
     * sets the resume mark, videoId, slot 1, position listeners and trial state. Known failure
     * codes show a toast and bring the cover back.
     */
    private void getVideoInfoById(final String id) {
        // The loading dialog is closed after every response, success or failure.
        showLoadingDialog();
        CourseApis.getInstance(mContext, BlwsPlayerActivity.this).getVideoInfo(TAG, id, new BaseApi.OnApiResponseListener<VideoInfoEntity>() {
            @Override
            public void onApiResponse(ApiEntity<VideoInfoEntity> result) {
                if (result.isOk()) {
                    startPlyItv.setVisibility(View.GONE);
                    VideoInfoEntity.VideoBean videoBean = result.getResult().getVideo();
                    if (isClickPlay) {
                        // A lesson picked from the chapter list resumes at the server's time mark.
                        currentTimeMask = videoBean.getTimeMark();

                    }
                    //如果是自动播放,则从第0秒开始
                    if (!isClickPlay && currentPos > 0) {
                        // When moving on automatically past the first lesson, playback starts from
                        // 0.
                        currentTimeMask = 0;
                    }
                    // Starting automatically at the first lesson still resumes from the server's
                    // time mark.
                    if (!isClickPlay && currentPos == 0) {
                        currentTimeMask = videoBean.getTimeMark();
                    }

                    videoId = id;
                    // Only the main slot changes; slots 0 and 2 keep the begin and end URLs taken
                    // from the list's first entry.
                    value[1] = videoBean.getVideoId();

                    // Listeners see the previous and new list positions before playback starts.
                    onChangeCurrentPlayPos.onChangePlayPos(lastPlayPos, currentPos);
                    // In free-play mode 1, a positive free-play time turns on trial mode with that
                    // many seconds, e.g. 300 ends the lesson at 300000 ms.
                    long freePlayTime = videoBean.getFreePlayTime();

                    //开启播放时间判断
                    if (freePlayType == 1 && freePlayTime > 0) {
                        //开启试看播放
                        isTryWatch = true;
                        isTryWatchSource = true;
                        permitTryTime = freePlayTime;
                    }
                    // Stored so onDestroy can remove the queued message; handlerNetDialog then
                    // decides whether to call play().
                    netState = NetUtils.getNetWorkState(mContext);
                    Message message = new Message();
                    message.what = netState;
                    handlerNetDialog.sendMessage(message);

                } else if (result.getCode() == 50120) {
                    // Each failure code keeps the cover visible so the user is not left on a blank
                    // player.
                    CustomToastDialog.showCustomToastDialogError("视频不存在", BlwsPlayerActivity.this);
                    backgroundLayout.setVisibility(View.VISIBLE);
                } else if (result.getCode() == 50107) {
                    CustomToastDialog.showCustomToastDialogError("课程不存在", BlwsPlayerActivity.this);
                    backgroundLayout.setVisibility(View.VISIBLE);
                } else if (result.getCode() == 50116) {
                    CustomToastDialog.showCustomToastDialogError("试看频率限制", BlwsPlayerActivity.this);
                    backgroundLayout.setVisibility(View.VISIBLE);
                } else if (result.getCode() == 50117) {
                    CustomToastDialog.showCustomToastDialogError("无法试看", BlwsPlayerActivity.this);
                    backgroundLayout.setVisibility(View.VISIBLE);
                } else if (result.getCode() == 403) {
                    CustomToastDialog.showCustomToastDialogError("没有权限", BlwsPlayerActivity.this);
                    backgroundLayout.setVisibility(View.VISIBLE);
                } else {
                    CustomToastDialog.showCustomToastDialogError("网络错误,请检查网络连接", BlwsPlayerActivity.this);
                    backgroundLayout.setVisibility(View.VISIBLE);
                }
                // isClickPlay is cleared after every response, so the next automatic advance uses
                // its own resume rule.
                closeLoadingDialog();
                //标志还原
                isClickPlay = false;

            }
        });
    }

    /**
     * Switches to the second page, plays the next lesson for a logged-in user, then tells the
     * static listener.
     */
    @Subscribe
    public void StudyRightNowEvent(StudyRightNowEvent studyRightNowEvent) {
        localViewPager.setCurrentItem(1);
        if (BizUtils.checkLogin(this, true)) {
            playNextEnableVideo();
        }


        if (onStudyRightNowListener != null) {
            onStudyRightNowListener.onStudyNow();
        }
    }

    /**
     * A lesson chosen in the chapter list. isClickPlay makes the fetch use the server's resume
     * mark, and positions are updated before the fetch starts.
     */
    @Subscribe
    public void ChangeVidEvent(ChangeVidEvent changeVidEvent) {
        //点击章节播放,播放进度取服务器返回的进度
        isClickPlay = true;
        if (studyTv.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.GONE);
            localViewPager.setPadding(0, 0, 0, 0);
        }
        CourseDetailEntity.DirectoryBean.VideosBean videosBean = changeVidEvent.getVideosBean();

        lastPlayPos = currentPos;
        currentPos = videosBean.getPostion();
        onChangeCurrentPlayPos.onChangePlayPos(lastPlayPos, currentPos);

        // Mode -1 always plays. Mode 1 plays a lesson with free-play time -1 in full and one with
        // a positive time as a trial. A free-play time of 0 does nothing.
        switch (freePlayType) {
            case -1:
                isTryWatch = false;
                backgroundLayout.setVisibility(View.GONE);
                getVideoInfoById(String.valueOf(videosBean.getId()));
                break;
            case 1:
                //试看部分
                if (videosBean.getFreePlayTime() == -1) {
                    isTryWatch = false;
                    backgroundLayout.setVisibility(View.GONE);
                    getVideoInfoById(String.valueOf(videosBean.getId()));
                } else if (videosBean.getFreePlayTime() > 0) {//试看课时
                    isTryWatch = true;
                    backgroundLayout.setVisibility(View.GONE);
                    getVideoInfoById(String.valueOf(videosBean.getId()));
                }
                break;
        }

    }

    @Subscribe
    public void GetVideoListEvent(GetVideoListEvent getVideoListEvent) {
        videosBeanList = getVideoListEvent.getVideoList();
        // The begin and end vids come from the first lesson and are used for every lesson.
        value[0] = videosBeanList.get(0).getBeginVideoUrl();
        value[2] = videosBeanList.get(0).getEndVideoUrl();
    }


    /**
     * Starts the next playable lesson after currentPos. Mode -1 takes the next index: from 2 in a
     * list of 5, it fetches index 3. Mode 1 scans forward for the first unfinished lesson with
     * free-play time -1 or above 0. If nothing qualifies, nothing starts.
     */
    private void playNextEnableVideo() {
        lastPlayPos = currentPos;
        switch (freePlayType) {
            case -1:
                if (!ArrayUtils.isEmpty(videosBeanList)) {
                    // The loop breaks on its first pass, so it simply fetches currentPos + 1 when
                    // that index exists.
                    for (int f = currentPos + 1; f < videosBeanList.size(); f++) {
                        isTryWatch = false;
                        isTryWatchSource = false;
                        currentPos = f;
                        getVideoInfoById(String.valueOf(videosBeanList.get(currentPos).getId()));
                        break;
                    }
                }
                break;

            case 1:

                if (!ArrayUtils.isEmpty(videosBeanList)) {
                    if (currentPos + 1 < videosBeanList.size()) {
                        //找出在当前点击了的位置的下面找出未看视频
                        for (int k = currentPos + 1; k < videosBeanList.size(); k++) {
                            long tryTime = videosBeanList.get(k).getFreePlayTime();
                            // The cast applies before dividing by 100, so the division is integer:
                            // "45.5%" gives 45 / 100 = 0 and "100%" gives 1. Only lessons below
                            // 100% pass the schedule test.
                            int schedule = (int) Double.parseDouble(videosBeanList.get(k).getSchedule().replace("%", "")) / 100;
                            if (tryTime == -1 && schedule >= 0 && schedule < 1) {
                                //正常播放
                                isTryWatch = false;
                                isTryWatchSource = true;
                                currentPos = k;
                                getVideoInfoById(String.valueOf(videosBeanList.get(currentPos).getId()));
                                break;
                            } else if (tryTime > 0 && schedule >= 0 && schedule < 1) {
                                //试看播放
                                isTryWatch = true;
                                isTryWatchSource = true;
                                currentPos = k;
                                getVideoInfoById(String.valueOf(videosBeanList.get(currentPos).getId()));
                                break;
                            } else if (tryTime == 0) {
                                // A lesson with free-play time 0 only clears both trial flags, and
                                // the scan continues past it.
                                isTryWatch = false;
                                isTryWatchSource = false;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The Last play pos.
     */
    private int lastPlayPos;
    /**
     * The Last seek pos.
     */
    private long lastSeekPos;

    /**
     * The Current pos.
     */
    private int currentPos = -1;
    /**
     * The Fast forward pos.
     */
    private int fastForwardPos = 0;
    /**
     * The TimeTongji.
     */
    private Timer timeTongji;

    /**
     * Runs the first report at once and then every 60 s on the timer's thread. Each tick posts to
     * handlerTongji so the player is read on the main thread. A running timer is not replaced.
     */
    private void startTimeTongji() {
        if (timeTongji == null) {
            timeTongji = new Timer();
            timeTongji.schedule(new MyTimerTaskTongji(), 0, 60 * 1000);
        }
    }


    /**
     * A cancelled Timer cannot schedule again, so the field is cleared and the next start creates
     * a new one.
     */
    private void stopTimeTongji() {
        if (timeTongji != null) {
            timeTongji.cancel();
            timeTongji = null;
        }
    }

    /**
     * The Last time.
     */
    private long lastTIME;

    /**
     * The TimeTryWatch.
     */
    private Timer timeTryWatch;

    /**
     * Checks the trial limit once a second, starting at once; it is a no-op while a trial timer
     * already exists.
     */
    private void startTimeTryWatch() {
        if (timeTryWatch == null) {
            timeTryWatch = new Timer();
            timeTryWatch.schedule(new MyTimerTaskTryWatch(), 0, 1000);
        }
    }

    private void stopTimeTryWatch() {
        if (timeTryWatch != null) {
            timeTryWatch.cancel();
            timeTryWatch = null;
        }
    }


    /**
     * Timer thread task that only hands each tick to the main-thread handler.
     */
    class MyTimerTaskTongji extends TimerTask {
        @Override
        public void run() {
            handlerTongji.obtainMessage().sendToTarget();
        }
    }

    class MyTimerTaskTryWatch extends TimerTask {
        @Override
        public void run() {
            // Posts a check unless tryWatchEnd is set.
            if (!tryWatchEnd) {
                handlerTryWatchFinish.obtainMessage().sendToTarget();

            }

        }
    }

    /**
     * The Try watch end.
     */
    private boolean tryWatchEnd;

    /**
     * Ends a trial: stops the timer so it fires no more, stops playback, and covers the player
     * with the trial-ended tip. It hides the controller's title, control bar and bitrate areas and
     * disables seeking until play() runs again.
     */
    private void controlEndTryWatch() {
        if (isTryWatch) {
            stopTimeTryWatch();
            videoView.stopPlayback();
            backgroundLayout.setVisibility(View.VISIBLE);
            topViewLayout.setBackgroundColor(getResources().getColor(R.color.light_black));
            startPlyItv.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
            tipTv.setText("已试看结束");
            // Non-members are offered membership, members are offered the course purchase; the
            // text also selects the tip button's action in onClick.
            if (!PMNewsSpf.getInstance().isMember()) {
                btn.setText("开通社员观看全部");
            } else {
                btn.setText("购买课程观看全部");
            }
            mediaController.findViewById(R.id.lly_play_title).setVisibility(View.GONE);
            mediaController.findViewById(R.id.controlbar).setVisibility(View.GONE);
            mediaController.findViewById(R.id.bitratelayout).setVisibility(View.GONE);
            seekBar.setEnabled(false);
            videoView.pause();
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies the player layout and hides the controller after a configuration change such as
     * rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // * 在Activity中设置竖屏全屏和横屏全屏需要调用此函数
        videoView.setVideoLayout(0);
        mediaController.hide();

    }

    private void showBrightnessUi(int brightness) {

        gestureLayout.setVisibility(View.VISIBLE);
        brightnessLayout.setVisibility(View.VISIBLE);
        fastForwardLayout.setVisibility(View.GONE);
        volumeLayout.setVisibility(View.GONE);

        brightnessTv.setText(brightness + "%");

    }


    private void showVolumeUi(int volume) {
        gestureLayout.setVisibility(View.VISIBLE);
        volumeLayout.setVisibility(View.VISIBLE);
        brightnessLayout.setVisibility(View.GONE);
        fastForwardLayout.setVisibility(View.GONE);

        volumeImg.setImageResource(volume == 0 ? R.drawable.ic_volume_off_white_36dp
                : R.drawable.ic_volume_up_white_36dp);
        volumeTv.setText(volume + "%");
    }


    private void showFastForwardUi(int fastForwardPos) {
        // 0 is the no-gesture sentinel, so no overlay is shown for it.
        if (fastForwardPos != 0) {
            gestureLayout.setVisibility(View.VISIBLE);
            fastForwardLayout.setVisibility(View.VISIBLE);
            brightnessLayout.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);

            // Shows the distance from the current position in whole seconds: a target of 35000 ms
            // from 65000 ms shows "-30s", then the target and the total time.
            int offset = fastForwardPos - videoView.getCurrentPosition();
            fastForwardTv.setText(offset > 0 ? "+" + Math.abs(offset) / 1000 + "s" : "-" + Math.abs(offset) / 1000 + "s");
            fastForwardTargetTv.setText(generateTime(fastForwardPos) + "/");
            fastForwardAllTv.setText(generateTime(videoView.getDuration()));
        }
    }

    /**
     * The Seek bar.
     */
    private SeekBar seekBar;

    /**
     * Hides the non-player part of the screen, locks landscape, sizes the container to the screen
     * and goes full screen; stretch_flag false records landscape for the sensor listeners.
     */
    public void changeToLandscape() {
        gestureLayout.setVisibility(View.GONE);
        findViewById(R.id.blwsplayer_notplayer_layout).setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        int[] wh = ScreenTool.getNormalWH(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wh[0], wh[1]);
        rl.setLayoutParams(layoutParams);
        full(true);
        stretch_flag = false;

    }

    /**
     * Reverses changeToLandscape: shows the rest of the screen, locks portrait, restores the 200
     * dp player height and leaves full screen; stretch_flag true records portrait.
     */
    public void changeToPortrait() {
        findViewById(R.id.blwsplayer_notplayer_layout).setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int[] wh = ScreenTool.getNormalWH(this);
        int height = UiUtils.dip2px(this, 200);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wh[0], height);
        rl.setLayoutParams(layoutParams);
        full(false);
        stretch_flag = true;

    }

    /**
     * Adds or clears both the fullscreen and no-limits window flags together, so the two modes
     * stay symmetric.
     */
    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * Turns accelerometer readings into a screen angle and posts it to the given handler as
     * message 888, with the angle in arg1.
     */
    public class OrientationSensorListener implements SensorEventListener {

        public static final int ORIENTATION_UNKNOWN = -1;
        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        /**
         * Works only while the device posture (sensor_flag) and screen mode (stretch_flag)
         * disagree; once a rotation makes them match, it stops posting.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            //Sensor没旋转时，不继续接收后面的数据
            if (sensor_flag != stretch_flag) {
                int orientation = ORIENTATION_UNKNOWN;
                final float[] values = event.values;
                float X = -values[_DATA_X];
                float Y = -values[_DATA_Y];
                float Z = -values[_DATA_Z];
                // When the device lies nearly flat, so that x² + y² is under a quarter of z², no
                // angle is trusted and -1 is posted.
                float magnitude = X * X + Y * Y;
                // Don't trust the angle if the magnitude is small compared to the y value
                if (magnitude * 4 >= Z * Z) {
                    float OneEightyOverPi = 57.29577957855f;
                    float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                    // Upright portrait has gravity on y, so X ≈ 0 and Y ≈ -9.8. atan2 gives 90°,
                    // and the result is 0. Turned so gravity is on x (X ≈ -9.8), atan2 gives 180°,
                    // and 90 - 180 normalizes to 270, which handlerBoard treats as landscape.
                    orientation = 90 - Math.round(angle);
                    // normalize to 0 - 359 range
                    while (orientation >= 360) {
                        orientation -= 360;
                    }
                    while (orientation < 0) {
                        orientation += 360;
                    }
                }
                if (rotateHandler != null) {
                    rotateHandler.obtainMessage(888, orientation, 0). sendToTarget();
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;
    }

    /**
     * Chooses which of the study, buy and open-membership buttons the bar shows, from course type,
     * subtype, membership, sign-up, purchase and reservation state. Subtypes 7 and 8 also hide the
     * chat and phone entries.
     */
    private void refreshBottom() {
        switch (courseType) {
            case 1:
                if (PMNewsSpf.getInstance().isMember()) {
                    studyTv.setVisibility(View.VISIBLE);
                    buyTv.setVisibility(View.GONE);
                    openvipTv.setVisibility(View.GONE);
                } else {
                    switch (introBean.getCourseSubType()) {
                        case 1:
                        case 5:
                            if (isSignUp) {
                                studyTv.setVisibility(View.VISIBLE);
                                openvipTv.setVisibility(View.GONE);
                                buyTv.setVisibility(View.GONE);
                            } else {
                                openvipTv.setVisibility(View.VISIBLE);
                                buyTv.setVisibility(View.VISIBLE);
                                studyTv.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (isSignUp) {
                                studyTv.setVisibility(View.VISIBLE);
                                openvipTv.setVisibility(View.GONE);
                                buyTv.setVisibility(View.GONE);
                            } else {
                                openvipTv.setVisibility(View.VISIBLE);
                                buyTv.setVisibility(View.VISIBLE);
                                studyTv.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            studyTv.setVisibility(View.VISIBLE);
                            openvipTv.setVisibility(View.GONE);
                            buyTv.setVisibility(View.GONE);
                            break;
                        case 4:
                            if (isSignUp) {
                                studyTv.setVisibility(View.VISIBLE);
                                openvipTv.setVisibility(View.GONE);
                                buyTv.setVisibility(View.GONE);
                            } else {
                                openvipTv.setVisibility(View.VISIBLE);
                                buyTv.setVisibility(View.GONE);
                                studyTv.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 6:
                            if (!isSignUp) {
                                openvipTv.setVisibility(View.VISIBLE);
                                studyTv.setVisibility(View.GONE);
                                buyTv.setVisibility(View.GONE);
                            } else {
                                studyTv.setVisibility(View.VISIBLE);
                                buyTv.setVisibility(View.GONE);
                                openvipTv.setVisibility(View.GONE);
                            }
                            break;
                        case 7:
                            // A reserved course shows the booked message in green on the open
                            // button; otherwise the same button reads "立即预约" and onClick books the
                            // course.
                            if (courseDetailEntity.isIsReserve()) {
                                openvipTv.setVisibility(View.VISIBLE);
                                studyTv.setVisibility(View.GONE);
                                buyTv.setVisibility(View.GONE);
                                qqLayout.setVisibility(View.GONE);
                                phoneLayout.setVisibility(View.GONE);
                                openvipTv.setBackgroundColor(Color.parseColor("#f2f2f2"));
                                openvipTv.setText("您已预约成功,记得准时来学习哟!");
                                openvipTv.setTextColor(Color.parseColor("#2eab23"));
                            } else {
                                openvipTv.setVisibility(View.VISIBLE);
                                openvipTv.setText("立即预约");
                                studyTv.setVisibility(View.GONE);
                                buyTv.setVisibility(View.GONE);
                                qqLayout.setVisibility(View.GONE);
                                phoneLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 8:
                            studyTv.setVisibility(View.VISIBLE);
                            openvipTv.setVisibility(View.GONE);
                            buyTv.setVisibility(View.GONE);
                            qqLayout.setVisibility(View.GONE);
                            phoneLayout.setVisibility(View.GONE);
                            break;
                        case 9:
                            if (isSignUp) {
                                studyTv.setVisibility(View.VISIBLE);
                                openvipTv.setVisibility(View.GONE);
                                buyTv.setVisibility(View.GONE);
                            } else {
                                openvipTv.setVisibility(View.VISIBLE);
                                studyTv.setVisibility(View.GONE);
                                buyTv.setVisibility(View.GONE);
                            }
                            break;
                    }
                }

                break;
            case 2:
                if (PMNewsSpf.getInstance().isMember()) {
                    // Advanced members can study type 2 courses outright; other members still have
                    // to buy them.
                    if (PMNewsSpf.getInstance().isAdVanceMember()) {
                        studyTv.setVisibility(View.VISIBLE);
                        buyTv.setVisibility(View.GONE);
                        openvipTv.setVisibility(View.GONE);
                    } else {
                        if (isBuy) {
                            studyTv.setVisibility(View.VISIBLE);
                            openvipTv.setVisibility(View.GONE);
                            buyTv.setVisibility(View.GONE);
                        } else {
                            buyTv.setVisibility(View.VISIBLE);
                            openvipTv.setVisibility(View.GONE);
                            studyTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (isBuy) {
                        studyTv.setVisibility(View.VISIBLE);
                        openvipTv.setVisibility(View.GONE);
                        buyTv.setVisibility(View.GONE);
                    } else {
                        // A non-member who has not bought a type 2 course is offered both purchase
                        // and membership.
                        buyTv.setVisibility(View.VISIBLE);
                        openvipTv.setVisibility(View.VISIBLE);
                        studyTv.setVisibility(View.GONE);
                    }
                }
                break;

        }
    }

    /**
     * Always registered; it records the device posture in sensor_flag and restores the rotating
     * listener when posture and screen mode match.
     */
    public class OrientationSensorListener2 implements SensorEventListener {

        public static final int ORIENTATION_UNKNOWN = -1;

        @Override
        public void onSensorChanged(SensorEvent event) {
            int orientation = ORIENTATION_UNKNOWN;
            final float[] values = event.values;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the y value
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            // 225 to 315 (exclusive) counts as landscape, above 315 or between 0 and 45 as
            // portrait; -1, boundary values and other ranges leave sensor_flag unchanged.
            if (orientation > 225 && orientation < 315) {
                sensor_flag = false;

            } else if (orientation > 315 && orientation < 360 || orientation > 0 && orientation < 45) {
                sensor_flag = true;
            }

            // Re-registers the rotating listener once the screen mode matches the posture, for
            // example after a manual rotation the user has physically followed.
            if (stretch_flag == sensor_flag) {
                //恢复重力感应
                sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;
    }

    /**
     * Applies angles posted by OrientationSensorListener. It sets sensor_flag to the new mode so
     * the two flags match and the listener stops posting.
     */
    private Handler handlerBoard = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 888:
                    int orientation = msg.arg1;
                    // Angles between 45 and 225 are ignored, so upside-down and reverse
                    // orientations never rotate the screen.
                    if (orientation > 45 && orientation < 135) {
                        //横屏180度
                        return;
                    }
                    if (orientation > 135 && orientation < 225) {
                        //竖屏180度
                        return;
                    }
                    // 225 to 315 switches to landscape, and the portrait range back to portrait.
                    if (orientation > 225 && orientation < 315) {
                        //横屏0度
                        changeToLandscape();
                        sensor_flag = false;
                        return;
                    }
                    if (orientation > 315 && orientation < 360 || orientation > 0 && orientation < 45) {
                        //竖屏0度
                        changeToPortrait();
                        sensor_flag = true;
                    }
                    break;
            }
        }
    };

    /**
     * Network state last sent to handlerNetDialog; onDestroy removes queued messages under this
     * id.
     */
    private int netState;
}

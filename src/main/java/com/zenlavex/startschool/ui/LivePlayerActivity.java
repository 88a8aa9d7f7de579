/*
 * Runs a live or recorded lesson screen that combines a video player, a chat room session and a
 * question list. showPage passes extras and sets the static live state; onCreate then reads the
 * extras, builds views and listeners, registers two accelerometer listeners and a local broadcast
 * receiver, and requests the room details. The detail response fills most fields, picks the player
 * background (not started, live, Q&A or replay) from liveState, builds the tab pager and question
 * list fragment, registers chat room observers and enters the room. Rotation is coordinated
 * through stretch_flag (the layout in use) and sensor_flag (the last trusted device tilt), shared
 * by the two sensor listeners, handlerBoard and the media controller callbacks. onDestroy undoes
 * the registrations, cancels the timers and clears the room values kept in PMNewsSpf.
 */
package com.zenlavex.startschool.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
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
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import chatroom.helper.ChatRoomMemberCache;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.util.ScreenTool;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.widget.LocalViewPager;
import com.zenlavex.lib.wrapper.OnPageChangeListenerWrapper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.LivePlayerAdapter;
import com.zenlavex.startschool.blwsplayer.MyMediaController;
import com.zenlavex.startschool.entity.ChatRoomDetailEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.frag.ChatRoomQuesListFragment;
import com.zenlavex.startschool.util.BlwsPlayerUtils;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LivePlayerActivity extends AppBaseActivity implements OnPreparedListener, IjkVideoView.OnVideoStatusListener, IjkVideoView.OnVideoPlayErrorLisener, IMediaPlayer.OnErrorListener, View.OnClickListener {
    private static IWXAPI msgApi;
    private static PayReq req;
    private IWXAPI api;
    private LocalViewPager viewPager;
    private TabLayout tabLayout;
    private FrameLayout tabFraLayout;
    private ChatRoomQuesListFragment chatRoomQuesListFragment;
    private LivePlayerAdapter livePlayerAdapter;
    private int playModeCode;
    private BlwsPlayerUtils.PlayMode playMode;
    private int playTypeCode;
    private BlwsPlayerUtils.PlayType playType;
    private boolean isMustFromLocal;
    private Video.HlsSpeedType hlsSpeedType;
    /**
     * Read only by onPrepared, which pauses the prepared video when this is false; initData sets
     * it to true.
     */
    private boolean startNow;//是否立即播放
    private String courseId;
    private boolean isPlay;
    /**
     * Total recorded duration from the detail response; showDaYi multiplies chatroomTotalTime -
     * videoTime by 1000, so both are used as seconds.
     */
    private long videoTime;
    private boolean isStar;
    /**
     * Seconds until the live session starts, from the intent (default 0); the start timer counts
     * afterLiveTime * 1000 ms.
     */
    private int afterLiveTime;
    private String id;
    /**
     * Playback position in milliseconds to resume from; onPrepared seeks to it when nonzero, and
     * showRestartLive resets it to 0 so a replay starts at the beginning.
     */
    private long timeMask;
    private long chatroomTotalTime;
    /**
     * Taken from the detail response, not from the intent; updateBackgroundView treats 0 as not
     * started, 1 as live and -1 as finished (replay prompt).
     */
    private int liveState;
    private boolean isSingleCourse;
    private String nimRoomId;
    private String liveRoomId;
    private String teacherHead;
    private String teacherNick;
    private String courseTitle;
    private String courseTime;
    private String courseTip;
    private boolean isTeacher;
    private boolean isHost;
    /**
     * True when the pager should run without the tab strip: set for single courses or when the
     * course description is empty.
     */
    private boolean showSingle;
    /**
     * Preview video id from the detail response; startPlay only loads a video when it is non-null.
     */
    private String vid;
    private String coverUrl;


    /**
     * Starts the screen from any context; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * it. The liveState extra is not read back by initData; the copy kept in the static
     * mInLiveState is what initView and onCompletion use.
     */
    public static void showPage(Context context, String courseId, int afterLiveTime, int liveState, String id,
                                boolean isSingleCourse) {
        Intent starter = new Intent(context, LivePlayerActivity.class);
        starter.putExtra("courseId", courseId);
        starter.putExtra("afterLiveTime", afterLiveTime);
        starter.putExtra("liveState", liveState);
        starter.putExtra("id", id);
        starter.putExtra("isSingle", isSingleCourse);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LivePlayerActivity.mInLiveState = liveState;
        context.startActivity(starter);
    }


    /**
     * Screen width and height from ScreenTool, and the fixed 200dp player height converted to
     * pixels, used to size the player container in portrait.
     */
    int w = 0;
    int h = 0;
    int adjusted_h = 0;
    private RelativeLayout rl;
    private IjkVideoView videoView = null;
    private PowerManager.WakeLock mWakeLock = null;
    private MyMediaController mediaController = null;
    private ProgressBar progressBar;
    /**
     * Static, so it is shared by every instance of this screen; written by showPage before the
     * activity starts and read in initView and onCompletion.
     */
    private static int mInLiveState = 0;

    private RelativeLayout backgroundLayout;
    private LinearLayout tipLayout;
    private TextView btn, tipTv;
    private TextView liveTv;
    private IconTextView startPlyItv;
    private IconTextView collectTv;

    /**
     * The what code that handler turns into an error dialog.
     */
    private static final int EMPTY_MSG = 1;

    /**
     * Static so the static controlShowQuesList can reach it; it holds the view found by the most
     * recent quesListInitView call.
     */
    private static LinearLayout quesListLayout;
    private LinearLayout containerLayout;
    private LinearLayout refreshLayout;
    private LinearLayout sendLayout;
    private TextView sendTv;
    private EditText quesEdt;
    private ChatRoomDetailEntity.ChatRoomDetailBean chatRoomDetailBean;
    private ImageView coverImg;
    private String startTimeDes;
    private String quesString;
    private ImageView coverImageView;
    private ImageView fullImg;
    private LinearLayout selectQuesLayout;
    private MyBroadCastReceiver myBroadCastReceiver = new MyBroadCastReceiver();
    private ChatRoomInfo roomInfo;
    /**
     * Pending chat room enter request; onLoginDone drops it once any enter callback has run.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    /**
     * Set to false before each enter attempt and to true only at the end of a successful enter.
     */
    private boolean hasEnterSuccess = false;
    private int roomUserCount;
    /**
     * Countdown to the scheduled start; cancelled in onDestroy if it was created.
     */
    private CountDownTimer startTimer;
    /**
     * Countdown for the Q&A phase after the recorded part; cancelled in onDestroy if it was
     * created.
     */
    private CountDownTimer daYiTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext is used by the network and image helpers called later, so it is set before
        // anything else runs.
        super.onCreate(savedInstanceState);
        mContext = this;

        // The screen always opens in portrait; landscape is entered only through
        // changeToLandscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.act_liveplayer_chatroom);
        setSwipeBackEnable(false);
        // initData must run first so courseId, id and afterLiveTime are ready before the detail
        // request below.
        initData();

        initView();
        // initListener needs the views and the media controller created in initView, so the order
        // of these two calls matters.
        initListener();
        // The first accelerometer listener forwards tilt angles to handlerBoard, which rotates the
        // layout; it is unregistered whenever the user rotates by hand.
        sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(handlerBoard);
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        // The second listener on the same sensor only records the tilt in sensor_flag and
        // re-registers the first listener once the tilt agrees with the current layout again.
        sm1 = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor1 = sm1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener1 = new OrientationSensorListener2();
        sm1.registerListener(listener1, sensor1, SensorManager.SENSOR_DELAY_UI);
        // Runs after the views exist because the response handler writes into coverImg, tipLayout,
        // the pager and the question list containers.
        getDataFromNet();

        // The question list side sends this local broadcast when a selected question is stored;
        // MyBroadCastReceiver then shows it above the player.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_nim_msg_list");
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadCastReceiver, filter);
    }

    /**
     * Requests the chat room details for id and sets up the whole screen from the result; the
     * loading dialog is closed and setup runs only inside the ok branch.
     */
    private void getDataFromNet() {
        showLoadingDialog();
        CourseApis.getInstance(mContext, this).getChatRoomDetailInfo(TAG, id, new BaseApi.OnApiResponseListener<ChatRoomDetailEntity>() {
            @Override
            public void onApiResponse(ApiEntity<ChatRoomDetailEntity> result) {
                if (result.isOk()) {
                    closeLoadingDialog();
                    // Copies the detail bean into fields; later code (timers, onCompletion, the
                    // pager, the question list) reads these copies or the bean itself.
                    chatRoomDetailBean = result.getResult().getChatRoomDetail();
                    startTimeDes = chatRoomDetailBean.getStartTimeDes();
                    videoTime = chatRoomDetailBean.getTotalDuration();
                    chatroomTotalTime = chatRoomDetailBean.getTotalLiveTime();
                    liveState = chatRoomDetailBean.getLiveState();
                    courseTitle = chatRoomDetailBean.getName();
                    courseTime = chatRoomDetailBean.getStartTimeDes();
                    courseTip = chatRoomDetailBean.getRoomInfo().getDescribe();
                    vid = chatRoomDetailBean.getPreviewId();
                    liveRoomId = String.valueOf(chatRoomDetailBean.getId());
                    nimRoomId = String.valueOf(chatRoomDetailBean.getYunxinRoomId());
                    ImageLoaderHelper.showImage(mContext, coverImg, chatRoomDetailBean.getUrl(),
                            R.drawable.loading_bg);
                    isTeacher = chatRoomDetailBean.isIsTeacher();
                    isHost = chatRoomDetailBean.isIsAdmin();
                    teacherHead = chatRoomDetailBean.getTeacherAvatar();
                    teacherNick = chatRoomDetailBean.getTeacherNickName();
                    // The admin accounts come as one comma-separated string; each part has its
                    // spaces removed, so "a1, b2" becomes ["a1", "b2"] before being stored.
                    String adminAccount = chatRoomDetailBean.getAdminAccount();
                    String[] split = adminAccount.split(",");
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        strings.add(split[i].replace(" ", ""));
                    }
                    PMNewsSpf.getInstance().updateHostAccounts(strings);
                    // Stored in PMNewsSpf so other components can recognise host and teacher
                    // messages; onDestroy clears both values again.
                    PMNewsSpf.getInstance().updateTeacherAccount(String.valueOf(chatRoomDetailBean.getTeacherAccount()));
                    // Uses the liveState just read from the response together with afterLiveTime
                    // from the intent.
                    updateBackgroundView();
                    // Must come after isTeacher, isHost, liveRoomId and nimRoomId are set, because
                    // the fragment receives them as arguments.
                    setDataToQuesListFragment();
                    // Example: a course that is not single with a non-empty description gives
                    // showSingle = false; a single course gives true whatever the description
                    // holds.
                    if (isSingleCourse) {
                        showSingle = true;
                    } else {
                        if (TextUtils.isEmpty(chatRoomDetailBean.getCourseDescribe())) {
                            showSingle = true;
                        } else {
                            showSingle = false;
                        }
                    }
                    livePlayerAdapter = new LivePlayerAdapter(getSupportFragmentManager(),
                            liveRoomId, nimRoomId, liveState, isTeacher, isHost, teacherNick, teacherHead, showSingle,
                            chatRoomDetailBean.getRoomInfo().getAllow(), courseTitle, courseTime, courseTip);
                    livePlayerAdapter.setCourseOrTaskId(courseId, "");
                    livePlayerAdapter.setCourseDescribe(chatRoomDetailBean.getCourseDescribe());
                    viewPager.setAdapter(livePlayerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // Switching to the second page hides the banner that shows the
                    // teacher-selected question.
                    viewPager.setOnPageChangeListener(new OnPageChangeListenerWrapper() {
                        @Override
                        public void onPageSelected(int position) {
                            if (position == 1) {
                                selectQuesLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    // The tab strip ends up visible only when showSingle is false, using the same
                    // two conditions as above.
                    if (isSingleCourse) {
                        tabFraLayout.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(chatRoomDetailBean.getCourseDescribe())) {
                            tabFraLayout.setVisibility(View.VISIBLE);
                        } else {
                            tabFraLayout.setVisibility(View.GONE);
                        }
                    }
                    // Observers are registered before entering so a kick-out or status change
                    // during the enter attempt is still delivered.
                    registerObservers(true);
                    enterRoom();
                }
            }
        });


    }

    /**
     * Chooses the player background from liveState; any value other than -1, 0 or 1 leaves the
     * background as initView set it.
     */
    private void updateBackgroundView() {
        switch (liveState) {
            case -1:
                showRestartLive();
                break;
            case 0:
                //未开始
                tipLayout.setVisibility(View.VISIBLE);
                // Shows the not-started block and hides the replay text and the start button until
                // the countdown ends.
                tipLayout.findViewById(R.id.lly_not_start_live).setVisibility(View.VISIBLE);
                tipLayout.findViewById(R.id.tv_video_live_over).setVisibility(View.GONE);
                startPlyItv.setVisibility(View.GONE);
                TextView timeTv = (TextView) tipLayout.findViewById(R.id.tv_start_live_time);
                timeTv.setText("直播时间:" + startTimeDes);
                // Counts afterLiveTime seconds in one-second ticks and acts only on finish; e.g.
                // afterLiveTime 90 gives 90000 ms, after which the tips hide and playback starts.
                startTimer = new CountDownTimer(afterLiveTime * 1000, 1000 * 1) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        tipLayout.setVisibility(View.GONE);
                        startPlyItv.setVisibility(View.VISIBLE);
                        startPlay();

                    }
                };
                startTimer.start();
                break;
            case 1:
                //直播中
                if (chatRoomDetailBean.getAlreadyLiveTime() < chatRoomDetailBean.getTotalDuration()) {
                    CustomDialogShowMsg.showChatRoomRewardPayDialog(this, this, new CustomDialogShowMsg.LivePlayPosCallBack() {
                        @Override
                        public void onConfirm(int time) {
                            // Choice 0 plays from the beginning; choice 1 resumes at the live
                            // point; any other value does nothing.
                            switch (time) {
                                case 0:
                                    timeMask = 0;
                                    startPlay();
                                    break;
                                case 1:
                                    // Example: alreadyLiveTime 120 s gives timeMask 120000 ms;
                                    // startPlay reloads the video, so onPrepared seeks to timeMask
                                    // again after preparation.
                                    timeMask = chatRoomDetailBean.getAlreadyLiveTime() * 1000;
                                    videoView.seekTo(timeMask);
                                    startPlay();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    //老师答疑中
                    showDaYi();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Reacts only to status changes for this screen's room and just logs the new status; the
     * branches for connecting and logging in take no action.
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {

        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            if (chatRoomStatusChangeData.roomId.equals(nimRoomId)) {
                if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                } else {
                }

                LogUtil.i(TAG, "chat room online status changed to " + chatRoomStatusChangeData.status.name());
            }
        }
    };

    /**
     * Shows the reason from the kick-out event, then clears the room cache and closes the screen.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            Toast.makeText(LivePlayerActivity.this, "被踢出聊天室，原因:" + chatRoomKickOutEvent.getReason(), Toast
                    .LENGTH_SHORT)
                    .show();
            clearChatRoom();
        }
    };

    /**
     * Adds or removes both observers with the same flag: true after the detail load, false in
     * onDestroy.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    /**
     * Enters the room whose id came from the detail response; the callbacks below either store the
     * session values or close the screen.
     */
    private void enterRoom() {
        hasEnterSuccess = false;
        EnterChatRoomData data = new EnterChatRoomData(nimRoomId);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // The member record gets the room id from the returned room info before it is
                // cached, and the room id, online count and own account are stored for other
                // components.
                onLoginDone();
                roomInfo = result.getRoomInfo();
                ChatRoomMember member = result.getMember();
                member.setRoomId(roomInfo.getRoomId());
                PMNewsSpf.getInstance().updateCurrentNimRoomId(roomInfo.getRoomId());
                roomUserCount = roomInfo.getOnlineUserCount();
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                PMNewsSpf.getInstance().updateMyNimAccount(member.getAccount());
                hasEnterSuccess = true;
            }

            @Override
            public void onFailed(int code) {
                // Every failure path shows a toast and finishes the screen; 13003 (marked as the
                // blacklist case) and 404 get their own messages, and any other code is shown in
                // the text.
                LogUtil.ui("enter chat room failed, callback code=" + code);
                onLoginDone();
                if (code == 13003) {
                    //in black list, cannot enter chat room
                    Toast.makeText(LivePlayerActivity.this, "你已被拉入黑名单，不能再进入", Toast.LENGTH_SHORT).show();
                } else if (code == 404) {
                    Toast.makeText(LivePlayerActivity.this, "聊天室不存在", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LivePlayerActivity.this, "进入聊天室失败，请重试, code：" + code, Toast.LENGTH_SHORT).show();
                }
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                Toast.makeText(LivePlayerActivity.this, "进入聊天室错误，请重试, code：" + exception.getMessage(), Toast
                        .LENGTH_SHORT)
                        .show();
                finish();
            }
        });
    }

    /**
     * Dropping the reference marks that no enter attempt is pending any more.
     */
    private void onLoginDone() {
        enterRequest = null;
    }

    /**
     * super.onBackPressed already finishes the activity; the room is exited afterwards, and
     * clearChatRoom calls finish a second time.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logoutChatRoom();
    }

    /**
     * Leaves the room on the chat service side first, then clears the local member cache and
     * closes the screen.
     */
    private void logoutChatRoom() {
        NIMClient.getService(ChatRoomService.class).exitChatRoom(nimRoomId);
        clearChatRoom();
    }

    /**
     * Public so other code can close the screen; it clears this room's cached members before
     * finishing.
     */
    public void clearChatRoom() {
        ChatRoomMemberCache.getInstance().clearRoomCache(nimRoomId);
        finish();
    }

    /**
     * Playback defaults: portrait mode, vid play type, no local-only playback.
     */
    private void initData() {
        playModeCode = BlwsPlayerUtils.PlayMode.portrait.getCode();
        playMode = BlwsPlayerUtils.PlayMode.portrait;
        playTypeCode = BlwsPlayerUtils.PlayType.vid.getCode();
        playType = BlwsPlayerUtils.PlayType.getPlayType(playTypeCode);
        isMustFromLocal = false;
        // showPage never puts an hlsSpeedType extra, so whenever the lookup yields null the speed
        // falls back to SPEED_1X.
        hlsSpeedType = Video.HlsSpeedType.getHlsSpeedType(getIntent().getStringExtra("hlsSpeedType"));
        if (hlsSpeedType == null) {
            hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
        }
        startNow = true;
        courseId = getIntent().getStringExtra("courseId");
        id = getIntent().getStringExtra("id");
        // A missing extra gives 0, so the start countdown finishes at once and playback begins as
        // soon as the details load.
        afterLiveTime = getIntent().getIntExtra("afterLiveTime", 0);
        isSingleCourse = getIntent().getBooleanExtra("isSingle", false);
    }

    /**
     * Finds the player, controls, background and pager views, sizes the player for portrait, and
     * prepares the wake lock.
     */
    private void initView() {
        selectQuesLayout = (LinearLayout) findViewById(R.id.teacher_select_quest_layout);
        videoView = (IjkVideoView) findViewById(R.id.videoview);
        progressBar = (ProgressBar) findViewById(R.id.progress_loading);
        progressBar.setVisibility(View.GONE);

        //控制器
        mediaController = new MyMediaController(this, false);
        mediaController.setIjkVideoView(videoView);
        mediaController.setAnchorView(videoView);
        mediaController.setInstantSeeking(false);

        videoView.setMediaController(mediaController);
        // The controller's fullscreen button; play errors disable it and onPrepared enables it
        // again.
        fullImg = (ImageView) mediaController.findViewById(R.id.landscape);
        coverImg = (ImageView) findViewById(R.id.iv_player_cover);
        // Uses the static state set by showPage, because the detail response has not arrived yet
        // at this point.
        if (mInLiveState == 1) {
            mediaController.toggleVisibility(false, "living");
        }
        videoView.setMediaBufferingIndicator(progressBar);
        videoView.setOpenTeaser(true);
        videoView.setNeedGestureDetector(false);

        videoView.setAutoContinue(false);
        videoView.setVideoLayout(0);
        //唤醒
        PowerManager pm = ((PowerManager) getSystemService(Context.POWER_SERVICE));
        // Created here but only acquired in onResume and released in onPause.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The player container takes the full screen width and a fixed 200dp height in portrait;
        // changeToPortrait recomputes the same size.
        int[] wh = ScreenTool.getNormalWH(this);
        w = wh[0];
        h = wh[1];
        adjusted_h = UiUtils.dip2px(mContext, 200);
        rl = (RelativeLayout) findViewById(R.id.container);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, adjusted_h);
        rl.setLayoutParams(layoutParams);

        backgroundLayout = (RelativeLayout) findViewById(R.id.layout_blwsplayer_bg);
        backgroundLayout.setVisibility(View.VISIBLE);
        tipLayout = (LinearLayout) findViewById(R.id.lly_player_tips);
        tipTv = (TextView) backgroundLayout.findViewById(R.id.tv_bg_tip);
        btn = (TextView) backgroundLayout.findViewById(R.id.tv_function_tips);
        btn.setOnClickListener(this);

        startPlyItv = (IconTextView) backgroundLayout.findViewById(R.id.itv_start_play);
        startPlyItv.setOnClickListener(this);
        backgroundLayout.findViewById(R.id.itv_player_back).setOnClickListener(this);
        collectTv = (IconTextView) backgroundLayout.findViewById(R.id.itv_player_collect);
        collectTv.setVisibility(View.GONE);
        backgroundLayout.findViewById(R.id.itv_player_share).setVisibility(View.GONE);
        liveTv = (TextView) tipLayout.findViewById(R.id.tv_video_live_over);
        tabLayout = (TabLayout) findViewById(R.id.liveplayer_chatroom_tablayout);
        viewPager = (LocalViewPager) findViewById(R.id.liveplayer_chatroom_viewpager);
        tabFraLayout = (FrameLayout) findViewById(R.id.liveplayer_chatroom_tablayout_fra);

        // The start button stays hidden until the start countdown finishes.
        startPlyItv.setVisibility(View.GONE);

        quesListInitView();
    }

    /**
     * Teachers and hosts only read the list, so the send bar and refresh button are hidden;
     * students get a 95-pixel bottom padding that leaves room for the send bar.
     */
    private void setDataToQuesListFragment() {
        if (isTeacher || isHost) {
            containerLayout.setPadding(0, 0, 0, 0);
            refreshLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.GONE);
        } else {
            containerLayout.setPadding(0, 0, 0, 95);
            sendLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        // A new fragment is added on each call; the detail handler calls this once per successful
        // load.
        chatRoomQuesListFragment = new ChatRoomQuesListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeacher", isTeacher);
        bundle.putBoolean("isHost", isHost);
        bundle.putString("liveRoomId", liveRoomId);
        bundle.putString("nimRoomId", nimRoomId);
        chatRoomQuesListFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.lly_question_list_container, chatRoomQuesListFragment).commit();
    }

    /**
     * Wires the question panel: the close button, the refresh button, the send button and the
     * input field.
     */
    private void quesListInitView() {
        quesListLayout = (LinearLayout) findViewById(R.id.layout_chat_room_question);
        containerLayout = (LinearLayout) findViewById(R.id.lly_question_list_container);
        findViewById(R.id.itv_close_chat_room_question).setOnClickListener(this);
        refreshLayout = (LinearLayout) findViewById(R.id.lly_refresh_question_list);
        refreshLayout.setOnClickListener(this);
        sendLayout = (LinearLayout) findViewById(R.id.lly_chat_room_question_send);
        sendTv = (TextView) findViewById(R.id.tv_send_chat_room_question);
        sendTv.setOnClickListener(this);
        quesEdt = (EditText) findViewById(R.id.et_question);
        quesEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps quesString in step with the field after every edit; the send click reads
                // this value rather than the field itself.
                quesString = VerifyTool.getInputStr(quesEdt);
            }
        });

    }

    /**
     * Registers the player callbacks and the controller's rotation and back callbacks.
     */
    private void initListener() {
        findViewById(R.id.itv_player_back).setOnClickListener(this);

        liveTv.setOnClickListener(this);
        startPlyItv.setOnClickListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnVideoStatusListener(this);
        videoView.setOnVideoPlayErrorLisener(this);
        videoView.setOnErrorListener(this);

        videoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            // When playback ends: a finished session shows the replay prompt; otherwise, if the
            // live session ran longer than the recording, the remaining time is the Q&A phase.
            // Example: duration 3600, live time 4200 gives showDaYi with a 600-second timer.
            @Override
            public void onCompletion() {
                if (mInLiveState == -1) {
                    showRestartLive();
                } else {
                    if (chatRoomDetailBean.getTotalDuration() < chatRoomDetailBean.getTotalLiveTime()) {
                        showDaYi();
                    } else {
                        showRestartLive();
                    }
                }
            }
        });

        // On a tap the controller switches to replay mode for a finished session or to live mode
        // for one that has not started or is live.
        videoView.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean compile, boolean haveNative) {
                switch (liveState) {
                    case -1:
                        mediaController.toggleVisibility(false, "havelived");
                        break;
                    case 0:
                    case 1:
                        mediaController.toggleVisibility(false, "living");
                        break;
                    default:
                        break;
                }
            }
        });


        // Rotation requested from the controller's own button, separate from the sensor-driven
        // rotation.
        mediaController.setOnBoardChangeListener(new MyMediaController.OnBoardChangeListener() {
            @Override
            public void onPortrait() {

                // The dialog's onCancel callback does the switch to landscape and its onConfirm
                // only closes the dialog.
                CustomDialogShowMsg.showTitleMsg(LivePlayerActivity.this, LivePlayerActivity.this, "", "进入全屏后，不接收房间消息", "进入全屏",
                        "取消", new CustomDialogShowMsg.CallBackDialog() {

                            @Override
                            public void onCancel(Dialog dialog) {

                                // Unregistering stops handlerBoard from undoing the manual
                                // rotation; OrientationSensorListener2 re-registers the listener
                                // once the device tilt matches the new layout.
                                sm.unregisterListener(listener);
                                stretch_flag = false;
                                changeToLandscape();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });

            }

            @Override
            public void onLandscape() {
                // Same pattern in reverse: auto-rotation stops, then the layout returns to
                // portrait.
                sm.unregisterListener(listener);
                stretch_flag = true;
                changeToPortrait();
            }


        });


        // The back control leaves landscape first; only in portrait does it close the screen.
        // Other requested orientations do nothing apart from stopping the rotation listener.
        mediaController.setOnBackListener(new MyMediaController.OnBackListener() {
            @Override
            public void onBack() {
                sm.unregisterListener(listener);
                switch (getRequestedOrientation()) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        stretch_flag = true;
                        changeToPortrait();
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        finish();
                        break;
                    default:
                        break;

                }
            }
        });

    }

    /**
     * Shows the replay prompt. The liveEnd broadcast goes out only when the session was live, and
     * through the system broadcast rather than LocalBroadcastManager.
     */
    private void showRestartLive() {
        if (liveState == 1) {
            Intent intent = new Intent();
            intent.setAction("broadcast_liveEnd");
            sendBroadcast(intent);
        }
        backgroundLayout.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);
        tipLayout.findViewById(R.id.lly_not_start_live).setVisibility(View.GONE);
        startPlyItv.setVisibility(View.GONE);
        liveTv.setVisibility(View.VISIBLE);
        tipTv.setVisibility(View.GONE);
        // onClick compares against this exact text before starting playback, so both places must
        // use the same string.
        liveTv.setText("观看回放");
        // A replay always starts from the beginning rather than from an earlier live position.
        timeMask = 0;
    }

    /**
     * Pauses playback and shows the Q&A tip until the live session's remaining time has passed,
     * then switches to the replay prompt.
     */
    private void showDaYi() {
        backgroundLayout.setVisibility(View.VISIBLE);
        videoView.pause();
        tipLayout.setVisibility(View.VISIBLE);
        startPlyItv.setVisibility(View.GONE);
        backgroundLayout.findViewById(R.id.lly_not_start_live).setVisibility(View.GONE);
        tipLayout.findViewById(R.id.tv_function_tips).setVisibility(View.GONE);
        liveTv.setVisibility(View.GONE);
        tipTv.setVisibility(View.VISIBLE);
        tipTv.setText("老师答疑中");
        tipTv.setTextColor(Color.parseColor("#5bba54"));
        // Runs for (chatroomTotalTime - videoTime) seconds; e.g. 4200 - 3600 gives 600000 ms. If
        // the difference is zero or negative, CountDownTimer calls onFinish as soon as it starts.
        daYiTimer = new CountDownTimer((chatroomTotalTime - videoTime) * 1000, 1000 * 1) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showRestartLive();
            }
        };
        daYiTimer.start();
    }

    /**
     * On rotation the video is laid out again for the new size and the controller is hidden.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoView.setVideoLayout(0); // 切换横竖屏，切换全屏
        mediaController.hide();
    }

    /**
     * True while the portrait layout is in use and false in landscape; the sensor listeners
     * compare it with sensor_flag.
     */
    private boolean stretch_flag = true;

    /**
     * Hides everything except the player, requests landscape, sizes the player container to the
     * screen size reported by ScreenTool and makes the window fullscreen.
     */
    public void changeToLandscape() {
        findViewById(R.id.liveplayer_chatroom_notplayer_layout).setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏
        int[] wh = ScreenTool.getNormalWH(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wh[0], wh[1]);
        rl.setLayoutParams(layoutParams);
        full(true);
        stretch_flag = false;
    }

    /**
     * Shows the rest of the screen again and restores the 200dp-high player container with a
     * normal window.
     */
    public void changeToPortrait() {
        findViewById(R.id.liveplayer_chatroom_notplayer_layout).setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int[] wh = ScreenTool.getNormalWH(this);
        int height = UiUtils.dip2px(this, 200);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wh[0], height);
        rl.setLayoutParams(layoutParams);

        full(false);
        stretch_flag = true;

    }


    /**
     * Adds or clears FLAG_FULLSCREEN in the window attributes and FLAG_LAYOUT_NO_LIMITS on the
     * window together, so the two flags are always set or cleared as a pair.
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

    @Override
    public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {
        // The fullscreen button stays disabled after an error until a later onPrepared enables it.
        mediaController.findViewById(R.id.landscape).setEnabled(false);
        // Every listed reason becomes a dialog through sendMessage, and that dialog closes the
        // screen; a reason without a case shows nothing but is still reported as handled.
        switch (errorReason.getType()) {
            case BITRATE_ERROR: // 设置的码率错误
                sendMessage("设置的码率错误");
                break;
            case CAN_NOT_CHANGE_BITRATE: // 未开始播放视频不能切换码率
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
            case NOT_LOCAL_VIDEO: // 没有该视频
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
            case LOADING_VIDEO_ERROR: // 视频信息加载错误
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
            case VIDEO_NULL: // 视频为空
                sendMessage("视频信息为空");
                break;
            case VIDEO_STATUS_ERROR:
                sendMessage("视频状态错误");
                break;
            case VID_ERROR: // 设置的vid错误
                sendMessage("设置的vid错误");
                break;
        }
        return true;
    }

    /**
     * 发送handler消息
     */
    private void sendMessage(String info) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("msg", info);
        msg.setData(data);
        msg.what = EMPTY_MSG;
        handler.sendMessage(msg);
    }

    /**
     * Both dialog buttons dismiss the dialog and finish the screen, so any reported play error
     * ends the session.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EMPTY_MSG:
                    CustomDialogShowMsg.showTitleMsg(LivePlayerActivity.this, LivePlayerActivity.this, null, msg
                                    .getData()
                            .getString
                                    ("msg"), null, "确定", new CustomDialogShowMsg.CallBackDialog() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hides the buffering indicator, resumes at timeMask when one is set, re-enables fullscreen
     * and holds playback paused if startNow is false.
     */
    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        progressBar.setVisibility(View.GONE);
        if (timeMask != 0) {
            videoView.seekTo(timeMask);
        }
        mediaController.findViewById(R.id.landscape).setEnabled(true);
        if (!startNow) {
            videoView.pause(true);
        }

    }

    @Override
    public void onStatus(int status) {

    }


    /**
     * Handles the question panel buttons, the back buttons and the replay text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_chat_room_question:
                // An empty or null question only shows a toast. Otherwise the send button stays
                // disabled until the request returns, so it cannot be sent twice.
                if (!TextUtils.isEmpty(quesString)) {
                    sendTv.setEnabled(false);
                    showLoadingDialog("发送中...");
                    CourseApis.getInstance(this, this).ChatRoomCommitQues(TAG, courseId,
                            liveRoomId
                            , quesString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                                @Override
                                public void onApiResponse(ApiEntity<EmptyBean> result) {
                                    closeLoadingDialog();
                                    if (result.isOk()) {
                                        // Clearing the field also resets quesString through the
                                        // text watcher.
                                        quesEdt.setText("");
                                        CustomToastDialog.showCustomToastDialogOk("发送成功!", LivePlayerActivity.this, 2,
                                                new CustomToastDialog.DialogOkHaveShowListener() {
                                                    @Override
                                                    public void haveShow(CustomToastDialog customDialog) {
                                                        // The button is re-enabled and the list refreshed
                                                        // only from the success dialog's callback; a failed
                                                        // request re-enables the button straight away.
                                                        sendTv.setEnabled(true);
                                                        refreshList();
                                                        customDialog.dismiss();
                                                    }
                                                });
                                    } else {
                                        sendTv.setEnabled(true);
                                    }

                                }
                            });
                } else {
                    showToast("问题不能为空");
                }
                break;
            case R.id.lly_refresh_question_list:
                refreshList();
                break;
            case R.id.itv_close_chat_room_question:
                // Closing the panel also moves the pager back to its first page.
                controlShowQuesList(false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.blwsplayer_back:
            case R.id.itv_player_back:
                finish();
                break;
            case R.id.tv_video_live_over:
                TextView tv = (TextView) backgroundLayout.findViewById(R.id.tv_video_live_over);
                if (tv.getText().equals("观看回放")) {
                    startPlay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Depends on the fragment created in setDataToQuesListFragment, so it can only work after the
     * details have loaded.
     */
    private void refreshList() {
        chatRoomQuesListFragment.startPageRefresh();
    }

    /**
     * Returning false reports the error as not handled here; play errors are handled through
     * onVideoPlayError.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }


    /**
     * Shows the buffering indicator, enables gestures, hides the background and releases the
     * previous playback before loading vid; with a null vid nothing starts.
     */
    private void startPlay() {
        progressBar.setVisibility(View.VISIBLE);
        videoView.setNeedGestureDetector(true);
        backgroundLayout.setVisibility(View.GONE);
        videoView.release(true);
        if (vid != null) {
            videoView.setVid(vid);
            videoView.start();
        }
    }

    /**
     * The video view is destroyed first; then observers, both sensor listeners, timers and the
     * local receiver are removed.
     */
    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.destroy();
        }
        super.onDestroy();
        registerObservers(false);
        sm1.unregisterListener(listener1);
        sm.unregisterListener(listener);
        if (startTimer != null) {
            startTimer.cancel();
        }
        if (daYiTimer != null) {
            daYiTimer.cancel();
        }
        // Clears every room value stored in PMNewsSpf so the next room does not start with this
        // room's accounts or selected question.
        PMNewsSpf.getInstance().updateTeacherAccount(null);
        PMNewsSpf.getInstance().updateHostAccounts(null);
        PMNewsSpf.getInstance().updateMyNimAccount(null);
        PMNewsSpf.getInstance().updateChatRoomSelectQues(null);
        PMNewsSpf.getInstance().updateCurrentNimRoomId(null);
        if (myBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadCastReceiver);
        }
    }

    /**
     * While the question panel is visible, any key only hides it and returns false; otherwise the
     * media controller gets the key first and the default handling runs only if it declines.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (quesListLayout.getVisibility() == View.VISIBLE) {
            flag = true;
        } else {
            flag = false;
        }
        switch (flag ? 1 : 0) {
            case 0:
                if (mediaController != null) {
                    return mediaController.dispatchKeyEvent(event) ? true : super.onKeyDown(keyCode, event);
                }
                return false;
            case 1:
                quesListLayout.setVisibility(View.GONE);
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wake lock is held only while the screen is in the foreground.
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    /**
     * Static, so it works on the panel found by the most recently created instance.
     */
    public static void controlShowQuesList(boolean canShow) {
        quesListLayout.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * On the refresh broadcast, a non-empty selected question from PMNewsSpf is shown in the
     * banner; its close button hides the banner and clears the stored question so it is not shown
     * again.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refresh_nim_msg_list")) {
                String ques = PMNewsSpf.getInstance().getChatRoomSelectQues();
                if (ques != null && !"".equals(ques)) {
                    TextView quesTv = (TextView) selectQuesLayout.findViewById(R.id
                            .teacher_select_questv);
                    quesTv.setText(ques);
                    selectQuesLayout.setVisibility(View.VISIBLE);
                    IconTextView closeTv = (IconTextView) selectQuesLayout.findViewById(R.id
                            .teacher_select_quest_close);
                    closeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectQuesLayout.setVisibility(View.GONE);
                            PMNewsSpf.getInstance().updateChatRoomSelectQues(null);
                        }
                    });
                }
            }
        }
    }

    /**
     * Sensor handles for the two listeners; sm and listener belong to the rotating listener, sm1
     * and listener1 to the one that only tracks tilt.
     */
    private Sensor sensor;
    private Sensor sensor1;
    private OrientationSensorListener listener;
    private OrientationSensorListener2 listener1;
    private SensorManager sm1;
    private SensorManager sm;

    /**
     * Message 888 carries the angle in arg1. 225 to 315 degrees means landscape and 315 to 45
     * (0 included) means upright; other ranges, the other exact boundaries and -1 cause no change.
     */
    private Handler handlerBoard = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 888:
                    int orientation = msg.arg1;
                    // Angles strictly between 45 and 225 fall into these two branches and leave
                    // the layout unchanged.
                    if ((orientation > 45) && (orientation < 135)) {
                    } else if ((orientation > 135) && (orientation < 225)) {
                    } else if ((orientation > 225) && (orientation < 315)) {
                        // After this sensor_flag equals stretch_flag (both false), so
                        // OrientationSensorListener ignores events until the tilt reported by
                        // OrientationSensorListener2 moves back toward upright.
                        changeToLandscape();
                        sensor_flag = false;
                    } else if (((orientation > 315) && (orientation < 360)) || ((orientation >= 0) && (orientation <
                            45))) {
                        // Likewise leaves both flags true, so rotation events are ignored until
                        // the device is tilted to landscape again.
                        changeToPortrait();
                        sensor_flag = true;
                    }
                    break;
            }
        }
    };

    /**
     * 画面旋转
     */
    public class OrientationSensorListener implements SensorEventListener {
        /**
         * Value sent when the reading is too close to flat to give an angle; handlerBoard treats
         * it as no change.
         */
        public static final int ORIENTATION_UNKNOWN = -1;

        private Handler rotateHandler;

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        /**
         * Events are posted to this handler; onCreate passes handlerBoard.
         */
        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // Nothing is sent while the last tilt already matches the layout; only a difference
            // between device tilt and layout can cause a rotation.
            if (sensor_flag == stretch_flag) {
                return;
            }
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            // The angle is trusted only when 4(X² + Y²) >= Z², i.e. the in-plane part is at least
            // half the gravity component along Z; a phone lying flat leaves -1.
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the y
            // value
            if (magnitude * 4 >= Z * Z) {
                // Degrees per radian, used to turn the atan2 result into degrees.
                float OneEightyOverPi = 57.29577957855f;
                // Example: held upright the sensor gives about (0, 9.8, 0), so X = 0, Y = -9.8,
                // atan2(9.8, 0) = 90 and the orientation is 0; turned on its side with (9.8, 0, 0)
                // the angle is 180 and the orientation is -90, normalised to 270 (landscape).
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
            if (rotateHandler != null) {
                // The angle travels in arg1 of message 888; the second argument is unused.
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }
    }

    /**
     * 页面初始化画面旋转
     */
    public class OrientationSensorListener2 implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        public OrientationSensorListener2() {
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        /**
         * Uses the same angle formula as OrientationSensorListener but never rotates the layout
         * itself; it only records the tilt and re-enables the rotating listener.
         */
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the y
            // value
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
            // The same ranges as handlerBoard: 225 to 315 means landscape, 315 to 45 means
            // upright, and -1 or any other angle leaves sensor_flag unchanged.
            if ((orientation > 225) && (orientation < 315)) {
                sensor_flag = false;
            } else if (((orientation > 315) && (orientation < 360)) || ((orientation >= 0) && (orientation < 45))) {
                sensor_flag = true;
            }
            // Once the tilt agrees with the current layout, the rotating listener removed after a
            // manual rotation is registered again; this check runs on every event.
            if (stretch_flag == sensor_flag) {
                sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * True when the last trusted tilt was upright and false when it was landscape; starting at
     * true matches the initial portrait layout, so no rotation happens until the device is tilted.
     */
    private boolean sensor_flag = true;

}

/*
 * Shows one live-class task: it loads the task details by task id, then sets up a video, slide
 * (PPT) or text layout chosen by the task type, and shows each layout's waiting, live or replay
 * state from the live state. After the details arrive, setData builds the tab pager and the
 * question list and enters the NIM chat room. Video tasks add a player, countdown timers,
 * accelerometer-driven rotation and a 30-second progress report. Slide tasks show pages in a pager
 * that cannot be swiped, and a teacher's page turns are sent to the chat fragment and the server.
 * Most state lives in fields that setData fills once and later callbacks read, chiefly liveState,
 * taskId, pptImgList and the two orientation flags.
 */
package com.zenlavex.startschool.ui.studyclass;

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
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import chatroom.helper.ChatRoomMemberCache;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.util.ScreenTool;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.squareup.otto.Subscribe;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.entity.StringBean;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib.widget.LocalViewPager;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.LivePlayerAdapter;
import com.zenlavex.startschool.blwsplayer.MyMediaController;
import com.zenlavex.startschool.blwsplayer.view.VideoViewContainer;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.entity.classbean.TaskDetailBean;
import com.zenlavex.startschool.event.SaveSendMsgEvent;
import com.zenlavex.startschool.event.ShowChatRoomQusEvent;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.frag.ChatRoomFragment;
import com.zenlavex.startschool.ui.frag.ChatRoomQuesListFragment;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.DateUtils;
import com.zenlavex.startschool.util.NetReceiver;
import com.zenlavex.startschool.util.NetUtils;
import com.zenlavex.common.utils.PlayAudioUtils;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity is its own prepared, status, play-error and ijk error listener for the player, the
 * click handler for most buttons and the callback for network changes, so each of those paths ends
 * in a method of this class.
 */
public class StudyLivePlayerActivity extends AppBaseActivity implements OnPreparedListener, IjkVideoView.OnVideoStatusListener, IjkVideoView.OnVideoPlayErrorLisener, IMediaPlayer.OnErrorListener,View.OnClickListener, NetReceiver.NetEvent {
    @BindView(R.id.videoview) IjkVideoView mVideoView;
    @BindView(R.id.lvp_content) LocalViewPager mLvpContent;
    @BindView(R.id.tab_fragment) TabLayout mFragmentTab;
    @BindView(R.id.page_back_iv) IconTextView mPageBackIv;
    @BindView(R.id.page_label_tv) TextView mPageLabelTv;
    @BindView(R.id.page_right_ll) LinearLayout mPageRightLl;
    @BindView(R.id.page_toolbar) RelativeLayout mPageToolbar;
    @BindView(R.id.ppt_background_layout)RelativeLayout mPptBackgroundLayout;
    @BindView(R.id.tv_background_lastcourse)TextView mTvBackgroundLastCourse;
    @BindView(R.id.itv_title_right)IconTextView mPageLabelRightRefresh;
    @BindView(R.id.rly_ppt_live)RelativeLayout mRlyPptLive;
    @BindView(R.id.lly_play_title)LinearLayout mLlTitle;
    @BindView(R.id.itv_back)IconTextView mItvBack;
    @BindView(R.id.itv_collect)IconTextView mItvCollect;
    @BindView(R.id.itv_share)IconTextView mItvShare;
    @BindView(R.id.iv_player_cover) ImageView mIvPlayerCover;
    @BindView(R.id.liveplayer_chatroom_tablayout_fra) FrameLayout mLiveplayerChatroomTablayoutFra;
    @BindView(R.id.liveplayer_chatroom_tabunderline) View mLiveplayerChatroomTabunderline;
    @BindView(R.id.tv_progress_page)TextView mTvProgressPage;
    @BindView(R.id.tv_total_page)TextView mTvTotalPage;
    @BindView(R.id.layout_blwsplayer_bg)RelativeLayout mLayoutBlwsPlayerBg;
    @BindView(R.id.itv_player_back)IconTextView mItvPlayerBack;
    @BindView(R.id.itv_player_collect)IconTextView mItvPlayerCollect;
    @BindView(R.id.itv_player_share)IconTextView mItvPlayerShare;
    @BindView(R.id.itv_start_play)IconTextView mItvStartPlay;
    @BindView(R.id.lly_player_tips)LinearLayout mLlyPlayerTips;
    @BindView(R.id.tv_function_tips)TextView mTvFunctionTips;
    @BindView(R.id.tv_bg_tip)TextView mTvBgTip;
    @BindView(R.id.tv_start_live_time)TextView mTvStartLiveTime;
    @BindView(R.id.lly_not_start_live)LinearLayout mLlyNotStartLive;
    @BindView(R.id.tv_video_live_over)TextView mVideoLiveOver;
    @BindView(R.id.progress_loading)ProgressBar mProgressLoading;
    @BindView(R.id.lly_tiplayout)LinearLayout mLlyTipLayout;
    @BindView(R.id.itv_last_ppt)IconTextView mItvLastPpt;
    @BindView(R.id.itv_next_ppt)IconTextView mItvNextPpt;
    @BindView(R.id.vp_ppt)LocalViewPager mVpPpt;
    @BindView(R.id.lly_study_live_content)LinearLayout mLlyStudyLiveContent;
    @BindView(R.id.et_question)EditText mEtQuestion;
    @BindView(R.id.layout_chat_room_question)
    LinearLayout mLayoutChatRoomQuestion;//交流题列表
    @BindView(R.id.lly_question_list_container) LinearLayout mLlyQuestionListContainer;//问题列表容器
    @BindView(R.id.itv_close_chat_room_question)IconTextView mItvCloseChatRoomQuestion;//关闭问题列表
    @BindView(R.id.lly_chat_room_question_send)LinearLayout mLlyChatRoomQuestionSend;//发送问题布局
    @BindView(R.id.tv_send_chat_room_question) TextView mTvSendChatRoomQuestion;//发送按钮
    @BindView(R.id.lly_refresh_question_list)LinearLayout mLlyRefreshQuestionList;//刷新按钮
    @BindView(R.id.ppt_player_coverimg)ImageView mPptPlayerCoverImg;
    @BindView(R.id.rly_play_control)RelativeLayout mRlyPlayControl;
    @BindView(R.id.tv_not_start_time)TextView mTvNotStartTime;
    @BindView(R.id.lly_ppt_un_start_live)LinearLayout mLlyPptNotStartLive;
    @BindView(R.id.live_over)TextView mTvLiveOver;
    @BindView(R.id.rly_control_bg)RelativeLayout mRlyControlBg;
    @BindView(R.id.container)VideoViewContainer mContainer;
    /**
     * Filled once by the detail request. onCompletion, showDaYi, setVideoShowOrHideView and
     * setVideoView read it again directly, so they rely on a successful parse having happened
     * first.
     */
    TaskDetailBean mTaskDetailBean; //任务详情

    /**
     * Created in setView and replaced in setVideoView. onResume acquires it and onPause releases
     * it, so it is held only while the screen is in the foreground.
     */
    private PowerManager.WakeLock mWakeLock = null; //点亮屏幕
    /**
     * One map per slide in server order, with keys view (an ImageView created once and reused by
     * the pager), id, sequence and url. A pager position is always an index into this list.
     */
    List<Map<String, Object>> pptImgList = new ArrayList<>();//ppt列表

    private String taskId;//任务id
    private String taskTitle;//任务标题
    private String courseId;//课程id
    private String parentId;//任务章节id
    /**
     * Starts as an empty string and is overwritten in setData with the room's video id. startPlay
     * hands it to the player only when it is not null.
     */
    private String vid = "";//视频vid
    private String liveRoomId;//直播间ID

    private String videoId;//视频id
    private String nimRoomId;//聊天室ID
    private String startTime;//直播开始时间
    private String entryTime;//直播可进入时间
    private String endTime;//直播结束时间
    private String courseTip;//小贴士
    /**
     * Both fields are set only in setVideoView, so they stay 0 for slide and text tasks. showDaYi
     * treats them as seconds.
     */
    private long videoTime;//视频总时长
    private long chatroomTotalTime;//直播总时长
    private int taskType;//教学任务模块Module
    /**
     * Moves from 0 to 1 when a start countdown finishes, and to -1 in showVideoRestartLive. Tap
     * handling, completion handling and page-sync rules all branch on it.
     */
    private int liveState;//直播状态 0 未开始 1正在直播 -1直播结束
    private boolean isTeacher;//是否是老师
    private boolean isHost; //是否是管理员
    MyMediaController mediaController;
    private ChatRoomQuesListFragment chatRoomQuesListFragment;
    /**
     * Stays false during a live session, so tapping a slide does nothing. The replay paths set it
     * to true, and only then does a tap open the full-screen image pager.
     */
    private boolean clickPpt = false;
    private LivePlayerAdapter livePlayerAdapter;
    /**
     * Kept in fields only so that onDestroy can cancel a countdown still running when the screen
     * closes.
     */
    private CountDownTimer startTimer;
    private CountDownTimer daYiTimer;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a context that is not an
     * activity.
     */
    public static void showPage(Context context,String taskid) {
        Intent i = new Intent(context, StudyLivePlayerActivity.class);
        i.putExtra("taskId", taskid);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * bind must come before setView, because quesListInitView wires bound views. The network
     * receiver is registered last and unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_live_player);
        ButterKnife.bind(this);
        BusHelper.getInstance().register(this);
        setSwipeBackEnable(false);
        getIntentData();
        setView();
        // The NetReceiver is given this activity, which implements NetReceiver.NetEvent, so
        // connectivity broadcasts can reach onNetChange.
        IntentFilter netIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        netReceiver = new NetReceiver(this);
        registerReceiver(netReceiver, netIntentFilter);
    }

    /**
     * This id is used for the detail request. setData later replaces it with the task id from the
     * response detail.
     */
    private void getIntentData() {
        taskId = getIntent().getStringExtra("taskId");
    }

    /**
     * The detail request runs asynchronously, so quesListInitView wires the question panel before
     * any task data exists. The wake lock created here is the one used by slide and text tasks.
     */
    private void setView() {
        //点亮屏幕
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);

        getDataFromNet();
        quesListInitView();
    }

    /**
     * 请求任务详情
     */
    private void getDataFromNet() {
        // The loading dialog opened here is closed at the end of the raw-string callback on every
        // branch, including a parse failure.
        showLoadingDialog();
        StudyApis.getInstance(mContext).getTaskDetail(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), taskId, new BaseApi.OnApiResponseListener<TaskDetailBean>() {
            // The typed listener is left empty. All handling happens in the second listener, which
            // receives the raw body and parses it with Gson itself.
            @Override
            public void onApiResponse(ApiEntity<TaskDetailBean> result) {

            }
        }, new BaseApi.OnApiResponseListener1() {
            @Override
            public void onApiResponse1(String response) {
                Gson gson = new Gson();
                try {
                    // A JsonSyntaxException is caught and only printed, which leaves
                    // mTaskDetailBean null and sends the flow to the request-failed toast.
                    mTaskDetailBean = gson.fromJson(response, TaskDetailBean.class);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }
                // Code 200 builds the screen, 300 shows the server-error text, and any other code
                // or an unparsed body shows the request-failed text. Only the 200 path goes on to
                // the chat room.
                if (mTaskDetailBean != null) {
                    if (mTaskDetailBean.getCODE() == 200) {
                        setData();
                    } else if(mTaskDetailBean.getCODE() == 300){
                        showToast(getString(R.string.server_error));
                    }
                    else {
                        showToast(getString(R.string.request_data_fail));
                    }
                } else {
                    showToast(getString(R.string.request_data_fail));
                }
                closeLoadingDialog();
            }
        });
    }

    /**
     * 数据初始化
     */
    private void setData() {
        // Order matters here. The type switch first makes the right container visible, then the
        // time, video, role and slide fields are read, then updateBackgroundView uses them, and
        // only after the pager and tabs exist is the chat room entered.
        if (mTaskDetailBean != null){
            taskType = mTaskDetailBean.getRESULT().getTaskInfo().getType(); //任务类型
            taskTitle = mTaskDetailBean.getRESULT().getTaskInfo().getName(); //任务标题
            courseId = String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getCourseId());
            parentId = String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getParentId());
            // When the detail object is missing, only the type, title, course id and parent id are
            // set: no layout, adapter, room entry or question list follows.
            if (mTaskDetailBean.getRESULT() != null && mTaskDetailBean.getRESULT().getTaskInfo().getDetail() != null) {
                liveRoomId = String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getChatRoomId());
                taskId = String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTaskId());
                // Type 2 is video, 3 is slides and 4 is text. Any other value leaves the layout as
                // the XML declares it.
                switch (taskType) {
                    case 2: //视频直播
                        setVideoView();
                        break;
                    case 3: //PPT直播
                        setPptView();
                        break;
                    case 4://文字直播
                        setTitleView();
                        break;
                }
                nimRoomId = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getYunxinRoomId();
                // startTime is kept as the display string the server gives. It is shown to the
                // user and also passed to DateUtils.compareNowTime to get the countdown length.
                startTime = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getStartTimeDes();
                entryTime = DateUtils.timeDate(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getEntryTime());
                endTime = DateUtils.timeDate(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getEndTime());
                courseTip = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getRoomInfo().getDescribe();
                vid = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getRoomInfo().getVideoId();
                videoId = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getRelationId();
                // Spaces are stripped before splitting on commas, so "a, b,c" becomes a, b and c.
                // An empty string gives one empty entry rather than an empty list.
                String[] adminAccounts = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getAdminAccount().replace(" ", "").split(",");
                ArrayList<String> hostAccounts = new ArrayList<>();
                for (int i = 0; i < adminAccounts.length; i++) {
                    hostAccounts.add(adminAccounts[i].replace(" ",""));//去除包含的空格
                }
                liveState = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getLiveState();//直播状态
                isTeacher = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().isIsTeacher();//是否是老师
                isHost = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().isIsAdmin();//是否是管理员
                String teacherNickName = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTeacherNickName();//教师姓名
                String teacherAvatar = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTeacherAvatar();//教师头像

                // The host list and teacher account are stored through PMNewsSpf, and onDestroy
                // resets both to null.
                PMNewsSpf.getInstance().updateHostAccounts(hostAccounts);//存储host用户组的列表
                PMNewsSpf.getInstance().updateTeacherAccount(String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTeacherAccount()));//存储大咖老师的ID
                // An empty course description hides the tab strip above the pager, and the same
                // flag goes to LivePlayerAdapter as showSingle.
                boolean showSingle; //课程示话题是否显示
                if (TextUtils.isEmpty(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getCourseDescribe())){
                    showSingle = true;
                    mLiveplayerChatroomTablayoutFra.setVisibility(View.GONE);
                }else{
                    showSingle = false;
                    mLiveplayerChatroomTablayoutFra.setVisibility(View.VISIBLE);
                }
                //PPT列表
                if (mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPPTList()!=null && mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPPTList().size()>0) {
                    pptImgList.clear();
                    for (int i = 0; i < mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPPTList().size(); i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("view", new ImageView(this));
                        map.put("id", mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPPTList().get(i).getId());
                        map.put("sequence", mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPPTList().get(i).getSequence());
                        map.put("url", mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPPTList().get(i).getUrl());
                        pptImgList.add(map);
                    }
                    //添加PPT
                    PptViewPagerAdapter vpAdapter = new PptViewPagerAdapter(pptImgList, this);
                    mVpPpt.setAdapter(vpAdapter);
                    //设置不可左右滑动
                    mVpPpt.disableLeftRightScroll();
                    if (pptImgList.size() > 0) {
                        // While live, the pager jumps to the slide whose id matches the current
                        // slide id. For ids 11, 12 and 13 with current id 12, it lands on index 1
                        // and shows "2". If no id matches, it stays on index 0.
                        if (liveState == 1) {//正在直播
                            for (int i = 0; i < pptImgList.size(); i++) {
                                if ((int) pptImgList.get(i).get("id") == mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getCurrentPPTId()) {
                                    mVpPpt.setCurrentItem(i);
                                    mTvProgressPage.setText(mVpPpt.getCurrentItem() + 1 + "");
                                    break;
                                }
                            }
                        } else {
                            mVpPpt.setCurrentItem(0);
                            mTvProgressPage.setText("1");
                        }
                        // The total is shown with a leading slash, so three slides read "/3" next
                        // to the progress text.
                        mTvTotalPage.setText("/" + pptImgList.size());
                    } else {
                        mTvProgressPage.setVisibility(View.GONE);
                        mTvTotalPage.setVisibility(View.GONE);
                    }
                }
                //设置后台视图
                updateBackgroundView(isTeacher,isHost);

                // The adapter receives the room ids, live state, roles, teacher details and course
                // text. Its first item is later checked for a ChatRoomFragment when page turns are
                // synced.
                livePlayerAdapter = new LivePlayerAdapter(getSupportFragmentManager(), liveRoomId, nimRoomId, liveState, isTeacher, isHost, teacherNickName, teacherAvatar, showSingle,
                        mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getRoomInfo().getAllow(), taskTitle, startTime, courseTip);
                livePlayerAdapter.setCourseOrTaskId(courseId, taskId);
                livePlayerAdapter.setCourseDescribe(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getCourseDescribe());
                mLvpContent.setAdapter(livePlayerAdapter);
                mFragmentTab.setupWithViewPager(mLvpContent);
                //登陆聊天室
                registerObservers(true);
                enterRoom();
                setDataToQuesListFragment(isTeacher, isHost);
            }
        }
    }

    /**
     * PPT
     */
    private void setPptView() {
        // Hides the video container and the text toolbar and routes the back, page-arrow and
        // replay views to onClick. Collect and share stay hidden even though they get listeners.
        mRlyPptLive.setVisibility(View.VISIBLE);//PPt
        mContainer.setVisibility(View.GONE);//视频
        mPageToolbar.setVisibility(View.GONE);//语音/文字
        mPptBackgroundLayout.setVisibility(View.VISIBLE); //PPT详情
        mItvCollect.setVisibility(View.GONE);//收藏
        mItvShare.setVisibility(View.GONE);//分享
        mItvBack.setOnClickListener(this);
        mItvCollect.setOnClickListener(this);
        mItvShare.setOnClickListener(this);
        mItvLastPpt.setOnClickListener(this); //上一页PPT
        mItvNextPpt.setOnClickListener(this); //下一页PPT
        mTvLiveOver.setOnClickListener(this); //直播已结束
    }

    /**
     * Video
     */
    private OrientationSensorListener listener;
    /**
     * Two listeners share the accelerometer. listener turns device rotation into screen rotation
     * through handlerBoard, and listener1 re-registers listener once the device is held the way
     * the screen already is.
     */
    private OrientationSensorListener2 listener1;
    private Sensor sensor;
    private Sensor sensor1;
    private SensorManager sm;
    private SensorManager sm1;
    private VideoViewContainer rl;
    /**
     * Sets up the player, its controller, the portrait size and the sensors. It runs only for
     * video tasks, before setData reads vid and liveState.
     */
    private void setVideoView() {
        videoTime = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTotalDuration();
        chatroomTotalTime = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTotalLiveTime();
        mRlyPptLive.setVisibility(View.GONE);//PPt
        mContainer.setVisibility(View.VISIBLE);//视频
        mPageToolbar.setVisibility(View.GONE);//顶部
        mProgressLoading.setVisibility(View.GONE);
        mediaController = new MyMediaController(this, false);
        mediaController.setIjkVideoView(mVideoView);
        mediaController.setAnchorView(mVideoView);
        mediaController.setInstantSeeking(false);
        mVideoView.setMediaController(mediaController);
        // The same view id that ButterKnife already bound, so the field keeps pointing at the same
        // view.
        mIvPlayerCover = (ImageView) findViewById(R.id.iv_player_cover);
        // When the room is already live, the controller starts in its living mode rather than its
        // replay mode.
        if (mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getLiveState() == 1) {
            mediaController.toggleVisibility(false, "living");
        }
        //设置进度显示
        mVideoView.setMediaBufferingIndicator(mProgressLoading);
        // 是否开启片尾功能
        mVideoView.setOpenTeaser(true);

        // 关闭手势
        mVideoView.setNeedGestureDetector(false);

        // 是否自动跳片头
        mVideoView.setAutoContinue(false);
        //设置视频尺寸层次
        mVideoView.setVideoLayout(0);
        //设置监听
        setVideoListener();
        //点亮屏幕
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Any held lock is released before the reference is replaced, so the old lock is not left
        // held without a way to release it.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        // Only the width is used for the portrait size. The height is fixed at 200 dp, the same
        // height changeToPortrait applies.
        int[] wh = ScreenTool.getNormalWH(this);
        w = wh[0];
        h = wh[1];
        adjusted_h = UiUtils.dip2px(mContext, 200);
        rl = (VideoViewContainer) findViewById(R.id.container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, adjusted_h);
        rl.setLayoutParams(layoutParams);
        //方向监听，驱动横竖屏切换
        sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // This listener posts each computed angle to handlerBoard as message 888, and handlerBoard
        // switches the screen orientation.
        listener = new OrientationSensorListener(handlerBoard);
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        //方向与当前屏幕一致时重新注册上面的监听
        sm1 = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor1 = sm1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener1 = new OrientationSensorListener2();
        // Both listeners are registered at SENSOR_DELAY_UI, and onDestroy unregisters both.
        sm1.registerListener(listener1, sensor1, SensorManager.SENSOR_DELAY_UI);
        mLayoutBlwsPlayerBg.setVisibility(View.VISIBLE);
        mItvPlayerBack.setOnClickListener(this);
        mItvPlayerCollect.setVisibility(View.GONE);
        mItvPlayerShare.setVisibility(View.GONE);
        mItvStartPlay.setVisibility(View.GONE);
    }

    /**
     * Screen width, screen height and portrait player height in pixels, set in setVideoView.
     */
    int w = 0;
    int h = 0;
    int adjusted_h = 0;

    private void setVideoListener() {
        // The activity is registered for prepared, status, play-error and ijk error callbacks.
        // onPrepared starts the progress report and applies the pending seek.
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnVideoStatusListener(this);
        mVideoView.setOnVideoPlayErrorLisener(this);
        mVideoView.setOnErrorListener(this);
        //播放状态监听
        mVideoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCompletion() {
                // After the live ends, completion just offers replay. During a live, a recording
                // shorter than the total live time moves to showDaYi for the rest; for example,
                // 3000 s of video in a 3600 s live. Otherwise replay is offered.
                if (liveState == -1) {
                    showVideoRestartLive();
                } else {
                    if (mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTotalDuration() < mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTotalLiveTime()) {
                        showDaYi();
                    } else {
                        showVideoRestartLive();
                    }
                }
            }
        });

        // A tap on the video sets the controller mode from liveState: after the live it shows the
        // replay mode, and before or during the live the living mode.
        mVideoView.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean isClock, boolean isControl) {
                switch (liveState) {
                    case -1:
                        //直播结束，显示‘重新直播’按钮直播
                        mediaController.toggleVisibility(false, "havelived");
                        break;
                    case 0:
                    case 1:
                        //直播未开始或进行中
                        mediaController.toggleVisibility(false, "living");
                        break;
                }
            }
        });

        //用于全屏和竖屏切换
        mediaController.setOnBoardChangeListener(new MyMediaController.OnBoardChangeListener() {
            @Override
            public void onPortrait() {
                // The rotation listener is unregistered before the switch, so the accelerometer
                // cannot undo the manual change until listener1 sees the device match the screen
                // again. The landscape switch runs from the dialog's onCancel callback, while
                // onConfirm only dismisses.
                CustomDialogShowMsg.showTitleMsg(StudyLivePlayerActivity.this, StudyLivePlayerActivity.this, "", "进入全屏后，不接收房间消息", "进入全屏", "取消", new CustomDialogShowMsg.CallBackDialog() {
                    @Override
                    public void onCancel(Dialog dialog) {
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
                // Returns to portrait. stretch_flag is set so listener1 re-registers the rotation
                // listener only once the device is upright again.
                sm.unregisterListener(listener);
                stretch_flag = true;
                changeToPortrait();
            }
        });
        //返回键监听
        mediaController.setOnBackListener(new MyMediaController.OnBackListener() {
            @Override
            public void onBack() {
                // In landscape, back returns to portrait. In portrait it closes the screen, and
                // any other requested orientation falls through without action.
                sm.unregisterListener(listener);//取消监听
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
    }

    /**
     * Text
     */
    private void setTitleView() {
        // A text task shows only the toolbar with the task title. Its back icon closes the screen
        // through onClick.
        mRlyPptLive.setVisibility(View.GONE);//PPt
        mContainer.setVisibility(View.GONE);//视频
        mPageToolbar.setVisibility(View.VISIBLE);//顶部
        mPageBackIv.setOnClickListener(this);
        mPageLabelTv.setText(taskTitle);
    }

    /**
     * 聊天室直播间发送问题界面初始化视图
     */
    private void quesListInitView() {
        // quesString is refreshed from the edit box after every change, and the send branch in
        // onClick reads that field rather than the view.
        mItvCloseChatRoomQuestion.setOnClickListener(this);
        mLlyRefreshQuestionList.setOnClickListener(this);
        mTvSendChatRoomQuestion.setOnClickListener(this);
        mEtQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // VerifyTool.getInputStr gives the text that onClick then checks with
                // TextUtils.isEmpty before sending.
                quesString = VerifyTool.getInputStr(mEtQuestion);
            }
        });
    }

    /**
     * 设置播放器后的PPT列表适配器
     */
    public class PptViewPagerAdapter extends PagerAdapter {
        List<Map<String, Object>> viewLists; //数据集
        Context context; //上下文
        final ArrayList<String> imgUrls = new ArrayList<>();

        public PptViewPagerAdapter(List<Map<String, Object>> lists, Context context) {
            this.viewLists = lists;
            this.context = context;
            if (viewLists.size() > 0) {
                for (int i = 0; i < pptImgList.size(); i++) {
                    imgUrls.add(pptImgList.get(i).get("url").toString());
                }
            }
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Only detaches the stored view. The same ImageView is added again when its page comes
            // back into range, and its image is reloaded then.
            ImageView x = (ImageView) viewLists.get(position).get("view");
            x.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.removeView(x);
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            final ImageView imageView = (ImageView) viewLists.get(position).get("view");
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderHelper.showImage(context, imageView, viewLists.get(position).get("url").toString(), R.drawable.loading_bg_big);
            // Index 0 puts the page view first among the container's children.
            view.addView(imageView, 0);
            //ppt点击事件
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the image pager at this slide with every slide URL and the view's
                    // measured size. This works only once a replay path has set clickPpt.
                    if (clickPpt) {
                        //传播图片url列表
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                        ImagePagerActivity.showPage(context, imgUrls, position, imageSize);
                    }
                }
            });
            return imageView;
        }
    }

    /**
     * 通用控制后台界面显示
     */
    private void updateBackgroundView(boolean isTeacher,boolean isHost) {
        // startDiffTime is the countdown length in milliseconds passed to the start timers. For
        // slide and text tasks, a viewer who is not the teacher posts TaskCompleteEvent as soon as
        // the page loads; video tasks do not.
        long startDiffTime = DateUtils.compareNowTime(startTime);
        DateUtils.compareNowTime(endTime);
        switch (taskType) {
            case 2: //视频直播
                setVideoShowOrHideView(startDiffTime);
                break;
            case 3: //PPT直播
                setPptShowOrHideView(startDiffTime, isTeacher,isHost);
                if (!isTeacher ){
                    BusHelper.getInstance().post(new TaskCompleteEvent(taskId));
                }
                break;
            case 4: //图文直播
                if (!isTeacher ){
                    BusHelper.getInstance().post(new TaskCompleteEvent(taskId));
                }
                break;
        }
    }

    /**
     * 任务完成
     */
    private void taskComplete() {
        // Posts TaskCompleteEvent only when the server accepts. A 300 code shows the server's
        // message, and other failures are silent.
        StudyApis.getInstance(mContext).taskComplete(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), taskId, new BaseApi.OnApiResponseListener<StringBean>() {
            @Override
            public void onApiResponse(ApiEntity<StringBean> result) {
                if (result.isOk()) {
                    BusHelper.getInstance().post(new TaskCompleteEvent(taskId));
                } else if (result.getCode() == 300) {
                    showToast(result.getResult().getMsg());
                }
            }
        });
    }

    /**
     * 设置视频直播 背景处理
     */
    private void setVideoShowOrHideView(long startDiffTime) {
        // Ended lives offer replay. Lives not yet started show the cover and start time and count
        // down to playback. Running lives join at the elapsed time, or move to showDaYi if the
        // recording has already run out.
        switch (liveState) {
            case -1: //直播已结束
                showVideoRestartLive();
                break;
            case 0://直播未开始，直播间未进入
                mIvPlayerCover.setVisibility(View.VISIBLE);//显示封面
                mRlyControlBg.setVisibility(View.VISIBLE);//控制表背景
                mLlyPlayerTips.setVisibility(View.VISIBLE);//提示
                mLlyNotStartLive.setVisibility(View.VISIBLE);//提示
                mVideoLiveOver.setVisibility(View.GONE);//直播结束
                mItvStartPlay.setVisibility(View.GONE);//开始播放
                mTvStartLiveTime.setText("直播时间:" + startTime);
                // Ticks are ignored, and only onFinish matters. It marks the live as running,
                // clears timeMask so playback starts at the beginning, and starts the player.
                CountDownTimer timer = new CountDownTimer(startDiffTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        mLlyPlayerTips.setVisibility(View.GONE);//提示
                        liveState = 1;
                        timeMask = 0;
                        startPlay();
                    }
                };
                timer.start();
                startTimer = timer;
                break;
            case 1://直播进行中
                // When the live has run for less time than the recording, playback joins at the
                // same point: 120 s elapsed gives timeMask 120000 ms. onPrepared applies it again
                // once the player is ready.
                if (mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getAlreadyLiveTime() < mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getTotalDuration()) {
                    timeMask = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getAlreadyLiveTime() * 1000;
                    mVideoView.seekTo(timeMask);
                    startPlay();
                } else {
                    // The recording has already ended, so the remaining live period is covered by
                    // showDaYi.
                    showDaYi();
                }
                break;
        }
    }

    /**
     * Pauses the player and shows the black cover with the green status text, hiding the
     * not-started and replay tips.
     */
    private void showDaYi() {
        mLayoutBlwsPlayerBg.setVisibility(View.VISIBLE);
        mVideoView.pause();//暂停播放
        mIvPlayerCover.setBackgroundColor(getResources().getColor(R.color.black));
        mIvPlayerCover.setVisibility(View.VISIBLE);//显示封面
        mLlyPlayerTips.setVisibility(View.VISIBLE);//提示
        mItvStartPlay.setVisibility(View.GONE);//开始播放
        mLayoutBlwsPlayerBg.findViewById(R.id.lly_not_start_live).setVisibility(View.GONE);
        mLlyPlayerTips.findViewById(R.id.tv_function_tips).setVisibility(View.GONE);
        mVideoLiveOver.setVisibility(View.GONE);//直播结束
        mTvBgTip.setVisibility(View.VISIBLE);
        mTvBgTip.setText("老师答疑中");
        mTvBgTip.setTextColor(Color.parseColor("#5bba54"));
        // Counts down the Q&A time left: chatroomTotalTime minus the larger of the elapsed live
        // time and videoTime, in seconds, converted to milliseconds. For example, 3600 s of live
        // time and 3000 s of video give 600000 ms, after which replay is offered. A zero or
        // negative difference finishes at once.
        long elapsedTime = Math.max(mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getAlreadyLiveTime(), videoTime);
        CountDownTimer timer = new CountDownTimer((chatroomTotalTime - elapsedTime) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                showVideoRestartLive();
            }
        };
        timer.start();
        // Stored so onDestroy can cancel it. When it finishes, showVideoRestartLive offers replay.
        daYiTimer = timer;
    }

    /**
     * 视频直播结束，显示重新直播
     */
    private void showVideoRestartLive() {
        //后台直播结束广播
        if(liveState == 1){
            // The broadcast is sent only when leaving the live state, and liveState becomes -1
            // right after, so repeat calls do not broadcast again.
            Intent intent =new Intent();
            intent.setAction("broadcast_liveEnd");
            sendBroadcast(intent);
        }

        // timeMask is reset so a replay started from this screen plays from the beginning. The
        // replay label set below is what onClick compares before calling startPlay.
        liveState = -1;
        mLayoutBlwsPlayerBg.setVisibility(View.VISIBLE);
        mIvPlayerCover.setVisibility(View.VISIBLE);//显示封面
        mRlyControlBg.setVisibility(View.VISIBLE);//控制表背景
        mLlyPlayerTips.setVisibility(View.VISIBLE);//提示
        mVideoLiveOver.setVisibility(View.VISIBLE);//直播结束
        mTvBgTip.setVisibility(View.GONE);
        mItvStartPlay.setVisibility(View.GONE);//开始播放
        mVideoLiveOver.setText("观看回放");
        mVideoLiveOver.setOnClickListener(this);//重新直播
        timeMask = 0;
    }

    /**
     * 播放视频
     */
    private void startPlay() {
        // Hides the overlay, turns on gestures and starts the player with vid. The loading bar
        // stays visible until onPrepared hides it.
        if (mVideoView != null) {
            mProgressLoading.setVisibility(View.VISIBLE);//显示加载进度
            mVideoView.setNeedGestureDetector(true);
            mLayoutBlwsPlayerBg.setVisibility(View.GONE);
            if (vid != null) {
                mVideoView.setVid(vid);
                mVideoView.start();
                mediaController.setCanShow(true);
            }
        }
    }

    /**
     * 设置PPT直播 背景处理
     */
    private void setPptShowOrHideView(long startDiffTime, boolean isTeacher, boolean isHost) {
        // Ended lives go to the replay view. Lives not yet started count down and then show the
        // page controls only to teachers and hosts. Running lives show the controls only when
        // isTeacher is true, hosts included or not.
        switch (liveState) {
            case -1: //直播已结束
                showPptRestartLive();
                break;
            case 0://直播未开始，直播间未进入
                mLlyTipLayout.setVisibility(View.VISIBLE);//提示
                mLlyPptNotStartLive.setVisibility(View.VISIBLE);//提示
                mTvLiveOver.setVisibility(View.GONE);//直播结束
                mTvNotStartTime.setText("直播时间:" + startTime);
                CountDownTimer timer = new CountDownTimer(startDiffTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        mLlyTipLayout.setVisibility(View.GONE);//提示
                        liveState = 1;
                        if (mVpPpt != null && pptImgList != null) {
                            mTvLiveOver.setVisibility(View.GONE);
                            mPptPlayerCoverImg.setVisibility(View.GONE);
                            //讲师界面
                            if (isTeacher || isHost) {
                                mRlyPlayControl.setVisibility(View.VISIBLE);
                            } else {
                                mRlyPlayControl.setVisibility(View.GONE);
                            }
                        }
                    }
                };
                timer.start();
                startTimer = timer;
                break;
            case 1://直播进行中
                if (isTeacher) {//教师
                    mRlyPlayControl.setVisibility(View.VISIBLE);
                } else {
                    mRlyPlayControl.setVisibility(View.GONE);
                }
                mPptPlayerCoverImg.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * PPT直播结束，显示重新直播
     */
    private void showPptRestartLive() {
        //后台直播结束广播
        if(liveState == 1){
            // Same one-time end broadcast as in the video path, guarded by the live state.
            Intent intent =new Intent();
            intent.setAction("broadcast_liveEnd");
            sendBroadcast(intent);
        }

        // Replay opens on the first slide, shows the page controls to every viewer and lets slides
        // be tapped to enlarge.
        if (mVpPpt != null && pptImgList != null) {
            mVpPpt.setCurrentItem(0);
            mTvProgressPage.setText("1");
            mTvLiveOver.setVisibility(View.GONE);
            mPptPlayerCoverImg.setVisibility(View.GONE);
            mRlyPlayControl.setVisibility(View.VISIBLE);
            clickPpt = true;
        }
        mPptBackgroundLayout.setVisibility(View.VISIBLE);//直播背景图
        mLlyTipLayout.setVisibility(View.VISIBLE);//提示
        mLlyPptNotStartLive.setVisibility(View.GONE);//隐藏
        mTvBackgroundLastCourse.setVisibility(View.GONE);
        mTvLiveOver.setVisibility(View.GONE);//直播结束
        mTvLiveOver.setText("观看回放");
        mTvLiveOver.setOnClickListener(this);//重新直播
    }

    /**
     * 列表问答页面，设置数据
     *
     * @param isTeacher
     * @param isHost
     */
    private void setDataToQuesListFragment(boolean isTeacher, boolean isHost) {
        // The 95 passed to setPadding is in pixels. The fragment gets the role flags and both room
        // ids as arguments, and the field keeps it so the send and refresh paths can call
        // startPlayRefresh on it.
        mLlyQuestionListContainer.setPadding(0, 0, 0, 95);
        mLlyChatRoomQuestionSend.setVisibility(View.VISIBLE);
        mLlyRefreshQuestionList.setVisibility(View.VISIBLE);
        chatRoomQuesListFragment = new ChatRoomQuesListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeacher", isTeacher);
        bundle.putBoolean("isHost", isHost);
        bundle.putString("liveRoomId", liveRoomId);
        bundle.putString("nimRoomId", nimRoomId);
        chatRoomQuesListFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added into lly_question_list_container, which the close button and the
        // bus event show or hide through the panel's parent layout.
        fragmentManager.beginTransaction().add(R.id.lly_question_list_container, chatRoomQuesListFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isHeld checks keep acquire and release paired across repeated resume and pause
        // calls.
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire(); //点亮屏幕
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Undoes everything set up for the session: the report timer, the bus, the chat room
        // observers, the network receiver, the shared accounts and room id, audio playback, the
        // start countdown, the orientation listeners, the player, and pending delayed saves.
        super.onDestroy();
        stopTimeTongji();
        BusHelper.getInstance().unregister(this);
        registerObservers(false);//注销监听
        unregisterReceiver(netReceiver);//注销网络变化广播
        PMNewsSpf.getInstance().updateTeacherAccount(null);//清空大咖老师的ID
        PMNewsSpf.getInstance().updateHostAccounts(null);//清空host用户组的列表
        PMNewsSpf.getInstance().updateMyNimAccount(null);//清空自己的nimID
        PMNewsSpf.getInstance().updateChatRoomSelectQues(null); //清空自己的选择问题
        PMNewsSpf.getInstance().updateCurrentNimRoomId(null); // 清空当前房间信息
        PlayAudioUtils.getInstance().playEndOrFail();
        if (startTimer != null) {
            startTimer.cancel();
        }
        if (daYiTimer != null) {
            daYiTimer.cancel();
        }
        if (sm != null) {
            sm.unregisterListener(listener);
        }
        if (sm1 != null) {
            sm1.unregisterListener(listener1);
        }
        if (mVideoView != null) {
            mVideoView.destroy();
        }
        // mHandler exists only after the first SaveSendMsgEvent. Clearing it drops any one-second
        // delayed save still waiting.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the question panel is open, back only hides it. The event is not passed to super,
        // so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLayoutChatRoomQuestion.getVisibility() == View.VISIBLE) {
            mLayoutChatRoomQuestion.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 控制 问题列表的显示
     *
     * @param showChatRoomQusEvent
     */
    @Subscribe
    public void controlShowQuesList(ShowChatRoomQusEvent showChatRoomQusEvent) {
        // An Otto subscriber, active between the register in onCreate and the unregister in
        // onDestroy.
        mLayoutChatRoomQuestion.setVisibility(showChatRoomQusEvent.isShow ? View.VISIBLE : View.GONE);
    }
    /**
     * 保存自己发送的消息
     */
    Handler mHandler;
    /**
     * mHandler is created on the first event with new Handler(), which binds to the looper of the
     * thread that delivers the event.
     */
    @Subscribe
    public void saveSendMsg(SaveSendMsgEvent saveSendMsgEvent) {
        final ChatRoomMessage msg = saveSendMsgEvent.message;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Each sent message schedules its own save one second later, and onDestroy removes any
        // save still pending.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                saveTeacherMsg(msg);
            }
        }, 1000);
    }

    /**
     * 老师消息保存
     *
     * @param msg
     */
    private void saveTeacherMsg(ChatRoomMessage msg) {
        // Type codes are 0 for audio with its URL and duration, 1 for text with its content, and 2
        // for image with its URL. Other message types return without saving. The duration stays
        // empty for anything but audio.
        String type;
        String info;
        String duration = "";
        if (msg.getMsgType() == MsgTypeEnum.audio) {//语音信息
            type = String.valueOf(0);
            AudioAttachment audioAttachment = ((AudioAttachment) msg.getAttachment());
            info = audioAttachment.getUrl();
            duration = String.valueOf(audioAttachment.getDuration());
        } else if (msg.getMsgType() == MsgTypeEnum.text) {
            type = String.valueOf(1);
            info = (msg.getContent());
        } else if (msg.getMsgType() == MsgTypeEnum.image) {
            type = String.valueOf(2);
            ImageAttachment imageAttachment = ((ImageAttachment) msg.getAttachment());
            info = imageAttachment.getUrl();
        } else {
            return;
        }
        LogUtils.d("TeacherMSG---> duration" + duration + "---info:" + info);
        // Nothing is sent when the text or URL is empty. The PPT id is sent as an empty string
        // when there are no slides, because getPptId returns -1.
        if (!TextUtils.isEmpty(info)) {
            StudyApis.getInstance(getApplicationContext()).saveSendMsg(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()),
                    courseId, taskId, getPptId() == -1 ? "" : String.valueOf(getPptId()), type, info, duration, new BaseApi.OnApiResponseListener<ApiEntity>() {
                        @Override
                        public void onApiResponse(ApiEntity<ApiEntity> result) {
                            if (result.isOk()) {
                                LogUtils.d("保存老师消息:" + result.getCode() + "--" + result.getMsg());
                            } else {
                                LogUtils.d("保存老师消息:" + result.getCode() + "--" + result.getMsg());
                            }
                        }
                    });
        }

    }

    @Override
    public void onClick(View view) {
        // The three back icons all finish the activity, whichever layout is showing.
        switch (view.getId()) {
            case R.id.page_back_iv:
            case R.id.itv_back:
            case R.id.itv_player_back:
                finish();
                break;
            case R.id.tv_send_chat_room_question: //发送
                // The send button is disabled while the question is posted and enabled again in
                // the success dialog's callback, which also refreshes the question list.
                if (!TextUtils.isEmpty(quesString)) {
                    mTvSendChatRoomQuestion.setEnabled(false);
                    showLoadingDialog("发送中...");
                    CourseApis.getInstance(this, this).ChatRoomCommitQues("ttt", courseId, liveRoomId, quesString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                        @Override
                        public void onApiResponse(ApiEntity<EmptyBean> result) {
                            closeLoadingDialog();
                            if (result.isOk()) {
                                mEtQuestion.setText("");
                                CustomToastDialog.showCustomToastDialogOk("发送成功!", StudyLivePlayerActivity.this, 2, new CustomToastDialog.DialogOkHaveShowListener() {
                                    @Override
                                    public void haveShow(CustomToastDialog customDialog) {
                                        mTvSendChatRoomQuestion.setEnabled(true);
                                        if (chatRoomQuesListFragment != null) {
                                            chatRoomQuesListFragment.startPageRefresh();
                                        }
                                        customDialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    showToast("问题不能为空");
                }
                break;
            case R.id.lly_refresh_question_list: //刷新列表
                if (chatRoomQuesListFragment != null) {
                    chatRoomQuesListFragment.startPageRefresh();
                }
                break;
            case R.id.itv_close_chat_room_question:
                // Closing the panel also moves the content pager back to its first tab.
                mLayoutChatRoomQuestion.setVisibility(View.GONE);
                mLvpContent.setCurrentItem(0);
                break;
            case R.id.tv_video_live_over: //直播结束
                // The text check makes this a replay action only after showVideoRestartLive has
                // set the label.
                if (mVideoLiveOver.getText().equals("观看回放")) {
                    startPlay();
                }
                break;
            case R.id.itv_last_ppt: //左边点击
                switchPPT(false);
                break;
            case R.id.itv_next_ppt: //右边点击
                switchPPT(true);
                break;
            case R.id.live_over: //观看回放
                // Replay for slides moves to the first page, shows the controls and allows
                // tap-to-enlarge, as showPptRestartLive does.
                if (mTvLiveOver.getText().equals("观看回放") && mVpPpt != null && pptImgList != null) {
                    mVpPpt.setCurrentItem(0);
                    mTvProgressPage.setText("1");
                    mTvLiveOver.setVisibility(View.GONE);
                    mPptPlayerCoverImg.setVisibility(View.GONE);
                    mRlyPlayControl.setVisibility(View.VISIBLE);
                    clickPpt = true;
                }
                break;
        }
    }

    /**
     * 切换PPT （isNext true为下一页 false 为上一页）
     */
    private void switchPPT(boolean isNext) {
        // The page is moved before getPptId and getPptSequence are read, so the synced values
        // belong to the new page. With five slides at index 4, "next" only shows the is_last
        // toast.
        if (isNext) { //下一页
            if (mVpPpt.getCurrentItem() < pptImgList.size() - 1) {
                mVpPpt.setCurrentItem(mVpPpt.getCurrentItem() + 1);
                mTvProgressPage.setText("" + (mVpPpt.getCurrentItem() + 1));
                sendSwitchPPTMsg(getPptId(), getPptSequence());
            } else {
                showToast(R.string.is_last);
            }
        } else { //上一页
            if (mVpPpt.getCurrentItem() > 0) {
                mVpPpt.setCurrentItem(mVpPpt.getCurrentItem() - 1);
                mTvProgressPage.setText("" + (mVpPpt.getCurrentItem() + 1));
                sendSwitchPPTMsg(getPptId(), getPptSequence());
            } else {
                showToast(R.string.is_first);
            }
        }
    }

    /**
     * 同步 PPT ID
     * 只有老师在直播未结束时操作PPT 才同步PPT ID
     *
     * @param pptId
     */
    private void sendSwitchPPTMsg(int pptId, int pptSequence) {
        // Only a teacher before the live ends syncs pages. The chat fragment at adapter position 0
        // sends the room message, and saveSendMsg with empty type, info and duration records just
        // the slide id.
        if (liveState != -1 && isTeacher) {
            //直播未结束，而且是老师
            if (livePlayerAdapter != null && livePlayerAdapter.getItem(0) instanceof ChatRoomFragment) {
                ((ChatRoomFragment) livePlayerAdapter.getItem(0)).sendSwitchPPTMsg(pptId, pptSequence);
            }
            StudyApis.getInstance(getApplicationContext()).saveSendMsg(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()),
                    courseId, taskId, String.valueOf(pptId), "", "", "", new BaseApi.OnApiResponseListener<ApiEntity>() {
                        @Override
                        public void onApiResponse(ApiEntity<ApiEntity> result) {
                            if (result.isOk()) {
                                LogUtils.d("同步pptid成功:" + result.getCode() + "--" + result.getMsg());
                            } else {
                                LogUtils.d("同步pptid失败:" + result.getCode() + "--" + result.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 切换到指定ID的PPT页
     *
     * @param pptId
     */
    public void selectPptPage(int pptId) {
        // Finds the page by slide id, and an unknown id leaves the page unchanged. If the replay
        // label is visible, the controls and tap-to-enlarge are also turned on.
        if (mVpPpt != null && pptImgList != null && pptImgList.size() > 0) {
            for (int i = 0; i < pptImgList.size(); i++) {
                if ((int) pptImgList.get(i).get("id") == pptId) {
                    mVpPpt.setCurrentItem(i);
                    mTvProgressPage.setText("" + (mVpPpt.getCurrentItem() + 1));
                    break;
                }
            }
        }
        if (mTvLiveOver.getVisibility() == View.VISIBLE) {//老师PPT同步直播结束播放PPT
            if (mTvLiveOver.getText().equals("观看回放")) {
                mTvLiveOver.setVisibility(View.GONE);
                mPptPlayerCoverImg.setVisibility(View.GONE);
                mRlyPlayControl.setVisibility(View.VISIBLE);
                clickPpt = true;
            }
        }
    }

    /**
     * Returns -1 when there are no slides, which saveTeacherMsg turns into an empty id.
     */
    public int getPptId() {//当前PPTID
        return pptImgList.size() > 0 ? (int) pptImgList.get(mVpPpt.getCurrentItem()).get("id") : -1;
    }

    /**
     * True only for a slide task whose live state is currently 1.
     */
    public boolean isPptLive() {
        return taskType == 3 && liveState == 1;
    }

    /**
     * 获取PPT 的 Sequence
     */
    public int getPptSequence() {//当前PPT序号
        // Reads the sequence of the current page. switchPPT calls it only after a page move, when
        // the list has entries.
        return (int) pptImgList.get(mVpPpt.getCurrentItem()).get("sequence");
    }

    //视频
    private long timeMask;

    @Override
    public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {
        // The full-screen button is disabled first. Each reason then maps to a message, and every
        // dialog from sendMessage closes the activity.
        mediaController.findViewById(R.id.landscape).setEnabled(false);//视频播放错误禁用全屏
        switch (errorReason.getType()) {
            case BITRATE_ERROR: // 图层回调,设置的码率错误
                sendMessage("设置的码率错误");
                break;
            case CAN_NOT_CHANGE_BITRATE: // 图层回调,未开始播放视频不能切换码率
                sendMessage("未开始播放视频不能切换码率");
                break;
            case CAN_NOT_CHANGE_HLS_SPEED: // 图层回调,未开始播放视频不能切换播放速度
                sendMessage("未开始播放视频不能切换播放速度");
                break;
            case CHANGE_EQUAL_BITRATE: // 图层回调,切换码率相同
                sendMessage("切换码率相同");
                break;
            case CHANGE_EQUAL_HLS_SPEED: // 图层回调,切换播放速度相同
                sendMessage("切换播放速度相同");
                break;
            case HLS_15X_URL_ERROR: // 图层回调,1.5倍当前码率视频正在编码中
                sendMessage("1.5倍当前码率视频正在编码中");
                break;
            case HLS_15X_ERROR: // 图层回调,视频不支持1.5倍当前码率播放
                sendMessage("视频不支持1.5倍当前码率播放");
                break;
            case HLS_15X_INDEX_EMPTY: // 图层回调,视频不支持1.5倍自动码率播放
                sendMessage("视频不支持1.5倍自动码率播放");
                break;
            case HLS_SPEED_TYPE_NULL: // 图层回调, 请设置播放速度
                sendMessage("请设置播放速度");
                break;
            case LOCAL_VIEWO_ERROR: // 图层回调, 本地视频文件损坏
                sendMessage("本地视频文件损坏");
                break;
            case M3U8_15X_LINK_NUM_ERROR: // 图层回调, HLS 1.5倍播放地址服务器数据错误
                sendMessage("HLS 1.5倍播放地址服务器数据错误");
                break;
            case M3U8_LINK_NUM_ERROR: // 图层回调, HLS 播放地址服务器数据错误
                sendMessage("HLS 播放地址服务器数据错误");
                break;
            case MP4_LINK_NUM_ERROR: // 图层回调, MP4 播放地址服务器数据错误
                sendMessage("MP4 播放地址服务器数据错误");
                break;
            case NETWORK_DENIED: // 图层回调,无法连接网络
                sendMessage("无法连接网络");
                break;
            case NOT_LOCAL_VIDEO: // 图层回调, 找不到本地下载的视频文件，请连网后重新下载或播放
                sendMessage("找不到本地下载的视频文件，请连网后重新下载或播放");
                break;
            case NOT_PERMISSION: // 图层回调,没有权限，不能播放该视频
                sendMessage("没有权限，不能播放该视频");
                break;
            case OUT_FLOW: // 图层回调,流量超标
                sendMessage("流量超标");
                break;
            case QUESTION_JSON_ERROR: // 图层回调,问答数据加载为空
                sendMessage("问答数据加载为空");
                break;
            case QUESTION_JSON_PARSE_ERROR: // 图层回调, 问答数据格式化错误
                sendMessage("问答数据格式化错误");
                break;
            case LOADING_VIDEO_ERROR: // 图层回调,视频信息加载过程中出错
                sendMessage("视频信息加载过程中出错");
                break;
            case START_ERROR: // 图层回调,开始播放视频错误，请重试
                sendMessage("开始播放视频错误，请重试");
                break;
            case TIMEOUT_FLOW: // 图层回调,账号过期
                sendMessage("账号过期");
                break;
            case USER_TOKEN_ERROR: // 图层回调,没有设置用户数据
                sendMessage("没有设置用户数据");
                break;
            case VIDEO_NULL: // 图层回调, 视频信息为空
                sendMessage("视频信息为空");
                break;
            case VIDEO_STATUS_ERROR: // 图层回调, 视频状态错误
                sendMessage("视频状态错误");
                break;
            case VID_ERROR: // 图层回调,设置的vid错误
                sendMessage("设置的vid错误");
                break;
        }

        return true;
    }

    @Override
    public void onStatus(int status) {

    }

    /**
     * The text goes into a what-1 message, so the dialog is built in handler's handleMessage.
     */
    private void sendMessage(String info) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("msg", info);
        msg.setData(data);
        msg.what = 1;
        handler.sendMessage(msg);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Both callbacks dismiss and finish, so any play error ends the screen
                    // whichever button is pressed.
                    CustomDialogShowMsg.showTitleMsg(StudyLivePlayerActivity.this, StudyLivePlayerActivity.this, null,
                            msg.getData().getString("msg"), null, "确定", new CustomDialogShowMsg.CallBackDialog() {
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

            }
        }
    };

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer arg0) {
        // Starts the 30-second report (startTimeTongji ignores repeats) and applies timeMask, a
        // millisecond offset where 0 means play from the start.
        mProgressLoading.setVisibility(View.GONE);
        startTimeTongji();
        if (timeMask != 0) {
            mVideoView.seekTo(timeMask);
        }
    }


    //加入聊天室IM
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            // Events for other rooms are ignored. For this room, the status name is logged and no
            // other branch takes action.
            if (chatRoomStatusChangeData.roomId.equals(nimRoomId)) {
                if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) { //正在连接

                } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {//登陆中

                }
                LogUtil.i(TAG, "chat room online status changed to " + chatRoomStatusChangeData.status.name());
            }
        }
    };

    /**
     * A kick-out shows the reason and goes through clearChatRoom, which clears the member cache
     * and finishes.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() { //被踢出聊天室
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            Toast.makeText(StudyLivePlayerActivity.this, "被踢出聊天室，原因:" + chatRoomKickOutEvent.getReason(), Toast.LENGTH_SHORT).show();
            clearChatRoom();
        }
    };

    /**
     * One method both registers and unregisters, depending on the flag: setData passes true and
     * onDestroy passes false.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    private void enterRoom() {
        // hasEnterSuccess is false until onSuccess runs, and enterRequest holds the pending entry
        // until onLoginDone clears it.
        hasEnterSuccess = false;
        EnterChatRoomData data = new EnterChatRoomData(nimRoomId);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 2);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // On success, the room id and the user's own NIM account are stored through
                // PMNewsSpf, and the member goes to ChatRoomMemberCache. onDestroy resets the
                // stored values.
                onLoginDone();
                roomInfo = result.getRoomInfo();
                ChatRoomMember member = result.getMember();
                member.setRoomId(roomInfo.getRoomId());

                PMNewsSpf.getInstance().updateCurrentNimRoomId(roomInfo.getRoomId());
                roomUserCount = roomInfo.getOnlineUserCount();
                ChatRoomMemberCache.getInstance().saveMyMember(member); //保存自己信息
                PMNewsSpf.getInstance().updateMyNimAccount(member.getAccount());//保存自己的nimID
                hasEnterSuccess = true;
            }

            @Override
            public void onFailed(int code) {
                LogUtil.ui("enter chat room failed, callback code=" + code);
                onLoginDone();
                // Code 13003 and 404 each get their own message, and any other code shows it in a
                // generic one. Every failure and exception finishes the screen.
                if (code == 13003) {
                    Toast.makeText(StudyLivePlayerActivity.this, "你已被拉入黑名单，不能再进入", Toast.LENGTH_SHORT).show();
                } else if (code == 404) {
                    Toast.makeText(StudyLivePlayerActivity.this, "聊天室不存在", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StudyLivePlayerActivity.this, "进入聊天室失败，请重试, code：" + code, Toast.LENGTH_SHORT).show();
                }
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                Toast.makeText(StudyLivePlayerActivity.this, "进入聊天室错误，请重试, code：" + exception.getMessage(),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Runs in every outcome, so enterRequest never outlives the entry attempt.
     */
    private void onLoginDone() {
        enterRequest = null;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, then the room is exited and its member cache cleared.
        super.onBackPressed();
        logoutChatRoom();
    }

    private void logoutChatRoom() {
        NIMClient.getService(ChatRoomService.class).exitChatRoom(nimRoomId);
        clearChatRoom();
    }

    /**
     * Public, and also reached from the kick-out observer. Both paths end with finish.
     */
    public void clearChatRoom() {
        ChatRoomMemberCache.getInstance().clearRoomCache(nimRoomId);
        finish();
    }

    private boolean hasEnterSuccess;
    private String quesString; //问题内容
    private String info;
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    private ChatRoomInfo roomInfo; //聊天室信息
    private int roomUserCount; //在线观看人数

    //竖屏监听
    private Handler handlerBoard = new Handler() {
        // Message 888 carries the angle in arg1. 225 to 315 switches to landscape, and 315 to 360
        // or 0 to 45 switches to portrait; so 270 goes landscape and 20 goes portrait. Angles from
        // 45 to 225, the exact boundaries and the unknown -1 change nothing.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 888:
                    int rotation = msg.arg1;
                    if (rotation > 45 && rotation < 135) {
                    } else if (rotation > 135 && rotation < 225) {
                    } else if (rotation > 225 && rotation < 315) {
                        sensor_flag = false;
                        changeToLandscape();
                    } else if ((rotation > 315 && rotation < 360) || (rotation > 0 && rotation < 45)) {
                        sensor_flag = true;
                        changeToPortrait();
                    }
                    break;
            }
        }
    };

    /**
     * sensor_flag follows the device and stretch_flag follows the screen. The rotation listener
     * acts only while they differ, and listener1 re-registers it when they match.
     */
    private boolean sensor_flag = true;//当前水平方向：true:竖屏；false:横屏
    private boolean stretch_flag = true;//上一个水平方向：true:竖屏；false:横屏

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies video layout 0 and hides the controller after each configuration change that
        // reaches the activity.
        if (mVideoView != null) {
            mVideoView.setVideoLayout(0);
            mediaController.hide();
        }
    }

    /**
     * 变成横屏
     */
    public void changeToLandscape() {
        // Hides the content below the player, fills the screen with the container and sets the
        // full-screen flags. stretch_flag is then false, recording a landscape screen.
        mLlyStudyLiveContent.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        int[] wh = ScreenTool.getNormalWH(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wh[0], wh[1]);
        rl.setLayoutParams(layoutParams);
        full(true);
        stretch_flag = false;
    }

    public void changeToPortrait() {
        // Restores the 200 dp portrait height used in setVideoView and clears the full-screen
        // flags.
        mLlyStudyLiveContent.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int[] wh = ScreenTool.getNormalWH(this);
        int h = UiUtils.dip2px(this, 200);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wh[0], h);
        rl.setLayoutParams(layoutParams);
        full(false);
        stretch_flag = true;
    }

    private void full(boolean enable) {
        // FLAG_FULLSCREEN is toggled through the window attributes, and FLAG_LAYOUT_NO_LIMITS
        // through addFlags and clearFlags.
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
     * Computes the same angle as OrientationSensorListener on every event but only updates
     * sensor_flag. Whenever device and screen agree, it registers the rotation listener again.
     */
    public class OrientationSensorListener2 implements SensorEventListener {

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;
        public static final int ORIENTATION_UNKNOWN = -1;

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            final float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            float magnitude = X * X + Y * Y;
            // The angle is used only when the horizontal part of gravity is at least half the
            // vertical part, so a phone lying flat keeps -1. Raw values 9.8, 0, 0 give X -9.8 and
            // Y 0, atan2 gives 180 degrees, and 90 - 180 wraps to 270, which is landscape.
            if (magnitude * 4 >= Z * Z) {
                float OneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
                orientation = 90 - Math.round(angle);
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            //横屏0-90-180-270-360
            if (orientation > 225 && orientation < 315) {
                sensor_flag = false;
            } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                sensor_flag = true;
            }
            //方向与当前屏幕一致时恢复旋转监听
            if (stretch_flag == sensor_flag) {
                sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }
    /**
     * Runs only while device and screen orientation differ. It posts every computed angle,
     * including -1 for a flat phone, to handlerBoard as message 888.
     */
    public class OrientationSensorListener implements SensorEventListener {

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;
        public static final int ORIENTATION_UNKNOWN = -1;

        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            //只在方向与当前屏幕不一致时处理
            if (sensor_flag == stretch_flag) {
                return;
            }
            final float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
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

            if (rotateHandler != null) {
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }
    }

    /*网络变化监听*/
    private NetReceiver netReceiver;
    /**
     * With no network, the start button is shown only where the tip layout is hidden, which is the
     * playing-video case.
     */
    @Override
    public void onNetChange(int netWorkState) {
        // NETWORK_NONE means no network. NETWORK_MOBILE is the case the dialog text calls
        // 2G/3G/4G. NETWORK_WIFI only resumes playback.
        switch (netWorkState) {
            case NetUtils.NETWORK_NONE: //无网络
                CustomToastDialog.showCustomToastDialogError("当前没有网络", this);
                mLayoutBlwsPlayerBg.setVisibility(View.VISIBLE);
                if (mLlyPlayerTips.getVisibility() == View.GONE) {//视频直播
                    mItvStartPlay.setVisibility(View.VISIBLE);
                }
                break;
            case NetUtils.NETWORK_MOBILE:
                // With mobile data not allowed in PMNewsSpf, a playing video is paused and the
                // dialog's onCancel resumes it, while onConfirm leaves it paused. When mobile data
                // is allowed, nothing changes.
                if (!PMNewsSpf.getInstance().isEnableNetMobile()) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                        CustomDialogShowMsg.showTitleMsg(this, this, "网络提醒", "您目前使用2G/3G/4G网络观看视频。确定要继续观看吗?", "确定",
                                "取消", new CustomDialogShowMsg.CallBackDialog() {
                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        dialog.dismiss();
                                        if(!mVideoView.isPlaying()){
                                            mVideoView.resume();
                                        }
                                    }

                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        if (!mVideoView.isPlaying()) {
                            mVideoView.resume();
                        }
                    }
                }
                break;
            case NetUtils.NETWORK_WIFI:
                if (!mVideoView.isPlaying()) {
                    mVideoView.resume();
                }
                break;

        }
    }

    /**
     * The timer runs first at once and then every 30000 ms. It is started only once, and
     * stopTimeTongji cancels it and nulls the field, because a cancelled Timer cannot be scheduled
     * again.
     */
    private Timer timeTongji;
    private void startTimeTongji(){
        if(timeTongji == null){
            timeTongji = new Timer();
            timeTongji.schedule(new MyTimerTaskTongji(), 0, 30000);
        }
    }

    private void stopTimeTongji(){
        if(timeTongji != null){
            timeTongji.cancel();
            timeTongji = null;
        }
    }

    /**
     * Runs on the thread that created the activity, so the player is read there rather than on the
     * timer thread. The position is sent in seconds: 95400 ms becomes 95. Nothing is sent when no
     * user is logged in.
     */
    private Handler handlerTongji = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PMNewsSpf.getInstance().isUserLogin()) { //用户已经登录
                final long nowSeekPos = mVideoView.getCurrentPosition() / 1000;
                //当前播放的进度
                StudyApis.getInstance(mContext).updateVideoStudyRecord(TAG, taskId, videoId, String.valueOf(nowSeekPos), String.valueOf(mVideoView.getWatchTimeDuration()), new BaseApi.OnApiResponseListener<String>() {
                    @Override
                    public void onApiResponse(ApiEntity<String> result) {
                        if (result.isOk()) {
                            LogUtils.d("学习班直播播放进度记录：" + videoId + "----->" + nowSeekPos + ":" + mVideoView.getWatchTimeDuration());
                        }
                    }
                });
            }
        }
    };

    /**
     * Runs on the Timer's own thread and only posts an empty message, leaving the work to
     * handlerTongji.
     */
    class MyTimerTaskTongji extends TimerTask {// 定时上报播放进度
        @Override
        public void run() {
            handlerTongji.obtainMessage().sendToTarget();
        }
    }
}

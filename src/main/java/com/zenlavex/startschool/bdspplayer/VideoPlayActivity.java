/*
 * Ties the player to the course tabs through outside signals. The intro tab reports the course
 * through a static listener, and the directory sends its lesson list and chosen lesson over the
 * Otto bus. A chosen lesson flows through changePos, getVideoInfoById and play to onPrepared,
 * which seeks to the saved mark and starts at most one of two main-thread loops: the trial check
 * or the progress report. freePlayType, currentTimeMask and permitTryTime are set before play and
 * read in onPrepared. stopTimers ends both loops for each new lesson, at the trial's end and on
 * destroy.
 */
package com.zenlavex.startschool.bdspplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.squareup.otto.Subscribe;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib.widget.LocalViewPager;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.PlayerSourceAdapter;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.entity.VideoInfoEntity;
import com.zenlavex.startschool.event.ChangeVidEvent;
import com.zenlavex.startschool.event.GetVideoListEvent;
import com.zenlavex.startschool.listener.OnChangeCurrentPlayPos;
import com.zenlavex.startschool.listener.OnGetCourseDetailListener;
import com.zenlavex.startschool.listener.OnStudyRightNowListener;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.frag.CourseDetailIntroFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CustomToastDialog;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The course player of player type 0, opened with the course's id (key_courseId). It shows the
 * same intro / directory / comment tabs as BlwsPlayerActivity and follows its rules: a lesson is
 * played from the video info the server gives, a trial stops at its seconds, and the progress is
 * reported every minute for a user who may watch the whole course.
 */
public class VideoPlayActivity extends AppBaseActivity implements OnGetCourseDetailListener, OnPreparedListener,
        View.OnClickListener {

    /**
     * Static listeners set from outside; each one is skipped when null.
     */
    private static OnChangeCurrentPlayPos sOnChangeCurrentPlayPos;
    private static OnStudyRightNowListener sRightNowListener;

    /**
     * Created on the main thread, so both loops run there, where the video view may be touched.
     */
    private final Handler handler = new Handler();
    private IjkVideoView videoView;
    private View backgroundLayout, startPlyItv, tipLayout;
    private TextView tipTv, btn;
    private ImageView coverImageView;
    private LocalViewPager localViewPager;
    private TabLayout tabLayout;

    private String courseId;
    private String videoId;
    /**
     * Set from the course detail. It is read in getVideoInfoById, onPrepared and the study-now
     * button: 1 lets lessons with free time be tried, and -1 lets any lesson be started and turns
     * on progress reports.
     */
    private int freePlayType;
    /**
     * Filled by GetVideoListEvent. changePos indexes into it, so the list must arrive before a
     * lesson is chosen.
     */
    private List<CourseDetailEntity.DirectoryBean.VideosBean> videosBeanList;
    /**
     * Stays -1 until the first lesson, so the first change reports -1 as the previous position.
     */
    private int currentPos = -1;
    /**
     * Where to seek on prepare, in milliseconds; a mark of 90 s from the server becomes 90000.
     */
    private long currentTimeMask;
    /** The trial's seconds, 0 when the lesson is not a trial. */
    private long permitTryTime;
    /** Whether the lesson played when the screen was left. */
    private boolean playing;

    /** Stops the trial at its end, checked every second while playing. */
    private final Runnable tryWatchCheck = new Runnable() {
        @Override
        public void run() {
            // The position is in milliseconds and the trial in seconds, so a 120 s trial ends once
            // 120000 ms is reached. The check runs once a second, so playback may go up to about a
            // second past the limit.
            if (videoView.getCurrentPosition() >= permitTryTime * 1000) {
                endTryWatch();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** Reports the progress now and every minute after. */
    private final Runnable progressCommit = new Runnable() {
        @Override
        public void run() {
            // Only a logged-in user's progress is sent, but the loop keeps rescheduling either
            // way.
            if (PMNewsSpf.getInstance().isUserLogin()) {
                // The position is sent in whole seconds (125400 ms becomes 125), along with the
                // watched duration; the reply is ignored.
                CourseApis.getInstance(mContext, VideoPlayActivity.this).playerInfoCommit(TAG, videoId,
                        String.valueOf(videoView.getCurrentPosition() / 1000), String.valueOf(videoView.getWatchTimeDuration()),
                        new BaseApi.OnApiResponseListener<String>() {
                            @Override
                            public void onApiResponse(ApiEntity<String> result) {
                            }
                        });
            }
            // Reposts itself, so only the removeCallbacks in stopTimers ends the loop.
            handler.postDelayed(this, 60 * 1000);
        }
    };

    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("key_courseId", courseId);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setOnChangeCurrentPlayPos(OnChangeCurrentPlayPos listener) {
        sOnChangeCurrentPlayPos = listener;
    }

    public static void setRightNowListener(OnStudyRightNowListener listener) {
        sRightNowListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_videoplay);
        setSwipeBackEnable(false);
        courseId = getIntent().getStringExtra("key_courseId");
        // Registered for the bus events below until onDestroy unregisters.
        BusHelper.getInstance().register(this);

        videoView = (IjkVideoView) findViewById(R.id.videoview);
        videoView.setOnPreparedListener(this);
        backgroundLayout = findViewById(R.id.layout_blwsplayer_bg);
        coverImageView = (ImageView) findViewById(R.id.iv_player_cover);
        startPlyItv = findViewById(R.id.itv_start_play);
        tipLayout = findViewById(R.id.lly_player_tips);
        tipTv = (TextView) findViewById(R.id.tv_bg_tip);
        btn = (TextView) findViewById(R.id.tv_function_tips);
        startPlyItv.setOnClickListener(this);
        btn.setOnClickListener(this);
        findViewById(R.id.itv_player_back).setOnClickListener(this);

        // the intro tab loads the course and reports it here (getCourseDetailSuccess)
        CourseDetailIntroFragment.setOnGetCourseDetailListener(this);
        tabLayout = (TabLayout) findViewById(R.id.videoplay_tablayout);
        localViewPager = (LocalViewPager) findViewById(R.id.videoplay_viewpager);
        // A first adapter so the tabs show at once; it is replaced when the course detail arrives.
        localViewPager.setAdapter(new PlayerSourceAdapter(getSupportFragmentManager(), 0, 0));
        tabLayout.setupWithViewPager(localViewPager);
    }

    @Override
    public void getCourseDetailSuccess(CourseDetailEntity courseDetail) {
        freePlayType = courseDetail.getFreePlayType();
        // Rebuilt with the real free-play type, and the tabs are linked again to the new adapter.
        localViewPager.setAdapter(new PlayerSourceAdapter(getSupportFragmentManager(), 0, freePlayType));
        tabLayout.setupWithViewPager(localViewPager);
        ImageLoaderHelper.showImageNoRadius(mContext, coverImageView, courseDetail.getCourse().getCoverUrl(), R.drawable.loading_bg);
    }

    @Subscribe
    public void GetVideoListEvent(GetVideoListEvent getVideoListEvent) {
        videosBeanList = getVideoListEvent.getVideoList();
    }

    /** A lesson tapped in the directory (which refuses a lesson without trial). */
    @Subscribe
    public void ChangeVidEvent(ChangeVidEvent changeVidEvent) {
        // The lesson's position doubles as its index into videosBeanList.
        changePos(changeVidEvent.getVideosBean().getPostion());
    }

    private void changePos(int position) {
        int lastPlayPos = currentPos;
        // currentPos moves even if the video info request later fails.
        currentPos = position;
        if (sOnChangeCurrentPlayPos != null) {
            sOnChangeCurrentPlayPos.onChangePlayPos(lastPlayPos, currentPos);
        }
        // Listeners learn of the change before the request is made.
        getVideoInfoById(String.valueOf(videosBeanList.get(position).getId()));
    }

    private void getVideoInfoById(final String id) {
        showLoadingDialog();
        CourseApis.getInstance(mContext, this).getVideoInfo(TAG, id, new BaseApi.OnApiResponseListener<VideoInfoEntity>() {
            @Override
            public void onApiResponse(ApiEntity<VideoInfoEntity> result) {
                // The dialog is closed first, so every outcome below ends the loading state.
                closeLoadingDialog();
                if (result.isOk()) {
                    VideoInfoEntity.VideoBean videoBean = result.getResult().getVideo();
                    // These fields are set before play, so onPrepared reads this lesson's values.
                    videoId = id;
                    currentTimeMask = videoBean.getTimeMark() * 1000;
                    // A trial applies only when the course has free-play type 1 and the lesson has
                    // free seconds. For example, type 1 with 120 gives 120, while type -1 or 0
                    // free seconds gives 0, and then no trial check starts.
                    permitTryTime = freePlayType == 1 && videoBean.getFreePlayTime() > 0 ? videoBean.getFreePlayTime() : 0;
                    play(videoBean.getVideoId());
                } else if (result.getCode() == 50120) {
                    CustomToastDialog.showCustomToastDialogError("视频不存在", VideoPlayActivity.this);
                } else if (result.getCode() == 50107) {
                    CustomToastDialog.showCustomToastDialogError("课程不存在", VideoPlayActivity.this);
                } else if (result.getCode() == 50116) {
                    CustomToastDialog.showCustomToastDialogError("试看频率限制", VideoPlayActivity.this);
                } else if (result.getCode() == 50117) {
                    CustomToastDialog.showCustomToastDialogError("无法试看", VideoPlayActivity.this);
                } else if (result.getCode() == 403) {
                    CustomToastDialog.showCustomToastDialogError("没有权限", VideoPlayActivity.this);
                } else {
                    CustomToastDialog.showCustomToastDialogError("网络错误,请检查网络连接", VideoPlayActivity.this);
                }
            }
        });
    }

    private void play(String vid) {
        // The previous lesson's loops are stopped first so they never act on the new video.
        stopTimers();
        backgroundLayout.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);
        // The old playback is released before the new vid is set and started; preparing the new
        // video then calls onPrepared.
        videoView.release(true);
        videoView.setVid(vid);
        videoView.start();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        videoView.seekTo(currentTimeMask);
        // Trial lessons get the one-second check and type -1 courses get the minute report; any
        // other case starts no loop.
        if (permitTryTime > 0) {
            handler.post(tryWatchCheck);
        } else if (freePlayType == -1) {
            handler.post(progressCommit);
        }
    }

    private void endTryWatch() {
        stopTimers();
        // Playback stops and the cover returns without its start button, so the tip and its offer
        // are the only action left.
        videoView.stopPlayback();
        backgroundLayout.setVisibility(View.VISIBLE);
        startPlyItv.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        tipTv.setText("已试看结束");
        // A non-member is offered membership and a member the course purchase; onClick matches
        // these exact texts.
        btn.setText(!PMNewsSpf.getInstance().isMember() ? "开通社员观看全部" : "购买课程观看全部");
    }

    private void stopTimers() {
        handler.removeCallbacks(tryWatchCheck);
        // Removing a runnable that is not posted does nothing, so this can be called at any time.
        handler.removeCallbacks(progressCommit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itv_player_back:
                finish();
                break;
            case R.id.itv_start_play:
                // study now: the directory, and its first lesson the user may play
                localViewPager.setCurrentItem(1);
                if (sRightNowListener != null) {
                    sRightNowListener.onStudyNow();
                }
                // Requires login and a loaded list. && binds tighter than ||, so the test is type
                // -1, or type 1 with nonzero free time. With type -1, index 0 plays; with type 1
                // and free times [0, 0, 60], index 2 plays; other types play nothing.
                if (BizUtils.checkLogin(this, true) && !ArrayUtils.isEmpty(videosBeanList)) {
                    for (int i = 0; i < videosBeanList.size(); i++) {
                        if (freePlayType == -1 || freePlayType == 1 && videosBeanList.get(i).getFreePlayTime() != 0) {
                            changePos(i);
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_function_tips:
                // The button's text decides the action, and the membership page also requires
                // login.
                if (btn.getText().equals("开通社员观看全部") && BizUtils.checkLogin(this, true)) {
                    BuyMemberActivity.showPage(mContext, PMNewsSpf.getInstance().isMember() || PMNewsSpf.getInstance().isExpiredMember());
                }
                if (btn.getText().equals("购买课程观看全部")) {
                    // The course purchase opens without a login check here.
                    BuyCourseActivity.showPage(this, courseId, 0);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The state is read before pausing, because a paused player no longer reports itself as
        // playing.
        playing = videoView.isPlaying();
        videoView.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes only a lesson that was playing, so a paused or ended one stays as it was.
        if (playing) {
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The bus is unregistered and the loops are stopped before the view is destroyed, so no
        // event or runnable reaches a destroyed player.
        BusHelper.getInstance().unregister(this);
        stopTimers();
        videoView.destroy();
        super.onDestroy();
    }
}

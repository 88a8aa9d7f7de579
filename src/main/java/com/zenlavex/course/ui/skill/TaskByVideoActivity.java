/*
 * Screen for a video task of a study class. When online it loads the task detail through the
 * presenter. When offline it parses the detail JSON cached with a download section, but only while
 * that section's performance end time is ahead; either way it then shows a start button. Playing
 * checks for a local file by vid and bitrate first. Once the video is prepared, the player seeks
 * to the saved mark, and a main-thread handler reports progress every 30 s and at completion, to
 * the server or to the local play cache. Completion shows replay and next-task buttons, and the
 * next task's type picks which screen opens. The player and its play info are also handed to
 * FloatPlayManager for the floating window.
 */
package com.zenlavex.course.ui.skill;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.VideoTaskDetailBean;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.mediaplayer.PlayRecordHelper;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.mediaplayer.receiver.MediaButtonReceiverUtils;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.helper.polyvdownload.bean.LocalPlayCacheEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.course.databinding.ActTaskByVideoBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.NetworkUtils;

/**
 * 学习班视频任务：播放任务视频（已下载的可离线播放），每 30 秒及播完时上报学习记录，完成后进入下一个任务。
 * A downloaded task opened offline plays only while its cached end time is still ahead.
 */
@Route(path = "/Course/TaskByVideo", extras = 100001)
public class TaskByVideoActivity extends BaseBindingActivity<TaskByVideoContract.Presenter, ActTaskByVideoBinding>
        implements TaskByVideoContract.UiView {

    /**
     * Period of recordTask in milliseconds.
     */
    private static final long RECORD_INTERVAL_MS = 30 * 1000L;

    @Autowired(name = "from")
    public String fromSource;
    @Autowired
    public String taskId;
    @Autowired
    public String taskName;
    @Autowired
    public boolean isTeacher;

    /**
     * Set only by notifyDetailData, and only with a non-null taskInfo; null until then, which the
     * play, report and float-info methods check.
     */
    private VideoTaskDetailBean taskDetail;
    private NextTaskBean nextTask;
    /**
     * Bitrate of the downloaded section; stays 0 when opened without one, and is used to look for
     * a local file.
     */
    private int bitrate;
    /**
     * Milliseconds to seek to once prepared; set from the saved mark and reset to 0 by replay and
     * completion.
     */
    private long startPosition;
    /**
     * Seconds at the last report; the next report's watch length is measured from here.
     */
    private long lastRecordPos;
    private final Handler recordHandler = new Handler(Looper.getMainLooper());
    /**
     * Reports only while playing, then reschedules itself, so paused time is not reported but the
     * loop keeps running until its callbacks are removed.
     */
    private final Runnable recordTask = new Runnable() {
        @Override
        public void run() {
            if (getBinding().videoView.isPlayState()) {
                uploadPlayRecord();
            }
            recordHandler.postDelayed(this, RECORD_INTERVAL_MS);
        }
    };

    @Override
    protected TaskByVideoContract.Presenter createPresenter() {
        return new TaskByVideoContract.Presenter(this);
    }

    @Override
    public ActTaskByVideoBinding initViewBinding() {
        return ActTaskByVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a task id nothing can be loaded, so the page closes.
        if (TextUtils.isEmpty(taskId)) {
            showIconToastWarning(getString(R.string.toast_unknown_id_please_back_retry));
            finish();
            return;
        }
        // The player is set up before any detail arrives, so its listeners are in place when
        // playback starts.
        initPlayer();
        DownloadSectionInfo section = null;
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null) {
            section = (DownloadSectionInfo) bundle.getSerializable("downloadSectionInfo");
        }
        if (section != null) {
            bitrate = section.getBitrate();
        }
        // Order of cases: network first; then an unexpired downloaded section; then an expired
        // section, which closes the page; with neither, the error view, whose retry reloads from
        // the network.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getPresenter().getVideoTaskDetail(taskId);
        } else if (section != null && section.getPerformanceEndTime() > System.currentTimeMillis()) {
            // Offline, the task detail comes from the copy cached with the download.
            VideoTaskDetailBean cached = JsonParseUtil.parseToObject(section.getLearnDetailJson(), VideoTaskDetailBean.class);
            // JSON that fails to parse or has no taskInfo can't be shown offline, so the page
            // closes.
            if (cached == null || cached.getTaskInfo() == null) {
                showIconToastWarning(getString(R.string.toast_cached_video_data_miss_cannot_view_offline_and_download_again));
                finish();
                return;
            }
            // Passed as a successful load so the cached detail takes the same path as a network
            // one.
            notifyDetailData(cached, true);
        } else if (section != null) {
            showIconToastWarning(getString(R.string.course_has_expired_and_cannot_be_learned));
            finish();
        } else {
            showIconToastWarning(getString(R.string.toast_not_network));
            showErrorView();
        }
    }

    private void initPlayer() {
        getBinding().playerController.init(this, getBinding().videoView, taskName);
        getBinding().videoView.setMediaController(getBinding().playerController);
        getBinding().videoView.setPlayerBufferingIndicator(getBinding().progressLoading);
        getBinding().videoView.setNeedGestureDetector(true);
        getBinding().videoView.setAutoContinue(false);
        ((PolyvVideoViewListenerEvent) getBinding().videoView).setOnPreparedListener(() -> {
            getBinding().playerController.preparedView(getBinding().videoView, taskName);
            // The mark in ms is matched by lastRecordPos in seconds, so the first report counts
            // from the mark; e.g. 125000 ms gives 125.
            getBinding().videoView.seekTo(startPosition);
            lastRecordPos = startPosition / 1000;
            saveFloatPlayInfo();
            // Removing first keeps a single record loop when the video is prepared again, as after
            // replay or continue.
            recordHandler.removeCallbacks(recordTask);
            recordHandler.postDelayed(recordTask, RECORD_INTERVAL_MS);
        });
        getBinding().videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                // Play and pause are mirrored to FloatPlayManager only when it holds play info.
                if (FloatPlayManager.getInstance().getNowPlayInfo() != null) {
                    FloatPlayManager.getInstance().play();
                }
            }

            @Override
            public void onPause() {
                if (FloatPlayManager.getInstance().getNowPlayInfo() != null) {
                    FloatPlayManager.getInstance().pause();
                }
            }

            @Override
            public void onCompletion() {
                onVideoCompleted();
            }
        });
        getBinding().videoView.setOnGestureClickListener((start, end) -> getBinding().playerController.toggleVisibility());
        // The back button goes through onKeyDown with a null event; the back branch never reads
        // the event.
        getBinding().playerController.setOnBackListener(() -> onKeyDown(KeyEvent.KEYCODE_BACK, null));
        getBinding().playerController.setOnDownloadListener(this::downloadTask);
        getBinding().playerController.setOnBoardChangeListener(new com.zenlavex.common.widget.polyvplayer.PolyPlayerController.OnBoardChangeListener() {
            @Override
            public void onLandscape() {
                // When the controller reports landscape the page turns portrait, and onPortrait
                // below turns it landscape.
                changeToPortrait(false);
            }

            @Override
            public void onPortrait() {
                changeToLandscape(false);
            }
        });
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvStartPlay.setOnClickListener(this);
        getBinding().tvPlayVideo.setOnClickListener(this);
        getBinding().itvReplay.setOnClickListener(this);
        getBinding().tvContinueStudy.setOnClickListener(this);
        getBinding().tvStudyNext.setOnClickListener(this);
        getBinding().tvNextTask.setOnClickListener(this);
        getBinding().tvChapterEvaluate.setOnClickListener(this);
        getBinding().itvDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == com.zenlavex.course.R.id.itv_start_play || id == com.zenlavex.course.R.id.tv_play_video
                || id == com.zenlavex.course.R.id.tv_continue_study) {
            playVideo();
        } else if (id == com.zenlavex.course.R.id.itv_replay) {
            // Replay clears the mark so the prepared listener seeks to 0.
            startPosition = 0;
            playVideo();
        } else if (id == com.zenlavex.course.R.id.tv_study_next || id == com.zenlavex.course.R.id.tv_next_task) {
            getPresenter().getNextTaskDetail(taskId);
        } else if (id == com.zenlavex.course.R.id.tv_chapter_evaluate) {
            // getTaskInfo() needs no null check here because taskDetail is only set with a
            // non-null taskInfo.
            if (taskDetail != null && !TextUtils.isEmpty(taskDetail.getTaskInfo().getChapterEvaluateUrl())) {
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", taskDetail.getTaskInfo().getChapterEvaluateUrl());
            }
        } else if (id == com.zenlavex.course.R.id.itv_download) {
            downloadTask();
        }
    }

    @Override
    public void notifyDetailData(VideoTaskDetailBean bean, boolean ifGetDetailOk) {
        closeLoadingDialog();
        // On any failure the error view is shown and the previous taskDetail is kept.
        if (!ifGetDetailOk || bean == null || bean.getTaskInfo() == null) {
            showErrorView();
            return;
        }
        showContent();
        taskDetail = bean;
        VideoTaskDetailBean.TaskInfoBean info = bean.getTaskInfo();
        // The server's name replaces the routed one only when it is non-empty.
        if (!TextUtils.isEmpty(info.getName())) {
            taskName = info.getName();
        }
        getBinding().playerController.setTitle(taskName);
        getBinding().tvAudioTitle.setText(taskName);
        nextTask = info.getNextTask();
        // The mark is restarted at 0 when it is within 6 s of the end.
        if (info.getStudyVideoMark() != null && info.getDetail() != null
                && info.getDetail().getTotalDuration() - info.getStudyVideoMark().getTimeMark() >= 6) {
            startPosition = info.getStudyVideoMark().getTimeMark() * 1000L;
        }
        // The before-play guide is shown only when its switch is 1 and its text is non-empty.
        if (info.getDetail() != null && 1 == info.getDetail().getGuideSwitchOne() && !TextUtils.isEmpty(info.getDetail().getDescOne())) {
            getBinding().scrollGuideBefore.setVisibility(View.VISIBLE);
            getBinding().webGuideBefore.initConfigs().loadDataOrUrl(info.getDetail().getDescOne());
        }
        getBinding().tvChapterEvaluate.setVisibility(TextUtils.isEmpty(info.getChapterEvaluateUrl()) ? View.GONE : View.VISIBLE);
        getBinding().llyPlayerBg.setVisibility(View.VISIBLE);
        // Playback waits for a tap on the start button.
        getBinding().itvStartPlay.setVisibility(View.VISIBLE);
    }

    /**
     * 播放任务视频：已下载的优先播放本地文件
     */
    private void playVideo() {
        if (taskDetail == null || taskDetail.getTaskInfo().getDetail() == null
                || TextUtils.isEmpty(taskDetail.getTaskInfo().getDetail().getVideoId())) {
            showIconToastWarning(getString(R.string.toast_no_video_source_information_is_obtained));
            return;
        }
        String vid = taskDetail.getTaskInfo().getDetail().getVideoId();
        // A validateLocalVideo result of 1 is treated as a local copy for this vid and bitrate.
        boolean local = 1 == PolyvVideoUtil.validateLocalVideo(vid, bitrate).getResult();
        // Without a local copy, playback needs the network.
        if (!local && !NetworkUtils.isNetworkAvailable(this)) {
            showIconToastWarning(getString(R.string.toast_not_network));
            return;
        }
        if (local) {
            // The controller takes the downloaded bitrate, so setVid below is called with it.
            getBinding().playerController.mNowBitRate = bitrate;
            showToast(getString(R.string.toast_playing_cached_video));
        }
        getBinding().llyPlayerBg.setVisibility(View.GONE);
        getBinding().itvStartPlay.setVisibility(View.GONE);
        getBinding().llyPlayTips.setVisibility(View.GONE);
        getBinding().scrollGuideBefore.setVisibility(View.GONE);
        // The previous playback is released before the vid is set, so replay and continue start
        // fresh and the prepared listener runs again.
        getBinding().videoView.release(true);
        getBinding().videoView.setVid(vid, getBinding().playerController.mNowBitRate, false);
        MediaButtonReceiverUtils.getInstance(getContext()).addMediaButtonReceiver();
    }

    private void onVideoCompleted() {
        // The loop stops before the final report, so no periodic report follows completion.
        recordHandler.removeCallbacks(recordTask);
        uploadPlayRecord();
        // The next play starts from 0.
        startPosition = 0;
        getBinding().playerController.setProgressMax();
        getBinding().llyPlayTips.setVisibility(View.VISIBLE);
        getBinding().itvReplay.setVisibility(View.VISIBLE);
        // Teachers never see the next-task button, and it needs a next task.
        getBinding().tvStudyNext.setVisibility(!isTeacher && nextTask != null ? View.VISIBLE : View.GONE);
        VideoTaskDetailBean.TaskInfoBean.DetailBean detail = taskDetail == null ? null : taskDetail.getTaskInfo().getDetail();
        // The after-play guide follows the same switch-and-text rule as the before-play one.
        if (detail != null && 1 == detail.getGuideSwitchTwo() && !TextUtils.isEmpty(detail.getDescTwo())) {
            getBinding().scrollGuideAfter.setVisibility(View.VISIBLE);
            getBinding().webGuideAfter.initConfigs().loadDataOrUrl(detail.getDescTwo());
        }
    }

    /**
     * 上报学习记录（老师不上报），无网络时存入本地播放记录
     */
    private void uploadPlayRecord() {
        // Teachers never report, and nothing can be reported before the detail loads.
        if (isTeacher || taskDetail == null) {
            return;
        }
        // Both positions are in seconds; e.g. 155 now after 125 last gives a watch length of 30.
        long nowSeekPos = getBinding().videoView.getCurrentPosition() / 1000;
        // The watch length is capped at 60 and taken as an absolute value, so a seek from 300 back
        // to 100 reports 60.
        long watchLength = Math.min(60, Math.abs(nowSeekPos - lastRecordPos));
        // With no movement nothing is reported and lastRecordPos stays.
        if (watchLength <= 0) {
            return;
        }
        int videoId = taskDetail.getTaskInfo().getDetail() != null ? taskDetail.getTaskInfo().getDetail().getId() : 0;
        if (NetworkUtils.isNetworkAvailable(this)) {
            getPresenter().updateVideoStudyRecord(taskId, String.valueOf(videoId), nowSeekPos, watchLength,
                    getBinding().videoView.getBitRate(), (double) Math.round(getBinding().videoView.getSpeed() * 100) / 100);
        } else {
            LocalPlayCacheEntity record = new LocalPlayCacheEntity();
            record.setCourseId(taskDetail.getTaskInfo().getCourseId());
            record.setCourseType(5);
            // Integer.parseInt throws if taskId is not numeric.
            record.setTaskId(Integer.parseInt(taskId));
            record.setVideoId(videoId);
            record.setTimeMark(nowSeekPos);
            record.setWatchLength(watchLength);
            PlayRecordHelper.getInstance().checkUpdateLocalPlayCache(record);
        }
        // Updated after both the server and local paths, so the next report counts from here.
        lastRecordPos = nowSeekPos;
    }

    /**
     * 下载本班视频：打开下载选择页
     */
    private void downloadTask() {
        // Only with loaded course info: opens the download choice page, then pauses a playing
        // video.
        if (taskDetail != null && taskDetail.getTaskInfo().getCourseInfo() != null) {
            ARouterHelper.getInstance().startActivity("/Course/DownloadVideosChoice",
                    "courseId", taskDetail.getTaskInfo().getCourseId(), "playType", 5,
                    "courseName", taskDetail.getTaskInfo().getCourseInfo().getCourseName());
            if (getBinding().videoView.isPlaying()) {
                getBinding().videoView.pause();
            }
        }
    }

    @Override
    public void updateTaskStatus(boolean completed) {
        if (completed) {
            // Other screens learn of the completion through RxBus.
            RxBus.getInstance().post(new TaskCompleteEvent(taskId));
            // The next-task button follows the same teacher and next-task rule as the one shown
            // after playback.
            getBinding().tvNextTask.setVisibility(!isTeacher && nextTask != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateNextTaskData(NextTaskBean result, boolean ifGetDetailOk) {
        closeLoadingDialog();
        if (!ifGetDetailOk || result == null) {
            showIconToastError(getString(R.string.toast_get_next_task_fail));
            return;
        }
        String nextId = String.valueOf(result.getId());
        // The next task's type picks the page; each page that opens closes this one, so type 1
        // reopens this screen for the new task.
        switch (result.getType()) {
            case 1:
                ARouterHelper.getInstance().startActivity("/Course/TaskByVideo", "taskId", nextId, "taskName", result.getName(), "isTeacher", isTeacher);
                finish();
                break;
            case 5:
                ARouterHelper.getInstance().startActivity("/StudyCenter/OfflineTask", "taskId", nextId, "isTeacher", isTeacher);
                finish();
                break;
            case 6:
                // Only work type 0 opens on the phone; other work types, and type 7 below, just
                // show a warning and keep this page.
                if (0 == result.getWorkType()) {
                    ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask", "taskId", nextId, "isTeacher", isTeacher);
                    finish();
                } else {
                    showIconToastWarning(getString(R.string.next_task_pc_commit_work));
                }
                break;
            case 7:
                showIconToastWarning(getString(R.string.next_task_pc_look_data));
                break;
            case 8:
                ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc", "taskId", nextId, "taskName", result.getName(), "isTeacher", isTeacher);
                finish();
                break;
            case 9:
                ARouterHelper.getInstance().startActivity("/StudyCenter/ImageOrTextTask", "taskId", nextId, "isTeacher", isTeacher);
                finish();
                break;
            case 2:
            case 3:
            case 4:
            case 10:
                // These types need the live detail first; getNextLiveTaskInfoResult then hands it
                // to ScenesJumpHelper.
                getPresenter().getNextLiveDetail(nextId);
                break;
            default:
                showIconToastWarning(getString(R.string.unknown_type));
                break;
        }
    }

    @Override
    public void getNextLiveTaskInfoResult(String taskId, TaskDetailBean response) {
        closeLoadingDialog();
        // The jump decision for the live task is left to ScenesJumpHelper.
        ScenesJumpHelper.checkJumpLiveRoom(this, response);
    }

    @Override
    public void changeToLandscape(boolean isReverseLandscape) {
        setRequestedOrientation(isReverseLandscape ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The controller's full-screen flag follows the orientation, and back reads that flag.
        getBinding().playerController.setShowFull(true);
    }

    @Override
    public void changeToPortrait(boolean isReverseLandscape) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getBinding().playerController.setShowFull(false);
    }

    /**
     * 储存正在播放的悬浮信息（playType 5：id 为任务 id）
     */
    private void saveFloatPlayInfo() {
        if (taskDetail == null) {
            return;
        }
        PlayInfo playInfo = new PlayInfo();
        playInfo.setCourseId(taskDetail.getTaskInfo().getCourseId());
        playInfo.setId(Integer.parseInt(taskId));
        playInfo.setVideoId(taskDetail.getTaskInfo().getDetail() != null ? taskDetail.getTaskInfo().getDetail().getId() : 0);
        playInfo.setTitle(taskName);
        if (taskDetail.getTaskInfo().getCourseInfo() != null) {
            playInfo.setCourseName(taskDetail.getTaskInfo().getCourseInfo().getCourseName());
            playInfo.setCoverUrl(taskDetail.getTaskInfo().getCourseInfo().getCoverUrl());
        }
        playInfo.setLastCurrentPosition(getBinding().videoView.getCurrentPosition());
        playInfo.setDuration(getBinding().videoView.getDuration());
        playInfo.setSpeed(getBinding().videoView.getSpeed());
        playInfo.setBitrate(getBinding().videoView.getBitRate());
        playInfo.setPlayType(5);
        playInfo.setPlayStatus(2);
        playInfo.setPlayMode("video".equals(getBinding().videoView.getCurrentMode()) ? 1 : 2);
        FloatPlayManager.getInstance().updatePlayInfo(playInfo);
        if (getBinding().videoView.getIjkMediaPlayer() != null
                && !getBinding().videoView.getIjkMediaPlayer().equals(FloatPlayManager.getInstance().getMediaPlayer())) {
            FloatPlayManager.getInstance().updateMediaPlayer(getBinding().videoView.getIjkMediaPlayer());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In full screen, back returns to portrait instead of leaving.
            if (getBinding().playerController.mIsFull) {
                changeToPortrait(false);
                return true;
            }
            // Opened from the welcome ad, it starts the main screen before finishing.
            if ("fromWelcomeAd".equals(fromSource)) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            finish();
            return true;
        }
        // Other keys reach the base class only with a real event; a null event returns false.
        return event != null && super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the record loop so it can't run after the page is gone.
        recordHandler.removeCallbacks(recordTask);
        // A playing or paused player stays with the floating window; an idle one is released.
        if (!getBinding().videoView.isPlaying() && !getBinding().videoView.isPauseState()) {
            getBinding().videoView.destroy();
            getBinding().playerController.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean showFloatingView() {
        // The page's own task needs no floating window.
        PlayInfo playInfo = FloatPlayManager.getInstance().getNowPlayInfo();
        // E.g. now-playing info with type 5 and an id equal to taskId returns false; any other
        // task, type or no info returns true.
        return playInfo == null || playInfo.getPlayType() != 5 || !String.valueOf(playInfo.getId()).equals(taskId);
    }

    @Override
    public void retryLoad() {
        // Retry always uses the network path.
        getPresenter().getVideoTaskDetail(taskId);
    }
}

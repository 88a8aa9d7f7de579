/*
 * Runs a single video study task: it fetches the task detail as raw JSON, plays the task's video
 * through the IjkVideoView and MyMediaController pair, and resumes from the server's saved mark.
 * onCreate wires the views, the connectivity receiver, the player callbacks and the evaluation
 * form, and the async detail request leads to setData, then startPlay, then onPrepared. onPrepared
 * starts a 30-second scheduled report of the play position, which hops to the main thread through
 * a Handler. When playback completes, a student either sees the evaluation form or the next-task
 * panel. The next-task button routes by task type to the matching activity. Shared fields such as
 * mTaskDetailBean, vid, videoId, timeMask, the scores, tagVal and mNextTaskBean carry state
 * between these asynchronous callbacks.
 */
package com.zenlavex.startschool.ui.studyclass;

import com.zenlavex.startschool.entity.classbean.TaskReply;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.entity.StringBean;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.MyMediaController;
import com.zenlavex.startschool.blwsplayer.view.VideoViewContainer;
import com.zenlavex.startschool.entity.classbean.NextTaskBean;
import com.zenlavex.startschool.entity.classbean.TaskCommentBean;
import com.zenlavex.common.entity.studycenter.studyclass.VideoTaskDetailBean;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.NetReceiver;
import com.zenlavex.startschool.util.NetUtils;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.widget.StarBarCanComment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频任务
 */

public class VideoTaskActivity extends AppBaseActivity implements OnPreparedListener, IjkVideoView.OnVideoStatusListener, IjkVideoView.OnVideoPlayErrorLisener, IMediaPlayer.OnErrorListener, NetReceiver.NetEvent {

    /**
     * ButterKnife fills these view fields in onCreate, after setContentView, so none of them may
     * be touched before that call.
     */
    @BindView(R.id.container)
    VideoViewContainer mContainer;
    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.progress_loading)
    ProgressBar mProgressLoading;
    @BindView(R.id.iv_player_cover)
    ImageView mIvPlayerCover;
    @BindView(R.id.tv_bg_tip)
    TextView mTvBgTip;
    @BindView(R.id.itv_start_play)
    IconTextView mItvStartPlay;
    @BindView(R.id.tv_function_tips)
    TextView mTvFunctionTips;
    @BindView(R.id.layout_blwsplayer_bg)
    RelativeLayout mLayoutBlwsplayerBg;
    @BindView(R.id.rly_control_bg)
    RelativeLayout mRlyControlBg;
    @BindView(R.id.lly_not_start_live)
    LinearLayout mLlyNotStartLive;
    @BindView(R.id.lly_play_title)
    LinearLayout mLlyPlayTitle;
    @BindView(R.id.itv_player_back)
    IconTextView mItvPlayerBack;
    @BindView(R.id.itv_player_share)
    IconTextView mItvPlayerShare;
    @BindView(R.id.itv_player_collect)
    IconTextView mItvPlayerCollect;
    @BindView(R.id.lly_player_tips)
    LinearLayout mLlyPlayerTips;
    @BindView(R.id.tv_video_live_over)
    TextView mTvLiveOver;
    @BindView(R.id.tv_start_live_time)
    TextView mTvStartLiveTime;
    @BindView(R.id.tv_study_next)
    TextView mTvStudyNext;
    @BindView(R.id.itv_close)
    IconTextView mItvClose;
    @BindView(R.id.lly_evaluate_ok)
    LinearLayout mLlyEvaluateOk;
    @BindView(R.id.star_bar_quality)
    StarBarCanComment mStarBarQuality;
    @BindView(R.id.star_bar_teaching)
    StarBarCanComment mStarBarTeaching;
    @BindView(R.id.flow_layout_tag)
    TagFlowLayout mFlowLayoutTag;
    @BindView(R.id.et_evaluate_intro)
    EditText mEtEvaluateIntro;
    @BindView(R.id.tv_submit_evaluate)
    TextView mTvSubmitEvaluate;
    @BindView(R.id.lly_evaluate_result)
    LinearLayout mLlyEvaluateResult;
    @BindView(R.id.lly_evaluate_content)
    LinearLayout mLlyEvaluateContent;
    @BindView(R.id.lly_evaluate)
    LinearLayout mLlyEvaluate;

    /**
     * Holds the parsed detail reply. It is only assigned from the raw-response callback in
     * getDataFromNet, and the completion listener later reads its evaluation flag.
     */
    TaskReply<VideoTaskDetailBean> mTaskDetailBean;
    MyMediaController mediaController;
    /**
     * Set only when a next-task request succeeds with a non-null result. The study-next click
     * handler ignores clicks while it is still null.
     */
    NextTaskBean mNextTaskBean;
    private String taskId;
    private int taskType;
    private String taskTitle;
    /**
     * Preview id from the task detail. startPlay hands it to the player, and playback only starts
     * when it is non-null.
     */
    private String vid;
    /**
     * Video id from the task detail, sent with every play-record update.
     */
    private String videoId;
    /**
     * Resume position. setData turns the server's seconds into milliseconds, and onPrepared seeks
     * only when it is positive.
     */
    private long timeMask;

    private PowerManager.WakeLock mWakeLock;

    /**
     * Only ever cancelled and cleared by stopTimeTongji. The periodic reporting itself runs on
     * updateService.
     */
    private Timer timeTongji;
    /**
     * Replaced by a fresh single-thread executor each time startTimeTongji runs, after the
     * previous one is shut down.
     */
    private ScheduledExecutorService updateService;
    private NetReceiver netReceiver;
    /**
     * Defaults to true, and onCreate also falls back to true when the extra is absent. Only
     * non-teachers get the evaluation and next-task flow at completion.
     */
    boolean isTeacher = true;

    /**
     * Fixed evaluation labels. Positions in this list are the indexes that the tag layout reports
     * as selected.
     */
    List<String> tagList;
    /**
     * Comma-joined text of the selected labels, or an empty string when nothing is selected. It
     * stays null until the first selection change.
     */
    String tagVal;
    /**
     * Last mark from the content-quality star bar, copied into the submitted comment.
     */
    double contentScore;
    /**
     * Last mark from the teaching star bar, copied into the submitted comment.
     */
    double tutorScore;
    private String courseId;

    /**
     * Starts this activity with the extras that onCreate reads back. FLAG_ACTIVITY_NEW_TASK lets
     * callers pass a non-Activity Context; the next-task button also uses this method to open
     * another video task.
     */
    public static void showPage(Context context, String taskId, String taskName, boolean isTeacher) {
        Intent intent = new Intent(context, VideoTaskActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);
        intent.putExtra("isTeacher", isTeacher);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call and
        // the fullscreen flags must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_task);
        ButterKnife.bind(this);

        taskId = getIntent().getStringExtra("taskId");
        taskTitle = getIntent().getStringExtra("taskName");
        isTeacher = getIntent().getBooleanExtra("isTeacher", true);

        // The receiver calls back onNetChange on connectivity broadcasts. onDestroy unregisters
        // it, so that pair must stay balanced.
        IntentFilter netIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetReceiver(this);
        registerReceiver(netReceiver, netIntentFilter);

        // setView ends by firing the detail request, and the listeners and tag adapter are
        // installed right after it in the same onCreate pass.
        setView();
        setVideoListener();
        setFlowLayoutTag();
    }

    /**
     * Creates a screen-bright wake lock, configures the controller and player, and then starts the
     * detail request.
     */
    private void setView() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);

        mContainer.setVisibility(View.VISIBLE);
        // The spinner stays up until onPrepared hides it. If no vid ever arrives, it stays
        // visible.
        mProgressLoading.setVisibility(View.VISIBLE);

        mediaController = new MyMediaController(this, false, true, true, taskTitle);
        mediaController.setIjkVideoView(mVideoView);
        mediaController.setAnchorView(mVideoView);
        mediaController.setInstantSeeking(false);

        // The view also receives the spinner as its buffering indicator, so the player can toggle
        // it while buffering.
        mVideoView.setMediaController(mediaController);
        mVideoView.setMediaBufferingIndicator(mProgressLoading);
        mVideoView.setOpenTeaser(true);
        mVideoView.setNeedGestureDetector(false);
        mVideoView.setAutoContinue(false);
        mVideoView.setVideoLayout(0);

        // Loading is asynchronous, and playback begins only from setData once the reply has been
        // parsed.
        getDataFromNet();
    }

    /**
     * The typed listener is left empty. All handling happens in the raw-string listener, which
     * parses the reply into TaskReply itself.
     */
    private void getDataFromNet() {
        showLoadingDialog();
        StudyApis.getInstance(mContext)
                .getVideoTaskDetail(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), taskId, new BaseApi.OnApiResponseListener<VideoTaskDetailBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<VideoTaskDetailBean> result) {

                    }
                }, new BaseApi.OnApiResponseListener1() {
                    @Override
                    public void onApiResponse1(String response) {
                        Gson gson = new Gson();
                        try {
                            // Gson needs the TypeToken's full generic type so that RESULT is built
                            // as VideoTaskDetailBean rather than a generic map.
                            mTaskDetailBean = gson.fromJson(response, new com.google.gson.reflect.TypeToken<TaskReply<VideoTaskDetailBean>>() {}.getType());
                        } catch (JsonSyntaxException e) {
                            // On malformed JSON the field keeps its earlier value, which is null
                            // on the first load, so the code falls through to the failure toast
                            // and finish.
                            e.printStackTrace();
                        }
                        if (mTaskDetailBean != null) {
                            // Only CODE 200 proceeds to playback. CODE 300 shows the server-error
                            // text, and any other code or a null reply shows the request-failure
                            // text; each of these closes the activity.
                            if (mTaskDetailBean.getCODE() == 200) {
                                setData();
                            } else if (mTaskDetailBean.getCODE() == 300) {
                                showToast(getString(R.string.server_error));
                                finish();
                            } else {
                                showToast(getString(R.string.request_data_fail));
                                finish();
                            }
                        } else {
                            showToast(getString(R.string.request_data_fail));
                            finish();
                        }
                        // Runs on every path, including after finish, so the loading dialog opened
                        // at the start is always dismissed.
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Copies the task's type, title, course id, video ids and resume mark into fields, then starts
     * playback and installs the next-task click handler.
     */
    private void setData() {
        if (mTaskDetailBean != null) {
            // A missing RESULT or a missing detail closes the activity, because both video ids are
            // read from the detail below.
            if (mTaskDetailBean.getRESULT() == null || mTaskDetailBean.getRESULT().getTaskInfo().getDetail() == null) {
                showToast("获取视频任务数据为空");
                finish();
                return;
            }
            taskType = mTaskDetailBean.getRESULT().getTaskInfo().getType();
            taskTitle = mTaskDetailBean.getRESULT().getTaskInfo().getName();
            // Stored as text because submitEvaluate sends it as a string parameter.
            courseId = String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getCourseId());
            mediaController.setTitle(taskTitle);
            vid = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPreviewId();
            videoId = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getVideoId();
            // The study mark is optional. Without it timeMask keeps its default of 0 and playback
            // starts from the beginning.
            if (mTaskDetailBean.getRESULT().getTaskInfo().getStudyVideoMark() != null) {
                timeMask = mTaskDetailBean.getRESULT().getTaskInfo().getStudyVideoMark().getTimeMark();
                if (timeMask > 0) {
                    // Converts seconds to milliseconds for seekTo. For example, a mark of 125
                    // becomes 125000. Zero or negative marks are left as they are and never used.
                    timeMask = timeMask * 1000;
                }
            }
        }
        // Runs whenever the reply is non-null, which is always true when called from the CODE 200
        // branch.
        startPlay();
        setListener();
    }

    /**
     * Hides the background cover layer and enables gestures even when vid is null. Only a non-null
     * vid actually starts the video and allows the controller to show.
     */
    private void startPlay() {
        if (mVideoView != null) {
            mProgressLoading.setVisibility(View.VISIBLE);
            mVideoView.setNeedGestureDetector(true);
            mLayoutBlwsplayerBg.setVisibility(View.GONE);

            if (vid != null) {
                mVideoView.setVid(vid);
                mVideoView.start();
                mediaController.setCanShow(true);
            }
        }
    }

    /**
     * Reports the task as finished. On success it posts TaskCompleteEvent for the task, and on
     * code 300 it shows the server's message.
     */
    private void taskComplete() {
        StudyApis.getInstance(mContext)
                .taskComplete(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), taskId, new BaseApi.OnApiResponseListener<StringBean>() {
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
     * Registers this activity for the prepared, status, play-error and error callbacks, then adds
     * the completion, tap and back handlers.
     */
    private void setVideoListener() {
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnVideoStatusListener(this);
        mVideoView.setOnVideoPlayErrorLisener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCompletion() {
                if (PMNewsSpf.getInstance().isUserLogin()) {
                    // getCurrentPosition is in milliseconds, and records are sent in whole
                    // seconds. For example, 93500 becomes 93.
                    long nowSeekPos = mVideoView.getCurrentPosition() / 1000;
                    updatePlayRecord(nowSeekPos);
                }
                // An already evaluated student skips straight to the next-task panel. A student
                // who has not yet evaluated gets the form, with the controller hidden so it cannot
                // cover the form. Teachers see nothing extra.
                if (!isTeacher && mTaskDetailBean.getRESULT().getTaskInfo().getDetail().isIsSubmitEvaluate()) {
                    nextTaskDetail(false);
                } else if (!isTeacher) {
                    mLlyEvaluate.setVisibility(View.VISIBLE);
                    mediaController.setCanShow(false);
                    mLlyEvaluateResult.setVisibility(View.GONE);
                    mLlyEvaluateContent.setVisibility(View.VISIBLE);
                }
            }
        });

        mVideoView.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean start, boolean end) {
                // Each tap on the video toggles the controller's visibility.
                mediaController.toggleVisibility(false, "havelived");
            }
        });

        mediaController.setOnBackListener(new MyMediaController.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    /**
     * Fills the tag layout from tagList and wires the tag selection, the close button, both star
     * bars and the submit button of the evaluation form.
     */
    private void setFlowLayoutTag() {
        tagList = new ArrayList<>();
        tagList.add("课程结构清晰");
        tagList.add("重点突出");
        tagList.add("实操性强");
        tagList.add("逻辑不清");
        tagList.add("案例太少");
        tagList.add("老师表达清晰");
        tagList.add("讲解深入");
        tagList.add("语速太快");
        mFlowLayoutTag.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Each tag is a fresh TextView inflated from item_tv_tag. Passing false for
                // attachToRoot leaves adding the view to the layout.
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.item_tv_tag, mFlowLayoutTag, false);
                tv.setText(tag);
                return tv;
            }
        });

        mFlowLayoutTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        mFlowLayoutTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilds tagVal from scratch on every change. For example, positions {0, 2} give
                // the first and third labels joined by a comma.
                StringBuilder str = new StringBuilder();
                for (Integer pos : selectPosSet) {//遍历标签
                    str.append(tagList.get(pos) + ",");
                }

                // Removing the last character drops the trailing comma. With no selection the
                // builder is empty, nothing is removed, and tagVal becomes "".
                if (!TextUtils.isEmpty(str)) {
                    str.deleteCharAt(str.length() - 1);//最后以为会多一个",",删除掉
                }
                tagVal = str.toString();
            }
        });

        mItvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the form brings back the controller that onCompletion and nextTaskDetail
                // had suppressed.
                mLlyEvaluate.setVisibility(View.GONE);
                mediaController.setCanShow(true);
            }
        });

        // Both star bars get integer marks enabled before their change listeners copy each mark
        // into its score field.
        mStarBarQuality.setIntegerMark(true);
        mStarBarQuality.setOnStarChangeListener(new StarBarCanComment.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                contentScore = mark;
            }
        });

        mStarBarTeaching.setIntegerMark(true);
        mStarBarTeaching.setOnStarChangeListener(new StarBarCanComment.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                tutorScore = mark;
            }
        });

        // Builds the comment only after checkForm passes, serializes it to JSON and sends it with
        // submitEvaluate.
        mTvSubmitEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkForm()) {
                    TaskCommentBean commentBean = new TaskCommentBean();
                    commentBean.setContentScore(contentScore);
                    commentBean.setTutorScore(tutorScore);
                    commentBean.setTagVal(tagVal);
                    commentBean.setEvaluate(mEtEvaluateIntro.getText().toString());
                    Gson gson = new Gson();
                    String contentJson = gson.toJson(commentBean).toString();
                    submitEvaluate(contentJson);
                }
            }
        });
    }

    /**
     * Checks in a fixed order and shows only the first problem: content stars, then teaching
     * stars, then the need for either a tag or some text. It reads the star bars directly rather
     * than the copied score fields.
     */
    private boolean checkForm() {
        boolean isOk = false;
        if (mStarBarQuality.getStarMark() == 0) {
            showToast("请评星一下内容质量！");
        } else if (mStarBarTeaching.getStarMark() == 0) {
            showToast("请评星一下导师授课！");
        } else if (TextUtils.isEmpty(tagVal) && TextUtils.isEmpty(mEtEvaluateIntro.getText().toString())) {
            showToast("请标签评价或发表下文字评价吧！");
        } else {
            isOk = true;
        }
        return isOk;
    }

    /**
     * Shows the loading dialog until the reply arrives. On success it moves on to the next-task
     * panel with isEvaluate set, and on failure the form stays open after the failure toast.
     */
    private void submitEvaluate(String contentJson) {
        showLoadingDialog();
        StudyApis.getInstance(mContext)
                .submitEvaluate(TAG, courseId, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), "1", taskId, contentJson, new BaseApi.OnApiResponseListener<ApiEntity>() {
                    @Override
                    public void onApiResponse(ApiEntity<ApiEntity> result) {
                        closeLoadingDialog();
                        if (result.isOk()) {
                            showToast("评论成功");
                            nextTaskDetail(true);
                        } else {
                            showToast("评论失败");
                        }
                    }
                });
    }

    /**
     * Fetches the task that follows this one. isEvaluate adds the success view that only appears
     * right after a submitted evaluation.
     */
    private void nextTaskDetail(final boolean isEvaluate) {
        showLoadingDialog();
        StudyApis.getInstance(mContext)
                .nextTaskDetail(TAG, taskId, new BaseApi.OnApiResponseListener<NextTaskBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<NextTaskBean> result) {
                        closeLoadingDialog();
                        // When the call fails or returns no result, only the dialog closes, and
                        // whatever panel was showing stays as it is.
                        if (result.isOk() && result.getResult() != null) {
                            if (isEvaluate) {
                                mLlyEvaluateOk.setVisibility(View.VISIBLE);
                            }
                            mLlyEvaluate.setVisibility(View.VISIBLE);
                            // Swaps the evaluation panel from the form to the result view and
                            // hides the controller so it cannot cover the panel.
                            mLlyEvaluateContent.setVisibility(View.GONE);
                            mLlyEvaluateResult.setVisibility(View.VISIBLE);
                            mediaController.setCanShow(false);
                            mNextTaskBean = result.getResult();
                            // && binds tighter than ||, so the button stays hidden for type 7, or
                            // for type 6 with workType 1. For example, type 6 with workType 0
                            // shows it. These hidden cases are the ones the click handler answers
                            // only with a dialog.
                            boolean isShow = mNextTaskBean.getType() == 7 || mNextTaskBean.getType() == 6 && mNextTaskBean.getWorkType() == 1 ? false : true;
                            if (isShow){
                                // Only ever made visible here, so its initial state comes from the
                                // layout.
                                mTvStudyNext.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Installs the router for the study-next button. It reads mNextTaskBean at click time, so it
     * works once nextTaskDetail has filled that field.
     */
    private void setListener() {
        mTvStudyNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNextTaskBean == null || TextUtils.isEmpty(String.valueOf(mNextTaskBean.getId()))) {
                    return;
                }
                // Every branch that opens another screen also finishes this one. The dialog-only
                // branches keep this activity open, and types other than 1 to 9 do nothing.
                switch (mNextTaskBean.getType()) {
                    case 1://视频
                        // Opens the next video through this activity's own showPage and carries
                        // isTeacher over.
                        mediaController.setCanShow(true);
                        VideoTaskActivity.showPage(mContext, String.valueOf(mNextTaskBean.getId()), mNextTaskBean.getName(), isTeacher);
                        finish();
                        break;
                    case 2:
                    case 3://直播
                    case 4://回放
                        // Types 2, 3 and 4 share the live player screen, which receives only the
                        // id.
                        StudyLivePlayerActivity.showPage(mContext, String.valueOf(mNextTaskBean.getId()));
                        finish();
                        break;
                    case 5://线下
                        OfflineTaskActivity.showPage(mContext, String.valueOf(mNextTaskBean.getId()), isTeacher);
                        finish();
                        break;
                    case 6://作业
                        // Only workType 0 has an in-app screen. workType 1 shows a dialog, and any
                        // other value shows the unknown-type message.
                        switch (mNextTaskBean.getWorkType()) {
                            case 0:
                                ClockWorkActivity.showPage(mContext, String.valueOf(mNextTaskBean.getId()), isTeacher);
                                finish();
                                break;
                            case 1:
                                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_commit_work), VideoTaskActivity.this);
                                break;
                            default:
                                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.unknown_type), VideoTaskActivity.this);
                                break;
                        }
                        break;
                    case 7://数据
                        CustomToastDialog.showCustomToastDialogSigh(getString(R.string.next_task_pc_look_data), VideoTaskActivity.this);
                        break;
                    case 8://考试
                        ExamDescriptionActivity.showPage(VideoTaskActivity.this, String.valueOf(mNextTaskBean.getId()), mNextTaskBean.getName(), isTeacher);
                        finish();
                        break;
                    case 9://图文
                        ImageOrTextTaskActivity.showPage(VideoTaskActivity.this, String.valueOf(mNextTaskBean.getId()), isTeacher);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onStatus(int status) {
    }

    /**
     * Called once the player is ready. It hides the spinner, jumps to the saved mark and restarts
     * the 30-second progress reporting.
     */
    @Override
    public void onPrepared(IMediaPlayer player) {
        mProgressLoading.setVisibility(View.GONE);
        if (timeMask > 0) {
            mVideoView.seekTo(timeMask);
        }
        startTimeTongji();
    }

    /**
     * Returns false, reporting the error as not handled here and leaving the player's own handling
     * in place.
     */
    @Override
    public boolean onError(IMediaPlayer player, int what, int extra) {
        return false;
    }

    /**
     * Disables the controller's landscape button first. The two same-speed and 1.5x-index cases
     * only toast and keep the activity open; every other listed reason goes through sendMessage,
     * whose dialog closes the activity. Returning true marks the error as handled.
     */
    @Override
    public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {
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
                showToast("切换播放速度相同");
                break;
            case HLS_15X_URL_ERROR:
                sendMessage("1.5倍当前码率视频正在编码中");
                break;
            case HLS_15X_ERROR:
                sendMessage("视频不支持1.5倍当前码率播放");
                break;
            case HLS_15X_INDEX_EMPTY:
                showToast("视频不支持1.5倍自动码率播放");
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
        return true;
    }

    /**
     * Sends the text as what 1 under the "msg" key, so the dialog is built by the handler on the
     * thread that owns it.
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
     * A Handler built with no Looper argument binds to the thread that creates the activity, the
     * main thread. The dialog therefore opens there, and both of its buttons close the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    CustomDialogShowMsg.showTitleMsg(VideoTaskActivity.this, VideoTaskActivity.this, null, msg.getData().getString("msg"), null, "确定", new CustomDialogShowMsg.CallBackDialog() {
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

    /**
     * Shuts down any earlier executor first, so repeated prepares do not stack reporters. The new
     * executor fires immediately and then every 30 seconds, and only posts a message so the player
     * is read on the main thread.
     */
    private void startTimeTongji() {
        stopTimeTongji();
        updateService = Executors.newSingleThreadScheduledExecutor();
        updateService.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handlerTongji.obtainMessage().sendToTarget();
            }
        }, 0, 30, TimeUnit.SECONDS);
    }

    /**
     * Runs on the main thread for each scheduled tick. It sends the position in seconds, but only
     * for a logged-in user.
     */
    private Handler handlerTongji = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PMNewsSpf.getInstance().isUserLogin()) {
                long nowSeekPos = mVideoView.getCurrentPosition() / 1000;
                updatePlayRecord(nowSeekPos);
            }
        }
    };

    /**
     * Sends the task id, video id, position in seconds and total watch duration as strings.
     * Success is only logged, and a failed update is dropped without retry.
     */
    private void updatePlayRecord(long nowSeekPos) {
        StudyApis.getInstance(mContext)
                .updateVideoStudyRecord(TAG, taskId, videoId, String.valueOf(nowSeekPos), String.valueOf(mVideoView.getWatchTimeDuration()), new BaseApi.OnApiResponseListener<String>() {
                    @Override
                    public void onApiResponse(ApiEntity<String> result) {
                        if (result.isOk()) {
                            LogUtils.d("视频播放进度记录：" + videoId + "----->" + nowSeekPos + ":" + mVideoView.getWatchTimeDuration());
                        }
                    }
                });
    }

    /**
     * Shutdown stops further scheduled runs. The field keeps the stopped executor until
     * startTimeTongji replaces it.
     */
    private void stopTimeTongji() {
        if (timeTongji != null) {
            timeTongji.cancel();
            timeTongji = null;
        }
        if (updateService != null) {
            updateService.shutdown();
        }
    }

    /**
     * Reacts to the connectivity states from NetReceiver. With no network it shows the cover and
     * the start icon. On mobile data it asks before continuing unless mobile playback was allowed
     * in settings, and on Wi-Fi it resumes a stopped video.
     */
    @Override
    public void onNetChange(int netWorkState) {
        switch (netWorkState) {
            case NetUtils.NETWORK_NONE://无网络
                CustomToastDialog.showCustomToastDialogError("当前没有网络", this);
                mLayoutBlwsplayerBg.setVisibility(View.VISIBLE);
                // The start icon appears only while the tips layout is gone, so the two never
                // overlap.
                if (mLlyPlayerTips.getVisibility() == View.GONE) {
                    mItvStartPlay.setVisibility(View.VISIBLE);
                }
                break;
            case NetUtils.NETWORK_MOBILE://移动网络
                // When mobile playback is allowed, nothing happens on mobile data and playback
                // continues.
                if (!PMNewsSpf.getInstance().isEnableNetMobile()) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                        CustomDialogShowMsg.showTitleMsg(this, this, "网络提醒", "您目前使用2G/3G/4G网络观看视频。确定要继续观看吗?", "确定", "取消", new CustomDialogShowMsg.CallBackDialog() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                // The onCancel callback resumes playback, while onConfirm only
                                // dismisses and leaves the video paused.
                                if (!mVideoView.isPlaying()) {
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
            case NetUtils.NETWORK_WIFI://WIFI
                if (!mVideoView.isPlaying()) {
                    mVideoView.resume();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts TaskCompleteEvent every time the activity stops, not only when the video ends or
        // an evaluation is sent.
        BusHelper.getInstance().post(new TaskCompleteEvent(taskId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the reporter before the view is destroyed, because each tick reads mVideoView. It
        // also unregisters the receiver that onCreate registered.
        stopTimeTongji();
        unregisterReceiver(netReceiver);
        if (mVideoView != null) {
            mVideoView.destroy();
        }
    }

    /**
     * Its run body matches the task scheduled in startTimeTongji: each run posts one empty message
     * to handlerTongji.
     */
    class MyTimerTaskTongji extends TimerTask {

        @Override
        public void run() {
            handlerTongji.obtainMessage().sendToTarget();
        }
    }
}

/*
 * Runs the learning page of a special course. A Polyv video player sits in a collapsing app bar
 * above intro and outline tabs, and this code chooses, plays, advances and records the course
 * videos. Clicks and RxBus events set unitPos, chapterPos and currentVideo, then pass through
 * checkNetworkBeforePlay, which tries a local cached copy first and otherwise handles Wi-Fi,
 * cellular or no network, and then reach playCurrentVideo. After the player is prepared, a
 * 30-second statistics timer uploads progress through the presenter, or saves it locally when
 * offline. A completion calls playNextChapter, which asks the outline tab to play the following
 * item. Playback state is copied into FloatPlayManager so a floating player can continue when the
 * page is left while a video is playing or paused.
 */
package com.zenlavex.course.ui.special;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Rational;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvValidateLocalVideoVO;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.course.ClickChapterItemEvent;
import com.zenlavex.common.event.course.ClickPlayerItemEvent;
import com.zenlavex.common.event.course.CourseStudyProgressChangeEvent;
import com.zenlavex.common.event.course.MediaButtonEvent;
import com.zenlavex.common.event.course.PausePlayerEvent;
import com.zenlavex.common.event.course.UpdatePlayTimeMarkEvent;
import com.zenlavex.common.event.download.CloseExistedPageEvent;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.mediaplayer.PlayRecordHelper;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.mediaplayer.receiver.MediaButtonReceiverUtils;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.helper.polyvdownload.bean.LocalPlayCacheEntity;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.common.widget.floatingview.FloatingViewManager;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerController;
import com.zenlavex.common.widget.polyvplayer.util.PolyvErrorMessageUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.databinding.FragSpecialCourseLearningBinding;
import com.zenlavex.course.ui.adapter.PlayerMenuOutlineRcyAdapter;
import com.zenlavex.course.ui.adapter.SpecialCourseTabAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zenlavex.lib_base.util.NotchUtils;
import com.zenlavex.lib_base.util.ScreenUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifDrawable;

public class SpecialCourseLearningFragment
        extends BaseBindingFragment<SpecialCourseLearningContract.Presenter, FragSpecialCourseLearningBinding>
        implements SpecialCourseLearningContract.UiView {
    /**
     * Indices of the playing unit in the course directory and of the video inside that unit. They
     * start at 0 and are set to -1 when the course is finished or on study again. playNextChapter
     * reads unitPos -1 as 0 and always aims at chapterPos + 1.
     */
    private int unitPos, chapterPos;
    /**
     * Course data, given by the constructor or by updateLearningData. It can still be null when a
     * click arrives, which is why several click paths check it first.
     */
    private SpecialCourseLearningEntity learningEntity;
    //章节目录Adapter
    private PlayerMenuOutlineRcyAdapter menuAdapter;
    private SpecialCourseTabAdapter tabAdapter;
    /**
     * Portrait player height from the layout, read in initView. changeToPortrait restores it and
     * uses a 16:9 height instead when it is not positive.
     */
    private int playerHeight;
    /**
     * Portrait screen width taken in initView. changeToLandscape uses it as the player height so
     * the player fills the rotated screen.
     */
    private int screenWidth;
    /**
     * Last offset reported by the app bar listener. The prepared callback shifts the collapsing
     * toolbar by its absolute value and then sets it to 0.
     */
    private int verticalOffset = -1;
    //标题颜色
    private int titleColor = -1;
    /**
     * Read from the activity intent, and -1 when the extra is missing. RxBus handlers compare each
     * event's course id with it, so events for other courses are ignored. onDestroy reports spend
     * time only when it is positive.
     */
    private int courseId;
    /**
     * Built on the first entry to picture-in-picture and reused after that.
     */
    private PictureInPictureParams.Builder pipBuilder;
    //统计定时器
    private ScheduledThreadPoolExecutor statisticsExecutor;
    //统计任务
    private TimerTaskStatistics statisticsTask;
    //播放记录相关属性
    private long lastRecordPos;
    /**
     * Player position in milliseconds. The controller sync listener, onPause and uploadPlayRecord
     * refresh it, and the prepared callback seeks to it. lastRecordPos holds the position in
     * seconds at the last record upload.
     */
    private long currentPosition;
    //播放器声音焦点监听
    private PolyvVideoView.OnAudioFocusChangeListener audioFocusListener = (view, focusChange) -> {
        LogUtils.logD("AudioFocusChange:---------VideoView focus change type = " + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                RxBus.getInstance().post(new MediaButtonEvent(0));
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                RxBus.getInstance().post(new MediaButtonEvent(1));
                break;
        }
    };
    //播放器调节进度时
    private int seekTarget = -1;
    /**
     * The video that is playing or about to play. The click events set it, and playback, cache
     * switching and record uploads read it.
     */
    private DirectoryBean.VideosBean currentVideo;
    //播放器暂停恢复时间戳
    private long resumeTimeMillis;
    //其他时间总和
    private long otherTotalTime;
    /**
     * Page creation time, sent with the read event in onDestroy.
     */
    private final long createTimeMillis = System.currentTimeMillis();
    /**
     * Vid of a video whose download finished while the player was paused. The next onPlay loads it
     * at bitrate 2 and clears it. playCurrentVideo and a bitrate change also clear it.
     */
    private String downloadPlayVid;
    /**
     * Whether the status bar uses dark icons. The app bar listener flips it only when crossing the
     * half-collapsed line, so initImmersionBar is not rerun on every offset change.
     */
    private boolean darkStatusBar;
    /**
     * Set only by the boolean constructor and returned by autoStartPlay; nothing else in this
     * class reads it.
     */
    private boolean autoStartFlag;
    /**
     * The intent's "from" extra. The value fromWelcomeAd makes the back path open the main screen
     * before finishing.
     */
    private String sourceFrom;

    /**
     * No-argument constructor for the platform to re-create the fragment; the course data then has
     * to come through updateLearningData.
     */
    public SpecialCourseLearningFragment() {
    }

    /**
     * Starts with course data already known; updateLearningData can still replace it later.
     */
    public SpecialCourseLearningFragment(SpecialCourseLearningEntity learningEntity) {
        this.learningEntity = learningEntity;
    }

    /**
     * Stores only the auto-start flag, leaving learningEntity null until updateLearningData runs.
     */
    public SpecialCourseLearningFragment(boolean autoStart) {
        this.autoStartFlag = autoStart;
    }

    @Override
    public FragSpecialCourseLearningBinding initViewBinding() {
        return FragSpecialCourseLearningBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SpecialCourseLearningContract.Presenter createPresenter() {
        return new SpecialCourseLearningContract.Presenter(this);
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    /**
     * Makes this fragment the click handler for the top bar buttons and the three state overlay
     * buttons; onClick tells them apart by view id.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvDownload.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().layoutState.itvStartPlay.setOnClickListener(this);
        getBinding().layoutState.tvStudyPlay.setOnClickListener(this);
        getBinding().layoutState.tvEvaluate.setOnClickListener(this);
    }

    /**
     * Reads courseId and the source extra before building views and subscribing, because the RxBus
     * handlers and the tracking in onDestroy filter on courseId.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
            sourceFrom = getActivity().getIntent().getStringExtra("from");
        }

        initView();
        initListener();
        registerRxBusEvents();

        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(this, "course_special_course_learning");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The toolbar back arrow goes through the same path as the hardware back key, so locked
        // and full-screen states are handled the same way.
        if (id == com.zenlavex.course.R.id.itv_back) {
            //安卓点击返回键
            onKeyDown(KeyEvent.KEYCODE_BACK);
        } else if (id == com.zenlavex.course.R.id.itv_download) {
            checkDownloadCourse();
        } else if (id == com.zenlavex.course.R.id.itv_start_play) {
            //开始播放：需登录
            getBinding().lvpContent.setCurrentItem(1);
            // Switches to the outline tab first, then plays only for a logged-in user. Play starts
            // from index chapterPos + 1 of the current unit.
            if (QdAppUtils.checkLogin()) playNextChapter();
        } else if (id == com.zenlavex.course.R.id.tv_study_play) {
            // The button label chooses the action. Study again resets both indices to -1, so
            // playNextChapter starts with the first video of the first unit.
            if (getBinding().layoutState.tvStudyPlay.getText().equals(getString(R.string.study_again))) {
                unitPos = -1;
                chapterPos = -1;
                playNextChapter();
                getBinding().lvpContent.setCurrentItem(1);
            } else if (getBinding().layoutState.tvStudyPlay
                    .getText().equals(getString(R.string.continue_learning))) {
                // Continue learning finds the first unfinished video by id. chapterPos is set one
                // below its index because playNextChapter plays chapterPos + 1. Example: a match
                // at unit 2, index 3 gives unitPos 2, chapterPos 2, and video 3 plays.
                if (learningEntity != null && learningEntity.getFirstNotFinish() != null) {
                    for (int i = 0; i < learningEntity.getDirectory().size(); i++) {
                        for (int j = 0; j < learningEntity.getDirectory().get(i).getVideos().size(); j++) {
                            if (learningEntity.getFirstNotFinish().getId() ==
                                    learningEntity.getDirectory().get(i).getVideos().get(j).getId()) {
                                unitPos = i;
                                chapterPos = j - 1;
                                playNextChapter();
                                getBinding().lvpContent.setCurrentItem(1);
                                // This break ends only the inner loop, so the outer loop keeps
                                // scanning the remaining units.
                                break;
                            }
                        }
                    }
                }
            }
        } else if (id == com.zenlavex.course.R.id.tv_evaluate) {
            // An already evaluated course only shows a warning and hides the button.
            if (learningEntity.isEvaluated()) {
                showIconToastWarning("您已评价过");
                getBinding().layoutState.tvEvaluate.setVisibility(View.GONE);
                return;
            }
            // Full screen is left first so the evaluation flow runs in portrait with the tabs
            // visible.
            if (getBinding().layoutPlayer.playerController.mIsFull) changeToPortrait(false);
            // The intro tab at index 0 handles the evaluation tag check.
            if (tabAdapter != null && tabAdapter.getItem(0) instanceof SpecialCourseIntroFragment) {
                ((SpecialCourseIntroFragment) tabAdapter.getItem(0)).checkEvaluateTagConfig();
            }
        } else if (id == com.zenlavex.course.R.id.itv_share) {
            shareCourse();
        }
    }

    /**
     * Adds the time since the last onResume to otherTotalTime, in milliseconds. Example: resumed
     * at 1,000,000 and stopped at 1,045,000 adds 45,000. onDestroy reports the total.
     */
    @Override
    public void onStop() {
        super.onStop();
        otherTotalTime += (System.currentTimeMillis() - resumeTimeMillis);
        LogUtils.logD("mOtherTotalTime：" + otherTotalTime);
    }

    /**
     * Keeps the player position so a later prepare can seek back to it.
     */
    @Override
    public void onPause() {
        super.onPause();

        currentPosition = getBinding().layoutPlayer.videoView.getCurrentPosition();
    }

    /**
     * Restarts a player left in pause state and re-adds keep-screen-on on every resume.
     * resumeTimeMillis marks the start of the span that onStop counts.
     */
    @Override
    public void onResume() {
        super.onResume();

        resumeTimeMillis = System.currentTimeMillis();

        if (getBinding() != null && getBinding().layoutPlayer.videoView.isPauseState()) {
            getBinding().layoutPlayer.videoView.start();
        }
        if (getActivity() != null) getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        FloatingViewManager.get().moveAnimation(UiUtils.dip2px(getContext(), 58));
    }

    /**
     * Stops the statistics timer first, which also posts a progress change event when online. It
     * then records a read event with the collected spend time, all before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        stopStatisticsTimer();
        if (courseId > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("spend_time", otherTotalTime);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "read",
                            "course", "course_special_course_learning", createTimeMillis, map);
        }

        super.onDestroy();
    }

    /**
     * Hides the player controller on every configuration change, including the rotations requested
     * by changeToLandscape and changeToPortrait.
     */
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        getBinding().layoutPlayer.playerController.hide();
    }

    /**
     * 初始化TabLayout
     */
    private void initTabIndicator() {
        // Styles the tab strip: a green indicator 3dp high and 19dp wide, transparent dividers,
        // 13dp text and a gray underline 0.5dp thick.
        getBinding().indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        getBinding().indicator.setDividerColor(Color.TRANSPARENT);
        getBinding().indicator.setDividerPadding(10);
        getBinding().indicator.setIndicatorHeight(UiUtils.dip2px(getContext(), 3));
        getBinding().indicator.setIndicatorWidth(UiUtils.dip2px(getContext(), 19));
        getBinding().indicator.setIndicatorColor(ContextCompat.getColor(getContext(),
                com.zenlavex.lib_base.R.color.common_green1_color));
        getBinding().indicator.setTextColorSelected(ContextCompat.getColor(getContext(),
                com.zenlavex.lib_base.R.color.common_green1_color));
        getBinding().indicator.setTextColor(ContextCompat.getColor(getContext(),
                com.zenlavex.lib_base.R.color.common_level3_base_color));
        getBinding().indicator.setTextSize(UiUtils.dip2px(getContext(), 13));
        getBinding().indicator.setUnderlineColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.gray_f0f0f0));
        getBinding().indicator.setUnderlineHeight(UiUtils.dip2px(getContext(), 0.5F));
    }

    /**
     * 跟踪分享渠道
     */
    private void trackShareChannel(String shareChannel) {
        // Maps share platform names to tracking codes: Wechat 11, WechatMoments 12, CopyLink 100.
        // Any other name leaves -1, and no event is sent.
        int shareChannelCode = -1;
        if ("Wechat".equals(shareChannel)) {
            shareChannelCode = 11;
        } else if ("WechatMoments".equals(shareChannel)) {
            shareChannelCode = 12;
        } else if ("CopyLink".equals(shareChannel)) {
            shareChannelCode = 100;
        }
        if (shareChannelCode > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("share_channel", shareChannelCode);
            map.put("share_style", 0);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share",
                            "course", "course_special_course_learning@share", map);
        }
    }

    /**
     * Requires share content in the course data, or shows a warning. The cast requires the host
     * activity to be a SpecialCourseActivity.
     */
    private void shareCourse() {
        if (getActivity() != null) {
            if (learningEntity == null || learningEntity.getCourseShare() == null) {
                showIconToastWarning(getString(R.string.toast_no_get_share_content));
                return;
            }
            //点击立即分享
            ShareHelper.shareLinkSimpleDialog(
                    (SpecialCourseActivity) getActivity(),
                    learningEntity.getCourseShare().getUrl(),
                    learningEntity.getCourseShare().getImage(),
                    learningEntity.getCourseShare().getTitle(),
                    learningEntity.getCourseShare().getIntroduce(),
                    new ShareHelper.OnSharePlatSelectedListener() {
                        @Override
                        public void onSharePlatSelected(String shareChannel) {
                            // Reports the chosen platform so trackShareChannel can log it.
                            trackShareChannel(shareChannel);
                        }
                    }, null);
        }
    }

    /**
     * Works only for a logged-in user with course data loaded. It opens the download choice screen
     * with playType 0 and pauses a playing video so it does not keep running behind that screen.
     */
    public void checkDownloadCourse() {
        if (learningEntity != null && QdAppUtils.checkLogin()) {
            ARouterHelper.getInstance().startActivity("/Course/DownloadVideosChoice",
                    "courseId", courseId, "playType", 0,
                    "courseName", learningEntity.getCourse().getName());
            if (getBinding().layoutPlayer.videoView.isPlaying()) {
                getBinding().layoutPlayer.videoView.pause();
            }
        }
    }

    /**
     * Ties the controller to the video view before any other player setting. It then keeps the
     * portrait player height and screen width that the orientation methods rely on, and opens the
     * outline tab.
     */
    private void initView() {
        getBinding().layoutPlayer.playerController
                .init(getContext(), getBinding().layoutPlayer.videoView);
        //刘海屏适配
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            // With a status bar, the toolbar gets top padding equal to the bar height and a height
            // of 40dp plus that bar. Example: 120px at 3x density plus a 72px bar gives 192px.
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams ctl = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            ctl.height = UiUtils.dip2px(getContext(), 40) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(ctl);

            getBinding().layoutPlayer.playerController.setTitleAndBottomControlSize();
        }

        //设置播放器对应控制器
        getBinding().layoutPlayer.videoView.setMediaController(getBinding().layoutPlayer.playerController);

        //设置加载旋转提示
        getBinding().layoutPlayer.videoView
                .setPlayerBufferingIndicator(getBinding().layoutPlayer.progressLoading);

        //设置超时轮询
        getBinding().layoutPlayer.videoView.setOpenTeaser(true);

        getBinding().layoutPlayer.videoView.setNeedGestureDetector(true);
        getBinding().layoutPlayer.videoView.setAutoContinue(false);

        getBinding().layoutPlayer.videoView
                .disableScreenCAP(getActivity(), true);
        //设置播放器宽高比
        getBinding().layoutPlayer.videoView
                .setAspectRatio(0);

        //设置声音焦点监听
        getBinding().layoutPlayer.videoView
                .setOnAudioFocusChangeListener(audioFocusListener);

        if (getActivity() != null) {
            //保持屏幕常亮
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Read from layout params, so this is the height declared in the layout, not a measured
        // size. It can be a negative constant such as MATCH_PARENT, which changeToPortrait
        // replaces with a 16:9 value.
        playerHeight = getBinding().layoutPlayer.clyPlayer.getLayoutParams().height;
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Uses the child fragment manager, so the tab fragments belong to this fragment. Elsewhere
        // index 0 is used as the intro tab and index 1 as the outline tab.
        tabAdapter = new SpecialCourseTabAdapter(getChildFragmentManager());
        getBinding().lvpContent.setAdapter(tabAdapter);
        getBinding().indicator.setViewPager(getBinding().lvpContent);
        initTabIndicator();
        getBinding().lvpContent.setCurrentItem(1);
    }

    private void initListener() {
        //监听滑动 getBinding().appbar
        getBinding().appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            this.verticalOffset = verticalOffset;
            // Past half the scroll range the toolbar turns white and the title fades in by the
            // collapsed fraction. Example: offset -300 with range 400 gives 600 > 400 and alpha
            // 0.75. At offset 0 the title is hidden and titleColor is -1, which as an ARGB int is
            // opaque white. In between, the top gradient shows and the icon colour is white at
            // alpha 1 minus the fraction.
            if (Math.abs(verticalOffset) * 2 > appBarLayout.getTotalScrollRange()) {  //大于一半折叠显示标题内容
                //toolbar背景色渐渐透明
                getBinding().toolbar.setBackgroundColor(getPresenter().changeAlpha(
                        ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white),
                        (Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange())));
                //标题颜色渐渐透明
                titleColor = ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color),
                        Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                getBinding().tvCourseTitle.setTextColor(titleColor);
                // The status bar is restyled only when crossing into the collapsed half, not on
                // every offset event.
                if (!darkStatusBar) {
                    darkStatusBar = true;
                    initImmersionBar();
                }
            } else if (verticalOffset == 0) {
                titleColor = -1;
                getBinding().tvCourseTitle.setTextColor(Color.TRANSPARENT);
            } else {
                titleColor = ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white),
                        1 - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                getBinding().tvCourseTitle.setTextColor(Color.TRANSPARENT);
                getBinding().toolbar.setBackgroundResource(R.drawable.shape_gradient_ver_black_top);
                if (darkStatusBar) {
                    darkStatusBar = false;
                    initImmersionBar();
                }
            }
            // Back and share follow titleColor in all three branches, so they stay readable over
            // both the gradient and the white toolbar.
            getBinding().itvBack.setTextColor(titleColor);
            getBinding().itvShare.setTextColor(titleColor);
        });
        ((PolyvVideoViewListenerEvent) getBinding().layoutPlayer
                .videoView).setOnPreparedListener(() -> {
                    //视频已准备好马上进入播放回调
                    getBinding().layoutPlayer.playerController.preparedView(getBinding().layoutPlayer.videoView,
                            currentVideo != null ? currentVideo.getName() : "");
                    getBinding().layoutPlayer.tvAudioTitle.setText(currentVideo.getName());
                    LogUtils.logD("getBinding().videoView-->视频已准备好马上进入播放回调");
                    getBinding().layoutPlayer.videoView
                            .setAspectRatio(0);
                    titleColor = com.zenlavex.lib_base.R.color.white;
                    // The toolbar is visible before the first play and again after the course
                    // ends, so this block runs on the first prepare after those states. It expands
                    // the bar by the last offset, sets scroll flags to 16, hides the toolbar,
                    // restores light status bar icons and stops the app bar from being dragged.
                    if (getBinding().toolbar.getVisibility() == View.VISIBLE) {
                        //重置控制栏
                        getBinding().collapsingToolbar.offsetTopAndBottom(Math.abs(verticalOffset));
                        verticalOffset = 0;
                        AppBarLayout.LayoutParams ctl = (AppBarLayout.LayoutParams) getBinding().collapsingToolbar.getLayoutParams();
                        ctl.setScrollFlags(16);
                        getBinding().toolbar.setVisibility(View.GONE);
                        if (darkStatusBar) {
                            darkStatusBar = false;
                            initImmersionBar();
                        }
                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) getBinding().appbar.getLayoutParams();
                        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                        // Without a behavior in the layout params a new one is installed; the drag
                        // callback is attached only when a behavior already existed.
                        if (behavior == null) {
                            params.setBehavior(new AppBarLayout.Behavior());
                        }
                        if (behavior != null) {
                            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                                @Override
                                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                    return false;
                                }
                            });
                        }

                        // When the floating player holds the same course and video, its state is
                        // taken over. A floating session in mode 2 switches this player to audio
                        // and clears the floating data. The start position comes from the floating
                        // media player, or else from its saved position when that is positive.
                        if (FloatPlayManager.getInstance().getNowPlayInfo() != null &&
                                courseId == FloatPlayManager.getInstance().getNowPlayInfo().getCourseId() &&
                                currentVideo.getId() == FloatPlayManager.getInstance().getNowPlayInfo().getId()) {
                            if (2 == FloatPlayManager.getInstance().getNowPlayInfo().getPlayMode() &&
                                    "video".equals(getBinding().layoutPlayer.videoView.getCurrentMode())) {
                                getBinding().layoutPlayer.videoView.changeMode("audio");
                                getBinding().layoutPlayer.playerController
                                        .setModeView(false);
                                FloatPlayManager.getInstance().clearPlayAndData(false);
                            }
                            if (FloatPlayManager.getInstance().getMediaPlayer() != null) {
                                //更新播放进度
                                currentPosition = FloatPlayManager.getInstance().getMediaPlayer().getCurrentPosition();
                            } else if (FloatPlayManager.getInstance().getNowPlayInfo().getLastCurrentPosition() > 0) {
                                currentPosition = FloatPlayManager.getInstance().getNowPlayInfo().getLastCurrentPosition();
                            }
                            if (FloatPlayManager.getInstance().getNowPlayInfo() != null) {
                                FloatPlayManager.getInstance().getNowPlayInfo().setPlayStatus(2);
                            }
                        }
                    }
                    // audioFocusListener is null only after releaseOrKeepPlayer, so a page that is
                    // leaving does not overwrite the floating info. Otherwise a floating media
                    // player other than this view's player is cleared, and this video becomes the
                    // floating play info.
                    if (audioFocusListener != null) {
                        if (FloatPlayManager.getInstance().getMediaPlayer() != null &&
                                !(getBinding().layoutPlayer.videoView.getIjkMediaPlayer().equals(FloatPlayManager.getInstance().getMediaPlayer()))) {
                            FloatPlayManager.getInstance().clearPlayAndData(false);
                        }
                        saveFloatPlayInfo();
                    }

                    // Statistics start after prepare, and startStatisticsTimer creates its
                    // executor only once, so later prepares keep the same schedule. The seek uses
                    // currentPosition in ms, and lastRecordPos takes the same point in seconds.
                    // Example: 125400 ms gives 125, so the first upload counts only time watched
                    // from here.
                    startStatisticsTimer();
                    getBinding().layoutPlayer.videoView.seekTo(currentPosition);
                    //记录上报起点
                    lastRecordPos = currentPosition / 1000;
                });

        //设置视频播放暂停事件回调
        getBinding().layoutPlayer.videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            // Allows orientation changes once playing. A vid stored by switchToCachedVideo while
            // paused is loaded now at bitrate 2. Otherwise the network is checked with autoPlay
            // false, which on cellular without acceptance pauses and asks. The floating manager
            // follows play and pause whenever it holds play info.
            @Override
            public void onPlay() {
                LogUtils.logD("getBinding().videoView-->视频播放");
                getPresenter().setChangeOrientation(true);
                LogUtils.logD("VideoCache:---->>视频播放 mLastDownloadPlayVid:" + downloadPlayVid);
                if (!TextUtils.isEmpty(downloadPlayVid)) {
                    getBinding().layoutPlayer.videoView
                            .setVid(downloadPlayVid, 2, false);
                    showToast(getString(R.string.toast_playing_cached_video));
                    LogUtils.logD("VideoCache:---->>继续播放");
                    downloadPlayVid = null;
                } else {
                    checkNetworkBeforePlay(false);
                }

                if (FloatPlayManager.getInstance().getNowPlayInfo() != null) {
                    FloatPlayManager.getInstance().play();
                }
            }

            @Override
            public void onPause() {
                LogUtils.logD("getBinding().videoView-->视频暂停");
                if (FloatPlayManager.getInstance().getNowPlayInfo() != null) {
                    FloatPlayManager.getInstance().pause();
                }
            }

            // Uploads the final record before pausing, since uploadPlayRecord reads the current
            // position. It then fills the progress bar, shows the controller and asks for the next
            // video.
            @Override
            public void onCompletion() {
                LogUtils.logD("getBinding().videoView-->视频完成");
                //播放记录上报
                uploadPlayRecord(true);

                getBinding().layoutPlayer.videoView.pause();
                //显示结束按钮
                getBinding().layoutPlayer.playerController.setProgressMax();
                getBinding().layoutPlayer.playerController.show();
                playNextChapter();
            }
        });
        //设置视频播放完成时的监听
        ((PolyvVideoViewListenerEvent) getBinding().layoutPlayer
                .videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            // Does the same upload, pause, controller and next-video steps as the completion
            // branch of the play/pause listener.
            @Override
            public void onCompletion() {
                LogUtils.logD("getBinding().videoView--IPolyvOnCompletionListener2>视频完成");
                //播放记录上报
                uploadPlayRecord(true);

                getBinding().layoutPlayer.videoView.pause();
                //显示结束按钮
                getBinding().layoutPlayer.playerController.setProgressMax();
                getBinding().layoutPlayer.playerController.show();
                playNextChapter();
            }
        });

        //设置视频播放出错时的监听
        getBinding().layoutPlayer.videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) (what) -> {
            // Disables the controller's screen switch view. The dialog is shown for every error
            // code except 30008, and only while the video view has a window token. Confirming it
            // finishes the activity. Returning true marks the error as handled.
            getBinding().layoutPlayer.playerController.findViewById(R.id.itv_screen_switch).setEnabled(false);
            String msg = PolyvErrorMessageUtils.getPlayErrorMessage(what);
            //错误码30008时不弹出提示框
            if (30008 != what) {
                //页面已附加到窗口时才弹框
                if (getBinding().layoutPlayer.videoView.getWindowToken() != null) {
                    new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, msg,
                            null, getString(R.string.dialog_confirm),
                            value -> {
                                if (getActivity() != null) getActivity().finish();
                            });
                }
            }
            return true;
        });
        //设置手势点击事件回调
        getBinding().layoutPlayer.videoView
                .setOnGestureClickListener((isStart, isEnd) -> {
                    // A single tap toggles the controller only during playback or after an
                    // exception completion; before the first play it does nothing.
                    if (getBinding().layoutPlayer.videoView.isInPlaybackState() || getBinding()
                            .layoutPlayer.videoView.isExceptionCompleted()) {
                        getBinding().layoutPlayer.playerController
                                .toggleVisibility();
                    }
                });
        //设置手势双击事件回调
        getBinding().layoutPlayer.videoView.setOnGestureDoubleClickListener(() -> {
            // A double tap pauses or resumes, except while the controller is locked or no playback
            // has started.
            if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                return;
            }
            if (!getBinding().layoutPlayer.videoView.isInPlaybackState()
                    && !getBinding().layoutPlayer.videoView.isExceptionCompleted()) {
                return;
            }
            getBinding().layoutPlayer.playerController
                    .doPauseResume();
        });
        //设置左边向上滑动监听器
        getBinding().layoutPlayer.videoView.setOnGestureLeftUpListener((isStart, isEnd) -> {
            // Each callback raises brightness by 5, capped at 100, so 97 becomes 100. The panel
            // stays visible until the gesture's final callback, where isEnd hides it.
            if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                return;
            }
            LogUtils.logD(TAG, String.format("Gesture LeftUp %b %b brightness %d", isStart, isEnd
                    , getBinding().layoutPlayer.videoView
                            .getBrightness(getActivity())));
            int p = getBinding().layoutPlayer.videoView
                    .getBrightness(getActivity());
            p += 5;
            if (p > 100) p = 100;
            getBinding().layoutPlayer.videoView
                    .setBrightness(getActivity(), p);
            if (p >= 0) {
                getBinding().layoutGesture.progressBrightness
                        .setProgress(p);
            }
            getBinding().layoutGesture.llyGestureBrightness
                    .setVisibility(isEnd ? View.GONE : View.VISIBLE);
        });
        //设置左边向下滑动监听器
        getBinding().layoutPlayer.videoView.setOnGestureLeftDownListener((isStart, isEnd) -> {
            // Each callback lowers brightness by 5 with a floor of 0, so 3 becomes 0.
            if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                return;
            }
            LogUtils.logD(TAG, String.format("Gesture LeftDown %b %b brightness %d", isStart, isEnd
                    , getBinding().layoutPlayer.videoView
                            .getBrightness(getActivity())));
            int p = getBinding().layoutPlayer.videoView
                    .getBrightness(getActivity());
            p -= 5;
            if (p < 0) p = 0;
            getBinding().layoutPlayer.videoView
                    .setBrightness(getActivity(), p);
            getBinding().layoutGesture.progressBrightness.setProgress(p);
            getBinding().layoutGesture.llyGestureBrightness
                    .setVisibility(isEnd ? View.GONE : View.VISIBLE);
        });
        //设置右边向上滑动监听器
        getBinding().layoutPlayer.videoView.setOnGestureRightUpListener((isStart, isEnd) -> {
            // Each callback raises volume by 10, capped at 100, so 95 becomes 100. The normal
            // volume icon is shown.
            if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                return;
            }
            LogUtils.logD(TAG, String.format("Gesture RightUp %b %b volume %d", isStart, isEnd
                    , getBinding().layoutPlayer.videoView.getVolume()));
            int p = getBinding().layoutPlayer.videoView.getVolume();
            p += 10;
            if (p > 100) p = 100;
            getBinding().layoutPlayer.videoView.setVolume(p);
            if (p >= 0) {
                getBinding().layoutGesture.itvGestureVolume.setText(getString(com.zenlavex.lib_base.R.string.ic_course_volume_circle));
                getBinding().layoutGesture.progressVolume
                        .setProgress(p);
            }
            getBinding().layoutGesture.llyGestureVolume
                    .setVisibility(isEnd ? View.GONE : View.VISIBLE);
        });
        //设置右边向下滑动监听器
        getBinding().layoutPlayer.videoView.setOnGestureRightDownListener((isStart, isEnd) -> {
            // Each callback lowers volume by 10 with a floor of 0. At 0 the slashed icon is shown,
            // so 5 becomes 0 and shows muted.
            if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                return;
            }
            LogUtils.logD(TAG, String.format("Gesture RightDown %b %b volume %d", isStart, isEnd
                    , getBinding().layoutPlayer.videoView.getVolume()));
            int p = getBinding().layoutPlayer.videoView.getVolume();
            p -= 10;
            if (p < 0) p = 0;
            getBinding().layoutPlayer.videoView.setVolume(p);
            getBinding().layoutGesture.itvGestureVolume
                    .setText(getString(p > 0 ? com.zenlavex.lib_base.R.string.ic_course_volume_circle : com.zenlavex.lib_base.R.string.ic_course_volume_slash));
            getBinding().layoutGesture.progressVolume
                    .setProgress(p);
            getBinding().layoutGesture.llyGestureVolume
                    .setVisibility(isEnd ? View.GONE : View.VISIBLE);
        });
        //设置向左滑动监听器
        getBinding().layoutPlayer.videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isStart, int process, boolean change) {
                // seekTarget -1 means no swipe is under way, so the first callback captures the
                // current position. Each middle callback moves 3000 ms back with a floor of 0, and
                // the final one (change true) seeks there and resets the target to -1. Example:
                // from 10000 ms, three moves give 1000 ms. The bar shows seekTarget * 100 /
                // duration, so 45000 of 180000 gives 25.
                if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                    return;
                }
                if (-1 == seekTarget) {
                    seekTarget = getBinding().layoutPlayer.videoView.getCurrentPosition();
                }
                if (change) {
                    if (seekTarget < 0) seekTarget = 0;
                    getBinding().layoutPlayer.videoView.seekTo(seekTarget);
                    LogUtils.logD("Gesture 播放器左右手势 seekTo：" + seekTarget + "-------" + getBinding().layoutPlayer.videoView.getDuration());
                    seekTarget = -1;
                } else {
                    //每次移动3秒
                    seekTarget -= 3000;
                    if (seekTarget < 0) seekTarget = 0;
                    LogUtils.logD("Gesture 播放器左右手势：" + seekTarget + "-------" + getBinding().layoutPlayer.videoView.getDuration() + " start：" + isStart + " end：" + change);
                }
                if (!change) {
                    getBinding().layoutGesture.tvGestureProgress.setText(PolyPlayerController.generateTime(seekTarget));
                    if (getBinding().layoutPlayer.videoView.getDuration() > 0) {
                        long pos = seekTarget * 100L / (getBinding().layoutPlayer.videoView.getDuration());
                        getBinding().layoutGesture.progressGesture.setProgress((int) pos);
                    }
                }
                getBinding().layoutGesture.llyGestureProgress.setVisibility(change ? View.GONE : View.VISIBLE);
            }
        });
        //设置向右滑动监听器
        getBinding().layoutPlayer.videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isStart, int process, boolean change) {
                // Same sentinel and steps as the left swipe, but each middle callback moves 3000
                // ms forward and is capped at the duration. Example: 178000 of 180000 plus 3000
                // gives 180000.
                if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                    return;
                }
                if (-1 == seekTarget) {
                    seekTarget = getBinding().layoutPlayer.videoView.getCurrentPosition();
                }
                if (change) {
                    if (seekTarget > getBinding().layoutPlayer.videoView.getDuration()) {
                        seekTarget = getBinding().layoutPlayer.videoView.getDuration();
                    }
                    getBinding().layoutPlayer.videoView.seekTo(seekTarget);
                    LogUtils.logD("Gesture 播放器左右手势 seekTo：" + seekTarget + "-------" + getBinding().layoutPlayer.videoView.getDuration());
                    seekTarget = -1;
                } else {
                    //每次移动3秒
                    seekTarget += 3000;
                    if (seekTarget > getBinding().layoutPlayer.videoView.getDuration()) {
                        seekTarget = getBinding().layoutPlayer.videoView.getDuration();
                    }
                    LogUtils.logD("Gesture 播放器左右手势：" + seekTarget + "-------" + getBinding().layoutPlayer.videoView.getDuration() + " start：" + isStart + " end：" + change);
                }
                if (!change) {
                    getBinding().layoutGesture.tvGestureProgress.setText(PolyPlayerController.generateTime(seekTarget));
                    if (getBinding().layoutPlayer.videoView.getDuration() > 0) {
                        long pos = seekTarget * 100L / (getBinding().layoutPlayer.videoView.getDuration());
                        getBinding().layoutGesture.progressGesture.setProgress((int) pos);
                    }
                }
                getBinding().layoutGesture.llyGestureProgress.setVisibility(change ? View.GONE : View.VISIBLE);
            }
        });
        //设置音视频模式切换监听器
        getBinding().layoutPlayer.videoView.setOnChangeModeListener(val -> {
            // Video mode stops the audio GIF and hides the audio panel. Audio mode makes a fresh
            // GIF, starts it and shows the panel. Both tell FloatPlayManager the mode, 1 for video
            // and 2 for audio, the same values saveFloatPlayInfo writes.
            if ("video".equals(val)) {
                if (getBinding().layoutPlayer.ivAudio.getDrawable() != null
                        && getBinding().layoutPlayer.ivAudio.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) getBinding().layoutPlayer.ivAudio.getDrawable()).stop();
                }
                getBinding().layoutPlayer.llyAudioPlayShow.setVisibility(View.GONE);
                FloatPlayManager.getInstance().updatePlayInfoMode(1);
            } else if ("audio".equals(val)) {
                try {
                    //音频模式动画
                    GifDrawable gifMusic = new GifDrawable(getResources(), R.drawable.play_audio_mode);
                    getBinding().layoutPlayer.ivAudio.setImageDrawable(gifMusic);
                    if (getBinding().layoutPlayer.ivAudio.getDrawable() != null
                            && getBinding().layoutPlayer.ivAudio.getDrawable() instanceof GifDrawable) {
                        ((GifDrawable) getBinding().layoutPlayer.ivAudio.getDrawable()).start();
                    }
                } catch (Exception e) {
                    // A failed GIF decode is only printed; the audio panel is still shown and the
                    // mode still updated.
                    e.printStackTrace();
                }
                getBinding().layoutPlayer.llyAudioPlayShow.setVisibility(View.VISIBLE);
                FloatPlayManager.getInstance().updatePlayInfoMode(2);
            }
        });

        //显示隐藏监听
        getBinding().layoutPlayer.playerController
                .setOnControllerShowChangeListener((isOpened, isFull) -> {
                    // Skipped when detached. Visible controls show the status bar, hiding only the
                    // navigation bar in full screen. Hidden controls hide the status bar, and in
                    // full screen hide both bars.
                    if (getActivity() == null) return;
                    if (isOpened) {
                        ImmersionBar.with(SpecialCourseLearningFragment.this)
                                .reset()
                                .hideBar(isFull ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                                .statusBarDarkFont(darkStatusBar, 0.2f)
                                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                                .navigationBarDarkIcon(true).init();
                    } else {
                        ImmersionBar.with(SpecialCourseLearningFragment.this)
                                .reset()
                                .hideBar(isFull ? BarHide.FLAG_HIDE_BAR : BarHide.FLAG_HIDE_STATUS_BAR)
                                .transparentStatusBar()
                                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                                .navigationBarDarkIcon(true).init();
                    }
                });
        //设置控制器返回监听
        getBinding().layoutPlayer.playerController
                .setOnBackListener(() -> onKeyDown(KeyEvent.KEYCODE_BACK));
        //设置控制器下载监听
        getBinding().layoutPlayer.playerController
                .setOnDownloadListener(() -> checkDownloadCourse());
        //点击控制器share按钮
        getBinding().layoutPlayer.playerController
                .setOnShareListener(() -> shareCourse());
        //设置竖屏或横屏监听
        getBinding().layoutPlayer.playerController
                .setOnBoardChangeListener(new PolyPlayerController
                        .OnBoardChangeListener() {
                    // onLandscape calls changeToPortrait and onPortrait calls changeToLandscape,
                    // so each callback switches away from the orientation it names.
                    @Override
                    public void onLandscape() {
                        changeToPortrait(false);
                    }

                    @Override
                    public void onPortrait() {
                        changeToLandscape(false);
                    }
                });
        //获取当前播放器的播放进度
        getBinding().layoutPlayer.playerController
                .setOnSynCurrentTimeListener(time -> currentPosition = time);
        //获取当前播放器切换的清晰度码率
        getBinding().layoutPlayer.playerController
                .setOnChangeBitRateListener(bitRate -> {
                    // A toast says a cached video plays when a local copy for the new bitrate
                    // validates with result 1. Every bitrate change drops a pending
                    // downloadPlayVid.
                    if (currentVideo != null) {
                        PolyvValidateLocalVideoVO polyvValidateLocalVideoVO =
                                PolyvVideoUtil.validateLocalVideo(currentVideo.getVid(), bitRate);
                        LogUtils.logD("VideoCache:---->>是否存在视频文件：" + (polyvValidateLocalVideoVO != null ? polyvValidateLocalVideoVO.getResult() : "空"));
                        if (1 == polyvValidateLocalVideoVO.getResult()) {
                            showToast(getString(R.string.toast_playing_cached_video));
                        }
                    }
                    downloadPlayVid = null;
                });
    }

    /**
     * Subscribes to app-wide RxBus events with this fragment as owner. Course-specific events are
     * compared with courseId before acting.
     */
    private void registerRxBusEvents() {
        //网络变化监听
        RxBus.getInstance().toObservable(this, NetWorkStateChangeEvent.class)
                .subscribe(networkStateChangeEvent -> {
                    // No network only warns while playing. Cellular rechecks three seconds later
                    // through checkNetworkBeforePlay(false), which may pause and ask. Other states
                    // are ignored.
                    switch (networkStateChangeEvent.getNetworkState()) {
                        case NONE:
                            if (getBinding().layoutPlayer.videoView.isPlaying()) {
                                showIconToastWarning(getString(R.string.toast_not_network));
                            }
                            break;
                        case CELLULAR:
                            if (getBinding().layoutPlayer.videoView.isPlaying()) {
                                getBinding().layoutPlayer.videoView
                                        .postDelayed(() -> checkNetworkBeforePlay(false), 3000);
                            }
                            break;
                    }
                }).isDisposed();
        //播放器监听:播放对应的章节
        RxBus.getInstance().toObservable(this, ClickPlayerItemEvent.class)
                .subscribe(event -> {
                    // Acts when the event is for this course and either names another position or
                    // the player is not playing, so clicking the playing item again does nothing.
                    // If fewer than 6 seconds remain, such as total 300 and mark 296, play starts
                    // from 0. Otherwise it starts from the mark in ms, so 120 gives 120000.
                    if (event != null && event.getCourseId() == courseId &&
                            (unitPos != event.getLastPlayUnitPos() || chapterPos != event.getLastPlayChapterPos() ||
                                    !getBinding().layoutPlayer.videoView.isPlaying())) {
                        unitPos = event.getLastPlayUnitPos();
                        chapterPos = event.getLastPlayChapterPos();
                        currentVideo = event.getVideosBean();
                        if (currentVideo != null) {
                            currentPosition = (currentVideo.getTotalDuration() - currentVideo.getTimeMark() < 6) ? 0 :
                                    (currentVideo.getTimeMark() * 1000L);
                            checkNetworkBeforePlay(true);
                        }
                    }
                }).isDisposed();
        //章节列表点击：播放指定章节
        RxBus.getInstance().toObservable(this, ClickChapterItemEvent.class)
                .subscribe(event -> {
                    // Same filter and start position as the player item event. It also selects the
                    // item in the controller's chapter menu and switches to the outline tab.
                    if (event != null && event.getCourseId() == courseId && (unitPos != event.getLastPlayUnitPos()
                            || chapterPos != event.getLastPlayChapterPos() || !getBinding().layoutPlayer.videoView.isPlaying())) {
                        unitPos = event.getLastPlayUnitPos();
                        chapterPos = event.getLastPlayChapterPos();
                        currentVideo = event.getVideosBean();
                        if (currentVideo != null) {
                            currentPosition = (currentVideo.getTotalDuration() - currentVideo.getTimeMark() < 6) ? 0 :
                                    (currentVideo.getTimeMark() * 1000L);
                            checkNetworkBeforePlay(true);
                        }
                        if (menuAdapter != null) menuAdapter.updateSelectedItem(unitPos, chapterPos);
                        if (1 != getBinding().lvpContent.getCurrentItem()) {
                            getBinding().lvpContent.setCurrentItem(1);
                        }
                    }
                }).isDisposed();
        //监听暂停事件
        RxBus.getInstance().toObservable(this, PausePlayerEvent.class).subscribe(pausePlayerEvent -> {
            if (getBinding() == null) return;
            // The event carries the course id as a string; parseInt throws on a value that is not
            // a number.
            if (courseId == Integer.parseInt(pausePlayerEvent.getCourseId())) {
                getBinding().layoutPlayer.videoView.pause();
            }
        }).isDisposed();
        //下载视频监听
        RxBus.getInstance().toObservable(this, DownloadVideoListenerEvent.class)
                .subscribe(event -> {
                    if (event == null) return;
                    // Type 4 for the current video's vid tries the cached copy. Type 1 for this
                    // course with course type 0 is checked by the presenter when there is no
                    // activity or a non-positive performance end time. Otherwise the cache helper
                    // gets the end time and the course as JSON.
                    int eventType = event.getEventType();
                    if (eventType == 4) {
                        if (event.getSectionInfo() != null && currentVideo != null
                                && currentVideo.getVid().equals(event.getSectionInfo().getVid())) {
                            //检查是否可切换到本地缓存播放
                            switchToCachedVideo();
                        }
                    } else if (eventType == 1) {
                        if (event.getSectionInfo() == null
                                || courseId != event.getSectionInfo().getCourseId()
                                || event.getSectionInfo().getCourseType() != 0) {
                            return;
                        }
                        if ((getActivity() != null ?
                                ((SpecialCourseActivity) getActivity()).getPerformanceEndTime() : 0) <= 0) {
                            getPresenter().checkAuthority(courseId, learningEntity, event.getSectionInfo());
                        } else {
                            PolyvDownloadCacheHelper.getInstance()
                                    .checkUpdateCacheCourse(getActivity() != null ?
                                                    ((SpecialCourseActivity) getActivity()).getPerformanceEndTime()
                                                    : 0L,
                                            JsonParseUtil.parseToJson(learningEntity), event.getSectionInfo());
                        }
                    }
                }).isDisposed();
        //关闭本页面
        RxBus.getInstance().toObservable(this, CloseExistedPageEvent.class)
                .subscribe(closeExistedPageEvent -> {
                    // Finishes the page only for course type 0 with this course id.
                    if (getActivity() != null &&
                            closeExistedPageEvent.getCourseType() == 0 &&
                            courseId == closeExistedPageEvent.getCourseId()) {
                        getActivity().finish();
                    }
                }).isDisposed();
        //监听用户登录状态变化
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> {
                    // On logout the player and controller are destroyed; nothing happens on login.
                    if (!userStatusChangedEvent.isLogged) {
                        //退出登录时释放播放器
                        getBinding().layoutPlayer.videoView.destroy();
                        getBinding().layoutPlayer.playerController.destroy();
                    }
                }).isDisposed();
        //媒体按键事件监听
        RxBus.getInstance().toObservable(this, MediaButtonEvent.class)
                .subscribe(mediaButtonEvent -> {
                    if (getBinding() == null) return;
                    // Type 0 pauses, 1 starts and 3 plays the next chapter; other types are
                    // ignored. Types 0 and 1 also come from the audio focus listener.
                    if (mediaButtonEvent.getPlayType() == 0) {
                        getBinding().layoutPlayer.videoView.pause();
                    } else if (1 == mediaButtonEvent.getPlayType()) {
                        getBinding().layoutPlayer.videoView.start();
                    } else if (3 == mediaButtonEvent.getPlayType()) {
                        playNextChapter();
                    }
                }).isDisposed();
    }

    /**
     * 本地缓存视频可用时，正在播放则切换为缓存视频，否则记下待播放的vid
     */
    private void switchToCachedVideo() {
        // The bitrate comes from the downloaded record, 2 by default. Only a local file that
        // validates with result 1 is used. A playing video reloads it at once, while a paused one
        // stores the vid for onPlay so it is not restarted.
        if (currentVideo != null) {
            DownloadSectionInfo downloadSectionInfo =
                    PolyvDownloadCacheHelper.getInstance()
                            .getDownloadedSectionInfo(courseId, String.valueOf(currentVideo.getId()));
            int bitrate = 2;
            if (downloadSectionInfo != null) bitrate = downloadSectionInfo.getBitrate();
            if (1 == PolyvVideoUtil.validateLocalVideo(currentVideo.getVid(), bitrate).getResult()) {
                if (getBinding().layoutPlayer.videoView.isPlaying()) {
                    getBinding().layoutPlayer.videoView.setVid(currentVideo.getVid(), bitrate, false);
                    showToast(getString(R.string.toast_playing_cached_video));
                    LogUtils.logD("VideoCache:---->>继续播放");
                } else {
                    downloadPlayVid = currentVideo.getVid();
                    LogUtils.logD("VideoCache:---->>保持暂停");
                }
            }
        }
    }

    /**
     * 播放下一个章节
     */
    private void playNextChapter() {
        //自动播放下一个视频
        if (learningEntity != null && learningEntity.getDirectory().size() > 0) {
            // Unit -1 means the start of the course. Example: unitPos 0 and chapterPos 2 with five
            // videos plays index 3. With three videos it moves on to unit 1, video 0.
            if (unitPos == -1) unitPos = 0;
            if (learningEntity.getDirectory().size() > unitPos) {
                if (!ArrayUtils.isEmpty(learningEntity.getDirectory().get(unitPos).getVideos())
                        && learningEntity.getDirectory().get(unitPos).getVideos().size() > chapterPos + 1) {
                    // The play request goes through the outline tab's performClickPlayItem; if
                    // index 1 is not the outline fragment, nothing plays.
                    if (tabAdapter.getItem(1) instanceof SpecialCourseOutlineFragment) {
                        ((SpecialCourseOutlineFragment) tabAdapter.getItem(1)).performClickPlayItem(unitPos, chapterPos + 1);
                    }
                } else if (learningEntity.getDirectory().size() > unitPos + 1) {
                    // Only the next unit is tried. When it has no videos, the course counts as
                    // finished.
                    if (!ArrayUtils.isEmpty(learningEntity.getDirectory().get(unitPos + 1).getVideos())) {
                        ((SpecialCourseOutlineFragment) tabAdapter.getItem(1)).performClickPlayItem(unitPos + 1, 0);
                    } else {
                        // Finished state: both indices reset to -1 so study again starts from the
                        // first video. The overlay, record row and toolbar reappear, evaluate
                        // shows only if not yet evaluated, and the status bar is restyled.
                        unitPos = -1;
                        chapterPos = -1;
                        getBinding().layoutState.tvStudyRecordTips.setText(getString(R.string.all_studies_completed));
                        getBinding().layoutState.tvStudyPlay.setText(getString(R.string.study_again));
                        getBinding().layoutState.tvEvaluate.setVisibility(learningEntity.isEvaluated() ? View.GONE : View.VISIBLE);
                        getBinding().layoutState.llyPlayRecord.setVisibility(View.VISIBLE);
                        getBinding().layoutState.clyState.setVisibility(View.VISIBLE);
                        getBinding().toolbar.setVisibility(View.VISIBLE);
                        initImmersionBar();
                    }
                } else {
                    // With no unit after the current one, the same finished state is shown.
                    unitPos = -1;
                    chapterPos = -1;
                    getBinding().layoutState.tvStudyRecordTips.setText(getString(R.string.all_studies_completed));
                    getBinding().layoutState.tvStudyPlay.setText(getString(R.string.study_again));
                    getBinding().layoutState.tvEvaluate.setVisibility(learningEntity.isEvaluated() ? View.GONE : View.VISIBLE);
                    getBinding().layoutState.llyPlayRecord.setVisibility(View.VISIBLE);
                    getBinding().layoutState.clyState.setVisibility(View.VISIBLE);
                    getBinding().toolbar.setVisibility(View.VISIBLE);
                    initImmersionBar();
                }
            }
        }
    }

    /**
     * 是否当前可播放视频
     */
    private boolean hasPlayableVideo(List<DirectoryBean> list) {
        // 有章节可播
        boolean hasVideoCanPlay = false;
        // Becomes true when any video has a non-empty vid. Units without videos are skipped, and
        // an empty list gives false. The break leaves only the inner loop, which does not change
        // the result.
        if (!ArrayUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (ArrayUtils.isEmpty(list.get(i).getVideos())) {
                    continue;
                }
                for (int j = 0; j < list.get(i).getVideos().size(); j++) {
                    DirectoryBean.VideosBean videosBean = list.get(i).getVideos().get(j);
                    if (!TextUtils.isEmpty(videosBean.getVid())) {
                        hasVideoCanPlay = true;
                        break;
                    }
                }
            }
        }

        return hasVideoCanPlay;
    }

    public SpecialCourseLearningEntity getLearningEntity() {
        return learningEntity;
    }

    /**
     * 网络环境检测
     *
     * @param autoPlay 是否自动播放，否则手动点击播放
     */
    private void checkNetworkBeforePlay(boolean autoPlay) {
        // A validated local copy wins over the network check, even offline. The controller bitrate
        // becomes the cached one, and autoPlay starts playback. A manual play just returns and the
        // player keeps running.
        if (currentVideo != null && !TextUtils.isEmpty(currentVideo.getVid())) {
            //根据视频主键Id，检查本地是否有缓存视频文件
            DownloadSectionInfo downloadSectionInfo =
                    PolyvDownloadCacheHelper.getInstance()
                            .getDownloadedSectionInfo(courseId, String.valueOf(currentVideo.getId()));
            int bitrate = 2;
            if (downloadSectionInfo != null) bitrate = downloadSectionInfo.getBitrate();
            PolyvValidateLocalVideoVO polyvValidateLocalVideoVO = PolyvVideoUtil.validateLocalVideo(currentVideo.getVid(), bitrate);
            LogUtils.logD("VideoCache:---->>是否存在视频文件：" + polyvValidateLocalVideoVO.getResult() + "   vid:" + currentVideo.getVid());
            if (1 == polyvValidateLocalVideoVO.getResult()) {
                //缓存码率设置
                getBinding().layoutPlayer.playerController.mNowBitRate = bitrate;
                if (autoPlay) {
                    playCurrentVideo();
                    showToast(getString(R.string.toast_playing_cached_video));
                }
                return;
            }
        }
        // Without a local copy the network state decides; states other than these three do
        // nothing.
        switch (NetworkStateUtils.getNetworkState(getContext())) {
            case NONE:
                if (getContext() != null) {
                    showIconToastWarning(getResources().getString(R.string.toast_not_network));
                }
                // An automatic request that cannot play shows the overlay with the start button,
                // hiding the record row when a video is set. A manual play is paused instead.
                if (autoPlay) {
                    getBinding().layoutState.clyState.setVisibility(View.VISIBLE);
                    if (getBinding().layoutState.llyPlayRecord.getVisibility() == View.GONE) {
                        getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                    } else if (currentVideo != null) {
                        getBinding().layoutState.llyPlayRecord.setVisibility(View.GONE);
                        getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (getBinding().layoutPlayer.videoView.isPlaying()) {
                        getBinding().layoutPlayer.videoView.pause();
                    }
                }
                break;
            // On Wi-Fi a manual play needs nothing more, because the player is already running.
            case WIFI:
                if (autoPlay) playCurrentVideo();
                break;
            case CELLULAR:
                confirmCellularPlay(autoPlay);
                break;
        }
    }

    /**
     * 流量播放确认
     */
    private void confirmCellularPlay(boolean autoPlay) {
        // Once cellular playback is accepted, a warning toast is shown at most once a day. The
        // stored time is checked with isToday and then set to now.
        if (PmCacheHelper.getInstance().isAllowCellularPlay()) {
            //每日提示一次
            if (!TimeUtils.isToday(PmCacheHelper.getInstance().getCellularPlayToastTipsLastTime())) {
                showIconToastWarning(getResources().getString(R.string.toast_watch_video_by_mobile_network));
                PmCacheHelper.getInstance().updateCellularPlayToastTipsLastTime(System.currentTimeMillis());
            }
            if (autoPlay) playCurrentVideo();
        } else {
            //暂停播放，等待用户确认
            if (getBinding().layoutPlayer.videoView.isPlaying()) {
                getBinding().layoutPlayer.videoView.pause();
            }
            // Without acceptance the player pauses and a dialog asks. Confirming stores the
            // acceptance and plays or resumes. Declining an automatic request shows the overlay.
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_network_reminder),
                    getString(R.string.dialog_confirm_continue_watch_video_by_mobile_network), value -> {
                        if (value) {
                            PmCacheHelper.getInstance().updateAllowCellularPlay(true);
                            if (autoPlay) {
                                playCurrentVideo();
                            } else if (getBinding().layoutPlayer.videoView.isPauseState()) {
                                getBinding().layoutPlayer.videoView.start();
                            }
                        } else if (autoPlay) {
                            getBinding().layoutState.clyState.setVisibility(View.VISIBLE);
                            if (getBinding().layoutState.llyPlayRecord.getVisibility() == View.GONE) {
                                getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                            } else if (currentVideo == null) {
                                getBinding().layoutState.tvEvaluate.setVisibility(View.GONE);
                                getBinding().layoutState.llyPlayRecord.setVisibility(View.GONE);
                                getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * Returns the flag given to the boolean constructor, false for the other constructors.
     */
    public boolean autoStartPlay() {
        return autoStartFlag;
    }

    /**
     * 播放当前视频
     */
    private void playCurrentVideo() {
        // Releases the previous source before loading the new one. A vid loads through Polyv at
        // the controller's current bitrate, otherwise a plain URL is used. With neither, a warning
        // is shown and the overlay stays.
        if (currentVideo != null) {
            getBinding().layoutPlayer.videoView.setNeedGestureDetector(true);
            getBinding().layoutPlayer.videoView.release(true);
            if (!TextUtils.isEmpty(currentVideo.getVid())) {
                getBinding().layoutPlayer.videoView
                        .setVid(currentVideo.getVid(),
                                getBinding().layoutPlayer.playerController.mNowBitRate, false);
            } else if (!TextUtils.isEmpty(currentVideo.getVideoUrl())) {
                getBinding().layoutPlayer.videoView.setVideoPath(currentVideo.getVideoUrl());
            } else {
                showIconToastWarning(getString(R.string.toast_no_video_source_information_is_obtained));
                return;
            }
            // With a source set, the overlay hides and a pending cached vid is dropped. A
            // play_start event is tracked, the study record is sent only when the network is
            // available, and the media button receiver is registered.
            getBinding().layoutState.clyState.setVisibility(View.GONE);
            downloadPlayVid = null;

            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("video_id", currentVideo.getId());
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "play_start",
                            "course", "course_special_course_learning@play_start", map);
            if (NetworkUtils.isNetworkAvailable(getContext()))
                getPresenter().addCourseStudyRecord(courseId, currentVideo.getId());
            MediaButtonReceiverUtils.getInstance(getContext()).addMediaButtonReceiver();

        }
    }

    /**
     * Null input is ignored. Seek type 1 is set unless the floating player already holds this
     * course.
     */
    public void updateLearningData(SpecialCourseLearningEntity specialCourseAli) {
        if (specialCourseAli != null) {
            this.learningEntity = specialCourseAli;
            //非悬浮窗正在播放的课程时设置拖动类型
            if (FloatPlayManager.getInstance().getNowPlayInfo() == null ||
                    courseId != FloatPlayManager.getInstance().getNowPlayInfo().getCourseId()) {
                getBinding().layoutPlayer.videoView.setSeekType(1);
            }
            getBinding().tvCourseTitle.setText(specialCourseAli.getCourse().getName());
            ImageLoaderUtils.loadImage(specialCourseAli.getCourse().getCoverUrl(),
                    getBinding().layoutState.ivCover, R.drawable.loading_bg_big);
            //上次学习记录
            if (specialCourseAli.getFirstNotFinish() != null) {
                // An unfinished video makes the overlay name it and offer continue learning.
                // Otherwise only the start button is shown.
                getBinding().layoutState.tvStudyRecordTips.setText(String.format("上次学到：%s", specialCourseAli.getFirstNotFinish().getName()));
                getBinding().layoutState.tvStudyPlay.setText(R.string.continue_learning);
                getBinding().layoutState.tvEvaluate.setVisibility(View.GONE);
                getBinding().layoutState.llyPlayRecord.setVisibility(View.VISIBLE);
                getBinding().layoutState.clyState.setVisibility(View.VISIBLE);
            } else {
                getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
            }
            LogUtils.logD("mFirstNotFinishBean:----------1\n" + JsonParseUtil.parseToJson(specialCourseAli.getFirstNotFinish()));
            //章节
            if (tabAdapter != null && tabAdapter.getItem(1) instanceof SpecialCourseOutlineFragment) {
                ((SpecialCourseOutlineFragment) tabAdapter.getItem(1))
                        .setDirectoryData(specialCourseAli.getDirectory(), specialCourseAli.getFirstNotFinish());
                ((SpecialCourseOutlineFragment) tabAdapter.getItem(1)).setPptData(specialCourseAli.getPptList(),
                        specialCourseAli.isCanWatch(), (6 == specialCourseAli.getCourse().getCourseSubType() ||
                                9 == specialCourseAli.getCourse().getCourseSubType()));
            }
            //有章节可播
            if (!ArrayUtils.isEmpty(specialCourseAli.getDirectory())) {
                // Download and menu buttons appear only when some video has a vid. The
                // controller's chapter menu is rebuilt with the current indices each time data
                // arrives.
                if (hasPlayableVideo(specialCourseAli.getDirectory())) {
                    getBinding().layoutPlayer.playerController.setCanShowDownload(true);
                    getBinding().layoutPlayer.playerController.setCanShowMenu(true);
                    getBinding().itvDownload.setVisibility(View.VISIBLE);
                }
                RecyclerView rcyChapter = getBinding().layoutPlayer.playerController.getRcyChapter();
                if (rcyChapter != null) {
                    rcyChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                    menuAdapter = new PlayerMenuOutlineRcyAdapter(rcyChapter, courseId,
                            specialCourseAli.getDirectory(), unitPos, chapterPos);
                }
            }
            // Saves the course JSON and the performance end time, 0 without an activity, in the
            // download cache helper.
            PolyvDownloadCacheHelper.getInstance()
                    .updateCacheCourseInfo(courseId,
                            getActivity() != null ? ((SpecialCourseActivity) getActivity()).getPerformanceEndTime() : 0L,
                            JsonParseUtil.parseToJson(learningEntity));
        }
    }

    /**
     * Keeps the flag and the evaluate button in step; ignored before course data exists.
     */
    public void updateEvaluated(boolean isEvaluated) {
        if (learningEntity != null) {
            learningEntity.setEvaluated(isEvaluated);
            getBinding().layoutState.tvEvaluate.setVisibility(isEvaluated ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 旋转横屏
     */
    @Override
    public void changeToLandscape(boolean isTransferVertical) {
        // Ignored while the controller is locked or the fragment is detached. isTransferVertical
        // selects reverse landscape, otherwise normal landscape. The tabs are hidden.
        if (getBinding().layoutPlayer.playerController.isNowLocked() || getContext() == null) {
            return;
        }
        if (getActivity() != null) {
            //根据参数选择横屏方向
            getActivity().setRequestedOrientation(isTransferVertical ?
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        getBinding().lvpContent.setVisibility(View.GONE);
        getBinding().indicator.setVisibility(View.GONE);
        // On notched screens from Android P, sets layoutInDisplayCutoutMode to 2. changeToPortrait
        // sets it to 1 on every P or later screen.
        if (getActivity() != null && NotchUtils.hasNotchInScreen(getActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = 2;
            getActivity().getWindow().setAttributes(lp);
        }
        //修改播放器尺寸，实现全屏
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        // One params object, MATCH_PARENT by screenWidth, is given to the player, gesture and
        // state layers so they stay the same size. A 1080 px portrait width makes the landscape
        // player 1080 px tall.
        getBinding().layoutPlayer.clyPlayer.setLayoutParams(params);
        getBinding().layoutGesture.clyGesture.setLayoutParams(params);
        getBinding().layoutState.clyState.setLayoutParams(params);
        getBinding().layoutPlayer.playerController.hide();
        getBinding().layoutPlayer.llyAudioPlayShow.setGravity(Gravity.CENTER);

        adjustLayoutForOrientation(true);
    }

    /**
     * 旋转竖屏
     */
    @Override
    public void changeToPortrait(boolean isTransferVertical) {
        // Same lock and context guard as changeToLandscape. It requests portrait, shows the tabs
        // and restores the portrait player height.
        if (getBinding().layoutPlayer.playerController.isNowLocked() || getContext() == null) {
            return;
        }
        if (getActivity() != null) {
            getActivity()
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getBinding().lvpContent.setVisibility(View.VISIBLE);
        getBinding().indicator.setVisibility(View.VISIBLE);
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = 1;
            getActivity().getWindow().setAttributes(lp);
        }
        // Example: screenWidth 1080 gives 1080 * 0.5625 = 607.5, truncated to 607.
        if (playerHeight <= 0) {
            playerHeight = (int) ((float) screenWidth * 0.5625F);
        }
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
        getBinding().layoutPlayer.clyPlayer.setLayoutParams(params);
        getBinding().layoutGesture.clyGesture.setLayoutParams(params);
        getBinding().layoutState.clyState.setLayoutParams(params);
        getBinding().layoutPlayer.playerController.hide();
        getBinding().layoutPlayer.llyAudioPlayShow.setGravity(Gravity.CENTER);

        adjustLayoutForOrientation(false);
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons only when darkStatusBar is set, plus a white
        // navigation bar with dark icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(darkStatusBar, 0.1f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    /**
     * 按键事件处理
     */
    public boolean onKeyDown(int keyCode) {
        // For back, a locked controller swallows the key and full screen drops to portrait.
        // Otherwise the player is released or handed to the floating manager, fromWelcomeAd opens
        // the main screen, and the activity finishes. It returns true only in the first two cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getBinding().layoutPlayer.playerController.isNowLocked()) return true;
            if (getBinding().layoutPlayer.playerController.mIsFull) {
                //半屏
                changeToPortrait(false);
                return true;
            }
            //退出
            releaseOrKeepPlayer();

            //返回欢迎页面的，退出当前页面跳转到主页
            if (!TextUtils.isEmpty(sourceFrom) && sourceFrom.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }

            if (getActivity() != null) getActivity().finish();
        }
        return false;
    }

    private void releaseOrKeepPlayer() {
        // Clearing the listener first stops focus changes during teardown from posting media
        // button events. It also stops the prepared callback from updating float info.
        audioFocusListener = null;
        getBinding().layoutPlayer.videoView.setOnAudioFocusChangeListener(null);
        // A playing or paused player stays alive, and its speed, bitrate and mode go to the
        // floating manager when it holds play info. Any other state destroys player and controller
        // and releases the media session.
        if (getBinding().layoutPlayer.videoView.isPlaying() || getBinding().layoutPlayer.videoView.isPauseState()) {
            PlayInfo playInfo = FloatPlayManager.getInstance().getNowPlayInfo();
            if (playInfo != null) {
                playInfo.setSpeed(getBinding().layoutPlayer.videoView.getSpeed());
                playInfo.setBitrate(getBinding().layoutPlayer.videoView.getBitRate());
                playInfo.setPlayMode("video".equals(getBinding().layoutPlayer.videoView.getCurrentMode()) ?
                        1 : 2);
                FloatPlayManager.getInstance().updatePlayInfo(playInfo);
                LogUtils.logD("悬浮窗------页面销毁 更新播放信息");
            }
        } else {
            getBinding().layoutPlayer.videoView.destroy();
            getBinding().layoutPlayer.playerController.destroy();
            MediaButtonReceiverUtils.getInstance(getContext()).releaseMediaSession();
        }
    }

    /**
     * 根据屏幕横竖屏调整页面布局，尤其调整文字大小
     */
    private void adjustLayoutForOrientation(boolean isLandscape) {
        // Switches the controller's full mode and resizes the audio icon, audio title and gesture
        // panels between landscape and portrait sizes in dp.
        getBinding().layoutPlayer.playerController.setShowFull(isLandscape);

        ViewGroup.LayoutParams params = getBinding().layoutPlayer.ivAudio.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = UiUtils.dip2px(getContext(), isLandscape ? 44 : 26);
        ((LinearLayout.LayoutParams) params).bottomMargin = UiUtils.dip2px(getContext(), isLandscape ? 15 : 9);
        getBinding().layoutPlayer.ivAudio.setLayoutParams(params);
        getBinding().layoutPlayer.tvAudioTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLandscape ? 20 : 12);

        LogUtils.logD("播放控制器---------》手势字号");
        //手势
        getBinding().layoutGesture.llyGestureProgress.getLayoutParams().height = UiUtils.dip2px(getContext(), isLandscape ? 60 : 35);
        getBinding().layoutGesture.llyGestureProgress.getLayoutParams().width = UiUtils.dip2px(getContext(), isLandscape ? 150 : 85);
        getBinding().layoutGesture.tvGestureProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLandscape ? 28 : 16);
        getBinding().layoutGesture.tvGestureProgress.getLayoutParams().height = UiUtils.dip2px(getContext(), isLandscape ? 41 : 23);
        ((LinearLayout.LayoutParams) getBinding().layoutGesture.progressGesture.getLayoutParams()).topMargin = UiUtils.dip2px(getContext(), isLandscape ? 2 : 1);
        getBinding().layoutGesture.progressGesture.getLayoutParams().height = UiUtils.dip2px(getContext(), isLandscape ? 3 : 2);
        getBinding().layoutGesture.progressGesture.getLayoutParams().width = UiUtils.dip2px(getContext(), isLandscape ? 120 : 68);
        getBinding().layoutGesture.llyGestureBrightness.getLayoutParams().height = UiUtils.dip2px(getContext(), isLandscape ? 49 : 27);
        getBinding().layoutGesture.llyGestureBrightness.getLayoutParams().width = UiUtils.dip2px(getContext(), isLandscape ? 223 : 125);
        getBinding().layoutGesture.itvGestureBrightness.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLandscape ? 25 : 14);
        getBinding().layoutGesture.progressBrightness.getLayoutParams().height = UiUtils.dip2px(getContext(), isLandscape ? 3 : 2);
        getBinding().layoutGesture.progressBrightness.getLayoutParams().width = UiUtils.dip2px(getContext(), isLandscape ? 161 : 90);
        getBinding().layoutGesture.llyGestureVolume.getLayoutParams().height = UiUtils.dip2px(getContext(), isLandscape ? 49 : 27);
        getBinding().layoutGesture.llyGestureVolume.getLayoutParams().width = UiUtils.dip2px(getContext(), isLandscape ? 223 : 125);
        getBinding().layoutGesture.itvGestureVolume.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLandscape ? 25 : 14);
        getBinding().layoutGesture.progressVolume.getLayoutParams().height = UiUtils.dip2px(getContext(), isLandscape ? 3 : 2);
        getBinding().layoutGesture.progressVolume.getLayoutParams().width = UiUtils.dip2px(getContext(), isLandscape ? 161 : 90);

        // Landscape hides the navigation bar while the controller shows and both bars when it is
        // hidden. Portrait shows both bars or hides only the status bar.
        if (getActivity() != null) {
            // 全屏状态隐藏导航栏 退出全屏显示状态栏
            if (isLandscape) {
                ImmersionBar.with(this)
                        .reset()
                        .hideBar(getBinding().layoutPlayer.playerController.isShowing() ?
                                BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_HIDE_BAR)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .hideBar(getBinding().layoutPlayer.playerController.isShowing() ?
                                BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_STATUS_BAR)
                        .transparentStatusBar()
                        .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                        .navigationBarDarkIcon(true).init();
            }
        }
    }

    /**
     * 播放统计定时器开启
     */
    private void startStatisticsTimer() {
        // Creates the executor only once until stopStatisticsTimer clears it. It uses a single
        // thread with CallerRunsPolicy, and the first run comes after 30 seconds, then every 30
        // seconds.
        if (statisticsExecutor == null) {
            //开启定时器，定时上报播放记录
            statisticsExecutor = new ScheduledThreadPoolExecutor(1,
                    new ThreadPoolExecutor.CallerRunsPolicy());
            if (statisticsTask == null) statisticsTask = new TimerTaskStatistics(this);
            //30s执行一次
            statisticsExecutor.scheduleAtFixedRate(statisticsTask, 30, 30, TimeUnit.SECONDS);
        }
    }

    /**
     * 播放统计定时器关闭
     */
    private void stopStatisticsTimer() {
        // Needs both executor and task. It removes and cancels the task, stops the executor and
        // clears both so a later start builds new ones. When online it posts
        // CourseStudyProgressChangeEvent(0).
        if (statisticsExecutor != null && statisticsTask != null) {
            //销毁定时器
            statisticsExecutor.remove(statisticsTask);
            statisticsExecutor.shutdownNow();
            statisticsTask.cancel();
            statisticsExecutor = null;
            statisticsTask = null;
            //定时器结束时通知课程学习进度变化
            if (NetworkUtils.isNetworkAvailable(getContext())) RxBus.getInstance().post(new CourseStudyProgressChangeEvent(0));
        }
    }

    /**
     * Fires on the executor thread every 30 s and hands the upload to the UI thread, only in play
     * state, so a paused player reports nothing.
     */
    private static class TimerTaskStatistics extends TimerTask {
        private final SpecialCourseLearningFragment fragment;

        private TimerTaskStatistics(SpecialCourseLearningFragment fragment) {
            this.fragment = new WeakReference<>(fragment).get();
        }

        @Override
        public void run() {
            // The upload reads the video view, so it is posted to the view's thread. The binding
            // check runs there because the view can be torn down between scheduling and running.
            fragment.getBinding().layoutPlayer.videoView.post(() -> {
                if (fragment.getBinding() != null && fragment.getBinding().layoutPlayer.videoView
                        .isPlayState()) {
                    //播放中记录点播进度
                    fragment.uploadPlayRecord(false);
                }
            });
        }
    }

    /**
     * 开启悬浮播放窗口
     */
    private void checkOverlayPermission(View view) {
        // Nothing happens below Android M. Without overlay permission a dialog offers the settings
        // page for this package, opened with request code 0. With permission the page enters
        // picture-in-picture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0才用动态权限
            if (!Settings.canDrawOverlays(getContext())) { //检测是否已经打开悬浮窗权限
                showToast("当前无权限，请授权");
                new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, "当前未获取悬浮窗权限"
                        , getString(R.string.dialog_cancel), "去开启", value -> {
                            if (value) {
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getActivity().getPackageName())), 0);
                            }
                        });
            } else {
                enterPictureInPicture();
            }
        }
    }

    /**
     * 进入画中画模式
     */
    private void enterPictureInPicture() {
        /*
         * android api 26 及以上才支持画中画模式
         */
        if (getBinding().layoutPlayer.videoView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder comes from PipParamsFactory once and is reused.
            if (pipBuilder == null) {
                pipBuilder = PipParamsFactory.createBuilder();
            }
            // Aspect ratio and source rect are set only when the player is measured. The ratio is
            // width over height plus status bar height, so 1080 by 608 with a 72 px bar gives
            // 1080:680. Entering always uses the builder's latest state.
            int width = getBinding().layoutPlayer.clyPlayer.getMeasuredWidth();
            int height = getBinding().layoutPlayer.clyPlayer.getMeasuredHeight();
            if (width != 0 && height != 0) {
                Rational aspectRatio = new Rational(width, height + StatusBarUtils.getStatusBarHeight());
                Rect sourceRect = new Rect();
                getBinding().layoutPlayer.clyPlayer.getGlobalVisibleRect(sourceRect);
                pipBuilder.setAspectRatio(aspectRatio);
                getActivity().setPictureInPictureParams(
                        pipBuilder.setAspectRatio(aspectRatio).setSourceRectHint(sourceRect).build()
                );
            }

            if (getActivity() != null)
                // api 26，通过 activity 进入画中画模式
                getActivity().enterPictureInPictureMode(pipBuilder.build());
        }
    }

    /**
     * 储存正在播放的悬浮信息
     */
    private void saveFloatPlayInfo() {
        // Needs currentVideo and learningEntity. Both id and videoId take the video id, with play
        // type 0, status 2, and mode 1 for video or 2 for audio. The view's IJK player is handed
        // over when it differs from the manager's.
        PlayInfo playInfo = new PlayInfo();
        playInfo.setCourseId(courseId);
        playInfo.setId(currentVideo.getId());
        playInfo.setVideoId(currentVideo.getId());
        playInfo.setTitle(currentVideo.getName());
        playInfo.setCourseName(learningEntity.getCourse().getName());
        playInfo.setTutorName(learningEntity.getCourse().getTutorName());
        playInfo.setCoverUrl(learningEntity.getCourse().getCoverUrl());
        playInfo.setLastCurrentPosition(getBinding().layoutPlayer.videoView.getCurrentPosition());
        playInfo.setDuration(getBinding().layoutPlayer.videoView.getDuration());
        playInfo.setSpeed(getBinding().layoutPlayer.videoView.getSpeed());
        playInfo.setBitrate(getBinding().layoutPlayer.videoView.getBitRate());
        playInfo.setPlayType(0);
        playInfo.setPlayStatus(2);
        playInfo.setPlayMode("video".equals(getBinding().layoutPlayer.videoView.getCurrentMode()) ?
                1 : 2);
        FloatPlayManager.getInstance().updatePlayInfo(playInfo);
        //更新悬浮窗使用的播放器
        if (getBinding().layoutPlayer.videoView.getIjkMediaPlayer() != null &&
                !(getBinding().layoutPlayer.videoView.getIjkMediaPlayer().equals(FloatPlayManager.getInstance().getMediaPlayer()))) {
            FloatPlayManager.getInstance()
                    .updateMediaPlayer(getBinding().layoutPlayer.videoView.getIjkMediaPlayer());
        }
        LogUtils.logD("悬浮窗------准备播放 更新播放信息");
    }

    /**
     * 上传当前视频播放历史
     *
     * @param isComplete 是否播放完
     */
    private void uploadPlayRecord(boolean isComplete) {
        // Skipped when logged out or with no video. Watch length is the distance in seconds from
        // the last record, as an absolute value so backward seeks count too, capped at 60.
        // Example: last 30 and now 125 gives 95, sent as 60. A length of 0 sends nothing.
        if (!PmCacheHelper.getInstance().isUserLogin() || currentVideo == null) return;
        currentPosition = getBinding().layoutPlayer.videoView.getCurrentPosition();
        //当前进度
        final long nowSeekPos = (currentPosition / 1000);
        LogUtils.log("isComplete:" + isComplete + "-------nowSeekPos:" + nowSeekPos);
        //观看时长
        long watchLength = Math.abs(nowSeekPos - lastRecordPos);
        if (getBinding() != null && watchLength > 60) watchLength = 60;
        if (watchLength > 0) {
            // Offline the record is saved locally. Online the presenter gets position, length,
            // bitrate and speed rounded to two decimals, so 1.254 becomes 1.25.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                saveLocalPlayRecord(nowSeekPos, watchLength);
            } else {
                final long finalWatchLength = watchLength;
                //上报进度
                getPresenter().updatePlayRecord(courseId, currentVideo.getId(), nowSeekPos, finalWatchLength,
                        getBinding().layoutPlayer.videoView.getBitRate(),
                        (double) (Math.round(getBinding().layoutPlayer.videoView.getSpeed() * 100)) / 100);
            }
            // Both paths then set the new mark and post an UpdatePlayTimeMarkEvent with the
            // position in whole seconds.
            lastRecordPos = nowSeekPos;
            RxBus.getInstance().post(new UpdatePlayTimeMarkEvent(courseId, unitPos, chapterPos, (int) (currentPosition / 1000)));
        }
    }

    /**
     * 断网情况下记录播放进度
     */
    private void saveLocalPlayRecord(long nowSeekPos, long watchLength) {
        // Records are keyed by course and video. The first is created with course type 0, and
        // later ones replace the time mark and add to the watch length, so 60 stored plus 45 gives
        // 105.
        final LocalPlayCacheEntity localCacheVideo = PlayRecordHelper.getInstance()
                .getLocalPlayCache(courseId, currentVideo.getId());
        if (localCacheVideo == null) {
            //新建缓存播放记录
            LocalPlayCacheEntity recordEntity = new LocalPlayCacheEntity();
            recordEntity.setCourseId(courseId);
            recordEntity.setCourseType(0);
            recordEntity.setVideoId(currentVideo.getId());
            recordEntity.setTimeMark(nowSeekPos);
            recordEntity.setWatchLength(watchLength);
            //保存到本地
            PlayRecordHelper.getInstance().checkUpdateLocalPlayCache(recordEntity);
        } else {
            //更新缓存播放记录
            localCacheVideo.setTimeMark(nowSeekPos);
            localCacheVideo.setWatchLength(localCacheVideo.getWatchLength() + watchLength);
            //保存到本地
            PlayRecordHelper.getInstance().checkUpdateLocalPlayCache(localCacheVideo);
        }
    }
}

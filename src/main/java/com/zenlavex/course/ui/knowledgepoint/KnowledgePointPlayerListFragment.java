/*
 * Plays a list of knowledge-point videos one at a time, inside the list item at the top of a
 * snapping list. Pages of entries are requested from the presenter through getData and come back
 * through notifyKnowledgeList. The first successful page scrolls to the saved position and plays
 * it. Settled scrolls, taps and finished videos all lead to switchPlayPosition, which releases the
 * previous item and binds videoView, playerController, loadingProgress and currentEntity to the
 * new item view before a network check decides whether to start. A fixed-rate executor records
 * progress while a video plays, and source and share taps lead to navigation and event tracking.
 */
package com.zenlavex.course.ui.knowledgepoint;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.course.KnowPointInfoListEntity;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.SharePosterViewHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerLiteController;
import com.zenlavex.common.widget.polyvplayer.util.PolyvErrorMessageUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.snaphelper.MySnapHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.ui.adapter.KnowledgePointPlayerListAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.http.response.ListResult;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 知识点列表 视频播放页面
 */
public class KnowledgePointPlayerListFragment
        extends BaseBindingListFragment<KnowledgePointPlayerListFragContract.Presenter, CommonRefreshListBinding, KnowPointInfoListEntity, KnowledgePointPlayerListAdapter>
        implements KnowledgePointPlayerListFragContract.UiView {

    /**
     * Page last requested. It is reset to 1 for a first load, incremented for load-more, and
     * decremented again when a load-more page fails so that the same page is asked for next time.
     */
    private int pageNumber = 1;

    /**
     * Sent with every page request. The constructor keeps only a non-empty value, and onCreate
     * then replaces it with whatever the arguments hold.
     */
    private String courseKey;
    /**
     * Entry whose item currently holds the player. startPlayback reads its video id, and the
     * position listener compares incoming ids against it.
     */
    private KnowPointInfoListEntity currentEntity;

    /**
     * Set by the scroll listener before a load-more request and cleared on every reply, so
     * repeated idle scrolls near the end send only one request at a time.
     */
    private boolean requestingPage;
    /**
     * Set when scrollTopToPosition must first bring an off-screen item into view. The next
     * onScrolled callback consumes it to align that item and play it.
     */
    private boolean scrollPending;
    /* 初始化播放 */
    public boolean mInitPlay = true;
    /* 记录上次播放的位置 */
    public int mLastPlayPos;

    /**
     * Views found inside the item being played. playItemAtPosition replaces them on each bind, and
     * they are null until the first bind.
     */
    private PolyvVideoView videoView;
    private PolyPlayerLiteController playerController;
    private ProgressBar loadingProgress;
    private View currentItemView;

    /**
     * The periodic progress task and its single-thread executor. Both exist only between
     * startProgressTimer and stopProgressTimer.
     */
    private TimerTask progressTask;
    private ScheduledThreadPoolExecutor progressExecutor;
    /**
     * Target of a deferred scroll. It holds -1 once the deferred scroll has been handled.
     */
    private int pendingScrollPosition;
    /**
     * Playback position in whole seconds at the last prepare or progress record, for example 95432
     * ms stored as 95.
     */
    private long lastSeekSeconds;
    private String courseTag;

    public KnowledgePointPlayerListFragment() {
    }

    /**
     * A null or empty courseKey leaves the field null, and that null is what goes into the
     * arguments.
     */
    public KnowledgePointPlayerListFragment(int lastPlayPos, String courseKey) {
        mLastPlayPos = lastPlayPos;
        if (!TextUtils.isEmpty(courseKey)) {
            this.courseKey = courseKey;
        }
        // Kept as arguments too, so a fragment recreated through the no-argument constructor
        // loads the same list.
        Bundle args = new Bundle();
        args.putInt("lastPlayPos", mLastPlayPos);
        args.putString("courseKey", this.courseKey);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Argument values override whatever the constructor set. With no arguments, as after the
        // no-argument constructor, mLastPlayPos stays 0 and courseKey stays null.
        if (getArguments() != null) {
            mLastPlayPos = getArguments().getInt("lastPlayPos");
            courseKey = getArguments().getString("courseKey");
        }
    }

    /**
     * 当视频在播放的的时候出现网络变动，且非WIFI就要提示用户
     *
     */
    private void observeNetworkState() {
        // When the network switches to cellular while a video plays, the check runs 3 seconds
        // later with autoPlay false. It can then pause and ask, or show the daily tip, without
        // restarting the video.
        RxBus.getInstance().toObservable(this,
                NetWorkStateChangeEvent.class)
                .subscribe(networkStateChangeEvent -> {
                    switch (networkStateChangeEvent.getNetworkState()) {
                        case CELLULAR:
                            if (videoView != null && videoView.isPlaying()) {
                                videoView.postDelayed(() -> checkNetworkAndPlay(false), 3000);
                            }
                            break;
                        // Losing the network while playing only warns; the player is left as it
                        // is.
                        case NONE:
                            if (videoView != null && videoView.isPlaying()) {
                                showIconToastWarning(getString(R.string.toast_not_network));
                            }
                            break;
                        default:
                            break;
                    }
                })
                .isDisposed();
    }

    /**
     * The old item is released only when mLastPlayPos is 0 or more and differs from the new
     * position. Calling again with the same position rebinds and restarts that item without
     * tearing it down. For example, going from 2 to 3 returns item 2 to its cover, then binds and
     * starts item 3.
     */
    private void switchPlayPosition(int position) {
        LogUtils.logD("切换列表播放下标：---old:" + mLastPlayPos + "----new：" + position);
        if (-1 < mLastPlayPos && mLastPlayPos != position) {
            releasePlayer();
        }
        mLastPlayPos = position;
        LogUtils.logD("切换列表播放下标：---change:" + mLastPlayPos);
        playItemAtPosition(position);
    }

    /**
     * 检查网络并播放视频
     *
     * @param autoPlay
     */
    private void checkNetworkAndPlay(boolean autoPlay) {
        // With no player bound there is nothing to check or start.
        if (videoView == null) {
            return;
        }

        // autoPlay true comes from playItemAtPosition and means a fresh start. false comes from
        // the play callback and the network listener and only guards a video that is already
        // running.
        switch (NetworkStateUtils.getNetworkState(getContext())) {
            case NONE:
                showIconToastWarning(getResources().getString(R.string.toast_not_network));
                // Without a network, a fresh start is abandoned and the item reset to its cover,
                // while a running video is only paused.
                if (autoPlay) {
                    releasePlayer();
                } else {
                    if (videoView.isPlaying()) {
                        //预防提示框弹出期间视频自动播放
                        videoView.pause();
                    }
                }
                break;
            // On WiFi a running video needs no action.
            case WIFI:
                if (autoPlay) {
                    startPlayback();
                }
                break;
            case CELLULAR:
                checkCellularPlay(autoPlay);
                break;
            default:
                break;
        }
    }

    private void checkCellularPlay(boolean autoPlay) {
        // Cellular permission is a stored flag that only the dialog's confirm sets. Once it is
        // true, only a warning toast appears, at most once per calendar day, based on the stored
        // timestamp.
        if (PmCacheHelper.getInstance().isAllowCellularPlay()) {
            //保存状态为真，允许播放，显示用户吐司提示 一天只显示一次
            if (!TimeUtils.isToday(PmCacheHelper.getInstance().getCellularPlayToastTipsLastTime())) {
                showIconToastWarning(getResources().getString(R.string.toast_watch_video_by_mobile_network));
                // Storing the current time makes later calls on the same day skip the toast.
                PmCacheHelper.getInstance().updateCellularPlayToastTipsLastTime(System.currentTimeMillis());
            }
            if (autoPlay) {
                startPlayback();
            }
        } else {
            if (videoView.isPlaying()) {
                //预防提示框弹出期间视频自动播放
                videoView.pause();
            }
            // 提示框：当前使用移动网络播放,是否继续
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_network_reminder),
                            getString(R.string.dialog_confirm_continue_watch_video_by_mobile_network),
                            isConfirm -> {
                                // Declining stores nothing and leaves the video paused or
                                // unstarted, so the dialog appears again on the next check.
                                if (!isConfirm) {
                                    return;
                                }
                                //将选择率保存为 true
                                PmCacheHelper.getInstance().updateAllowCellularPlay(true);
                                if (autoPlay) {
                                    startPlayback();
                                } else {
                                    // For a running video, only one in the paused state is
                                    // resumed.
                                    if (videoView.isPauseState()) {
                                        videoView.start();
                                    }
                                }
                            });
        }
    }

    /**
     * 选择播放视频
     *
     * @param position
     */
    private void selectItemPosition(int position) {
        // A tap on the item already at mLastPlayPos rebinds and restarts it. Any other item is
        // scrolled toward the top, where the idle scroll listener normally plays it once the list
        // settles.
        if (getAdapter() == null) {
            return;
        }
        if (mLastPlayPos == position) {
            if (mLastPlayPos >= 0) {
                playItemAtPosition(mLastPlayPos);
            }
            return;
        } else {
            scrollTopToPosition(position, false);
            if (mRvList.getLayoutManager() != null) {
                // The list must use a LinearLayoutManager for these casts to hold.
                int firstVisibleItemPosition = ((LinearLayoutManager) mRvList.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) mRvList.getLayoutManager()).findLastVisibleItemPosition();
                int totalViewItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                // 数据已全部加载时，剩余项不足一屏则直接切换播放
                if (!mIsLoadDataEnd) {
                    return;
                }
                // Near the end of a fully loaded list, the target cannot reach the top, so it is
                // switched directly. For example, with 10 items, target 8 and 3 items visible, 10
                // - 8 = 2 < 3, so item 8 plays at once.
                int endDataVisibleNum = getAdapter().getData().size() - position;
                if (endDataVisibleNum < (totalViewItemCount)) {
                    switchPlayPosition(position);
                }
            }
        }
    }

    /**
     * A new controller is built for every item played. It starts unable to show and with gestures
     * off, and startPlayback turns both on once a video id is set.
     */
    private void setupPlayerController(PolyvVideoView videoView, ProgressBar loadingProgress) {
        playerController = new PolyPlayerLiteController(getContext(), videoView);
        playerController.setInstantSeeking(false);
        playerController.setCanShow(false);
        videoView.setMediaController(playerController);
        videoView.setMediaBufferingIndicator(loadingProgress);
        videoView.setOpenTeaser(true);
        videoView.setNeedGestureDetector(false);
        videoView.setAutoContinue(false);
        videoView.setSeekType(1);
        videoView.setAspectRatio(0);
    }

    /**
     * 播放指定位置的视频
     *
     * @param position
     */
    private void playItemAtPosition(int position) {
        // Only a laid-out item can be played. An off-screen position returns without binding
        // anything.
        if (mRvList.getLayoutManager() == null) {
            return;
        }

        View itemView = mRvList.getLayoutManager().findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        currentItemView = itemView;
        videoView = itemView.findViewById(com.zenlavex.course.R.id.video_view);
        loadingProgress = itemView.findViewById(com.zenlavex.course.R.id.progress_loading);
        // The entry is read at the same index as the item view, so adapter data and list positions
        // must stay in step.
        currentEntity = getAdapter().getData().get(position);

        setupPlayerController(videoView, loadingProgress);
        bindVideoListeners(this.videoView, this.loadingProgress);

        // A fresh bind always goes through the network check with autoPlay true before anything
        // starts.
        checkNetworkAndPlay(true);
    }

    /**
     * Runs on the executor thread and records progress only while the bound player reports
     * playing. While the video is paused it still fires but does nothing.
     */
    private static class TimerTaskStatistics extends TimerTask {
        private final KnowledgePointPlayerListFragment fragment;

        private TimerTaskStatistics(KnowledgePointPlayerListFragment fragment) {
            this.fragment = new WeakReference<>(fragment).get();
        }

        @Override
        public void run() {
            if (null != fragment.videoView && fragment.videoView.isPlayState()) {
                fragment.recordPlayProgress(false);
            }
        }
    }

    @Override
    protected void getData() {
        // mIsLoadMorePage chooses between reloading page 1 and asking for the next page. For
        // example, after pages 1 and 2 have loaded, a load-more asks for page 3.
        if (!mIsLoadMorePage) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        getPresenter().getKnowledgePointList(pageNumber, courseKey);
    }

    @Override
    public void notifyKnowledgeList(@Nullable ListResult<KnowPointInfoListEntity> data, boolean isSuccess) {
        // The result goes to the base list handling first, on failure too, before the first-page
        // handling below.
        if (data != null) {
            updateData(data.getTotalRecords(), data.getRecords(), isSuccess);
        } else {
            updateData(null, isSuccess);
        }
        if (isSuccess) {
            if (!mIsLoadMorePage) {
                if (data == null || ArrayUtils.isEmpty(data.getRecords())) {
                    //空数据
                    showEmptyView();
                } else {
                    // The initial play happens only once, on the first successful first page. It
                    // is posted 200 ms later so the item views exist for findViewByPosition.
                    // Position 0 is already at the top and is played directly; any other saved
                    // position is scrolled to with autoPay true.
                    if (mInitPlay) {
                        // 列表首次加载数据,滚动到适当位置并播放
                        mRvList.postDelayed(() -> {
                            if (mLastPlayPos == 0) {
                                switchPlayPosition(mLastPlayPos);
                            } else {
                                scrollTopToPosition(mLastPlayPos, true);
                            }
                            mInitPlay = false;
                        }, 200);
                    }
                }
            }
        } else {
            // 第一页加载失败显示错误视图
            if (!mIsLoadMorePage) {
                showErrorView();
            } else {
                // The page counter is rolled back so that the next load-more requests the same
                // page again.
                pageNumber--;
            }
        }
        // Cleared on every reply, success or failure, so the scroll listener can request again.
        requestingPage = false;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected KnowledgePointPlayerListFragContract.Presenter createPresenter() {
        return new KnowledgePointPlayerListFragContract.Presenter(this);
    }

    @Override
    protected KnowledgePointPlayerListAdapter createAdapter() {
        return new KnowledgePointPlayerListAdapter(mRvList);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    private void setupListeners() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Once scrolling stops, the first visible item plays only if it is also completely
                // visible, meaning it has snapped into place. For example, with first visible 4,
                // first fully visible 4 and item 3 playing, playback switches to 4. A half-visible
                // first item changes nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滚动
                    if (recyclerView.getLayoutManager() == null) {
                        return;
                    }
                    int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstCompletelyVisibleItemPosition();

                    if (getAdapter() != null && firstItemPosition == firstCompletelyVisibleItemPosition) {
                        if (mLastPlayPos != firstCompletelyVisibleItemPosition) {
                            switchPlayPosition(firstCompletelyVisibleItemPosition);
                        }
                    }
                    // 判断是否可以加載下一頁
                    if (!mIsLoadDataEnd) {
                        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();
                        // Load-more starts when the last visible item is among the final four.
                        // With 20 items, a last visible position of 16 or more triggers a request.
                        if (lastVisibleItemPosition >= getAdapter().getItemCount() - 4) {
                            mIsLoadMorePage = true;
                            if (!requestingPage) {
                                requestingPage = true;
                                getData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first scroll callback after a deferred scroll consumes the flag. It finds
                // the target among the attached children by its offset from the first visible
                // position and scrolls it flush to the top before playing it. For example, with
                // target 12 and first visible 10, child 2's top is the distance to scroll. If the
                // target is not attached yet, the flag is still cleared and nothing plays.
                if (scrollPending && recyclerView.getLayoutManager() != null) {
                    scrollPending = false;
                    int scrollOffset = pendingScrollPosition - ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    if (scrollOffset < 0 || scrollOffset >= recyclerView.getChildCount()) {
                        return;
                    }
                    recyclerView.smoothScrollBy(0, recyclerView.getChildAt(scrollOffset).getTop());
                    switchPlayPosition(pendingScrollPosition);
                    // -1 marks that no deferred target remains.
                    pendingScrollPosition = -1;
                }
            }
        });

        setOnItemClickListener(new OnItemClickListener<KnowledgePointPlayerListAdapter, KnowPointInfoListEntity>() {
            @Override
            protected void onItemClick(KnowledgePointPlayerListAdapter adapter, View childView, int itemChildViewId,
                                       KnowPointInfoListEntity itemData) {

            }
        });

        setOnItemChildClickListener(new OnItemChildClickListener<KnowledgePointPlayerListAdapter, KnowPointInfoListEntity>() {
            @Override
            protected void onItemChildClick(KnowledgePointPlayerListAdapter adapter, View childView,
                                            int itemChildViewId, int position, KnowPointInfoListEntity itemData) {
                // The mask, the play icon and the cover area all select the tapped item for
                // playback.
                if (itemChildViewId == com.zenlavex.course.R.id.view_mask
                        || itemChildViewId == com.zenlavex.course.R.id.itv_start_play
                        || itemChildViewId == com.zenlavex.course.R.id.rly_cover_info) {
                    selectItemPosition(position);
                } else if (itemChildViewId == com.zenlavex.course.R.id.lly_source) {
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(KnowledgePointPlayerListFragment.this, "course_knowledge_point_list@items_source");
                    // courseType selects the destination. 0 opens by course id. 1 prefers the
                    // class model id, otherwise posts a check event with the course id, and
                    // otherwise warns. 2 accepts only a class model id. Any other type asks the
                    // user to update.
                    int courseType = itemData.getCourseType();
                    switch (courseType) {
                        case 0:
                            ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId",
                                    Integer.valueOf(itemData.getCourseId()));
                            break;
                        case 1:
                            if (itemData.getClassModelId() > 0) {
                                ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId",
                                        Integer.valueOf(itemData.getClassModelId()));
                            } else if (itemData.getCourseId() > 0) {
                                RxBus.getInstance().post(new CheckSkillCourseWatchEvent(itemData.getCourseId()));
                            } else {
                                showIconToastWarning(getString(R.string.toast_unknown_id_please_back_retry));
                            }
                            break;
                        case 2:
                            if (itemData.getClassModelId() > 0) {
                                ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId",
                                        Integer.valueOf(itemData.getClassModelId()));
                            } else {
                                showIconToastWarning(getString(R.string.toast_unknown_id_please_back_retry));
                            }
                            break;
                        default:
                            showIconToastWarning(getString(R.string.toast_no_support_type_update_app));
                            break;
                    }
                    // The click log is sent whatever the type, as long as the position is still
                    // inside the data.
                    if (getAdapter().getData().size() > position) {
                        getPresenter().knowPointClickLog(itemData.getId());
                    }
                } else if (itemChildViewId == com.zenlavex.course.R.id.itv_share) {
                    showShareKnowledgePointDialog(itemData.getId(), itemData.getShareCardUrl());
                }

            }
        });
    }

    /**
     * 绑定视频播放的回调
     *
     * @param videoView
     * @param loadingProgress
     */
    private void bindVideoListeners(PolyvVideoView videoView, ProgressBar loadingProgress) {
        // When a video is prepared, this hides the loader, logs a play for the entry at
        // mLastPlayPos, starts the progress timer if none is running, and sets the progress
        // baseline. The timer is created by the first prepared video and is only stopped in
        // onDestroy, so later items reuse it.
        videoView.setOnPreparedListener(() -> {
            playerController.preparedView(videoView);
            loadingProgress.setVisibility(View.GONE);

            if (getAdapter().getData().size() > mLastPlayPos) {
                // 知识点播放记录
                getPresenter().knowPointPlayLog(getAdapter().getData().get(mLastPlayPos).getId());
                if (progressExecutor == null) {
                    startProgressTimer();
                }
            }
            // 开始真实播放,跟新记录的当前播放时间
            lastSeekSeconds = this.videoView.getCurrentPosition() / 1000;
        });
        // 播放进度监听
        videoView.setOnGetCurrentPositionListener(500, (vid, position) -> {
            if (currentEntity == null || !vid.equals(currentEntity.getVideoId())
                    || videoView.getDuration() <= 0) {
                return;
            }
        });
        // 播放状态
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
            }

            @Override
            public void onPlay() {
                // Every play event reruns the network check without autoPlay. Resuming over
                // cellular without permission therefore pauses again and shows the dialog.
                checkNetworkAndPlay(false);
            }

            @Override
            public void onCompletion() {
                // 结束播放,记录播放进度
                recordPlayProgress(true);
                // Finishing a video selects the next item unless it was the last. For example,
                // with 5 items, finishing item 3 selects item 4, and finishing item 4 stops there.
                if (mLastPlayPos < (getAdapter().getData().size() - 1)) {
                    selectItemPosition(mLastPlayPos + 1);
                }
            }
        });
        // 播放视频状态监听
        videoView.setOnVideoStatusListener(status -> {
            // Status values below 60 are logged as errors and the rest as normal. Nothing else
            // depends on them.
            if (status < 60) {
                LogUtils.logD(String.format("视频状态错误 %d", status));
            } else {
                LogUtils.logD(String.format("视频状态正常 %d", status));
            }
        });
        // 纯音频模式监听 和视频模式切换
        videoView.setOnChangeModeListener(modeVideo -> {
            if ("video".equals(modeVideo)) {
            } else if ("audio".equals(modeVideo)) {
            }
        });
        // 视频播放出错
        videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) what -> {
            if (null != playerController) {
                String errMsg = PolyvErrorMessageUtils
                        .getPlayErrorMessage(what);
                // Error code 30008 produces neither a log line nor a toast. Any other code shows
                // the library's message for it.
                if (30008 != what) {
                    LogUtils.logD("PlayError:------" + errMsg);
                    showToast("播放失败:" + errMsg);
                }
            }
            return true;
        });
        // 播放控制器的手势触发显示隐藏播放设置
        videoView.setOnGestureClickListener((dmcontainerwidth, dmcontainerheight) -> {
            if (null != playerController) {
                playerController.toggleVisibility();
            }
        });
    }

    /**
     * 记录视频播放进度
     *
     * @param playFinish 判断是否播放完毕
     */
    private void recordPlayProgress(boolean playFinish) {
        // 判断是否是登录状态
        if (!PmCacheHelper.getInstance().isUserLogin()) {
            return;
        }
        // Users who are not logged in record nothing.
        if (null != videoView) {
            // The current position becomes whole seconds and lastSeekSeconds moves to it, so the
            // next record starts from this point.
            long nowSeekPos = videoView.getCurrentPosition() / 1000;
            LogUtils.log("isComplete:" + playFinish + "-------nowSeekPos:" + nowSeekPos);

            Math.abs(nowSeekPos - lastSeekSeconds);
            lastSeekSeconds = nowSeekPos;
        }
    }


    private void startProgressTimer() {
        if (null == progressExecutor) {
            // A single worker runs the task at once and then every 30 seconds. CallerRunsPolicy
            // runs a rejected task on the submitting thread. The null check keeps repeated
            // prepares from adding more schedules.
            progressExecutor = new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.CallerRunsPolicy());
            if (null == progressTask) {
                progressTask = new TimerTaskStatistics(this);
            }
            progressExecutor.scheduleAtFixedRate(progressTask, 0, 30, TimeUnit.SECONDS); // 循环定时任务
        }
    }

    private void stopProgressTimer() {
        // Cleanup needs both the executor and the task. Nulling them lets a later start build a
        // fresh executor and task.
        if (progressExecutor != null && progressTask != null) {
            progressExecutor.remove(progressTask);
            progressExecutor.shutdownNow();
            progressTask.cancel();
            progressExecutor = null;
            progressTask = null;
        }
    }

    private void startPlayback() {
        if (videoView != null) {
            if (currentItemView != null) {
                // The mask and cover are hidden, and the loader is shown until the prepared
                // callback hides it.
                currentItemView.findViewById(com.zenlavex.course.R.id.view_mask).setVisibility(View.GONE);
                currentItemView.findViewById(com.zenlavex.course.R.id.rly_cover_info).setVisibility(View.GONE);
            }
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.VISIBLE);
            }
            videoView.setNeedGestureDetector(true);

            if (!TextUtils.isEmpty(currentEntity.getVideoId())) {
                videoView.setNeedGestureDetector(true);
                // The video id is set before start so that the right video is loaded.
                videoView.setVid(currentEntity.getVideoId());
                videoView.start();
                playerController.findViewById(R.id.lly_bottom_control).setVisibility(View.VISIBLE);
                playerController.setCanShow(true);
                Map<String, Object> params = new HashMap<>();
                // The start event carries the knowledge point id under kp_id.
                params.put("kp_id", currentEntity.getId());
                EventTrackingHelper.newInstance(getContext())
                        .addEvent(KnowledgePointPlayerListFragment.this,
                                "play_start",
                                "knowledge_point",
                                "course_knowledge_point_list@items_play_start",
                                params);
                // Once this list starts a video, the floating player's playback and data are
                // cleared.
                FloatPlayManager.getInstance().clearPlayAndData(true);
            }
        }
    }

    private void releasePlayer() {
        // Works on currentItemView rather than the fields. It returns that item to its cover with
        // the mask and loader hidden, rewinds it and releases its player and controller. The
        // fields still point at it until the next playItemAtPosition rebinds them.
        if (currentItemView != null) {
            PolyvVideoView videoView = currentItemView.findViewById(com.zenlavex.course.R.id.video_view);

            ProgressBar loadingProgress = currentItemView.findViewById(com.zenlavex.course.R.id.progress_loading);
            View viewMask = currentItemView.findViewById(com.zenlavex.course.R.id.view_mask);
            viewMask.setVisibility(View.GONE);
            RelativeLayout rlyCover = currentItemView.findViewById(com.zenlavex.course.R.id.rly_cover_info);

            rlyCover.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);

            if (videoView != null) {
                videoView.seekTo(0);
                videoView.setOnGetCurrentPositionListener(null);
                videoView.getMediaController().release();
                videoView.getMediaController().destroy();
                videoView.release();
                if (playerController != null) {
                    playerController.dismissPopupWindow();
                    playerController.destroy();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The timer stops first, so the task no longer reads videoView while it is destroyed and
        // nulled.
        stopProgressTimer();
        if (videoView != null) {
            videoView.setOnGetCurrentPositionListener(null);
            videoView.destroy();
            videoView = null;
        }
        if (playerController != null) {
            playerController.dismissPopupWindow();
            playerController.destroy();
            playerController = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded only to the player currently bound.
        if (videoView != null)
            videoView.onActivityResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null)
            videoView.onActivityStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The snap helper is attached before the listeners that play whichever item settles at the
        // top.
        new MySnapHelper().attachToRecyclerView(mRvList);
        setupListeners();
        observeNetworkState();
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    /**
     * 滚动使指定position至列表顶部
     *
     * @param position
     * @param autoPay  是否需要自动开始播放
     */
    public void scrollTopToPosition(int position, boolean autoPay) {
        if (mRvList.getLayoutManager() == null) {
            return;
        }

        // Three cases depend on where the target sits relative to the visible range. With items 5
        // to 7 visible: target 3 smooth-scrolls directly; target 6 scrolls by the top of child 1;
        // target 10 is deferred to onScrolled, which plays it whatever autoPay says.
        int firstVisibleItemPosition = ((LinearLayoutManager) mRvList.getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mRvList.getLayoutManager()).findLastVisibleItemPosition();

        if (position <= firstVisibleItemPosition) {
            // 选中项在当前一屏可见项之前,直接滚动
            mRvList.smoothScrollToPosition(position);
            // 选中项为自动播放，则播放视频
            if (autoPay) {
                switchPlayPosition(position);
            }
        } else if (position <= lastVisibleItemPosition) {
            // 选中项在当前一屏可见项之中,计算要滚动的距离
            int top = mRvList.getChildAt(position - firstVisibleItemPosition).getTop();
            mRvList.smoothScrollBy(0, top);
            if (autoPay) {
                switchPlayPosition(position);
            }
        } else {
            // 选中项在当前一屏可见项之后,先滚动到选中项,再回调中处理滚动距离
            pendingScrollPosition = position;
            mRvList.smoothScrollToPosition(position);
            scrollPending = true;
        }
    }

    /**
     * 分享课程知识点
     *
     */
    public void showShareKnowledgePointDialog(int id, String shareImgUrl) {
        // The host activity must be a KnowledgePointPlayerListActivity for this cast to hold. The
        // poster image is set 268 dp wide, converted to pixels, before loading, and the chosen
        // platform tag is forwarded with the id to logShareEvent.
        ShareHelper.showShareLeafletPosterDialog(((KnowledgePointPlayerListActivity) getActivity()),
                shareImgUrl,
                new ShareHelper.OnSharePosterViewListener() {
                    @Override
                    public String getSelectedImage() {
                        return SharePosterViewHelper.getPosterUrl(this);
                    }

                    @Override
                    public void initStubPoster(View sharePosterView) {
                        // 传图给海报图片框
                        RoundedImageView imageView = sharePosterView.findViewById(R.id.riv_share_img);
                        imageView.getLayoutParams().width = UiUtils.dip2px(getContext(), 268f);
                        ImageLoaderUtils.loadImage(shareImgUrl, imageView, R.drawable.loading_bg_big);
                    }
                }, new ShareHelper.OnSharePlatSelectedListener() {
                    @Override
                    public void onSharePlatSelected(String shareTag) {
                        logShareEvent(shareTag, id);
                    }
                }, null);
    }

    private void logShareEvent(String shareTag, int id) {
        // 分享平台:一级类型
        int shareChannel = -1;
        // Only three exact tags are recognised, mapping to 11, 12 and 101. Any other tag, or null,
        // leaves the channel at -1.
        if ("Wechat".equals(shareTag)) {
            shareChannel = 11;
        } else if ("WechatMoments".equals(shareTag)) {
            shareChannel = 12;
        } else if ("SavePoster".equals(shareTag)) {
            shareChannel = 101;
        }

        Map<String, Object> params = new HashMap<>();
        // 知识点id
        params.put("kp_id", id);
        // 分享平台:一级类型
        params.put("share_channel", shareChannel);
        // 分享形态:一级类型
        params.put("share_style", 1);
        // share_style is always 1 here, and the event carries the knowledge point id with the
        // mapped channel.
        EventTrackingHelper.newInstance(getContext())
                .addEvent(this,
                        "share",
                        "knowledge_point",
                        "course_knowledge_point_list@items_share",
                        params);
    }
}

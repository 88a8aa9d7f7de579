/*
 * Shows the learning view of a course album. It reads the album id and entry source from the host
 * activity's intent, asks the presenter for the album detail, and fills a collapsing header, study
 * statistics and a module list when updateLearningData is called back. The app bar offset drives
 * the header's fade and the toolbar tint. A study-progress event on the bus triggers a quieter
 * reload. The last data received is kept in learningData, so the share button can build its link
 * dialog from it, and share selections are reported to event tracking.
 */
package com.zenlavex.course.ui.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.album.AlbumLearningEntity;
import com.zenlavex.common.event.course.CourseStudyProgressChangeEvent;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.course.databinding.FragCourseAlbumLearningBinding;
import com.zenlavex.course.ui.adapter.AlbumModuleRcyAdapter;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.NumberUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class CourseAlbumLearningFragment extends BaseBindingFragment<CourseAlbumLearningContract.Presenter, FragCourseAlbumLearningBinding> implements CourseAlbumLearningContract.UiView {
    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // The transparent status bar with light icons lets the header draw under the status bar;
        // setupViews pads the toolbar by the status bar height to make up for it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false,0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Set from the "albumId" intent extra, which falls back to -1 when missing; the field stays 0
     * when there is no activity. Only positive ids trigger loading and tracking.
     */
    private int albumId;
    /**
     * Holds the latest album data from the presenter; it stays null until the first load with
     * data, and until then sharing shows a warning toast instead.
     */
    private AlbumLearningEntity learningData;
    /**
     * Set from the intent's "from" extra; the value "fromWelcomeAd" makes back also open the main
     * route.
     */
    private String fromSource;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (com.zenlavex.course.R.id.itv_back == id) {
            // When entered from the welcome ad, the main route is started first, and the host
            // activity is still finished right after.
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (com.zenlavex.course.R.id.itv_share == id) {
            shareCourse();
        }
    }

    private void shareCourse() {
        if (getActivity() != null) {
            if (learningData != null && learningData.getCourseShare() != null) {
                // The cast requires the host activity to be CourseAlbumActivity; the platform the
                // user picks is passed to trackShare.
                ShareHelper.shareLinkSimpleDialog((CourseAlbumActivity) getActivity(), learningData.getCourseShare().getUrl(), learningData.getCourseShare().getImage(),
                        learningData.getCourseShare().getTitle(),
                        learningData.getCourseShare().getIntroduce(), new ShareHelper.OnSharePlatSelectedListener() {
                            @Override
                            public void onSharePlatSelected(String platform) {
                                trackShare(platform);
                            }
                        }, null);
            } else {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_no_get_share_content));
            }
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            albumId = getActivity().getIntent().getIntExtra("albumId", -1);
            fromSource = getActivity().getIntent().getStringExtra("from");
        }
        // Non-positive ids skip the detail request and the view event, but the views are still set
        // up.
        if (albumId > 0) {
            // true marks this as a first load; the bus-triggered reload passes false.
            getPresenter().getAlbumDetail(albumId, true);
            Map<String, Object> traceMap = new HashMap<>();
            traceMap.put("course_id", albumId);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "view", "course_album", "course_album_learning", traceMap);
        }
        setupViews();
    }

    private void setupViews() {
        // This runs only when a status bar height is known. The toolbar gets top padding of that
        // height, its height becomes 40dp plus it, and the header title is pushed down by 52dp
        // plus it. For example, at 3x density with a 72px status bar, the toolbar is 120 + 72 =
        // 192px tall.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            layoutParams.height = UiUtils.dip2px(getContext(), 40f) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(layoutParams);
            ((ConstraintLayout.LayoutParams) getBinding().layoutAlbumHeader.tvAlbumTitle2.getLayoutParams()).topMargin =
                    UiUtils.dip2px(getContext(), 52f) + StatusBarUtils.getStatusBarHeight();
        }
        // Fade the header out and tint the toolbar as the app bar collapses
        getBinding().appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Header alpha falls linearly with the scroll: with a 300px scroll range, an
                // offset of -150 gives 0.5 and a full collapse gives 0.
                getBinding().layoutAlbumHeader.llyAlbumHeader.setAlpha(1f - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                // Past one third of the scroll range the toolbar turns solid blue and the title
                // white; with range 300, an offset of -120 gives 360 > 300. Below that, the
                // toolbar's blue alpha follows the scroll fraction (offset -60 gives 0.2) and the
                // toolbar title stays transparent.
                if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                    getBinding().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_5580E3));
                    getBinding().tvAlbumTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    getBinding().toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), R.color.blue_5580E3),
                            Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                    getBinding().tvAlbumTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
                }
            }
        });
        // Progress changes from special-course playback reload the album with isFirstLoad false,
        // so the study counts here follow that playback.
        RxBus.getInstance().toObservable(this, CourseStudyProgressChangeEvent.class).subscribe(event -> {
            if (event.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {
                getPresenter().getAlbumDetail(albumId, false);
            }
        }).isDisposed();
    }

    /**
     * Maps the share platform name to a tracking channel; any other name leaves -1 and no event is
     * logged.
     */
    private void trackShare(String channel) {
        int course_share_channel =-1;

        if ("Wechat".equals(channel)) {
            course_share_channel = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(channel)) {
            course_share_channel = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("CopyLink".equals(channel)) {
            course_share_channel = DataType.ShareChannel.COPY;
        }

        if (course_share_channel > 0) {
            Map<String, Object> traceMap = new HashMap<>();
            traceMap.put("course_id", albumId);
            traceMap.put("share_channel", course_share_channel);
            traceMap.put("share_style", DataType.ShareStyle.LINK);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share", "course_album", "course_album_learning@share", traceMap);
        }
    }

    @Override
    public void retryLoad() {
        // Retrying after an error reloads as a first load, using the stored album id.
        getPresenter().getAlbumDetail(albumId, true);
    }

    @Override
    public void updateLearningData(AlbumLearningEntity learningData, boolean isFirstLoad) {
        showContent();
        // Any load with data stores learningData and fills the views; a call without data just
        // switches to the content state.
        if (learningData != null) {
            this.learningData = learningData;
            // With no course object, learningData is still stored, so sharing works, but none of
            // the views change.
            if (learningData.getCourse() != null) {
                getBinding().tvAlbumTitle.setText(learningData.getCourse().getName());
                getBinding().layoutAlbumHeader.tvAlbumTitle2.setText(learningData.getCourse().getName());
                getBinding().layoutAlbumHeader.tvAlbumIntro.setText(learningData.getCourse().getIntroduce());
                // The features line joins the course count, the total course time and the course's
                // study-user count.
                getBinding().layoutAlbumHeader.tvCourseFeatures.setText(learningData.getCourseCount() + "门课程 · " + learningData.getCourseTotalTime() +
                        " · " + learningData.getCourse().getDummyStudyUserCount() + "人已学");
                getBinding().tvCompleteCourseCount.setText(String.format("%d门", learningData.getStudyFinishCount()));
                // Study time is divided by 3600, the seconds in an hour, and suffixed with "h".
                getBinding().tvLearnedTime.setText(NumberUtils.divisionToFloat(learningData.getStudyTotalTime(), 3600) + "h");
                getBinding().tvLearningCourseCount.setText(String.format("%d门", learningData.getStudyIngCount()));
                getBinding().tvNoLearningCourseCount.setText(String.format("%d门", learningData.getNotStudyCount()));
                // Computes the integer percent of finished courses: 3 of 8 finished gives 300 / 8
                // = 37. A zero course count gives 0 instead of dividing by zero.
                getBinding().progressStudy.setProgress(learningData.getCourseCount() > 0
                        ? learningData.getStudyFinishCount() * 100 / learningData.getCourseCount() : 0);
                // Picks one of three tips: all finished, some finished, or none started. "All
                // finished" requires at least one course, so an empty album never counts as done.
                if (learningData.getCourseCount() > 0 && learningData.getStudyFinishCount() >= learningData.getCourseCount()) {
                    getBinding().tvProgressTips.setText("恭喜你，全部完成啦");
                } else if (learningData.getStudyFinishCount() > 0) {
                    getBinding().tvProgressTips.setText(String.format("已学完%d门，继续加油哦", learningData.getStudyFinishCount()));
                } else {
                    getBinding().tvProgressTips.setText("万事开头难，即刻开始学习吧");
                }
                // The list is built only when the first module has entries.
                if (!ArrayUtils.isEmpty(learningData.getModuleList()) && !ArrayUtils.isEmpty(learningData.getModuleList().get(0).getList())) {
                    // A new layout manager and adapter are created on every load with data,
                    // including bus-triggered reloads; the adapter is handed the RecyclerView
                    // directly and no reference to it is kept here.
                    getBinding().rcyCourses.setLayoutManager(new LinearLayoutManager(getContext()));
                    new AlbumModuleRcyAdapter(this, getBinding().rcyCourses, learningData.getModuleList(), true);
                }
            }
        }
    }

    @Override
    protected CourseAlbumLearningContract.Presenter createPresenter() {
        return new CourseAlbumLearningContract.Presenter(this);
    }

    @Override
    public FragCourseAlbumLearningBinding initViewBinding() {
        return FragCourseAlbumLearningBinding.inflate(getLayoutInflater());
    }
}

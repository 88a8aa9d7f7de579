/*
 * Shows a skill course's learning page: a header with cover and blurred cover, the learner count,
 * the course type, an HTML description in a web view, and back, share, consult and study actions.
 * onViewCreated reads the host intent's "from" extra and, when a course id was given, asks the
 * presenter for learning data. The presenter hands that data to updateDetailData, which stores it
 * for the share, consult and study handlers. Visible time is measured from onResume to onStop, and
 * onDestroy reports the total. A collapsing app bar listener switches the title colour and the
 * blurred cover as the header scrolls.
 */
package com.zenlavex.course.ui.skill;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.skill.SkillCourseLearningEntity;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.course.databinding.FragSkillCourseLearningBinding;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.FastBlurUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: 技能课学习
 */
public class SkillCourseLearningFragment extends BaseBindingFragment<SkillCourseLearningContract.Presenter, FragSkillCourseLearningBinding> implements SkillCourseLearningContract.UiView {

    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays 0, which
     * skips both the load in onViewCreated and the report in onDestroy.
     */
    private int courseId;
    /**
     * Stays null until a successful updateDetailData; share, consult and study all check for null
     * before using it.
     */
    private SkillCourseLearningEntity courseEntity;
    /**
     * Read from the host activity's "from" intent extra; "fromWelcomeAd" makes the back button
     * open the main screen before finishing.
     */
    private String fromSource;

    /**
     * Milliseconds accumulated over every resume-to-stop interval, reported as spend_time in
     * onDestroy.
     */
    private long mOtherTotalTime;
    private long mResumeTime;
    /**
     * Fixed when the fragment is created and passed with the read event in onDestroy.
     */
    private final long createTime = System.currentTimeMillis();

    public SkillCourseLearningFragment() {
    }

    public SkillCourseLearningFragment(int courseId) {
        this.courseId = courseId;
    }

    /**
     * 监听AppBarLayout垂直滚动回调
     *
     */
    private void setAppBarOffsetListener() {
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Thresholds are fractions of the scroll range. With a range of 300, an offset
            // magnitude above 100 turns the title white; above 200, the blurred cover also
            // appears. At 100 or below, the title is transparent and the blur is hidden.
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                getBinding().tvSkillCourseTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                if (Math.abs(verticalOffset) * 1.5f > appBarLayout.getTotalScrollRange()) {
                    getBinding().layoutSkillHeader.ivCoverBlur.setVisibility(View.VISIBLE);
                } else {
                    getBinding().layoutSkillHeader.ivCoverBlur.setVisibility(View.GONE);
                }

            } else {
                getBinding().layoutSkillHeader.ivCoverBlur.setVisibility(View.GONE);
                getBinding().tvSkillCourseTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }
        });

    }

    /**
     * 分享渠道
     *
     * @param plat
     */
    private void trackShareChannel(String plat) {
        // Stays -1 for any platform name not listed, so unknown platforms report nothing. Only a
        // positive mapped value triggers the share event.
        int channelSource = -1;
        if ("Wechat".equals(plat)) {
            channelSource = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(plat)) {
            channelSource = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("CopyLink".equals(plat)) {
            channelSource = DataType.ShareChannel.COPY;
        }
        if (channelSource > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("share_channel", channelSource);
            map.put("share_style", DataType.ShareStyle.LINK);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "skill_course", "course_skill_course_learning@share", map);
        }
    }


    private void initView() {
        // The toolbar is extended under the transparent status bar: top padding equals the status
        // bar height, and the height becomes 52dp plus that. For example, at 3x density with a
        // 72px status bar, the height is 156 + 72 = 228px.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, UiUtils.dip2px(getContext(), 12));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            layoutParams.height = UiUtils.dip2px(getContext(), 52) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(layoutParams);
        }
        // Configures the description web view; updateDetailData later loads the course HTML into
        // it.
        getBinding().webCourseDes.initConfigs();
    }

    /**
     * 课程分享
     */
    private void shareCourse() {
        // The share dialog needs the host activity, and it is cast to SkillCourseActivity, so the
        // fragment must live in that activity.
        if (getActivity() == null) {
            return;
        }
        if (courseEntity != null && courseEntity.getCourseShare() != null) {

            ShareHelper.shareLinkSimpleDialog((SkillCourseActivity) getActivity(), courseEntity.getCourseShare().getUrl(),
                    courseEntity.getCourseShare().getImage(),
                    courseEntity.getCourseShare().getTitle(),
                    courseEntity.getCourseShare().getIntroduce(), new ShareHelper.OnSharePlatSelectedListener() {
                        @Override
                        public void onSharePlatSelected(String plat) {
                            // 分享渠道
                            trackShareChannel(plat);
                        }
                    }, null);

        } else {
            // Shown when the learning data has not arrived yet or carries no share information.
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_no_get_share_content));
        }
    }


    /**
     * 初始化沉浸式
     */
    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).transparentStatusBar()//透明状态栏
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (com.zenlavex.course.R.id.itv_back == id) {
            // When the page was opened from the welcome ad, the main screen is started before this
            // activity finishes, so back does not leave the app.
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (com.zenlavex.course.R.id.itv_share == id) {
            shareCourse();
        } else if (id == com.zenlavex.course.R.id.lly_consult) {
            // Consulting needs the class's customer service URL; without loaded data or a URL,
            // only a toast is shown.
            if (courseEntity == null || courseEntity.getClassInfo() == null || TextUtils.isEmpty(courseEntity.getClassInfo().getKfUrl())) {
                showToast(getString(com.zenlavex.common.R.string.toast_no_get_about_service_consultation_was_obtained));
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("consult_type", DataType.Cs.WE_CHAT);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "consult", "wechatCs", "course_skill_course_detail@service", map);
            WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), courseEntity.getClassInfo().getKfUrl());
        } else if (id == com.zenlavex.course.R.id.tv_study) {
            // 更新事件栈信息
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_skill_course_learning@study");
            if (courseEntity != null && courseEntity.getClassInfo() != null) {
                // The fragment does not start study itself. It posts the class id on the RxBus,
                // and a subscriber decides whether the user may watch.
                RxBus.getInstance().post(new CheckSkillCourseWatchEvent(courseEntity.getClassInfo().getId()));
            }

        }
    }

    /**
     * 数据埋点
     */
    @Override
    public void onDestroy() {
        // Reports total visible time only when a course id was provided; super.onDestroy runs
        // after the report.
        if (courseId > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("spend_time", mOtherTotalTime);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "read", "skill_course", "course_skill_course_learning", createTime, map);
        }
        super.onDestroy();
    }

    /**
     * 页面停留时间 开始
     */
    @Override
    public void onResume() {
        super.onResume();
        // Start of a visible interval; onStop adds the elapsed time to mOtherTotalTime.
        mResumeTime = System.currentTimeMillis();
    }

    /**
     * 页面停留时间 结束
     */
    @Override
    public void onStop() {
        super.onStop();
        // Example: resumed at 1,000 ms and stopped at 4,000 ms adds 3,000 ms. Repeated resume/stop
        // cycles keep adding.
        mOtherTotalTime = mOtherTotalTime + (System.currentTimeMillis() - mResumeTime);
        LogUtils.logD("mOtherTotalTime：" + mOtherTotalTime);
    }

    @Override
    public FragSkillCourseLearningBinding initViewBinding() {
        return FragSkillCourseLearningBinding.inflate(getLayoutInflater());
    }


    @Override
    protected SkillCourseLearningContract.Presenter createPresenter() {
        return new SkillCourseLearningContract.Presenter(this);
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Reads the "from" extra from the host activity's intent.
            fromSource = getActivity().getIntent().getStringExtra("from");
        }
        // No request is made for a missing or non-positive course id.
        if (courseId > 0) {
            getPresenter().getSkillCourseLearning(courseId, true);
        }
        initView();
        setAppBarOffsetListener();
    }


    @Override
    public void retryLoad() {
        // Retries with the same course id and shows the loading view again.
        getPresenter().getSkillCourseLearning(courseId, true);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().llyConsult.setOnClickListener(this);
        getBinding().tvStudy.setOnClickListener(this);
    }

    @Override
    public void updateDetailData(SkillCourseLearningEntity courseInfo, boolean isRequestSuccess) {
        // Content is shown before validation, so a null or failed result leaves the page visible
        // with no fields filled.
        showContent();
        if (isRequestSuccess && courseInfo != null) {
            this.courseEntity = courseInfo;
            // Renders the learner count, e.g. 120 becomes "120人已学".
            getBinding().tvLearnedNumber.setText(String.format("%d人已学", courseInfo.getStudyUserCount()));
            if (courseInfo.getClassInfo() != null) {
                ImageLoaderUtils.loadImage(courseInfo.getClassInfo().getCoverUrl(), getBinding().layoutSkillHeader.ivCover, com.zenlavex.common.R.drawable.loading_bg_big);
                // The blurred bitmap is fetched on a background pool, then applied through the
                // view's post so the ImageView is set on the UI thread. When no bitmap is
                // produced, the plain cover is loaded into the blur view instead.
                SingleTaskPool.execute(() -> {
                    Bitmap mBitmap = FastBlurUtil.GetUrlBitmap(courseInfo.getClassInfo().getCoverUrl(), 5);
                    if (mBitmap != null) {
                        getBinding().layoutSkillHeader.ivCoverBlur.post(() -> getBinding().layoutSkillHeader.ivCoverBlur.setImageBitmap(mBitmap));
                    } else {
                        getBinding().layoutSkillHeader.ivCoverBlur.post(() -> ImageLoaderUtils.loadImage(courseInfo.getClassInfo().getCoverUrl(), getBinding().layoutSkillHeader.ivCoverBlur, com.zenlavex.common.R.drawable.loading_bg_big));
                    }
                });


                getBinding().tvSkillCourseTitle.setText(courseInfo.getClassInfo().getName());
                getBinding().tvSkillCourseTitle2.setText(courseInfo.getClassInfo().getName());

                // Both coaching class methods are labelled as tutoring courses; every other value
                // is labelled as a self-study course.
                getBinding().tvCourseType.setText((courseInfo.getClassMethods() == Constant.CLASS_METHODS.COACHING || Constant.CLASS_METHODS.COACHING_LIGHT == courseInfo.getClassMethods()) ? "辅导课" : "自学课");
            }
            // 课程描述
            if (getBinding() != null && !TextUtils.isEmpty(courseInfo.getClassDescription())) {
                // Adds a max-width style to each img tag so images fit the web view's width; "<img
                // src=a>" becomes "<img style=max-width:100% src=a>".
                String courseDes = courseInfo.getClassDescription().replace("<img", "<img style=max-width:100%");
                getBinding().webCourseDes.loadDataOrUrl(courseDes);
            }
        }
    }
}

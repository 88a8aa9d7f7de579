/*
 * Shows a finished learning-plan report with header texts, the plan's courses, reward coupons and
 * a shareable certificate. The presenter delivers plan data through updateFinishPlanInfo, which
 * keeps it in finishedPlan for later clicks and then either builds the course adapter or refreshes
 * it. RxBus events for user status changes and special-course progress trigger a refetch.
 * Scrolling the content fades the title bar from transparent to white and switches the status bar
 * font, with statusBarDarkFont and titleTextColor carrying that state between scroll callbacks.
 */
package com.zenlavex.studycenter.ui.studyplan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.studycenter.MyFinishPlanEntity;
import com.zenlavex.common.event.course.CourseStudyProgressChangeEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.SharePosterViewHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.ActLearnPlanCompletedBinding;
import com.zenlavex.studycenter.ui.adapter.RewardCouponRcyAdapter;
import com.zenlavex.studycenter.ui.adapter.StudyPlanCourseRcyAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的完课报告
 */
@Route(path = "/StudyCenter/StudyPlanCompleted", extras = 100001)
public class LearnPlanCompletedActivity extends BaseBindingActivity<LearnPlanCompletedContract.Presenter, ActLearnPlanCompletedBinding> implements LearnPlanCompletedContract.UiView {

    /**
     * Last non-null plan delivered; null until the first delivery, which the certificate click
     * checks for.
     */
    private MyFinishPlanEntity finishedPlan;
    /**
     * Built once, on the first plan that has courses; later deliveries only update it. Until then
     * the "last course" click does nothing.
     */
    private StudyPlanCourseRcyAdapter courseAdapter;
    /**
     * Current status bar font mode. It starts false (light font over the transparent header), is
     * read by initImmersionBar, and changes only when the scroll crosses the threshold.
     */
    private boolean statusBarDarkFont;
    /**
     * Color last applied to the back button. It starts white and is recomputed on every scroll
     * callback.
     */
    private int titleTextColor = Color.WHITE;

    @Override
    protected LearnPlanCompletedContract.Presenter createPresenter() {
        return new LearnPlanCompletedContract.Presenter(this);
    }

    @Override
    public ActLearnPlanCompletedBinding initViewBinding() {
        return ActLearnPlanCompletedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is transparent, so content draws beneath it; initView pads the title bar
        // by the status bar height to keep its contents clear.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(statusBarDarkFont, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the four views wired in setOnClickListener by their ids.
        int id = v.getId();
        if (id == com.zenlavex.studycenter.R.id.itv_back) {
            finish();
        } else if (id == com.zenlavex.studycenter.R.id.tv_last_course) {
            // Reveals the remaining courses and hides the trigger so it cannot be pressed again.
            if (null != courseAdapter) {
                courseAdapter.setShowOther(true);
                getBinding().tvLastCourse.setVisibility(View.GONE);
            }
        } else if (id == com.zenlavex.studycenter.R.id.tv_go_member_intro) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
        } else if (id == com.zenlavex.studycenter.R.id.rly_certificate) {
            // A certificate can be shared only once a plan with a non-empty image URL has arrived;
            // otherwise a warning toast is shown.
            if (finishedPlan != null && !TextUtils.isEmpty(finishedPlan.getCertificateImg())) {
                showSharePlanCertificateDialog(finishedPlan.getCertificateImg());
            } else {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_no_get_share_content));
            }
        }
    }

    private void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // When the height reads 0, the title bar keeps its layout height and padding.
        if (statusBarHeight > 0) {
            getBinding().rlyTitle.setPadding(0, statusBarHeight, 0, 0);
            // E.g. a 72px status bar plus 40dp at density 3 (120px) gives a 192px title bar.
            getBinding().rlyTitle.getLayoutParams().height = statusBarHeight + UiUtils.dip2px(getContext(), 40.0f);
        }
        getBinding().nsvContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fade distance is twice the measured title height: a 192px bar gives 384px.
            int maxScrollY = getBinding().rlyTitle.getMeasuredHeight() * 2;
            if (scrollY > maxScrollY) {
                getBinding().rlyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                titleTextColor = ContextCompat.getColor(getContext(), R.color.black_333);
                getBinding().tvPlanTitle.setTextColor(titleTextColor);
                getBinding().viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.interval_line));
                // The status bar font is switched only on the transition, not on every scroll
                // event past the threshold.
                if (!statusBarDarkFont) {
                    statusBarDarkFont = true;
                    changeStatusBarDarkFont(true);
                }
            } else {
                // Background alpha grows linearly with scroll: scrollY 96 of 384 gives 0.25.
                // Inside this branch scrollY never exceeds the threshold, so the ratio stays
                // within 0 to 1.
                getBinding().rlyTitle.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), R.color.white), Math.abs(scrollY * 1.0f) / maxScrollY));
                // The plan title stays hidden until the bar is fully opaque.
                getBinding().tvPlanTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
                // The back text fades in the opposite direction: at a 0.25 ratio it keeps 0.75 of
                // its white alpha.
                titleTextColor = ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), R.color.white), 1.0f - Math.abs(scrollY * 1.0f) / maxScrollY);
                getBinding().viewLine.setBackgroundColor(Color.TRANSPARENT);
                if (statusBarDarkFont) {
                    statusBarDarkFont = false;
                    changeStatusBarDarkFont(false);
                }
            }
            //back文案颜色
            getBinding().itvBack.setTextColor(titleTextColor);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scroll listener and both event subscriptions are installed once per creation.
        initView();
        observeEvents();
    }

    @Override
    public void setOnClickListener() {
        // Keeps the base class wiring, then routes these four views to onClick.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvLastCourse.setOnClickListener(this);
        getBinding().tvGoMemberIntro.setOnClickListener(this);
        getBinding().rlyCertificate.setOnClickListener(this);
    }

    public void showSharePlanCertificateDialog(String certificateUrl) {
        // The poster dialog is built around the certificate URL; the last argument is passed as
        // null.
        ShareHelper.showShareLeafletPosterDialog(this, certificateUrl, new ShareHelper.OnSharePosterViewListener() {
            @Override
            public void initStubPoster(View stubView) {
                RoundedImageView ivPoster = stubView.findViewById(com.zenlavex.common.R.id.riv_share_img);
                // The preview image is fixed at 268dp wide, and the certificate is loaded with the
                // large loading placeholder.
                ivPoster.getLayoutParams().width = UiUtils.dip2px(LearnPlanCompletedActivity.this.getContext(), 268.0f);
                ImageLoaderUtils.loadImage(certificateUrl, ivPoster, com.zenlavex.common.R.drawable.loading_bg_big);
            }

            @Override
            public String getSelectedImage() {
                // The image to share is taken from SharePosterViewHelper.
                return SharePosterViewHelper.getPosterUrl(this);
            }
        }, new ShareHelper.OnSharePlatSelectedListener() {
            @Override
            public void onSharePlatSelected(String platformName) {
                // Each chosen platform is handed to tracking through the activity reference, since
                // this inside an anonymous listener is the listener.
                notifyShareChannel(LearnPlanCompletedActivity.this, platformName);
            }
        }, null);
    }

    private void observeEvents() {
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> getPresenter().getMyFinishedPlan()).isDisposed();

        RxBus.getInstance().toObservable(this, CourseStudyProgressChangeEvent.class)
                .subscribe(courseStudyProgressChangeEvent -> {
                    // Progress changes refetch only for the special-course play type; other play
                    // types are ignored.
                    if (courseStudyProgressChangeEvent.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {
                        getPresenter().getMyFinishedPlan();
                    }
                }).isDisposed();
    }


    /**
     * Static entry that forwards to the instance's private tracking method.
     */
    static void notifyShareChannel(LearnPlanCompletedActivity activity, String platformName) {
        activity.trackShareChannel(platformName);
    }

    private void trackShareChannel(String platformName) {
        // Stays -1 for any platform name not matched below: "WechatMoments" maps to
        // WECHAT_MOMENTS, while an unlisted name such as "QQ" is sent as -1.
        int share_channel = -1;
        int share_style = DataType.ShareStyle.POSTER;
        int certificate_type = DataType.CertificateType.LEARN_PLAN_HONOR_CERTIFICATE;
        if ("Wechat".equals(platformName)) {
            share_channel = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(platformName)) {
            share_channel = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("SavePoster".equals(platformName)) {
            share_channel = DataType.ShareChannel.SAVE;
        }

        // The poster style and learn-plan certificate type are constant; only the channel varies.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("certificate_type", certificate_type);
        eventMap.put("share_channel", share_channel);
        eventMap.put("share_style", share_style);
        // Records the share event for this page under the
        // cls_learn_plan_completed@share_certificate location.
        EventTrackingHelper.newInstance(getContext())
                .addEvent(this, "share", "honor_certificate", "cls_learn_plan_completed@share_certificate", eventMap);
    }

    @Override
    public void updateFinishPlanInfo(MyFinishPlanEntity finishedPlan) {
        // A null delivery is ignored entirely, so the previous plan and views stay as they were.
        if (finishedPlan != null) {
            this.finishedPlan = finishedPlan;
            // An empty course list leaves any existing adapter and list untouched.
            if (!ArrayUtils.isEmpty(finishedPlan.getCourses())) {
                if (null == courseAdapter) {
                    getBinding().rcyPlanCourse.setLayoutManager(new LinearLayoutManager(this));
                    // The adapter receives the standard course count together with the course
                    // list.
                    courseAdapter = new StudyPlanCourseRcyAdapter(getBinding().rcyPlanCourse, finishedPlan.getStandardCourseNum(), finishedPlan.getCourses());
                    courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // Reads this.finishedPlan rather than the parameter, so clicks after a
                        // later update index into the newest course list; only positive ids open
                        // the course page.
                        if (this.finishedPlan.getCourses().get(position).getId() > 0) {
                            // The click location is recorded before navigating.
                            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_learn_plan_completed@course_items");
                            //跳转课程详情
                            ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", this.finishedPlan.getCourses().get(position).getId());
                        }
                    });
                } else {
                    courseAdapter.updateData(finishedPlan.getCourses());
                }
            }

            // A new coupon adapter is created on each delivery that has coupons, and no reference
            // to it is kept.
            if (!ArrayUtils.isEmpty(finishedPlan.getCoupons())) {
                //显示优惠券
                getBinding().rcyRewardCoupon.setLayoutManager(new LinearLayoutManager(this));
                new RewardCouponRcyAdapter(this, getBinding().rcyRewardCoupon, finishedPlan.getCoupons());
            }

            //头部信息
            getBinding().tvPlanTitle.setText(finishedPlan.getTitle());
            // The header texts are rebuilt from title, remaining date and finish date on every
            // non-null delivery.
            getBinding().tvCompletePlanName.setText(String.format("已完成“%s”", finishedPlan.getTitle()));
            getBinding().tvEffectiveDeadline.setText(String.format("%s前有效", finishedPlan.getRemainDate()));
            getBinding().tvCompletePlanTime.setText(String.format("%s 完成", finishedPlan.getFinishedDate()));
        }
    }

}

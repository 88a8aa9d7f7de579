/*
 * Shows one study plan's detail screen. The presenter fetches the plan and hands it to
 * updateMyPlanInfo, which stores it in planInfo and fills the titles, the reward text, the
 * progress grid and the course list. A scroll listener fades the title bar from transparent to
 * opaque white and switches the icon and status-bar colours to match. Click handlers read planInfo
 * to open the share poster, certificate and coupon dialogs. RxBus events for user status changes
 * and special-course progress fetch the plan again without a loading dialog.
 */
package com.zenlavex.studycenter.ui.studyplan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.studycenter.MyPlanInfoEntity;
import com.zenlavex.common.event.course.CourseStudyProgressChangeEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.SharePosterViewHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.itemdecoration.GridItemDecoration;
import com.zenlavex.studycenter.databinding.ActLearnPlanDetailBinding;
import com.zenlavex.studycenter.ui.adapter.NotAcquiredCouponRcyAdapter;
import com.zenlavex.studycenter.ui.adapter.PlanStudyProgressRcyAdapter;
import com.zenlavex.studycenter.ui.adapter.StudyPlanLearningCourseRcyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习计划详情页(Android)
 */
@Route(path = "/StudyCenter/StudyPlanDetail", extras = 100001)
public class LearnPlanDetailActivity extends BaseBindingActivity<LearnPlanDetailContract.Presenter, ActLearnPlanDetailBinding> implements LearnPlanDetailContract.UiView {
    /**
     * Created on the first load that has courses and reused afterwards through setNewData.
     */
    private StudyPlanLearningCourseRcyAdapter courseAdapter;
    /**
     * Created once, and the grid layout manager and spacing decoration are set only then, so the
     * column count and spacing come from the first plan loaded.
     */
    private PlanStudyProgressRcyAdapter progressAdapter;
    /**
     * Latest non-null plan from the presenter; it stays null until a load succeeds, so click
     * handlers check it before opening dialogs.
     */
    private MyPlanInfoEntity planInfo;

    private boolean statusBarDark;  //  状态栏字体是否为深色，initImmersionBar 中使用
    /**
     * Colour shared by the back and share icons; it starts as white to suit the transparent title
     * bar over the page header.
     */
    private int titleColor = Color.WHITE;

    /**
     * 初始化view
     */
    private void initView() {
        // When the status bar height is known, the title bar is padded down by it and grown to
        // 40dp plus that height, so its content sits below the transparent status bar set in
        // initImmersionBar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().rlyTitle.setPadding(0, statusBarHeight, 0, 0);
            getBinding().rlyTitle.getLayoutParams().height = UiUtils.dip2px(getContext(), 40) + statusBarHeight;
        }

        getBinding().nsvContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The fade runs over twice the title bar's measured height, so with a bar 100px tall
            // the bar becomes fully opaque once the scroll passes 200px.
            int measuredHeight = getBinding().rlyTitle.getMeasuredHeight();
            if (scrollY > measuredHeight * 2) {  //  滑动距离超过标题栏的两倍高度
                // 标题栏背景不透明，标题及状态栏字体转为深色
                getBinding().rlyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                titleColor = ContextCompat.getColor(getContext(), R.color.black_333);
                getBinding().tvPlanTitle.setTextColor(titleColor);
                getBinding().viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.interval_line));

                // The flag limits the switch to dark status-bar text to the moment the threshold
                // is first crossed, not every scroll event.
                if (!statusBarDark) {
                    statusBarDark = true;

                    changeStatusBarDarkFont(statusBarDark);
                }
            } else {
                // 标题栏背景色及按钮色值根据滑动距离转换透明度，范围在 0.0-1.0，0完全透明，1完全不透明
                getBinding().rlyTitle.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), R.color.white),
                        Math.abs(scrollY) / (measuredHeight * 2f)));
                // Inside the fade zone the plan title is hidden, and the bar's alpha grows
                // linearly from 0 to 1. For example, with a bar height of 100 and scrollY of 50,
                // the alpha is 50/200 = 0.25.
                getBinding().tvPlanTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
                // The icons use the opposite alpha, so at the same scroll of 50 they are white at
                // 0.75 and fade out as the background fades in.
                titleColor = ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), R.color.white),
                        1f - Math.abs(scrollY) / (measuredHeight * 2f));
                // The divider shows only once the bar is fully opaque.
                getBinding().viewLine.setBackgroundColor(Color.TRANSPARENT);

                if (statusBarDark) {
                    statusBarDark = false;

                    changeStatusBarDarkFont(statusBarDark);
                }

                changeStatusBarDarkFont(false);
            }

            // Applied after either branch, so the icons are dark grey when the bar is opaque and
            // faded white otherwise.
            getBinding().itvBack.setTextColor(titleColor);
            getBinding().itvShare.setTextColor(titleColor);
        });
    }

    /**
     * 添加分享埋点
     *
     * @param channel 点击的分享通道
     */
    private void trackShare(String channel) {
        // Any channel name other than the three listed is recorded as -1.
        int sharePlatform = -1;
        if ("Wechat".equals(channel)) {
            sharePlatform = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(channel)) {
            sharePlatform = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("SavePoster".equals(channel)) {  //  保存海报不是一个平台，是对图片操作行为
            sharePlatform = DataType.ShareChannel.SAVE;
        }

        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("share_channel", sharePlatform);
        eventAttributes.put("share_style", DataType.ShareStyle.POSTER);  //  海报
        // Records a share event for the learn_plan page at the detail share location, with the
        // channel code and poster style as attributes.
        EventTrackingHelper.newInstance(getContext()).addEvent(this,
                "share",
                "learn_plan",
                "cls_learn_plan_detail@share", eventAttributes);
    }

    /**
     * 注册事件总线
     */
    private void subscribeRxEvents() {
        //  监听用户状态改变
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(bus -> {
            // Refreshes quietly with no loading dialog, so the screen updates in place after the
            // user's status changes.
            getPresenter().getMyPlanInfo(false);
        }).isDisposed();

        //  订阅观看课程学习进度事件
        RxBus.getInstance().toObservable(this, CourseStudyProgressChangeEvent.class).subscribe(bus -> {
            // Only progress from special-course playback triggers a refresh; events for other play
            // types are ignored.
            if (bus.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {
                getPresenter().getMyPlanInfo(false);
            }
        }).isDisposed();
    }

    /**
     * 更新学习进度
     *
     * @param progress 学习进度
     */
    private void updateStudyProgress(int progress) {
        List<String> planNumList = new ArrayList<>();
        // Builds standardCourseNum + 1 labels, "开始" then "1门" to "N门". For example, 3 standard
        // courses give 开始, 1门, 2门, 3门.
        for (int i = 0; i < planInfo.getStandardCourseNum() + 1; i++) {
            planNumList.add(i > 0 ? i + "门" : "开始");
        }
        if (progressAdapter == null) {
            // The span count equals the label count, so all labels share one row.
            getBinding().rcyStudyProgress.setLayoutManager(new GridLayoutManager(this, planNumList.size()));
            // Skipping the spacing when there is a single label (zero standard courses) avoids
            // dividing by zero gaps.
            if (planNumList.size() > 1) {
                // Gap in dp = (recycler width in dp − 26dp per label) / number of gaps, using
                // integer division. For example, 320dp with 5 labels gives (320 − 130) / 4 = 47dp.
                // This needs the recycler to be measured already.
                int sampleMargin = (UiUtils.px2dip(getApplicationContext(),
                        getBinding().rcyStudyProgress.getMeasuredWidth()) - planNumList.size() * 26) / (planNumList.size() - 1);
                getBinding().rcyStudyProgress.addItemDecoration(new GridItemDecoration(
                        UiUtils.dip2px(getApplicationContext(), sampleMargin)));
            }

            progressAdapter = new PlanStudyProgressRcyAdapter(getBinding().rcyStudyProgress, progress, planNumList);
        } else {
            // Later loads change only the completed count and labels; the span count and
            // decoration set on the first call stay.
            progressAdapter.setCompleteCount(progress);
            progressAdapter.setNewData(planNumList);
        }
    }

    /**
     * 更新课程列表
     *
     * @param courses 展示的课程
     */
    private void updateCourses(List<MyPlanInfoEntity.CoursesBean> courses) {
        // A null or empty course list leaves both the progress grid and the course list as they
        // were after the last load.
        if (!ArrayUtils.isEmpty(courses)) {
            int studyProgress = 0;  //  完成课程数量为学习进度
            for (int i = 0; i < courses.size(); i++) {
                // A course counts as completed when its state is 2. For example, states [2, 1, 2]
                // give a progress of 2.
                if (courses.get(i).getState() == 2) {
                    studyProgress++;
                }
            }

            //  更新进度
            updateStudyProgress(studyProgress);

            //  courses列表
            if (courseAdapter == null) {
                getBinding().rcyCourse.setLayoutManager(new LinearLayoutManager(this));
                courseAdapter = new StudyPlanLearningCourseRcyAdapter(getBinding().rcyCourse, courses);
            } else {
                courseAdapter.setNewData(courses);
            }

            // The listener is set again on every load so it reads from the newest courses list,
            // which the click position indexes into.
            courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only courses with a positive id open the special course page. The tracking
                // location is recorded first, and the course id is passed as courseId.
                if (courses.get(position).getId() > 0) {
                    //  埋点
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_learn_plan_detail@items");

                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse",
                            "courseId", courses.get(position).getId());
                }
            });

        }
    }

    @Override
    protected LearnPlanDetailContract.Presenter createPresenter() {
        // Building the presenter starts the first plan fetch with a loading dialog, because its
        // constructor calls getMyPlanInfo(true).
        return new LearnPlanDetailContract.Presenter(this);
    }

    @Override
    public ActLearnPlanDetailBinding initViewBinding() {
        return ActLearnPlanDetailBinding.inflate(getLayoutInflater());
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
        // The status bar is made transparent so the title bar's padding shows through, and its
        // font darkness starts from statusBarDark. The navigation bar is white with dark icons.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(statusBarDark, 0.2f).navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The share icon and the invite-study text both open the poster dialog, which needs a
        // loaded plan with a non-empty share image; otherwise a warning toast is shown.
        if (id == com.zenlavex.studycenter.R.id.itv_back) {
            finish();
        } else if (id == com.zenlavex.studycenter.R.id.itv_share || id == com.zenlavex.studycenter.R.id.tv_invite_study) {
            if (planInfo != null && !TextUtils.isEmpty(planInfo.getShareImage())) {
                showShareLearnPlanCardDialog(planInfo.getShareImage());
            } else {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_no_sharing_card_obtained));
            }
        } else if (id == com.zenlavex.studycenter.R.id.tv_preview_certificate) {
            // Before the plan loads, tapping the certificate preview does nothing and shows no
            // toast.
            if (planInfo != null) {
                showCertificateEnvelopeDiaLog();
            }
        } else if (id == com.zenlavex.studycenter.R.id.tv_preview_coupon) {
            // The coupon preview needs at least one coupon in the plan; otherwise a warning toast
            // is shown.
            if (planInfo != null && !ArrayUtils.isEmpty(planInfo.getCoupons())) {
                showNotAcquiredCouponDiaLog(planInfo.getCoupons());
            } else {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_coupon_not_obtained));
            }
        }
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        initView();

        subscribeRxEvents();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // All five views route their clicks to onClick, which tells them apart by id.
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().tvPreviewCertificate.setOnClickListener(this);
        getBinding().tvPreviewCoupon.setOnClickListener(this);
        getBinding().tvInviteStudy.setOnClickListener(this);
    }

    public void showCertificateEnvelopeDiaLog() {
        // Outside touches and the back key are disabled, so tv_continue_study is the only way to
        // close this dialog. The tip shows the plan's standard course count.
        new PmDialog.Builder(getContext()).isDestroyOnDismiss(true).
                dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .setOnBindViewListener((dialog, vRoot) -> {
                    ((TextView) dialog.getView(com.zenlavex.studycenter.R.id.tv_tips)).setText(String.format(getString(com.zenlavex.common.R.string.learn_at_least_courses_within_the_specified_time_get_honor_certificate),
                            planInfo.getStandardCourseNum()));

                    // A plan with status 3 labels the button as close and any other status as
                    // continue learning; either way a tap only dismisses the dialog.
                    dialog.setText(com.zenlavex.studycenter.R.id.tv_continue_study, getString(planInfo.getStatus() == 3 ? com.zenlavex.common.R.string.dialog_close : com.zenlavex.common.R.string.continue_learning));
                }).addOnClickListener(com.zenlavex.studycenter.R.id.tv_continue_study).setOnViewClickListener((dialog, v, popup) -> {
            if (v.getId() == com.zenlavex.studycenter.R.id.tv_continue_study) { //  关闭弹窗 or 继续学习
                popup.dismiss();
            }
        }).asCustom(new MyCenterPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_certificate_envelope)).show();
    }

    public void showNotAcquiredCouponDiaLog(List<MyPlanInfoEntity.CouponBean> coupons) {
        // Unlike the certificate dialog, this one keeps the default dismiss behaviour and adds a
        // close icon. The coupon amount is cast to int, so 9.9 shows as 9.
        new PmDialog.Builder(getContext()).isDestroyOnDismiss(true).setOnBindViewListener((dialog, vRoot) -> {
            ((TextView) dialog.getView(com.zenlavex.studycenter.R.id.tv_coupon_tips)).setText(String.format(getString(com.zenlavex.common.R.string.learn_at_least_courses_within_the_specified_time_get_coupon),
                    planInfo.getStandardCourseNum(), (int) planInfo.getCouponAmount()));

            dialog.setText(com.zenlavex.studycenter.R.id.tv_continue_study, getString(planInfo.getStatus() == 3 ? com.zenlavex.common.R.string.dialog_close : com.zenlavex.common.R.string.continue_learning));
            RecyclerView rcyNotAcquiredCoupon = (RecyclerView) dialog.getView(com.zenlavex.studycenter.R.id.rcy_not_acquired_coupon);
            rcyNotAcquiredCoupon.setLayoutManager(new LinearLayoutManager(this));
            // Only the constructor is used here; no reference to the adapter is kept.
            new NotAcquiredCouponRcyAdapter(rcyNotAcquiredCoupon, coupons);
        }).addOnClickListener(com.zenlavex.studycenter.R.id.itv_close, com.zenlavex.studycenter.R.id.tv_continue_study).setOnViewClickListener((dialog, v, popup) -> {
            if (v.getId() == com.zenlavex.studycenter.R.id.itv_close || v.getId() == com.zenlavex.studycenter.R.id.tv_continue_study) {
                popup.dismiss();
            }
        }).asCustom(new MyCenterPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_not_acquired_coupon)).show();
    }

    /**
     * 分享学习计划名片弹窗
     *
     * @param shareImage 分享的海报图片
     */
    public void showShareLearnPlanCardDialog(String shareImage) {
        // Loads the share image into the poster view, takes the selected image from
        // SharePosterViewHelper, and passes each chosen platform name to trackShare for tracking.
        ShareHelper.showShareLeafletPosterDialog(this, shareImage, new ShareHelper.OnSharePosterViewListener() {
                    @Override
                    public void initStubPoster(View rootView) {
                        RoundedImageView ivShare = rootView.findViewById(com.zenlavex.common.R.id.riv_share_img);
                        ImageLoaderUtils.loadOriginalImage(shareImage, ivShare);
                    }

                    @Override
                    public String getSelectedImage() {
                        // Here, this is the anonymous poster listener, not the activity.
                        return SharePosterViewHelper.getPosterUrl(this);
                    }
                },
                new ShareHelper.OnSharePlatSelectedListener() {
                    @Override
                    public void onSharePlatSelected(String platName) {
                        //  添加埋点
                        trackShare(platName);
                    }
                }, null);
    }


    @Override
    public void updateMyPlanInfo(MyPlanInfoEntity planInfo) {
        // A null result is ignored, keeping the previous screen content and planInfo.
        if (planInfo != null) {
            this.planInfo = planInfo;
            getBinding().tvPlanTitle.setText(planInfo.getTitle());
            getBinding().tvPlanName.setText(planInfo.getTitle());
            getBinding().tvEffectiveRemainDay.setText(String.valueOf(planInfo.getRemainDays()));

            getBinding().tvStudyProgress.setText(planInfo.getGuide());
            getBinding().tvRewardTips.setText(String.format(getString(com.zenlavex.common.R.string.learn_at_least_courses_within_the_specified_time_get_reward), planInfo.getStandardCourseNum()));
            // The coupon amount is truncated to whole yuan, so 50.8 shows as "¥50优惠券".
            getBinding().tvCouponPrice.setText(String.format("¥%d优惠券", (int) planInfo.getCouponAmount()));
            // Updates the progress grid and course list; both stay unchanged if the plan has no
            // courses.
            updateCourses(planInfo.getCourses());

            // The count of other users who finished the plan is formatted into the
            // friends-completed string.
            getBinding().tvLearnedPeopleCount.setText(String.format(getString(com.zenlavex.common.R.string.friends_have_completed_the_learning_plan), planInfo.getFinishedPlaner()));
        }
    }
}

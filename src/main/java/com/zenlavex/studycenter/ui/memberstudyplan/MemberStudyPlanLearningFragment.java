/*
 * Drives a study-plan screen that shows one plan's details, the member's progress and its course
 * modules, and lets the member share a poster or abort the plan. onViewCreated reads the plan id
 * from the host activity's intent and asks the presenter for data. The presenter answers through
 * updateLearningData, which stores the entity and fills the views, and through
 * getCertificateResult, which writes poster URLs into that same entity. The share click, the
 * certificate callback and the delayed certificate request all read the stored entity, so sharing
 * does nothing until a first load has succeeded. Special-course progress events and retries reload
 * the same plan id.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.member.MemberStudyPlanEntity;
import com.zenlavex.common.event.course.CourseStudyProgressChangeEvent;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.SharePosterViewHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.FragMemberStudyPlanLearningBinding;
import com.zenlavex.studycenter.ui.adapter.StudyPlanCourseModuleRcyAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's UI view; createPresenter builds the presenter with this fragment, and
 * the presenter calls back into updateLearningData and getCertificateResult.
 */
public class MemberStudyPlanLearningFragment extends
        BaseBindingFragment<MemberStudyPlanLearningContract.Presenter, FragMemberStudyPlanLearningBinding>
        implements MemberStudyPlanLearningContract.UiView {

    /**
     * Read from the intent extra "planId": it is -1 when the extra is missing and stays at the
     * default 0 when there is no activity. Only a positive value starts the first load, while
     * later presenter calls pass it as it is.
     */
    private int planId;
    /**
     * Intent extra "from"; only the value "fromWelcomeAd" changes behaviour, making the back
     * button open the main route before the activity finishes.
     */
    private String fromSource;
    /**
     * Last successful result, null until then. getCertificateResult writes poster URLs into its
     * plan detail, so a later share click reuses them instead of requesting them again.
     */
    private MemberStudyPlanEntity planEntity;

    /**
     * Runs once from onViewCreated, after the first load request. It adapts the toolbar to the
     * transparent status bar set in initImmersionBar, ties the header fade and toolbar tint to the
     * app bar's scroll, and subscribes to progress events.
     */
    private void initView() {

        // Only when a status bar height is known. The toolbar is padded down by that height and
        // made taller by the same amount: a 72 px status bar gives a toolbar of 42 dp plus 72 px,
        // and the plan name moves to 50 dp plus 72 px so it stays below the toolbar.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            layoutParams.height = UiUtils.dip2px(getContext(), 42) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(layoutParams);

            ((ConstraintLayout.LayoutParams) getBinding().layoutPlanHeader.tvPlanName.getLayoutParams()).topMargin
                    = UiUtils.dip2px(getContext(), 50) + StatusBarUtils.getStatusBarHeight();
        }

        // One drawable instance whose alpha is changed in place during the first third of a
        // collapse. Past that point the drawable is fetched again from the resources and set as it
        // comes.
        Drawable bg = ContextCompat.getDrawable(getContext(),
                R.drawable.shape_gradient_yellow_fff5e1_fce1ab_angle_315);

        // verticalOffset is 0 when expanded and falls to minus the total scroll range when
        // collapsed. Take a range of 300. At -60 the header alpha is 1 - 60/300 = 0.8; since 60*3
        // = 180 is not over 300, the toolbar background alpha is 60*255/300 = 51 and the title
        // stays transparent. At -120, 360 exceeds 300, so the gradient and the colored title
        // appear.
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            getBinding().layoutPlanHeader.clyHeader.setAlpha(1 - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());

            // The switch point is one third of the scroll range, tested by multiplying the offset
            // by 3.
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                getBinding().toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_yellow_fff5e1_fce1ab_angle_315));

                getBinding().tvToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_vip2_color));
            } else {
                if (bg != null) {
                    bg.setAlpha((int) (Math.abs(verticalOffset * 1.0f) * 255.0f / appBarLayout.getTotalScrollRange()));
                    getBinding().toolbar.setBackground(bg);
                }
                getBinding().tvToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.transparent));
            }
        });

        // Reloads the plan when a progress change with play type SPECIAL_COURSE is posted, passing
        // false unlike the first load and retryLoad. Other play types are ignored.
        RxBus.getInstance().toObservable(this, CourseStudyProgressChangeEvent.class).subscribe(courseStudyProgressChangeEvent -> {
            if (courseStudyProgressChangeEvent.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {
                getPresenter().getStudyPlanLearning(planId, false);
            }
        }).isDisposed();
    }

    /**
     * Builds a bottom popup from dialog_abort_plan that reacts to two views. itv_close only
     * dismisses, while tv_abort_plan dismisses and then asks the presenter to abort the current
     * planId. It is reached only from the options popup.
     */
    private void showAbortPlanDialog() {
        new PmDialog.Builder(getContext()).
                isDestroyOnDismiss(true)
                .addOnClickListener(com.zenlavex.studycenter.R.id.itv_close, com.zenlavex.studycenter.R.id.tv_abort_plan)
                .setOnViewClickListener((targetViews, view, dialog) -> {
                    if (view.getId() == com.zenlavex.studycenter.R.id.itv_close) {
                        dialog.dismiss();
                    } else if (view.getId() == com.zenlavex.studycenter.R.id.tv_abort_plan) {
                        dialog.dismiss();
                        getPresenter().abortStudyPlan(planId);
                    }
                }).asCustom(new MyBottomPopupView(getContext(),
                com.zenlavex.studycenter.R.layout.dialog_abort_plan)).show();
    }

    /**
     * Makes the status bar transparent, which is why initView pads the toolbar by the status bar
     * height.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity, planId keeps 0 and fromSource stays null, so no load is requested.
        if (getActivity() != null) {
            planId = getActivity().getIntent().getIntExtra("planId", -1);
            fromSource = getActivity().getIntent().getStringExtra("from");
        }
        // Neither -1 nor 0 triggers a request. initView still runs, and the view event is still
        // tracked with that id.
        if (planId > 0) {
            getPresenter().getStudyPlanLearning(planId, true);
        }
        initView();

        Map<String, Object> map = new HashMap<>();
        map.put("plan_id", planId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this,
                "view",
                "member_learn_plan",
                "cls_member_learn_plan_learning",
                map);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        // The back button, both share views and the options icon all route to onClick below.
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().tvShareStudy.setOnClickListener(this);
        getBinding().itvOptions.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (com.zenlavex.studycenter.R.id.itv_back == v.getId()) {
            // When opened with from = fromWelcomeAd, the main route is started first; in every
            // case the activity then finishes.
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")){
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (com.zenlavex.studycenter.R.id.itv_share == v.getId() || com.zenlavex.studycenter.R.id.tv_share_study == v.getId()) {
            // Ignored until a load has succeeded. State 2 picks the completed poster and any other
            // state the not-complete one. For example, state 1 with an empty not-complete URL
            // requests a certificate with true, and getCertificateResult then shows the poster.
            if (planEntity != null && planEntity.getPlanDetail() != null) {
                String bitmapUrl;
                if (2 == planEntity.getPlanDetail().getState()) {
                    bitmapUrl = planEntity.getPlanDetail().getCompletedShareImageUrl();
                } else {
                    bitmapUrl = planEntity.getPlanDetail().getNotCompleteShareImageUrl();
                }

                if (!TextUtils.isEmpty(bitmapUrl)) {
                    showSharePoster(bitmapUrl);
                } else {
                    getPresenter().studyPlanCertificate(planId, true);
                }
            }
        } else if (com.zenlavex.studycenter.R.id.itv_options == v.getId()) {
            showPlanOptionsPopup(getBinding().itvOptions);
        }
    }

    @Override
    protected MemberStudyPlanLearningContract.Presenter createPresenter() {
        return new MemberStudyPlanLearningContract.Presenter(this);
    }

    @Override
    public void retryLoad() {
        // Repeats the first load with the same arguments.
        getPresenter().getStudyPlanLearning(planId, true);
    }

    @Override
    public FragMemberStudyPlanLearningBinding initViewBinding() {
        return FragMemberStudyPlanLearningBinding.inflate(getLayoutInflater());
    }

    /**
     * The content view is shown first and then replaced by the error view when success is false,
     * using msg or a default string when msg is empty. It is replaced by the empty view when the
     * entity is null. Otherwise each section is filled only when it is present, so a missing plan
     * detail leaves the header and bottom bar as they were.
     */
    @Override
    public void updateLearningData(boolean success, MemberStudyPlanEntity planEntity, String msg) {
        this.showContent();
        if (success) {
            if (planEntity != null) {
                this.planEntity = planEntity;
                if (this.planEntity.getPlanDetail() != null) {
                    getBinding().tvToolbarTitle.setText(this.planEntity.getPlanDetail().getPlanName());
                    getBinding().layoutPlanHeader.tvPlanName.setText(this.planEntity.getPlanDetail().getPlanName());
                    getBinding().layoutPlanHeader.tvPlanDesc.setText(this.planEntity.getPlanDetail().getPlanDesc());
                    // Tag line built from module count, course count, recommended days and learner
                    // count, each as %d. These getters must return integer types or String.format
                    // throws.
                    getBinding().layoutPlanHeader.tvPlanTag.setText(String.format("%d个模块 · %d门课 · 建议%d天学完 · %d人已学", this.planEntity.getPlanDetail().getModelCount(), this.planEntity.getPlanDetail().getCourseCount(), this.planEntity.getPlanDetail().getRecommendDays(), this.planEntity.getPlanDetail().getStudyCount()));


                    // In state 2 the bottom bar is shown, so the list gets a 78 dp bottom margin
                    // to clear it, and the options icon and join-days text are hidden. Other
                    // states use a 10 dp margin, hide the bottom bar and show join days, leaving
                    // the options icon as it is.
                    if (2 == this.planEntity.getPlanDetail().getState()) {
                        ((LinearLayout.LayoutParams) getBinding().rcyCourses.getLayoutParams()).bottomMargin = UiUtils.dip2px(getContext(), 78);

                        getBinding().flyBottom.setVisibility(View.VISIBLE);
                        getBinding().itvOptions.setVisibility(View.GONE);
                        getBinding().tvJoinDays.setVisibility(View.GONE);

                        if (TextUtils.isEmpty(this.planEntity.getPlanDetail().getCompletedShareImageUrl())) {
                            // When the poster for the current state is missing, a certificate is
                            // requested 500 ms later with false. getCertificateResult then stores
                            // the URLs without showing a poster, and a later share click finds
                            // them.
                            getBinding().appbar.postDelayed(() -> getPresenter().studyPlanCertificate(planId, false), 500);
                        }
                    } else {
                        ((LinearLayout.LayoutParams) getBinding().rcyCourses.getLayoutParams()).bottomMargin = UiUtils.dip2px(getContext(), 10);

                        getBinding().flyBottom.setVisibility(View.GONE);
                        getBinding().tvJoinDays.setVisibility(View.VISIBLE);

                        if (TextUtils.isEmpty(this.planEntity.getPlanDetail().getNotCompleteShareImageUrl())) {
                            getBinding().appbar.postDelayed(() -> getPresenter().studyPlanCertificate(planId, false), 500);
                        }
                    }
                }

                if (this.planEntity.getStudyInfo() != null) {
                    getBinding().tvJoinDays.setText(String.format("已加入计划 %d 天", this.planEntity.getStudyInfo().getJoinDays()));
                    // Counts get a unit suffix by string concatenation; learned time is appended
                    // as returned, so its number format comes from the getter.
                    getBinding().tvCompleteCourseCount.setText(this.planEntity.getStudyInfo().getCompleted() + "门");
                    getBinding().tvLearnedTime.setText(this.planEntity.getStudyInfo().getLearned() + "h");
                    getBinding().tvLearningCourseCount.setText(this.planEntity.getStudyInfo().getLearning() + "门");
                    getBinding().tvNoLearningCourseCount.setText(this.planEntity.getStudyInfo().getNotStart() + "门");

                    // Primary progress is the member's schedule and secondary progress the
                    // recommended one, so the bar shows both.
                    getBinding().progressStudy.setProgress(this.planEntity.getStudyInfo().getLearningSchedule());
                    getBinding().progressStudy.setSecondaryProgress(this.planEntity.getStudyInfo().getRecommendSchedule());

                    // Tip chosen from the learning schedule: 0 or less gives the getting-started
                    // text and 100 or more the all-done text. Below the recommended schedule gives
                    // the behind text; otherwise, equal values included, the ahead text. Example:
                    // learning 40 and recommended 55 with 3 completed gives the behind text
                    // containing 3.
                    if (this.planEntity.getStudyInfo().getLearningSchedule() > 0) {
                        if (this.planEntity.getStudyInfo().getLearningSchedule() >= 100) {
                            getBinding().tvProgressTips.setText("恭喜你，全部完成啦");
                        } else if (this.planEntity.getStudyInfo().getLearningSchedule() < this.planEntity.getStudyInfo().getRecommendSchedule()) {
                            getBinding().tvProgressTips.setText(String.format("已完成" + "%d门课程，暂时落后于建议进度喔", this.planEntity.getStudyInfo().getCompleted()));
                        } else {
                            getBinding().tvProgressTips.setText(String.format("已完成" + "%d门，暂领先于建议进度喔", this.planEntity.getStudyInfo().getCompleted()));
                        }
                    } else {
                        getBinding().tvProgressTips.setText("万事开头难，即刻开始学习吧");
                    }
                }

                // The list gets a new layout manager and adapter on each successful load; the
                // adapter is given the RecyclerView and items, and no reference to it is kept
                // here. An empty or null item list leaves the list as it was.
                if (!ArrayUtils.isEmpty(this.planEntity.getItems())) {
                    getBinding().rcyCourses.setLayoutManager(new LinearLayoutManager(getContext()));
                    new StudyPlanCourseModuleRcyAdapter(this, getBinding().rcyCourses, planEntity.getItems(), true);
                }
            } else {
                this.showEmptyView();
            }
        } else {
            this.showErrorView(TextUtils.isEmpty(msg) ? getString(R.string.toast_request_data_fail) : msg);
        }
    }

    /**
     * Inflates the options menu, whose handled item tv_abort closes the popup and opens the abort
     * confirmation. The popup ends focusable and outside-touchable with a background set, so a tap
     * outside closes it. Placement and the 0.9 background alpha go through inherited helpers.
     */
    private void showPlanOptionsPopup(View anchor) {
        View view = LayoutInflater.from(getContext()).inflate(com.zenlavex.studycenter.R.layout.dialog_plan_optoins, null);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setFocusable(false);
        pop.setAnimationStyle(com.zenlavex.common.R.style.popup_anim_style);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setTouchable(true);
        pop.setFocusable(true);

        TextView tvAbort = view.findViewById(com.zenlavex.studycenter.R.id.tv_abort);

        tvAbort.setOnClickListener(v -> {
            pop.dismiss();
            showAbortPlanDialog();
        });

        controlPopupWindowShow(0, pop, anchor);
        setBackgroundAlpha(0.9f);
    }

    @Override
    public void getCertificateResult(boolean isShowLoading, String partShareImg, String allShareImg) {
        // Both poster URLs are kept, so the next share click reuses them. An empty URL makes the
        // next click request a certificate again. Only a user-started request shows the poster.
        if (planEntity.getPlanDetail() != null) {
            planEntity.getPlanDetail().setNotCompleteShareImageUrl(partShareImg);
            planEntity.getPlanDetail().setCompletedShareImageUrl(allShareImg);
            if (isShowLoading) {
                String bitmapUrl;
                // Same state rule as the share click: state 2 uses the completed URL.
                if (2 == planEntity.getPlanDetail().getState()) {
                    bitmapUrl = planEntity.getPlanDetail().getCompletedShareImageUrl();
                } else {
                    bitmapUrl = planEntity.getPlanDetail().getNotCompleteShareImageUrl();
                }

                if (!TextUtils.isEmpty(bitmapUrl)) {
                    showSharePoster(bitmapUrl);
                }
            }
        }
    }

    /**
     * The host activity is cast to StudyPlanActivity, so this fragment must live in that activity
     * for sharing to work. The stub poster image is sized to 291 by 330 dp and loaded from the
     * same URL with a placeholder. Each channel the dialog reports is passed to trackShare.
     */
    private void showSharePoster(String bitmapUrl) {
        if (getActivity() != null) {
            ShareHelper.showShareLeafletPosterDialog((StudyPlanActivity) getActivity(), bitmapUrl, new ShareHelper.OnSharePosterViewListener() {
                @Override
                public String getSelectedImage() {
                    return SharePosterViewHelper.getPosterUrl(this);
                }

                @Override
                public void initStubPoster(View mPosterStubView) {
                    RoundedImageView sdvShareImg = mPosterStubView.findViewById(R.id.riv_share_img);
                    sdvShareImg.getLayoutParams().width = UiUtils.dip2px(getContext(), 291);
                    sdvShareImg.getLayoutParams().height = UiUtils.dip2px(getContext(), 330);
                    ImageLoaderUtils.loadImage(bitmapUrl, sdvShareImg, R.drawable.loading_bg_big);
                }
            }, channel -> {
                trackShare(channel);
            }, null);
        }
    }

    /**
     * Maps the channel name to a tracking code: Wechat, WechatMoments and SavePoster get their own
     * codes, and any other name stays -1. The event also records the plan id and the poster share
     * style.
     */
    private void trackShare(String channel) {
        int share_channel = -1;
        if ("Wechat".equals(channel)) {
            share_channel = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(channel)) {
            share_channel = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("SavePoster".equals(channel)) {
            share_channel = DataType.ShareChannel.SAVE;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("plan_id", planId);
        map.put("share_channel", share_channel);
        map.put("share_style", DataType.ShareStyle.POSTER);
        EventTrackingHelper.newInstance(getContext()).addEvent(this,
                "share",
                "member_learn_plan",
                "cls_member_learn_plan_learning@share",
                map);

    }
}

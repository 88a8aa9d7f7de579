/*
 * Shows a study plan's details for a plan id read from the host activity's intent, and lets the
 * user go back, share, open membership, or join the plan. On view creation the fragment reads the
 * id and requests detail through the presenter when the id is positive. It also wires the
 * collapsing header fade, reloads on every user status change, and logs a view event. If the
 * loaded plan is in state 1 or 2 under a StudyPlanActivity host, it switches the host to the
 * learning view; otherwise it fills the header and module list and shows one of three bottom
 * buttons. Joining requires a login check, and if the user already has another learning plan, a
 * confirmation dialog comes first.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.member.MemberStudyPlanEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.event.member.MemberStudyPlanStateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.FragMemberStudyPlanDetailBinding;
import com.zenlavex.studycenter.ui.adapter.StudyPlanCourseModuleRcyAdapter;

import java.util.HashMap;
import java.util.Map;

public class MemberStudyPlanDetailFragment extends BaseBindingFragment<MemberStudyPlanDetailContract.Presenter, FragMemberStudyPlanDetailBinding> implements
        MemberStudyPlanDetailContract.UiView {

    /**
     * Taken from the "from" intent extra; the value "fromWelcomeAd" makes the back button open the
     * main screen before finishing.
     */
    private String fromSource;
    /**
     * Defaults to -1 when the extra is missing, and stays 0 when there is no activity. Only the
     * first load checks that it is positive; retries and status-change reloads send it unchecked.
     */
    private int planId;
    /**
     * Set only by a successful load with a non-null entity, and read afterwards by the share and
     * join paths.
     */
    private MemberStudyPlanEntity studyPlanEntity;

    @Override
    protected MemberStudyPlanDetailContract.Presenter createPresenter() {
        return new MemberStudyPlanDetailContract.Presenter(this);
    }

    @Override
    public FragMemberStudyPlanDetailBinding initViewBinding() {
        return FragMemberStudyPlanDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.2f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white).navigationBarDarkIcon(true).init();
    }

    /**
     * All five views share this fragment as their listener, and onClick tells them apart by view
     * id.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().tvOpenMember.setOnClickListener(this);
        getBinding().tvJoinPlan.setOnClickListener(this);
        getBinding().tvAgainJoin.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != getActivity()) {
            planId = getActivity().getIntent().getIntExtra("planId", -1);
            fromSource = getActivity().getIntent().getStringExtra("from");
        }

        // Without a positive id no detail request is sent, but the header setup, the status
        // listener and the view event still run.
        if (planId > 0) {
            getPresenter().getStudyPlanDetail(planId);
        }
        initView();
        observeUserStatusChanged();
        // 埋点
        Map<String, Object> trackEvent = new HashMap<>();
        // The logged plan id is whatever was read, so it can be -1 or 0 when the extra is missing.
        trackEvent.put("plan_id", planId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this,
                "view", "member_learn_plan",
                "cls_member_learn_plan_detail", trackEvent);
    }

    private void initView() {
        // Extends the toolbar under a translucent status bar. For example, if dip2px gives 126 for
        // 42 and the status bar is 72px, the toolbar becomes 198px tall with 72px of top padding,
        // and the plan name is pushed down by the 50dp value plus 72px.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            layoutParams.height = UiUtils.dip2px(getContext(), 42) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(layoutParams);
            ((ConstraintLayout.LayoutParams) getBinding().layoutPlanHeader.tvPlanName.getLayoutParams())
                    .topMargin = UiUtils.dip2px(getContext(), 50) + StatusBarUtils.getStatusBarHeight();
        }

        // Loaded once and reused with a changing alpha while the header is only partly collapsed.
        Drawable toolBarBg = ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_yellow_fff5e1_fce1ab_angle_315);
        // AppBarLayout透明度改变
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // 顶部信息透明度渐变
            getBinding().layoutPlanHeader.clyHeader.setAlpha(1 - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
            // 顶部工具栏透明度渐变
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                // Once the scroll offset is more than a third of the total range, a freshly loaded
                // background is set and the title takes the vip color. With a range of 300, an
                // offset of -101 gives 303 > 300, so the toolbar is opaque.
                getBinding().toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_yellow_fff5e1_fce1ab_angle_315));
                getBinding().tvToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_vip2_color));
            } else {
                if (null != toolBarBg) {
                    // With a range of 300 and an offset of -90, the background alpha is 255*90/300
                    // = 76 and the title stays transparent, while the header alpha above is 1 -
                    // 0.3 = 0.7.
                    toolBarBg.setAlpha((int) (255 * Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                    getBinding().toolbar.setBackground(toolBarBg);
                }
                getBinding().tvToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.transparent));
            }
        });
    }

    @Override
    public void updateDetailData(boolean isSuccess, MemberStudyPlanEntity entity, String errorMsg) {
        // Content is shown first and may then be replaced by the empty or error view below.
        showContent();
        if (isSuccess) {
            if (null != entity) {
                studyPlanEntity = entity;
                // A successful entity whose plan detail is null leaves the content visible but
                // nothing filled in.
                if (null != studyPlanEntity.getPlanDetail()) {
                    // Because of the instanceof check, a host other than StudyPlanActivity renders
                    // the detail page even for states 1 and 2.
                    if ((1 == studyPlanEntity.getPlanDetail().getState() || 2 == studyPlanEntity.getPlanDetail().getState())
                            && getActivity() instanceof StudyPlanActivity) {
                        // 学习中or已完成，展示学习中页面
                        ((StudyPlanActivity) getActivity()).showLearning();
                    } else {
                        getBinding().tvToolbarTitle.setText(studyPlanEntity.getPlanDetail().getPlanName());
                        getBinding().layoutPlanHeader.tvPlanName.setText(studyPlanEntity.getPlanDetail().getPlanName());
                        getBinding().layoutPlanHeader.tvPlanDesc.setText(studyPlanEntity.getPlanDetail().getPlanDesc());
                        // The counts fill the template in this order: modules, courses, suggested
                        // days, learners. For example, 3, 12, 30 and 1500 give "3个模块 · 12门课 ·
                        // 建议30天学完 · 1500人已学".
                        getBinding().layoutPlanHeader.tvPlanTag.setText(String.format("%d个模块 · %d门课 · 建议%d天学完 · %d人已学",
                                studyPlanEntity.getPlanDetail().getModelCount(),
                                studyPlanEntity.getPlanDetail().getCourseCount(),
                                studyPlanEntity.getPlanDetail().getRecommendDays(),
                                studyPlanEntity.getPlanDetail().getStudyCount()));

                        // The module list is built only when items are present, so an empty item
                        // list leaves the previous list in place.
                        if (!ArrayUtils.isEmpty(entity.getItems())) {
                            getBinding().rcyCourses.setLayoutManager(new LinearLayoutManager(getContext()));
                            new StudyPlanCourseModuleRcyAdapter(this, getBinding().rcyCourses,
                                    entity.getItems(), false);
                        }
                        // 底部按钮是否展示
                        getBinding().tvOpenMember.setVisibility(View.GONE);
                        // All three buttons are hidden before one is chosen, so a reload after a
                        // status change never leaves two buttons visible.
                        getBinding().tvJoinPlan.setVisibility(View.GONE);
                        getBinding().tvAgainJoin.setVisibility(View.GONE);
                        UserIdentityInfoEntity userInfoEntity = PmCacheHelper.getInstance().getUserInfo();
                        // The cached member flag is checked before the plan state. For a logged-in
                        // user who is not a member, the aborted state -1 is never reached.
                        if (null != userInfoEntity && !userInfoEntity.isMember()) {
                            // 不是会员
                            getBinding().tvOpenMember.setVisibility(View.VISIBLE);
                        } else if (-1 == studyPlanEntity.getPlanDetail().getState()) {
                            // 已中止的计划，展示重新加入
                            getBinding().tvAgainJoin.setVisibility(View.VISIBLE);
                        } else {
                            // A null cached user also falls through to the state checks, so join
                            // or rejoin is shown, and login is checked only on click.
                            getBinding().tvJoinPlan.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // A successful response with no entity shows the empty view instead of content.
                showEmptyView();
            }
        } else {
            // A null or empty message from the presenter falls back to the generic request-failed
            // text.
            showErrorView(TextUtils.isEmpty(errorMsg) ? getString(R.string.toast_request_data_fail) : errorMsg);
        }
    }

    @Override
    public void joinStudyPlanResult(boolean isSuccess, String errorMsg) {
        // Closes the dialog that joinStudyPlan opened, whatever the result.
        closeLoadingDialog();
        if (isSuccess) {
            showIconToastOk(getString(R.string.toast_join_success));
            if (getActivity() instanceof StudyPlanActivity) {
                ((StudyPlanActivity) getActivity()).showLearning();
            }
            // After switching to the learning view, state 1 is broadcast so that other RxBus
            // subscribers learn the plan was joined.
            RxBus.getInstance().post(new MemberStudyPlanStateEvent(1));
        } else {
            showIconToastError(TextUtils.isEmpty(errorMsg) ? getString(R.string.toast_join_fail_please_retry) : errorMsg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (com.zenlavex.studycenter.R.id.itv_back == id) {
            // Coming from the welcome ad, the main screen is started and then this activity is
            // still finished below.
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                // 从首页广告跳转过来的，直接返回首页
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (com.zenlavex.studycenter.R.id.itv_share == id) {
            showShareDialog();
        } else if (id == com.zenlavex.studycenter.R.id.tv_open_member) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
        } else if (id == com.zenlavex.studycenter.R.id.tv_join_plan || id == com.zenlavex.studycenter.R.id.tv_again_join) {
            // The join flow continues only when checkLogin returns true.
            if (QdAppUtils.checkLogin()) {
                // Join and rejoin take the same path. If another plan is already in progress, the
                // user confirms in a dialog; otherwise enrollment is requested directly.
                if (null != studyPlanEntity.getLearningPlanInfo()) {
                    showJoinedPlanDialog();
                } else {
                    getPresenter().joinStudyPlan(planId);
                }
            }
        }
    }

    /**
     * Reloads with the stored id without the positive check used on first load.
     */
    @Override
    public void retryLoad() {
        getPresenter().getStudyPlanDetail(planId);
    }

    private void observeUserStatusChanged() {
        // Every user status change, such as a login, reloads the detail, so the member flag and
        // the bottom button are recomputed.
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> getPresenter().getStudyPlanDetail(planId)).isDisposed();
    }

    private void showShareDialog() {
        // Sharing needs a StudyPlanActivity host, and with any other host it does nothing, not
        // even a toast.
        if (!(getActivity() instanceof StudyPlanActivity)) {
            return;
        }
        // Share content comes only from a loaded plan; before a load, or without share data, a
        // warning toast is shown.
        if (null != studyPlanEntity && null != studyPlanEntity.getMemberShare()) {
            ShareHelper.shareLinkSimpleDialog((StudyPlanActivity) getActivity(), studyPlanEntity.getMemberShare().getUrl(),
                    studyPlanEntity.getMemberShare().getImage(), studyPlanEntity.getMemberShare().getTitle(),
                    studyPlanEntity.getMemberShare().getIntroduce(), new ShareHelper.OnSharePlatSelectedListener() {
                        @Override
                        public void onSharePlatSelected(String platType) {
                            // 分享渠道 Wechat微信好友 WechatMoments微信朋友圈 CopyLink复制链接
                            trackShareEvent(platType);
                        }
                    }, null);
        } else {
            showIconToastWarning(getString(R.string.toast_no_get_share_content));
        }
    }

    private void trackShareEvent(String platformType) {
        int shareChannelType;
        // Maps the share helper's platform names to tracking channels; any other name becomes -1.
        if ("Wechat".equals(platformType)) {
            shareChannelType = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(platformType)) {
            shareChannelType = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("CopyLink".equals(platformType)) {
            shareChannelType = DataType.ShareChannel.COPY;
        } else {
            shareChannelType = -1;
        }
        // Only channel values above zero are logged, so an unrecognized platform records no event.
        if (shareChannelType > 0) {
            Map<String, Object> trackEvent = new HashMap<>();
            trackEvent.put("plan_id", planId);
            trackEvent.put("share_channel", shareChannelType);
            // 0: 学习计划详情页分享
            trackEvent.put("share_style", DataType.ShareStyle.LINK);
            EventTrackingHelper.newInstance(getContext()).addEvent(this,
                    "share", "member_learn_plan",
                    "cls_member_learn_plan_detail@share", trackEvent);
        }
    }

    private void showJoinedPlanDialog() {
        // Repeats the caller's check so the binder below can read the learning plan info without a
        // null check.
        if (null == studyPlanEntity.getLearningPlanInfo()) {
            return;
        }
        // The dialog shows the other plan's name and progress. Close only dismisses it, while
        // join-new dismisses it and enrolls this plan.
        new PmDialog.Builder(getContext()).isDestroyOnDismiss(true)
                .setOnBindViewListener((bindViewHolder, customPopupView) -> {
                    TextView tvPlanName = (TextView) bindViewHolder.getView(com.zenlavex.studycenter.R.id.tv_plan_name);
                    ProgressBar progressBar = (ProgressBar) bindViewHolder.getView(com.zenlavex.studycenter.R.id.progressbar_study);
                    TextView tvProgress = (TextView) bindViewHolder.getView(com.zenlavex.studycenter.R.id.tv_progress);

                    tvPlanName.setText(studyPlanEntity.getLearningPlanInfo().getPlanName());
                    progressBar.setProgress(studyPlanEntity.getLearningPlanInfo().getSchedule());
                    // The schedule value drives both the bar and the text; for 45 the bar is set
                    // to 45 and the text reads "已完成 45%", because %% prints a literal percent
                    // sign.
                    tvProgress.setText(String.format("已完成 %d%%", studyPlanEntity.getLearningPlanInfo().getSchedule()));
                }).addOnClickListener(com.zenlavex.studycenter.R.id.itv_close, com.zenlavex.studycenter.R.id.tv_join_new_plan)
                .setOnViewClickListener((bindViewHolder, view, customPopupView) -> {
                    if (view.getId() == com.zenlavex.studycenter.R.id.itv_close) {
                        customPopupView.dismiss();
                    } else if (view.getId() == com.zenlavex.studycenter.R.id.tv_join_new_plan) {
                        customPopupView.dismiss();
                        getPresenter().joinStudyPlan(planId);
                    }
                }).asCustom(new MyBottomPopupView(getContext(), com.zenlavex.studycenter.R.layout.dialog_other_joined_plan)).show();
    }

}

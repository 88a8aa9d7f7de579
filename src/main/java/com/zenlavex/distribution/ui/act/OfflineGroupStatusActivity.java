/*
 * Shows the status of an offline group buy: whether it is in progress, has failed or has
 * succeeded. onCreate copies the course and subject ids from the intent onto the presenter, and
 * the presenter hands back a ShareGroupEntity through setData. setData renders the cover, the
 * joined and remaining counts, a live countdown or a final state, and the member avatar grid.
 * Clicks go to the presenter, which calls back into the dialog methods here. A finished share
 * waits one second and then asks the presenter again whether to show the WeChat follow prompt or
 * the share sheet. The countdown timer is the one piece of lifecycle state and is cancelled in
 * onDestroy.
 */
package com.zenlavex.distribution.ui.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.ShareGroupEntity;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultNotifier;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.ui.act.WeChatSubscribeHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.distribution.R;
import com.zenlavex.distribution.databinding.ActOfflineGroupStatusBinding;
import com.zenlavex.distribution.ui.adapter.CollageBuyAdapter;
import com.zenlavex.distribution.ui.contract.OfflineGroupStatusContract;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下拼团状态
 * 包含 拼团成功 与 拼团未成功
 */
@Route(path = "/Distribution/OfflineGroupStatus")
public class OfflineGroupStatusActivity extends BaseAttentionWeChatActivity<OfflineGroupStatusContract.Presenter, ActOfflineGroupStatusBinding>
        implements OfflineGroupStatusContract.UiView {

    /**
     * Created only while the group is in progress (state 0 with an end time still ahead);
     * onDestroy cancels and clears it so ticks stop updating views after the screen is gone.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids fall back to -1 when the extra is absent; the course id is later sent to the
        // invitation card page.
        getPresenter().mCourseId = getIntent().getIntExtra("courseId", -1);
        getPresenter().mSubjectId = getIntent().getIntExtra("subjectId", -1);
    }

    @Override
    public void setOnClickListener() {
        // The base call runs first so its listeners stay registered; all four views here route to
        // onClick below.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvShareGroup.setOnClickListener(this);
        getBinding().tvAttentionWeChat.setOnClickListener(this);
        getBinding().tvGroupBuyRule.setOnClickListener(this);
    }

    @Override
    public void setData(ShareGroupEntity model) {
        if (model.getCourse() != null) {
            // The cover loads only when the course is present, with a loading placeholder shown
            // until the image arrives.
            ImageLoaderUtils.loadImage(model.getCourse().getCurl(), getBinding().ivOffline, com.zenlavex.common.R.drawable.loading_bg_big);
        }
        if (!ArrayUtils.isEmpty(model.getList())) {
            // 当前已有xxx人
            String tipsFormat = getResources().getString(com.zenlavex.common.R.string.group_ready_count_tips);
            // Start offset 2 and the digit count of the number choose the highlighted span; for
            // example, 12 joined members gives a length of 2.
            getPresenter().setTextSpanString(
                    getBinding().tvReadyCountTips,
                    String.format(tipsFormat, model.getList().size()),
                    2,
                    String.valueOf(model.getList().size()).length(),
                    ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_ffb400));
        }
        // Remaining slots are the total minus those joined, and a null or empty list counts as 0;
        // total 3 with 1 member gives 2. At 0 or below the remaining tip is left untouched.
        int lastCount = model.getTotalTuan() - (!ArrayUtils.isEmpty(model.getList()) ? model.getList().size() : 0);
        if (lastCount > 0) {
            String tipsFormat = getResources().getString(com.zenlavex.common.R.string.group_last_count_tips);
            getPresenter().setTextSpanString(
                    getBinding().tvLastCountTips,
                    String.format(tipsFormat, lastCount),
                    2,
                    String.valueOf(lastCount).length(),
                    ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_ffb400));
        }
        if (model.getSubject() != null) {
            // The state is kept on the presenter because the avatar padding further down depends
            // on it.
            getPresenter().mState = model.getSubject().getState();
            if (getPresenter().mState == 0) {
                // State 0 with a future end time is a running group; state 0 with the end time
                // passed is handled as a failed group.
                if (model.getSubject().getEndTime() > System.currentTimeMillis()) {
                    getBinding().tvShareGroup.setEnabled(true);// 拼团中，可以点击继续分享
                    // Milliseconds left until the end; for example, 90,500 ms shows as 90 seconds
                    // before the first tick.
                    long max = model.getSubject().getEndTime() - System.currentTimeMillis();
                    // 时间转换
                    getBinding().tvCountDown.setText(TimeUtils.change((int) (max / 1000)) + "结束");
                    // 计时
                    mCountDownTimer = new CountDownTimer(max, 1000) {
                        @Override
                        public void onTick(long l) {
                            if (getBinding().tvCountDown != null) {
                                // 时间转换
                                getBinding().tvCountDown.setText(TimeUtils.change((int) (l / 1000)) + "结束");
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (getBinding().tvCountDown != null) {
                                // When time runs out the share button is disabled, the same as in
                                // the failed branch.
                                getBinding().tvShareGroup.setEnabled(false);
                                getBinding().tvCountDown.setText("已结束");
                            }
                        }
                    }.start();
                } else {
                    // 拼团失败
                    getBinding().tvShareGroup.setEnabled(false);// 拼团失败，不可继续点击
                    getBinding().tvCountDown.setText("拼团失败，退款3日之内原路返还");
                    getBinding().tvCountDown.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.red_cd2200));

                    // Failure broadcasts a status change event on RxBus so subscribers elsewhere
                    // can refresh.
                    RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                }
            } else if (1 == getPresenter().mState || 2 == getPresenter().mState) {
                // States 1 and 2 are both treated as success. INVISIBLE hides the countdown but
                // keeps its layout space.
                getBinding().tvShareGroup.setText("拼团成功，返回学习");
                getBinding().tvLastCountTips.setText("拼团已成功");
                getBinding().tvCountDown.setVisibility(View.INVISIBLE);

                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
            }
        }
        // The three-column grid is set up only when the total is positive, and an adapter is
        // attached only when the member list is non-empty.
        if (model.getTotalTuan() > 0) {
            getBinding().rcyGroup.setLayoutManager(new GridLayoutManager(OfflineGroupStatusActivity.this, 3));
            List<String> mAvatarUrlList = new ArrayList<>();
            if (!ArrayUtils.isEmpty(model.getList())) {
                int mFirstPosition = 0;
                // The current user's avatar is moved to the front and mFirstPosition records their
                // original index; [A, B, me] becomes [me, A, B] with index 2. If several entries
                // match, the last one wins. This path needs getUser() to be non-null.
                for (int i = 0; i < model.getList().size(); i++) {
                    if (model.getList().get(i).getUid() == model.getUser().getUid()) {
                        mFirstPosition = i;
                        if (i > 0) {
                            mAvatarUrlList.add(0, model.getList().get(i).getAvartar());
                        } else {
                            mAvatarUrlList.add(model.getList().get(i).getAvartar());
                        }
                    } else {
                        mAvatarUrlList.add(model.getList().get(i).getAvartar());
                    }
                }
                if (1 == getPresenter().mState || 2 == getPresenter().mState) {// 拼团成功
                    // Only a successful group is padded with empty strings up to the total; with a
                    // total of 3 and 2 avatars, one "" is appended. Lists for running or failed
                    // groups are not padded.
                    if (model.getTotalTuan() > mAvatarUrlList.size()) {
                        // 补全 占位
                        int missingCount = model.getTotalTuan() - mAvatarUrlList.size();
                        for (int i = 0; i < missingCount; i++) {
                            mAvatarUrlList.add("");
                        }
                    }
                }
                // The adapter receives the ordered avatars, the total slot count and the user's
                // original index.
                CollageBuyAdapter mCollageBuyAdapter = new CollageBuyAdapter(true, mAvatarUrlList, model.getTotalTuan(), mFirstPosition);
                getBinding().rcyGroup.setAdapter(mCollageBuyAdapter);
            }
        }
    }

    @Override
    public void showAttentionWeChat(boolean isOneWeChat) {
        // The string is the event tracking key for this follow prompt. The listener either reports
        // the subscribe check or opens the share sheet.
        showAttentionWeChatDialog(Constant.SUB_WE_CHAT_SCENE.GROUP_BUY, isOneWeChat, "share_distribution_offline_group_status@wechat_service_follow", new SubWeChatServiceListener() {
            @Override
            public void checkSubStatus(boolean isOneWeChat) {
                // Inside the anonymous listener, this is the listener object, and that is what
                // notifySubscribeResult receives.
                WeChatSubscribeHelper.notifySubscribeResult(this, isOneWeChat);
            }

            @Override
            public void onShare() {
                showShareTypeDialog();
            }
        });
    }

    @Override
    public void showContinueShareDialog() {
        OfflineGroupStatusActivity targetActivity = this;
        // Outside touches and the back key are disabled, so this dialog closes only through its
        // close or continue buttons. It is destroyed on dismiss, so each call builds a new one.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnBindViewListener((holder, popupView) -> {
                    ImageView mImgTop = holder.getView(com.zenlavex.common.R.id.iv_top_img);
                    TextView mTipsTv = holder.getView(com.zenlavex.common.R.id.tv_tips);
                    mImgTop.setImageResource(com.zenlavex.common.R.drawable.bg_continue_group);
                    mTipsTv.setText(targetActivity.getString(com.zenlavex.common.R.string.share_to_increase_success_rate_group));
                })
                .addOnClickListener(com.zenlavex.common.R.id.itv_close, com.zenlavex.common.R.id.tv_continue_share)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int viewId = view.getId();
                    if (viewId == com.zenlavex.common.R.id.itv_close) {
                        // 关闭
                        popupView.dismiss();
                    } else if (viewId == com.zenlavex.common.R.id.tv_continue_share) {
                        // 继续
                        showShareTypeDialog();
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_continue_share))
                .show();
    }

    @Override
    public void showRuleDialog() {
        OfflineGroupStatusActivity targetActivity = this;
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    TextView mRuleTv = holder.getView(R.id.tv_rule);
                    // The rule text comes from the presenter's mRuleTip when the dialog views are
                    // bound, so it shows whatever the presenter holds at that moment.
                    mRuleTv.setText(targetActivity.getPresenter().mRuleTip);
                })
                .addOnClickListener(com.zenlavex.common.R.id.tv_collage_ok)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int viewId = view.getId();
                    if (viewId == com.zenlavex.common.R.id.tv_collage_ok) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_group_buy_rule))
                .show();
    }

    @Override
    public void showShareTypeDialog() {
        // Nothing happens until the presenter holds a share entity; its URL, image, title and
        // description fill the share sheet.
        if (getPresenter().mShareGroupEntity != null) {
            ShareHelper.shareLinkPosterDialog(
                    this,
                    getPresenter().mShareGroupEntity.getShareUrl(),
                    getPresenter().mShareGroupEntity.getShareImage(),
                    getPresenter().mShareGroupEntity.getShareTitle(),
                    getPresenter().mShareGroupEntity.getShareDesc(),
                    new ShareHelper.OnSharePlatSelectedListener() {
                        @Override
                        public void onSharePlatSelected(String selectedPlat) {
                            // Choosing the poster option opens the invitation card page with the
                            // subject id, the course id, the group subject type and the offline
                            // show type, instead of sharing to a platform. This needs the share
                            // entity's subject to be non-null.
                            if ("CreatePoster".equals(selectedPlat)) {
                                ARouterHelper.getInstance().startActivity(
                                        "/Distribution/InvitingCards",
                                        "subjectId",
                                        getPresenter().mShareGroupEntity.getSubject().getId(),
                                        "courseId",
                                        getPresenter().mCourseId,
                                        "subjectType",
                                        Constant.FX_SUBJECT_TYPE.GROUP,
                                        "showType",
                                        Constant.FX_SHOW_TYPE.OFFLINE);
                            }
                        }
                    },
                    new ShareHelper.OnShareResultListener() {
                        @Override
                        public void onStart(String selectedPlat) {
                            // Share success is reported to the notifier as soon as sharing starts,
                            // before any result arrives.
                            ShareResultNotifier.notifyShareSuccess(this, selectedPlat);
                        }

                        @Override
                        public void onResult(String selectedPlat) {
                            showIconToastOk(getString(com.zenlavex.common.R.string.toast_share_success));
                            closeLoadingDialog();
                            // One second after success, the presenter is asked again with true,
                            // whereas the follow button's click passes false. The delay is posted
                            // on the share button's handler.
                            getBinding().tvShareGroup.postDelayed(() -> getPresenter().checkShowSubOrShare(true), 1000);
                        }

                        @Override
                        public void onError(String selectedPlat, Throwable t) {
                            // Error and cancel only show a toast and close the loading dialog;
                            // neither triggers the follow-or-share check.
                            showIconToastError(getString(com.zenlavex.common.R.string.toast_share_fail));
                            closeLoadingDialog();
                        }

                        @Override
                        public void onCancel(String selectedPlat) {
                            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_share_cancel));
                            closeLoadingDialog();
                        }
                    }
            );
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Back closes the screen. The other three buttons only delegate to the presenter, which
        // decides which dialog to show.
        if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.tv_share_group) {
            // 记录最近行为
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_offline_group_status@share_group_buy");
            getPresenter().shareGroup();
        } else if (id == R.id.tv_attention_we_chat) {
            getPresenter().checkShowSubOrShare(false);
        } else if (id == R.id.tv_group_buy_rule) {
            getPresenter().showGroupExplain();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from reaching the binding of a
        // destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected OfflineGroupStatusContract.Presenter createPresenter() {
        // The presenter receives this activity as its UiView, which is how setData and the dialog
        // methods are reached.
        return new OfflineGroupStatusContract.Presenter(this);
    }

    @Override
    public ActOfflineGroupStatusBinding initViewBinding() {
        // The binding is inflated from the activity's own layout inflater.
        return ActOfflineGroupStatusBinding.inflate(getLayoutInflater());
    }

}

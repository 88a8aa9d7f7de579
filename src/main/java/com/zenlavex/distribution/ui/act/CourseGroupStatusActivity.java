/*
 * Group-buy status screen for a course. It loads the group by subjectId and shows course info, a
 * countdown while the group is forming, success or failure text, a grid of member avatars padded
 * with blanks for open seats, and numbered rule tips. While forming, the share button opens a
 * link-or-poster share sheet. After success, the button posts a status-change event and closes the
 * page. A ShareCardSuccessEvent reloads the status; when that reload arrives, the user is asked to
 * follow the WeChat service account or to keep sharing. The state field drives both the share
 * button and these prompts.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.ShareGroupEntity;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultNotifier;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.ui.act.WeChatSubscribeHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.distribution.databinding.CourseGroupStatusActBinding;
import com.zenlavex.distribution.ui.adapter.CallOrGroupAdapter;
import com.zenlavex.distribution.ui.contract.CourseGroupStatusContract;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程拼团状态：拼团中（可继续分享）、拼团成功、拼团失败
 */
@Route(path = "/Distribution/CourseGroupStatus")
public class CourseGroupStatusActivity extends BaseAttentionWeChatActivity<CourseGroupStatusContract.CourseGroupStatusPresenter,
        CourseGroupStatusActBinding> implements CourseGroupStatusContract.CourseGroupStatusView {

    /**
     * Passed on only to the invitation-card page from the poster option.
     */
    @Autowired(name = "courseId")
    int courseId;
    @Autowired(name = "subjectId")
    int subjectId;

    /**
     * The last group loaded; sharing reads it.
     */
    private ShareGroupEntity group;
    /**
     * 0 forming, 1 or 2 done, -1 failed or not loaded yet.
     */
    private int state = -1;
    /**
     * The countdown for a forming group; canceled on reload and on destroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set when a share-card success triggers a reload; setData reads and clears it so the prompt
     * follows the fresh data.
     */
    private boolean checkAfterLoad = false;

    @Override
    protected CourseGroupStatusContract.CourseGroupStatusPresenter createPresenter() {
        return new CourseGroupStatusContract.CourseGroupStatusPresenter(this);
    }

    @Override
    public CourseGroupStatusActBinding initViewBinding() {
        return CourseGroupStatusActBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a positive subjectId nothing loads and the page closes.
        if (subjectId > 0) {
            getPresenter().getGroupStatus(subjectId, true);
        } else {
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_id_please_back_retry));
            finish();
        }
        // 分享卡片成功后刷新状态，再提示继续分享
        RxBus.getInstance().toObservable(this, ShareCardSuccessEvent.class).subscribe(e -> {
            checkAfterLoad = true;
            getPresenter().getGroupStatus(subjectId, false);
        }).isDisposed();
    }

    @Override
    protected void onDestroy() {
        // Canceling stops onTick and onFinish from touching views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void retryLoad() {
        getPresenter().getGroupStatus(subjectId, true);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvShareGroup.setOnClickListener(this);
        getBinding().tvAttentionWeChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zenlavex.distribution.R.id.itv_back) {
            finish();
        } else if (id == com.zenlavex.distribution.R.id.tv_share_group) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_course_group_status@share_group_buy");
            // Forming opens the share sheet; 1 or 2 posts the change and closes; -1 does nothing.
            if (0 == state) {
                showShareTypeDialog();
            } else if (1 == state || 2 == state) {
                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                finish();
            }
        } else if (id == com.zenlavex.distribution.R.id.tv_attention_we_chat) {
            // Passes false: this is a tap on the follow button, not a completed share.
            checkShowSubOrShare(false);
        }
    }

    @Override
    public void setData(ShareGroupEntity model) {
        group = model;
        if (model.getCourse() != null) {
            ImageLoaderUtils.loadImage(model.getCourse().getCurl(), getBinding().rivCover, com.zenlavex.common.R.drawable.loading_bg_big);
            getBinding().tvCourseName.setText(model.getCourse().getCname());
            getBinding().tvTeacherName.setText(model.getCourse().getTname());
            getBinding().tvTeacherTag.setText(String.format(" · %s", model.getCourse().getTitle()));
        }
        int joined = ArrayUtils.isEmpty(model.getList()) ? 0 : model.getList().size();
        // Open seats, never negative; e.g. totalTuan 3 with 1 member gives 2.
        int lastCount = Math.max(model.getTotalTuan() - joined, 0);
        if (model.getSubject() != null) {
            state = model.getSubject().getState();
            // endTime is compared with System.currentTimeMillis, so it is in epoch milliseconds;
            // forming only counts while it is ahead.
            if (0 == state && model.getSubject().getEndTime() > System.currentTimeMillis()) {
                // 拼团中，可继续分享
                getBinding().tvShareGroup.setEnabled(true);
                // The colored span starts at 2 and covers as many characters as lastCount has
                // digits, e.g. 12 gives 2.
                getPresenter().setTextSpanString(getBinding().tvGroupLastCount,
                        String.format(getString(com.zenlavex.common.R.string.group_last_count_tips), lastCount),
                        2, String.valueOf(lastCount).length(), ContextCompat.getColor(this, R.color.yellow_ffb400));
                // The countdown runs for the remaining milliseconds.
                startCountDown(model.getSubject().getEndTime() - System.currentTimeMillis());
            } else if (0 == state) {
                // 拼团失败
                state = -1;
                getBinding().tvShareGroup.setEnabled(false);
                getBinding().tvCountDown.setText("拼团失败，退款3日之内原路返还");
                getBinding().tvCountDown.setTextColor(ContextCompat.getColor(this, R.color.red_cd2200));
                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
            } else if (1 == state || 2 == state) {
                getBinding().tvShareGroup.setText("拼团成功，返回学习");
                getBinding().tvGroupLastCount.setText("拼团已成功");
                getBinding().tvCountDown.setVisibility(View.INVISIBLE);
                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
            }
        }

        // 团长在前，空位补齐到成团人数
        List<String> avatars = new ArrayList<>();
        if (!ArrayUtils.isEmpty(model.getList())) {
            for (ShareGroupEntity.ListBean member : model.getList()) {
                if (model.getSubject() != null && member.getUid() == model.getSubject().getUid()) {
                    // The member whose uid matches the subject's uid goes first; the others keep
                    // their order.
                    avatars.add(0, member.getAvartar());
                } else {
                    avatars.add(member.getAvartar());
                }
            }
        }
        // Empty strings fill the open seats; e.g. 2 members and 1 open seat give 3 entries.
        for (int i = 0; i < lastCount; i++) {
            avatars.add("");
        }
        // Three columns; a new layout manager is set on every load.
        getBinding().rcyGroup.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        new CallOrGroupAdapter(getBinding().rcyGroup, avatars, 4);

        if (!ArrayUtils.isEmpty(model.getTips())) {
            StringBuilder tips = new StringBuilder();
            for (int i = 0; i < model.getTips().size(); i++) {
                // Numbered from 1, one tip per line, e.g. "1.tip" then "2.tip".
                tips.append(i + 1).append(".").append(model.getTips().get(i)).append("\n");
            }
            getBinding().tvGroupRuleInfo.setText(tips);
        }

        if (checkAfterLoad) {
            // Cleared before prompting so a later plain reload doesn't prompt again.
            checkAfterLoad = false;
            checkShowSubOrShare(true);
        }
    }

    private void startCountDown(long duration) {
        // The old timer is canceled so a reload doesn't leave two timers writing the text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The remaining time is passed to TimeUtils.change in whole seconds, with fractions
        // dropped.
        getBinding().tvCountDown.setText(TimeUtils.change((int) (duration / 1000)) + "结束");
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getBinding().tvCountDown.setText(TimeUtils.change((int) (millisUntilFinished / 1000)) + "结束");
            }

            @Override
            public void onFinish() {
                // Once time runs out the group no longer counts as forming, so sharing is
                // disabled.
                state = -1;
                getBinding().tvShareGroup.setEnabled(false);
                getBinding().tvCountDown.setText("已结束");
            }
        };
        countDownTimer.start();
    }

    /**
     * 关注公众号或继续分享
     */
    private void checkShowSubOrShare(boolean isSuccessShare) {
        // When the cached user info's openId flag is false, the follow dialog is shown; otherwise
        // the continue-share dialog appears only while forming.
        if (PmCacheHelper.getInstance().getUserInfo() != null && !PmCacheHelper.getInstance().getUserInfo().isOpenIdFlag()) {
            showAttentionWeChatDialog(Constant.SUB_WE_CHAT_SCENE.GROUP_BUY, isSuccessShare, "share_distribution_course_group_status@wechat_service_follow", new SubWeChatServiceListener() {
                @Override
                public void checkSubStatus(boolean isSubscribe) {
                    WeChatSubscribeHelper.notifySubscribeResult(this, isSubscribe);
                }

                @Override
                public void onShare() {
                    // Sharing from the follow dialog opens the same share sheet as the share
                    // button.
                    showShareTypeDialog();
                }
            });
        } else if (0 == state) {
            showContinueShareDialog();
        }
    }

    private void showContinueShareDialog() {
        // Only its close and continue buttons dismiss it, since outside taps and back are turned
        // off.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnBindViewListener((holder, popupView) -> {
                    ImageView topIv = holder.getView(com.zenlavex.common.R.id.iv_top_img);
                    TextView tipsTv = holder.getView(com.zenlavex.common.R.id.tv_tips);
                    topIv.setImageResource(com.zenlavex.common.R.drawable.bg_continue_group);
                    tipsTv.setText(getString(com.zenlavex.common.R.string.share_to_increase_success_rate_group));
                })
                .addOnClickListener(com.zenlavex.common.R.id.itv_close, com.zenlavex.common.R.id.tv_continue_share)
                .setOnViewClickListener((holder, view, popupView) -> {
                    if (view.getId() == com.zenlavex.common.R.id.itv_close) {
                        popupView.dismiss();
                    } else if (view.getId() == com.zenlavex.common.R.id.tv_continue_share) {
                        // The share sheet is opened before this dialog is dismissed.
                        showShareTypeDialog();
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_continue_share))
                .show();
    }

    private void showShareTypeDialog() {
        // Nothing to share before the group has loaded.
        if (group == null) {
            return;
        }
        ShareHelper.shareLinkPosterDialog(this, group.getShareUrl(), group.getShareImage(), group.getShareTitle(), group.getShareDesc(),
                plat -> {
                    // 生成海报：邀请卡页
                    if ("CreatePoster".equals(plat) && group.getSubject() != null) {
                        ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards",
                                "subjectId", group.getSubject().getId(),
                                "courseId", courseId,
                                "subjectType", Constant.FX_SUBJECT_TYPE.GROUP,
                                "showType", Constant.FX_SHOW_TYPE.COURSE);
                    }
                }, new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onStart(String plat) {
                        ShareResultNotifier.notifyShareSuccess(this, plat);
                    }

                    @Override
                    public void onResult(String plat) {
                        showIconToastOk(getString(com.zenlavex.common.R.string.toast_share_success));
                        closeLoadingDialog();
                        // After a 1 s delay the follow-or-continue prompt appears, with
                        // isSuccessShare true.
                        getBinding().tvShareGroup.postDelayed(() -> checkShowSubOrShare(true), 1000L);
                    }

                    @Override
                    public void onError(String plat, Throwable t) {
                        showIconToastError(getString(com.zenlavex.common.R.string.toast_share_fail));
                        closeLoadingDialog();
                    }

                    @Override
                    public void onCancel(String plat) {
                        showIconToastWarning(getString(com.zenlavex.common.R.string.toast_share_cancel));
                        closeLoadingDialog();
                    }
                });
    }
}

/*
 * Shows the state of a member group buy, either still open or already complete, and lets the user
 * share it, read its rules or follow the WeChat service. onCreate copies the intent's subjectId
 * into the presenter. The presenter calls back setData, which fills the member type, the joined
 * and remaining counts, the countdown and the avatar grid. setData also writes mSid and mState
 * back onto the presenter. Button clicks go to presenter methods, and the presenter answers
 * through the UiView dialog methods implemented here. The only resource the activity holds is a
 * CountDownTimer, which is cancelled in onDestroy.
 */
package com.zenlavex.distribution.ui.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.GroupMemberMyInfoEntity;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultNotifier;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.ui.act.WeChatSubscribeHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.distribution.databinding.ActMemberGroupStatusBinding;
import com.zenlavex.distribution.ui.adapter.CollageBuyAdapter;
import com.zenlavex.distribution.ui.contract.MemberGroupStatusContract;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:会员拼团状态，主要是拼团中，拼团成功
 */
@Route(path = "/Distribution/MemberGroupStatus")
public class MemberGroupStatusActivity extends BaseAttentionWeChatActivity<MemberGroupStatusContract.Presenter
        , ActMemberGroupStatusBinding> implements MemberGroupStatusContract.UiView {

    /**
     * Created in setData only when the group is open (state 0) and its end time is still ahead. It
     * is cancelled and cleared in onDestroy so that no tick runs after the page is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    public ActMemberGroupStatusBinding initViewBinding() {
        return ActMemberGroupStatusBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent with light text, and the navigation bar white with dark
        // icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onClick(View view) {
        // The ids come from the distribution module's R, because the imported R is lib_base's and
        // holds colors only.
        int i = view.getId();
        if (i == com.zenlavex.distribution.R.id.itv_back) {
            finish();
        } else if (i == com.zenlavex.distribution.R.id.tv_member_intro) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
        } else if (i == com.zenlavex.distribution.R.id.tv_share_collage_buy) {
            // Records the event location before the presenter starts the share flow, so the share
            // is tracked from this button.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_member_group_status@share_group_buy");
            getPresenter().shareGroup();
        } else if (i == com.zenlavex.distribution.R.id.tv_attention_we_chat) {
            // Passes false, while the path after a successful share passes true.
            getPresenter().checkShowSubOrShare(false);
        } else if (i == com.zenlavex.distribution.R.id.tv_collage_buy_rule) {
            getPresenter().showGroupExplain();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays -1 when the intent has no subjectId extra.
        getPresenter().mSubjectId = getIntent().getIntExtra("subjectId", -1);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            // Assumes rlyTitle sits in a LinearLayout; any other parent makes this cast throw. The
            // title is pushed down by the status bar height because the status bar is transparent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBinding().rlyTitle.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before super.onDestroy so onTick and onFinish no longer fire against the
        // binding.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setData(GroupMemberMyInfoEntity entity) {
        // A sid of 1 gets the VIP label and mark, 2 gets the senior label and mark, and any other
        // value keeps the layout's defaults.
        if (entity.getSubject() != null) {
            getPresenter().mSid = entity.getSubject().getSid();
            if (1 == getPresenter().mSid) {
                getBinding().tvMemberType.setText("示例学苑会员");
                getBinding().ivMemberType.setImageResource(com.zenlavex.common.R.drawable.mark_member_group_vip);
            } else if (2 == getPresenter().mSid) {
                getBinding().ivMemberType.setImageResource(com.zenlavex.common.R.drawable.mark_member_group_svip);
                getBinding().tvMemberType.setText("示例学苑高级会员");
            }
        }
        if (!ArrayUtils.isEmpty(entity.getList())) {
            // The span arguments are a fixed offset of 2 and the digit count of the member total,
            // so the colored range grows with the number: 12 members gives a length of 2.
            String tips = getResources().getString(com.zenlavex.common.R.string.group_ready_count_tips);
            getPresenter().setTextSpanString(getBinding().tvReadyCountTips, String.format(tips, entity.getList().size()), 2
                    , String.valueOf(entity.getList().size()).length(), ContextCompat.getColor(this, R.color.yellow_DBC66A));
        }
        // A missing group config counts as a group size of 0. The remaining count is the size
        // minus the joined members, floored at 0: size 5 with 3 joined gives 2, and size 3 with 5
        // joined gives -2, which becomes 0.
        int groupCount = entity.getMemberGroupConfig() == null ? 0 : entity.getMemberGroupConfig().getCount();
        int lastCount = groupCount - (ArrayUtils.isEmpty(entity.getList()) ? 0 : entity.getList().size());
        if (lastCount <= 0) {
            lastCount = 0;
        }
        // The remaining-count tip is set only when places are left; otherwise that view keeps its
        // layout text.
        if (lastCount > 0) {
            String lastTips = getResources().getString(com.zenlavex.common.R.string.group_last_count_tips);
            getPresenter().setTextSpanString(getBinding().tvLastCountTips, String.format(lastTips, lastCount), 2,
                    String.valueOf(lastCount).length(), ContextCompat.getColor(this, R.color.yellow_DBC66A));
        }
        //判断拼团过期时间
        if (entity.getSubject() != null) {
            // The state is kept on the presenter. Here 0 means still open, and 1 or 2 means the
            // group succeeded.
            getPresenter().mState = entity.getSubject().getState();
            if (getPresenter().mState == 0) {
                // The end time is compared with System.currentTimeMillis, so it is read as epoch
                // milliseconds.
                if (entity.getSubject().getEndTime() > System.currentTimeMillis()) {
                    getBinding().tvShareCollageBuy.setEnabled(true);
                    long duration = entity.getSubject().getEndTime() - System.currentTimeMillis();
                    // Shows the time left at once, converted to whole seconds, so the label is
                    // filled before the timer reports.
                    getBinding().tvCountDown.setText(TimeUtils.change((int) (duration / 1000)) + "结束");
                    // Ticks once a second for the whole time left.
                    countDownTimer = new CountDownTimer(duration, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (getBinding().tvCountDown != null) {
                                getBinding().tvCountDown.setText(TimeUtils.change((int) (millisUntilFinished / 1000)) + "结束");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When time runs out, the share button is disabled and the label
                            // changes to show the group has ended.
                            if (getBinding().tvCountDown != null) {
                                getBinding().tvShareCollageBuy.setEnabled(false);
                                getBinding().tvCountDown.setText("已结束");
                            }
                        }
                    };
                    countDownTimer.start();
                } else {
                    // An open group whose end time has already passed is shown as failed, in red,
                    // with sharing disabled.
                    getBinding().tvShareCollageBuy.setEnabled(false);
                    getBinding().tvCountDown.setText("拼团失败，退款3日之内原路返还");
                    getBinding().tvCountDown.setTextColor(ContextCompat.getColor(this, R.color.red_cd2200));
                }
            } else if (1 == getPresenter().mState || 2 == getPresenter().mState) {
                // On success the share button is relabelled. The countdown becomes INVISIBLE, so
                // it keeps its space, and an event goes out on RxBus for its subscribers.
                getBinding().tvShareCollageBuy.setText("拼团成功，立即体验");
                getBinding().tvCountDown.setVisibility(View.INVISIBLE);
                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
            }
        }
        if (!ArrayUtils.isEmpty(entity.getList())) {
            // The avatars show in a grid of three columns.
            getBinding().rcyMemberCollage.setLayoutManager(new GridLayoutManager(this, 3));
            List<String> memberAvatar = new ArrayList<>();
            int selectedIndex = 0;
            if (!ArrayUtils.isEmpty(entity.getList())) {
                for (int i = 0; i < entity.getList().size(); i++) {
                    // The member whose uid matches the subject's uid is moved to the front, and
                    // the others keep their order. For A, B, C with the subject's uid matching C,
                    // the avatars become C, A, B and selectedIndex is 2, C's position in the
                    // original list.
                    if (entity.getSubject() != null && entity.getList().get(i).getUid() == entity.getSubject().getUid()) {
                        if (i > 0) {
                            memberAvatar.add(0, entity.getList().get(i).getAvartar());
                        } else {
                            memberAvatar.add(entity.getList().get(i).getAvartar());
                        }
                        selectedIndex = i;
                    } else {
                        memberAvatar.add(entity.getList().get(i).getAvartar());
                    }
                }
                // Only a completed group (state 1 or 2) is padded with empty strings up to the
                // group size: size 3 with 2 avatars adds one "".
                if ((1 == getPresenter().mState || 2 == getPresenter().mState) && groupCount > memberAvatar.size()) {
                    int emptyCount = groupCount - memberAvatar.size();
                    for (int i = 0; i < emptyCount; i++) {
                        memberAvatar.add("");
                    }
                }
                CollageBuyAdapter collageBuyAdapter = new CollageBuyAdapter(false, memberAvatar, groupCount, selectedIndex);
                getBinding().rcyMemberCollage.setAdapter(collageBuyAdapter);
            }
        }
    }

    @Override
    public void setOnClickListener() {
        // The base class's listeners are set first, then this page's buttons.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvMemberIntro.setOnClickListener(this);
        getBinding().tvShareCollageBuy.setOnClickListener(this);
        getBinding().tvAttentionWeChat.setOnClickListener(this);
        getBinding().tvCollageBuyRule.setOnClickListener(this);
    }

    @Override
    public void showAttentionWeChat(boolean isSub) {
        // Opens the follow dialog for the group-buy scene with this page's tracking location.
        // Inside the listener, this is the listener itself, so that listener is what reaches
        // WeChatSubscribeHelper.
        showAttentionWeChatDialog(Constant.SUB_WE_CHAT_SCENE.GROUP_BUY, isSub, "share_distribution_member_group_status@wechat_service_follow"
                , new SubWeChatServiceListener() {
                    @Override
                    public void checkSubStatus(boolean isSubWeChatService) {
                        WeChatSubscribeHelper.notifySubscribeResult(this, isSubWeChatService);
                    }

                    @Override
                    public void onShare() {
                        // The follow dialog's share action leads to the same share chooser as the
                        // other paths.
                        showShareTypeDialog();
                    }
                });
    }

    @Override
    public void showContinueShareDialog() {
        // The dialog ignores outside taps and the back key, so only the close or continue button
        // can dismiss it.
        PmDialog.Builder builder = new PmDialog.Builder(getContext()).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .setOnBindViewListener((holder, contentView) -> {
                    ImageView topIv = holder.getView(com.zenlavex.distribution.R.id.iv_top_img);
                    TextView tipsTv = holder.getView(com.zenlavex.common.R.id.tv_tips);
                    topIv.setImageResource(com.zenlavex.common.R.drawable.bg_continue_group);
                    tipsTv.setText(getString(com.zenlavex.common.R.string.share_to_increase_success_rate_group));
                })
                .addOnClickListener(com.zenlavex.common.R.id.itv_close, com.zenlavex.common.R.id.tv_continue_share)
                .setOnViewClickListener((holder, v, popupView) -> {
                    int i = v.getId();
                    if (i == com.zenlavex.common.R.id.itv_close) {
                        popupView.dismiss();
                    } else if (i == com.zenlavex.common.R.id.tv_continue_share) {
                        // Opens the share chooser first, then dismisses this dialog.
                        showShareTypeDialog();
                        popupView.dismiss();
                    }
                });
        // The ids bound above must exist in dialog_continue_share; iv_top_img is looked up through
        // the distribution module's R.
        BasePopupView popupView = builder.asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_continue_share));
        popupView.show();
    }

    @Override
    public void showRuleDialog() {
        BasePopupView popupView = new PmDialog.Builder(getContext()).isDestroyOnDismiss(true).setOnBindViewListener((holder, contentView) -> {
            TextView ruleTv = holder.getView(com.zenlavex.distribution.R.id.tv_rule);
            // The rule text is read from the presenter each time the dialog binds, so it shows
            // whatever mRuleTip holds at that moment.
            ruleTv.setText(getPresenter().mRuleTip);
        }).addOnClickListener(com.zenlavex.common.R.id.tv_collage_ok).setOnViewClickListener((holder, v, popupView1) -> {
            if (v.getId() == com.zenlavex.common.R.id.tv_collage_ok) {
                popupView1.dismiss();
            }
        }).asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_group_buy_rule));
        popupView.show();
    }

    @Override
    public void showShareTypeDialog() {
        // Nothing happens until the presenter holds mShareGroupEntity; until then the call is
        // ignored.
        if (getPresenter().mShareGroupEntity != null) {
            ShareHelper.shareLinkPosterDialog(this, getPresenter().mShareGroupEntity.getShareUrl(), getPresenter().mShareGroupEntity.getShareImage(),
                    getPresenter().mShareGroupEntity.getShareTitle(), getPresenter().mShareGroupEntity.getShareDesc(),
                    new ShareHelper.OnSharePlatSelectedListener() {
                        @Override
                        public void onSharePlatSelected(String platform) {
                            // Picking the poster option opens the invite card screen through the
                            // presenter instead of sharing a link.
                            if ("CreatePoster".equals(platform)) {
                                getPresenter().startInvitingCardAct();
                            }
                        }
                    }, new ShareHelper.OnShareResultListener() {

                        @Override
                        public void onCancel(String s) {
                            // A cancelled or failed share shows a warning or an error toast and
                            // closes the loading dialog.
                            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_share_cancel));
                            closeLoadingDialog();
                        }

                        @Override
                        public void onError(String s, Throwable throwable) {
                            showIconToastError(getString(com.zenlavex.common.R.string.toast_share_fail));
                            closeLoadingDialog();
                        }

                        @Override
                        public void onResult(String s) {
                            showIconToastOk(getString(com.zenlavex.common.R.string.toast_share_success));
                            closeLoadingDialog();
                            // After a successful share, waits 1000 ms on the button's handler,
                            // then asks the presenter to check again with true, marking the
                            // after-share path.
                            getBinding().tvShareCollageBuy.postDelayed(() -> {
                                getPresenter().checkShowSubOrShare(true);
                            }, 1000L);
                        }

                        @Override
                        public void onStart(String tag) {
                            // Inside the listener, this is the OnShareResultListener instance, and
                            // it is what gets passed on with the tag.
                            ShareResultNotifier.notifyShareSuccess(this, tag);
                        }
                    });
        }
    }

    @Override
    protected MemberGroupStatusContract.Presenter createPresenter() {
        // The presenter gets this activity as its UiView.
        return new MemberGroupStatusContract.Presenter(this);
    }
}

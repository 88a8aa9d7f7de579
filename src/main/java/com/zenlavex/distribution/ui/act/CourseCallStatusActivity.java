/*
 * Shows how many calls have been collected for a course and pushes the user to share invite cards
 * until the target is reached. On first resume it asks the presenter for the status, which comes
 * back through setData. setData fills the course header, a three-column grid with one avatar per
 * collected call plus blank slots for the missing ones, and the numbered rule tips. The callStatus
 * and callCompleted values set there decide what the share button and dialogs do: once complete
 * they post ShareDistributionChangeStatusEvent and close, otherwise they open the inviting card
 * screen. A ShareCardSuccessEvent triggers a reload, and checkAfterLoad makes a follow-up dialog
 * appear once the new status arrives.
 */
package com.zenlavex.distribution.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.CallCourseStatusEntity;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.ui.act.WeChatSubscribeHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.distribution.databinding.ActCourseCallStatusBinding;
import com.zenlavex.distribution.ui.adapter.CallOrGroupAdapter;
import com.zenlavex.distribution.ui.contract.CourseCallStatusContract;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 集call 状态
 */
@Route(path = "/Distribution/CourseCallStatus")
public class CourseCallStatusActivity extends BaseAttentionWeChatActivity<CourseCallStatusContract.Presenter,
        ActCourseCallStatusBinding> implements CourseCallStatusContract.UiView {
    /**
     * Filled from the launch intent's "courseId" extra by the injector; a value of 0 or below
     * makes onResume and retryLoad warn and close the screen.
     */
    @Autowired(name = "courseId")
    int courseId;
    /**
     * Filled from the "freeDay" extra and only forwarded unchanged to the inviting card screen.
     */
    @Autowired(name = "freeDay")
    int freeDay;


    /**
     * Latest status delivered to setData; startInvitingCard does nothing until it is set.
     */
    private CallCourseStatusEntity callStatus; //分享用参数
    /**
     * Becomes 1 once setData sees at least totalCall collected entries; nothing in this class sets
     * it back to 0, so from then on share actions close the screen instead of sharing.
     */
    private int callCompleted = 0;
    /**
     * Makes the setup in onResume run once, so coming back from the inviting card screen neither
     * reloads nor subscribes again.
     */
    private boolean initialized = false;
    /**
     * Set by a ShareCardSuccessEvent and cleared by the next setData with a non-null status, so
     * the follow-up dialog waits for the refreshed status.
     */
    private boolean checkAfterLoad = false;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.zenlavex.distribution.R.id.itv_back) {
            this.finish();
        } else if (v.getId() == com.zenlavex.distribution.R.id.tv_share_call) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "share_distribution_course_collect_call@share_call_card");

            // With all calls collected the button reads as a return-to-learning action, so it
            // notifies listeners of the status change and closes rather than sharing.
            if (callCompleted == 1) {
                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                this.finish();
            } else {
                startInvitingCard();
            }

        } else if (v.getId() == com.zenlavex.distribution.R.id.tv_attention_we_chat) {
            // False tells the attention dialog this was not reached after a successful share.
            checkShowSubOrShare(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!initialized) {
            // The status bar is transparent, so the back button is pushed down by its height to
            // stay clear of it.
            if (StatusBarUtils.getStatusBarHeight() > 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().itvBack.getLayoutParams();
                params.topMargin = StatusBarUtils.getStatusBarHeight();
            }

            // Without a positive id there is nothing to load, so the user is warned and the screen
            // closes.
            if (courseId > 0) {
                getPresenter().getCallStatus(courseId, true);
            } else {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_id_please_back_retry));
                finish();
            }

            // Each successful share reloads the status so the grid can show new calls; the
            // initialized guard keeps this to a single subscription.
            RxBus.getInstance().toObservable(this, ShareCardSuccessEvent.class).subscribe(shareCardSuccess -> {
                // The dialog check runs once the refresh has delivered the new status.
                checkAfterLoad = true;
                getPresenter().getCallStatus(courseId, false);
            }).isDisposed();

            initialized = true;
        }
    }

    @Override
    public void retryLoad() {
        // Repeats the first load with the same id check as onResume, without subscribing again.
        if (courseId > 0) {
            getPresenter().getCallStatus(courseId, true);
        } else {
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_id_please_back_retry));
            finish();
        }
    }

    @Override
    public void setData(CallCourseStatusEntity callStatus) {
        if (callStatus != null) {
            this.callStatus = callStatus;

            if (callStatus.getCourse() != null) {
                ImageLoaderUtils.loadImage(
                        callStatus.getCourse().getCurl(),
                        getBinding().rivCover,
                        com.zenlavex.common.R.drawable.loading_bg_big);
                getBinding().tvCourseName.setText(callStatus.getCourse().getCname());
                getBinding().tvTeacherName.setText(callStatus.getCourse().getTname());
                getBinding().tvTeacherTag.setText(String.format(" · %s", callStatus.getCourse().getTitle()));
            }

            // A null or empty list counts as zero collected calls.
            int currentCall = ArrayUtils.isEmpty(callStatus.getList()) ? 0 : callStatus.getList().size();
            // Calls still missing: totalCall 5 with 3 entries gives 2, while 6 entries against 5
            // gives -1.
            int callLastCount = callStatus.getTotalCall() - currentCall;
            // A total of 0 or less means there is no usable target, so only a toast is shown and
            // the grid is not built.
            if (callStatus.getTotalCall() > 0) {

                // Reaching or passing the target marks completion, but the remaining-count text is
                // replaced only on an exact match; with more entries than the target it keeps its
                // previous text.
                if (currentCall >= callStatus.getTotalCall()) {
                    getBinding().tvShareCall.setText(getString(com.zenlavex.common.R.string.set_call_completed_return_to_learning));
                    if (callLastCount == 0) {
                        getBinding().tvCallLastCount.setText(getResources().getString(com.zenlavex.common.R.string.call_ready_complete_tips));
                    }

                    callCompleted = 1;
                    // Posted on every setData that sees completion, including reloads after a
                    // share.
                    RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());

                } else {
                    // The format string takes the remaining count; the highlight starts at index 2
                    // and spans its digits, so 2 gives length 1 and 12 gives length 2.
                    String tips = getResources().getString(com.zenlavex.common.R.string.call_last_count_tips);
                    getPresenter().setTextSpanString(getBinding().tvCallLastCount, String.format(tips,
                            callLastCount), 2, String.valueOf(callLastCount).length(), ContextCompat.getColor(this, R.color.yellow_ffb400));
                }

                // Slot list for the grid: one avatar URL per collected entry, then one empty
                // string per missing call, so 3 of 5 gives 3 URLs followed by 2 blanks.
                List<String> astatar = new ArrayList<>();
                if (!ArrayUtils.isEmpty(callStatus.getList())) {
                    for (int i = 0; i < callStatus.getList().size(); i++) {
                        astatar.add(callStatus.getList().get(i).getAvartar());
                    }
                }
                // A negative remainder adds no blanks, so the grid then shows only the collected
                // entries.
                if (callLastCount > 0) {
                    for (int i = 0; i < callLastCount; i++) {
                        astatar.add("");
                    }
                }
                getBinding().rcyCall.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                new CallOrGroupAdapter(getBinding().rcyCall, astatar, 3);

            } else {
                showToast("未获取到集call数据");
            }


            // Builds numbered lines such as "1.<tip>\n2.<tip>\n"; with no tips the rule text is
            // left unchanged.
            if (!ArrayUtils.isEmpty(callStatus.getTips())) {
                StringBuilder tipsString = new StringBuilder();
                for (int i = 0; i < callStatus.getTips().size(); i++) {
                    tipsString.append(i + 1).append(".").append(callStatus.getTips().get(i)).append("\n");
                }
                getBinding().tvCallRuleInfo.setText(tipsString);

            }

            // Cleared before use so that a later plain reload does not show the dialog again.
            if (checkAfterLoad) {
                checkAfterLoad = false;
                checkShowSubOrShare(true);
            }
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvShareCall.setOnClickListener(this);
        getBinding().tvAttentionWeChat.setOnClickListener(this);
    }

    @Override
    protected CourseCallStatusContract.Presenter createPresenter() {
        return new CourseCallStatusContract.Presenter(this);
    }

    @Override
    public ActCourseCallStatusBinding initViewBinding() {
        return ActCourseCallStatusBinding.inflate(getLayoutInflater());
    }

    /**
     * 是否显示再次分享dialog
     */
    public void checkShowSubOrShare(boolean isSuccessShare) {
        // With no cached user, or with its open-id flag set, it either finishes or offers another
        // share depending on callCompleted. Otherwise it shows the WeChat attention dialog and
        // passes on whether this follows a successful share.
        if (PmCacheHelper.getInstance().getUserInfo() == null || PmCacheHelper.getInstance().getUserInfo().isOpenIdFlag()) {
            if (callCompleted == 1) {
                showToast("已完成集call啦，立即去学习吧");
                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                this.finish();
            } else {
                showContinueShareDialog();
            }
        } else {
            showAttentionWeChat(isSuccessShare);
        }
    }

    public void showContinueShareDialog() {
        // Builds a popup from dialog_continue_share with a fixed image and tip; it is destroyed on
        // dismiss, so each call creates a fresh dialog.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, dialog) -> {
                    ImageView ivImageUrl = viewHolder.getView(com.zenlavex.distribution.R.id.iv_top_img);
                    TextView tvTips = viewHolder.getView(com.zenlavex.common.R.id.tv_tips);

                    ivImageUrl.setImageResource(com.zenlavex.common.R.drawable.bg_continue_call);
                    tvTips.setText(getString(com.zenlavex.common.R.string.share_to_increase_success_rate_call));
                })
                .addOnClickListener(com.zenlavex.common.R.id.itv_close, com.zenlavex.common.R.id.tv_continue_share)
                .setOnViewClickListener((viewHolder, view, dialog) -> {
                    // Only the close and continue-share views are registered above, so only their
                    // ids reach this listener; continuing opens the inviting card before
                    // dismissing.
                    int id = view.getId();

                    if (id == com.zenlavex.common.R.id.itv_close) {
                        dialog.dismiss();
                    } else if (id == com.zenlavex.common.R.id.tv_continue_share) {
                        startInvitingCard();
                        dialog.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_continue_share))
                .show();
    }

    public void showAttentionWeChat(boolean isShared) {
        // Opens the attention dialog for the CALL_BUY scene with its own tracking location. Its
        // onShare mirrors the share button: finish when complete, otherwise open the inviting
        // card.
        showAttentionWeChatDialog(Constant.SUB_WE_CHAT_SCENE.CALL_BUY, isShared, "share_distribution_course_collect_call@wechat_service_follow", new SubWeChatServiceListener() {
            @Override
            public void checkSubStatus(boolean isSubscribe) {
                // Here this is the anonymous listener, not the activity.
                WeChatSubscribeHelper.notifySubscribeResult(this, isSubscribe);
            }

            @Override
            public void onShare() {
                if (callCompleted == 1) {
                    showToast(getString(com.zenlavex.common.R.string.call_ready_complete_tips));
                    RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                    CourseCallStatusActivity.this.finish();
                } else {
                    startInvitingCard();
                }
            }
        });
    }

    /**
     * 开始分享邀请卡
     */
    public void startInvitingCard() {
        // Without a loaded status there is no subject id or code to pass, so nothing is launched;
        // the extras are given as alternating key and value arguments.
        if (callStatus != null) {
            ARouterHelper.getInstance().startActivity(
                    "/Distribution/InvitingCards",
                    "subjectId", callStatus.getSubjectId(),
                    "courseId", courseId,
                    "subjectType", Constant.FX_SUBJECT_TYPE.CALL,
                    "showType", Constant.FX_SHOW_TYPE.COURSE,
                    "freeDay", freeDay,
                    "codeUrl", callStatus.getCodeUrl(),
                    "codeName", callStatus.getCodeName());
        }
    }

}

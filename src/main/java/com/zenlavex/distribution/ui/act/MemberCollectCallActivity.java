/*
 * Shows the member collect-call page: setData fills in the collected count, the remaining or
 * finished message, the user's avatar and an eight-column grid of helper avatars from a
 * CallMemberStatusEntity. All clicks go through one onClick, which hands sharing, the WeChat
 * follow check and the rule text to the presenter. The presenter then calls back into
 * showAttentionWeChat, showCallRuleDialog and showContinueShareDialog to open dialogs. The dialog
 * callbacks read presenter state (mCallMemberStatusEntity, mRuleTip), so that state must be loaded
 * before they run. When the page was opened with from set to fromWelcomeAd, leaving it opens the
 * main route first.
 */
package com.zenlavex.distribution.ui.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.CallMemberStatusEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.ui.act.WeChatSubscribeHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.distribution.R;
import com.zenlavex.distribution.databinding.ActMemberCollectCallBinding;
import com.zenlavex.distribution.ui.adapter.CollectCallAdapter;
import com.zenlavex.distribution.ui.contract.MemberCollectCallContract;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员体验集call页面
 */
@Route(path = "/Distribution/MemberCollectCall", extras = 100001)
public class MemberCollectCallActivity extends BaseAttentionWeChatActivity<MemberCollectCallContract.Presenter, ActMemberCollectCallBinding> implements MemberCollectCallContract.UiView {

    /**
     * Filled from the "from" route extra by the generated injector; null or any other value means
     * going back only finishes the page.
     */
    @Autowired(name = "from")
    String fromSource;


    @Override
    public void onBackPressed() {
        // A launch from the welcome ad opens /App/Main before finishing; the itv_back branch in
        // onClick repeats this check and must stay in step with it.
        if (!TextUtils.isEmpty(fromSource) && (fromSource.equals("fromWelcomeAd"))) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.itv_back) {
            if (!TextUtils.isEmpty(fromSource) && (fromSource.equals("fromWelcomeAd"))) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            finish();
        } else if (viewId == R.id.tv_member_intro) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
        } else if (viewId == R.id.tv_share_call) {
            // 埋点记录用户点击动作
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "share_distribution_member_collect_call@share_call_card");
            // The click location is recorded for tracking before the presenter's share flow
            // starts.
            getPresenter().shareCall();
        } else if (viewId == R.id.tv_attention_we_chat) {
            getPresenter().checkShowSubOrShare(false);
        } else if (viewId == R.id.tv_call_rule) {
            getPresenter().showCallExplain();
        }
    }

    @Override
    public void setData(CallMemberStatusEntity entity) {
        String callReadyTips = getResources().getString(com.zenlavex.common.R.string.call_ready_count_tips);
        // A null or empty list counts as zero collected calls.
        int startCount = ArrayUtils.isEmpty(entity.getList()) ? 0 : entity.getList().size();
        // Passes offset 2 and the digit count of startCount as the span arguments, so 7 gives a
        // length of 1 and 12 a length of 2.
        getPresenter().setTextSpanString(getBinding().tvCallReadyCount,
                String.format(callReadyTips, startCount),
                2, String.valueOf(startCount).length(),
                ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_ffb400));

        // State 1 means collection finished and 0 means still collecting; any other state updates
        // only the collected count, the avatar and the grid below.
        if (1 == entity.getState()) {
            //集Call完成
            String finishTips = getResources().getString(com.zenlavex.common.R.string.call_member_complete);
            // The finished message is formatted with the free-day count and coloured as a whole
            // rather than spanned.
            getBinding().tvCallLastCount.setText(String.format(finishTips, entity.getFreeDay()));
            getBinding().tvCallLastCount.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_ffb400));
            getBinding().tvShareCall.setText("立即体验");
            //抛出开通会员成功的回调
            RxBus.getInstance().post(new PayResultEvent(65281, 1));
            //重置别名及标签
            RxBus.getInstance().post(new ResetAliasTagsEvent(3));
        } else if (0 == entity.getState()) {
            String lastCountTips = getResources().getString(com.zenlavex.common.R.string.call_member_last_count_tips);
            // Remaining calls are the target minus those collected, e.g. a target of 10 with 3
            // collected shows 7; the span again starts at 2 and covers that number's digits.
            int lastCount = entity.getTotalCall() - startCount;
            getPresenter().setTextSpanString(getBinding().tvCallLastCount,
                    String.format(lastCountTips, lastCount, entity.getFreeDay()),
                    2, String.valueOf(lastCount).length(),
                    ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_ffb400));
        }
        // Assumes the entity carries a user; ic_avatar_default is passed to the loader as its
        // fallback image.
        ImageLoaderUtils.loadImage(entity.getUser().getAvartar(),
                getBinding().civMyAvatar, com.zenlavex.common.R.drawable.ic_avatar_default);

        // Each setData call installs a fresh eight-column layout manager and adapter, replacing
        // whatever the grid showed before.
        getBinding().rcyCall.setLayoutManager(new GridLayoutManager(this, 8));
        List<String> startImg = new ArrayList<>();
        if (!ArrayUtils.isEmpty(entity.getList())) {
            for (int i = 0; i < entity.getList().size(); i++) {
                startImg.add(entity.getList().get(i).getAvartar());
            }
        }
        // The adapter receives the collected avatar URLs in list order together with the total
        // call target.
        CollectCallAdapter collectCallAdapter = new CollectCallAdapter(startImg, entity.getTotalCall());
        getBinding().rcyCall.setAdapter(collectCallAdapter);
    }

    @Override
    public void setOnClickListener() {
        // The base class registers its listeners first; these five views then all dispatch to
        // onClick above.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvMemberIntro.setOnClickListener(this);
        getBinding().tvShareCall.setOnClickListener(this);
        getBinding().tvAttentionWeChat.setOnClickListener(this);
        getBinding().tvCallRule.setOnClickListener(this);
    }

    /**
     * 设置微信弹窗
     */
    @Override
    public void showAttentionWeChat(boolean isFree) {
        // Opens the follow dialog for the CALL_BUY scene with this page's tracking key; isFree is
        // passed through unchanged.
        showAttentionWeChatDialog(Constant.SUB_WE_CHAT_SCENE.CALL_BUY, isFree, "share_distribution_member_collect_call@wechat_service_follow",
                new SubWeChatServiceListener() {
                    @Override
                    public void checkSubStatus(boolean isSubWeChatService) {
                        // Here this is the anonymous listener, not the activity, so the helper
                        // receives the listener instance.
                        WeChatSubscribeHelper.notifySubscribeResult(this, isSubWeChatService);
                    }

                    @Override
                    public void onShare() {
                        // Reads the presenter's cached status entity, which must already be
                        // loaded. State 1 shows a toast and opens /App/Main with index 3, state 0
                        // opens the inviting card, and any other state does nothing.
                        if (1 == getPresenter().mCallMemberStatusEntity.getState()) {
                            showToast("已完成集call啦，立即去学习吧");
                            ARouterHelper.getInstance().startActivity("/App/Main", "index", 3);
                        } else if (getPresenter().mCallMemberStatusEntity.getState() == 0) {
                            getPresenter().startInvitingCard();
                        }
                    }
                });
    }


    /**
     * 会员集Call规则
     */
    @Override
    public void showCallRuleDialog() {
        // The popup is destroyed on dismiss, so each call builds a new one. The rule text is read
        // from the presenter when the view binds, and only the OK button is wired, which closes
        // the popup.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popup) -> {
                    TextView tvRule = (TextView) holder.getView(R.id.tv_rule);
                    tvRule.setText(getPresenter().mRuleTip);
                })
                .addOnClickListener(com.zenlavex.common.R.id.tv_rule_ok)
                .setOnViewClickListener((holder, view, popup) -> {
                    if (view.getId() == com.zenlavex.common.R.id.tv_rule_ok) {
                        popup.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_call_rule)).show();
    }

    /**
     * 继续转发
     */
    @Override
    public void showContinueShareDialog() {
        // This popup cannot be closed by touching outside or pressing back. The user must pick
        // close, which just dismisses it, or continue, which opens the inviting card and then
        // dismisses it.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnBindViewListener((holder, popup) -> {
                    ImageView ivTopImg = (ImageView) holder.getView(R.id.iv_top_img);
                    TextView tvTips = (TextView) holder.getView(com.zenlavex.common.R.id.tv_tips);
                    ivTopImg.setImageResource(com.zenlavex.common.R.drawable.bg_continue_call);
                    tvTips.setText(getString(com.zenlavex.common.R.string.share_to_increase_success_rate_call));
                })
                .addOnClickListener(com.zenlavex.common.R.id.itv_close, com.zenlavex.common.R.id.tv_continue_share)
                .setOnViewClickListener((holder, view, popup) -> {
                    int viewId = view.getId();
                    if (viewId == com.zenlavex.common.R.id.itv_close) {
                        popup.dismiss();
                    } else if (viewId == com.zenlavex.common.R.id.tv_continue_share) {
                        getPresenter().startInvitingCard();
                        popup.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_continue_share)).show();
    }


    @Override
    protected MemberCollectCallContract.Presenter createPresenter() {
        // The presenter is given this activity as its view.
        return new MemberCollectCallContract.Presenter(this);
    }

    @Override
    public ActMemberCollectCallBinding initViewBinding() {
        return ActMemberCollectCallBinding.inflate(getLayoutInflater());
    }
}

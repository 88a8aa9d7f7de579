/*
 * Defines the view contract and presenter for a member group-buy status screen. The presenter
 * loads the caller's group order info for mSubjectId, hands it to the view, and turns the result's
 * tips into numbered rule text in mRuleTip. onCreate runs the first load and subscribes to
 * ShareCardSuccessEvent. Each such event sets mCheckAfterLoad, so the WeChat-binding check runs
 * after the next load returns data rather than when the event arrives. showGroupExplain reuses
 * mRuleTip, or reloads with refresh set so that the response opens the rule dialog or a failure
 * toast.
 */
package com.zenlavex.distribution.ui.contract;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.GroupMemberMyInfoEntity;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

public class MemberGroupStatusContract {

    public interface UiView extends BaseView {

        void setData(GroupMemberMyInfoEntity data);

        /**
         * 显示分享方式弹框
         */
        void showShareTypeDialog();

        /**
         * Called by checkShowSubOrShare when the cached user lacks the open-id flag; the
         * post-share path always passes true.
         */
        void showAttentionWeChat(boolean showSub);

        /**
         * 展示继续转发朋友圈Dialog
         */
        void showContinueShareDialog();

        /**
         * 展示拼团规则Dialog
         */
        void showRuleDialog();

    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Selects the inviting-card subject type: 1 maps to GROUP, 2 to GROUP_AD_MEMBER, and any
         * other value opens nothing. It is also sent as the courseId extra.
         */
        public int mSid;
        /**
         * 列表传递过来的来的state
         */
        public int mState;

        /**
         * Sent as a string in the group order request, so it must be set before onCreate starts
         * the first load.
         */
        public int mSubjectId;

        /**
         * Latest non-null load result; startInvitingCardAct reads its subject id from here.
         */
        public GroupMemberMyInfoEntity mShareGroupEntity;
        /**
         * Numbered rule text, e.g. tips ["A","B"] become "1.A\n2.B\n". While it is empty,
         * showGroupExplain reloads instead of opening the dialog.
         */
        public StringBuilder mRuleTip;

        /**
         * Set by a ShareCardSuccessEvent and cleared by the next load that returns data, so the
         * follow-up prompt reflects refreshed status.
         */
        private boolean mCheckAfterLoad;

        public Presenter(UiView view) {
            super(view);
            mRuleTip = new StringBuilder();
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            // The first load passes refresh=false, so it shows the plain loading dialog and never
            // opens the rule dialog.
            getDataFromNet(false);

            // 分享卡片成功后刷新状态
            RxBus.getInstance().toObservable(owner, ShareCardSuccessEvent.class).subscribe(e -> {
                // 先刷新状态，刷新返回后再弹出后续提示
                mCheckAfterLoad = true;
                getDataFromNet(false);

            }).isDisposed();

        }

        /**
         * refresh marks a load started by showGroupExplain. That caller already shows a labelled
         * loading dialog, so none is shown here, and on success the rule dialog or a toast
         * follows.
         */
        private void getDataFromNet(boolean refresh) {
            if (!refresh) {
                mView.showLoadingDialog();
            }

            parse(MarketingApiManager.getInstance().getApis().getMemberByGroupOrderInfo(String.valueOf(mSubjectId)), new NetWorkCallBack<HttpResult<GroupMemberMyInfoEntity>>() {
                @Override
                public void onNext(HttpResult<GroupMemberMyInfoEntity> result, boolean isSuccess) {
                    // A null result leaves the fields and the view untouched and keeps
                    // mCheckAfterLoad set for a later load.
                    if (result.getResult() != null) {
                        mShareGroupEntity = result.getResult();
                        mView.setData(result.getResult());

                        // The rule text is rebuilt only when the new tips list is non-empty;
                        // otherwise the previous text stays.
                        if (!ArrayUtils.isEmpty(result.getResult().getTips())) {
                            // ----- rule Dialog 说明 -----
                            if (mRuleTip != null && mRuleTip.length() > 0) {
                                // Cleared first so repeated loads do not stack two numbered lists.
                                mRuleTip.delete(0, mRuleTip.length());
                            }

                            for (int i = 0; i < result.getResult().getTips().size(); i++) {
                                mRuleTip.append((i + 1) + ".").append(result.getResult().getTips().get(i)).append("\n");
                            }
                            // -------------------------
                        }

                        // Runs after mRuleTip is rebuilt, so the dialog shows this response's
                        // tips.
                        if (refresh) {
                            if (!TextUtils.isEmpty(mRuleTip)) {
                                mView.showRuleDialog();
                            } else {
                                mView.showToast("获取拼团说明失败，请稍后重试");
                            }
                        }

                        if (mCheckAfterLoad) {
                            // Reset before the check so a later plain load does not repeat the
                            // prompt.
                            mCheckAfterLoad = false;
                            checkShowSubOrShare(true);
                        }
                    }
                }
            });

        }

        /**
         * 检测是否绑定微信透传到下一页面
         */
        public void checkShowSubOrShare(boolean showSub) {
            // Asks the user to follow WeChat only when user info is cached and lacks the open-id
            // flag; with no cached user it goes to the continue-share dialog.
            if (PmCacheHelper.getInstance().getUserInfo() != null && !PmCacheHelper.getInstance().getUserInfo().isOpenIdFlag()) {
                mView.showAttentionWeChat(showSub);
            } else {
                mView.showContinueShareDialog();
            }
        }

        public void showGroupExplain() {
            if (!TextUtils.isEmpty(mRuleTip)) {
                mView.showRuleDialog();
            } else {
                // Labelled here because the refresh load below skips its own loading dialog.
                mView.showLoadingDialog("获取说明中...");
                getDataFromNet(true);
            }
        }

        public void startInvitingCardAct() {
            // Both branches read mShareGroupEntity, so a load must have returned data before this
            // runs.
            if (1 == mSid) {
                ARouterHelper.getInstance().startActivity(
                        "/Distribution/InvitingCards",
                        "subjectId", mShareGroupEntity.getSubject().getId(),
                        "courseId", mSid,
                        "subjectType", Constant.FX_SUBJECT_TYPE.GROUP,
                        "showType", Constant.FX_SHOW_TYPE.MEMBER
                );
            } else if (2 == mSid) {
                ARouterHelper.getInstance().startActivity(
                        "/Distribution/InvitingCards",
                        "subjectId", mShareGroupEntity.getSubject().getId(),
                        "courseId", mSid,
                        "subjectType", Constant.FX_SUBJECT_TYPE.GROUP_AD_MEMBER,
                        "showType", Constant.FX_SHOW_TYPE.MEMBER
                );
            }
        }

        public void shareGroup() {
            // State 0 opens the share-type dialog; 1 or 2 posts a status-change event and closes
            // the screen; other values do nothing.
            if (0 == mState) {
                mView.showShareTypeDialog();
            } else if (1 == mState || 2 == mState) {
                RxBus.getInstance().post(new ShareDistributionChangeStatusEvent());
                finishThisAct();
            }
        }

    }

}

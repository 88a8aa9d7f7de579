/*
 * Defines the view contract and presenter for a member collect-call screen. On creation the
 * presenter loads the call-member status, and it loads again each time a ShareCardSuccessEvent
 * arrives on RxBus; that reload is followed by checkShowSubOrShare. The loaded entity is kept in
 * mCallMemberStatusEntity and read by startInvitingCard, checkShowSubOrShare and shareCall, so
 * those need a finished load. Rule tips are kept as numbered text in mRuleTip, and showCallExplain
 * fetches them when that text is still empty.
 */
package com.zenlavex.distribution.ui.contract;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.CallMemberStatusEntity;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

public class MemberCollectCallContract {

    public interface UiView extends BaseView {
        void setData(CallMemberStatusEntity data);
        void showCallRuleDialog();
        void showAttentionWeChat(boolean refreshView);
        void showContinueShareDialog();
    }

    public static class Presenter extends BasePresenter<UiView> {

        public StringBuilder mRuleTip = new StringBuilder();

        public CallMemberStatusEntity mCallMemberStatusEntity;

        /**
         * Set by the event subscriber and cleared by the next non-null load, which then runs the
         * state check once. A load with a null result leaves it set for the following load.
         */
        private boolean mCheckAfterLoad;

        public Presenter(UiView view) {
            super(view);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            // The first load starts before the subscription is made and opens the default loading
            // dialog.
            getDataFromNet(false);
            // Each ShareCardSuccessEvent, such as those posted by the inviting-cards flows, sets
            // the flag and starts a reload.
            RxBus.getInstance().toObservable(owner, ShareCardSuccessEvent.class).subscribe(
                    s -> {
                        // The state check runs once the reload has delivered the new status.
                        mCheckAfterLoad = true;
                        getDataFromNet(false);
                    }).isDisposed();
        }

        /**
         * showExplain true means the caller has already opened its own loading dialog, as
         * showCallExplain does, and wants the rule dialog after the response.
         */
        private void getDataFromNet(boolean showExplain) {
            if(!showExplain) {
                mView.showLoadingDialog();
            }

            parse(MarketingApiManager.getInstance().getApis().getCallMemberStatus(),
                    new NetWorkCallBack<HttpResult<CallMemberStatusEntity>>() {
                        @Override
                        public void onNext(HttpResult<CallMemberStatusEntity> result, boolean isOk) {
                            if(result.getResult() != null) {
                                // Stored before any view callback, so the state check and the
                                // navigation methods read this response.
                                mCallMemberStatusEntity = result.getResult();

                                mView.setData(result.getResult());

                                if(!ArrayUtils.isEmpty(result.getResult().getTips())) {
                                    if (mRuleTip != null && mRuleTip.length() > 0) {
                                        // Cleared first so a reload replaces the numbered tips
                                        // instead of appending to them.
                                        mRuleTip.delete(0, mRuleTip.length());
                                    }
                                    for(int i = 0;i<result.getResult().getTips().size();i++) {
                                        mRuleTip.append((i+1) + "." + result.getResult().getTips().get(i) + "\n");
                                    }
                                }

                                // On the explain path, the dialog shows this response's tips or
                                // the previous ones, and a toast appears if there are none.
                                if(showExplain) {
                                    if(!TextUtils.isEmpty(mRuleTip)) {
                                        mView.showCallRuleDialog();
                                    } else {
                                        mView.showToast("获取集call说明失败，请稍后重试");
                                    }
                                }

                                // Runs after setData so the check sees the reloaded status; true
                                // is passed on to showAttentionWeChat.
                                if(mCheckAfterLoad) {
                                    mCheckAfterLoad = false;
                                    checkShowSubOrShare(true);
                                }
                            }
                        }
                    });
        }

        /**
         * Needs mCallMemberStatusEntity from a completed load. It opens inviting cards with
         * subjectType 3, courseId 0 and showType 1.
         */
        public void startInvitingCard() {
            ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards",
                    "subjectId", mCallMemberStatusEntity.getSubjectId(),
                    "courseId", 0,
                    "subjectType", Constant.FX_SUBJECT_TYPE.CALL,
                    "showType", Constant.FX_SHOW_TYPE.MEMBER,
                    "freeDay", mCallMemberStatusEntity.getFreeDay(),
                    "codeUrl", mCallMemberStatusEntity.getCodeUrl(),
                    "codeName", mCallMemberStatusEntity.getCodeName());
        }

        /**
         * 检测是否 分享定制
         */
        public void checkShowSubOrShare(boolean refreshView) {

            // If the cached user has no openId bound, the WeChat-follow prompt appears first. With
            // no cached user info, the check goes on to the state branch.
            if(PmCacheHelper.getInstance().getUserInfo() != null
                    && !PmCacheHelper.getInstance().getUserInfo().isOpenIdFlag()) {
                mView.showAttentionWeChat(refreshView);
            } else {
                // State 1 shows a completion toast and opens the main screen on tab index 3. State
                // 0 offers to continue sharing. Any other state does nothing.
                if(1 == mCallMemberStatusEntity.getState()) {
                    mView.showToast("已完成集call啦，立即去学习吧");
                    ARouterHelper.getInstance().startActivity("/App/Main",
                            "index", 3);
                } else if(mCallMemberStatusEntity.getState() == 0){
                    mView.showContinueShareDialog();
                }
            }

        }

        public void showCallExplain() {
            // Reuses the cached tips. Otherwise it opens a labelled loading dialog and fetches
            // with showExplain true, which skips the default dialog.
            if(!TextUtils.isEmpty(mRuleTip)) {
                mView.showCallRuleDialog();
            } else {
                mView.showLoadingDialog("获取说明中...");
                getDataFromNet(true);
            }
        }

        public void shareCall() {
            // Same state mapping as checkShowSubOrShare, but without the WeChat check or toast: 1
            // goes to main tab 3, and 0 opens inviting cards.
            if(1 == mCallMemberStatusEntity.getState()) {
                ARouterHelper.getInstance().startActivity("/App/Main",
                        "index", 3);
            } else if(mCallMemberStatusEntity.getState() == 0){
                startInvitingCard();
            }
        }
    }
}

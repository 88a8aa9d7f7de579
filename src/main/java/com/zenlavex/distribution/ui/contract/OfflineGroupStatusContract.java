/*
 * Defines the view contract and presenter for an offline-course group status screen. The presenter
 * loads share-group data for mSubjectId, pushes it to the view, and formats the tips list into
 * numbered rule text. onCreate starts the first load and listens for ShareCardSuccessEvent. That
 * event triggers a reload, and the WeChat-binding check runs only once that reload returns data.
 * Rule text is reused when present; otherwise showGroupExplain fetches it with refresh set, which
 * opens the rule dialog or a toast.
 */
package com.zenlavex.distribution.ui.contract;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.ShareGroupEntity;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

public class OfflineGroupStatusContract {

    public interface UiView extends BaseView {

        void setData(ShareGroupEntity data);

        /**
         * 显示分享方式弹框
         */
        void showShareTypeDialog();

        /**
         * showSub passes through from checkShowSubOrShare, which the post-share reload calls with
         * true.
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
         * 列表传递过来的来的state
         */
        public int mState;

        /**
         * Passed to the share-group request, so it must be set before onCreate runs the first
         * load.
         */
        public int mSubjectId;
        public int mCourseId;

        /**
         * Holds the last non-null load result; it is replaced on every load that returns data.
         */
        public ShareGroupEntity mShareGroupEntity;
        /**
         * Holds numbered lines such as "1.A\n2.B\n" for tips ["A","B"]. While it is empty,
         * showGroupExplain triggers a load instead of the dialog.
         */
        public StringBuilder mRuleTip;

        /**
         * Defers the share follow-up until the reload triggered by ShareCardSuccessEvent has
         * returned data.
         */
        private boolean mCheckAfterLoad;

        public Presenter(UiView view) {
            super(view);
            mRuleTip = new StringBuilder();
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            getDataFromNet(false);

            // 分享卡片成功后刷新状态
            RxBus.getInstance().toObservable(owner, ShareCardSuccessEvent.class).subscribe(e -> {
                // 先刷新状态，刷新返回后再弹出后续提示
                mCheckAfterLoad = true;
                getDataFromNet(false);

            }).isDisposed();

        }

        /**
         * With refresh set, this load skips the generic loading dialog because showGroupExplain
         * already shows a labelled one, and its success opens the rule dialog or a toast.
         */
        private void getDataFromNet(boolean refresh) {
            if (!refresh) {
                mView.showLoadingDialog();
            }

            parse(MarketingApiManager.getInstance().getApis().getShareGroup(mSubjectId), new NetWorkCallBack<HttpResult<ShareGroupEntity>>() {
                @Override
                public void onNext(HttpResult<ShareGroupEntity> result, boolean isSuccess) {
                    // A null result changes nothing, so a pending mCheckAfterLoad waits for a
                    // later load.
                    if (result.getResult() != null) {
                        mShareGroupEntity = result.getResult();
                        mView.setData(mShareGroupEntity);

                        // Old rule text is replaced only when the new tips are non-empty.
                        if (!ArrayUtils.isEmpty(result.getResult().getTips())) {
                            // ----- rule Dialog 说明 -----
                            if (mRuleTip != null && mRuleTip.length() > 0) {
                                // Emptied before appending so reloads do not duplicate the
                                // numbered list.
                                mRuleTip.delete(0, mRuleTip.length());
                            }

                            for (int i = 0; i < result.getResult().getTips().size(); i++) {
                                mRuleTip.append((i + 1) + ".").append(result.getResult().getTips().get(i)).append("\n");
                            }
                            // -------------------------
                        }

                        // Checked after the rebuild so the dialog reflects the tips just received.
                        if (refresh) {
                            if (!TextUtils.isEmpty(mRuleTip)) {
                                mView.showRuleDialog();
                            } else {
                                mView.showToast("获取拼团说明失败，请稍后重试");
                            }
                        }

                        if (mCheckAfterLoad) {
                            // Cleared before the check so the prompt fires once per share event.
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
            // With no cached user this falls through to the continue-share dialog.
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
                // The refresh load below shows no loading dialog of its own, so this labelled one
                // covers the wait.
                mView.showLoadingDialog("获取说明中...");
                getDataFromNet(true);
            }
        }

        public void shareGroup() {
            // State 0 opens the share-type dialog; 1 or 2 posts a status-change event and finishes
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

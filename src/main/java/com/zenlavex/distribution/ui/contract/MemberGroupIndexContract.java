/*
 * Defines the view contract and presenter for a group-buy member index screen. getDataFromNet
 * caches the index entity, and its group state drives navigation. State 0 starts a member
 * purchase, 1 opens the group-status screen, and 2 lets startMainAct open the main screen on tab
 * 3. mMemberNeedCount and mAdMemberNeedCount are set from outside and forwarded to the group list
 * screen. getGlobalConfig refreshes the cached global config on its own.
 */
package com.zenlavex.distribution.ui.contract;

import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.marketing.GroupMemberIndexEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class MemberGroupIndexContract {

    public interface UiView extends BaseView {
        void setData(GroupMemberIndexEntity entity);
    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Null until the first load returns. Every method that reads it
         * checks it first.
         */
        private GroupMemberIndexEntity mIndexEntity;

        /**
         * Forwarded unchanged to the group list screen; both stay 0 if never set.
         */
        public int mMemberNeedCount = 0;
        public int mAdMemberNeedCount = 0;

        public Presenter(UiView view) {
            super(view);
        }

        public void getDataFromNet() {
            mView.showLoadingDialog();
            parse(MarketingApiManager.getInstance().getApis().getGroupMemberIndex(),
                    new NetWorkCallBack<HttpResult<GroupMemberIndexEntity>>() {
                        @Override
                        public void onNext(HttpResult<GroupMemberIndexEntity> result, boolean isOk) {
                            // Stored even when the result is null. A null result clears the
                            // previous entity, and the navigation methods then do nothing until a
                            // later load.
                            mIndexEntity = result.getResult();
                            mView.setData(mIndexEntity);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            mView.showToast(errorMsg);
                        }
                    });
        }

        public void buyGroupMember() {
            if(QdAppUtils.checkLogin() && mIndexEntity != null) {
                // getGroup() must be non-null here, unlike in startGroupMemberListAct, which
                // checks it. States other than 0 and 1 do nothing.
                switch (mIndexEntity.getGroup().getState()) {
                    case 0:
                        ScenesJumpHelper.buyMember(false);
                        break;
                    case 1:
                        //拼团进行中
                        ARouterHelper.getInstance().startActivity("/Distribution/MemberGroupStatus",
                                "subjectId", mIndexEntity.getGroup().getSubjectId());
                        break;
                }
            }
        }

        public void buyGroupAdMember() {
            if(QdAppUtils.checkLogin() && mIndexEntity != null) {
                // Same state handling as buyGroupMember, but state 0 calls the purchase helper
                // with 2 instead of false.
                switch (mIndexEntity.getGroup().getState()) {
                    case 0:
                        ScenesJumpHelper.buyMember(2);
                        break;
                    case 1:
                        //拼团进行中
                        ARouterHelper.getInstance().startActivity("/Distribution/MemberGroupStatus",
                                "subjectId", mIndexEntity.getGroup().getSubjectId());
                        break;
                }
            }
        }

        public void startGroupMemberListAct() {
            if(mIndexEntity != null) {
                // A missing group sends 0 for state, subjectId and endTime.
                ARouterHelper.getInstance().startActivity("/Distribution/MemberGroupList",
                        "memberNeedCount", mMemberNeedCount,
                        "adMemberNeedCount", mAdMemberNeedCount,
                        "state", mIndexEntity.getGroup() == null ? 0 : mIndexEntity.getGroup().getState(),
                        "subjectId", mIndexEntity.getGroup() == null ? 0 : mIndexEntity.getGroup().getSubjectId(),
                        "endTime", mIndexEntity.getGroup() == null ? 0 : mIndexEntity.getGroup().getEndTime());
            }
        }

        public void getGlobalConfig() {
            parse(AppApiManager.getInstance().getApis().globalConfig(),
                    new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                        @Override
                        public void onNext(HttpResult<GlobalConfigEntity> result, boolean isOk) {
                            // Only a non-null result updates the cached config.
                            if(result != null && result.getResult() != null) {
                                PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                            }
                        }
                    });
        }

        public void startMainAct() {
            // Only group state 2 with a logged-in user opens the main screen at tab index 3;
            // otherwise nothing is opened here.
            if(QdAppUtils.checkLogin() && mIndexEntity != null && 2 == mIndexEntity.getGroup().getState()) {
                ARouterHelper.getInstance().startActivity("/App/Main",
                        "index", 3);
            }
        }
    }
}

/*
 * Defines the view contract and presenter that load a member-experience status for mSubjectId,
 * which is set from outside before getData. The presenter stores the entity's member-day count in
 * mFreeDay and then passes the entity to the screen.
 */
package com.zenlavex.distribution.ui.contract;

import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.MemberExStatusEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class MemberExperienceContract {

    public interface UiView extends BaseView {
        void onGetDataSuccess(MemberExStatusEntity data);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public int mSubjectId;
        public int mFreeDay;

        public Presenter(UiView view) {
            super(view);
        }

        public void getData() {
            mView.showLoadingDialog();
            // The id is sent as a string, so an unset mSubjectId sends "0".
            parse(MarketingApiManager.getInstance().getApis().getMemberExStatus(String.valueOf(mSubjectId)),
                    new NetWorkCallBack<HttpResult<MemberExStatusEntity>>() {
                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            mView.showToast(errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult<MemberExStatusEntity> result, boolean isOk) {
                            // A null result leaves mFreeDay unchanged and calls nothing on the
                            // view.
                            if(result.getResult() != null) {
                                mFreeDay = result.getResult().getShowMemberDay();
                                mView.onGetDataSuccess(result.getResult());
                            }
                        }
                    });
        }
    }
}

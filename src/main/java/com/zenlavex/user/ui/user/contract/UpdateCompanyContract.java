/*
 * Supports editing the user's company. searchCompanies queries matching companies and passes
 * non-empty results to the view's list. updateCompanyName first records the event location, then
 * saves the chosen name as the "company" field of the user profile. On a non-null response it
 * posts UserInfoUpdateEvent so listeners can reload user data, shows a toast and asks the view to
 * finish.
 */
package com.zenlavex.user.ui.user.contract;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.common.SearchCompanyEntity;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class UpdateCompanyContract {

    public interface UiView extends BaseView {
        void notifyData(List<SearchCompanyEntity> data);

        void finishAct();
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView iView) {
            super(iView);
        }


        /**
         * Null or empty results are ignored, so the view keeps its previous list rather than being
         * cleared. No error callbacks are overridden here.
         */
        public void searchCompanies(String search) {
            parse(OtherApiManager.getInstance().getApis().searchCompanies(search), new NetWorkCallBack<HttpResult<List<SearchCompanyEntity>>>() {
                @Override
                public void onNext(HttpResult<List<SearchCompanyEntity>> resultHttpResult, boolean isSuccess) {
                    if (resultHttpResult != null && !ArrayUtils.isEmpty(resultHttpResult.getResult())) {
                        mView.notifyData(resultHttpResult.getResult());
                    }
                }
            });
        }

        public void updateCompanyName(String companyName) {
            // The page's last event location is set before the request, and the same location key
            // is sent with the request itself.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "user_account_management@info");
            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));

            // The first argument selects which profile field the shared updateUserInfoByType
            // endpoint changes. The mContext cast requires a BaseBindingActivity host.
            parse(UserApiManager.getInstance().getApis().updateUserInfoByType("company", companyName,
                    "user_account_management@info", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<JsonObject>() {
                @Override
                public void onNext(JsonObject result, boolean isSuccess) {
                    // A null body gives no feedback, and the screen stays open.
                    if (result != null) {
                        RxBus.getInstance().post(new UserInfoUpdateEvent());
                        mView.showToast("更新成功");
                        mView.finishAct();
                    }
                }

                // A server error only shows the message; the screen stays open so the user can
                // retry.
                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showToast(message);
                }

            });
        }

    }
}

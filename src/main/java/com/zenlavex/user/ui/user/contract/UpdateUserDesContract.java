/*
 * Saves the user's description as the "description" profile field, using the same tracked request
 * as the other profile edits. On a non-null response it posts UserInfoUpdateEvent, shows a toast
 * and finishes the view.
 */
package com.zenlavex.user.ui.user.contract;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;

public class UpdateUserDesContract {

    public interface UiView extends BaseView {
        void finishAct();
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView iView) {
            super(iView);
        }

        /**
         * The event location is recorded before the loading dialog is shown and the request is
         * sent. mContext must be a BaseBindingActivity for the cast inside the request.
         */
        public void updateDes(String des) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "user_account_management@info");
            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));

            parse(UserApiManager.getInstance().getApis().updateUserInfoByType("description", des, "user_account_management@info", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<JsonObject>() {
                @Override
                public void onNext(JsonObject result, boolean isSuccess) {
                    // A null body leaves the screen open with no feedback.
                    if (result != null) {
                        RxBus.getInstance().post(new UserInfoUpdateEvent());
                        mView.showToast("更新成功");
                        mView.finishAct();
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showToast(message);
                }

            });
        }
    }
}

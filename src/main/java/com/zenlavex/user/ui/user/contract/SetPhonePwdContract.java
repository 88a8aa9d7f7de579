/*
 * Handles unbinding a linked third-party account and resetting the account by phone, on top of the
 * shared account presenter. appRemoveBind sends the unbind request only for a non-empty union id.
 * It closes the activity on success, on a server error and on a transport failure. On success it
 * also posts UserInfoUpdateEvent so listeners can reload user data. appResetUser sends the phone,
 * verification code and verification object, then hands success to the view's appResetUserSuccess
 * and shows server errors as a toast.
 */
package com.zenlavex.user.ui.user.contract;

import android.text.TextUtils;

import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.user.ui.account.contract.BaseAccountContract;

public class SetPhonePwdContract {

    public interface UiView extends BaseAccountContract.UiView {
        void appResetUserSuccess();
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {

        public Presenter(UiView iView) {
            super(iView);
        }

        public void appRemoveBind(String unionId) {
            // A null or empty id does nothing: no dialog and no request.
            if (!TextUtils.isEmpty(unionId)) {
                mView.showLoadingDialog("解绑中...");

                // mContext is cast to BaseBindingActivity to read mEventLocationPre. This
                // presenter must therefore be attached to such an activity, or the cast throws
                // ClassCastException.
                parse(AccountApiManager.getInstance().getApis().appRemoveBind(unionId,
                        "user_account_management@bind_wechat", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<EmptyBean>>() {
                    @Override
                    public void onNext(HttpResult<EmptyBean> resultHttpResult, boolean isSuccess) {
                        RxBus.getInstance().post(new UserInfoUpdateEvent());
                        mView.showIconToastOk("解绑成功");
                        finishThisAct();
                    }

                    // A server error shows the server's message and still closes the screen.
                    @Override
                    public void onErrorMessage(int code, String msg) {
                        mView.showIconToastError(msg);
                        finishThisAct();
                    }

                    // A transport failure closes the screen without a toast of its own.
                    @Override
                    public void onError(Throwable throwable) {
                        finishThisAct();
                    }
                });
            }
        }

        /**
         * No input check is made here, unlike appRemoveBind: the request carries whatever phone,
         * code and verifyObj are passed.
         */
        public void appResetUser(String phone, String code, String verifyObj) {
            mView.showLoadingDialog("设置中...");
            parse(AccountApiManager.getInstance().getApis().appResetUser(phone, code, verifyObj), new NetWorkCallBack<HttpResult<EmptyBean>>() {

                @Override
                public void onNext(HttpResult<EmptyBean> result, boolean success) {
                    mView.appResetUserSuccess();
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.showIconToastError(message);
                }

            });
        }

    }
}

/*
 * Finishes a registration by sending the nickname, password, phone and verification code to the
 * account API, then logs the new user in with the phone and password. register first validates the
 * nickname and password, moving focus to the first empty field, and only then calls
 * completeRegister. After a response it records an analytics event, posts RegisterSuccessEvent on
 * RxBus and calls requestUserLogin. Failures show an error toast.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.event.user.RegisterSuccessEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class RegisterPerfectInfoContract {

    public interface UiView extends BaseAccountContract.UiView {
        void requestFocusNickNameEditText();

        void requestFocusPwdEditText();
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }
        /**
         * Only the nickname and password are checked; the phone and verification code are passed
         * through as given.
         */
        private boolean checkFrom(String nickName, String setPwd) {

            if (TextUtils.isEmpty(nickName)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_nickname));
                mView.requestFocusNickNameEditText();
                return false;
            }

            if (TextUtils.isEmpty(setPwd)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_set_pwd));
                mView.requestFocusPwdEditText();
                return false;
            }

            return true;
        }

        private void completeRegister(String nickName, String setPwd, String phone, String verCode) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_account_register_now));

            // The API takes the verification code first and the phone second, the reverse of this
            // method's parameter order.
            parse(AccountApiManager.getInstance().getApis().completeRegister(verCode, phone, nickName, setPwd), new NetWorkCallBack<HttpResult<EmptyBean>>() {

                @Override
                public void onComplete() {
                    // The dialog opened in completeRegister is closed only in this callback; none
                    // of the other callbacks here close it.
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String errorMsg = NetworkError.error(mContext,e);
                    // An empty error text from NetworkError falls back to a fixed failure text,
                    // the same one used for server-reported errors.
                    mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? "注册失败" : errorMsg);
                }

                @Override
                public void onErrorMessage(int errCode, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? "注册失败" : message);
                }

                @Override
                public void onNext(HttpResult<EmptyBean> result, boolean isBizSuccess) {
                    // isBizSuccess is not consulted, so the analytics event, the broadcast and the
                    // login all follow any response delivered to onNext.
                    UMengHelper.onEvent(mContext,"Register_success");

                    RxBus.getInstance().post(new RegisterSuccessEvent());
                    requestUserLogin(phone, setPwd);
                }
            });
        }

        public void register(String nickName, String setPwd, String phone, String verCode) {

            if (!checkFrom(nickName, setPwd)) {
                return;
            }

            completeRegister(nickName, setPwd, phone, verCode);
        }
    }
}

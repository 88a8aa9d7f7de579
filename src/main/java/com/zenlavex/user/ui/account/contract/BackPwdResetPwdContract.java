/*
 * Runs the password-reset request for the recover-password flow, either by email or by mobile
 * number, through the shared account API. Each reset method shows the view's loading dialog, hands
 * the API call and a callback to the inherited parse method, and closes the dialog in every
 * callback branch before reporting a success flag and a text description through resetPwdResult.
 * When failure text is empty, both methods fall back to the same localized reset-failed string.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class BackPwdResetPwdContract {

    /**
     * Adds the single reset-outcome callback to the base view; the loading dialog and toast
     * methods used below come from the base contract.
     */
    public interface UiView extends BaseAccountContract.UiView {
        /**
         * 重置密码的回调
         *
         * @param result     操作的结果
         * @param resultDesc 关于结果的描述
         */
        void resetPwdResult(boolean result, String resultDesc);
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
        }

        /**
         * The dialog opened here has no other close path in this class, so each of the three
         * callbacks below closes it before calling resetPwdResult.
         */
        public void resetPwdByEmail(String uid, String newPwd, String email) {
            mView.showLoadingDialog();
            parse(AccountApiManager.getInstance().getApis().resetPwdByEmail(uid, newPwd, email), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    // The throwable is turned into display text; if that text is empty, the
                    // generic reset-failed string is used, so this branch never reports an empty
                    // description.
                    String errorMessage = NetworkError.error(mContext, e);
                    mView.resetPwdResult(false, TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_reset_pwd_fail_please_try) : errorMessage);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    // The error code is ignored; the server message is shown as is, or the generic
                    // fallback when it is empty.
                    mView.resetPwdResult(false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reset_pwd_fail_please_try) : message);
                }

                @Override
                public void onNext(HttpResult httpResult, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    // The success flag and response message pass straight through, with no
                    // fallback text, unlike the two error branches.
                    mView.resetPwdResult(isSuccess, httpResult.getMESSAGE());
                }
            });
        }

        /**
         * Same flow as resetPwdByEmail, with the phone number in place of the email address.
         */
        public void resetPwdByMobile(String uid, String newPwd, String phone) {
            mView.showLoadingDialog();
            parse(AccountApiManager.getInstance().getApis().resetPwdByMobile(uid, newPwd, phone), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String errorMessage = NetworkError.error(mContext, e);
                    mView.resetPwdResult(false, TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_reset_pwd_fail_please_try) : errorMessage);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.closeLoadingDialog();
                    mView.resetPwdResult(false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reset_pwd_fail_please_try) : message);
                }

                @Override
                public void onNext(HttpResult httpResult, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    mView.resetPwdResult(isSuccess, httpResult.getMESSAGE());
                }
            });
        }
    }
}

/*
 * Changes the password by sending the current and new password through the account API and
 * reporting the outcome to the view as a success flag plus a message. A saving dialog is shown
 * before the request. Each of the three callbacks closes it before calling resetPwdResult, so the
 * dialog is dismissed on transport errors, on server-reported errors and on normal responses
 * alike.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class ChangePwdContract {

    public interface UiView extends BaseView {
        void resetPwdResult(boolean isSuccess, String message);
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        public void resetPwdByOriginPwd(String originPwd, String newPwd) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));

            parse(AccountApiManager.getInstance().getApis().resetPwdByOriginPwd(originPwd, newPwd), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String message = NetworkError.error(mContext, e);
                    // When the mapped error text is empty, a generic retry message is substituted,
                    // so the view never receives an empty failure reason from this path.
                    mView.resetPwdResult(false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reset_pwd_fail_please_try) : message);
                }

                @Override
                public void onErrorMessage(int errCode, String message) {
                    mView.closeLoadingDialog();
                    mView.resetPwdResult(false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_reset_pwd_fail_please_try) : message);
                }

                @Override
                public void onNext(HttpResult result, boolean isBizSuccess) {
                    mView.closeLoadingDialog();
                    // Success follows the server's business flag rather than the mere arrival of a
                    // response, and the server message is passed on unchanged with no fallback
                    // text.
                    mView.resetPwdResult(isBizSuccess, result.getMESSAGE());
                }
            });
        }
    }
}

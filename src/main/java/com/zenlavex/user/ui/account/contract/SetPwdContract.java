/*
 * Sets a password for an account through the verify-code reset API and then signs in with the
 * account and password. continueLogin sends no password request and only loads identity and global
 * info.
 */
package com.zenlavex.user.ui.account.contract;

import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class SetPwdContract {

    public interface UiView extends BaseAccountContract.UiView {

    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        public void setPwd(String account, String pwd) {
            parse(AccountApiManager.getInstance().getApis().verifyCodeResetPwd(account, pwd), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onErrorMessage(int errCode, String message) {
                    mView.showIconToastError(message);
                }

                @Override
                public void onNext(HttpResult result, boolean isBizSuccess) {
                    // Login starts before the success toast, and isBizSuccess is not checked, so
                    // any delivered response triggers both.
                    requestUserLogin(account, pwd);
                    mView.showToast("设置密码成功");
                }
            });
        }

        public void continueLogin() {
            getUserIdentityInfo("account");
            getGlobalInfo();
        }
    }
}

/*
 * Validates login input and runs either a password login or a verification-code login through the
 * inherited account presenter. Password login requires both fields and moves focus to the first
 * empty one. Once mErrorCount reaches three it diverts to geeTest; otherwise it delegates to
 * requestUserLogin. Code login stores the returned cookie and then either routes to the
 * set-password screen or loads identity and global info.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class LoginContract {

    public interface UiView extends BaseAccountContract.UiView {

        void requestFocusAccountEditText();

        void requestFocusPwdEditText();
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        /**
         * Account is checked before password, so with both empty only the account warning shows
         * and focus lands on the account field.
         */
        private boolean checkFrom(String account, String pwd) {

            if (TextUtils.isEmpty(account)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_account));
                mView.requestFocusAccountEditText();
                return false;
            }

            if (TextUtils.isEmpty(pwd)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_pwd));
                mView.requestFocusPwdEditText();
                return false;
            }
            return true;
        }

        public void login(String account, String pwd) {
            if (!checkFrom(account, pwd)) {
                return;
            }

            // after repeated failures a captcha check is required
            if (mErrorCount >= 3) {
                geeTest(null);
                return;
            }
            // Reached only with both fields filled and mErrorCount below three, for example with
            // two earlier failures.
            requestUserLogin(account, pwd);
        }

        public void verCodeLogin(String account, String verCode) {
            // No local validation runs on this path, so an empty account or code goes straight to
            // the API.
            mView.showLoadingDialog();
            parse(AccountApiManager.getInstance().getApis().verifyCodeLoginByAPI(account, verCode), new NetWorkCallBack<HttpResult<LoginEntity>>() {
                @Override
                public void onErrorMessage(int errCode, String message) {
                    mView.showIconToastError(message);
                }

                @Override
                public void onNext(HttpResult<LoginEntity> result, boolean isBizSuccess) {
                    // Cookie update and navigation happen only when the response carries a
                    // LoginEntity; a null result leaves the stored cookie untouched and triggers
                    // nothing further.
                    if (result.getResult() != null) {
                        // 更新登录信息
                        PmCacheHelper.getInstance().updateUserCookie(result.getResult().getPmCookie());

                        int isNeedChangePwd = result.getResult().getIsNeedChangePwd();
                        // A flag of exactly 1 opens the set-password route with the account as an
                        // extra, and any other value finishes login by loading identity and global
                        // info.
                        if (isNeedChangePwd == 1) {
                            ARouterHelper.getInstance().startActivity("/User/setPwd", "account", account);
                        } else {
                            getUserIdentityInfo("account");
                            getGlobalInfo();
                        }
                    }
                }
            });
        }
    }
}

/*
 * Validates a verification code on the recover-password screen and, once it passes the local
 * checks, hands it to the inherited email or mobile check chosen by account type.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;

public class BackPwdVerificationContract {

    public interface UiView extends BaseAccountContract.UiView {
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
        }

        /**
         * An empty code or one shorter than 6 characters stops here with a warning toast, so
         * "12345" is rejected and "123456" goes on. The account value is not checked here. Any
         * accountType other than 1 or 2 does nothing.
         */
        public void checkCode(String account, String code, int accountType) {
            if (TextUtils.isEmpty(code)) {
                mView.showIconToastWarning(mContext.getString(R.string.account_please_input_ver));
                return;
            }
            if (code.length() < 6) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_complete_ver));
                return;
            }
            // 1: email, 2: mobile
            if (accountType == 1) {
                checkValCodeByEmail(account, code);
            } else if (accountType == 2) {
                checkValCodeInMobile(account, code);
            }
        }
    }
}

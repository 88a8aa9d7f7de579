/*
 * Validates the phone registration form for the view, returning true only when every check passes;
 * no request is sent here. Each failing check shows a warning, and the checks on text fields also
 * move focus to the offending field.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.util.RegexUtils;

public class RegisterContract {

    public interface UiView extends BaseAccountContract.UiView {

        void requestFocusPhoneEditText();

        void requestFocusCodeEditText();
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        public boolean checkFrom(String phone, String verCode, boolean isCheckedRules) {

            if (TextUtils.isEmpty(phone)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_phone));
                mView.requestFocusPhoneEditText();
                return false;
            }

            // A phone must be exactly 11 characters and also pass RegexUtils' exact mobile check;
            // a 10-digit number, for example, fails the length test before the regex runs.
            if (phone.length() != 11 || !RegexUtils.isMobileExact(phone)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_effective_phone));
                mView.requestFocusPhoneEditText();
                return false;
            }

            if (TextUtils.isEmpty(verCode)) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_ver));
                mView.requestFocusCodeEditText();
                return false;
            }

            // The agreement checkbox is checked last and moves no focus, because it is not a text
            // field.
            if (!isCheckedRules) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_read_service_agreement_and_privacy_policy));
                return false;
            }
            return true;
        }
    }
}

/*
 * Presenter for binding a phone number to the current account, built on the shared account
 * presenter. checkFrom validates the inputs and moves focus to the first bad field. bindPhone
 * submits the number and code and, on success, reloads the user identity, so completion reaches
 * the view as handleGetUserInfoSuccess.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.RegexUtils;

public class BindPhoneContract {

  public static class Presenter extends BaseAccountContract.Presenter<UiView> {

    public Presenter(UiView view) {
      super(view);
    }

    /**
     * No loading dialog is shown here; success is reported only through the inherited
     * getUserIdentityInfo with "account" as the source.
     */
    public void bindPhone(String phone, String code) {
      parse(getApis().bindPhone(phone, code), new NetWorkCallBack<HttpResult<EmptyBean>>() {
        @Override
        public void onNext(HttpResult<EmptyBean> result, boolean isSuccess) {
          getUserIdentityInfo("account");
        }

        @Override
        public void onErrorMessage(int errorCode, String errorMessage) {
          mView.showIconToastError(errorMessage);
        }
      });
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, invalid phone, then empty
     * code. Each failure shows a toast, focuses the matching field and returns false.
     */
    public boolean checkFrom(String phone, String code) {
      if (TextUtils.isEmpty(phone)) {
        mView.showIconToastError(mContext.getString(R.string.toast_please_input_phone));
        mView.requestFocusInputPhoneEditText();
        return false;
      }

      // Length is checked first, so a 10-digit entry such as "1381234567" fails before
      // RegexUtils.isMobileExact is consulted.
      if (phone.length() != 11 || !RegexUtils.isMobileExact(phone)) {
        mView.showIconToastError(mContext.getString(R.string.toast_please_input_effective_phone));
        mView.requestFocusInputPhoneEditText();
        return false;
      }

      if (TextUtils.isEmpty(code)) {
        mView.showIconToastError(mContext.getString(R.string.toast_please_input_ver));
        mView.requestFocusInputSmsEditText();
        return false;
      }

      return true;
    }
  }

  public interface UiView extends BaseAccountContract.UiView {

    void requestFocusInputPhoneEditText();

    void requestFocusInputSmsEditText();
  }
}

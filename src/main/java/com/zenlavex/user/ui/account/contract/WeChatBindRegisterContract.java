/*
 * Binds a WeChat login to a phone number by registering a new account, after checking that a
 * verification code and a password were entered. The WeChat profile fields, password, unique
 * value, gender, phone and code go to appAutoRegister in one request. A returned LoginEntity has
 * its cookie stored before identity info is loaded with the "weChat" source tag. Failures show an
 * error toast.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class WeChatBindRegisterContract {

    public interface UiView extends BaseAccountContract.UiView {

        void requestFocusPwdEditText();

        void requestFocusVerCodeEditText();
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        /**
         * The code is checked before the password, and both failures use error toasts rather than
         * the warnings used by the other forms.
         */
        private boolean checkFrom(String verCodeStr, String setPwdStr) {

            if (TextUtils.isEmpty(verCodeStr)) {
                mView.showIconToastError(mContext.getString(R.string.toast_please_input_ver));
                mView.requestFocusVerCodeEditText();
                return false;
            }

            if (TextUtils.isEmpty(setPwdStr)) {
                mView.showIconToastError(mContext.getString(R.string.toast_please_set_pwd));
                mView.requestFocusPwdEditText();
                return false;
            }
            return true;
        }

        /**
         * 微信第三方登录，使用手机号绑定(注册且绑定)
         */
        public void appAutoRegister(String openId, String unionId, String accessToken, String wxNickName, String wxHeadUrl, String setPwd, String unique, String wxGender, String phone, String verCode) {
            // The argument order is swapped here, with verCode in the first slot and setPwd in the
            // second, to match checkFrom's parameters.
            if (!checkFrom(verCode, setPwd)) {
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_account_binding));
            parse(AccountApiManager.getInstance().getApis().appAutoRegister(openId, unionId, accessToken, wxNickName, wxHeadUrl, setPwd, unique, wxGender, phone, verCode), new NetWorkCallBack<HttpResult<LoginEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // Transport failures show a fixed bind-failure string instead of the mapped
                    // error text.
                    mView.showIconToastError(mContext.getString(R.string.account_bind_fail));
                }

                @Override
                public void onErrorMessage(int errCode, String message) {
                    mView.showIconToastError(message);
                }

                @Override
                public void onNext(HttpResult<LoginEntity> result, boolean isBizSuccess) {
                    // Without a LoginEntity, neither the cookie nor the identity info is touched.
                    if (result.getResult() != null) {
                        // 更新登录信息
                        PmCacheHelper.getInstance().updateUserCookie(result.getResult().getPmCookie());

                        // 获取用户身份信息
                        getUserIdentityInfo("weChat");
                    }
                }
            });
        }
    }
}

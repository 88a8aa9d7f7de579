/*
 * Binds a WeChat login to an existing email or phone using a verification code. Both public
 * methods first run checkCode, then show a binding dialog and send the WeChat profile fields with
 * the code and the contact value to the matching API. On a response the cookie is stored when a
 * LoginEntity is present. Identity info is requested with the "weChat" tag in either case.
 * Failures show error toasts.
 */
package com.zenlavex.user.ui.account.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class WeChatVerBindContract {

    public interface UiView extends BaseAccountContract.UiView {
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        /**
         * The code must be non-empty and at least 6 characters long: "12345" fails with the
         * incomplete-code warning, while a 6-character code passes. No focus is moved, because
         * this view declares no focus methods.
         */
        private boolean checkCode(String verCode){
            if (TextUtils.isEmpty(verCode)) {
                mView.showIconToastWarning(mContext.getString(R.string.account_please_input_ver));
                return false;
            }

            if (verCode.length() < 6) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_complete_ver));
                return false;
            }
            return true;
        }

        /**
         * 微信第三方登录，使用邮箱绑定
         */
        public void appAutoEmailByVer(String openId, String unionId, String accessToken, String wxNickName, String wxHeadUrl, String verCode, String email) {
            // A failed check returns silently after its warning, so no dialog is shown and no
            // request is sent.
            if(checkCode(verCode)){
                mView.showLoadingDialog(mContext.getString(R.string.loading_account_binding));
                parse(AccountApiManager.getInstance().getApis().appAutoEmailByVer(openId, unionId, accessToken, wxNickName, wxHeadUrl, verCode, email), new NetWorkCallBack<HttpResult<LoginEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show a fixed bind-failure string rather than the mapped
                        // error text.
                        mView.showIconToastError(mContext.getString(R.string.account_bind_fail));
                    }

                    @Override
                    public void onErrorMessage(int errCode, String message) {
                        mView.showIconToastError(message);
                    }

                    @Override
                    public void onNext(HttpResult<LoginEntity> result, boolean isBizSuccess) {
                        // Unlike the other bind contracts, identity info is requested here even
                        // when the result is null; only the cookie update depends on it.
                        if (result.getResult() != null) {
                            // 更新登录信息
                            PmCacheHelper.getInstance().updateUserCookie(result.getResult().getPmCookie());
                        }


                        // 获取用户身份信息
                        getUserIdentityInfo("weChat");
                    }
                });
            }
        }

        /**
         * 微信第三方登录，使用手机号绑定
         */
        public void appAutoPhoneByVer(String openId, String unionId, String accessToken, String wxNickName, String wxHeadUrl, String verCode, String phone) {
           // Same flow as the email variant, differing only in the API called and in passing the
           // phone in place of the email.
           if(checkCode(verCode)){
               mView.showLoadingDialog(mContext.getString(R.string.loading_account_binding));

               parse(AccountApiManager.getInstance().getApis().appAutoPhoneByVer(openId, unionId, accessToken, wxNickName, wxHeadUrl, verCode, phone), new NetWorkCallBack<HttpResult<LoginEntity>>() {
                   @Override
                   public void onError(Throwable e) {
                       mView.showIconToastError(mContext.getString(R.string.account_bind_fail));
                   }

                   @Override
                   public void onErrorMessage(int errCode, String message) {
                       mView.showIconToastError(message);
                   }

                   @Override
                   public void onNext(HttpResult<LoginEntity> result, boolean isBizSuccess) {
                       // Here too the cookie update needs a LoginEntity, while the identity
                       // request below runs regardless of it.
                       if (result.getResult() != null) {
                           // 更新登录信息
                           PmCacheHelper.getInstance().updateUserCookie(result.getResult().getPmCookie());
                       }

                       // 获取用户身份信息
                       getUserIdentityInfo("weChat");

                   }
               });
           }
        }
    }
}

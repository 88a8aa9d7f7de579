/*
 * Binds a WeChat login to an email account using the email and its password, with no local
 * validation before the request. A binding dialog is shown, and the WeChat profile fields go to
 * appAutoEmail together with the credentials. A LoginEntity result has its cookie stored and
 * identity info loaded with the "weChat" tag. Errors become error toasts.
 */
package com.zenlavex.user.ui.account.contract;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class WeChatPwdBindContract {

    public interface UiView extends BaseAccountContract.UiView {
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 微信第三方登录，使用邮箱绑定(注册且绑定)
         */
        public void appAutoEmail(String openId, String unionId, String accessToken, String wxNickName, String wxHeadUrl, String email, String pwd) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_account_binding));
            parse(AccountApiManager.getInstance().getApis().appAutoEmail(openId, unionId, accessToken, wxNickName, wxHeadUrl, email, pwd), new NetWorkCallBack<HttpResult<LoginEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // Every transport failure maps to the same fixed bind-failure message, so the
                    // underlying cause is not shown.
                    mView.showIconToastError(mContext.getString(R.string.account_bind_fail));
                }

                @Override
                public void onErrorMessage(int errCode, String message) {
                    mView.showIconToastError(message);
                }

                @Override
                public void onNext(HttpResult<LoginEntity> result, boolean isBizSuccess) {
                    // A null result skips both the cookie update and the identity request, so this
                    // path makes no further call to the view.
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

package com.zenlavex.testing;

import android.util.Base64;

import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.http.response.HttpResult;

/** Logs a user of the stand-in server's data in through the app's own login request and stores the login as the app does. */
public final class Login {

    private Login() {
    }

    public static void as(String account, String password) {
        TestServer.get();
        HttpResult<LoginEntity> login = AccountApiManager.getInstance().getApis()
                .login(account, Base64.encodeToString(password.getBytes(), Base64.DEFAULT)).blockingFirst();
        if (login.CODE != 200) {
            throw new AssertionError("login refused: " + login.getMESSAGE());
        }
        PmCacheHelper.getInstance().updateUserCookie(login.getResult().getPmCookie());
        PmCacheHelper.getInstance().updateUserInfo(UserApiManager.getInstance().getApis().userIdentityInfo().blockingFirst().getResult());
    }
}

package com.zenlavex.testing;

import android.util.Base64;

import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.helper.cache.PmCacheHelper;

/** Logs a user of the stand-in server's data in through the app's own login and identity requests. */
public final class TestLogin {
    private TestLogin() {
    }

    public static void as(String account, String password) {
        PmCacheHelper.getInstance().updateUserCookie(AccountApiManager.getInstance().getApis()
                .login(account, Base64.encodeToString(password.getBytes(), Base64.DEFAULT)).blockingFirst().getResult().getPmCookie());
        PmCacheHelper.getInstance().updateUserInfo(UserApiManager.getInstance().getApis().userIdentityInfo().blockingFirst().getResult());
    }
}

/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    /** The UIKit's context; nothing initialises the UIKit here, so there is none. */
    public static Context getContext() {
        return null;
    }

    /** Logs the account in (any account with a token is accepted here). */
    public static void doLogin(LoginInfo info, RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info.getAccount() == null || info.getToken() == null) {
                callback.onFailed(302);
            } else {
                AuthService.login(info);
                callback.onSuccess(info);
            }
        });
    }
}

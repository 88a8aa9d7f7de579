/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls. A chat room kept in memory for the run.
 */
package com.netease.nimlib.sdk.auth;

/** The account logged in to the instant messaging service (NimUIKit.doLogin). */
public class AuthService {
    private static String sAccount;

    public static String account() {
        return sAccount;
    }

    public static void login(LoginInfo info) {
        sAccount = info.getAccount();
    }
}

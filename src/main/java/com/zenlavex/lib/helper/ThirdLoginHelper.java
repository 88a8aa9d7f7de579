/*
 * Wraps one ShareSDK platform to fetch the signed-in user's profile and turns ShareSDK's three
 * outcome callbacks into a single listener call. Callers set the platform name and the listener,
 * then call login. The listener receives the platform name together with either success and the
 * profile map, or failure and a Chinese message.
 */
package com.zenlavex.lib.helper;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Sign-in with a third-party account (ShareSDK): the platform's user data (openid, unionid,
 * nickname, headimgurl ...) on success, the reason otherwise.
 */
public class ThirdLoginHelper implements PlatformActionListener {

    public interface OnLoginListener {
        void onLogin(boolean isSuccess, String errorMsg, String platform, HashMap<String, Object> res);
    }

    private String mPlatform;
    private OnLoginListener mListener;

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setOnLoginListener(OnLoginListener listener) {
        mListener = listener;
    }

    public void login(Context context) {
        // An unknown platform name reports failure at once, without reaching ShareSDK.
        Platform platform = ShareSDK.getPlatform(mPlatform);
        if (platform == null) {
            notifyResult(false, "不支持的登录方式", null);
            return;
        }
        platform.setPlatformActionListener(this);
        // showUser(null) asks for the current account's user info, and the outcome arrives in
        // onComplete, onError or onCancel.
        platform.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        notifyResult(true, null, res);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        notifyResult(false, "登录失败", null);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        notifyResult(false, "已取消登录", null);
    }

    private void notifyResult(boolean isSuccess, String errorMsg, HashMap<String, Object> res) {
        // With no listener set, results are dropped.
        if (mListener != null) {
            mListener.onLogin(isSuccess, errorMsg, mPlatform, res);
        }
    }
}

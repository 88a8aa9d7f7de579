/*
 * Thin static wrapper over the Umeng analytics SDK. preInit can run before the user accepts the
 * privacy terms and init only after that. The page, event and account calls then pass straight
 * through to MobclickAgent.
 */
package com.zenlavex.common.helper.share;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计：预初始化（同意隐私协议前）、初始化（同意后）、页面与事件统计、账号统计
 */
public class UMengHelper {
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String UMENG_CHANNEL = "official";

    /**
     * 预初始化，不采集信息
     */
    public static void preInit(Context context) {
        // Runs the SDK's pre-initialisation with the same key and channel that init uses later.
        UMConfigure.preInit(context, UMENG_APPKEY, UMENG_CHANNEL);
    }

    /**
     * 用户同意隐私协议后正式初始化
     */
    public static void init(Context context) {
        // Registers the app as a phone device type, with the same key and channel as preInit.
        UMConfigure.init(context, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Call this in pairs with onPageEnd, using the same page name, so the SDK can time the page.
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 账号登录统计
     *
     * @param provider 登录来源，自有账号传null
     * @param uid      用户ID
     */
    public static void onProfileSignIn(String provider, String uid) {
        // A null provider marks the app's own account, so the single-argument overload is used.
        // Any other value is passed to the SDK as the login source.
        if (provider == null) {
            MobclickAgent.onProfileSignIn(uid);
        } else {
            MobclickAgent.onProfileSignIn(provider, uid);
        }
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}

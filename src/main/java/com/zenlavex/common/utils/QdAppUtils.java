/*
 * Gates features on the login state read from PmCacheHelper and opens the login screen when the
 * user is not signed in. On sign-out it tears down login state across the cache, analytics, the
 * event bus, web cookies and the floating player.
 */
package com.zenlavex.common.utils;

import android.webkit.CookieManager;

import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.widget.CustomToast;

public class QdAppUtils {

    /**
     * Same as checkLogin(true), so the not-signed-in toast is shown as well as the login screen.
     */
    public static boolean checkLogin() {
        return checkLogin(true);
    }

    public static boolean checkLogin(boolean isToastMsg) {
        if (PmCacheHelper.getInstance().isUserLogin()) {
            return true;
        } else {
            // Opens the login screen before the optional toast, and the method still returns false
            // to its caller.
            isLogin(true);
            if (isToastMsg) {
                CustomToast.showShort(BaseApp.getInstance().getString(R.string.toast_not_signed_in_please_sign_in_first));
            }
        }
        return false;
    }

    public static boolean isLogin(boolean isNeedLogin) {
        if (PmCacheHelper.getInstance().isUserLogin()) {
            return true;
        }

        if (isNeedLogin) {
            // Opens the login route with the extra from set to fromOther.
            ARouterHelper.getInstance().startActivity("/App/DefaultLogin", "from", "fromOther");
        }

        return false;
    }

    public static void reSetLoginOut() {
        PmCacheHelper.getInstance().updateGlobalConfig(null);
        // Reads the uid before userLogout below removes the user info; when none is stored the
        // event carries 0.
        RxBus.getInstance().post(new ResetAliasTagsEvent(2, PmCacheHelper.getInstance().getUserInfo() != null ? PmCacheHelper.getInstance().getUserInfo().getUid() : 0));
        PmCacheHelper.getInstance().userLogout();
        UMengHelper.onProfileSignOff();
        RxBus.getInstance().post(new UserStatusChangedEvent(false));
        // Removes persistent and session web cookies, then flush writes the removal to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().removeSessionCookie();//删除session Cookies
        CookieManager.getInstance().flush();
        if (FloatPlayManager.getInstance().getNowPlayInfo() != null) {
            FloatPlayManager.getInstance().clearPlayAndData(true);
        }
    }

    /**
     * True inside a half-open window: the start time is included and the end time excluded.
     */
    public static boolean isSpringFestivalTime() {
        return System.currentTimeMillis() >= Configs.NEW_YEAR_START_TIME && System.currentTimeMillis() < Configs.NEW_YEAR_END_TIME;
    }
}

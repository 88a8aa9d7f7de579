/*
 * A static entry point taking a login listener, an auto-login flag, a source tag, a token and
 * extras.
 */
package com.zenlavex.common.helper;

import java.util.Map;

public final class ThirdLoginStarter {
   
    public static void startLogin(ThirdLoginHelper.OnLoginListener listener, boolean autoLogin, String fromFlag, String accessToken, Map extras) {
    }
   
}

package com.zenlavex.common.event.user;

/**
 * 登录态失效: a reply carried a token error (400, 401 or 50217). The top page shows
 * tokenInvalidTips; 401 leads back to the main page, the other codes to the login page.
 */
public class TokenInvalidEvent {

    public int tokenInvalidCode;
    public String tokenInvalidTips;

    public TokenInvalidEvent(int tokenInvalidCode, String tokenInvalidTips) {
        this.tokenInvalidCode = tokenInvalidCode;
        this.tokenInvalidTips = tokenInvalidTips;
    }
}

/*
 * Carries a login response: a display name, a flag for a forced password change, a mobile number
 * and a nested bean with the access token pair. Gson's SerializedName maps the hyphenated key
 * PM-Cookie and the upper-case token keys onto legal Java field names.
 */
package com.zenlavex.common.entity.user.account;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.lib_base.entity.AppEntity;

public class LoginEntity extends AppEntity {

    private String cName;
    /**
     * Kept as an int, not a boolean, so callers compare it to a number; unset it is 0.
     */
    private int isNeedChangePwd;
    private String mobile;
    @SerializedName("PM-Cookie")
    private PMCookieBean pmCookie;

    public int getIsNeedChangePwd() {
        return isNeedChangePwd;
    }

    public String getMobile() {
        return mobile;
    }

    public PMCookieBean getPmCookie() {
        return pmCookie;
    }

    public String getcName() {
        return cName;
    }

    public void setIsNeedChangePwd(int isNeedChangePwd) {
        this.isNeedChangePwd = isNeedChangePwd;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPmCookie(PMCookieBean pmCookie) {
        this.pmCookie = pmCookie;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public static class PMCookieBean extends AppEntity{

        @SerializedName("COMMON_ACCESS_TOKEN")
        private String token;
        @SerializedName("COMMON_ACCESS_TOKEN_SECRET")
        private String tokenSecret;

        public String getToken() {
            return token;
        }

        public String getTokenSecret() {
            return tokenSecret;
        }

        public void setToken(String token)
        {
            this.token = token;
        }

        public void setTokenSecret(String tokenSecret) {
            this.tokenSecret = tokenSecret;
        }

        @Override
        public String toString() {
            // Joins token and secret with a newline; a null part prints as the text null, so a
            // missing secret gives the token, a newline, then null.
            return getToken() + "\n" + getTokenSecret();
        }
    }
}

/*
 * String constants naming WeChat data keys; WE_CHAT_NAME maps to nickname and AVATAR to
 * headimgurl.
 */
package com.zenlavex.user.constant;

public class WeChatKeys {

    public final static String ASSESS_TOKEN = "token";

    public final static String OPENID = "openid";

    public final static String WE_CHAT_NAME = "nickname";

    public final static String AVATAR = "headimgurl";

    public final static String UNIONID = "unionid";

}

/*
 * Gathers share platform names into string constants, so callers can pass these strings instead of
 * referring to each platform class. The class holds only constants, and its private constructor
 * stops it from being instantiated.
 */
package com.zenlavex.startschool.cons;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Share targets: the ShareSDK platform names ShareHelper shares to.
 */
public final class Types {

    /**
     * Each value is read from the NAME field of its platform class when Types is initialised.
     */
    public static final String SHARE_PLAT_WEIXIN = Wechat.NAME;
    public static final String SHARE_PLAT_WEIXIN_CIRCLE = WechatMoments.NAME;
    public static final String SHARE_PLAT_WEIBO = SinaWeibo.NAME;
    public static final String SHARE_PLAT_QQ = QQ.NAME;
    public static final String SHARE_PLAT_QZON = QZone.NAME;

    private Types() {
    }
}

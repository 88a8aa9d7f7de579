/*
 * Builds ShareSDK share parameters for a platform name and hands them to that platform's share
 * call, with the outcome reported through the caller's listener. shareImage sends only an image
 * URL; share sends title, text, link and image, first filling empty inputs with fixed defaults.
 * Both initialize MobSDK with the given context on every call before looking up the platform. A
 * name matching none of the five recognized platform NAME constants leaves params null, so nothing
 * is shared and the listener is not attached.
 */
package com.zenlavex.lib.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.zenlavex.lib_base.util.LogUtils;

/**
 * 分享助手类
 */
public class ShareHelper {


    public static void shareImage(Context context, String plat,
                                  String imageUrl,
                                  PlatformActionListener listener) {
        LogUtils.d("share plat : " + plat);

        // Stays null unless plat equals one of the five platform NAME constants below.
        Platform.ShareParams params = null;
        MobSDK.init(context);
        if (SinaWeibo.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;
        } else if (Wechat.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            // Only the Wechat and WechatMoments branches set an explicit image share type; the
            // other branches set just the image URL.
            paramsTmp.setShareType(Platform.SHARE_IMAGE);
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;

        } else if (WechatMoments.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            paramsTmp.setShareType(Platform.SHARE_IMAGE);
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;

        } else if (QZone.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;

        } else if (QQ.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;
        }

        try {
            Platform platform = ShareSDK.getPlatform(plat);
            // Sharing starts only when both the platform lookup and params are non-null; any
            // exception from the lookup or share is printed and swallowed, so the caller is not
            // told of it.
            if (platform != null && params != null) {
                platform.setPlatformActionListener(listener);
                platform.share(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享事件
     *
     * @param context
     * @param plat
     * @param shareTitle
     * @param info
     * @param linkUrl
     * @param imageUrl
     * @param listener
     */
    public static void share(Context context, String plat, String shareTitle,
                             String info, String linkUrl, String imageUrl,
                             PlatformActionListener listener) {

        // Null title and info become empty strings so the String.format text and the setters below
        // get no null; empty values are kept as they are.
        if (shareTitle == null) {
            shareTitle = "";
        }
        if (info == null) {
            info = "";
        }

        // Unlike title and info, an empty or null link falls back to a fixed site URL, and an
        // empty image URL to a fixed image below.
        if (TextUtils.isEmpty(linkUrl)) {
            linkUrl = "https://www.site.example/";
        }

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://image.site.example/wp-files/2015/12/footer-logo.png";
        }

        LogUtils.d("share plat : " + plat);

        MobSDK.init(context);

        Platform.ShareParams params = null;

        if (SinaWeibo.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            // This branch gets a single text field, so title, info and link are joined: for title
            // "Sale", info "Half off" and link L the text is 【Sale】, a blank line, Half off, then
            // L on its own line.
            paramsTmp.setText(String.format("【%s】\n\n%s\n%s", shareTitle, info, linkUrl));
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;
        } else if (Wechat.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            // The Wechat and WechatMoments branches share as a web page and carry the link in
            // setUrl, while the QZone and QQ branches put it in setTitleUrl.
            paramsTmp.setShareType(Platform.SHARE_WEBPAGE);
            paramsTmp.setTitle(shareTitle);
            paramsTmp.setText(info);
            paramsTmp.setUrl(linkUrl);
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;

        } else if (WechatMoments.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            paramsTmp.setShareType(Platform.SHARE_WEBPAGE);
            paramsTmp.setTitle(shareTitle);
            paramsTmp.setText(info);
            paramsTmp.setUrl(linkUrl);
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;

        } else if (QZone.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            paramsTmp.setTitle(shareTitle);
            // The link goes into the title URL here; the QZone branch alone also sets a fixed site
            // name and site URL.
            paramsTmp.setTitleUrl(linkUrl);
            paramsTmp.setText(info);
            paramsTmp.setImageUrl(imageUrl);
            paramsTmp.setSite("示例站点");
            paramsTmp.setSiteUrl("https://www.site.example/");
            params = paramsTmp;

        } else if (QQ.NAME.equals(plat)) {
            Platform.ShareParams paramsTmp = new Platform.ShareParams();
            paramsTmp.setTitle(shareTitle);
            paramsTmp.setTitleUrl(linkUrl);
            paramsTmp.setText(info);
            paramsTmp.setImageUrl(imageUrl);
            params = paramsTmp;
        }

        try {
            // Same guard as in shareImage: no platform or no params means nothing is shared, and
            // exceptions are printed, not rethrown.
            Platform platform = ShareSDK.getPlatform(plat);
            if (platform != null && params != null) {
                platform.setPlatformActionListener(listener);
                platform.share(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

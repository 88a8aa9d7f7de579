/*
 * Holds the codes that are written as values into event-tracking data. Each nested annotation type
 * is only a namespace for constants; its fields are implicitly public static final, so each int or
 * String value is a compile-time constant copied into the code that uses it. The annotations use
 * SOURCE retention, so they do not exist at runtime. Several groups give the values listed in the
 * DataKey comments, such as Cs for consult_type, ShareStyle for share_style, ScheduleReminderScene
 * and CertificateType. NetworkType is the only group that holds strings.
 */
package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据在追踪过程中，使用的数据
 */
public class DataType {

    /**
     * 老师咨询方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Cs {

        /**
         * 53客服
         */
        int WS_KF = 0;

        /**
         * qq群
         */
        int QQ_CHAT = 1;

        /**
         * 微信群
         */
        int WE_CHAT = 2;
    }

    /**
     * 分享样式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareStyle {

        /**
         * 链接
         */
        int LINK = 0;

        /**
         * 海报
         */
        int POSTER = 1;
    }

    /**
     * 分享通道
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareChannel {

        /**
         * The channel codes start at 11, not 0, and follow the 11–17 numbering in the
         * share_channel comment in DataKey: WECHAT_FRIEND is 11 and EVER_NOTE is 17.
         */
        int WECHAT_FRIEND = 11;

        int WECHAT_MOMENTS = 12;

        int WECHAT_FAVORITE = 13;

        int QQ = 14;

        int QQ_ZONE = 15;

        int WEIBO = 16;

        int EVER_NOTE = 17;

        /**
         * COPY and SAVE use 100 and 101, which are outside the 11–17 list in the share_channel
         * comment.
         */
        int COPY = 100;

        int SAVE = 101;
    }


    /**
     * 提醒场景
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleReminderScene {
        /**
         * 课程直播
         */
        int COURSE_LIVE = 0;

        /**
         * 任务推送
         */
        int CLS_TASK = 1;

        /**
         * 问答直播
         */
        int CLS_QA_LIVE = 2;
    }

    /**
     * 网络类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {

        /**
         * WiFi
         */
        String WiFi = "WiFi";

        /**
         * 蜂窝网络
         */
        String Cellular = "Cellular";

        /**
         * 无网络
         */
        String Non = "Non";
    }

    /**
     * 支付方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayChannel {

        /**
         * The pay channels are numbered 0, 1 and 2. DataKey has no key whose comment lists these
         * codes.
         */
        int WECHAT_PAY = 0;

        int ALI_PAY = 1;

        int ANT_PAY = 2;
    }


    /**
     *  证书类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CertificateType {

        /**
         * 毕业证书
         */
        int CLS_GRADUATION_CERTIFICATE = 0;

        /**
         * 学习成果证书
         */
        int LEARN_PLAN_HONOR_CERTIFICATE = 1;
    }

    /**
     *  播放器类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerType {

        /**
         * 免费播放器
         */
        int PLAYER_FREE = 0;

        /**
         * polyv 播放器
         */
        int PLAYER_POLYV = 1;

    }

}

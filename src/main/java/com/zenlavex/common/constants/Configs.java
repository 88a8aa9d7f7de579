/*
 * Holds two fixed epoch-millisecond bounds and a set of web addresses. Each address joins a server
 * base, read from a system property, with a fixed path. The TO_ constants end in a query key, so
 * callers append the value.
 */
package com.zenlavex.common.constants;

/**
 * 描述：配置项（网页地址、活动时间）
 */
public class Configs {

    /**
     * 春节活动时间（毫秒，含开始、不含结束）：期间"我的"页换用春节样式
     */
    public static final long NEW_YEAR_START_TIME = 1642953600000L; // 2022-01-24 00:00 +08:00
    public static final long NEW_YEAR_END_TIME = 1644940800000L;   // 2022-02-16 00:00 +08:00

    /**
     * 网页地址。服务地址来自系统属性 startschool.server（如 http://127.0.0.1:41234，不带末尾斜杠），
     * 网页在其下（路径如 /page/...、/order/...）。以 TO_ 开头的是前缀，后接 id 及其余参数。
     */
    public static final class LINK {

        /**
         * Read once, when LINK is first initialized. The property must be set before any LINK
         * constant is first used, and later changes leave every address as it was.
         */
        private static final String WEB = System.getProperty("startschool.server", "");

        /**
         * 开通会员
         */
        public static final String MEMBER_URL = WEB + "/page/member/index.html";
        /**
         * 会员订单页，后接会员等级
         */
        public static final String TO_MEMBER_ORDER = WEB + "/order/member/pay.html?memLevelId=";
        /**
         * 课程订单页，后接加密后的课程 id
         */
        public static final String TO_COURSE_ORDER = WEB + "/order/course/pay.html?courseId=";
        /**
         * 课程包订单页，后接加密后的课程包 id
         */
        public static final String TO_PACKAGE_ORDER = WEB + "/order/package/pay.html?packageId=";
        /**
         * 往届大会直播回放
         */
        public static final String LIVE_PACK_LIST = WEB + "/page/live/pack/list.html";
        /**
         * 关于我们
         */
        public static final String ABOUT_US = WEB + "/page/aboutUs.html";
        /**
         * 第三方SDK共享清单
         */
        public static final String SDK_INFO = WEB + "/page/agreement/sdkInfo.html";
        /**
         * 个人信息明示清单
         */
        public static final String USER_INFO = WEB + "/page/agreement/userInfo.html";
    }
}

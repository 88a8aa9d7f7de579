package com.zenlavex.startschool;

/**
 * Each permission is the package prefix plus a suffix, e.g.
 * com.zenlavex.startschool.permission.RECEIVE_MSG.
 */
public final class Manifest {
    public static final class permission {
        private static final String PACKAGE_NAME = "com.zenlavex.startschool.permission";

        /**
         * 极光推送消息权限
         */
        public static final String JPUSH_MESSAGE = PACKAGE_NAME + ".JPUSH_MESSAGE";

        /**
         * 接收消息权限
         */
        public static final String RECEIVE_MSG = PACKAGE_NAME + ".RECEIVE_MSG";
    }
}

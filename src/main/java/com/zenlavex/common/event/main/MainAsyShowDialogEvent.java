/*
 * Immutable event naming which home-screen dialog to show asynchronously. The type is set once in
 * the constructor and read through getShowDialogType.
 */
package com.zenlavex.common.event.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页 异步弹窗提示的 事件
 */

public class MainAsyShowDialogEvent {


    /**
     *  弹窗类型
     */
    private final int showDialogType;


    /**
     * 项目中弹窗提示类型
     */
    public MainAsyShowDialogEvent(@MainDialogEvent int param_show_type) {
        showDialogType = param_show_type;
    }

    public int getShowDialogType() {
        return showDialogType;
    }

    /**
     * Source-only marker listing dialog codes 1 to 4. It is dropped after compilation, so the
     * constructor accepts any int at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainDialogEvent {

        /**
         *  隐私政策 提示
         */
        int CHECK_PRIVACY_POLICY = 1;


        /**
         * 首页弹窗提示
         */
        int CHECK_MAIN_POP = 2;

        /**
         * 首页弹窗提示  --> 通知开关提示
         */
        int CHECK_NOTIFICATION_SWITCH = 3;

        /**
         * 首页弹窗提示 --> 启动次数检查
         */
        int CHECK_START_UP_COUNT = 4;

    }
}

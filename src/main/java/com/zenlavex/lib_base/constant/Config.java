package com.zenlavex.lib_base.constant;

public class Config {

    //当release前，这里要改为false
    public static final boolean IS_DEV = false;  // true: dev false: prod  版本类型
    public static final int LogLevel = 65284;
    /**
     * Not final, unlike IS_DEV, so it can change at runtime.
     */
    public static boolean IS_DEBUG = false;  // true: debug  false: profile 环境变化
    public static final boolean SHOW_SPLASH = false;
    public static boolean isOpenDoraemonKit = false;  //打开哆啦A梦

}

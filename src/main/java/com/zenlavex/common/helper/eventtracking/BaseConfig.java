package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * event tracking生成配置
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BaseConfig {

    /**
     * 客户端类型 App
     */
    String CLIENT_TYPE = "App";

    /**
     * OS类型 Android
     */
    String OS_TYPE = "Android";

    /**
     * ET版本号
     */
    String ET_VERSION = "2.9";

    /**
     * 来源
     */
    String APP_SOURCE = "qidian-app";
}

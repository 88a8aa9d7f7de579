/*
 * Each collector returns a piece of crash-log text. CRASH_INFO_MAP is a single static map shared
 * by all of them.
 */
package com.zenlavex.common.helper.crashlog.data;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 崩溃日志的一项信息采集
 */
public interface ICollector {
    /**
     * 采集时使用的信息表，每次采集前清空
     */
    Map<String, String> CRASH_INFO_MAP = new HashMap<>();

    String collectInfo(Context context);
}

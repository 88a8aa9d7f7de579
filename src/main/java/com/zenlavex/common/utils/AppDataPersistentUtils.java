package com.zenlavex.common.utils;

/**
 * @des app数据持久化工具
 */
public class AppDataPersistentUtils {
}

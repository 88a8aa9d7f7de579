/*
 * Caches strings and JSON-serialised objects as small files, each holding a JSON CacheDataBean
 * that wraps the payload together with its save time in seconds. Writes go through cacheFile,
 * which stamps the current time; reads go through getCacheString(File), which discards and deletes
 * an entry older than one week. Files live under AppRuntime.PATH_DEF_CACHE, named by the MD5 of a
 * caller key, or of the class simple name for type-keyed objects. The object methods convert to
 * and from JSON with JsonHelper.
 */
package com.zenlavex.base.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.base.AppRuntime;
import com.zenlavex.lib_base.entity.AppEntity;
import com.zenlavex.base.utils.EncryptUtils;
import com.zenlavex.base.utils.IoUtils;
import com.zenlavex.lib.helper.JsonHelper;
import com.zenlavex.lib_base.util.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 信息缓存管理器
 */
public class DataCacheManager {
    /**
     * 缓存超时时间 一周
     */
    public final static long CACHE_EXPIRATATION_TIME = 60 * 60 * 24 * 7;

    /**
     * Static helpers only; no instances are made.
     */
    private DataCacheManager() {

    }

    /**
     * 说明: 根据类型存储对象
     *
     * @param ctx ctx
     * @param obj obj
     */
    public static <T> boolean cacheObject(Context ctx, T obj) {
        // A null object writes nothing and reports false.
        if (obj == null) {
            return false;
        }
        // Keyed by the class simple name, so classes with the same simple name in different
        // packages share one cache file.
        File file = DataCacheManager.getCacheFile(ctx, obj.getClass());

        return DataCacheManager.cacheFile(file, JsonHelper.toJSONString(obj));
    }

    /**
     * 说明: 根据文件名存储
     *
     * @param ctx      ctx
     * @param fileName fileName
     * @param obj      obj
     */
    public static <T> boolean cacheObject(Context ctx, String fileName, T obj) {
        if (obj == null) {
            return false;
        }
        File file = DataCacheManager.getCacheFile(ctx, fileName);

        return DataCacheManager.cacheFile(file, JsonHelper.toJSONString(obj));
    }

    /**
     * 说明: 根据类型获取对象
     *
     * @param ctx ctx
     * @param cla cla
     * @return 返回对象
     */
    public static <T> T getCacheObject(Context ctx, Class<T> cla) {
        File file = DataCacheManager.getCacheFile(ctx, cla);
        CacheDataBean cacheDataBean = DataCacheManager.getCacheString(file);
        // A missing, expired or unreadable entry is parsed from an empty string.
        String jsonString = cacheDataBean == null ? "" : cacheDataBean.cacheString;

        return JsonHelper.parseObject(jsonString, cla);
    }

    /**
     * 说明: 根据文件名获取对象
     *
     * @param ctx      ctx
     * @param fileName fileName
     * @param cla      cla
     * @return 返回对象
     */
    public static <T> T getCacheObject(Context ctx, String fileName, Class<T> cla) {
        CacheDataBean cacheDataBean = DataCacheManager.getCacheString(ctx, fileName);
        String jsonString = cacheDataBean == null ? "" : cacheDataBean.cacheString;

        return JsonHelper.parseObject(jsonString, cla);
    }

    /**
     * 说明: 根据文件名缓存字符串
     *
     * @param ctx       ctx
     * @param fileName  fileName
     * @param cacheData cacheData
     * @return 是否缓存成功
     */
    public static boolean cacheString(Context ctx, String fileName, String cacheData) {
        File file = DataCacheManager.getCacheFile(ctx, fileName);

        return DataCacheManager.cacheFile(file, cacheData);
    }

    /**
     * 说明: 根据文件名获取字符串
     *
     * @param ctx      ctx
     * @param fileName fileName
     * @return 返回对象
     */
    public static CacheDataBean getCacheString(Context ctx, String fileName) {
        File file = DataCacheManager.getCacheFile(ctx, fileName);
        return DataCacheManager.getCacheString(file);
    }

    /**
     * 说明: 根据文件获取CacheDataBean
     *
     * @param file file
     * @return 返回对象
     */
    public static CacheDataBean getCacheString(File file) {
        CacheDataBean res = null;
        if ((file != null) && file.exists()) {
            try {
                String jsonStr = IoUtils.readFile(file);

                res = JsonHelper.parseObject(jsonStr, CacheDataBean.class);

                // Expired entries are deleted when read, so the next lookup finds no file and
                // skips parsing.
                if (res.isExpiration()) {
                    res = null;
                    file.delete();
                }
            } catch (Exception e) {
                // Any failure while reading or parsing is logged and treated as a miss.
                LogUtils.d(e.getMessage());
                res = null;
            }
        }
        return res;
    }

    /**
     * 说明: 缓存到文件
     *
     * @param file  file
     * @param cacher cacher
     * @return 是否缓存成功
     */
    public static boolean cacheFile(File file, String cacher) {
        // Each save wraps the text in a fresh bean, so rewriting a key restarts its one-week
        // lifetime; the result is false only when building or saving the JSON throws.
        boolean res = true;
        try {
            CacheDataBean cacheDataBean = new CacheDataBean();

            cacheDataBean.setCacheString(cacher);

            IoUtils.saveFile(file, JsonHelper.toJSONString(cacheDataBean));
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            res = false;
        }
        return res;
    }

    /**
     * 说明: 获取缓存文件
     *
     * @param ctx ctx
     * @param clz clz
     * @return 返回对象
     */
    public static File getCacheFile(Context ctx, Class<?> clz) {
        // The simple name is hashed here and then hashed again by getCacheFile(Context, String).
        String fileName = EncryptUtils.md5(clz.getSimpleName());
        return getCacheFile(ctx, fileName);
    }

    /**
     * 说明: 获取缓存文件
     *
     * @param ctx      ctx
     * @param fileName fileName
     * @return 返回对象
     */
    public static File getCacheFile(Context ctx, String fileName) {
        String cachePath = AppRuntime.PATH_DEF_CACHE;
        // When the cache path is not yet set, AppRuntime is asked to initialise it and the field
        // is read again.
        if (TextUtils.isEmpty(cachePath)) {
            AppRuntime.initCachePath(ctx);
            cachePath = AppRuntime.PATH_DEF_CACHE;
        }
        // The file is named by the MD5 of the key, not the key itself, so a caller must pass the
        // same key string to find an entry again.
        return new File(cachePath + File.separator + EncryptUtils.md5(fileName));
    }

    /**
     * 说明: 1、获取CacheDataBean，
     * 2、判断缓存时间是否过期，
     * 3、获取缓存的字符串
     */
    public static class CacheDataBean extends AppEntity {
        protected String cacheString;
        /**
         * Seconds since the epoch, set when the bean is constructed; isExpiration and
         * getCacheTimeStr both read it as seconds.
         */
        protected long cacheTime = System.currentTimeMillis() / 1000;
        private static SimpleDateFormat mFormat;

        public boolean isExpiration() {
            // Expired only when strictly more than 604800 seconds have passed: saved at 1,000,000,
            // it is still valid at 1,604,800 and expired at 1,604,801.
            return ((System.currentTimeMillis() / 1000) - cacheTime) > CACHE_EXPIRATATION_TIME;
        }

        @SuppressLint("SimpleDateFormat")
        public String getCacheTimeStr() {
            String res;
            // The formatter is created on first use and then shared by every bean.
            if (mFormat == null) {
                mFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            }
            // cacheTime is multiplied by 1000 because Date takes milliseconds; the result is a
            // fixed label followed by the formatted time.
            res = "上次刷新：" + mFormat.format(new Date(cacheTime * 1000));
            return res;
        }

        public String getCacheString() {
            return cacheString;
        }

        public long getCacheTime() {
            return cacheTime;
        }

        public void setCacheTime(long cacheTime) {
            this.cacheTime = cacheTime;
        }

        public void setCacheString(String cacheString) {
            this.cacheString = cacheString;
        }
    }
}

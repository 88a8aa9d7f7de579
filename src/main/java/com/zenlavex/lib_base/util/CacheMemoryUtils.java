/*
 * Keeps named in-memory key-value caches with optional per-entry expiry, each bounded by an
 * androidx LruCache that drops the least recently used entry when full. getInstance hands out one
 * shared instance per name from a static map, and maxCount only takes effect when that name is
 * first created. put wraps each value with its deadline, and get checks it, removing an expired
 * entry when it is read rather than in the background.
 */
package com.zenlavex.lib_base.util;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述： <Br>内存缓存工具类<br>
 * 1.get();<br>
 * 2.getInstance();<br>
 * 3.put();<br>
 * 4.remove();<br>
 * 5.clear();<br>
 * 6.getCacheCount();<br>
 * 7.CacheValue;<br>
 */

public class CacheMemoryUtils {

    private static int DEFAULT_MAX_COUNT = 256;

    private static Map<String, CacheMemoryUtils> CACHE_MAP = new ConcurrentHashMap<>();

    private LruCache<String, CacheValue> cache;

    private String cacheName;

    private CacheMemoryUtils(String cacheName, LruCache<String, CacheValue> cache) {
        this.cacheName = cacheName;
        this.cache = cache;
    }

    public static CacheMemoryUtils getInstance() {
        return getInstance(DEFAULT_MAX_COUNT);
    }

    /**
     * 通过保存的个数
     * @param maxCount
     */
    public static CacheMemoryUtils getInstance(int maxCount) {
        // The count doubles as the name, so getInstance(100) and getInstance("100", 100) return
        // the same cache.
        return getInstance(String.valueOf(maxCount), maxCount);
    }

    /**
     * 通过名称和保存的个数创建缓存对象
     * @param cacheName
     * @param maxCount
     */
    public static CacheMemoryUtils getInstance(String cacheName, int maxCount) {
        CacheMemoryUtils cacheMemoryUtils = CACHE_MAP.get(cacheName);
        if (cacheMemoryUtils == null) {
            // The second lookup inside the lock stops two threads from each creating and storing a
            // cache under the same name.
            synchronized (CacheMemoryUtils.class) {
                cacheMemoryUtils = CACHE_MAP.get(cacheName);
                if (cacheMemoryUtils == null) {
                    // With LruCache's default size of one per entry, maxCount is the number of
                    // entries kept.
                    cacheMemoryUtils = new CacheMemoryUtils(cacheName, new LruCache<String, CacheValue>(maxCount));
                    CACHE_MAP.put(cacheName, cacheMemoryUtils);
                }
            }
        }
        return cacheMemoryUtils;
    }

    /**
     * 保存数据
     * @param key 保存key
     * @param value 数据
     */
    public void put(@NonNull String key, Object value) {
        put(key, value, -1);
    }

    /**
     * 保存数据
     * @param key
     * @param expire 过期秒数，小于0表示不过期
     */
    public void put(@NonNull String key, Object value, int expire) {
        // Null values are never stored, so a get that returns the default means the key is absent
        // or expired.
        if (value == null) {
            return;
        }
        // Seconds become an absolute millisecond deadline, so expire 30 gives now + 30000. The
        // value -1 marks an entry with no expiry.
        long expireTime = expire < 0 ? -1 : (System.currentTimeMillis() + 1000L * expire);
        cache.put(key, new CacheValue(expireTime, value));
    }

    /**
     * 获取数据
     * @param key
     */
    public <T> T get(@NonNull String key) {
        return get(key, null);
    }

    /**
     * 获取数据
     * @param key
     * @param defaultValue
     */
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull String key, T defaultValue) {
        CacheValue cacheValue = cache.get(key);
        if (cacheValue == null) {
            return defaultValue;
        }

        // An entry stays valid up to and including its deadline millisecond. After that it is
        // removed, so later calls also miss.
        if (cacheValue.expireTime == -1 || cacheValue.expireTime >= System.currentTimeMillis()) {
            return (T) cacheValue.value;
        } else {
            cache.remove(key);
            return defaultValue;
        }
    }

    /**
     * 移除对象
     * @param key
     */
    public Object remove(@NonNull String key) {
        CacheValue remove = cache.remove(key);
        // The stored value is returned even if it has already expired.
        return remove == null ? null : remove.value;
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        cache.evictAll();
    }

    /**
     * 获取缓存个数
     */
    public int getCacheCount() {
        return cache.size();
    }

    @Override
    public String toString() {
        return cacheName + "@" + Integer.toHexString(hashCode());
    }

    private static class CacheValue {

        long expireTime;
        Object value;

        CacheValue(long dueTime, Object value) {
            this.expireTime = dueTime;
            this.value = value;
        }
    }


}

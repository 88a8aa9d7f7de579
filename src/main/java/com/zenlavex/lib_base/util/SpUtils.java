/*
 * Lazily creates one process-wide wrapper around a private SharedPreferences file and stores
 * values by their runtime type. Any other object is written as Gson JSON, which getObject reads
 * back. Every write goes through apply.
 */
package com.zenlavex.lib_base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，对象以 JSON 保存
 */
public final class SpUtils {

    private static final String SP_NAME = "sp_data";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SpUtils sInstance;

    private final SharedPreferences mSp;

    private SpUtils(Context context) {
        // The application context is kept, so the singleton does not hold on to an Activity passed
        // in.
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        // Only the first call's context is used; contexts passed to later calls are ignored.
        if (sInstance == null) {
            synchronized (SpUtils.class) {
                if (sInstance == null) {
                    sInstance = new SpUtils(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 按值的类型保存（String、Integer、Long、Float、Boolean，其它类型存 JSON）
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mSp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            // A null value deletes the key instead of storing anything.
            editor.remove(key);
        } else {
            // Types outside the list, such as Double, are stored as a JSON string, so 1.5 is saved
            // as the text 1.5 and must be read with getString or getObject.
            editor.putString(key, JsonParseUtil.parseToJson(value));
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public void putObject(String key, Object value) {
        // Putting a null string is the same as removing the key.
        mSp.edit().putString(key, value == null ? null : JsonParseUtil.parseToJson(value)).apply();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = mSp.getString(key, null);
        return json == null ? null : JsonParseUtil.parseToObject(json, clazz);
    }

    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException.
        return mSp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }
}

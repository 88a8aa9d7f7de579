package com.zenlavex.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

/**
 * Key-value store of the older app over one SharedPreferences file; objects are kept as JSON.
 * The store is shared, so the static reader sees what any manager wrote.
 */
public abstract class BaseSpfManager {

    private static final String SPF_NAME = "startschool_spf";
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static SharedPreferences sPreferences;

    private final Context mContext;

    protected BaseSpfManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sPreferences = mContext.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    }

    protected Context getContext() {
        return mContext;
    }

    /** The stored text, or null. */
    protected static String getString(String key) {
        return sPreferences == null ? null : sPreferences.getString(key, null);
    }

    protected String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    protected void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    protected void putBoolean(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }

    protected int getInteger(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    protected void putInteger(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    protected long getLong(String key, long defValue) {
        return sPreferences.getLong(key, defValue);
    }

    protected void putLong(String key, long value) {
        sPreferences.edit().putLong(key, value).apply();
    }

    /** The object stored as JSON, or null when absent or unreadable. */
    protected <T> T getObject(String key, Class<T> cls) {
        String json = sPreferences.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    protected void putObject(String key, Object value) {
        try {
            putString(key, MAPPER.writeValueAsString(value));
        } catch (Exception e) {
            // not storable: the previous value stays
        }
    }

    protected ArrayList<String> getArrayList(String key) {
        String json = sPreferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            return MAPPER.readValue(json, new TypeReference<ArrayList<String>>() {
            });
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    protected void putArrayList(String key, ArrayList<String> list) {
        putObject(key, list);
    }

    protected void removeByKey(String key) {
        sPreferences.edit().remove(key).apply();
    }
}

/*
 * Reads and writes one private SharedPreferences file through a static handle; every manager
 * constructed points it at the same file, so all managers and the static getString share one
 * store. Primitive values use the matching preference types. Objects and string lists are stored
 * as JSON text through one Jackson mapper. Writes use apply, so later reads see them at once while
 * the disk write happens in the background. Absent or unreadable JSON reads as null or as an empty
 * list instead of throwing.
 */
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
    /**
     * Unknown properties in stored JSON are skipped, so a stored object carrying extra fields
     * still reads into the class.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Null until the first manager is constructed. The static getString checks for that; the
     * instance methods need no check, since a constructed manager has already set it.
     */
    private static SharedPreferences sPreferences;

    private final Context mContext;

    public BaseSpfManager(Context context) {
        // The application context is kept when there is one, so a manager built from a page does
        // not hold on to that page.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sPreferences = mContext.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return mContext;
    }

    /** The stored text, or null. */
    public static String getString(String key) {
        return sPreferences == null ? null : sPreferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInteger(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    public void putInteger(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sPreferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sPreferences.edit().putLong(key, value).apply();
    }

    /** The object stored as JSON, or null when absent or unreadable. */
    public <T> T getObject(String key, Class<T> cls) {
        String json = sPreferences.getString(key, null);
        // An absent or empty value reads as null without any parsing.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public void putObject(String key, Object value) {
        try {
            // Stored as a plain string, so getString on the same key returns the JSON text.
            putString(key, MAPPER.writeValueAsString(value));
        } catch (Exception e) {
            // not storable: the previous value stays
        }
    }

    public ArrayList<String> getArrayList(String key) {
        String json = sPreferences.getString(key, null);
        // An absent key, and below any value that is not a JSON array of strings, gives a new
        // empty list, never null.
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

    public void putArrayList(String key, ArrayList<String> list) {
        // Goes through putObject, so the list is stored as a JSON array such as ["a","b"], which
        // getArrayList reads back.
        putObject(key, list);
    }

    public void removeByKey(String key) {
        // The removal is applied asynchronously too; later reads already miss the key.
        sPreferences.edit().remove(key).apply();
    }
}

/*
 * Wraps MMKV key-value stores, one wrapper per store ID, cached in a static map so repeated
 * lookups share one instance. init must run before the first getInstance, since the constructor
 * opens the store right away. Building a wrapper also copies the SharedPreferences file named
 * after the package into the store. Values are written and read by dispatching on the runtime type
 * of the value, or of the default passed in.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKVUtils {
    /**
     * sp support types:string, int, boolean, float, long, set
     */
    private MMKV mMMKV;
    private Context mContext;
    /**
     * Keyed by store ID, and nothing here removes entries, so each wrapper lasts for the rest of
     * the process.
     */
    private static Map<String, MMKVUtils> sKvMap = new ConcurrentHashMap<>();
    private static String TAG = "MMKVUtils---";


    public static MMKVUtils getInstance(Context context) {
        // Uses the literal ID "DefaultMMKV", so this opens a store through mmkvWithID rather than
        // MMKV's own default store, which only an empty ID reaches.
        return getInstance(context, "DefaultMMKV");
    }

    /**
     * @param context Context
     * @param id      ID is the unique mark of mmkv, an empty one uses the default mmkv
     * @return MMKVUtils
     */

    public static MMKVUtils getInstance(Context context, String id) {
        // A missing ID builds and caches a wrapper; later calls with the same ID get that cached
        // one, whatever context they pass.
        MMKVUtils kvUtils = sKvMap.get(id);
        if (kvUtils == null) {
            kvUtils = new MMKVUtils(context, id);
            sKvMap.put(id, kvUtils);
        }

        return kvUtils;
    }

    public static void init(Context context) {
        String rootDir = MMKV.initialize(context.getApplicationContext());
        LogUtils.log(TAG + "rootDir：" + rootDir);
    }

    public static void init(Context context, String id) {
        String rootDir = MMKV.initialize(context, id);
        LogUtils.log(TAG + "rootDir：" + rootDir);
    }


    private MMKVUtils(Context context, String id) {
        if (null != context) {
            mContext = context.getApplicationContext();
        }
        if (TextUtils.isEmpty(id)) {
            mMMKV = MMKV.defaultMMKV();
            LogUtils.log(TAG + "mMMKV：" + mMMKV.toString());
            // Both branches import the package-named SharedPreferences file into whichever store
            // was just opened.
            migrateData(mContext.getPackageName());
        } else {
            mMMKV = MMKV.mmkvWithID(id);
            LogUtils.log(TAG + "mMMKV：" + mMMKV.toString());
            migrateData(mContext.getPackageName());
        }

    }

    /**
     * save
     *
     * @param key
     * @param object
     */
    public <T> void putValue(String key, T object) {

        // Boxed values pick the matching encode overload, so putValue("count", 3) stores an int
        // that must be read back with an Integer default.
        if (object instanceof String) {
            mMMKV.encode(key, (String) object);
        } else if (object instanceof Integer) {
            mMMKV.encode(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mMMKV.encode(key, (Boolean) object);
        } else if (object instanceof Float) {
            mMMKV.encode(key, (Float) object);
        } else if (object instanceof Long) {
            mMMKV.encode(key, (Long) object);
        } else if (object instanceof Double) {
            mMMKV.encode(key, (Double) object);
        } else if (object instanceof Set) {
            mMMKV.encode(key, (Set<String>) object);
        } else if (object instanceof Parcelable) {
            mMMKV.encode(key, (Parcelable) object);
        } else {
            // Any other type is stored as its toString() text, and null as an empty string, so it
            // can only be read back as a String.
            mMMKV.encode(key, object == null ? "" : object.toString());
        }
    }

    public <T> T getValue(String key, T defaultObject) {

        // The default's runtime type chooses the decoder; a null default is read as a string, so
        // getValue("name", null) returns the stored string or null.
        if (defaultObject instanceof String || defaultObject == null) {
            return (T) mMMKV.decodeString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return (T) (Integer) mMMKV.decodeInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return (T) (Boolean) mMMKV.decodeBool(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return (T) (Float) mMMKV.decodeFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return (T) (Long) mMMKV.decodeLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Double) {
            return (T) (Double) mMMKV.decodeDouble(key, (Double) defaultObject);
        } else if (defaultObject instanceof Parcelable) {
            Parcelable parcelable = (Parcelable) defaultObject;
            // The default's class tells MMKV what to rebuild; when the key is absent, the result
            // comes from decodeParcelable, not from the default.
            return (T) mMMKV.decodeParcelable(key, parcelable.getClass());
        } else {
            // A default of any type without a branch here, Set included, gives null without
            // touching the store.
            return null;
        }
    }

    public boolean contains(String key) {
        return mMMKV.contains(key);
    }


    /**
     * remove
     */
    public void remove(String key) {
        mMMKV.remove(key);
    }

    /**
     * SharedPreferences data migration
     */
    public void migrateData(String spName) {
        // Reads the file named spName; nothing here clears it afterwards, so every new wrapper
        // imports its entries again.
        SharedPreferences preferences = mContext.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        if (!preferences.getAll().isEmpty()) {
            LogUtils.logD(TAG + "SP data：\n" + JsonParseUtil.parseToJson(JsonParseUtil.parseToJsonObject(preferences.getAll())));
            if (null != mMMKV) {
                mMMKV.importFromSharedPreferences(preferences);
                LogUtils.logD(TAG + "MMKV data：\n" + Arrays.toString(mMMKV.allKeys()));
            }
        } else {
            LogUtils.logD(TAG + "SP data：null");
        }
    }
}

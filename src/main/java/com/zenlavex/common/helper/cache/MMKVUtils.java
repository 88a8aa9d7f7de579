/*
 * Puts typed decode methods and one type-dispatching encode over two backends. initialize must run
 * before any getInstance call creates a wrapper. It records the application context and sets the
 * flag each constructor reads once to pick MMKV or SharedPreferences. A wrapper made before it
 * stays on the fallback with no context to open preferences. Each decode falls back to a zero,
 * empty or null default when the key is absent.
 */
package com.zenlavex.common.helper.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.zenlavex.lib_base.entity.AppEntity;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches one wrapper per MMKV id. Every read and write is logged with its key and value.
 * Where MMKV's native library can't load, the same keys live in the SharedPreferences named by the id.
 */
public class MMKVUtils {
    private final MMKV mMMKV;
    private final String mId;
    private static Context sContext;
    /**
     * Set only when MMKV.initialize returns without a native link error.
     */
    private static boolean sMMKVLoaded;
    /**
     * Holds one wrapper per id, reused on later calls.
     */
    private static final Map<String, MMKVUtils> KV_UTILS_MAP = new ConcurrentHashMap<>();
    
    public static MMKVUtils getInstance() {
        return getInstance("DefaultMMKV");
    }
    
    public static MMKVUtils getInstance(String id) {
        // A null or empty id maps to the default store.
        if (TextUtils.isEmpty(id)) {
            id = "DefaultMMKV";
        }
        MMKVUtils mmkvUtils = KV_UTILS_MAP.get(id);
        if (mmkvUtils == null) {
            mmkvUtils = new MMKVUtils(id);
            KV_UTILS_MAP.put(id, mmkvUtils);
        }
        return mmkvUtils;
    }
    
    private MMKVUtils(String id) {
        mId = id;
        // The backend is fixed when the wrapper is built and never changes.
        mMMKV = sMMKVLoaded ? MMKV.mmkvWithID(id) : null;
    }

    /**
     * Each id gets its own preferences file, so ids stay separate in the fallback as they do in
     * MMKV.
     */
    private SharedPreferences sp() {
        return sContext.getSharedPreferences(mId, Context.MODE_PRIVATE);
    }
    
    /**
     * NOTE You need to initialize MMKV in your Application first.
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        try {
            String dir = MMKV.initialize(context, MMKVLogLevel.LevelError);
            sMMKVLoaded = true;
            LogUtils.logD("MMKV-------rootDir:" + dir);
        } catch (UnsatisfiedLinkError e) {
            LogUtils.logE("MMKV-------native library unavailable, using SharedPreferences: " + e.getMessage());
        }
    }
    
    public void clearAll() {
        if (mMMKV == null) {
            sp().edit().clear().apply();
            return;
        }
        mMMKV.clearAll();
    }
    
    public Boolean decodeBoolean(String key) {
        return decodeBoolean(key, false);
    }
    
    public Boolean decodeBoolean(String key, boolean t) {
        boolean decodeBool = mMMKV != null ? mMMKV.decodeBool(key, t) : sp().getBoolean(key, t);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + decodeBool);
        return decodeBool;
    }
    
    public byte[] decodeBytes(String key) {
        // The fallback keeps bytes as Base64 text; an absent key returns null rather than an empty
        // array.
        byte[] decodeBytes = mMMKV != null ? mMMKV.decodeBytes(key) : sp().contains(key) ? Base64.decode(sp().getString(key, ""), Base64.DEFAULT) : null;
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + Arrays.toString(decodeBytes));
        return decodeBytes;
    }
    
    public Double decodeDouble(String key) {
        // The fallback stores a double as its raw long bits, so an absent key gives bits 0L, which
        // reads as 0.0.
        Double decodeDouble = mMMKV != null ? mMMKV.decodeDouble(key, 0D) : Double.longBitsToDouble(sp().getLong(key, 0L));
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + decodeDouble);
        return decodeDouble;
    }
    
    public Float decodeFloat(String key) {
        return decodeFloat(key, 0);
    }
    
    public Float decodeFloat(String key, float t) {
        float decodeFloat = mMMKV != null ? mMMKV.decodeFloat(key, t) : sp().getFloat(key, t);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + decodeFloat);
        return decodeFloat;
    }
    
    public Integer decodeInt(String key) {
        return decodeInt(key, 0);
    }
    
    public Integer decodeInt(String key, int t) {
        int decodeInt = mMMKV != null ? mMMKV.decodeInt(key, t) : sp().getInt(key, t);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + decodeInt);
        return decodeInt;
    }
    
    public Long decodeLong(String key) {
        long decodeLong = mMMKV != null ? mMMKV.decodeLong(key, 0) : sp().getLong(key, 0);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + decodeLong);
        return decodeLong;
    }
    
    public <T> T decodeObject(String key, Class<T> t) {
        // decodeString returns an empty string for an absent key, so the blank check returns null;
        // malformed JSON also returns null.
        final String string = decodeString(key);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + string);
        if (string != null && string.trim().length() != 0) {
            try {
                return JsonParseUtil.parseToObject(string, t);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    public Parcelable decodeParcelable(String key) {
        // The fallback has no parcelable storage, so without MMKV this always returns null.
        final Parcelable parcelable = mMMKV != null ? mMMKV.decodeParcelable(key, null) : null;
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + parcelable);
        return parcelable;
    }
    
    public String decodeString(String key) {
        // An absent key yields an empty string, not null.
        final String string = mMMKV != null ? mMMKV.decodeString(key, "") : sp().getString(key, "");
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + string);
        return string;
    }
    
    public Set<String> decodeStringSet(String key) {
        final Set<String> strings = mMMKV != null ? mMMKV.decodeStringSet(key, Collections.emptySet()) : sp().getStringSet(key, Collections.emptySet());
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + strings);
        return strings;
    }
    
    public void encode(String key, Object t) {
        // Without MMKV every type goes through the matching SharedPreferences branch.
        if (mMMKV == null) {
            encodeSp(key, t);
        } else if (t instanceof String) {
            mMMKV.encode(key, (String) t);
        } else if (t instanceof Integer) {
            mMMKV.encode(key, (int) t);
        } else if (t instanceof Boolean) {
            mMMKV.encode(key, (boolean) t);
        } else if (t instanceof Float) {
            mMMKV.encode(key, (float) t);
        } else if (t instanceof Long) {
            mMMKV.encode(key, (long) t);
        } else if (t instanceof Double) {
            mMMKV.encode(key, (double) t);
        } else if (t instanceof byte[]) {
            mMMKV.encode(key, (byte[]) t);
        } else if (t instanceof AppEntity) {
            mMMKV.encode(key, JsonParseUtil.parseToJson(t));
        } else if (t == null) {
            removeKey(key);
        } else {
            // Any other type is kept only as its toString text and reads back solely through
            // decodeString.
            mMMKV.encode(key, t.toString());
        }
        LogUtils.logD("MMKV----SET>>\n key:" + key + "  value:" + (t instanceof AppEntity ? JsonParseUtil.parseToJson(t) : t));
    }
    
    /**
     * The same dispatch as encode, into SharedPreferences (a double as its bits, bytes as Base64).
     */
    private void encodeSp(String key, Object t) {
        SharedPreferences.Editor editor = sp().edit();
        if (t instanceof String) {
            editor.putString(key, (String) t);
        } else if (t instanceof Integer) {
            editor.putInt(key, (int) t);
        } else if (t instanceof Boolean) {
            editor.putBoolean(key, (boolean) t);
        } else if (t instanceof Float) {
            editor.putFloat(key, (float) t);
        } else if (t instanceof Long) {
            editor.putLong(key, (long) t);
        } else if (t instanceof Double) {
            // Example: 1.5 is stored as its bit pattern and decodeDouble turns those bits back
            // into 1.5.
            editor.putLong(key, Double.doubleToRawLongBits((double) t));
        } else if (t instanceof byte[]) {
            editor.putString(key, Base64.encodeToString((byte[]) t, Base64.DEFAULT));
        } else if (t instanceof AppEntity) {
            editor.putString(key, JsonParseUtil.parseToJson(t));
        } else if (t == null) {
            editor.remove(key);
        } else {
            editor.putString(key, t.toString());
        }
        editor.apply();
    }

    public void encodeParcelable(String key, Parcelable t) {
        if (mMMKV != null) {
            // Without MMKV nothing is stored, matching decodeParcelable returning null.
            mMMKV.encode(key, t);
        }
    }
    
    public void encodeSet(String key, Set<String> t) {
        if (mMMKV == null) {
            // The set is written with apply, so the disk write finishes in the background.
            sp().edit().putStringSet(key, t).apply();
            return;
        }
        mMMKV.encode(key, t);
    }
    
    public void importOldSp(Context context) {
        // Only opens the legacy preferences; nothing is copied into MMKV
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
    
    /**
     * Removes the key from whichever backend this wrapper uses.
     */
    public void removeKey(String key) {
        if (mMMKV == null) {
            sp().edit().remove(key).apply();
            return;
        }
        mMMKV.removeValueForKey(key);
    }
}

/*
 * Wraps ARouter's static setup, field injection and navigation behind a lazily created singleton.
 * The varargs startActivity navigates with the Application stored by init, so init has to run
 * first. A path and alternating key/value arguments are turned into a Postcard by build, and put
 * picks the typed with-method for each value by its runtime class, tested in a fixed order.
 */
package com.zenlavex.lib_base.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * ARouter 的封装：初始化、参数注入与按路径打开页面。
 * 打开页面时的参数为 key、value 交替的列表，如 startActivity("/Common/CommonWeb", "webUrl", url, "webIsAddToken", true)；
 * Bundle 值放在同名 key 下（接收方 getBundleExtra(key)，如 "Bundle"）。
 */
public final class ARouterHelper {

    /**
     * Double-checked locking: volatile makes the instance written inside the lock visible to
     * threads that read it outside.
     */
    private static volatile ARouterHelper sInstance;
    /**
     * 最近一次 init 的 Application，打开页面时用它（ARouter 自己只记第一次 init 的）
     */
    private static Application sApplication;

    private ARouterHelper() {
    }

    public static ARouterHelper getInstance() {
        if (sInstance == null) {
            synchronized (ARouterHelper.class) {
                if (sInstance == null) {
                    sInstance = new ARouterHelper();
                }
            }
        }
        return sInstance;
    }

    public static void init(Application application, boolean isDebug) {
        sApplication = application;
        if (isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    /**
     * 注入 @Autowired 字段
     */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public void startActivity(String path, Object... keyValues) {
        // Navigating with the Application context needs no Activity, but no result can come back.
        build(path, keyValues).navigation(sApplication);
    }

    /**
     * 带进出场动画打开
     */
    public void startActivity(String path, int enterAnim, int exitAnim, Activity activity) {
        // This overload passes no extras and navigates from the given Activity.
        ARouter.getInstance().build(path).withTransition(enterAnim, exitAnim).navigation(activity);
    }

    public void startActivityForResult(String path, Activity activity, int requestCode, Object... keyValues) {
        // The result comes back to the given Activity's onActivityResult under requestCode.
        build(path, keyValues).navigation(activity, requestCode);
    }

    private static Postcard build(String path, Object... keyValues) {
        Postcard postcard = ARouter.getInstance().build(path);
        // A null array, from an explicit null argument, adds no extras; an empty one adds none
        // either.
        if (keyValues == null) {
            return postcard;
        }
        // Odd counts are rejected, e.g. ("webUrl", url, "webIsAddToken") throws instead of
        // dropping the last key.
        if (keyValues.length % 2 != 0) {
            throw new IllegalArgumentException("key-value 参数须成对：" + path);
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            // Keys are stringified, so a non-String key becomes its toString text; a later
            // duplicate key overwrites the earlier value.
            put(postcard, String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return postcard;
    }

    private static void put(Postcard postcard, String key, Object value) {
        // A null value goes in as a null String, since its type can't be known.
        if (value == null || value instanceof String) {
            postcard.withString(key, (String) value);
        } else if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            postcard.withBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            postcard.withLong(key, (Long) value);
        } else if (value instanceof Double) {
            postcard.withDouble(key, (Double) value);
        } else if (value instanceof Float) {
            postcard.withFloat(key, (Float) value);
        } else if (value instanceof Short) {
            postcard.withShort(key, (Short) value);
        } else if (value instanceof Byte) {
            postcard.withByte(key, (Byte) value);
        } else if (value instanceof Character) {
            postcard.withChar(key, (Character) value);
        } else if (value instanceof Bundle) {
            postcard.withBundle(key, (Bundle) value);
        } else if (value instanceof CharSequence) {
            postcard.withCharSequence(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            postcard.withParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            postcard.withSerializable(key, (Serializable) value);
        } else {
            postcard.withObject(key, value);
        }
    }
}

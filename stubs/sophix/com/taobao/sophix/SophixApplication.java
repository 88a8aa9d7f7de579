// Stand-in for Sophix's application shell. The manifest names the subclass; as its @SophixEntry
// (on a nested class) says, this class creates the real application, attaches it to the same base
// context and hands it the lifecycle: onCreate, configuration, memory and terminate calls, and the
// activity lifecycle events, which reach the callbacks registered on the real application (the
// activities themselves see this shell as their application).
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.reflect.Method;

public class SophixApplication extends Application {

    private Application mRealApplication;
    private Method mCollectCallbacks;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mRealApplication = createRealApplication();
        try {
            // Application.attach(Context) is how the framework attaches an application: base context
            // and package info.
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(mRealApplication, base);
            mCollectCallbacks = Application.class.getDeclaredMethod("collectActivityLifecycleCallbacks");
            mCollectCallbacks.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot attach " + mRealApplication.getClass().getName(), e);
        }
    }

    private Application createRealApplication() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) {
                try {
                    return entry.value().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + entry.value().getName(), e);
                }
            }
        }
        throw new IllegalStateException("no @SophixEntry class in " + getClass().getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleHandOver());
        mRealApplication.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mRealApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mRealApplication.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mRealApplication.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mRealApplication.onTerminate();
    }

    /** The callbacks registered on the real application, in registration order. */
    private Object[] realCallbacks() {
        try {
            Object[] callbacks = (Object[]) mCollectCallbacks.invoke(mRealApplication);
            return callbacks != null ? callbacks : new Object[0];
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final class LifecycleHandOver implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (Object callback : realCallbacks()) {
                ((ActivityLifecycleCallbacks) callback).onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (Object callback : realCallbacks()) {
                ((ActivityLifecycleCallbacks) callback).onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (Object callback : realCallbacks()) {
                ((ActivityLifecycleCallbacks) callback).onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (Object callback : realCallbacks()) {
                ((ActivityLifecycleCallbacks) callback).onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (Object callback : realCallbacks()) {
                ((ActivityLifecycleCallbacks) callback).onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            for (Object callback : realCallbacks()) {
                ((ActivityLifecycleCallbacks) callback).onActivitySaveInstanceState(activity, outState);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (Object callback : realCallbacks()) {
                ((ActivityLifecycleCallbacks) callback).onActivityDestroyed(activity);
            }
        }
    }
}

package com.zenlavex.testing;

import android.animation.ValueAnimator;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration;

import java.lang.reflect.Field;

import javax.inject.Named;

/**
 * The host for the older app: the stand-in server runs before the app does, animations are off, and
 * each test is a new start of the app (the Application both generations share initialises ARouter,
 * which keeps its state in statics: reset after each test).
 */
public class LegacyHost extends AndroidTestEnvironment {

    public LegacyHost(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                      ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] plugins) {
        super(runtimeSdk, compileSdk, shadowProviders, plugins);
    }

    @Override
    public void setUpApplicationState(String tmpDirName, Configuration config, AndroidManifest appManifest) {
        LegacyServer.get();
        ValueAnimator.setDurationScale(0f);
        super.setUpApplicationState(tmpDirName, config, appManifest);
    }

    @Override
    public void resetState() {
        super.resetState();
        try {
            set(ARouter.class, "hasInit", false);
            set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            LogisticsCenter.suspend();
            set(InterceptorServiceImpl.class, "interceptorHasInit", false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    public static class Spec extends AndroidSandbox.TestEnvironmentSpec {
        public Spec() {
            super(LegacyHost.class);
        }
    }
}

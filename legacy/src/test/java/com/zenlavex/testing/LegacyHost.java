package com.zenlavex.testing;

import android.animation.ValueAnimator;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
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
 * each test is a new start of the app. What keeps the application or its state in statics for the life
 * of a process is reset after each test: ARouter (the Application both generations share initialises
 * it), the older app's singletons (its API clients and their Volley queue, its preferences, its event
 * bus, its runtime values) and Picasso's default instance.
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
        try {
            // the last test's splash download can end after its reset and make the preferences again over
            // that test's application, its user logged in; they are made anew over this one
            Field spf = Class.forName("com.zenlavex.startschool.storage.PMNewsSpf").getDeclaredField("flbSpfInstance");
            spf.setAccessible(true);
            Object made = spf.get(null);
            if (made != null && ((com.zenlavex.base.storage.BaseSpfManager) made).getContext() != RuntimeEnvironment.getApplication()) {
                spf.set(null, null);
                set(Class.forName("com.zenlavex.base.storage.BaseSpfManager"), "sPreferences", null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void resetState() {
        super.resetState();
        try {
            set(ARouter.class, "hasInit", false);
            set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            LogisticsCenter.suspend();
            set(InterceptorServiceImpl.class, "interceptorHasInit", false);
            resetOlderApp();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String[][] SINGLETONS = {
            {"com.zenlavex.base.AppContext", "sRuntimeLoaded"},
            {"com.zenlavex.base.AppUncaughtCrashHandler", "instance"},
            {"com.zenlavex.base.storage.BaseSpfManager", "sPreferences"},
            {"com.zenlavex.startschool.storage.PMNewsSpf", "flbSpfInstance"},
            {"com.zenlavex.lib.helper.BusHelper", "singleInstance"},
            {"com.zenlavex.startschool.net.CourseApiNoCookie", "mInstance"},
            {"com.zenlavex.startschool.net.OtherApiNoCookie", "mInstance"},
            {"com.zenlavex.startschool.net.CourseApis", "mInstance"},
            {"com.zenlavex.startschool.net.OtherApis", "mInstance"},
            {"com.zenlavex.startschool.net.UserApis", "mInstance"},
            {"com.zenlavex.startschool.net.StudyApis", "mInstance"},
            {"com.zenlavex.startschool.util.UpdateHelper", "mInstance"},
            {"com.zenlavex.startschool.util.UpdateHelper", "mContext"},
            {"com.zenlavex.startschool.ui.MainActivity", "onXuFeiListener"},
            {"com.zenlavex.startschool.util.CustomDialogShowMsg", "mContext"},
            {"com.zenlavex.startschool.util.CustomDialogShowMsg", "mActivity"},
    };

    private static void resetOlderApp() throws ReflectiveOperationException {
        Field queue = Class.forName("com.zenlavex.base.net.BaseApi").getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        Object q = queue.get(null);
        if (q != null) {
            // requests still in flight are cancelled, so that none delivers into the next test
            ((com.android.volley.RequestQueue) q).cancelAll(request -> true);
            ((com.android.volley.RequestQueue) q).stop();
            queue.set(null, null);
        }
        for (String[] s : SINGLETONS) {
            Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            set(Class.forName(s[0]), s[1], f.getType() == boolean.class ? Boolean.FALSE : null);
        }
        Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        Object p = picasso.get(null);
        if (p != null) {
            picasso.set(null, null);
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

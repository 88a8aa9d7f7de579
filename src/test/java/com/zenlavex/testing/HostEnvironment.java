package com.zenlavex.testing;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.startup.AppInitializer;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.impl.WorkManagerImpl;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.widget.CustomToast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

/**
 * The host as Android starts an app: the manifest's content providers (androidx.startup's
 * InitializationProvider among them) are installed before Application.onCreate, which Robolectric
 * leaves out unless asked, the stand-in server runs before the app does, and animations are off.
 * Each test is a new start of the app: after it the activities it left alive end, and the
 * libraries that keep the application in statics for the life of a process (ARouter,
 * androidx.startup, WorkManager) are reset. Chosen through
 * META-INF/services/org.robolectric.internal.AndroidSandbox$TestEnvironmentSpec.
 */
public class HostEnvironment extends AndroidTestEnvironment {

    public HostEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                           ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] plugins) {
        super(runtimeSdk, compileSdk, shadowProviders, plugins);
        setInstallContentProviders(true);
    }

    @Override
    public void setUpApplicationState(String tmpDirName, Configuration config, AndroidManifest appManifest) {
        // the app's host setting points at the stand-in server before any of the app's code runs
        TestServer.get();
        // animations off, as on a device set up for UI tests: an endless one (a shimmer) would
        // otherwise run the clock on each time the main looper idles
        ValueAnimator.setDurationScale(0f);
        super.setUpApplicationState(tmpDirName, config, appManifest);
        alive.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LifecycleStates());
    }

    /** As when the process ends, the activities a test left alive end too (they leave the stack, stop listening). */
    @Override
    public void tearDownApplication() {
        List<Activity> activities = new ArrayList<>(alive.keySet());
        Collections.reverse(activities);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : activities) {
            int state = alive.get(activity);
            try {
                if (state == RESUMED) {
                    instrumentation.callActivityOnPause(activity);
                }
                if (state >= STARTED) {
                    Method performStop = Activity.class.getDeclaredMethod("performStop", boolean.class, String.class);
                    performStop.setAccessible(true);
                    performStop.invoke(activity, false, "end of test");
                }
                instrumentation.callActivityOnDestroy(activity);
            } catch (Throwable e) {
                // the next start begins without it all the same
            }
        }
        super.tearDownApplication();
    }

    @Override
    public void resetState() {
        super.resetState();
        try {
            set(ARouter.class, "hasInit", false);
            set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            LogisticsCenter.suspend();
            set(InterceptorServiceImpl.class, "interceptorHasInit", false);
            set(AppInitializer.class, "sInstance", null);
            // the app's event bus: screens of an earlier test, never destroyed, keep their subscriptions
            set(RxBus.class, "sInstance", null);
            WorkManagerImpl.setDelegate(null);
            set(WorkManagerImpl.class, "sDefaultInstance", null);
            // the app's own players, notification, downloads and their caches live in statics too
            Object tick = get("com.zenlavex.common.helper.mediaplayer.FloatPlayManager", "mTickTask");
            if (tick != null) tick.getClass().getMethod("stop").invoke(tick);
            for (String field : new String[]{"mInstance", "sMediaPlayer", "sPlayInfo", "sPlaySubjectObservable", "mTickTask"}) {
                set(Class.forName("com.zenlavex.common.helper.mediaplayer.FloatPlayManager"), field, null);
            }
            set(Class.forName("com.zenlavex.common.helper.mediaplayer.notification.PlayNotificationHelper"), "mNotificationHelper", null);
            set(Class.forName("com.zenlavex.common.helper.mediaplayer.notification.PlayNotificationHelper"), "mHeadsetBroadcastReceiver", null);
            set(Class.forName("com.zenlavex.common.helper.mediaplayer.PlayRecordHelper"), "sRecordHelper", null);
            set(Class.forName("com.zenlavex.common.helper.mediaplayer.AudioFocusManager"), "mInstance", null);
            set(Class.forName("com.zenlavex.common.helper.mediaplayer.receiver.MediaButtonReceiverUtils"), "mInstance", null);
            set(Class.forName("com.zenlavex.common.widget.floatingview.FloatingViewManager"), "mInstance", null);
            set(Class.forName("com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper"), "sCacheHelper", null);
            ((java.util.Map<?, ?>) get("com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager", "polyvDownloaderMap")).clear();
            ((java.util.Map<?, ?>) get("com.easefun.polyvsdk.PolyvDownloaderManager", "downloaders")).clear();
            ((java.util.Collection<?>) get("com.easefun.polyvsdk.PolyvDownloaderManager", "queue")).clear();
            set(Class.forName("com.easefun.polyvsdk.PolyvDownloaderManager"), "running", null);
            // the FileProvider keeps the first test's folders
            ((java.util.Map<?, ?>) get("androidx.core.content.FileProvider", "sCache")).clear();
            // the app's toast keeps the application it was first made with
            set(CustomToast.class, "sInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(String type, String field) throws ReflectiveOperationException {
        Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    private final Map<Activity, Integer> alive = new LinkedHashMap<>();
    private static final int CREATED = 0;
    private static final int STARTED = 1;
    private static final int RESUMED = 2;

    private final class LifecycleStates implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            alive.put(activity, CREATED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            alive.put(activity, STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            alive.put(activity, RESUMED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            alive.put(activity, STARTED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            alive.put(activity, CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            alive.remove(activity);
        }
    }

    private static void set(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    public static class Spec extends AndroidSandbox.TestEnvironmentSpec {
        public Spec() {
            super(HostEnvironment.class);
        }
    }
}

package com.zenlavex.testing;

import android.animation.ValueAnimator;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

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
 * The host as Android starts an app: the manifest's content providers (androidx.startup's
 * InitializationProvider among them) are installed before Application.onCreate, which Robolectric
 * leaves out unless asked, the stand-in server runs before the app does, and animations are off.
 * Each test is a new start of the app, so the libraries that keep the application in statics for
 * the life of a process (ARouter, androidx.startup, WorkManager) are reset after each test. Chosen through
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
            set(Class.forName("com.zenlavex.common.helper.polyvdownload.TorlevoDownloadCacheHelper"), "sCacheHelper", null);
            ((java.util.Map<?, ?>) get("com.zenlavex.common.helper.polyvdownload.QdTorlevoDownloaderManager", "torlevoDownloaderMap")).clear();
            ((java.util.Map<?, ?>) get("com.easefun.polyvsdk.PolyvDownloaderManager", "downloaders")).clear();
            ((java.util.Collection<?>) get("com.easefun.polyvsdk.PolyvDownloaderManager", "queue")).clear();
            set(Class.forName("com.easefun.polyvsdk.PolyvDownloaderManager"), "running", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(String type, String field) throws ReflectiveOperationException {
        Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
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

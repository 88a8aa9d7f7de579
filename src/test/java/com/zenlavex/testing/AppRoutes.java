package com.zenlavex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenlavex.lib_base.helper.ARouterHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting screens as the app does under Robolectric. ARouter starts an activity from its own
 * threads (interceptors) and posts the start to the main looper, so these wait for it.
 */
public final class AppRoutes {

    private AppRoutes() {
    }

    /** Starts the app as Android does from its launcher icon: the manifest's launcher activity, created and resumed. */
    public static <T extends Activity> T launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return create(launcher);
    }

    /** Opens the route through ARouterHelper, as the app's callers do, and returns the created, resumed screen. */
    public static <T extends Activity> T start(String path, Object... keyValues) {
        ARouterHelper.getInstance().startActivity(path, keyValues);
        return startNext();
    }

    /** The next screen the app started (waits up to 10 s), created and resumed. */
    public static <T extends Activity> T startNext() {
        return create(nextIntent());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T create(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the next screen the app started (waits up to 10 s). */
    public static Intent nextIntent() {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no screen was started");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

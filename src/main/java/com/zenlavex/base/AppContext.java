package com.zenlavex.base;

import android.content.Context;

import com.zenlavex.startschool.StartSchoolApplication;

/**
 * The application context of the older app's network and storage layers (the Volley queue, the
 * network check). The one Application both generations run on is StartSchoolApplication; its first
 * use here also loads the app's runtime values (AppRuntime).
 */
public final class AppContext {

    private static boolean sRuntimeLoaded;

    private AppContext() {
    }

    public static synchronized Context getInstance() {
        Context context = StartSchoolApplication.getInstance();
        if (!sRuntimeLoaded) {
            sRuntimeLoaded = true;
            AppRuntime.initCachePath(context);
            try {
                AppRuntime.init(context);
            } catch (RuntimeException e) {
                // An unaccepted signing key: AppRuntime keeps logging off and leaves the version fields unset.
            }
        }
        return context;
    }
}

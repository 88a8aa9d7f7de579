package com.zenlavex.course;

import android.app.Application;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.BaseApiRequest;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.testing.TestServer;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The app set up for the course tests until the app's own Application is in the build: the server, the
 * request layer, the store, the route tables and the player's download directory, as the start does.
 */
public class CourseTestApp extends BaseApp {
    @Override
    public void onCreate() {
        TestServer.get();
        super.onCreate();
        String routes = "com.alibaba.android.arouter.routes.ARouter$$";
        getSharedPreferences("SP_AROUTER_CACHE", 0).edit().putString("LAST_VERSION_NAME", "2.1.6")
                .putInt("LAST_VERSION_CODE", 2017122801)
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(routes + "Root$$arouterapi", routes + "Providers$$arouterapi",
                        routes + "Root$$app", routes + "Providers$$app")))
                .commit();
        BaseApiRequest.init(this);
        CustomToast.getInstance(this);
        PmCacheHelper.initialize(this);
        ARouterHelper.init(this, false);
        PolyvSDKClient.getInstance().initSetting(this);
    }

    @Override
    public void initModuleApp(Application app) {
    }

    @Override
    public void initModuleData(Application app) {
    }
}

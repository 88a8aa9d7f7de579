package com.zenlavex.lib_base;

import android.app.Application;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$LibBaseTest;
import com.zenlavex.lib_base.base.BaseViewImplActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/**
 * A routed screen on lib_base's base activity, the way the app's screens are built: a list as content,
 * extras injected by ARouter.
 */
@Route(path = "/LibBaseTest/Screen")
public class TestScreen extends BaseViewImplActivity {

    @Autowired
    String from;
    @Autowired
    int courseId;

    RecyclerView list;

    /**
     * Test-only route registration: ARouter finds its tables by scanning dex files, which Robolectric has none of.
     * Its cache for an unchanged app version names arouter-api's own tables (the interceptor and autowired
     * services); this screen's group is added after init (mixed-case groups can't go through addRouteGroup).
     */
    static void initRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String routes = "com.alibaba.android.arouter.routes.ARouter$$";
        app.getSharedPreferences("SP_AROUTER_CACHE", 0).edit().putString("LAST_VERSION_NAME", "2.1.6")
                .putInt("LAST_VERSION_CODE", 2017122801)
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(routes + "Root$$arouterapi", routes + "Providers$$arouterapi")))
                .commit();
        ARouterHelper.init(app, false);
        LogisticsCenter.addRouteGroupDynamic("LibBaseTest", new ARouter$$Group$$LibBaseTest());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        ARouterHelper.getInstance().inject(this);
    }
}

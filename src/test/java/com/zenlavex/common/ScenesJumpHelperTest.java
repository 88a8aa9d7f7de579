package com.zenlavex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A link to the member purchase page, opened by a logged-out user, goes to the login route instead. */
@RunWith(RobolectricTestRunner.class)
// ARouter keeps its routes in statics: its own sandbox keeps this test's routes from other tests
@Config(application = ScenesJumpHelperTest.App.class, instrumentedPackages = "com.alibaba.android.arouter")
public class ScenesJumpHelperTest {

    /** The app's base Application (common reads its strings through BaseApp.getInstance()). */
    public static class App extends BaseApp {
        @Override
        public void initModuleApp(Application app) {
        }

        @Override
        public void initModuleData(Application app) {
        }
    }

    /** Stands in for the login page where its class is not in the build yet. */
    public static class LoginPage extends Activity {
    }

    @Test
    public void loggedOutUserIsSentToTheLoginRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PmCacheHelper.initialize(app);
        PmCacheHelper.getInstance().userLogout();
        Class<?> loginPage = loginRoute(app);

        String payPage = Uri.parse(BaseUrlInterceptor.APIS.API_VIP).buildUpon().path("/order/member/pay.html").toString();
        ScenesJumpHelper.checkJumpByType(app, "fromPush", payPage);

        Intent started;
        do {
            started = shadowOf(app).getNextStartedActivity();
            assertNotNull("the login route was not opened", started);
        } while (!started.getComponent().getClassName().equals(loginPage.getName()));
        assertEquals("fromOther", started.getStringExtra("from"));
    }

    /** ARouter with its own services; the login route's page, or LoginPage where the app has none registered. */
    private static Class<?> loginRoute(Application app) throws Exception {
        try {
            ARouter.getInstance();
        } catch (InitException notYet) {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            ARouterHelper.init(app, false);
        }
        Postcard login = ARouter.getInstance().build("/App/DefaultLogin");
        try {
            LogisticsCenter.completion(login);
        } catch (NoRouteFoundException missing) {
            ARouter.getInstance().addRouteGroup(routes -> routes.put("/App/DefaultLogin",
                    RouteMeta.build(RouteType.ACTIVITY, LoginPage.class, "/App/DefaultLogin", "App", null, -1, Integer.MIN_VALUE)));
            LogisticsCenter.completion(login);
        }
        return login.getDestination();
    }
}

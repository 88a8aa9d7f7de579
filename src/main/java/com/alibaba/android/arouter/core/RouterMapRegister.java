package com.alibaba.android.arouter.core;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

/**
 * Registers the route tables that arouter-compiler generates (module name "app") and those in
 * arouter-api, by class name, into the Warehouse before ARouter.init, as LogisticsCenter.register
 * does with the names ARouter's register plugin writes into loadRouterMap at build time. Without
 * the plugin ARouter looks for the tables in the apk's dex files, which a JVM host has not.
 */
public final class RouterMapRegister {

    private static final String[] ROUTER_MAP = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    private RouterMapRegister() {
    }

    public static void register() {
        for (String className : ROUTER_MAP) {
            try {
                Object table = Class.forName(className).getConstructor().newInstance();
                if (table instanceof IRouteRoot) {
                    ((IRouteRoot) table).loadInto(Warehouse.groupsIndex);
                } else if (table instanceof IProviderGroup) {
                    ((IProviderGroup) table).loadInto(Warehouse.providersIndex);
                } else if (table instanceof IInterceptorGroup) {
                    ((IInterceptorGroup) table).loadInto(Warehouse.interceptorsIndex);
                }
            } catch (Exception e) {
                Log.e("ARouter::", "register class error:" + className, e);
            }
        }
    }
}

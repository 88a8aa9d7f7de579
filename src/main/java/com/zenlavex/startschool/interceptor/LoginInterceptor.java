/*
 * Gates every ARouter navigation at priority 1. A route whose extra equals ARouterExtras.IS_LOGIN
 * is stopped when QdAppUtils.isLogin(true) reports no login, and every other route passes through
 * unchanged.
 */
package com.zenlavex.startschool.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.zenlavex.common.constants.ARouterExtras;
import com.zenlavex.common.utils.QdAppUtils;

/**
 * @Description: 登录拦截：标记需要登录（extras = ARouterExtras.IS_LOGIN）的页面，未登录时先打开登录页
 */
@Interceptor(priority = 1, name = "登录拦截")
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The extra is compared by plain equality, so only routes whose extras value is exactly
        // IS_LOGIN are gated. Because of the short-circuit, isLogin is called only for those
        // routes.
        if (postcard.getExtra() == ARouterExtras.IS_LOGIN && !QdAppUtils.isLogin(true)) {
            callback.onInterrupt(new HandlerException("未登录：" + postcard.getPath()));
            // Returning here keeps the callback from also getting onContinue, since ARouter
            // expects one outcome per process call.
            return;
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}

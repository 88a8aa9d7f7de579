/*
 * Registered with ARouter as a DegradeService under its @Route path, it handles lost routes.
 * onLost ignores the failed Postcard and opens the /App/Main route via ARouterHelper, and init
 * needs no setup.
 */
package com.zenlavex.common.listener;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.zenlavex.lib_base.helper.ARouterHelper;

/**
 * 发现能力：当路由表中查找不到目标页面时，提供降级策略。
 *
 */
@Route(path = "/xx/xx")
public class DegradeServiceImpl implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {
        //降级处理，返回首页
        ARouterHelper.getInstance().startActivity("/App/Main");
    }

    @Override
    public void init(Context context) {

    }
}

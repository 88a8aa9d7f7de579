/*
 * WorkManager job that initialises the routing helper with the global BaseApp instance rather than
 * the worker's own context.
 */
package com.zenlavex.startschool.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.ARouterHelper;

/**
 * @Description: 初始化一些预参数
 */
public class InitPreWork extends Worker {

    public InitPreWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // 初始化ARouter
        ARouterHelper.init(BaseApp.getInstance(), false);
        // Success is returned without checking the outcome of the init call.
        return Result.success();
    }
}

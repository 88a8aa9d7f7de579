/*
 * App Startup entry point that, once its dependencies have run, queues the two background init
 * jobs with WorkManager.
 */
package com.zenlavex.startschool.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: app初始化入口类
 */
public class QdAppInitializer implements Initializer<String> {

    @NonNull
    @Override
    public String create(@NonNull Context context) {
        // These are two separate one-time requests with no chaining, so WorkManager may run them
        // in either order or at the same time.
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(InitPreWork.class).build());
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(InitSdkWork.class).build());
        return "AppInit";
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Listing WorkManagerInitializer makes WorkManager ready before create calls getInstance.
        // AppPreInitializer ensures the HTTP and cache helpers exist before the workers use them.
        List<Class<? extends Initializer<?>>> list = new ArrayList<>();
        list.add(AppPreInitializer.class);
        list.add(WorkManagerInitializer.class);
        return list;
    }

}

/*
 * Keeps a list of the Activities between onActivityCreated and onActivityDestroyed once the
 * singleton is registered for lifecycle callbacks; the other callbacks do nothing. Activities
 * created before registration are never added.
 */
package com.zenlavex.lib_base.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前存活的 Activity（由 Application.registerActivityLifecycleCallbacks 登记）
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * 已创建且未销毁的 Activity 数
     */
    public int getStackActivityCount() {
        return mActivities.size();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // A recreated Activity, e.g. after rotation, is a new instance: the old one is removed on
        // destroy and the new one added here, so the count ends unchanged.
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removes by equality; an Activity that was never added is simply not found and the list
        // is unchanged.
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}

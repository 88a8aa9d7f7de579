/*
 * Tracks whether any Activity is started and which one was last resumed, fed by the lifecycle
 * callbacks once the singleton is registered. A counter of started but not yet stopped Activities
 * drives the listener: going from 0 to 1 reports onFront, from 1 to 0 reports onBack. The top
 * Activity is held weakly, so this singleton doesn't keep a finished Activity in memory.
 */
package com.zenlavex.lib_base.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 应用前后台切换与最上层的 Activity（由 Application.registerActivityLifecycleCallbacks 登记）
 */
public final class AppFrontBackHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * 前后台切换回调
     */
    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    private static final AppFrontBackHelper INSTANCE = new AppFrontBackHelper();

    private int mStartedCount;
    private WeakReference<Activity> mTopActivity;
    private OnAppStatusListener mListener;

    private AppFrontBackHelper() {
    }

    public static AppFrontBackHelper getInstance() {
        return INSTANCE;
    }

    public void setOnAppStatusListener(OnAppStatusListener listener) {
        mListener = listener;
    }

    /**
     * 最近一个 resume 的 Activity，没有时为 null
     */
    public WeakReference<Activity> getTopActivity() {
        return mTopActivity;
    }

    /**
     * 最上层 Activity 的 getLocalClassName()，没有时为空串
     */
    public String getTopActivityName() {
        Activity activity = mTopActivity == null ? null : mTopActivity.get();
        // Gives an empty string both before any resume and after the weak reference has been
        // cleared.
        return activity == null ? "" : activity.getLocalClassName();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Example: A starts (1, onFront), B starts (2), A stops (1); switching Activities fires no
        // back/front pair, since the new one starts before the old one stops.
        mStartedCount++;
        if (mStartedCount == 1 && mListener != null) {
            mListener.onFront();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        mStartedCount--;
        // Only the last stop reports onBack; a listener set later doesn't learn the current state.
        if (mStartedCount == 0 && mListener != null) {
            mListener.onBack();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Overwritten on every resume and not cleared on pause or stop, so it keeps pointing at
        // the last foreground Activity.
        mTopActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed Activity is still the top one, so destroying a
        // background Activity keeps the current top.
        if (mTopActivity != null && mTopActivity.get() == activity) {
            mTopActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}

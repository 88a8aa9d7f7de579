package com.zenlavex.base;

import android.app.Activity;
import android.content.Context;

import com.zenlavex.base.ui.BaseActivity;

import java.util.Stack;

/**
 * The stack of the older app's open pages: each BaseActivity adds itself when created and removes
 * itself when destroyed.
 */
public final class AppUiManager {

    private static final AppUiManager INSTANCE = new AppUiManager();

    private final Stack<BaseActivity> activityStack = new Stack<>();

    private AppUiManager() {
    }

    public static AppUiManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        activityStack.remove(activity);
    }

    /** The page on top, or null when none is open. */
    public BaseActivity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishAllActivity() {
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** Closes every page; with isBackground false the process ends too. */
    public void exitApp(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}

/*
 * Contract for the floating mini-player manager. Every method except getView returns the
 * FloatingViewManager so calls can be chained, and attach and detach accept either an Activity or
 * its content FrameLayout.
 */
package com.zenlavex.common.widget.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮窗 接口定义
 */
public interface IFloatingView {

    FloatingViewManager add();

    FloatingViewManager remove();

    FloatingViewManager attach(Activity activity);

    FloatingViewManager attach(FrameLayout frameLayout);

    FloatingViewManager detach(Activity activity);

    FloatingViewManager detach(FrameLayout frameLayout);

    PlayerFloatingView getView();

    FloatingViewManager layoutParams(ViewGroup.LayoutParams layoutParams);

    FloatingViewManager listener(MagnetViewListener magnetViewListener);

    FloatingViewManager setIconText(String ivPlayPauseIconText);

    FloatingViewManager setTitle(String title);
}

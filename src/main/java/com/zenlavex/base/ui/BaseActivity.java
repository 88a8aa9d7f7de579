package com.zenlavex.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenlavex.base.AppUiManager;
import com.zenlavex.lib_base.util.UiUtils;

/**
 * Base of the older app's pages: the page's context and log tag, its place in the page stack
 * (AppUiManager), status bar helpers, and starting a page by its class.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    protected Activity mContext;

    /** Whether a swipe from the left edge closes the page; off on the pages that turn it off. */
    private boolean swipeBackEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppUiManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppUiManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    /** The content is laid out under a transparent status bar. */
    protected void translucentStatusBar() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** Dark (true) or light (false) status bar text. */
    protected void changeStatusbarTextModel(boolean isLight) {
        UiUtils.changeStatusBarTextColor(this, !isLight);
    }

    protected void changeStausBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    protected void changeStausBarColorRes(@ColorRes int colorRes) {
        changeStausBarColor(getResources().getColor(colorRes));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T viewById(int id) {
        return (T) findViewById(id);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}

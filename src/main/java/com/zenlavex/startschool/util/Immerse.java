/*
 * Makes an activity's status bar see-through, in two styles gated by API level.
 */
package com.zenlavex.startschool.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

@SuppressLint("NewApi")
public class Immerse {

	/**
	 * 沉浸式 母版页
	 * 
	 * @param activity
	 */
	public static void setImmerse(Activity activity) {
		
		// From Lollipop on, content is laid out behind the status and navigation bars with stable
		// insets, and the status bar is painted transparent; older versions are left untouched.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			View decorView = activity.getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}
	/**
	 * 沉浸式状态栏 
	 */
	 public static boolean setImmerseSystem(Activity activity) {
	// On KitKat and later this adds the translucent status flag, and the method returns true on
	// every version.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		return true;
	}
}

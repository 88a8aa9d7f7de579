/*
 * Converts between dp, px and sp with rounding to nearest, and reads window size and status bar
 * height from the context's resources. Measures views without constraints and switches status bar
 * icon colour. Hides or queries the soft keyboard for a view, and caches child lookups per list
 * row in the row view's tag.
 */
package com.zenlavex.lib_base.util;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 尺寸换算、窗口尺寸与软键盘（老代码的 base.utils.UiUtils 也用这里）
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, so the same px gives a smaller sp when
        // fonts are enlarged.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 以 UNSPECIFIED 测量，之后 getMeasuredWidth/Height 可用
     */
    public static void measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED with size 0 lets the view take its desired size with no parent limit.
        view.measure(spec, spec);
    }

    /**
     * @param isDark 状态栏文字是否用深色
     * @return 是否已改变（老代码据此决定状态栏底色）
     */
    public static boolean changeStatusBarTextColor(Activity activity, boolean isDark) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(isDark);
        // The result is true on every call.
        return true;
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘是否正为 view 输入
     */
    public static boolean isShowSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive(view) is true when the input method is currently serving this view.
        return imm != null && imm.isActive(view);
    }

    /**
     * 列表行里子视图的查找，按行视图的 tag 缓存（老代码的列表适配器用）
     */
    public static final class ViewHolder {

        private ViewHolder() {
        }

        @SuppressWarnings("unchecked")
        public static <T extends View> T get(View view, int id) {
            // The row view's tag must hold nothing but this SparseArray, or the cast throws
            // ClassCastException.
            SparseArray<View> holder = (SparseArray<View>) view.getTag();
            if (holder == null) {
                holder = new SparseArray<>();
                view.setTag(holder);
            }
            View child = holder.get(id);
            if (child == null) {
                child = view.findViewById(id);
                // An id that is not found is stored as null and is looked up again on the next
                // call.
                holder.put(id, child);
            }
            return (T) child;
        }
    }
}

/*
 * Turns ImmersionBar builder chains into fixed status and navigation bar presets, each with an
 * Activity overload and a Fragment overload. Every method starts a fresh chain with
 * ImmersionBar.with, and the settings apply only when init() ends the chain. The follow-mode
 * presets and plain transparent presets set dark status-bar text when
 * UiModeUtils.isDarkMode(BaseApp.getInstance()) is false. The enforce presets take the text
 * darkness from the caller's flag instead, and the transparent presets drop the status-bar colour.
 */
package com.zenlavex.common.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BaseApp;

public class ImmersionBarUtil {
    public static void hideBar(@NonNull Activity activity, BarHide hide) {
        // Only the hide setting is chained; the BarHide value picks which bars are hidden, and no
        // colours are set.
        ImmersionBar.with(activity)
                .hideBar(hide)
                .init();
    }

    /**
     * 跟随模式状态栏，亮色主题用浅色的状态，暗色用深色的状态
     * 状态栏和导航栏颜色均为白色
     */
    public static void statusBarFollowMode(@NonNull Activity activity) {
        // Delegates with white for both bars, which gives the same chain as the Fragment
        // follow-mode overload.
        statusBarFollowMode(activity, R.color.white);
    }

    /**
     * 状态栏颜色为白色，底部导航栏也用白色，导航栏图标由系统主题决定，状态栏内容可由代码控制，返回后状态栏颜色不变
     */
    public static void statusBarFontEnforce(@NonNull Activity activity, boolean statusBarDarkFont) {
        // Unlike the transparent presets, this sets a white status bar and
        // fitsSystemWindows(true); navigation icon darkness comes from
        // UiModeUtils.checkStatusBarDarkFont(true) and not from the caller's flag.
        ImmersionBar.with(activity)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(statusBarDarkFont)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true)) // 导航栏图标的明暗，根据系统主题来决定
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 状态栏透明，导航栏颜色为白色，导航栏图标也为深色的
     * 返回后状态栏颜色不变
     */
    public static void statusBarTransparent(@NonNull Activity activity) {
        // Status-bar text darkness flips with the app's dark mode: dark text in light mode and
        // light text in dark mode, drawn over a transparent bar.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    /**
     * 状态栏透明，并可根据条件将状态栏强制置为深色
     * 此时导航栏颜色为白色，导航栏图标也为深色的
     * 返回后状态栏颜色不变
     */
    public static void statusBarTransparentAndFontEnforce(@NonNull Activity activity, boolean statusBarDarkFont) {
        // Same chain as statusBarTransparent, except the caller's flag sets the status-bar text
        // darkness in place of the dark-mode check.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(statusBarDarkFont)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    /**
     * 跟随模式状态栏，亮色主题用浅色的状态，暗色用深色的状态，状态栏和导航栏可一起设置
     * 自动跟随系统深浅模式
     * `注意：`：此方法会根据系统深浅模式自动识别 app 自身深浅模式, 如在 app 有跟随设置，自动适配 app 自身设置
     * 返回后状态栏颜色不变
     * @param bgColor 状态栏和导航栏颜色
     */
    public static void statusBarFollowMode(@NonNull Activity activity, @ColorRes int bgColor) {
        // Both bars take bgColor, and here the navigation icons follow isDarkMode rather than
        // checkStatusBarDarkFont(true), so icon darkness and text darkness change together.
        ImmersionBar.with(activity)
                .statusBarColor(bgColor)
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarColor(bgColor)
                .navigationBarDarkIcon(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 状态栏透明，导航栏颜色为白色，导航栏图标也为深色的
     * 返回后状态栏颜色不变
     */
    public static void statusBarTransparent(@NonNull Fragment fragment) {
        // Same chain as the Activity overload, but bound to the fragment passed to
        // ImmersionBar.with.
        ImmersionBar.with(fragment)
                .transparentStatusBar()
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    /**
     * 状态栏透明，并可根据条件将状态栏强制置为深色
     * 此时导航栏颜色为白色，导航栏图标也为深色的
     * 返回后状态栏颜色不变
     */
    public static void statusBarTransparentAndFontEnforce(@NonNull Fragment fragment, boolean statusBarDarkFont) {
        // Mirrors the Activity version; the flag alone decides the text darkness, whatever the
        // current mode.
        ImmersionBar.with(fragment)
                .transparentStatusBar()
                .statusBarDarkFont(statusBarDarkFont)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    /**
     * 状态栏颜色为白色，底部导航栏也用白色，导航栏图标由系统主题决定，状态栏内容可由代码控制，返回后状态栏颜色不变
     */
    public static void statusBarFontEnforce(@NonNull Fragment fragment, boolean statusBarDarkFont) {
        // Same chain as the Activity overload, including fitsSystemWindows(true), which the
        // transparent presets leave out.
        ImmersionBar.with(fragment)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(statusBarDarkFont)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true)) // 导航栏图标的明暗，根据系统主题来决定
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 跟随模式状态栏，亮色主题用浅色的状态，暗色用深色的状态
     * 自动跟随系统深浅模式
     * `注意：`：此方法会根据系统深浅模式自动识别 app 自身深浅模式, 如在 app 有跟随设置，自动适配 app 自身设置
     * 底部导航栏固定为浅色的，随主题变黑有点怪怪的
     * 返回后状态栏颜色不变
     */
    public static void statusBarFollowMode(@NonNull Fragment fragment) {
        // The chain is identical to the Activity follow mode called with white, and both bars are
        // fixed to white whatever the current mode.
        ImmersionBar.with(fragment)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .fitsSystemWindows(true)
                .init();
    }
}

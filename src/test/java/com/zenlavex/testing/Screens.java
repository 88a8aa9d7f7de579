package com.zenlavex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What a screen shows once the server has answered: waiting for it, its texts and toasts; apps on the device. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds (replies come from the server on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view under root showing this text, or null. */
    public static View withText(View root, String wanted) {
        if (root instanceof TextView && wanted.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of what the view draws, given to the window as Android gives it, once scrolled into sight. */
    public static void touch(View view) {
        if (view == null || !view.isShown()) throw new AssertionError("nothing drawn there to touch");
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text of the last toast the app showed (its own toast view or a plain one), or "". */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) return "";
        View v = ShadowToast.getLatestToast().getView();
        View t = v == null ? null : v.findViewById(com.zenlavex.lib_base.R.id.tv_toast);
        // the icon toasts break long texts into lines
        return (t instanceof TextView ? text(t) : String.valueOf(ShadowToast.getTextOfLatestToast())).replace("\n", "");
    }

    /** Puts an app on the device, as the pay screens ask for WeChat or Alipay before paying. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // installed apps are signed; this one by nobody the pay SDKs know
        info.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}

package com.zenlavex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Driving the older app's screens under Robolectric. Its requests (Volley) and downloads run on their
 * own threads against the stand-in server and post their results to the main looper, so these wait
 * for them, running the main looper meanwhile with its clock going on as the real one does (the
 * screens' own delays, a splash's second, are on that clock).
 */
public final class Screens {
    private static final long WAIT_MS = 20_000;

    private Screens() {
    }

    /** The app as Android starts it from its launcher icon: the manifest's launcher activity, created and resumed. */
    public static <T extends Activity> T launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return create(launcher);
    }

    /** The intent of the next screen the app started (waits for it). */
    public static Intent nextIntent() {
        Intent[] next = new Intent[1];
        until("a screen started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Forgets the screens started so far (those the test does not follow). */
    public static void forgetStarted() {
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The next screen the app started, created and resumed. */
    public static <T extends Activity> T startNext() {
        return create(nextIntent());
    }

    /** The screen of this intent, created and resumed, as Android starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T create(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in on the older app's own login screen (the one the app just started), as a user does:
     * account and password typed, the login button tapped; waits until the screen closes itself.
     */
    public static void logIn(String account, String password) {
        com.zenlavex.startschool.ui.AccountLoginActivity login = startNext();
        ((com.zenlavex.common.widget.AccountInputLayout) login.findViewById(com.zenlavex.startschool.R.id.base_account_username_layout))
                .getEditText().setText(account);
        ((com.zenlavex.common.widget.AccountInputLayout) login.findViewById(com.zenlavex.startschool.R.id.account_password_layout))
                .getEditText().setText(password);
        login.findViewById(com.zenlavex.startschool.R.id.account_login_btn).performClick();
        until("logged in as " + account, login::isFinishing);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the condition holds, the main looper running meanwhile (its clock as the real one). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for: " + what);
            }
            pass(10);
        }
    }

    /** Waits until the older app's requests are all answered (a request a reply starts counts too). */
    public static void settle() {
        until("requests answered", () -> {
            try {
                java.lang.reflect.Field queue = Class.forName("com.zenlavex.base.net.BaseApi").getDeclaredField("mRequestQueue");
                queue.setAccessible(true);
                Object q = queue.get(null);
                if (q == null) return true;
                java.lang.reflect.Field current = q.getClass().getDeclaredField("mCurrentRequests");
                current.setAccessible(true);
                java.util.Set<?> requests = (java.util.Set<?>) current.get(q);
                synchronized (requests) {
                    return requests.isEmpty();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Lets this much time pass, for the app's threads and for the main looper's clock. */
    public static void pass(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until the view shows this text among its texts. */
    public static void untilShown(View root, String text) {
        until("\"" + text + "\" shown", () -> texts(root).contains(text));
    }

    /** Waits until a toast with this text is shown. */
    public static void untilToast(String text) {
        List<String> seen = new ArrayList<>();
        try {
            until("toast \"" + text + "\"", () -> {
                String latest = ShadowToast.getTextOfLatestToast();
                if (!seen.contains(String.valueOf(latest))) seen.add(String.valueOf(latest));
                return text.equals(latest);
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; latest toasts seen: " + seen);
        }
    }

    /** The dialog on top (the last one shown that still shows), if one is showing. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The visible texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The visible texts of the screen. */
    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The first visible view under root that shows exactly this text. */
    public static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A finger's tap on the middle of what is drawn, given to the window as Android gives it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(400);
    }
}

package com.zenlavex.course;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Ui;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Course screens opened by their routes, and what they show once the stand-in server has answered. */
final class Screens {
    private Screens() {
    }

    /** Opens a route the way the app does (on Wi-Fi) and returns the screen it started, once its requests answered. */
    static Activity open(String path, Object... keyValues) {
        network(true);
        Activity screen = AppRoutes.start(path, keyValues);
        settle();
        return screen;
    }

    /** The next screen the app started, built once its requests answered. */
    static Activity started() {
        Activity screen = AppRoutes.startNext();
        settle();
        return screen;
    }

    /** The device on Wi-Fi (true) or with no network at all (false). */
    static void network(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (!wifi) shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        shadowOf(cm).setActiveNetworkInfo(wifi ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // the active network follows the network info
        if (wifi) shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Lets requests answer and the main looper run what they posted. */
    static void settle() {
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Moves the main looper's clock (the player's and the downloader's time). */
    static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** The texts of the visible views, one per line. */
    static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    static String text(View root) {
        return String.join("\n", Ui.texts(root)) + "\n";
    }

    /** The content of the last dialog (pop-ups show in one). */
    static View dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Waits until the screen shows the text. */
    static void waitFor(Activity activity, String wanted) {
        try {
            com.zenlavex.testing.Screens.await(() -> text(activity).contains(wanted));
        } catch (AssertionError e) {
            fail("\"" + wanted + "\" not shown; the screen shows:\n" + text(activity));
        }
    }

    /** Taps the view that shows the text (or its nearest clickable parent). */
    static void tap(Activity activity, String label) {
        waitFor(activity, label);
        tap(activity.getWindow().getDecorView(), label);
    }

    static void tap(View root, String label) {
        View v = com.zenlavex.testing.Screens.withText(root, label);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) fail("nothing to tap at \"" + label + "\"");
        v.performClick();
        settle();
    }
}

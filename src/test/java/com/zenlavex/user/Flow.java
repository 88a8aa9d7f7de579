package com.zenlavex.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.TestServer;
import com.zenlavex.user.ui.account.act.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Small steps the user tests share: open a route, wait for the app, read what it shows. */
final class Flow {
    private Flow() {
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens a route as the app does and starts the page it lands on. */
    static <T extends Activity> T open(String path, Object... extras) {
        return AppRoutes.start(path, extras);
    }

    /** Logs in through the app's login page with account and password. */
    static void logIn(String account, String password) {
        LoginActivity login = open("/User/Login");
        login.getBinding().itvChoice.performClick();
        login.getBinding().inputLoginAccount.getEditText().setText(account);
        login.getBinding().inputPassword.getEditText().setText(password);
        login.getBinding().btnLogin.performClick();
        waitFor("the login", login::isFinishing);
    }

    /** Starts the page the app opened last (of this class, when given). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = started(type == null ? null : type.getName());
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next page the app opened (of this class, when given), skipping others. */
    static Intent started(String className) {
        waitFor("a page to open" + (className == null ? "" : ": " + className), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (i == null) return false;
            if (className == null || className.equals(i.getComponent().getClassName())) return true;
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return false;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the latest toast (the app's toasts break long lines; the breaks are dropped). */
    static List<String> toast() {
        List<String> texts = new ArrayList<>();
        Toast t = ShadowToast.getLatestToast();
        if (t != null) collect(t.getView(), texts);
        return texts;
    }

    static void waitForToast(String text) {
        try {
            waitFor("toast " + text, () -> toast().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ")");
        }
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString().replace("\n", ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** WeChat on the device (the app checks for its package before a WeChat sign-in). */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The server's count of a user's unread messages. */
    static int unread(int uid) {
        StubServer s = TestServer.get();
        int n = 0;
        for (JsonElement e : Json.arr(s.data.section("user"), "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (Json.num(m, "uid") == uid && s.data.time(m, "read") == 0) n++;
        }
        return n;
    }

    /** The view under root that shows this text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view under root that shows this text on screen (it and every group above it shown), or null. */
    static TextView shownText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = shownText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the shown text as a finger does: the innermost view holding it that takes taps gets the click. */
    static void tap(Activity page, String text) {
        View v = shownText(page.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("\"" + text + "\" is not shown");
        while (!v.isClickable()) {
            if (!(v.getParent() instanceof View)) throw new AssertionError("nothing takes a tap on \"" + text + "\"");
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the switch of the shown row named by this text: the one switch in the nearest group around the name that holds any. */
    static void tapSwitchOf(Activity page, String row) {
        View v = shownText(page.getWindow().getDecorView(), row);
        if (v == null) throw new AssertionError("no row \"" + row + "\" is shown");
        List<View> switches = new ArrayList<>();
        while (switches.isEmpty() && v.getParent() instanceof ViewGroup && v.getId() != android.R.id.content) {
            v = (View) v.getParent();
            switches(v, switches);
        }
        if (switches.size() != 1 || !switches.get(0).isShown()) {
            throw new AssertionError("no switch of its own in the row \"" + row + "\" (" + switches.size() + " found)");
        }
        switches.get(0).performClick();
    }

    private static void switches(View v, List<View> out) {
        if (v instanceof com.zenlavex.common.widget.SwitchView) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) switches(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The view with this id in a dialog on screen. */
    static <V extends View> V inDialog(int id) {
        Object[] found = new Object[1];
        waitFor("a dialog with view " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = d.isShowing() ? d.findViewById(id) : null;
                if (found[0] != null) return true;
            }
            return false;
        });
        @SuppressWarnings("unchecked") V v = (V) found[0];
        return v;
    }

    /** Solves the captcha the way a user does: taps the button of the captcha dialog. */
    static void solveCaptcha() {
        tapInDialog("点击完成验证");
    }

    /** Taps the view showing this text in a dialog on screen (the app's pop-ups are dialogs). */
    static void tapInDialog(String text) {
        tapTarget(text).performClick();
    }

    /** The enabled view showing this text in a dialog on screen. */
    static TextView tapTarget(String text) {
        TextView[] found = new TextView[1];
        waitFor("a dialog showing " + text, () -> {
            List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
            Collections.reverse(dialogs);
            for (Dialog d : dialogs) {
                found[0] = d.isShowing() ? withText(d.getWindow().getDecorView(), text) : null;
                if (found[0] != null && found[0].isEnabled()) return true;
            }
            return false;
        });
        return found[0];
    }
}

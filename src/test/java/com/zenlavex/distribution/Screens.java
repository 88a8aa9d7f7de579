package com.zenlavex.distribution;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.testing.TestServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Waiting for a screen's requests, reading what it shows, and a friend opening a share link. */
final class Screens {

    private Screens() {
    }

    /** Runs the main looper (where the app's answers arrive) until done holds, for up to 10 s. */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("the screen did not get there");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen's page of this type. */
    static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the last toast (the app's toasts carry an icon and a text view). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) return "";
        TextView message = ShadowToast.getLatestToast().getView().findViewById(com.zenlavex.lib_base.R.id.tv_toast);
        return message.getText().toString();
    }

    /** Picks a platform (0 WeChat, 1 Moments, 2 the poster) in the share sheet on screen, with WeChat installed. */
    static void share(int platform) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(com.zenlavex.common.R.id.rcy_share_scene);
        until(() -> platforms.getChildCount() == 3);
        platforms.getChildAt(platform).performClick();
    }

    /** What a friend (a user of the server's data, logged in in his own browser) sees at a share link. */
    static String friendOpens(String link, int uid) {
        JsonObject token = TestServer.get().tokens.issue(uid);
        return open(link, token.get("COMMON_ACCESS_TOKEN").getAsString(), token.get("COMMON_ACCESS_TOKEN_SECRET").getAsString());
    }

    /** What the app's own user sees at his share link. */
    static String ownerOpens(String link) {
        return open(link, PmCacheHelper.getInstance().getUserCookie().getToken(), PmCacheHelper.getInstance().getUserCookie().getTokenSecret());
    }

    private static String open(String link, String token, String secret) {
        try (InputStream in = new URL(link + "&COMMON_ACCESS_TOKEN=" + token + "&COMMON_ACCESS_TOKEN_SECRET=" + secret).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]+>", "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

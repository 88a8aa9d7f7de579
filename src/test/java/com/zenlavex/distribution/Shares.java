package com.zenlavex.distribution;

import static com.zenlavex.testing.Flows.until;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.testing.Screens;
import com.zenlavex.testing.TestServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The share sheet on screen, and a friend opening a share link. */
final class Shares {

    private Shares() {
    }

    /** Picks a platform (0 WeChat, 1 Moments, 2 the poster) in the share sheet on screen, with WeChat installed. */
    static void share(int platform) {
        Screens.install("com.tencent.mm");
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

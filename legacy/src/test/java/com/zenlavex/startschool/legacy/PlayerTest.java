package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.SearchActivity;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * L11, the recorded course player: a user who has neither bought the course nor a membership plays
 * its trial lesson until the trial's end (60 s), where the player stops and offers membership; a
 * lesson without a trial is refused. A member plays the whole course and his progress is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Logs in from the my tab, then opens the course from the search results: its player. */
    static <T extends android.app.Activity> T openPlayer(String account, String word, String course) {
        return openPlayer(AccountTest.loggedIn(account, "123456"), word, course);
    }

    /** From the main screen, opens the course from the search results: its player. */
    static <T extends android.app.Activity> T openPlayer(MainActivity main, String word, String course) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on WiFi: no data-use question
        main.findViewById(R.id.main_frag_firstpage_ll).performClick();
        main.findViewById(R.id.lly_search).performClick();
        SearchActivity search = Screens.startNext();
        View results = search.findViewById(R.id.search_result_fragment);
        ((EditText) search.findViewById(R.id.search_input_et)).setText(word);
        search.findViewById(R.id.search_btn_itv).performClick();
        Screens.untilShown(results, course);
        Screens.forgetStarted();
        row(results, course).performClick();
        return Screens.startNext();
    }

    static View row(View list, String text) {
        View row = Screens.withText(list, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Waits until the dialog on top shows this text (the older app's error "toasts" are dialogs). */
    static void untilDialog(String text) {
        Screens.until("dialog \"" + text + "\"", () -> Screens.dialog() != null
                && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains(text));
    }

    static View directory(BlwsPlayerActivity player, String lesson) {
        ((ViewPager) player.findViewById(R.id.blwsplayer_viewpager)).setCurrentItem(1);
        View pager = player.findViewById(R.id.blwsplayer_viewpager);
        Screens.untilShown(pager, lesson);
        return pager;
    }

    @Test
    public void trialEndsAtItsLimit() {
        BlwsPlayerActivity player = openPlayer("lgbuyer", "产品经理", "产品经理入门30讲");
        View pager = directory(player, "1.1 产品经理是做什么的");

        // a lesson without a trial is refused
        row(pager, "1.2 产品经理的一天").performClick();
        untilDialog("不可试看");
        Screens.until("the directory", () -> Screens.withText(pager, "1.1 产品经理是做什么的") != null);

        // the trial lesson plays until its 60 seconds are over
        row(pager, "1.1 产品经理是做什么的").performClick();
        View tips = player.findViewById(R.id.lly_player_tips);
        Screens.until("playing", () -> ((com.easefun.polyvsdk.ijk.IjkVideoView) player.findViewById(R.id.videoview)).isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(tips.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Screens.untilShown(tips, "已试看结束");
        assertTrue(Screens.texts(tips).contains("开通社员观看全部"));
        assertFalse(((com.easefun.polyvsdk.ijk.IjkVideoView) player.findViewById(R.id.videoview)).isPlaying());
    }

    @Test
    public void memberWatchesAllAndProgressIsKept() {
        BlwsPlayerActivity player = openPlayer("lgmember", "产品经理", "产品经理入门30讲");
        View pager = directory(player, "1.2 产品经理的一天");
        row(pager, "1.2 产品经理的一天").performClick();
        com.easefun.polyvsdk.ijk.IjkVideoView video = player.findViewById(R.id.videoview);
        Screens.until("playing", video::isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(video.isPlaying());
        Screens.until("progress recorded", () -> record(10602, 10112) != null);
    }

    /** The server's study record of the user's video, or null. */
    static JsonObject record(int uid, int videoId) {
        for (JsonElement e : LegacyServer.get().data.section("course").getAsJsonArray("studyRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == uid && o.get("videoId").getAsInt() == videoId) return o;
        }
        return null;
    }
}

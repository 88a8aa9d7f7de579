/*
 * Robolectric tests of the course player for a member, a non-member's trial and an offline course.
 * Each test reaches its player through the PlayerTest and Screens helpers and then drives playback
 * by idling the main looper for set stretches of fake time. The member test checks the player's
 * three tabs and that studying keeps a progress record. The trial test checks that the tips appear
 * and playback stops, with no record kept. The offline test follows the entries from the main
 * screen to the offline player and checks the video source it is given.
 */
package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.VideoView;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.OffLineCourseActivity;
import com.zenlavex.startschool.ui.OfflinePlayerActivity;
import com.zenlavex.startschool.ui.RegisterCourseActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * L8 / L11 for player type 0: the course opens in VideoPlayActivity with the intro, directory and
 * comment tabs; a member studies it and his progress is kept, a non-member's trial stops at its
 * 30 s. An offline course's page plays its introduction video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    /**
     * Turns the pager to its second page and waits until the named lesson shows there, then
     * returns the pager so callers can look for that lesson's row in it.
     */
    private static ViewPager tabs(VideoPlayActivity player, String lesson) {
        ViewPager pager = player.findViewById(R.id.videoplay_viewpager);
        pager.setCurrentItem(1);
        Screens.untilShown(pager, lesson);
        return pager;
    }

    @Test
    public void memberStudiesTheCourseAndProgressIsKept() {
        VideoPlayActivity player = PlayerTest.openPlayer("lgmember", "Excel", "Excel数据透视");
        ViewPager pager = player.findViewById(R.id.videoplay_viewpager);
        Screens.untilShown(pager, "刘老师");
        assertTrue(Screens.texts(pager).contains("Excel数据透视"));
        assertTrue(Screens.texts(player.findViewById(R.id.videoplay_tablayout)).containsAll(List.of("简介", "目录", "评论")));
        tabs(player, "创建透视表");

        player.findViewById(R.id.itv_start_play).performClick(); // study now: the first lesson
        IjkVideoView video = player.findViewById(R.id.videoview);
        Screens.until("playing", video::isPlaying);
        // Ninety seconds of looper time is far past the 30 s a trial allows, so playback still
        // running afterwards shows a member is not cut off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(video.isPlaying());
        // The record may be written after a request, so this polls until one exists for these ids
        // instead of checking once.
        Screens.until("progress recorded", () -> PlayerTest.record(10602, 10611) != null);
    }

    @Test
    public void trialStopsAtItsEnd() {
        VideoPlayActivity player = PlayerTest.openPlayer("lgbuyer", "Excel", "Excel数据透视");
        PlayerTest.row(tabs(player, "创建透视表"), "创建透视表").performClick();
        IjkVideoView video = player.findViewById(R.id.videoview);
        Screens.until("playing", video::isPlaying);
        View tips = player.findViewById(R.id.lly_player_tips);
        // The 28 s and then 3 s bracket the trial's end: the tips are still hidden at 28 s and
        // must appear by 31 s in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        assertFalse(tips.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.untilShown(tips, "已试看结束");
        assertTrue(Screens.texts(tips).contains("开通社员观看全部"));
        assertFalse(video.isPlaying());
        assertNull(PlayerTest.record(10601, 10611)); // a trial keeps no progress
    }

    @Test
    public void offlineCoursePlaysItsVideo() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        // Done before the tap so the next startNext gives the screen that this tap opens.
        Screens.forgetStarted();
        main.findViewById(R.id.lly_class_report_course).performClick();
        RegisterCourseActivity classes = Screens.startNext();
        View list = classes.findViewById(R.id.registercourse_fragcontainer);
        Screens.untilShown(list, "产品经理线下班");
        PlayerTest.row(list, "产品经理线下班").performClick();
        OffLineCourseActivity course = Screens.startNext();
        // Lets the course page finish loading before its start button is pressed.
        Screens.idle();
        course.findViewById(R.id.player_startplay).performClick();
        OfflinePlayerActivity player = Screens.startNext();

        VideoView video = player.findViewById(R.id.offlineplayer_videoview);
        assertEquals("http://video.example/[27]前领英高级总监6步教你用数据驱动产品优化_720P.mp4", shadowOf(video).getVideoURIString());
        // The shadow VideoView never prepares a source by itself, so the app's prepared listener
        // is fired by hand, and only after that is playback expected.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}

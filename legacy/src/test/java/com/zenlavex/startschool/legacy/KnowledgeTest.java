package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** L10, a knowledge course (an album of courses by module): its modules and courses; a course opens its player, which plays a lesson. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    @Test
    public void modulesAndTheirCourses() {
        // a user with neither a membership nor the album (a lesson is played only logged in)
        KnowledgeActivity page = PlayerTest.openPlayer("lgbuyer", "成长专辑", "产品经理成长专辑");
        View root = page.getWindow().getDecorView();
        Screens.untilShown(root, "新人产品经理第一课");
        Screens.untilShown(root, "￥299.0"); // the header comes with its own request
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("产品经理成长专辑", "￥299.0", "PART1 入门篇", "新人产品经理第一课", "产品经理入门30讲",
                "PART2 进阶篇", "数据驱动的产品决策")));
        Screens.forgetStarted();
        PlayerTest.row(root, "产品经理入门30讲").performClick();
        Intent next = Screens.nextIntent();
        assertEquals(BlwsPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("key_courseId"));

        // a course of the modules that only the album lists: its player, with the course; its 目录 lists a lesson, a tap plays it
        PlayerTest.row(root, "新人产品经理第一课").performClick();
        BlwsPlayerActivity player = Screens.startNext();
        assertEquals("186", player.getIntent().getStringExtra("key_courseId"));
        Screens.untilShown(player.findViewById(R.id.blwsplayer_viewpager), "陈老师");
        PlayerTest.row(PlayerTest.directory(player, "新人的第一周"), "新人的第一周").performClick();
        Screens.until("playing", () -> ((IjkVideoView) player.findViewById(R.id.videoview)).isPlaying());
    }

    /** Share tapped before the course's detail has come: there is nothing to share yet, the page stays and then shows the course. */
    @Test
    public void shareBeforeTheCourseHasCome() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), KnowledgeActivity.class).putExtra("key_courseId", "187");
        ActivityController<KnowledgeActivity> page = Robolectric.buildActivity(KnowledgeActivity.class, open).create().start().resume();
        page.get().findViewById(R.id.knowledge_share).performClick(); // the detail's reply not handled yet
        page.visible();
        Screens.untilShown(page.get().getWindow().getDecorView(), "产品经理成长专辑");
    }
}

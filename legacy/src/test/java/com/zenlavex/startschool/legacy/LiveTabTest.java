package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * L16, the live tab: the coming live courses (name, tutor, kind, time) and, on its second segment,
 * the replays; a course of either list opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    @Test
    public void comingLivesAndReplays() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        main.findViewById(R.id.main_frag_liveplay_ll).performClick();

        // coming lives: only the live course that is not over (the replay and the class course are not)
        View coming = main.findViewById(R.id.liveplay_fragcontainer);
        Screens.untilShown(coming, "用户增长直播课");
        List<String> texts = Screens.texts(coming);
        assertTrue(texts.toString(), texts.containsAll(List.of("用户增长直播课", "周老师", "增长负责人", "社员专属直播")));
        assertTrue(texts.toString(), texts.stream().anyMatch(s -> s.matches("直播时间：\\d\\d-\\d\\d \\d\\d:\\d\\d-\\d\\d:\\d\\d")));
        assertFalse(texts.toString(), texts.contains("数据驱动的产品决策") || texts.contains("新媒体运营训练营"));

        // it opens the course's detail page
        RecyclerView lives = coming.findViewById(R.id.common_refreshlist_recyclerview);
        lives.getChildAt(0).performClick();
        Intent detail = Screens.nextIntent();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the replays segment
        Screens.withText(main.findViewById(R.id.liveplay_segmentcontrol), "直播回放").performClick();
        View replays = main.findViewById(R.id.liveplay_fragcontainer2);
        assertEquals(View.VISIBLE, replays.getVisibility());
        assertEquals(View.GONE, coming.getVisibility());
        Screens.untilShown(replays, "数据驱动的产品决策");
        texts = Screens.texts(replays);
        assertTrue(texts.toString(), texts.containsAll(List.of("数据驱动的产品决策", "刘老师", "数据分析师", "社员专属课程")));
        assertFalse(texts.toString(), texts.contains("用户增长直播课"));
        ((RecyclerView) replays.findViewById(R.id.common_refreshlist_recyclerview)).getChildAt(0).performClick();
        assertEquals(CourseDetailActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /** The main screen opened on the live tab's replays (liveIndex 1, as an ad of open type 14 opens it): the replays show. */
    @Test
    public void openedOnTheReplays() {
        Screens.launch();
        Intent start = Screens.nextIntent();
        Screens.forgetStarted();
        MainActivity main = Screens.create(start.putExtra("key_pageindex", 2).putExtra("liveIndex", 1));
        View replays = main.findViewById(R.id.liveplay_fragcontainer2);
        Screens.untilShown(replays, "数据驱动的产品决策");
        assertEquals(View.GONE, main.findViewById(R.id.liveplay_fragcontainer).getVisibility());
    }
}

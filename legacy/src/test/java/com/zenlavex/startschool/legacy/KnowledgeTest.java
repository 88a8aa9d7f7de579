package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.SearchActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** L10, a knowledge course (an album of courses by module): its modules and courses; a course opens its player. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    @Test
    public void modulesAndTheirCourses() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted();
        main.findViewById(R.id.lly_search).performClick();
        SearchActivity search = Screens.startNext();
        View results = search.findViewById(R.id.search_result_fragment);
        ((EditText) search.findViewById(R.id.search_input_et)).setText("成长专辑");
        search.findViewById(R.id.search_btn_itv).performClick();
        Screens.untilShown(results, "产品经理成长专辑");
        Screens.forgetStarted();
        PlayerTest.row(results, "产品经理成长专辑").performClick();
        KnowledgeActivity page = Screens.startNext();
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

        // a course of the modules that only the album lists: its player, with the course
        PlayerTest.row(root, "新人产品经理第一课").performClick();
        BlwsPlayerActivity player = Screens.startNext();
        assertEquals("186", player.getIntent().getStringExtra("key_courseId"));
        Screens.untilShown(player.findViewById(R.id.blwsplayer_viewpager), "陈老师");
    }
}

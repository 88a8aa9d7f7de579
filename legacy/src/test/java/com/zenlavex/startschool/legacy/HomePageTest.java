package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.ui.AllCourseActivity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.FreeCourseActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.PayPlayListActivity;
import com.zenlavex.startschool.ui.SearchActivity;
import com.zenlavex.startschool.ui.frag.FreeCourseFragment;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * L2, the home page (the main screen's first tab): search bar, the focus ads, the course categories
 * and the course blocks as the stand-in server gives them, each leading where the older app sends it
 * (a category to the catalogue showing its courses, 付费精品 to the series courses and on to their players).
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void homePageShowsServerBlocksAndOpensTheirPages() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        View home = main.findViewById(R.id.scroll_first_page);
        Screens.untilShown(home, "产品经理入门30讲");
        List<String> texts = Screens.texts(home);
        // categories, then the blocks with their courses and prices as the older app labels them
        assertTrue(texts.toString(), texts.containsAll(List.of("全部课程", "产品策划", "产品运营", "数据分析", "限时免费")));
        assertTrue(texts.toString(), texts.containsAll(List.of("社员课程", "直播与班级课", "数据分析实战", "用户增长直播课",
                "社员专属直播", "新媒体运营训练营", "(社员免费)")));
        assertTrue(texts.toString(), texts.indexOf("社员课程") < texts.indexOf("产品经理入门30讲")
                && texts.indexOf("直播与班级课") < texts.indexOf("用户增长直播课"));
        assertTrue(Screens.texts(main.findViewById(R.id.layout_first_page_top)).contains("搜索课程、导师"));

        // two focus ads; the first one's link opens in the web page screen
        ViewPager ads = main.findViewById(R.id.vp_carousel);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_carousel).getVisibility());
        assertEquals(2, ads.getAdapter().getCount());
        ads.getChildAt(0).performClick();
        Intent web = Screens.nextIntent();
        assertEquals(DefaultWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(LegacyServer.get().baseUrl() + "/web/legacy/focus-1.html", web.getStringExtra("webview_url"));

        // a category opens the catalogue on its tab; a block's "more" on its category
        View categories = main.findViewById(R.id.hlv_course_type);
        ((View) Screens.withText(categories, "数据分析").getParent()).performClick();
        Intent catalogue = Screens.nextIntent();
        assertEquals(AllCourseActivity.class.getName(), catalogue.getComponent().getClassName());
        assertEquals("20", catalogue.getStringExtra("key_coursetype_param1"));
        assertEquals(3, catalogue.getIntExtra("key_coursepos1", -1));
        View courses = Screens.create(catalogue).findViewById(R.id.allcourse_frag_container);
        Screens.untilShown(courses, "Excel数据透视");
        texts = Screens.texts(courses);
        assertTrue(texts.toString(), texts.contains("数据分析实战") && !texts.contains("产品经理入门30讲"));
        ((View) Screens.withText(home, "更多").getParent()).performClick();
        assertEquals("14", Screens.nextIntent().getStringExtra("key_coursetype_param1"));

        // 付费精品: the series courses (category 4); a tap opens the course's player
        main.findViewById(R.id.lly_pay_demand_course).performClick();
        Intent paid = Screens.nextIntent();
        assertEquals(PayPlayListActivity.class.getName(), paid.getComponent().getClassName());
        View series = Screens.create(paid).getWindow().getDecorView();
        Screens.untilShown(series, "用户研究方法论");
        texts = Screens.texts(series);
        assertTrue(texts.toString(), texts.containsAll(List.of("Axure原型设计从入门到精通", "林老师", "用户研究方法论", "￥129.0"))
                && !texts.contains("产品经理入门30讲"));
        PlayerTest.row(series, "用户研究方法论").performClick();
        Intent course = Screens.nextIntent();
        assertEquals(BlwsPlayerActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("182", course.getStringExtra("key_courseId"));

        // the search bar opens the search screen
        main.findViewById(R.id.lly_search).performClick();
        assertEquals(SearchActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /** 限时免费's free courses searched again for a category (数据分析, 20), which has no free course. */
    @Test
    public void freeCoursesOfACategory() {
        FreeCourseActivity page = Screens.create(new Intent(RuntimeEnvironment.getApplication(), FreeCourseActivity.class));
        View root = page.getWindow().getDecorView();
        Screens.untilShown(root, "新人产品经理第一课");
        ((FreeCourseFragment) page.getSupportFragmentManager().findFragmentById(R.id.freecourse_frag)).refreshData("20", "0");
        Screens.untilShown(root, "暂时没有满足条件的课程");
        assertFalse(Screens.texts(root).contains("新人产品经理第一课"));
    }
}

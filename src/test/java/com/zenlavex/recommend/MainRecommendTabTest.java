package com.zenlavex.recommend;

import static com.zenlavex.recommend.Steps.row;
import static com.zenlavex.testing.Flows.until;
import static com.zenlavex.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.common.entity.recommend.SectionsBean;
import com.zenlavex.course.ui.special.SpecialCourseActivity;
import com.zenlavex.recommend.ui.adapter.SpecialCourseRcyAdapter;
import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** R1, tab 0 of the main screen: title bar, the feed's sections, "换一批" and a tap into its course, the end of "for you"; logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainRecommendTabTest {

    static List<Integer> types(MainRecommendChildFragment feed) {
        List<Integer> out = new ArrayList<>();
        for (SectionsBean s : feed.getAdapter().getData()) out.add(s.getType());
        return out;
    }

    @Test
    public void loggedOutFeedAndTitleBar() {
        MainActivity host = TabHost.open();
        MainRecommendChildFragment feed = TabHost.feed(host);
        until(() -> types(feed).contains(16));
        // the server's sections in their order, then "为你推荐" and its first page
        assertEquals(List.of(0, 1, 2, 5, 4, 3, 7, 14, 8, 9, 10, 11, 12, 15, 16), types(feed));
        assertTrue(texts(row(feed.mRvList, 1)).contains("暑期会员限时特惠，全场课程8折"));
        // an album's videos are counted in lessons (课时), not hours
        RecyclerView albums = row(feed.mRvList, types(feed).indexOf(10)).findViewById(R.id.rcy_course_albums);
        assertTrue(texts(row(albums, 0).findViewById(R.id.tv_total_time)).get(0).endsWith("课时"));
        // one page of "for you": the list end is marked
        Steps.untilLater(() -> texts(feed.mLoadFooter).contains("没有更多了"));

        host.findViewById(R.id.lly_search).performClick();
        assertEquals(SearchActivity.class.getName(), AppRoutes.nextIntent().getComponent().getClassName());
        host.findViewById(R.id.rly_my_msg).performClick();
        Steps.waitForToast("您还未登录，请先登录");
    }

    @Test
    public void fewerThanFiveQuickEntriesKeepTheirTargets() {
        JsonArray entries = TestServer.get().data.section("recommend").getAsJsonArray("sections").get(2).getAsJsonObject().getAsJsonArray("items");
        JsonElement last = entries.remove(4);
        try {
            MainRecommendChildFragment feed = TabHost.feed(TabHost.open());
            until(() -> types(feed).contains(16));
            RecyclerView entrances = row(feed.mRvList, types(feed).indexOf(2)).findViewById(R.id.rcy_king_kong);
            // the fourth entry (企业服务) opens the page the server gave it
            row(entrances, 3).performClick();
            assertTrue(AppRoutes.nextIntent().getStringExtra("webUrl").endsWith("/web/enterprise.html"));
        } finally {
            entries.add(last);
        }
    }

    @Test
    public void loggedInBadgeAndChangeBatch() {
        Login.as("zhangsan", "123456");
        Number unread = (Number) UserApiManager.getInstance().getApis().messageUnreadCount().blockingFirst().getResult();
        MainActivity host = TabHost.open();
        until(() -> texts(host.findViewById(R.id.rly_my_msg)).contains(String.valueOf(unread.intValue())));

        MainRecommendChildFragment feed = TabHost.feed(host);
        until(() -> types(feed).contains(16));
        int special = types(feed).indexOf(11);
        RecyclerView list = row(feed.mRvList, special).findViewById(R.id.rcy_special_courses);
        SpecialCourseRcyAdapter adapter = (SpecialCourseRcyAdapter) list.getAdapter();
        assertEquals("产品经理入门30讲", adapter.getData().get(0).getName());
        // the first tap asks for page 1 again, the second for page 2: the rest of the special courses
        for (int tap = 0; tap < 2; tap++) {
            List<SpecialCourseEntity> before = adapter.getData();
            row(feed.mRvList, special).findViewById(R.id.lly_change_batch).performClick();
            until(() -> adapter.getData() != before);
        }
        List<String> names = new ArrayList<>();
        for (SpecialCourseEntity c : adapter.getData()) names.add(c.getName());
        assertEquals(List.of("数据驱动的产品决策", "运营增长实战15讲", "职场沟通必修课", "新人产品经理第一课"), names);
        // a tap opens the course of the new batch
        row(list, 0).performClick();
        Intent course = AppRoutes.nextIntent();
        assertEquals(SpecialCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(adapter.getData().get(0).getId(), course.getIntExtra("courseId", 0));
    }
}

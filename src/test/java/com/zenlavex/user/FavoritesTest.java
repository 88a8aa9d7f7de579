/*
 * Robolectric tests of the favourites page. They set up each case by editing the stub server's
 * favourites array for chenyi directly, and that server lives for the whole run.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.course.ui.special.SpecialCourseActivity;
import com.zenlavex.user.ui.user.act.UserFavoritesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /** U17: the favourites list; a course already removed elsewhere is refused, another is removed. */
    @Test
    public void listAndRemove() {
        Login.as("chenyi", "123456");
        UserFavoritesActivity page = Flow.open("/User/UserFavorites");
        RecyclerView list = page.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        Flow.waitFor("the favourites", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);

        // Course 101 is removed on the server only. The list still shows it, so a tap on row 0
        // meets the server's refusal, with row 0 expected to be that course.
        Json.remove(Json.arr(TestServer.get().users.byAccount("chenyi"), "favorites"), 101);
        list.getChildAt(0).findViewById(com.zenlavex.user.R.id.itv_delete).performClick();
        Flow.waitForToast("未收藏该课程");
        Flow.waitFor("the second row", () -> list.getChildCount() > 1);
        // The refused row stays, so the other course is at index 1. Removing it empties the server
        // array while one row, the refused one, remains in the list.
        list.getChildAt(1).findViewById(com.zenlavex.user.R.id.itv_delete).performClick();
        Flow.waitForToast("已取消收藏");
        Flow.waitFor("the row removed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, Json.arr(TestServer.get().users.byAccount("chenyi"), "favorites").size());
    }

    /** A tap on a favourite's title opens its course. */
    @Test
    public void tapOpensCourse() {
        // the server lives for the whole run: the course is among the favourites whatever ran before
        com.google.gson.JsonArray favorites = Json.arr(TestServer.get().users.byAccount("chenyi"), "favorites");
        // listAndRemove leaves the array empty, so 101 is added only when absent, which avoids a
        // duplicate entry.
        if (!Json.contains(favorites, 101)) favorites.add(101);
        Login.as("chenyi", "123456");
        UserFavoritesActivity page = Flow.open("/User/UserFavorites");
        Flow.waitFor("the favourites", () -> Flow.shownText(page.getWindow().getDecorView(), "产品经理入门30讲") != null);
        Flow.tap(page, "产品经理入门30讲");
        // getIntExtra falls back to 0, so a missing courseId extra fails the check.
        assertEquals(101, Flow.started(SpecialCourseActivity.class.getName()).getIntExtra("courseId", 0));
    }
}

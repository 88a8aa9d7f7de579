package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * L9, a course's detail: a recorded course's page with its intro, directory and comment tabs; a live
 * course's detail page, where a user without membership gets no live address but the offer to join,
 * and collecting / uncollecting the course is kept by the server; a member grades a course (stars, one
 * of the server's tags and a comment), which the server keeps and the comment list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Test
    public void recordedCourseTabs() {
        BlwsPlayerActivity player = PlayerTest.openPlayer("lgbuyer", "产品经理", "产品经理入门30讲");
        ViewPager pager = player.findViewById(R.id.blwsplayer_viewpager);
        Screens.untilShown(pager, "十年产品经验");
        pager.setCurrentItem(2);
        Screens.untilShown(pager, "王五");
        List<String> texts = Screens.texts(pager);
        assertTrue(texts.toString(), texts.containsAll(List.of("产品经理入门30讲", "4280人学过", "陈老师", "十年产品经验",
                "第一章 认识产品经理", "1.1 产品经理是做什么的", "2.2 需求优先级", "(1评价)", "王五", "讲得很清楚，案例实用。")));
        assertTrue(Screens.texts(player.findViewById(R.id.blwsplayer_tablayout)).containsAll(List.of("简介", "目录", "评论")));
    }

    /** A guest on the paid course's 简介 (￥99, a time-limited offer): no 免费课程 tag. */
    @Test
    public void guestSeesNoFreeTagOnAPaidCourse() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        BlwsPlayerActivity player = PlayerTest.openPlayer(main, "产品经理", "产品经理入门30讲");
        ViewPager pager = player.findViewById(R.id.blwsplayer_viewpager);
        Screens.untilShown(pager, "十年产品经验");
        List<String> texts = Screens.texts(pager);
        assertTrue(texts.toString(), texts.contains("产品经理入门30讲"));
        assertFalse(texts.toString(), texts.contains("免费课程"));
    }

    @Test
    public void memberGradesTheCourse() {
        BlwsPlayerActivity player = PlayerTest.openPlayer("lgmember", "产品经理", "产品经理入门30讲");
        ViewPager pager = player.findViewById(R.id.blwsplayer_viewpager);
        View grade = gradeButton(pager);
        grade.performClick();
        Dialog dialog = Screens.dialog();
        Screens.untilShown(dialog.getWindow().getDecorView(), "讲得太快"); // the server's grade tags
        float density = player.getResources().getDisplayMetrics().density;
        dialog.findViewById(R.id.commentdialog_starbar).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 * density, 5 * density, 0)); // within the fifth star: four whole stars
        assertEquals("推荐", ((TextView) dialog.findViewById(R.id.commentdialog_commentlevel)).getText().toString());
        Screens.withText(dialog.getWindow().getDecorView(), "讲解清晰").performClick();
        ((EditText) dialog.findViewById(R.id.commentdialog_edit)).setText("例子很实用");
        dialog.findViewById(R.id.commentdialog_commitbtn).performClick();
        Screens.untilShown(pager, "例子很实用"); // the list again, with the new grade
        assertFalse(dialog.isShowing());
        JsonObject kept = null;
        for (JsonElement e : LegacyServer.get().data.section("course").getAsJsonArray("evaluations")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == 10602) kept = e.getAsJsonObject();
        }
        assertEquals(101, kept.get("courseId").getAsInt());
        assertEquals(4, kept.get("score").getAsInt());
        assertEquals("讲解清晰", kept.get("tag").getAsString());
        assertEquals("例子很实用", kept.get("comment").getAsString());
    }

    /** The grade button of the pager's comments page, once that page is laid out and the button shows. */
    private static View gradeButton(ViewPager pager) {
        pager.setCurrentItem(2);
        Screens.until("may grade", () -> {
            View grade = pager.findViewById(R.id.coursedetail_comment_headerbtn);
            return grade != null && grade.isShown();
        });
        return pager.findViewById(R.id.coursedetail_comment_headerbtn);
    }

    /** A grade begun (a comment typed) and closed, then begun again with a tag only: the tag is kept. */
    @Test
    public void aReopenedGradeStartsAfresh() {
        BlwsPlayerActivity player = PlayerTest.openPlayer("lgmember", "新人", "新人产品经理第一课");
        ViewPager pager = player.findViewById(R.id.blwsplayer_viewpager);
        View grade = gradeButton(pager);
        grade.performClick();
        ((EditText) Screens.dialog().findViewById(R.id.commentdialog_edit)).setText("还没想好");
        Screens.dialog().cancel();
        grade.performClick();
        Dialog dialog = Screens.dialog();
        Screens.untilShown(dialog.getWindow().getDecorView(), "讲解清晰");
        float density = player.getResources().getDisplayMetrics().density;
        dialog.findViewById(R.id.commentdialog_starbar).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 * density, 5 * density, 0));
        Screens.withText(dialog.getWindow().getDecorView(), "讲解清晰").performClick();
        dialog.findViewById(R.id.commentdialog_commitbtn).performClick();
        Screens.until("graded", () -> !dialog.isShowing());
        JsonObject kept = null;
        for (JsonElement e : LegacyServer.get().data.section("course").getAsJsonArray("evaluations")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == 10602 && e.getAsJsonObject().get("courseId").getAsInt() == 186) kept = e.getAsJsonObject();
        }
        assertEquals("讲解清晰", kept.get("comment").getAsString());
    }

    /** A member on a live course whose live is over (the replay's): the page says so and offers no room. */
    @Test
    public void anEndedLiveOffersNoRoom() {
        MainActivity main = AccountTest.loggedIn("lgmember", "123456");
        CourseDetailActivity detail = Screens.create(new Intent(main, CourseDetailActivity.class).putExtra("key_courseId", "183"));
        Screens.untilShown(detail.getWindow().getDecorView(), "数据驱动的产品决策");
        TextView btn = detail.findViewById(R.id.coursedetail_bottom_btn);
        assertEquals("直播已结束", btn.getText().toString());
        assertFalse(btn.isEnabled());
    }

    @Test
    public void liveCourseDetailAndCollect() {
        MainActivity main = AccountTest.loggedIn("lgbuyer", "123456");
        main.findViewById(R.id.main_frag_liveplay_ll).performClick();
        View coming = main.findViewById(R.id.liveplay_fragcontainer);
        Screens.untilShown(coming, "用户增长直播课");
        ((RecyclerView) coming.findViewById(R.id.common_refreshlist_recyclerview)).getChildAt(0).performClick();
        Intent intent = Screens.nextIntent();
        assertEquals("103", intent.getStringExtra("key_courseId"));
        CourseDetailActivity detail = Screens.create(intent);
        View page = detail.getWindow().getDecorView();
        Screens.untilShown(page, "用户增长直播课");
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("1340人学过", "社员专属直播", "周老师", "开通社员")));
        assertFalse(detail.findViewById(R.id.coursedetail_liveaddrlayout).isShown()); // no address without the right

        // collect, then uncollect
        JsonObject user = LegacyServer.get().users.byId(10601);
        detail.findViewById(R.id.coursedetail_collection).performClick();
        Screens.untilToast("收藏成功");
        assertTrue(user.getAsJsonArray("favorites").toString().contains("103"));
        detail.findViewById(R.id.coursedetail_collection).performClick();
        Screens.untilToast("取消收藏成功");
        assertFalse(user.getAsJsonArray("favorites").toString().contains("103"));

        // the offer leads to the member tab
        Screens.forgetStarted();
        detail.findViewById(R.id.coursedetail_bottom_btn).performClick();
        Intent next = Screens.nextIntent();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("key_pageindex", -1));
    }
}

/*
 * Exercises special course 101 from the side of users who have not enrolled, plus one member who
 * enrols. It checks the trial player and the slide mask, the buy button's colours, and the order
 * of texts in the intro and outline tabs. Some tests bypass the server and feed hand-built
 * comments and groups (comment(), group()) straight into an adapter or the intro fragment. That
 * lets them check how rebound rows and reloaded pages behave. top() and backdrop() turn the views
 * found by their text into a screen height and a background colour.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zenlavex.common.entity.course.TuanGroupListBean;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.course.ui.adapter.SpecialCourseCommentAdapter;
import com.zenlavex.course.ui.adapter.WillGroupRcyAdapter;
import com.zenlavex.course.ui.special.SpecialCourseIntroFragment;
import com.zenlavex.course.ui.special.SpecialCourseLearningFragment;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** C3: a special course before enrolling: the trial stops at its free time, the slides after page 3; a member enrols. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCourseTest {

    @Test
    public void trialStopsAtTheFreeTimeForAUserWhoDidNotBuy() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.waitFor(page, "购买单课 ¥99.0");
        PolyvVideoView player = page.findViewById(R.id.video_view);

        Screens.tap(page, "1.2 产品经理的一天");
        Screens.advance(2);
        // Lesson 1.2 has no free time, so two seconds after its tap the player must still be
        // stopped.
        assertFalse("a chapter without free time does not play", player.isPlaying());

        Screens.tap(page, "1.1 产品经理是做什么的");
        Screens.advance(2);
        assertTrue(player.isPlaying());
        // Sixty more seconds carry playback past lesson 1.1's free time. The end-of-trial text and
        // the buy prompt must then show and playback must have stopped.
        Screens.advance(60);
        Screens.waitFor(page, "试看结束");
        Screens.waitFor(page, "购买课程，查看全部内容");
        assertFalse(player.isPlaying());

        // The mask stays hidden after two next-page clicks (pages 2 and 3) and must show on the
        // third, which would reach page 4.
        View nextSlide = page.findViewById(R.id.itv_next_ppt);
        nextSlide.performClick();
        nextSlide.performClick();
        assertEquals(View.GONE, page.findViewById(R.id.lly_mask).getVisibility());
        nextSlide.performClick();
        assertEquals("slides stop after page 3", View.VISIBLE, page.findViewById(R.id.lly_mask).getVisibility());
    }

    @Test
    public void memberEnrolsAndGetsTheLearningPage() {
        Login.as("xueyuan3", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.tap(page, "立即学习");
        // A second settle gives the enrolment's answers time to swap in the learning fragment.
        Screens.settle();
        assertTrue(SpecialCourseLearningTest.has(page, SpecialCourseLearningFragment.class));
    }

    @Test
    public void buyButtonStandsOutFromTheBar() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.waitFor(page, "购买单课 ¥99.0");
        TextView buy = (TextView) com.zenlavex.testing.Screens.withText(page.getWindow().getDecorView(), "购买单课 ¥99.0");
        assertNotNull("the buy button has no background", buy.getBackground());
        // getCurrent() picks the drawable for the button's current state when the background is a
        // selector. The cast fails the test if that drawable is not a GradientDrawable.
        int fill = ((GradientDrawable) buy.getBackground().getCurrent()).getColor().getDefaultColor();
        // Text colour equal to the fill would make the label invisible on the button.
        assertNotEquals("the button's words are the colour of its fill", buy.getCurrentTextColor(), fill);
    }

    @Test
    public void introStartsWithTheCourseAndReadsPlainText() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        // Texts are looked up inside the intro scroll view only, so copies of the same text
        // elsewhere on the page are not picked.
        View intro = page.findViewById(R.id.nsv);
        Screens.waitFor(page, "评分 5.0分");
        // A smaller top means higher on screen: the course name must stand above the price notes,
        // and so must the rating.
        assertTrue("the course name comes before the price notes",
                top(com.zenlavex.testing.Screens.withText(intro, "产品经理入门30讲")) < top(com.zenlavex.testing.Screens.withText(intro, "价格说明")));
        assertTrue(top(com.zenlavex.testing.Screens.withText(intro, "评分 5.0分")) < top(com.zenlavex.testing.Screens.withText(intro, "价格说明")));
        assertNotNull("the intro reads as plain text", com.zenlavex.testing.Screens.withText(intro, "从零开始认识产品经理的工作。"));
    }

    @Test
    public void outlineTabStandsOnWhiteAndNamesEachChapterAboveItsLessons() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        // Comparing hex strings makes a failure print both colours readably. backdrop starts at
        // the tab label and climbs to the first background.
        assertEquals("the 简介 / 大纲 strip's words are drawn on white, not the theme's purple",
                Integer.toHexString(Color.WHITE), Integer.toHexString(backdrop(com.zenlavex.testing.Screens.withText(page.getWindow().getDecorView(), "大纲"))));
        Screens.tap(page, "大纲");
        Screens.waitFor(page, "第二章 需求分析");
        View root = page.getWindow().getDecorView();
        // Chapter one's title must sit above its first lesson, and its last lesson above chapter
        // two's title.
        assertTrue(top(com.zenlavex.testing.Screens.withText(root, "第一章 认识产品经理")) < top(com.zenlavex.testing.Screens.withText(root, "1.1 产品经理是做什么的")));
        assertTrue(top(com.zenlavex.testing.Screens.withText(root, "1.2 产品经理的一天")) < top(com.zenlavex.testing.Screens.withText(root, "第二章 需求分析")));
    }

    @Test
    public void priceNotesOpenFromTheirArrow() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.waitFor(page, "价格说明");
        // The price-note detail stays hidden until the expand arrow is clicked.
        assertFalse(Screens.text(page).contains("划线价"));
        page.findViewById(R.id.itv_expand_collapse).performClick();
        Screens.waitFor(page, "划线价为课程原价，实际支付价格以下单时的价格为准。");
    }

    @Test
    public void aCommentWithoutTagsShowsNoTagsOfTheRowBefore() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        RecyclerView comments = page.findViewById(R.id.rcy_comment);
        SpecialCourseCommentAdapter adapter = (SpecialCourseCommentAdapter) comments.getAdapter();
        // The adapter gets an ArrayList copy, since a List.of list rejects changes.
        adapter.setNewData(new ArrayList<>(List.of(comment("讲得很清楚", "干货多"))));
        Screens.settle();
        assertTrue(Screens.text(comments).contains("干货多"));
        // the list is refreshed: its row is bound again, now to a comment without tags
        adapter.setNewData(new ArrayList<>(List.of(comment("还不错", ""))));
        Screens.settle();
        assertTrue(Screens.text(comments).contains("还不错"));
        // The rebound row must not keep showing the tag of the comment it showed before.
        assertFalse(Screens.text(comments).contains("干货多"));
    }

    @Test
    public void commentsReloadedFromPageOneLoadTheirNextPageAgain() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        SpecialCourseIntroFragment intro = FragmentManager.findFragment(page.findViewById(R.id.rcy_comment));
        // Sets the total to 1, then delivers page one (true) with one comment, so the list is
        // complete and nothing more is to load.
        intro.updateTotalSize(1);
        intro.updateEvaluationData(true, new ArrayList<>(List.of(comment("讲得很清楚", ""))), null);
        Screens.advance(1);
        // one comment was the whole list; now a new comment reloads page one of two
        intro.updateTotalSize(2);
        // A total of 2 with one comment loaded means a second page exists. The footer tip must
        // hide and loading more must be possible again.
        intro.updateEvaluationData(true, new ArrayList<>(List.of(comment("还不错", ""))), null);
        Screens.advance(1);
        assertEquals(View.GONE, page.findViewById(R.id.tv_foot_tips).getVisibility());
        SmartRefreshLayout more = page.findViewById(R.id.refresh_comment);
        long t = SystemClock.uptimeMillis();
        // A drag at x = 10 running down at y 500, move to 450, move to 100, up at 100: a 400-pixel
        // upward pull, every event stamped with the same time t.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 450}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            more.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
        // After the upward pull the layout must be in its loading state.
        assertEquals("pulling up loads page two", RefreshState.Loading, more.getState());
    }

    @Test
    public void aGroupRowBoundAgainCountsDownOnlyItsNewGroup() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        // The group section is made visible and given a layout manager so the row is laid out and
        // its countdown view can be found.
        page.findViewById(R.id.layout_group).setVisibility(View.VISIBLE);
        RecyclerView groups = page.findViewById(R.id.rcy_groups);
        groups.setLayoutManager(new LinearLayoutManager(page));
        // The adapter starts with one group ending 3600 s from now.
        WillGroupRcyAdapter adapter = new WillGroupRcyAdapter(groups, new ArrayList<>(List.of(group(3600))), 3);
        Screens.settle();
        // the row is bound again, now to a group that ends in 2 s
        adapter.setNewData(new ArrayList<>(List.of(group(2))));
        Screens.advance(4);
        assertEquals("已结束", ((TextView) groups.findViewById(R.id.tv_count_down)).getText().toString());
    }

    /**
     * The end time is absolute wall-clock milliseconds: now plus secondsLeft × 1000, so group(2)
     * ends 2000 ms after it is built.
     */
    static TuanGroupListBean group(long secondsLeft) {
        TuanGroupListBean group = new TuanGroupListBean();
        group.setNickName("团长");
        group.setEndTime(System.currentTimeMillis() + secondsLeft * 1000);
        return group;
    }

    /**
     * Builds a comment with score 5. An empty tag stands for a comment without tags.
     */
    static CourseEvaluationsEntity.RecordsBean comment(String text, String tag) {
        CourseEvaluationsEntity.RecordsBean comment = new CourseEvaluationsEntity.RecordsBean();
        comment.setComment(text);
        comment.setTag(tag);
        comment.setScore(5);
        return comment;
    }

    /** The colour a view is drawn on: the first background at or above it. */
    static int backdrop(View v) {
        assertNotNull("not shown", v);
        // Climbs from the view to the root and returns the colour of the first background it
        // meets: the fill of a MaterialShapeDrawable or the colour of a ColorDrawable. Any other
        // background type fails the test, and so does reaching the root with no background at all.
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            Drawable bg = at.getBackground();
            if (bg instanceof MaterialShapeDrawable) return ((MaterialShapeDrawable) bg).getFillColor().getDefaultColor();
            if (bg instanceof ColorDrawable) return ((ColorDrawable) bg).getColor();
            if (bg != null) fail("drawn on " + bg);
        }
        fail("drawn on nothing");
        // Never reached, since fail throws.
        return 0;
    }

    /** Where a view stands on the screen, from the top. */
    static int top(View v) {
        assertNotNull("not shown", v);
        int[] at = new int[2];
        // getLocationOnScreen fills [x, y], so index 1 is the distance from the top of the screen.
        v.getLocationOnScreen(at);
        return at[1];
    }
}

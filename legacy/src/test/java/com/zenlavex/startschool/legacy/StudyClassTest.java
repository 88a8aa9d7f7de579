package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlavex.startschool.R;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;

import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.studyclass.ClassRankActivity;
import com.zenlavex.startschool.ui.studyclass.ImageOrTextTaskActivity;
import com.zenlavex.startschool.ui.studyclass.MyWorkListActivity;
import com.zenlavex.startschool.ui.studyclass.NoticeActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TaskListActivity;
import com.zenlavex.stubserver.Data;
import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * L26, the study class: a student taps the class course on the home page and gets his class page
 * (progress, top three, the last task), then the task list by unit (a live with its start and end), the class rank and the notices;
 * one not enrolled gets the course's page instead (its catalogue and ratings, the buy bar).
 */
@RunWith(RobolectricTestRunner.class)
public class StudyClassTest {

    /** Logs in from the "my" tab, then taps the class course on the home page; the screen it opens. */
    static <T extends android.app.Activity> T openClass(String account) {
        MainActivity main = AccountTest.loggedIn(account, "123456");
        main.findViewById(R.id.main_frag_firstpage_ll).performClick();
        View home = main.findViewById(R.id.scroll_first_page);
        Screens.untilShown(home, "新媒体运营训练营");
        View cell = Screens.withText(home, "新媒体运营训练营");
        while (!(cell.getParent() instanceof AdapterView)) cell = (View) cell.getParent();
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        int pos = grid.getPositionForView(cell);
        grid.performItemClick(cell, pos, grid.getItemIdAtPosition(pos));
        return Screens.startNext();
    }

    /** Taps these words as a user does: the view holding them that answers a tap. */
    static void tap(View root, String words) {
        View v = Screens.withText(root, words);
        assertNotNull("\"" + words + "\" shown", v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** A loaded page shows none of its error view's buttons. */
    static void noErrorView(Activity page) {
        List<String> texts = Screens.texts(page);
        assertFalse(texts.toString(), texts.contains("点击重试"));
        assertFalse(texts.toString(), texts.contains("查看更多课程"));
    }

    @Test
    public void studentPageTasksRankNotices() {
        StudentStudyPageActivity page = openClass("lgxue");
        Screens.untilShown(page.getWindow().getDecorView(), "新媒体运营训练营");
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("3/10", "运营岗位全景图", "图文")));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_unread_tips).getVisibility()); // one notice unread

        // the tasks, unit by unit, the last one studied opened
        Screens.forgetStarted();
        page.findViewById(R.id.lly_study_task).performClick();
        TaskListActivity tasks = Screens.startNext();
        Screens.untilShown(tasks.getWindow().getDecorView(), "第一单元：新媒体运营入门");
        texts = Screens.texts(tasks);
        assertTrue(texts.toString(), texts.containsAll(List.of("第二单元：内容与增长", "第三单元：结业", "1.新媒体的底层逻辑", "2.运营岗位全景图")));
        long liveStart = LegacyServer.get().data.startMillis - 3 * Data.DAY; // the live task's start-end, as the row writes them
        assertTrue(texts.toString(), texts.contains(Json.date(liveStart, "MM月dd日 HH:mm") + "-" + Json.date(liveStart + 90 * 60_000L, "HH:mm")));

        // the rank: everyone by tasks done, the student's own place
        page.findViewById(R.id.tv_all_rank).performClick();
        ClassRankActivity rank = Screens.startNext();
        Screens.untilShown(rank.getWindow().getDecorView(), "黄同学");
        texts = Screens.texts(rank);
        assertTrue(texts.toString(), texts.containsAll(List.of("周同学", "已完成9个任务", "吴同学", "王班员")));
        assertTrue(texts.toString(), texts.indexOf("周同学") < texts.indexOf("吴同学"));

        // the notices, the newest first; the unread mark goes
        page.findViewById(R.id.lly_class_notice).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.tv_unread_tips).getVisibility());
        NoticeActivity notices = Screens.startNext();
        Screens.untilShown(notices.getWindow().getDecorView(), "开营须知");
        texts = Screens.texts(notices);
        assertTrue(texts.toString(), texts.indexOf("线下工作坊报名提醒") < texts.indexOf("开营须知"));

        // a finger on a notice's attached file name reaches the file row, which says to download it on a PC
        Screens.touch(Screens.withText(notices.getWindow().getDecorView(), "工作坊须知.pdf"));
        texts = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("请在电脑端下载"));
    }

    /** Wrong way in: a user not enrolled in the class gets the course page to buy it, not the class. */
    @Test
    public void notEnrolledGetsTheCoursePage() {
        StudyCourseDetailActivity detail = openClass("xueyuan1");
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("目录", tabs.getTabAt(1).getText().toString());
        View pages = detail.findViewById(R.id.vp_content);
        Screens.untilShown(pages, "第一单元：新媒体运营入门"); // the catalogue, open to anyone
        Screens.untilShown(pages, "课程安排紧凑，班长很负责。"); // the students' ratings
        Screens.forgetStarted();
        detail.findViewById(R.id.tv_open_member).performClick();
        assertEquals(BuyMemberActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /** The class home's rows hold their words: a tap on them opens the notices, the tasks, the works, the last task. */
    @Test
    public void classHomeRowsOpenByTheirWords() {
        StudentStudyPageActivity page = openClass("lgxue");
        View v = page.getWindow().getDecorView();
        Screens.untilShown(v, "运营岗位全景图");
        Screens.forgetStarted();
        tap(v, "学习任务");
        assertEquals(TaskListActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        tap(v, "我的作业");
        assertEquals(MyWorkListActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        tap(v, "班级公告");
        assertEquals(NoticeActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        tap(v, "运营岗位全景图"); // the last task studied
        assertEquals(ImageOrTextTaskActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /** The class home, its task list and its rank, once loaded, show no 点击重试 / 查看更多课程. */
    @Test
    public void loadedClassPagesShowNoErrorView() {
        StudentStudyPageActivity page = openClass("lgxue");
        Screens.untilShown(page.getWindow().getDecorView(), "运营岗位全景图");
        noErrorView(page);
        Screens.forgetStarted();
        page.findViewById(R.id.lly_study_task).performClick();
        TaskListActivity tasks = Screens.startNext();
        Screens.untilShown(tasks.getWindow().getDecorView(), "第一单元：新媒体运营入门");
        noErrorView(tasks);
        page.findViewById(R.id.tv_all_rank).performClick();
        ClassRankActivity rank = Screens.startNext();
        Screens.untilShown(rank.getWindow().getDecorView(), "黄同学");
        noErrorView(rank);
    }

    /** A class that had no tasks when its list was opened: the reload that a task studied brings shows the tasks. */
    @Test
    public void taskListOpenedEmptyShowsTasksOnReload() {
        StudentStudyPageActivity page = openClass("lgxue");
        Screens.untilShown(page.getWindow().getDecorView(), "运营岗位全景图");
        JsonObject cls = Json.arr(LegacyServer.get().data.section("study"), "classes").get(0).getAsJsonObject();
        JsonArray units = Json.arr(cls, "units");
        TaskListActivity tasks;
        try {
            cls.add("units", new JsonArray()); // no tasks yet
            Screens.forgetStarted();
            page.findViewById(R.id.lly_study_task).performClick();
            tasks = Screens.startNext();
            Screens.untilShown(tasks.getWindow().getDecorView(), "暂无课程数据");
        } finally {
            cls.add("units", units);
        }
        tap(page.getWindow().getDecorView(), "运营岗位全景图"); // the last task studied, read again
        Screens.startNext();
        Screens.untilShown(tasks.getWindow().getDecorView(), "第一单元：新媒体运营入门");
        assertFalse(Screens.texts(tasks).contains("暂无课程数据"));
    }

    /** A unit's row on the task list reads its name, not 已完成 / 未解锁 (those are its tasks' states). */
    @Test
    public void unitRowsShowNoTaskState() {
        StudentStudyPageActivity page = openClass("lgxue");
        Screens.untilShown(page.getWindow().getDecorView(), "运营岗位全景图");
        Screens.forgetStarted();
        page.findViewById(R.id.lly_study_task).performClick();
        TaskListActivity tasks = Screens.startNext();
        Screens.untilShown(tasks.getWindow().getDecorView(), "第二单元：内容与增长");
        View unit = Screens.withText(tasks.getWindow().getDecorView(), "第二单元：内容与增长");
        while (!(unit.getParent() instanceof ExpandableListView)) unit = (View) unit.getParent();
        List<String> texts = Screens.texts(unit);
        assertFalse(texts.toString(), texts.contains("已完成"));
        assertFalse(texts.toString(), texts.contains("未解锁"));
    }

    /** The class home's 3/10 is a bar filled to 3 of 10. */
    @Test
    public void classProgressIsABar() {
        StudentStudyPageActivity page = openClass("lgxue");
        Screens.untilShown(page.getWindow().getDecorView(), "3/10");
        ProgressBar bar = page.findViewById(R.id.progressbar_study);
        assertFalse(bar.isIndeterminate());
        assertEquals(10, bar.getMax());
        assertEquals(3, bar.getProgress());
    }

    /** The paid class course reads its price, no 免费课程 / 社员不限. */
    @Test
    public void paidClassCourseShowsNoFreeTags() {
        StudyCourseDetailActivity detail = openClass("xueyuan1");
        View pages = detail.findViewById(R.id.vp_content);
        Screens.untilShown(pages, "￥1599.0");
        List<String> texts = Screens.texts(pages);
        assertFalse(texts.toString(), texts.contains("免费课程"));
        assertFalse(texts.toString(), texts.contains("社员不限"));
    }

    /** The class course page has one header; its bar's buttons stand apart below the pages; 电话咨询 dials. */
    @Test
    public void coursePageOneHeaderAndBarBelowThePages() {
        StudyCourseDetailActivity detail = openClass("xueyuan1");
        View pages = detail.findViewById(R.id.vp_content);
        Screens.untilShown(pages, "第一单元：新媒体运营入门");
        List<String> texts = Screens.texts(detail);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "返回"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "收藏"));
        ((AppBarLayout) detail.findViewById(R.id.appbar)).setExpanded(false, false); // scrolled to the list's end
        Screens.idle();
        int[] at = new int[2];
        pages.getLocationInWindow(at);
        int pagesEnd = at[1] + pages.getHeight();
        for (String button : List.of("购买课程", "开通社员", "电话咨询")) {
            View b = Screens.withText(detail.getWindow().getDecorView(), button);
            b.getLocationInWindow(at);
            assertTrue(button + " at " + at[1] + ", pages end at " + pagesEnd, at[1] >= pagesEnd);
        }
        Screens.forgetStarted();
        tap(detail.getWindow().getDecorView(), "电话咨询");
        assertEquals(Intent.ACTION_DIAL, Screens.nextIntent().getAction());
    }
}

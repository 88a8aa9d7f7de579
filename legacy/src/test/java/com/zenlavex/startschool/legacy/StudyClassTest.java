package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.zenlavex.startschool.R;
import android.support.design.widget.TabLayout;

import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.studyclass.ClassRankActivity;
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

    @Test
    public void studentPageTasksRankNotices() {
        StudentStudyPageActivity page = openClass("lg17xue");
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
        long liveStart = LegacyServer.get().data.startMillis - 3 * Data.DAY; // the live task's start and end (epoch ms), as the row writes them
        assertTrue(texts.toString(), texts.contains(Json.date(liveStart, "MM月dd日 HH:mm") + "-" + (liveStart + 90 * 60_000L)));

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
}

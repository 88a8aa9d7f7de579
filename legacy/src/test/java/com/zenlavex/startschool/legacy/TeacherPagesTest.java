package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.studyclass.NoticeActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;
import com.zenlavex.startschool.ui.studyclass.TeachingArrangementActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * L29, the teacher's pages: a teacher of the class taps its course and gets the teacher page with
 * the class's live tasks, the teaching arrangement (every task open to him, even those not yet
 * released to students) and the class notices.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherPagesTest {

    @Test
    public void teacherPageArrangementNotices() {
        TeacherPageActivity page = StudyClassTest.openClass("lglaoshi");
        View v = page.getWindow().getDecorView();
        Screens.untilShown(v, "2.直播答疑：爆款选题");
        assertTrue(Screens.texts(v).toString(), Screens.texts(v).contains("1.开班直播：运营人的成长路径"));

        page.findViewById(R.id.lly_teaching_arrangement).performClick();
        TeachingArrangementActivity plan = Screens.startNext();
        Screens.untilShown(plan.getWindow().getDecorView(), "第一单元：新媒体运营入门");
        ExpandableListView units = plan.findViewById(R.id.elv_teach_task);
        assertEquals(3, units.getExpandableListAdapter().getGroupCount());
        assertEquals(5, units.getExpandableListAdapter().getChildrenCount(1)); // the second unit, open to the teacher

        page.findViewById(R.id.lly_class_notice).performClick();
        NoticeActivity notices = Screens.startNext();
        Screens.untilShown(notices.getWindow().getDecorView(), "开营须知");
        assertEquals("104", notices.getIntent().getStringExtra("key_courseId"));
    }

    /** The teacher page's entries hold their words: 教学安排 opens the arrangement, 班级公告 the notices. */
    @Test
    public void teacherEntriesOpenByTheirWords() {
        TeacherPageActivity page = StudyClassTest.openClass("lglaoshi");
        View v = page.getWindow().getDecorView();
        Screens.untilShown(v, "2.直播答疑：爆款选题");
        Screens.forgetStarted();
        StudyClassTest.tap(v, "教学安排");
        assertEquals(TeachingArrangementActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        StudyClassTest.tap(v, "班级公告");
        assertEquals(NoticeActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /** The teacher page and the arrangement, once loaded, show no 点击重试 / 查看更多课程. */
    @Test
    public void loadedTeacherPagesShowNoErrorView() {
        TeacherPageActivity page = StudyClassTest.openClass("lglaoshi");
        Screens.untilShown(page.getWindow().getDecorView(), "2.直播答疑：爆款选题");
        StudyClassTest.noErrorView(page);
        Screens.forgetStarted();
        page.findViewById(R.id.lly_teaching_arrangement).performClick();
        TeachingArrangementActivity plan = Screens.startNext();
        Screens.untilShown(plan.getWindow().getDecorView(), "第一单元：新媒体运营入门");
        StudyClassTest.noErrorView(plan);
    }
}

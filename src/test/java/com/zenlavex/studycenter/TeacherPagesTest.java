/*
 * Opens the teacher page of class 104 by route, once as the class teacher and once as a student.
 * The teacher's list fragment must hold two live tasks, and the teaching arrangement and the class
 * notice are opened by clicking the parent of the view found by its label. The student still gets
 * the page but is refused with a toast. closeScreens runs after each test so each one starts with
 * no screens open.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.skillclass.ClassNoticeActivity;
import com.zenlavex.studycenter.ui.skillclass.TeacherStudyPageActivity;
import com.zenlavex.studycenter.ui.skillclass.TeacherStudyPageListFragment;
import com.zenlavex.studycenter.ui.skillclass.TeachingArrangementActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S16: the class teacher's live tasks and teaching arrangement; a student is refused the teacher page. */
@RunWith(RobolectricTestRunner.class)
public class TeacherPagesTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    @Test
    public void teacherSeesTheLiveTasksAndTheArrangement() {
        Login.as("linlaoshi", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/TeacherPage", "courseId", 104, "courseName", "新媒体运营训练营");
        TeacherStudyPageActivity page = Flows.next(TeacherStudyPageActivity.class);
        TeacherStudyPageListFragment lives = Flows.fragment(page, TeacherStudyPageListFragment.class);
        // Both live tasks must be loaded before the second one's name is read.
        Flows.until(() -> lives.getAdapter().getData().size() == 2);
        assertEquals("直播答疑：爆款选题", lives.getAdapter().getData().get(1).getName());

        ((View) Flows.find(page.getBinding().getRoot(), "课程安排").getParent()).performClick();
        // The arrangement opened by the click above is done once its adapter is set and shows
        // three groups.
        TeachingArrangementActivity arrangement = Flows.next(TeachingArrangementActivity.class);
        Flows.until(() -> arrangement.getBinding().elvTeachTask.getExpandableListAdapter() != null
                && arrangement.getBinding().elvTeachTask.getExpandableListAdapter().getGroupCount() == 3);
    }

    @Test
    public void theClassNoticeIsOpenedFromItsWord() {
        Login.as("linlaoshi", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/TeacherPage", "courseId", 104, "courseName", "新媒体运营训练营");
        TeacherStudyPageActivity page = Flows.next(TeacherStudyPageActivity.class);
        ((View) Flows.find(page.getBinding().getRoot(), "开班通知").getParent()).performClick();
        // Only the opening of the notice screen is checked, nothing on it.
        Flows.next(ClassNoticeActivity.class);
    }

    @Test
    public void studentIsRefusedTheTeacherPage() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/TeacherPage", "courseId", 104, "courseName", "新媒体运营训练营");
        // The page still opens for a student; the refusal is the toast waited for next.
        Flows.next(TeacherStudyPageActivity.class);
        Flows.until(() -> "您不是该班级的老师".equals(Flows.toast()));
    }
}
